// Stand-in for the device's MediaStore provider (authority "media"): serves the audio and video
// files of one folder (and its subfolders) as MediaStore's audio and video tables, with rows
// computed from the real files: path, display name, title, size, dates, mime type, folder (bucket)
// and ids, and the duration, frame size and tags read from the file by MediaFileProbe. The rows
// sit in an in-memory SQLite table, so the caller's selection, arguments and sort order run as
// plain SQL. Like MediaStore's index, a row stays until it is deleted through the provider
// (deleting a row deletes its file); files that appear are added at the next query. A delete
// request (MediaStore.createDeleteRequest) is answered with a PendingIntent standing for the
// system's confirmation screen; its intent carries the items to delete (clip data), which a test
// answers the way a user does (testsupport.MediaFolder.answerDeleteRequest). An insert makes a new
// empty file for the item (the caller writes it through openOutputStream), and a sound's kind
// (music, ringtone, alarm, notification, podcast) follows the standard folder it sits in. The
// folder's pictures are served as MediaStore's images table.
package mediastore;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MediaStoreStandIn extends ContentProvider {
    private static final String[] AUDIO = {"mp3", "audio/mpeg", "wav", "audio/x-wav", "m4a", "audio/mp4",
            "aac", "audio/aac", "flac", "audio/flac", "ogg", "audio/ogg", "opus", "audio/ogg", "amr", "audio/amr"};
    private static final String[] IMAGES = {"jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png",
            "webp", "image/webp", "gif", "image/gif"};
    private static final String[] VIDEO = {"mp4", "video/mp4", "m4v", "video/mp4", "3gp", "video/3gpp",
            "mkv", "video/x-matroska", "webm", "video/webm", "avi", "video/avi", "mov", "video/quicktime",
            "ts", "video/mp2t"};

    private File folder;
    private SQLiteDatabase index;
    /** Audio and video rows share one id sequence, as in MediaStore's files table. */
    private long nextId = 1;

    /** Serves the media files under dir from now on. */
    public void serve(File dir) {
        folder = dir;
    }

    @Override
    public boolean onCreate() {
        index = SQLiteDatabase.create(null);
        String common = "_id INTEGER PRIMARY KEY, _data TEXT UNIQUE, _display_name TEXT, title TEXT,"
                + " _size INTEGER, date_added INTEGER, date_modified INTEGER, duration INTEGER, mime_type TEXT,"
                + " bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT, volume_name TEXT,"
                + " artist TEXT, album TEXT, ";
        index.execSQL("CREATE TABLE audio (" + common + "is_music INTEGER, is_ringtone INTEGER, is_alarm INTEGER,"
                + " is_notification INTEGER, is_podcast INTEGER, track INTEGER, year INTEGER, album_id INTEGER,"
                + " artist_id INTEGER, composer TEXT, genre TEXT, genre_id INTEGER, album_artist TEXT)");
        index.execSQL("CREATE TABLE video (" + common + "width INTEGER, height INTEGER, resolution TEXT)");
        index.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT UNIQUE, _display_name TEXT, title TEXT,"
                + " _size INTEGER, date_added INTEGER, date_modified INTEGER, datetaken INTEGER, mime_type TEXT,"
                + " bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT, volume_name TEXT)");
        return true;
    }

    /** "audio", "video" or "images" for content://media/VOLUME/audio|video|images/media[/ID], else null. */
    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 3 || !"media".equals(path.get(2))) {
            return null;
        }
        return "audio".equals(path.get(1)) || "video".equals(path.get(1)) || "images".equals(path.get(1))
                ? path.get(1) : null;
    }

    /** The caller's selection, narrowed to the row the uri names when it ends in an id. */
    private static String where(Uri uri, String selection) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 4) {
            return selection;
        }
        String byId = "_id=" + Long.parseLong(path.get(3));
        return selection == null || selection.isEmpty() ? byId : byId + " AND (" + selection + ")";
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        if (table == null) {
            return null;
        }
        refresh();
        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables(table);
        Cursor cursor = query.query(index, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        if (table == null) {
            return 0;
        }
        refresh();
        String where = where(uri, selection);
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = index.query(table, new String[]{"_data"}, where, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        for (String path : paths) {
            new File(path).delete();
        }
        int count = index.delete(table, where, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = null;
        String table = table(uri);
        if (table != null && uri.getPathSegments().size() == 4) {
            synchronized (this) {
                try (Cursor cursor = index.query(table, new String[]{"_data"}, "_id=?",
                        new String[]{String.valueOf(ContentUris.parseId(uri))}, null, null, null)) {
                    path = cursor.moveToFirst() ? cursor.getString(0) : null;
                }
            }
        }
        if (path == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    /** Delete requests made so far: each request's PendingIntent has its own request code. */
    private int deleteRequests;

    /** MediaStore.createDeleteRequest: a PendingIntent for the confirmation of deleting the items. */
    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return null;
        }
        ClipData items = extras.getParcelable("clip_data");
        Intent confirm = new Intent(DELETE_REQUEST);
        confirm.setClipData(items);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), ++deleteRequests, confirm,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return result;
    }

    /** The action of the intent a delete request's PendingIntent stands for. */
    public static final String DELETE_REQUEST = "mediastore.DELETE_REQUEST";

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * MediaStore's insert of a new audio or video item: an empty file named by its display name in
     * its relative path under the served folder (by default the standard folder of its kind:
     * Ringtones/, Notifications/, Alarms/ or Podcasts/ for an audio item flagged so, else Music/ or
     * Movies/), and its row with the given title; the caller then writes the file through
     * ContentResolver.openOutputStream. Null when the file can't be made.
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        String name = values.getAsString("_display_name");
        if (table == null || folder == null || name == null || uri.getPathSegments().size() != 3) {
            return null;
        }
        String relative = values.getAsString("relative_path");
        if (relative == null) {
            relative = "video".equals(table) ? "Movies" : "images".equals(table) ? "Pictures" : "Music";
            String[] flags = {"is_ringtone", "Ringtones", "is_notification", "Notifications", "is_alarm", "Alarms",
                    "is_podcast", "Podcasts"};
            for (int i = 0; "audio".equals(table) && i < flags.length; i += 2) {
                if (Boolean.TRUE.equals(values.getAsBoolean(flags[i]))) {
                    relative = flags[i + 1];
                }
            }
        }
        File file = new File(new File(folder, relative), name);
        try {
            file.getParentFile().mkdirs();
            if (!file.createNewFile()) {
                return null;
            }
        } catch (java.io.IOException e) {
            return null;
        }
        add(file);
        if (values.getAsString("title") != null) {
            ContentValues title = new ContentValues();
            title.put("title", values.getAsString("title"));
            index.update(table, title, "_data=?", new String[]{file.getAbsolutePath()});
        }
        long id;
        try (Cursor cursor = index.query(table, new String[]{"_id"}, "_data=?", new String[]{file.getAbsolutePath()},
                null, null, null)) {
            cursor.moveToFirst();
            id = cursor.getLong(0);
        }
        Uri item = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(item, null);
        return item;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /** Adds a row for each new media file and reads a changed one again. */
    private void refresh() {
        if (folder == null) {
            return;
        }
        Map<String, Long> known = new HashMap<>();
        for (String table : new String[]{"audio", "video", "images"}) {
            try (Cursor cursor = index.query(table, new String[]{"_data", "_size", "date_modified"}, null, null, null, null, null)) {
                while (cursor.moveToNext()) {
                    known.put(cursor.getString(0), cursor.getLong(1) * 31 + cursor.getLong(2));
                }
            }
        }
        List<File> files = new ArrayList<>();
        collect(folder, files);
        for (File file : files) {
            String path = file.getAbsolutePath();
            Long stamp = known.get(path);
            if (stamp == null || stamp != file.length() * 31 + file.lastModified() / 1000) {
                add(file);
            }
        }
    }

    private static void collect(File dir, List<File> into) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, into);
            } else if (mime(child, AUDIO) != null || mime(child, VIDEO) != null || mime(child, IMAGES) != null) {
                into.add(child);
            }
        }
    }

    private static String mime(File file, String[] types) {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (int i = 0; i < types.length; i += 2) {
            if (types[i].equals(extension)) {
                return types[i + 1];
            }
        }
        return null;
    }

    private void add(File file) {
        if (mime(file, IMAGES) != null) {
            // A picture's time taken is its file's time.
            ContentValues row = fileRow(file, IMAGES);
            row.put("datetaken", file.lastModified());
            save("images", row);
            return;
        }
        boolean audio = mime(file, AUDIO) != null;
        MediaFileProbe probe = MediaFileProbe.read(file);
        File parent = file.getParentFile();
        ContentValues row = fileRow(file, audio ? AUDIO : VIDEO);
        if (probe.title != null) {
            row.put("title", probe.title);
        }
        row.put("duration", probe.durationMs);
        String relative = row.getAsString("relative_path");
        // MediaStore's placeholders for untagged files: an unknown artist, the folder as album.
        String artist = probe.artist != null ? probe.artist : "<unknown>";
        String album = probe.album != null ? probe.album : parent.getName();
        row.put("artist", artist);
        row.put("album", album);
        if (audio) {
            // As MediaStore's scanner does, the standard folder a sound sits in tells its kind.
            String top = relative.contains("/") ? relative.substring(0, relative.indexOf('/')) : relative;
            row.put("is_ringtone", "Ringtones".equalsIgnoreCase(top) ? 1 : 0);
            row.put("is_alarm", "Alarms".equalsIgnoreCase(top) ? 1 : 0);
            row.put("is_notification", "Notifications".equalsIgnoreCase(top) ? 1 : 0);
            row.put("is_podcast", "Podcasts".equalsIgnoreCase(top) ? 1 : 0);
            row.put("is_music", row.getAsInteger("is_ringtone") + row.getAsInteger("is_alarm")
                    + row.getAsInteger("is_notification") + row.getAsInteger("is_podcast") == 0 ? 1 : 0);
            row.put("track", probe.track);
            row.put("year", probe.year);
            row.put("album_id", positive((album + "/" + parent.getAbsolutePath()).hashCode()));
            row.put("artist_id", positive(artist.hashCode()));
            row.put("composer", probe.composer);
            row.put("genre", probe.genre);
            if (probe.genre != null) {
                row.put("genre_id", positive(probe.genre.hashCode()));
            }
            row.put("album_artist", probe.albumArtist);
        } else {
            row.put("width", probe.width);
            row.put("height", probe.height);
            if (probe.width > 0) {
                row.put("resolution", probe.width + "\u00d7" + probe.height);
            }
        }
        save(audio ? "audio" : "video", row);
    }

    /** A file's row of any table: path, names (the title without a tag: the name without its extension), size, dates, type, folder. */
    private ContentValues fileRow(File file, String[] types) {
        String name = file.getName();
        File parent = file.getParentFile();
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("title", name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
        row.put("_size", file.length());
        row.put("date_modified", file.lastModified() / 1000);
        row.put("mime_type", mime(file, types));
        row.put("bucket_id", parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        row.put("bucket_display_name", parent.getName());
        row.put("relative_path", folder.getAbsoluteFile().toURI().relativize(parent.getAbsoluteFile().toURI()).getPath());
        row.put("volume_name", "external_primary");
        return row;
    }

    /** Updates the file's row in table, or inserts it as a new item (added now, the next id). */
    private void save(String table, ContentValues row) {
        if (index.update(table, row, "_data=?", new String[]{row.getAsString("_data")}) == 0) {
            row.put("date_added", System.currentTimeMillis() / 1000);
            row.put("_id", nextId++);
            index.insert(table, null, row);
        }
    }

    private static long positive(int hash) {
        return hash & 0x7fffffffL;
    }
}
