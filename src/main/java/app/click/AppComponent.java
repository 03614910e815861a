/*
 * Activity-level component that keeps nothing but a reference to itself. It implements the
 * injector interfaces, among them the PlaylistOwnerAdapter, SelectImageInjector and
 * LanguageInjector types that BaseActivity.injectMembers casts to. Fragments get their own level
 * from fragmentComponent, which builds a fresh ServiceComponent on every call, so no
 * fragment-level object is shared between fragments.
 */
package app.click;

import app.gallery.SelectImageInjector;
import app.playback.PlaybackInjector;
import app.playlist.PlaylistDetailInjector;
import app.playlist.PlaylistEditInjector;
import app.playlist.PlaylistInjector;
import app.scan.LanguageInjector;
import videoui.VideoInjector;
import app.playback.QueueActivityInjector;
import app.playlist.PlaylistActivityInjector;
import app.playlist.SelectMediaItemsActivityInjector;
import app.playlist.SelectSongsActivityInjector;
import ff.h_2;

public final class AppComponent implements PlaylistOwnerAdapter, PlaybackInjector, PlaylistInjector, PlaylistDetailInjector, PlaylistEditInjector, SelectImageInjector, LanguageInjector, VideoInjector, QueueActivityInjector, PlaylistActivityInjector, SelectMediaItemsActivityInjector, SelectSongsActivityInjector, h_2, gf.a_2 {

    public final AppComponent self;

    public AppComponent(
            final ApplicationComponent application,
            final ActivityComponent activity) {

        this.self = this;
    }

    /** Builds the component of a fragment hosted by this activity. */
    @Override
    public final Object fragmentComponent(final androidx.fragment.app.Fragment fragment) {
        return new ServiceComponent(this);
    }
}
