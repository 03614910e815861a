// Stand-in for the Hilt runtime's ViewComponentManager.FragmentContextWrapper
// (dagger.hilt.android.internal.managers.ViewComponentManager), which is not on the class path.
package components.impl;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** Context of a Hilt fragment: its base context, plus an inflater that inflates in this context. */
public final class ComponentContextWrapper extends ContextWrapper {
    public final Fragment fragment;
    public LayoutInflater baseInflater;
    public LayoutInflater inflater;

    public ComponentContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public ComponentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.baseInflater = baseInflater;
        this.fragment = fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
