/*
 * Builds the medium home-screen widget from the current song in CurrentSongHolder, one RemoteViews
 * per id each time onUpdate runs. It follows the same steps as the large widget, but this layout
 * has two cover views, wg_cover and iv_cover, and two tap areas that both open MainActivity. The
 * cover comes from a Glide load into a WidgetTarget when a thumbnail string is present, and
 * otherwise from the picture embedded in the audio file, scaled to 400 px wide. Button pending
 * intents are built through DurationUnits and carry named MusicPlayerService actions. Without a
 * current song nothing is pushed.
 */
package com.oblator.mp3musicplayer.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.RemoteViews;

import app.util.CoreUtils;
import helpers.DurationUnits;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.oblator.mp3musicplayer.MainActivity;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.player.MusicPlayerService;
import com.oblator.mp3musicplayer.player.QueueActivity;

import helpers.CurrentSongHolder;

import imaging.BitmapUtils;

import target.WidgetTarget;

public final class AppWidgetMiddle extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        CoreUtils.checkParameterIsNotNull(context, "context");
        CoreUtils.checkParameterIsNotNull(appWidgetManager, "appWidgetManager");
        CoreUtils.checkParameterIsNotNull(appWidgetIds, "appWidgetIds");
        for (int i : appWidgetIds) {
            Song currentSong = CurrentSongHolder.getCurrentSong();
            // A null song skips the id entirely, leaving that widget showing its previous views.
            if (currentSong != null) {
                String displayName = currentSong.getDisplayName();
                String artistName = currentSong.getArtistName();
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_middle);
                remoteViews.setTextViewText(R.id.wg_song_name, displayName);
                remoteViews.setTextViewText(R.id.wg_artist_name, artistName);
                // Pause is shown while isServiceActive is true and play otherwise; the like icon
                // below follows isNotificationShown.
                remoteViews.setImageViewResource(R.id.iv_play_pause, MusicPlayerService.isServiceActive ? R.drawable.ic_player_action_pause : R.drawable.ic_player_action_play);
                remoteViews.setImageViewResource(R.id.iv_favorite, MusicPlayerService.isNotificationShown ? R.drawable.ic_like : R.drawable.ic_unlike);
                String thumbnail = currentSong.getThumbnail();
                if (thumbnail == null || thumbnail.length() == 0) {
                    // Fall back to the cover art embedded in the audio file
                    // A file without a readable embedded picture leaves bitmap null, and both
                    // cover views show the ic_songs placeholder, as AppWidgetBig does.
                    Bitmap bitmap = null;
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    // Failures opening the path, reading the picture or decoding it are swallowed
                    // and leave bitmap null.
                    try {
                        mediaMetadataRetriever.setDataSource(currentSong.getPath());
                        byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
                        CoreUtils.checkNotNull(embeddedPicture);
                        bitmap = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
                    } catch (Exception ignored) {
                    } finally {
                        // Release runs after both success and failure, and its own exceptions are
                        // ignored.
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception ignored) {
                        }
                    }
                    if (bitmap != null) {
                        // The factor is 400 / width, for example 0.4 for a 1000 px wide picture,
                        // and BitmapUtils.scaleBitmap applies it.
                        Bitmap scaled = BitmapUtils.scaleBitmap(bitmap, 400.0f / ((float) bitmap.getWidth()));
                        // wg_cover shows the createCoverBitmap result built from the scaled image,
                        // while iv_cover shows the scaled image itself, so both views share one
                        // decode.
                        remoteViews.setImageViewBitmap(R.id.wg_cover, BitmapUtils.createCoverBitmap(context, scaled));
                        remoteViews.setImageViewBitmap(R.id.iv_cover, scaled);
                    } else {
                        remoteViews.setImageViewResource(R.id.wg_cover, R.drawable.ic_songs);
                        remoteViews.setImageViewResource(R.id.iv_cover, R.drawable.ic_songs);
                    }
                } else {
                    // The load is asynchronous; WidgetTarget receives this RemoteViews and the
                    // context, with 0 as its third argument where AppWidgetSmall passes 1.
                    RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(currentSong.getThumbnail());
                    request.into(new WidgetTarget(remoteViews, context, 0));
                }
                Intent intent = new Intent(context, MainActivity.class);
                Intent intent2 = new Intent(context, QueueActivity.class);
                ComponentName componentName = new ComponentName(context, MusicPlayerService.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(335544320);
                // FLAG_IMMUTABLE
                PendingIntent activity = PendingIntent.getActivity(context, 0, intent, 67108864);
                intent2.setFlags(335544320);
                // This intent shares request code 0 with the MainActivity one, but its different
                // target class keeps the two pending intents apart.
                PendingIntent activity2 = PendingIntent.getActivity(context, 0, intent2, 67108864);
                remoteViews.setOnClickPendingIntent(R.id.clickable_area, activity);
                // Both tap areas reuse the same MainActivity pending intent.
                remoteViews.setOnClickPendingIntent(R.id.clickable_area2, activity);
                remoteViews.setOnClickPendingIntent(R.id.wg_playlist, activity2);
                // Transport and like actions are built through DurationUnits here rather than
                // CoreUtils, each with its own action string for the service component.
                remoteViews.setOnClickPendingIntent(R.id.wg_play_previous, DurationUnits.createServicePendingIntent(context, "MusicPlayerService.previous", componentName));
                remoteViews.setOnClickPendingIntent(R.id.wg_play_pause, DurationUnits.createServicePendingIntent(context, "MusicPlayerService.play_pause", componentName));
                remoteViews.setOnClickPendingIntent(R.id.wg_play_next, DurationUnits.createServicePendingIntent(context, "MusicPlayerService.next", componentName));
                remoteViews.setOnClickPendingIntent(R.id.wg_like, DurationUnits.createServicePendingIntent(context, "MusicPlayerService.like_unlike", componentName));
                // Sends this id's views; the Glide branch may not have set a cover by this point.
                appWidgetManager.updateAppWidget(i, remoteViews);
            }
        }
    }

    /**
     * The enable and disable callbacks hold no setup or teardown and only check their argument.
     */
    @Override
    public final void onEnabled(Context context) {
        CoreUtils.checkParameterIsNotNull(context, "context");
    }

    @Override
    public final void onDisabled(Context context) {
        CoreUtils.checkParameterIsNotNull(context, "context");
    }
}
