/*
 * Combines three roles around one Context. A static helper turns one MediaStore video cursor row
 * into a Video. A Media3 DataSource.Factory hands out DefaultDataSource instances, and a
 * MediaNotification.Provider builds playback notifications with the app's channel and icon.
 * buildVideo reads columns by name, so the cursor must include every column it asks for, or
 * getColumnIndexOrThrow throws IllegalArgumentException. Rows whose file no longer exists on disk
 * yield null instead of a Video.
 */
package app.playback;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Video;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.session.CommandButton;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public final class VideoLibraryProvider implements MediaNotification.Provider, DataSource.Factory {

    /**
     * Returns null when no file exists at the DATA path, so callers must skip null results.
     */
    public static final Video buildVideo(VideoLibraryProvider provider, Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
        String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
        String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
        String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
        String resolution;
        try {
            resolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
            // A value such as "1920x1080" splits into [1920, 1080] and is rebuilt the same way. A
            // null value, a part that is not a number, or fewer than two parts throws and falls
            // through to the catch.
            List resolutionSplit = kotlin.text.StringsKt.split(resolution, new String[]{"x"}, false, 0);
            List<Integer> integers = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(resolutionSplit, 10));
            Iterator it = resolutionSplit.iterator();
            while (it.hasNext()) {
                String item = (String) it.next();
                integers.add(Integer.parseInt(item));
            }
            // Only the first two numbers are kept, so any extra parts are dropped.
            resolution = integers.get(0) + "x" + integers.get(1);
        } catch (Exception exception) {
            // The resolution column is missing or can't be parsed; build it from width and height
            int width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH));
            // These lookups sit outside the try, so if the width or height column is missing too,
            // the exception leaves buildVideo.
            int height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT));
            resolution = width + "x" + height;
        }
        long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED));
        Uri data = ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
        String foldername;
        // SDK_INT greater than Q means API 30 and up read the bucket name column; API 29 and below
        // derive it from the path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            int bucketNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            // A null bucket name becomes an empty string when the Video is built.
            if (!cursor.isNull(bucketNameIndex)) {
                foldername = cursor.getString(bucketNameIndex);
            } else {
                foldername = null;
            }
        } else {
            // On older versions the folder name is taken from the file path
            File folder = new File(filePath).getParentFile();
            if (folder != null) {
                foldername = folder.getName();
            } else {
                foldername = null;
            }
        }
        int bucketId;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            bucketId = cursor.getInt(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID));
        } else {
            // On older versions the bucket id is the hash of the lower-cased folder path
            File folder = new File(filePath).getParentFile();
            String bucketPath = null;
            if (folder != null) {
                bucketPath = folder.toString();
                bucketPath = bucketPath.toLowerCase();
            }
            // For /storage/emulated/0/Movies/a.mp4, the parent path is lower-cased and hashed with
            // String.hashCode; a path without a parent gives 0.
            bucketId = bucketPath != null ? bucketPath.hashCode() : 0;
        }
        // Everything before the last slash, so "/sdcard/Movies/a.mp4" gives "/sdcard/Movies"; a
        // path with no slash is kept whole.
        String pathInfo = kotlin.text.StringsKt.substringBeforeLast(filePath, "/", filePath);
        Video video = null;
        // Only rows whose file exists on disk become a Video; the columns are read before this
        // check either way.
        if (new File(filePath).exists()) {
            String resolutionText = resolution == null ? "" : resolution;
            String bucketName = foldername == null ? "" : foldername;
            // Fields not taken from the cursor are filled with empty strings, false and zeros.
            video = new Video(id, title, displayName, duration, "", resolutionText, fileSize, filePath, false, 0,
                    dateAdded, 0, 0L, 0L, bucketName, bucketId, pathInfo, 0);
        }
        return video;
    }

    public final Context context;

    public VideoLibraryProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Only variant 1 runs the non-null check on context; any other value stores it unchecked.
     */
    public VideoLibraryProvider(Context context, int variant) {
        if (variant != 1) {
            this.context = context;
            return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public DataSource createDataSource() {
        // Passing false disables cross-protocol redirects for HTTP sources.
        return new DefaultDataSource(context, false);
    }

    @Override
    public MediaNotification createNotification(MediaSession mediaSession, ImmutableList<CommandButton> customLayout, MediaNotification.ActionFactory actionFactory, MediaNotification.Provider.Callback onNotificationChangedCallback) {
        Intrinsics.checkNotNullParameter(mediaSession, "mediaSession");
        Intrinsics.checkNotNullParameter(customLayout, "customLayout");
        Intrinsics.checkNotNullParameter(actionFactory, "actionFactory");
        Intrinsics.checkNotNullParameter(onNotificationChangedCallback, "onNotificationChangedCallback");
        // Every session maps to the same default notification id, so notifications from any
        // session replace one another.
        DefaultMediaNotificationProvider.NotificationIdProvider channelFactory = session -> DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID;
        // A new DefaultMediaNotificationProvider is built for every notification, using channel id
        // default_channel_id and the app's channel name string.
        DefaultMediaNotificationProvider notificationBuilder = new DefaultMediaNotificationProvider(context, channelFactory, "default_channel_id", R.string.default_notification_channel_name);
        notificationBuilder.setSmallIcon(R.drawable.logo);
        return notificationBuilder.createNotification(mediaSession, customLayout, actionFactory, onNotificationChangedCallback);
    }

    @Override
    public boolean handleCustomCommand(MediaSession session, String action, Bundle extras) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // Returns false for every action, so no custom notification command is handled here.
        return false;
    }
}
