/*
 * Inflates the fragment's view through a supplied binding factory and keeps the binding only while
 * the view exists. onCreateView stores the binding, onDestroyView clears it, and onViewCreated
 * calls the subclass hook setUpViews. The lifecycle overrides are final, so subclasses can hook in
 * only through setUpViews.
 */
package app.ui.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment whose view is inflated through the given binding factory.
 */
public abstract class ViewBindingFragment<T extends ViewBinding> extends BaseFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; before and after that window it reads
     * null.
     */
    public T binding;

    public final kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, T>
            bindingInflater;

    public ViewBindingFragment(
            @NonNull kotlin.jvm.functions.Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingFactory
    ) {
        // Unchecked cast that drops the wildcards, so invoke can be called with concrete argument
        // types.
        bindingInflater = (kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, T>) bindingFactory;
    }

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passes false as the attach flag, so the root is not added to the container here; the
        // fragment manager attaches it.
        T newBinding = bindingInflater.invoke(inflater, container, Boolean.FALSE);
        binding = newBinding;
        // Throws NullPointerException if the factory returned null, after the field has already
        // been assigned.
        Intrinsics.checkNotNull(newBinding);

        return newBinding.getRoot();
    }

    @CallSuper
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        setUpViews();
    }

    public abstract void setUpViews();
}
