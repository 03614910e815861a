/*
 * Runs one of two deferred actions chosen by kind. Kind 0 stores the payload string as the
 * LrcView's emptyMessage and redraws; any other kind passes target and payload to
 * TenjinDatasource.a. The fields are final and set once in the constructor.
 */
package lyrics;

import com.oblator.mp3musicplayer.view.lrcview.LrcView;
import com.tenjin.android.store.TenjinDatasource;

public final class DispatchRunnable implements Runnable {

    public final int        kind;
    public final Object     target;
    public final Object     payload;

    public DispatchRunnable(Object target, int kind, Object payload) {
        this.kind      = kind;
        this.target  = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        // Every kind except 0 casts target and payload to the Tenjin types, so a mismatched pair
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                LrcView lrcView = (LrcView) target;
                lrcView.emptyMessage = (String) payload;
                // Requests a redraw so the new message appears on the next draw.
                lrcView.invalidate();
                return;
            }
            default:
                TenjinDatasource.a(
                        (TenjinDatasource) target,
                        (TenjinDatasource.TenjinCallback) payload
                );
                return;
        }
    }
}
