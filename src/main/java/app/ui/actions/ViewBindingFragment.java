package app.ui.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.a1_2;

/**
 * Fragment whose view is inflated through the given binding factory.
 */
public abstract class ViewBindingFragment extends BaseFragment {

    /**
     * Non-null only between onCreateView and onDestroyView, because the fragment can outlive its
     * view.
     */
    @Nullable
    public q4.a_2 binding;

    public final uf.q_2
            bindingInflater;

    public ViewBindingFragment(
            @NonNull uf.q_2 bindingFactory
    ) {
        bindingInflater = bindingFactory;
    }

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        a1_2.j(inflater, "inflater");
        q4.a_2 newBinding = (q4.a_2) bindingInflater.a(inflater, container, Boolean.FALSE);
        binding = newBinding;
        a1_2.g(newBinding);

        return newBinding.getRoot();
    }

    @CallSuper
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the destroyed view hierarchy is no longer held.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        a1_2.j(view, "view");
        // Subclasses hook in here, since these lifecycle methods are final.
        setUpViews();
    }

    public abstract void setUpViews();
}
