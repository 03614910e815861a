// Stand-in for Hilt's HiltViewModelFactory (dagger.hilt.android.internal.lifecycle), which is not on the class path.
package features;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import collect.NoOpDispatcher;
import registry.FeatureRegistry;

/**
 * A fragment's view-model factory. View models Hilt would create itself are looked up in the
 * registry; the app has none, so every request goes to the fragment's default factory.
 */
public final class FeatureHolder implements ViewModelProvider.Factory {
    public final NoOpDispatcher dispatcher;
    public final ViewModelProvider.Factory delegate;
    public final FeatureRegistry registry;

    public FeatureHolder(NoOpDispatcher dispatcher, ViewModelProvider.Factory delegate, FeatureRegistry registry) {
        this.dispatcher = dispatcher;
        this.delegate = delegate;
        this.registry = registry;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return delegate.create(modelClass);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        return delegate.create(modelClass, extras);
    }
}
