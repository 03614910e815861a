// Stand-in for the Hilt runtime's FragmentComponentManager
// (dagger.hilt.android.internal.managers.FragmentComponentManager), which is not on the class path.
package components.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/**
 * Builds the fragment component once, from the component of the activity that hosts the
 * fragment.
 */
public final class ComponentManager implements gf.b_2 {
    public volatile Object component;
    public final Object lock = new Object();
    public final Fragment fragment;

    public ComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    if (fragment.getHost() == null) {
                        throw new IllegalStateException("Hilt Fragments must be attached before creating the component.");
                    }
                    Object activity = fragment.getHost() instanceof Activity ? fragment.getHost() : fragment.getActivity();
                    if (!(activity instanceof gf.b_2)) {
                        throw new IllegalStateException("Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: " + (activity == null ? null : activity.getClass()));
                    }
                    Object activityComponent = ((gf.b_2) activity).d();
                    component = ((ff.h_2) activityComponent).fragmentComponent(fragment);
                }
            }
        }
        return component;
    }

    @Override
    public Object d() {
        return generatedComponent();
    }

    /** The activity under any number of context wrappers, or null when there is none. */
    public static Context unwrapActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        return current instanceof Activity ? current : null;
    }
}
