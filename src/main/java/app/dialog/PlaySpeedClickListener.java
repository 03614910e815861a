/*
 * Click handler for the speed sheet's buttons: the which code, fixed when the listener is built,
 * picks a playback rate that is stored on the dialog just before the dialog is dismissed.
 */
package app.dialog;

import android.view.View;

public final class PlaySpeedClickListener implements View.OnClickListener {
    public final int which;
    public final SpeedDialog dialog;

    public PlaySpeedClickListener(SpeedDialog dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 give 0.5, 1 and 1.5; any other code, negative ones included, falls to
        // 2.0.
        switch (which) {
            case 0:
                dialog.speed = 0.5f;
                dialog.dismiss();
                return;
            case 1:
                dialog.speed = 1f;
                dialog.dismiss();
                return;
            case 2:
                dialog.speed = 1.5f;
                dialog.dismiss();
                return;
            default:
                dialog.speed = 2.00f;
                dialog.dismiss();
                return;
        }
    }
}
