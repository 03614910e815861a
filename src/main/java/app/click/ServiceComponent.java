/*
 * Fragment-level component built by AppComponent.fragmentComponent, one new instance per call. It
 * stores only its parent AppComponent and declares no methods of its own. Its use is to satisfy
 * casts to the many injector and host interfaces it implements.
 */
package app.click;

import app.dialog.PlaylistPickerCallback;
import app.ui.ServiceComponentHost;
import app.ui.PlayerComponentHost;
import app.ui.ComponentHost;
import app.ui.PagerFragmentInjector;
import app.ui.PlaylistHomeViewHolder;
import app.ui.RecyclerListInjector;
import app.gallery.LocalImageInjector;
import app.gallery.ImageSearchInjector;
import ef.a_2;

public final class ServiceComponent implements PlaylistPickerCallback, ServiceComponentHost, PagerFragmentInjector, PlayerComponentHost, LocalImageInjector, ImageSearchInjector, PlaylistHomeViewHolder, RecyclerListInjector, ComponentHost, a_2, gf.a_2 {

    public final AppComponent parent;

    public ServiceComponent(
            final AppComponent parent) {

        this.parent = parent;
    }
}
