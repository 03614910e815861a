/*
 * Glide callback for a widget cover. On success it scales the bitmap, sets it on the held
 * RemoteViews and pushes those views to the widget provider chosen by kind. On failure it shows a
 * fallback icon instead. Everything already set on the RemoteViews is sent along with the cover.
 */
package target;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.widgets.AppWidgetMiddle;
import com.oblator.mp3musicplayer.widgets.AppWidgetSmall;

import imaging.BitmapUtils;

/**
 * Receives a widget's cover loaded by Glide from the song's thumbnail URL and pushes it to the
 * placed widgets. kind 0 is the middle widget (cover and its background), 1 the small one.
 */
public final class WidgetTarget extends CustomTarget<Bitmap> {
    public final RemoteViews remoteViews;
    public final Context context;
    public final int kind;

    public WidgetTarget(RemoteViews remoteViews, Context context, int kind) {
        this.remoteViews = remoteViews;
        // The application context is stored, so this target keeps no shorter-lived component
        // context.
        this.context = context.getApplicationContext();
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The factor is 400 divided by the width: 2.0 for a cover 200 pixels wide, 0.5 for one 800
        // wide.
        Bitmap scaled = BitmapUtils.scaleBitmap(resource, 400.0f / ((float) resource.getWidth()));
        remoteViews.setImageViewBitmap(R.id.wg_cover, BitmapUtils.createCoverBitmap(context, scaled));
        if (kind == 0) {
            remoteViews.setImageViewBitmap(R.id.iv_cover, scaled);
        }
        Class<?> provider = kind == 0 ? AppWidgetMiddle.class : AppWidgetSmall.class;
        // updateAppWidget with a ComponentName applies these views to every placed instance of
        // that provider.
        AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, provider), remoteViews);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        remoteViews.setImageViewResource(R.id.wg_cover, R.drawable.ic_songs);
        Class<?> provider = kind == 0 ? AppWidgetMiddle.class : AppWidgetSmall.class;
        AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, provider), remoteViews);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
