// Stand-in for the Mobile Ads SDK's full-screen ad activity: shows a plain placeholder dialog
// (never a real ad) and drives a FullScreenContentCallback: showed + impression on show,
// dismissed when the placeholder is tapped or cancelled.
package adsupport;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import g7.g_2;

public final class FullScreenPlaceholder {
    private FullScreenPlaceholder() {
    }

    public static void show(Activity activity, final g_2 callback) {
        if (activity == null || activity.isFinishing()) {
            if (callback != null) callback.l(new n8.a_2(1, "The ad can not be shown.", "com.google.android.gms.ads"));
            return;
        }
        AdStandIn.shown++;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.k();
        });
        dialog.show();
        if (callback != null) {
            callback.n();
            callback.m();
        }
    }
}
