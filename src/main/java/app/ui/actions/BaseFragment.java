package app.ui.actions;

import androidx.fragment.app.g0_2;

/**
 * Adds no members; subclasses get the superclass behaviour unchanged.
 */
public abstract class BaseFragment extends g0_2 {
}
