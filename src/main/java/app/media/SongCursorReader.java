/*
 * Turns the current row of an audio media cursor into a Song, reading fixed column names through
 * getColumnIndexOrThrow. Columns that older platform releases lack are handled by API level: genre
 * and genre id only above 30, bucket name and id only above 29, otherwise filled with empty, -1,
 * or values derived from the file's parent folder.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import com.oblator.mp3musicplayer.bean.Lyrics;
import com.oblator.mp3musicplayer.bean.Song;

import java.io.File;

public final class SongCursorReader {
    public final Context context;

    public SongCursorReader(Context context) {
        this.context = context;
    }

    /**
     * Builds a Song from the cursor's current row. A missing column throws
     * IllegalArgumentException. Null text columns end up as "" in the Song. The method returns
     * null when _data is null or the file at it does not exist.
     */
    public static final Song readSong(SongCursorReader songCursorReader, Cursor cursor) {
        String album;
        // These five columns are read before the null path check, so a row lacking any of them
        // throws even if it would be dropped.
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        int track = cursor.getInt(cursor.getColumnIndexOrThrow("track"));
        int year = cursor.getInt(cursor.getColumnIndexOrThrow("year"));
        long duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
        String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        // A null path returns before date_modified and the later columns are looked up.
        if (data == null) {
            return null;
        }
        long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"));
        long albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id"));
        int albumColumn = cursor.getColumnIndexOrThrow("album");
        // isNull is checked so a missing album stays null here and becomes empty only when the
        // Song is built.
        if (cursor.isNull(albumColumn)) {
            album = null;
        } else {
            album = cursor.getString(albumColumn);
        }
        long artistId = cursor.getLong(cursor.getColumnIndexOrThrow("artist_id"));
        int artistColumn = cursor.getColumnIndexOrThrow("artist");
        String artist = cursor.isNull(artistColumn) ? null : cursor.getString(artistColumn);
        int composerColumn = cursor.getColumnIndexOrThrow("composer");
        String composer = cursor.isNull(composerColumn) ? null : cursor.getString(composerColumn);
        int sdk = Build.VERSION.SDK_INT;
        String genre;
        // Above API 30 the genre column is read; at 30 or below genre is empty and genreId is -1.
        if (sdk > 30) {
            int genreColumn = cursor.getColumnIndexOrThrow("genre");
            genre = cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn);
        } else {
            genre = "";
        }
        long genreId = sdk > 30 ? cursor.getLong(cursor.getColumnIndexOrThrow("genre_id")) : -1;
        long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
        int albumArtistColumn = cursor.getColumnIndexOrThrow("album_artist");
        String albumArtist = cursor.isNull(albumArtistColumn) ? null : cursor.getString(albumArtistColumn);
        String bucketName;
        if (sdk > 29) {
            int bucketNameColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
            if (!cursor.isNull(bucketNameColumn)) {
                bucketName = cursor.getString(bucketNameColumn);
            } else {
                bucketName = null;
            }
        } else {
            // At API 29 or below the bucket name is the folder holding the file, e.g. rock for
            // /music/rock/a.mp3.
            File parentFile = new File(data).getParentFile();
            if (parentFile != null) {
                bucketName = parentFile.getName();
            } else {
                bucketName = null;
            }
        }
        long bucketId;
        if (sdk > 29) {
            bucketId = cursor.getLong(cursor.getColumnIndexOrThrow("bucket_id"));
        } else {
            // Older releases have no bucket id column, so the lower-cased parent path is hashed instead
            File parentFile = new File(data).getParentFile();
            String parentPath;
            String lowerCasePath;
            if (parentFile != null && (parentPath = parentFile.toString()) != null) {
                lowerCasePath = parentPath.toLowerCase();
            } else {
                lowerCasePath = null;
            }
            // The String hash is an int widened to long, so this id can be negative; a path with
            // no parent gives 0.
            bucketId = lowerCasePath != null ? lowerCasePath.hashCode() : 0;
        }
        // Text before the last slash, e.g. /music/rock for /music/rock/a.mp3; with no slash the
        // whole path is kept.
        String pathPart = kotlin.text.StringsKt.substringBeforeLast(data, "/", data);
        File file = new File(data);
        // The file check runs only after every column is read, so a missing column still throws
        // for a deleted file.
        if (!file.exists()) {
            return null;
        }
        Song.Companion companion = Song.Companion;
        Lyrics lyrics = new Lyrics();
        // Each nullable text becomes empty here; the other empty strings, the Lyrics object, false
        // and the trailing zeros are fixed defaults for every song.
        return new Song(id, title, track, year, duration, data, dateModified, albumId, album == null ? "" : album, artistId, artist == null ? "" : artist, "", genre == null ? "" : genre, genreId, composer == null ? "" : composer, albumArtist == null ? "" : albumArtist, size, "", lyrics, bucketName == null ? "" : bucketName, bucketId, pathPart, false, 0, 0, 0L, 0);
    }
}
