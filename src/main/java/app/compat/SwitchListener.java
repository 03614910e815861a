package app.compat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Registered by app.click.BaseActivity in its constructor: once the activity has a context, it
 * asks the activity to inject its members (Hilt's onContextAvailable hook). kind only tells which
 * activity registered it.
 */
public final class SwitchListener implements OnContextAvailableListener {
    public final app.click.BaseActivity activity;
    public final int kind;

    public SwitchListener(final app.click.BaseActivity activity, final int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(final Context context) {
        this.activity.injectMembers();
    }
}
