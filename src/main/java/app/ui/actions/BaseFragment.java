/*
 * Abstract Fragment subclass that declares no members of its own.
 */
package app.ui.actions;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
