/*
 * Fills the small home-screen widget with the current song's title, artist, play/pause state and
 * cover, building one RemoteViews per id each time onUpdate runs. Unlike the larger widgets it has
 * no like button, no favourite icon and no queue link. A tap on its body opens MainActivity, and
 * three buttons send previous, play/pause and next actions to MusicPlayerService. The cover comes
 * from a Glide load into a WidgetTarget when a thumbnail string exists, and otherwise from the
 * embedded picture, scaled to 400 px wide and passed through createCoverBitmap. Without a current
 * song no update is made.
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
import android.util.Log;
import android.widget.RemoteViews;

import app.util.CoreUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.oblator.mp3musicplayer.MainActivity;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.player.MusicPlayerService;

import app.ui.list.AdManager;

import helpers.CurrentSongHolder;

import imaging.BitmapUtils;

import target.WidgetTarget;

public final class AppWidgetSmall extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Declared once for the whole method but reset to null at the start of each fallback, so
        // no picture carries over from an earlier id.
        Bitmap bitmap;
        CoreUtils.checkParameterIsNotNull(context, "context");
        CoreUtils.checkParameterIsNotNull(appWidgetManager, "appWidgetManager");
        CoreUtils.checkParameterIsNotNull(appWidgetIds, "appWidgetIds");
        for (int i : appWidgetIds) {
            boolean isServiceActive = MusicPlayerService.isServiceActive;
            Log.d(AdManager.class.getName(), "updateAppWidget");
            Song currentSong = CurrentSongHolder.getCurrentSong();
            // A missing current song skips this id, and the widget keeps its last views.
            if (currentSong != null) {
                String displayName = currentSong.getDisplayName();
                String artistName = currentSong.getArtistName();
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_small);
                remoteViews.setTextViewText(R.id.wg_song_name, displayName);
                remoteViews.setTextViewText(R.id.wg_artist_name, artistName);
                // Pause shows while isServiceActive is true and play otherwise; this layout has no
                // like icon to set.
                remoteViews.setImageViewResource(R.id.iv_play_pause, MusicPlayerService.isServiceActive ? R.drawable.ic_player_action_pause : R.drawable.ic_player_action_play);
                String thumbnail = currentSong.getThumbnail();
                // Null and empty thumbnail strings both fall back to the audio file's embedded
                // art.
                if (thumbnail == null || thumbnail.length() == 0) {
                    // Fall back to the cover art embedded in the audio file; without a readable
                    // one, bitmap stays null and the ic_songs placeholder shows, as in AppWidgetBig.
                    bitmap = null;
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    // Errors from the path, the picture lookup or decoding are swallowed, leaving
                    // bitmap null.
                    try {
                        mediaMetadataRetriever.setDataSource(currentSong.getPath());
                        byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
                        CoreUtils.checkNotNull(embeddedPicture);
                        bitmap = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
                    } catch (Exception ignored) {
                    } finally {
                        // The retriever is released on every path, and release errors are ignored.
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception ignored) {
                        }
                    }
                    if (bitmap != null) {
                        // The factor is 400 / width, for example 0.8 for a 500 px wide picture;
                        // only the createCoverBitmap result is shown, because this layout has a
                        // single cover view.
                        remoteViews.setImageViewBitmap(R.id.wg_cover, BitmapUtils.createCoverBitmap(context, BitmapUtils.scaleBitmap(bitmap, 400.0f / ((float) bitmap.getWidth()))));
                    } else {
                        remoteViews.setImageViewResource(R.id.wg_cover, R.drawable.ic_songs);
                    }
                } else {
                    RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(currentSong.getThumbnail());
                    // Glide delivers the bitmap later to a WidgetTarget holding this RemoteViews,
                    // with 1 as its third argument; updateAppWidget below does not wait for it.
                    request.into(new WidgetTarget(remoteViews, context, 1));
                }
                Intent intent = new Intent(context, MainActivity.class);
                ComponentName componentName = new ComponentName(context, MusicPlayerService.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP; the pending intent uses FLAG_IMMUTABLE
                intent.setFlags(335544320);
                // The MainActivity pending intent is built inline with request code 0.
                remoteViews.setOnClickPendingIntent(R.id.clickable_area, PendingIntent.getActivity(context, 0, intent, 67108864));
                // Three buttons send distinct action strings to the same service component.
                remoteViews.setOnClickPendingIntent(R.id.wg_play_previous, CoreUtils.createServicePendingIntent(context, "MusicPlayerService.previous", componentName));
                remoteViews.setOnClickPendingIntent(R.id.wg_play_pause, CoreUtils.createServicePendingIntent(context, "MusicPlayerService.play_pause", componentName));
                remoteViews.setOnClickPendingIntent(R.id.wg_play_next, CoreUtils.createServicePendingIntent(context, "MusicPlayerService.next", componentName));
                // Pushes this id's views; any cover from the Glide branch may arrive after this
                // call.
                appWidgetManager.updateAppWidget(i, remoteViews);
            }
        }
    }

    /**
     * Neither callback does setup or teardown; each only checks its argument.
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
