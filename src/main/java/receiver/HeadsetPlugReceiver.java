package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.media3.AppPrefs;

import events.PauseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by MusicPlayerService for AudioManager.ACTION_HEADSET_PLUG. When headphones are
 * unplugged and "Pause on disconnect" (BASE_KEY5, default on) is set, it asks the service to pause.
 */
public final class HeadsetPlugReceiver extends BroadcastReceiver {
    public final int kind;

    public HeadsetPlugReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sticky broadcast delivered on registration only reports the current state.
        if (isInitialStickyBroadcast() || !AudioManager.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            return;
        }
        // state 0 = unplugged, 1 = plugged
        if (intent.getIntExtra("state", -1) == 0 && AppPrefs.prefs.getBoolean("BASE_KEY5", true)) {
            EventBus.getDefault().post(new PauseEvent());
        }
    }
}
