package app.ftp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.binding.FtpBinding;

import com.oblator.mp3musicplayer.setting.ftp.FtpActivity;

/**
 * Wi-Fi state receiver of the file transfer screen (the WIFI_STATE_CHANGED branch of
 * app.compat.MultiReceiver, kind 16, which cannot be built). wifi_state holds WifiManager
 * WIFI_STATE_* values. A missing extra defaults to 4, which stops the server like 1 does. States 0
 * and 2 change nothing.
 */
public final class WifiStateReceiver extends BroadcastReceiver {
    public final FtpActivity activity;

    public WifiStateReceiver(FtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction())) {
            return;
        }
        switch (intent.getIntExtra("wifi_state", 4)) {
            case 3:
                activity.wifiConnected = true;
                // Each state change also rebinds the action button with a different
                // FtpClickListener kind.
                activity.updateViews();
                ((FtpBinding) activity.getBinding()).buttonTurnOnoff.setOnClickListener(new FtpClickListener(activity, 6));
                return;
            case 4:
                activity.wifiConnected = false;
                activity.stopServer();
                ((FtpBinding) activity.getBinding()).buttonTurnOnoff.setOnClickListener(new FtpClickListener(activity, 7));
                return;
            case 1:
                activity.wifiConnected = false;
                activity.stopServer();
                ((FtpBinding) activity.getBinding()).buttonTurnOnoff.setOnClickListener(new FtpClickListener(activity, 5));
                return;
            default:
                return;
        }
    }
}
