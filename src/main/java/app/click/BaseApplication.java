/*
 * Application base whose component comes from a holder wrapping an AppComponentSupplier built with
 * this application; d() hands out whatever the holder returns. onCreate touches the component
 * once, before Application.onCreate, so a component that isn't a ColorViewHolder, or an
 * application that isn't an AppContext, fails at startup with ClassCastException.
 */
package app.click;

import android.app.Application;

import com.oblator.mp3musicplayer.AppContext;

import ff.g_2;
import inject.AppComponentSupplier;

public abstract class BaseApplication extends Application implements gf.b_2 {

    public boolean injected;
    public final g_2 componentHolder;

    public BaseApplication() {
        this.injected = false;
        this.componentHolder = new g_2(new AppComponentSupplier(this));
    }

    @Override
    public final Object d() {
        return this.componentHolder.d();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            final ColorViewHolder component = (ColorViewHolder) this.componentHolder.d();
            final AppContext context = (AppContext) this;
            // Nothing is injected; only the component and application types are checked.
            component.getClass();
        }
        super.onCreate();
    }
}
