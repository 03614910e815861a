/*
 * Loads one playlist with its songs as a PlaylistWithSong, or null when no Playlist row has the
 * id. Inside one Room transaction it reads the matching Playlist rows and collects their
 * playlistId values as keys of a LongSparseArray of empty lists. It then hands that map to
 * fillRelations on the playlist-song DAO, rewinds the cursor, and builds the result from the first
 * row plus the list stored under that row's id.
 */
package app.media.data;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.collection.LongSparseArray;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.bean.PlaylistWithSong;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import helpers.CoroutineHelpers;
import util.ViewFinder;

import java.util.ArrayList;

final public class PlaylistWithSongsQuery extends SuspendLambda implements Function2 {
    public final int playlistId;

    public PlaylistWithSongsQuery(int playlistId, Continuation completion) {
        super(2, completion);
        this.playlistId = playlistId;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        return ((PlaylistWithSongsQuery)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlaylistWithSongsQuery(this.playlistId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        PlaylistSongDao playlistSongDao = MediaDaos.playlistSongDao;
        playlistSongDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Playlist WHERE Playlist.playlistId = ?", 1);
        // The int id is widened to long for the query's single parameter.
        query.bindLong(1, this.playlistId);
        ((RoomDatabase)playlistSongDao.database).assertNotSuspendingTransaction();
        ((RoomDatabase)playlistSongDao.database).beginTransaction();

        try {
            Cursor cursor = ViewFinder.query((RoomDatabase)playlistSongDao.database, query, true);

            try {
                // Each value is then used as the column position for that Playlist field in the
                // cursor getters below.
                int nameIndex = com.bumptech.glide.c_2.m(cursor, "name");
                int typeIndex = com.bumptech.glide.c_2.m(cursor, "type");
                int sortTypeIndex = com.bumptech.glide.c_2.m(cursor, "sortType");
                int countIndex = com.bumptech.glide.c_2.m(cursor, "count");
                int isSelectIndex = com.bumptech.glide.c_2.m(cursor, "isSelect");
                int isAlreadyHaveIndex = com.bumptech.glide.c_2.m(cursor, "isAlreadyHave");
                int playlistIdIndex = com.bumptech.glide.c_2.m(cursor, "playlistId");
                // Keys are playlist ids as long; each value starts as an empty ArrayList, and
                // fillRelations receives it through this map.
                LongSparseArray songsByPlaylist = new LongSparseArray();

                // Reserve an empty song list for every playlist id before loading the relation.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(playlistIdIndex);
                    // The null check creates one list per id even if an id repeats; rows with ids
                    // 7 and 7 leave a single entry for 7.
                    if ((ArrayList) songsByPlaylist.get(id, null) == null) {
                        songsByPlaylist.put(id, new ArrayList());
                    }
                }

                // Rewinds the cursor to before the first row after the key-collecting pass, so the
                // rows can be read again.
                cursor.moveToPosition(-1);
                playlistSongDao.fillRelations(songsByPlaylist);
                PlaylistWithSong playlistWithSong = null;
                // Only the first row becomes the result; with no rows, playlistWithSong stays null
                // and null is returned.
                if (cursor.moveToFirst()) {
                    String name;
                    // A NULL name column gives a null name, because it is never read as a string.
                    if (cursor.isNull(nameIndex)) {
                        name = null;
                    } else {
                        name = cursor.getString(nameIndex);
                    }

                    // isSelect and isAlreadyHave are stored as integers; any non-zero value gives
                    // true, so 2 gives true and 0 gives false.
                    Playlist playlist = new Playlist(name, cursor.getInt(typeIndex), cursor.getInt(sortTypeIndex), cursor.getInt(countIndex), cursor.getInt(isSelectIndex) != 0, cursor.getInt(isAlreadyHaveIndex) != 0, cursor.getInt(playlistIdIndex));
                    ArrayList songs = (ArrayList) songsByPlaylist.get(cursor.getLong(playlistIdIndex), null);
                    // If the map has no list for this id, an empty list is used, so the
                    // PlaylistWithSong built here never holds a null song list.
                    if (songs == null) {
                        songs = new ArrayList();
                    }
                    playlistWithSong = new PlaylistWithSong(playlist, songs);
                }

                ((RoomDatabase)playlistSongDao.database).setTransactionSuccessful();
                // Returning inside the try still runs both finally blocks: the cursor is closed
                // and the query released first, then endTransaction commits, because
                // setTransactionSuccessful was reached.
                return playlistWithSong;
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            ((RoomDatabase)playlistSongDao.database).endTransaction();
        }
    }
}
