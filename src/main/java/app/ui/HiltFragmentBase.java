/*
 * A generic base for view-binding fragments that share one lazily built ComponentManager and a
 * wrapping context. Attaching builds the ComponentContextWrapper once and then runs
 * injectIfNeeded, whose variant switch casts the component and this fragment to the pair for the
 * concrete page. getContext and onGetLayoutInflater hand out the wrapper rather than the host
 * context, and the default ViewModel factory is routed through CoreUtils.createFeature.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.click.ServiceComponent;
import app.ui.actions.ViewBindingFragment;
import app.gallery.ImageGalleryFragment;
import app.gallery.ImageSearchFragment;
import app.gallery.ImageSearchInjector;
import app.gallery.LocalImageInjector;
import app.gallery.PictureAdapter;
import app.util.CoreUtils;
import components.impl.ComponentContextWrapper;
import helpers.DurationUnits;
import components.impl.ComponentManager;
import kotlin.jvm.functions.Function3;

public abstract class HiltFragmentBase<T extends ViewBinding> extends ViewBindingFragment<T> implements gf.b_2 {

    public ComponentContextWrapper componentContext;
    public boolean contextReady;

    public volatile ComponentManager generatedComponent;
    // Selects the concrete subclass this shared base was built for; drives injection
    public final int variant;
    /**
     * lock guards creation of generatedComponent; injected limits the variant's injection step to
     * once per instance.
     */
    public final Object lock;
    public boolean injected;

    public HiltFragmentBase(Function3 bindingInflater, int variant) {
        super(bindingInflater);
        this.variant = variant;
        lock = new Object();
        injected = false;
    }

    /** The single-argument form is the one ImageGalleryFragment (variant 2) uses. */
    public HiltFragmentBase(Function3 bindingInflater) {
        this(bindingInflater, 2);
    }

    @Override
    public Object d() {
        // Delegates to getComponentManager, so the manager is built on first use from any caller.
        return getComponentManager().generatedComponent();
    }

    public ComponentManager getComponentManager() {
        // Double-checked locking on the volatile field: the unlocked read is cheap once the
        // manager is set, and the recheck under the lock keeps a racing thread from making a
        // second ComponentManager.
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponentManager();
                }
            }
        }
        return generatedComponent;
    }

    /**
     * Public and non-final, so a subclass can supply another manager; getComponentManager calls it
     * at most once per instance.
     */
    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /**
     * ensureActivityContext, ensureFragmentContext, ensureServiceContext and ensureViewContext
     * share the same body: each builds the wrapper only when none exists yet, so the first caller
     * fixes it.
     */
    public void ensureActivityContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextReady = DurationUnits.isCompatibleContext(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = componentContext;
        // On reattach the saved wrapper must unwrap to the same activity; on first attach there is
        // no wrapper yet and the condition holds.
        com.facebook.appevents.o_2.b(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureActivityContext();
        injectIfNeeded();
    }

    public void ensureFragmentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextReady = DurationUnits.isCompatibleContext(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity comparison made in onAttach(Activity); the injected
        // flag keeps injection single if both overloads run.
        ensureServiceContext();
        injectIfNeeded();
    }

    public void ensureServiceContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextReady = DurationUnits.isCompatibleContext(super.getContext());
        }
    }

    public void ensureViewContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextReady = DurationUnits.isCompatibleContext(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated from this inflater get a wrapper around the inflater and this fragment,
        // not the bare host context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the wrapper was never marked ready;
        // once contextReady is true, the wrapper is returned even after detach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureActivityContext();
        return componentContext;
    }

    public void injectIfNeeded() {
        // The variant picks the cast. 0 is SkeletonLoadingFragment, 1 RecyclerListFragment, 2
        // ImageGalleryFragment, and any other value ImageSearchFragment. A mismatched variant throws
        // ClassCastException.
        switch (variant) {
            case 0:
                // getClass() on the cast component throws NullPointerException if d() returned
                // null.
                if (!injected) {
                    injected = true;
                    PlaylistHomeViewHolder injector = (PlaylistHomeViewHolder) d();
                    SkeletonLoadingFragment homeFragment = (SkeletonLoadingFragment) this;
                    injector.getClass();
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    RecyclerListInjector listInjector = (RecyclerListInjector) d();
                    RecyclerListFragment listFragment = (RecyclerListFragment) this;
                    listInjector.getClass();
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    LocalImageInjector configInjector = (LocalImageInjector) d();
                    ImageGalleryFragment configFragment = (ImageGalleryFragment) this;
                    ((ServiceComponent) configInjector).getClass();
                    // Only the gallery page gets a field set here, a PictureAdapter built on
                    // PictureAdapter.sharedPool.
                    configFragment.adapter = new PictureAdapter(PictureAdapter.sharedPool);
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    ImageSearchInjector detailInjector = (ImageSearchInjector) d();
                    ImageSearchFragment detailFragment = (ImageSearchFragment) this;
                    detailInjector.getClass();
                }
                return;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // CoreUtils.createFeature receives this fragment and the default factory, and its result
        // replaces the default.
        return CoreUtils.createFeature(this, super.getDefaultViewModelProviderFactory());
    }
}
