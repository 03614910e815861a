/*
 * Adds dependency-injection plumbing to a bottom-sheet fragment. The first d() call creates a
 * ComponentManager under double-checked locking. A ComponentContextWrapper built from the
 * fragment's own context is kept once in injector; getContext returns it. Both onAttach overloads
 * build that wrapper and fetch the component from d() only once, guarded by injectRequested. The
 * Activity overload also requires a later attach to come from the same activity as the stored
 * wrapper.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.util.CoreUtils;
import helpers.DurationUnits;
import com.google.common.base.Preconditions;
import components.impl.ComponentContextWrapper;
import components.impl.ComponentManager;
import gf.b_2;

public abstract class InjectableDialog extends BaseBottomSheetDialogFragment implements b_2 {
    /**
     * Volatile so that the unlocked null check in d() sees a fully published manager written by
     * another thread.
     */
    public volatile ComponentManager componentManager;
    public ComponentContextWrapper injector;
    public boolean injectRequested;
    public boolean injected;
    public final Object lock;

    public InjectableDialog() {
        super(SortDialogInflater.INSTANCE);
        this.lock = new Object();
        this.injectRequested = false;
    }

    @Override
    public final Object d() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no base context and injected is false. In every
        // other case it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initInjector();
        return this.injector;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoreUtils.createFeature(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Dialog getDialog() {
        return super.getDialog();
    }

    public final void initInjector() {
        // Builds the wrapper once, so later calls keep the first one even if the base context
        // changes. injected records whether that base context passed isCompatibleContext.
        if (this.injector == null) {
            this.injector = new ComponentContextWrapper(super.getContext(), this);
            this.injected = DurationUnits.isCompatibleContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // checkState throws IllegalStateException with this message when an existing wrapper
        // unwraps to a different activity than the one now attaching.
        Preconditions.checkState(this.injector == null || ComponentManager.unwrapActivity(this.injector) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjector();
        if (!this.injectRequested) {
            this.injectRequested = true;
            PlaylistPickerCallback injector = (PlaylistPickerCallback) d();
            SortOptionsFragment fragment = (SortOptionsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a fresh ComponentContextWrapper rather than reusing
        // injector, so views inflated through it see the wrapped context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initInjector();
        if (!this.injectRequested) {
            this.injectRequested = true;
            PlaylistPickerCallback injector = (PlaylistPickerCallback) d();
            SortOptionsFragment fragment = (SortOptionsFragment) this;
            injector.getClass();
        }
    }
}
