/*
 * Base activity that lazily builds one ff.b_2 component per instance and uses it to fill in the
 * members of whichever concrete screen it is. The constructor registers a listener so that
 * injectMembers runs once a context is available. injectMembers asks d() for the component's
 * injector, and that call makes getComponent create the component under the lock on first use. The
 * variant value is fixed at construction and selects both the injector type and the subclass cast
 * in injectMembers, so a subclass must pass the value that matches its own type.
 */
package app.playback;

import com.oblator.mp3musicplayer.player.QueueActivity;
import com.oblator.mp3musicplayer.playlist.PlaylistActivity;
import com.oblator.mp3musicplayer.playlist.SelectMediaItemsActivity;
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity;

import app.click.AppComponent;
import app.playlist.PlaylistActivityInjector;
import app.playlist.SelectMediaItemsActivityInjector;
import app.playlist.SelectSongsActivityInjector;
import app.ui.actions.MediaDeleteActivity;
import app.ui.list.SongListAdapter;

/**
 * Base of the activities whose members come from a generated component; {@code variant} tells
 * which of those activities this instance is.
 */
public abstract class ComponentHostActivity extends MediaDeleteActivity implements gf.b_2 {
    /**
     * Created at most once by getComponent; volatile so that the unlocked first check sees a fully
     * published reference.
     */
    public volatile ff.b_2 component;
    /**
     * 0 selects QueueActivity, 1 PlaylistActivity, 2 SelectMediaItemsActivity, and any other value
     * SelectSongsActivity, matching the casts in injectMembers.
     */
    public final int variant;
    /**
     * Monitor that serialises the creation of component so two threads cannot each build one.
     */
    public final Object lock = new Object();
    /**
     * Set before the injection work runs, so a repeated context-available call leaves the members
     * untouched.
     */
    public boolean injected = false;

    public ComponentHostActivity(int variant) {
        super(0);
        this.variant = variant;
        // Every branch registers the same listener, so the variant does not change what the
        // constructor does.
        switch (variant) {
            case 1:
                addOnContextAvailableListener(context -> injectMembers()); // Hilt hook 3: inject once a context exists
                break;
            case 2:
                addOnContextAvailableListener(context -> injectMembers()); // Hilt hook 4: inject once a context exists
                break;
            case 3:
                addOnContextAvailableListener(context -> injectMembers()); // Hilt hook 5: inject once a context exists
                break;
            default:
                addOnContextAvailableListener(context -> injectMembers()); // Hilt hook 2: inject once a context exists
                break;
        }
    }

    public final ff.b_2 getComponent() {
        switch (this.variant) {
            case 0:
                // Double-checked locking: the outer check skips synchronisation once the component
                // exists, and the inner check stops a second thread that was waiting on the lock
                // from building another.
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            component = createComponent();
                        }
                    }
                }
                return component;
            case 1:
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            component = createComponent();
                        }
                    }
                }
                return component;
            case 2:
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            component = createComponent();
                        }
                    }
                }
                return component;
            default:
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            component = createComponent();
                        }
                    }
                }
                return component;
        }
    }

    /**
     * All branches wrap this activity in a new ff.b_2. Callers should go through getComponent so
     * that only one instance is kept.
     */
    public final ff.b_2 createComponent() {
        switch (this.variant) {
            case 0:
                return new ff.b_2(this);
            case 1:
                return new ff.b_2(this);
            case 2:
                return new ff.b_2(this);
            default:
                return new ff.b_2(this);
        }
    }

    public final void injectMembers() {
        switch (this.variant) {
            case 0:
                if (!injected) {
                    injected = true;
                    // Calling d() builds the component on first use. The cast throws
                    // ClassCastException if d() does not return this variant's injector, or if
                    // this is not the matching activity subclass.
                    QueueActivityInjector injector =
                            ((QueueActivityInjector) d());
                    QueueActivity activity = (QueueActivity) this;
                    injector.getClass();
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    PlaylistActivityInjector injector =
                            ((PlaylistActivityInjector) d());
                    PlaylistActivity activity = (PlaylistActivity) this;
                    ((AppComponent) injector).getClass();
                    // The playlist screen is the only variant that gets a member assigned here: a
                    // fresh SongListAdapter.
                    activity.adapter = new SongListAdapter();
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    SelectMediaItemsActivityInjector injector =
                            ((SelectMediaItemsActivityInjector) d());
                    SelectMediaItemsActivity activity = (SelectMediaItemsActivity) this;
                    injector.getClass();
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    SelectSongsActivityInjector injector =
                            ((SelectSongsActivityInjector) d());
                    SelectSongsActivity activity = (SelectSongsActivity) this;
                    injector.getClass();
                }
                return;
        }
    }

    @Override
    public final Object d() {
        // Every variant delegates to the lazily built component, so calling d() alone is enough to
        // create it.
        switch (this.variant) {
            case 0:
                return getComponent().d();
            case 1:
                return getComponent().d();
            case 2:
                return getComponent().d();
            default:
                return getComponent().d();
        }
    }
}
