/*
 * Reads and changes which songs belong to the favourite playlist, using raw SQL on Room's open
 * helper. loadFavourite yields the Playlist that isLiked, like and unlike all take. Those three
 * work on song_playlist rows keyed by that playlist's id and a song's database id. After each
 * write, the invalidation tracker is asked to recheck, so Room observers of these tables see the
 * change.
 */
package playback;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.db.AppDatabase;

/**
 * Blocking reads and writes of the "My favourite" playlist (Playlist type 4) for the player
 * service's like / unlike buttons. Call off the main thread.
 */
public final class FavouriteStore {
    public static final int FAVOURITE_TYPE = 4;

    private FavouriteStore() {
    }

    private static AppDatabase database(Context context) {
        return AppDatabase.Companion.getDatabase(context);
    }

    /** The favourite playlist, or null before the built-in playlists are seeded. */
    public static Playlist loadFavourite(Context context) {
        SupportSQLiteDatabase db = database(context).getOpenHelper().getReadableDatabase();
        // Columns are read by position, so their order here must match the argument order of the
        // Playlist constructor below. Without ORDER BY, LIMIT 1 takes an unspecified row if
        // several have type 4.
        try (Cursor cursor = db.query("SELECT name, type, sortType, count, isSelect, isAlreadyHave, playlistId FROM Playlist WHERE type = ? LIMIT 1",
                new Object[]{FAVOURITE_TYPE})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Flags stored as integers become booleans, and any non-zero value reads as true.
            return new Playlist(cursor.getString(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3),
                    cursor.getInt(4) != 0, cursor.getInt(5) != 0, cursor.getInt(6));
        }
    }

    public static boolean isLiked(Context context, Playlist playlist, int songDbId) {
        SupportSQLiteDatabase db = database(context).getOpenHelper().getReadableDatabase();
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM song_playlist WHERE playlistId = ? AND songDbId = ?",
                new Object[]{playlist.getPlaylistId(), songDbId})) {
            // An empty cursor and a count of 0 both mean not liked.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    public static void like(Context context, Playlist playlist, int songDbId) {
        AppDatabase appDatabase = database(context);
        // With INSERT OR IGNORE, a row that a table constraint would reject, such as a repeated
        // pair, is skipped instead of raising an error.
        appDatabase.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR IGNORE INTO song_playlist (playlistId, songDbId) VALUES (?, ?)",
                new Object[]{playlist.getPlaylistId(), songDbId});
        // A write through execSQL is not seen by Room's own query tracking, so this prompts Room
        // to recheck the tables and notify observers.
        appDatabase.getInvalidationTracker().refreshVersionsAsync();
    }

    public static void unlike(Context context, Playlist playlist, int songDbId) {
        AppDatabase appDatabase = database(context);
        appDatabase.getOpenHelper().getWritableDatabase().execSQL(
                "DELETE FROM song_playlist WHERE playlistId = ? AND songDbId = ?",
                new Object[]{playlist.getPlaylistId(), songDbId});
        appDatabase.getInvalidationTracker().refreshVersionsAsync();
    }
}
