/*
 * Renders the large home-screen widget for the song held by CurrentSongHolder, building a fresh
 * RemoteViews for each widget id every time onUpdate runs. Title, artist and the play/pause and
 * like icons come from the song and from static MusicPlayerService flags. The cover comes either
 * from an asynchronous Glide load into a BitmapTarget or from the picture embedded in the audio
 * file. Taps open MainActivity or QueueActivity, and the transport and like buttons send named
 * actions to MusicPlayerService through pending intents. When there is no current song nothing is
 * pushed, so each widget keeps whatever it last showed.
 */
package com.oblator.mp3musicplayer.widgets;

import app.dialog.BitmapTarget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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
import com.oblator.mp3musicplayer.player.QueueActivity;

import app.ui.list.AdManager;

import helpers.CurrentSongHolder;

public final class AppWidgetBig extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        CoreUtils.checkParameterIsNotNull(context, "context");
        CoreUtils.checkParameterIsNotNull(appWidgetManager, "appWidgetManager");
        CoreUtils.checkParameterIsNotNull(appWidgetIds, "appWidgetIds");
        // Every id gets its own RemoteViews, built from the same shared song and service state.
        for (int i : appWidgetIds) {
            boolean isServiceActive = MusicPlayerService.isServiceActive;
            Log.d(AdManager.class.getName(), "updateAppWidget");
            Song currentSong = CurrentSongHolder.getCurrentSong();
            // With no current song this id is skipped and updateAppWidget is never called for it,
            // so the widget is left as it was.
            if (currentSong != null) {
                String displayName = currentSong.getDisplayName();
                String artistName = currentSong.getArtistName();
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_big);
                remoteViews.setTextViewText(R.id.wg_song_name, displayName);
                remoteViews.setTextViewText(R.id.wg_artist_name, artistName);
                remoteViews.setImageViewResource(R.id.iv_play_pause, MusicPlayerService.isServiceActive ? R.drawable.ic_player_action_pause : R.drawable.ic_player_action_play);
                // The like icon follows the static isNotificationShown flag, not any field of the
                // song.
                remoteViews.setImageViewResource(R.id.iv_favorite, MusicPlayerService.isNotificationShown ? R.drawable.ic_like : R.drawable.ic_unlike);
                String thumbnail = currentSong.getThumbnail();
                boolean hasThumbnail = true;
                // A null thumbnail and an empty one both count as missing and lead to the
                // embedded-art fallback.
                if (thumbnail == null || thumbnail.length() == 0) {
                    hasThumbnail = false;
                }
                Bitmap bitmap = null;
                if (hasThumbnail) {
                    // Glide loads asynchronously into a BitmapTarget that holds this same
                    // RemoteViews; updateAppWidget below runs without waiting, so this push
                    // carries no cover set here.
                    RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(currentSong.getThumbnail());
                    request.into(new BitmapTarget(1, remoteViews));
                } else {
                    // Fall back to the cover art embedded in the audio file
                    MediaMetadataRetriever mediaMetadataRetriever = null;
                    // Any exception while opening the path, reading the picture or decoding it is
                    // swallowed and leaves bitmap null, which selects the placeholder below.
                    try {
                        mediaMetadataRetriever = new MediaMetadataRetriever();
                        mediaMetadataRetriever.setDataSource(currentSong.getPath());
                        byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
                        CoreUtils.checkNotNull(embeddedPicture);
                        bitmap = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
                    } catch (Exception ignored) {
                    } finally {
                        // The retriever is released whether reading succeeded or not, and an
                        // exception from release is ignored too.
                        if (mediaMetadataRetriever != null) {
                            try {
                                mediaMetadataRetriever.release();
                            } catch (Exception e) {
                            }
                        }
                    }
                    if (bitmap != null) {
                        // One factor for both axes makes the cover 600 px wide with its aspect
                        // kept: a 1200×900 picture gives 0.5 and a 600×450 result, while a 300 px
                        // wide one is doubled.
                        float scale = 600.0f / ((float) bitmap.getWidth());
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        Matrix matrix = new Matrix();
                        matrix.postScale(scale, scale);
                        // The matrix is applied to the whole source area; the final true turns on
                        // filtering for smoother resizing.
                        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                        CoreUtils.checkNotNullExpressionValue(createBitmap, "createBitmap(bitmap, 0, …th, height, matrix, true)");
                        remoteViews.setImageViewBitmap(R.id.wg_cover, createBitmap);
                    } else {
                        // Missing or undecodable art shows the ic_songs drawable instead.
                        remoteViews.setImageViewResource(R.id.wg_cover, R.drawable.ic_songs);
                    }
                }
                Intent intent = new Intent(context, MainActivity.class);
                Intent intent2 = new Intent(context, QueueActivity.class);
                ComponentName componentName = new ComponentName(context, MusicPlayerService.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(335544320);
                // FLAG_IMMUTABLE
                PendingIntent activity = PendingIntent.getActivity(context, 0, intent, 67108864);
                intent2.setFlags(335544320);
                // Both activity pending intents use request code 0, but their intents name
                // different classes, so the system keeps them as separate pending intents.
                PendingIntent activity2 = PendingIntent.getActivity(context, 0, intent2, 67108864);
                remoteViews.setOnClickPendingIntent(R.id.clickable_area, activity);
                remoteViews.setOnClickPendingIntent(R.id.wg_playlist, activity2);
                // Each button carries its own action string, all aimed at the same
                // MusicPlayerService component.
                remoteViews.setOnClickPendingIntent(R.id.wg_play_previous, CoreUtils.createServicePendingIntent(context, "MusicPlayerService.previous", componentName));
                remoteViews.setOnClickPendingIntent(R.id.wg_play_pause, CoreUtils.createServicePendingIntent(context, "MusicPlayerService.play_pause", componentName));
                remoteViews.setOnClickPendingIntent(R.id.wg_play_next, CoreUtils.createServicePendingIntent(context, "MusicPlayerService.next", componentName));
                remoteViews.setOnClickPendingIntent(R.id.wg_like, CoreUtils.createServicePendingIntent(context, "MusicPlayerService.like_unlike", componentName));
                // Pushes the finished views for this id only.
                appWidgetManager.updateAppWidget(i, remoteViews);
            }
        }
    }

    /**
     * Adding the first widget or removing the last one does no setup or teardown; both callbacks
     * only check their argument.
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
