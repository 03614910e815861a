/*
 * A base fragment that pairs a lazily built ComponentManager with a wrapping context. On attach it
 * checks that the fragment is not being reattached to another activity, creates the
 * ComponentContextWrapper once, and performs a one-time injection step. After that, getContext and
 * inflated layouts see the wrapper instead of the raw host context.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.actions.DeleteSongFragment;
import app.util.CoreUtils;
import components.impl.ComponentContextWrapper;
import helpers.DurationUnits;
import components.impl.ComponentManager;

public abstract class HiltComponentFragmentBase extends DeleteSongFragment implements gf.b_2 {

    /**
     * Set once by ensureComponentContext; contextReady keeps the verdict of
     * DurationUnits.isCompatibleContext on the base context at that moment.
     */
    public ComponentContextWrapper componentContext;
    public boolean contextReady;

    public volatile ComponentManager generatedComponent;
    public final Object lock;
    public boolean injected;

    public HiltComponentFragmentBase() {
        super(InjectableFragmentInflater.INSTANCE);
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public Object d() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check stops two racing threads from both creating one.
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = componentContext;
        // The condition holds on first attach, when there is no wrapper yet, or when the saved
        // wrapper unwraps to this same activity.
        com.facebook.appevents.o_2.b(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Both onAttach overloads share injected, so whichever runs first does the casts and the
        // other skips them; a fragment that is not an InjectableFragment throws ClassCastException
        // here.
        if (!injected) {
            injected = true;
            ComponentHost host = (ComponentHost) d();
            InjectableFragment fragment = (InjectableFragment) this;
            host.getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextReady = DurationUnits.isCompatibleContext(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ComponentHost host = (ComponentHost) d();
            InjectableFragment fragment = (InjectableFragment) this;
            host.getClass();
        }
    }

    @Override
    public Context getContext() {
        // With no host context and contextReady false, callers get null; otherwise they get the
        // wrapper, even after the host context has gone.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoreUtils.createFeature(this, super.getDefaultViewModelProviderFactory());
    }
}
