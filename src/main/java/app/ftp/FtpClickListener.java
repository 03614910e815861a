/*
 * A single click listener that serves several FTP screen buttons, with the action code chosen at
 * construction deciding what a click does. Codes 0 and 2 close the activity. Code 1 shares the
 * displayed URL as plain text. Codes 3 and 6 start or stop the server depending on the activity's
 * serverRunning flag. Codes 4 and 5, and any other code, open the system Wi-Fi settings.
 */
package app.ftp;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.ui.binding.FtpBinding;
import app.util.CoreUtils;

import com.oblator.mp3musicplayer.setting.ftp.FtpActivity;

public final class FtpClickListener implements View.OnClickListener {
    public final int action;
    public final FtpActivity activity;

    public FtpClickListener(FtpActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied to locals so each branch works on the same values.
        int action = this.action;
        FtpActivity activity = this.activity;
        switch (action) {
            case 0:
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                activity.finish();
                return;
            case 1:
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                // The link comes from the URL text view's current text, so the shared text is
                // whatever the screen shows at click time.
                String link = (((FtpBinding) activity.getBinding()).tvFtpUrl.getText()).toString();

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, link);

                // Wrapping the intent in a chooser shows the share-target picker each time rather
                // than reusing a default app.
                activity.startActivity(Intent.createChooser(share, "Share link using"));
                return;
            case 2:
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                activity.finish();
                return;
            case 3:
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                // The server is toggled from the activity's own flag, so one button both starts
                // and stops it.
                if (!activity.serverRunning) {
                    activity.startServer();
                    return;
                } else {
                    activity.stopServer();
                    return;
                }
            case 4:
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
            case 5:
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
            case 6:
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                if (!activity.serverRunning) {
                    activity.startServer();
                    return;
                } else {
                    activity.stopServer();
                    return;
                }
            // Any code not listed above, including negative ones, opens Wi-Fi settings like codes
            // 4 and 5.
            default:
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
        }
    }
}
