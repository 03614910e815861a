package inject;

import android.app.Application;

import app.click.ApplicationComponent;

/**
 * Supplies the application component (Hilt's ComponentSupplier built in the application
 * constructor).
 */
public final class AppComponentSupplier implements if_.a_2 {
    public final Application application;

    public AppComponentSupplier(final Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new ApplicationComponent();
    }
}
