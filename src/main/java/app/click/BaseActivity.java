/*
 * Base for screens whose setup depends on an integer kind fixed in the constructor: kind 0 is
 * MainActivity, kind 1 SelectImageActivity and any other kind LanguageActivity, as the casts in
 * injectMembers require. The constructor registers a context-available listener whose code depends
 * on the kind. getComponentHolder lazily creates one ff.b_2 per activity, and d() forwards to it.
 * injectMembers runs its body only while the injected flag is false, and it pulls the component
 * through d() before filling the screen's fields.
 */
package app.click;

import app.compat.SwitchListener;
import app.gallery.SelectImageInjector;
import app.scan.LanguageInjector;
import app.ui.actions.ThemedActivity;
import app.ui.list.LanguageAdapter;

import com.oblator.mp3musicplayer.MainActivity;
import com.oblator.mp3musicplayer.selectimage.SelectImageActivity;
import com.oblator.mp3musicplayer.setting.LanguageActivity;

import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<B extends ViewBinding> extends ThemedActivity implements gf.b_2 {
    public volatile ff.b_2 component;
    public final Object lock;
    /**
     * Set before the body of injectMembers runs, so a second call returns without doing anything.
     */
    public boolean injected;
    /**
     * Chosen by the subclass and never changed; it selects the listener code, the component branch
     * and the injection target. A kind that disagrees with the actual subclass makes injectMembers
     * throw ClassCastException.
     */
    public final int kind;

    public BaseActivity(final int kind) {
        super();
        this.lock = new Object();
        this.injected = false;
        this.kind = kind;
        // Kind 0 and kinds of 3 or higher register listener code 1, kind 1 registers 6, and kind 2
        // registers 7.
        if (kind != 1) {
            if (kind != 2) {
                this.addOnContextAvailableListener(new SwitchListener(this, 1));
            }
            else {
                this.addOnContextAvailableListener(new SwitchListener(this, 7));
            }
        }
        else {
            this.addOnContextAvailableListener(new SwitchListener(this, 6));
        }
    }

    /** The binding typed for the concrete screen. */
    @Override
    @SuppressWarnings("unchecked")
    public B getBinding() {
        return (B) super.getBinding();
    }

    /**
     * Double-checked locking: the unlocked null test keeps later calls lock-free, the second test
     * under the lock stops two threads from both creating a holder, and the volatile field makes
     * the published holder visible to other threads. All three branches behave the same.
     */
    public final ff.b_2 getComponentHolder() {
        switch (this.kind) {
            case 0: {
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = this.createComponent();
                        }
                    }
                }
                return this.component;
            }
            case 1: {
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = this.createComponent();
                        }
                    }
                }
                return this.component;
            }
            default: {
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = this.createComponent();
                        }
                    }
                }
                return this.component;
            }
        }
    }

    public final ff.b_2 createComponent() {
        switch (this.kind) {
            default: {
                return new ff.b_2(this);
            }
            case 0: {
                return new ff.b_2(this);
            }
            case 1: {
                return new ff.b_2(this);
            }
        }
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            default: {
                return this.getComponentHolder().d();
            }
            case 0: {
                return this.getComponentHolder().d();
            }
            case 1: {
                return this.getComponentHolder().d();
            }
        }
    }

    /**
     * Kind 2, and any kind other than 0 and 1, takes the default branch as LanguageActivity. In
     * every branch the component from d() is only cast and checked with getClass, so a wrong type
     * throws ClassCastException and null throws NullPointerException.
     */
    public final void injectMembers() {
        switch (this.kind) {
            default: {
                if (!this.injected) {
                    this.injected = true;
                    // Only this branch fills a field: the adapter is built fresh with the shared
                    // diff callback.
                    final LanguageInjector injector = (LanguageInjector)this.d();
                    final LanguageActivity activity = (LanguageActivity)this;
                    ((AppComponent)injector).getClass();
                    activity.languageAdapter = new LanguageAdapter(LanguageAdapter.DIFF_CALLBACK);
                }
                return;
            }
            case 0: {
                if (!this.injected) {
                    this.injected = true;
                    final PlaylistOwnerAdapter injector = (PlaylistOwnerAdapter)this.d();
                    final MainActivity activity = (MainActivity)this;
                    injector.getClass();
                }
                return;
            }
            case 1: {
                if (!this.injected) {
                    this.injected = true;
                    final SelectImageInjector injector = (SelectImageInjector)this.d();
                    final SelectImageActivity activity = (SelectImageActivity)this;
                    injector.getClass();
                }
                return;
            }
        }
    }
}
