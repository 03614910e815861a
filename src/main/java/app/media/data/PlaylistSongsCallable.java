/*
 * Runs a prepared Room query for PlaylistSongDao and maps its rows, with kind choosing how they
 * are mapped. call sends kinds 0 and 1 to loadPlaylistWithSongs, which reads one playlist and its
 * song list inside a transaction; kinds 2 to 4 to loadSongs, which turns every row into a Song;
 * and any other kind to one nullable Integer read from the first cell. The same query object
 * serves every path. call never releases it, so the callable can run again, and only finalize
 * releases it.
 */
package app.media.data;

import android.database.Cursor;

import com.oblator.mp3musicplayer.bean.Lyrics;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.bean.PlaylistWithSong;
import com.oblator.mp3musicplayer.bean.Song;

import androidx.collection.LongSparseArray;
import converters.LyricsConverter;
import util.ViewFinder;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PlaylistSongsCallable implements Callable {
    /**
     * Fixed at construction. A value outside 0 to 4 makes call return the first-cell Integer.
     * Inside loadSongs, anything but 2 and 3 falls to the default branch, and inside
     * loadPlaylistWithSongs anything but 0 does.
     */
    public final int kind;
    /**
     * Supplies the database the query runs on, the lyricsConverter used for each song row and the
     * fillRelations step for the playlist relation.
     */
    public final PlaylistSongDao dao;
    /**
     * Held for the whole life of this callable: each run reuses it as it stands, and finalize
     * releases it.
     */
    public final androidx.room.RoomSQLiteQuery query;

    public PlaylistSongsCallable(
            PlaylistSongDao dao,
            androidx.room.RoomSQLiteQuery query,
            int kind) {
        // Nothing here binds parameters or checks arguments, so the query arrives ready to
        // execute.
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Maps every row of the query to a Song and returns them in cursor order; an empty result
     * gives an empty list, never null. The three switch branches run the same steps, so a change
     * to the mapping has to be made in each of them.
     */
    public final ArrayList loadSongs() {
        int kind = this.kind;
        androidx.room.RoomSQLiteQuery query = this.query;
        PlaylistSongDao dao = this.dao;
        switch (kind) {
            case 2: {
                // Opens the cursor on the DAO's database; the finally block closes it even when a
                // row fails to map, but the query itself stays unreleased here.
                Cursor cursor = ViewFinder.query((androidx.room.RoomDatabase) dao.database, query, false);
                try {
                    // Each value stored by these lookups is later passed to the Cursor getters as
                    // the column position for the field it is named after.
                    int songIdIndex = com.bumptech.glide.c_2.m(cursor, "songId");
                    int displayNameIndex = com.bumptech.glide.c_2.m(cursor, "displayName");
                    int trackNumberIndex = com.bumptech.glide.c_2.m(cursor, "trackNumber");
                    int yearIndex = com.bumptech.glide.c_2.m(cursor, "year");
                    int durationIndex = com.bumptech.glide.c_2.m(cursor, "duration");
                    int pathIndex = com.bumptech.glide.c_2.m(cursor, "path");
                    int dateModifiedIndex = com.bumptech.glide.c_2.m(cursor, "dateModified");
                    int albumIdIndex = com.bumptech.glide.c_2.m(cursor, "albumId");
                    int albumNameIndex = com.bumptech.glide.c_2.m(cursor, "albumName");
                    int artistIdIndex = com.bumptech.glide.c_2.m(cursor, "artistId");
                    int artistNameIndex = com.bumptech.glide.c_2.m(cursor, "artistName");
                    int artistIconIndex = com.bumptech.glide.c_2.m(cursor, "artistIcon");
                    int genreIndex = com.bumptech.glide.c_2.m(cursor, "genre");
                    int genreIdIndex = com.bumptech.glide.c_2.m(cursor, "genreId");
                    int composerIndex = com.bumptech.glide.c_2.m(cursor, "composer");
                    int albumArtistIndex = com.bumptech.glide.c_2.m(cursor, "albumArtist");
                    int sizeIndex = com.bumptech.glide.c_2.m(cursor, "size");
                    int thumbnailIndex = com.bumptech.glide.c_2.m(cursor, "thumbnail");
                    int lyricsIndex = com.bumptech.glide.c_2.m(cursor, "lyrics");
                    int folderNameIndex = com.bumptech.glide.c_2.m(cursor, "folderName");
                    int folderIdIndex = com.bumptech.glide.c_2.m(cursor, "folderId");
                    int folderPathIndex = com.bumptech.glide.c_2.m(cursor, "folderPath");
                    int isSelectIndex = com.bumptech.glide.c_2.m(cursor, "isSelect");
                    int isDeleteIndex = com.bumptech.glide.c_2.m(cursor, "isDelete");
                    int playCountIndex = com.bumptech.glide.c_2.m(cursor, "playCount");
                    int lastPlayTimeIndex = com.bumptech.glide.c_2.m(cursor, "lastPlayTime");
                    int songDbIdIndex = com.bumptech.glide.c_2.m(cursor, "songDbId");
                    // Pre-sized to the row count. moveToNext starts from the position before the
                    // first row, so the loop visits each row once and stops after the last.
                    ArrayList res = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long songId = cursor.getLong(songIdIndex);
                        String displayName;
                        // Text columns are checked with isNull so that a SQL NULL reaches Song as
                        // Java null; numeric columns such as trackNumber or duration are read
                        // directly, so a NULL there is not told apart from a number.
                        if (cursor.isNull(displayNameIndex)) {
                            displayName = null;
                        } else {
                            displayName = cursor.getString(displayNameIndex);
                        }
                        int trackNumber = cursor.getInt(trackNumberIndex);
                        int year = cursor.getInt(yearIndex);
                        long duration = cursor.getLong(durationIndex);
                        String path;
                        if (cursor.isNull(pathIndex)) {
                            path = null;
                        } else {
                            path = cursor.getString(pathIndex);
                        }
                        long dateModified = cursor.getLong(dateModifiedIndex);
                        long albumId = cursor.getLong(albumIdIndex);
                        String albumName;
                        if (cursor.isNull(albumNameIndex)) {
                            albumName = null;
                        } else {
                            albumName = cursor.getString(albumNameIndex);
                        }
                        long artistId = cursor.getLong(artistIdIndex);
                        String artistName;
                        if (cursor.isNull(artistNameIndex)) {
                            artistName = null;
                        } else {
                            artistName = cursor.getString(artistNameIndex);
                        }
                        String artistIcon;
                        if (cursor.isNull(artistIconIndex)) {
                            artistIcon = null;
                        } else {
                            artistIcon = cursor.getString(artistIconIndex);
                        }
                        String genre;
                        if (cursor.isNull(genreIndex)) {
                            genre = null;
                        } else {
                            genre = cursor.getString(genreIndex);
                        }
                        long genreId = cursor.getLong(genreIdIndex);
                        String composer;
                        if (cursor.isNull(composerIndex)) {
                            composer = null;
                        } else {
                            composer = cursor.getString(composerIndex);
                        }
                        String albumArtist;
                        if (cursor.isNull(albumArtistIndex)) {
                            albumArtist = null;
                        } else {
                            albumArtist = cursor.getString(albumArtistIndex);
                        }
                        long size = cursor.getLong(sizeIndex);
                        String thumbnail;
                        if (cursor.isNull(thumbnailIndex)) {
                            thumbnail = null;
                        } else {
                            thumbnail = cursor.getString(thumbnailIndex);
                        }
                        String lyricsText;
                        if (cursor.isNull(lyricsIndex)) {
                            lyricsText = null;
                        } else {
                            lyricsText = cursor.getString(lyricsIndex);
                        }
                        // The converter runs once per row, including rows whose lyrics column is
                        // NULL, in which case it receives null.
                        Lyrics lyr = ((LyricsConverter) dao.lyricsConverter)
                                .toLyrics(lyricsText);
                        String folderName;
                        if (cursor.isNull(folderNameIndex)) {
                            folderName = null;
                        } else {
                            folderName = cursor.getString(folderNameIndex);
                        }
                        long folderId = cursor.getLong(folderIdIndex);
                        String folderPath;
                        if (cursor.isNull(folderPathIndex)) {
                            folderPath = null;
                        } else {
                            folderPath = cursor.getString(folderPathIndex);
                        }
                        // isSelect becomes a boolean, true for any non-zero value such as 1, while
                        // isDelete stays an int and is passed on as read.
                        boolean bol = cursor.getInt(isSelectIndex) !=
                                0;
                        int isDelete = cursor.getInt(isDeleteIndex);
                        int playCount = cursor.getInt(playCountIndex);
                        long lastPlayTime = cursor.getLong(lastPlayTimeIndex);
                        int songDbId = cursor.getInt(songDbIdIndex);
                        // The arguments are positional and many share a type (albumId, artistId,
                        // genreId and folderId are all long), so a reordering here still compiles
                        // but silently swaps fields; the order has to follow Song's constructor.
                        Song song = new Song(songId, displayName, trackNumber, year, duration, path, dateModified, albumId,
                                albumName,
                                artistId, artistName, artistIcon, genre, genreId, composer,
                                albumArtist, size, thumbnail, lyr, folderName, folderId,
                                folderPath, bol, isDelete, playCount, lastPlayTime,
                                songDbId);
                        // Rows are appended in cursor order, so the list keeps whatever ordering
                        // the query's SQL produces.
                        res.add(song);
                    }
                    return res;
                } finally {
                    // Runs on both a normal return and an exception, so the cursor never outlives
                    // this call.
                    cursor.close();
                }
            }
            // Kind 3 runs the same mapping as kind 2 in its own copy.
            case 3: {
                Cursor cursor = ViewFinder.query((androidx.room.RoomDatabase) dao.database, query, false);
                try {
                    int songIdIndex = com.bumptech.glide.c_2.m(cursor, "songId");
                    int displayNameIndex = com.bumptech.glide.c_2.m(cursor, "displayName");
                    int trackNumberIndex = com.bumptech.glide.c_2.m(cursor, "trackNumber");
                    int yearIndex = com.bumptech.glide.c_2.m(cursor, "year");
                    int durationIndex = com.bumptech.glide.c_2.m(cursor, "duration");
                    int pathIndex = com.bumptech.glide.c_2.m(cursor, "path");
                    int dateModifiedIndex = com.bumptech.glide.c_2.m(cursor, "dateModified");
                    int albumIdIndex = com.bumptech.glide.c_2.m(cursor, "albumId");
                    int albumNameIndex = com.bumptech.glide.c_2.m(cursor, "albumName");
                    int artistIdIndex = com.bumptech.glide.c_2.m(cursor, "artistId");
                    int artistNameIndex = com.bumptech.glide.c_2.m(cursor, "artistName");
                    int artistIconIndex = com.bumptech.glide.c_2.m(cursor, "artistIcon");
                    int genreIndex = com.bumptech.glide.c_2.m(cursor, "genre");
                    int genreIdIndex = com.bumptech.glide.c_2.m(cursor, "genreId");
                    int composerIndex = com.bumptech.glide.c_2.m(cursor, "composer");
                    int albumArtistIndex = com.bumptech.glide.c_2.m(cursor, "albumArtist");
                    int sizeIndex = com.bumptech.glide.c_2.m(cursor, "size");
                    int thumbnailIndex = com.bumptech.glide.c_2.m(cursor, "thumbnail");
                    int lyricsIndex = com.bumptech.glide.c_2.m(cursor, "lyrics");
                    int folderNameIndex = com.bumptech.glide.c_2.m(cursor, "folderName");
                    int folderIdIndex = com.bumptech.glide.c_2.m(cursor, "folderId");
                    int folderPathIndex = com.bumptech.glide.c_2.m(cursor, "folderPath");
                    int isSelectIndex = com.bumptech.glide.c_2.m(cursor, "isSelect");
                    int isDeleteIndex = com.bumptech.glide.c_2.m(cursor, "isDelete");
                    int playCountIndex = com.bumptech.glide.c_2.m(cursor, "playCount");
                    int lastPlayTimeIndex = com.bumptech.glide.c_2.m(cursor, "lastPlayTime");
                    int songDbIdIndex = com.bumptech.glide.c_2.m(cursor, "songDbId");
                    // The count here is the size of the result set, so the list starts with room
                    // for every row.
                    ArrayList res = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long songId = cursor.getLong(songIdIndex);
                        String displayName;
                        if (cursor.isNull(displayNameIndex)) {
                            displayName = null;
                        } else {
                            displayName = cursor.getString(displayNameIndex);
                        }
                        int trackNumber = cursor.getInt(trackNumberIndex);
                        int year = cursor.getInt(yearIndex);
                        long duration = cursor.getLong(durationIndex);
                        String path;
                        if (cursor.isNull(pathIndex)) {
                            path = null;
                        } else {
                            path = cursor.getString(pathIndex);
                        }
                        long dateModified = cursor.getLong(dateModifiedIndex);
                        long albumId = cursor.getLong(albumIdIndex);
                        String albumName;
                        if (cursor.isNull(albumNameIndex)) {
                            albumName = null;
                        } else {
                            albumName = cursor.getString(albumNameIndex);
                        }
                        long artistId = cursor.getLong(artistIdIndex);
                        String artistName;
                        if (cursor.isNull(artistNameIndex)) {
                            artistName = null;
                        } else {
                            artistName = cursor.getString(artistNameIndex);
                        }
                        String artistIcon;
                        if (cursor.isNull(artistIconIndex)) {
                            artistIcon = null;
                        } else {
                            artistIcon = cursor.getString(artistIconIndex);
                        }
                        String genre;
                        if (cursor.isNull(genreIndex)) {
                            genre = null;
                        } else {
                            genre = cursor.getString(genreIndex);
                        }
                        long genreId = cursor.getLong(genreIdIndex);
                        String composer;
                        if (cursor.isNull(composerIndex)) {
                            composer = null;
                        } else {
                            composer = cursor.getString(composerIndex);
                        }
                        String albumArtist;
                        if (cursor.isNull(albumArtistIndex)) {
                            albumArtist = null;
                        } else {
                            albumArtist = cursor.getString(albumArtistIndex);
                        }
                        long size = cursor.getLong(sizeIndex);
                        String thumbnail;
                        if (cursor.isNull(thumbnailIndex)) {
                            thumbnail = null;
                        } else {
                            thumbnail = cursor.getString(thumbnailIndex);
                        }
                        String lyricsText;
                        if (cursor.isNull(lyricsIndex)) {
                            lyricsText = null;
                        } else {
                            lyricsText = cursor.getString(lyricsIndex);
                        }
                        // As in the other branches, the converter sees null for a NULL lyrics
                        // cell.
                        Lyrics lyr = ((LyricsConverter) dao.lyricsConverter)
                                .toLyrics(lyricsText);
                        String folderName;
                        if (cursor.isNull(folderNameIndex)) {
                            folderName = null;
                        } else {
                            folderName = cursor.getString(folderNameIndex);
                        }
                        long folderId = cursor.getLong(folderIdIndex);
                        String folderPath;
                        if (cursor.isNull(folderPathIndex)) {
                            folderPath = null;
                        } else {
                            folderPath = cursor.getString(folderPathIndex);
                        }
                        boolean bol = cursor.getInt(isSelectIndex) !=
                                0;
                        int isDelete = cursor.getInt(isDeleteIndex);
                        int playCount = cursor.getInt(playCountIndex);
                        long lastPlayTime = cursor.getLong(lastPlayTimeIndex);
                        int songDbId = cursor.getInt(songDbIdIndex);
                        // The argument order matches the kind 2 branch; keep the two in step when
                        // Song's constructor changes.
                        Song song = new Song(songId, displayName, trackNumber, year, duration, path, dateModified, albumId,
                                albumName,
                                artistId, artistName, artistIcon, genre, genreId, composer,
                                albumArtist, size, thumbnail, lyr, folderName, folderId,
                                folderPath, bol, isDelete, playCount, lastPlayTime,
                                songDbId);
                        res.add(song);
                    }
                    // The returned list is empty, not null, when the query produced no rows.
                    return res;
                } finally {
                    cursor.close();
                }
            }
            // Covers kind 4 coming from call and any other kind passed to loadSongs directly.
            default: {
                Cursor cursor = ViewFinder.query((androidx.room.RoomDatabase) dao.database, query, false);
                try {
                    int songIdIndex = com.bumptech.glide.c_2.m(cursor, "songId");
                    int displayNameIndex = com.bumptech.glide.c_2.m(cursor, "displayName");
                    int trackNumberIndex = com.bumptech.glide.c_2.m(cursor, "trackNumber");
                    int yearIndex = com.bumptech.glide.c_2.m(cursor, "year");
                    int durationIndex = com.bumptech.glide.c_2.m(cursor, "duration");
                    int pathIndex = com.bumptech.glide.c_2.m(cursor, "path");
                    int dateModifiedIndex = com.bumptech.glide.c_2.m(cursor, "dateModified");
                    int albumIdIndex = com.bumptech.glide.c_2.m(cursor, "albumId");
                    int albumNameIndex = com.bumptech.glide.c_2.m(cursor, "albumName");
                    int artistIdIndex = com.bumptech.glide.c_2.m(cursor, "artistId");
                    int artistNameIndex = com.bumptech.glide.c_2.m(cursor, "artistName");
                    int artistIconIndex = com.bumptech.glide.c_2.m(cursor, "artistIcon");
                    int genreIndex = com.bumptech.glide.c_2.m(cursor, "genre");
                    int genreIdIndex = com.bumptech.glide.c_2.m(cursor, "genreId");
                    int composerIndex = com.bumptech.glide.c_2.m(cursor, "composer");
                    int albumArtistIndex = com.bumptech.glide.c_2.m(cursor, "albumArtist");
                    int sizeIndex = com.bumptech.glide.c_2.m(cursor, "size");
                    int thumbnailIndex = com.bumptech.glide.c_2.m(cursor, "thumbnail");
                    int lyricsIndex = com.bumptech.glide.c_2.m(cursor, "lyrics");
                    int folderNameIndex = com.bumptech.glide.c_2.m(cursor, "folderName");
                    int folderIdIndex = com.bumptech.glide.c_2.m(cursor, "folderId");
                    int folderPathIndex = com.bumptech.glide.c_2.m(cursor, "folderPath");
                    int isSelectIndex = com.bumptech.glide.c_2.m(cursor, "isSelect");
                    int isDeleteIndex = com.bumptech.glide.c_2.m(cursor, "isDelete");
                    int playCountIndex = com.bumptech.glide.c_2.m(cursor, "playCount");
                    int lastPlayTimeIndex = com.bumptech.glide.c_2.m(cursor, "lastPlayTime");
                    int songDbIdIndex = com.bumptech.glide.c_2.m(cursor, "songDbId");
                    // Sized from getCount, so an empty result allocates an empty list that is
                    // still returned.
                    ArrayList res = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long songId = cursor.getLong(songIdIndex);
                        String displayName;
                        if (cursor.isNull(displayNameIndex)) {
                            displayName = null;
                        } else {
                            displayName = cursor.getString(displayNameIndex);
                        }
                        int trackNumber = cursor.getInt(trackNumberIndex);
                        int year = cursor.getInt(yearIndex);
                        long duration = cursor.getLong(durationIndex);
                        String path;
                        if (cursor.isNull(pathIndex)) {
                            path = null;
                        } else {
                            path = cursor.getString(pathIndex);
                        }
                        long dateModified = cursor.getLong(dateModifiedIndex);
                        long albumId = cursor.getLong(albumIdIndex);
                        String albumName;
                        if (cursor.isNull(albumNameIndex)) {
                            albumName = null;
                        } else {
                            albumName = cursor.getString(albumNameIndex);
                        }
                        long artistId = cursor.getLong(artistIdIndex);
                        String artistName;
                        if (cursor.isNull(artistNameIndex)) {
                            artistName = null;
                        } else {
                            artistName = cursor.getString(artistNameIndex);
                        }
                        String artistIcon;
                        if (cursor.isNull(artistIconIndex)) {
                            artistIcon = null;
                        } else {
                            artistIcon = cursor.getString(artistIconIndex);
                        }
                        String genre;
                        if (cursor.isNull(genreIndex)) {
                            genre = null;
                        } else {
                            genre = cursor.getString(genreIndex);
                        }
                        long genreId = cursor.getLong(genreIdIndex);
                        String composer;
                        if (cursor.isNull(composerIndex)) {
                            composer = null;
                        } else {
                            composer = cursor.getString(composerIndex);
                        }
                        String albumArtist;
                        if (cursor.isNull(albumArtistIndex)) {
                            albumArtist = null;
                        } else {
                            albumArtist = cursor.getString(albumArtistIndex);
                        }
                        long size = cursor.getLong(sizeIndex);
                        String thumbnail;
                        if (cursor.isNull(thumbnailIndex)) {
                            thumbnail = null;
                        } else {
                            thumbnail = cursor.getString(thumbnailIndex);
                        }
                        String lyricsText;
                        if (cursor.isNull(lyricsIndex)) {
                            lyricsText = null;
                        } else {
                            lyricsText = cursor.getString(lyricsIndex);
                        }
                        // The per-row conversion matches the other two branches.
                        Lyrics lyr = ((LyricsConverter) dao.lyricsConverter)
                                .toLyrics(lyricsText);
                        String folderName;
                        if (cursor.isNull(folderNameIndex)) {
                            folderName = null;
                        } else {
                            folderName = cursor.getString(folderNameIndex);
                        }
                        long folderId = cursor.getLong(folderIdIndex);
                        String folderPath;
                        if (cursor.isNull(folderPathIndex)) {
                            folderPath = null;
                        } else {
                            folderPath = cursor.getString(folderPathIndex);
                        }
                        boolean bol = cursor.getInt(isSelectIndex) !=
                                0;
                        int isDelete = cursor.getInt(isDeleteIndex);
                        int playCount = cursor.getInt(playCountIndex);
                        long lastPlayTime = cursor.getLong(lastPlayTimeIndex);
                        int songDbId = cursor.getInt(songDbIdIndex);
                        // Positional arguments again; a swapped long or String compiles without
                        // complaint.
                        Song song = new Song(songId, displayName, trackNumber, year, duration, path, dateModified, albumId,
                                albumName,
                                artistId, artistName, artistIcon, genre, genreId, composer,
                                albumArtist, size, thumbnail, lyr, folderName, folderId,
                                folderPath, bol, isDelete, playCount, lastPlayTime,
                                songDbId);
                        res.add(song);
                    }
                    return res;
                } finally {
                    // The cursor is closed here, but the query is left for finalize to release.
                    cursor.close();
                }
            }
        }
    }

    /**
     * Reads the playlist from the first row together with its song list, or returns null when the
     * query yields no rows. Kind 0 and every other kind run identical steps, each in its own
     * branch.
     */
    public final PlaylistWithSong loadPlaylistWithSongs() {
        int kind = this.kind;
        androidx.room.RoomSQLiteQuery query = this.query;
        PlaylistSongDao dao = this.dao;
        switch (kind) {
            case 0:
                ((androidx.room.RoomDatabase) dao.database).beginTransaction();
                try {
                    // Unlike loadSongs, this query is run with true as the last argument.
                    Cursor cursor = ViewFinder.query((androidx.room.RoomDatabase) dao.database, query, true);
                    try {
                        int nameIndex = com.bumptech.glide.c_2.m(cursor, "name");
                        int typeIndex = com.bumptech.glide.c_2.m(cursor, "type");
                        int sortTypeIndex = com.bumptech.glide.c_2.m(cursor, "sortType");
                        int countIndex = com.bumptech.glide.c_2.m(cursor, "count");
                        int isSelectIndex = com.bumptech.glide.c_2.m(cursor, "isSelect");
                        int isAlreadyHaveIndex = com.bumptech.glide.c_2.m(cursor, "isAlreadyHave");
                        int playlistIdIndex = com.bumptech.glide.c_2.m(cursor, "playlistId");
                        // One song list per playlist id, filled in by the relation loader
                        LongSparseArray res = new LongSparseArray();
                        while (cursor.moveToNext()) {
                            // Only the first occurrence of each playlistId adds a list. For rows
                            // with ids 5, 5 and 7 the map ends with two keys, 5 and 7, each
                            // holding its own empty list.
                            if (((ArrayList) res.get(cursor.getLong(playlistIdIndex), null)) == null) {
                                res.put(cursor.getLong(playlistIdIndex), new ArrayList());
                            }
                        }
                        // Puts the cursor back before the first row after the key scan, the
                        // position it had when opened.
                        cursor.moveToPosition(-1);
                        // Called only once every playlistId from the cursor is a key in res; the
                        // lists read back below come from this same map.
                        dao.fillRelations(res);
                        PlaylistWithSong pls = null;
                        // Only the first row becomes the result; any other rows only added keys to
                        // res.
                        if (cursor.moveToFirst()) {
                            Playlist playlist = new Playlist(cursor.isNull(nameIndex) ?
                                    null : cursor.getString(nameIndex),
                                    cursor.getInt(
                                            typeIndex),
                                    cursor.getInt(
                                            sortTypeIndex),
                                    cursor.getInt(
                                            countIndex),
                                    cursor.getInt(
                                                    isSelectIndex) !=
                                            0,
                                    cursor.getInt(
                                                    isAlreadyHaveIndex) !=
                                            0,
                                    cursor.getInt(
                                            playlistIdIndex));
                            // The key comes from the first row's playlistId, the same value used
                            // when res was filled.
                            ArrayList song = (ArrayList) res
                                    .get(cursor.getLong(playlistIdIndex), null);
                            // Falls back to an empty list when res holds nothing for the id, so
                            // PlaylistWithSong never receives a null song list.
                            if (song == null) {
                                song = new ArrayList();
                            }
                            pls = new PlaylistWithSong(playlist,
                                    song);
                        }
                        ((androidx.room.RoomDatabase) dao.database).setTransactionSuccessful();
                        // Returning inside the try still runs both finally blocks: first the
                        // cursor closes, then the transaction ends, marked successful.
                        return pls;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    ((androidx.room.RoomDatabase) dao.database).endTransaction();
                }
            // Same steps as kind 0; reached for kind 1 from call and for any other kind passed
            // directly.
            default:
                ((androidx.room.RoomDatabase) dao.database).beginTransaction();
                try {
                    // The cursor is opened only after beginTransaction, so the read happens inside
                    // the transaction.
                    Cursor cursor = ViewFinder.query((androidx.room.RoomDatabase) dao.database, query, true);
                    try {
                        int nameIndex = com.bumptech.glide.c_2.m(cursor, "name");
                        int typeIndex = com.bumptech.glide.c_2.m(cursor, "type");
                        int sortTypeIndex = com.bumptech.glide.c_2.m(cursor, "sortType");
                        int countIndex = com.bumptech.glide.c_2.m(cursor, "count");
                        int isSelectIndex = com.bumptech.glide.c_2.m(cursor, "isSelect");
                        int isAlreadyHaveIndex = com.bumptech.glide.c_2.m(cursor, "isAlreadyHave");
                        int playlistIdIndex = com.bumptech.glide.c_2.m(cursor, "playlistId");
                        // One song list per playlist id, filled in by the relation loader
                        LongSparseArray res = new LongSparseArray();
                        // Scans every row once, adding a list only for each playlistId not seen
                        // before.
                        while (cursor.moveToNext()) {
                            if (((ArrayList) res.get(cursor.getLong(playlistIdIndex), null)) == null) {
                                res.put(cursor.getLong(playlistIdIndex), new ArrayList());
                            }
                        }
                        // Rewinds to before the first row once the scan has consumed the cursor.
                        cursor.moveToPosition(-1);
                        // Receives the map only after all keys are present.
                        dao.fillRelations(res);
                        PlaylistWithSong pls = null;
                        // With no rows this is false, pls stays null and null is returned after
                        // the transaction is marked successful.
                        if (cursor.moveToFirst()) {
                            Playlist playlist = new Playlist(cursor.isNull(nameIndex) ?
                                    null : cursor.getString(nameIndex),
                                    cursor.getInt(
                                            typeIndex),
                                    cursor.getInt(
                                            sortTypeIndex),
                                    cursor.getInt(
                                            countIndex),
                                    cursor.getInt(
                                                    isSelectIndex) !=
                                            0,
                                    cursor.getInt(
                                                    isAlreadyHaveIndex) !=
                                            0,
                                    cursor.getInt(
                                            playlistIdIndex));
                            ArrayList song = (ArrayList) res
                                    .get(cursor.getLong(playlistIdIndex), null);
                            // Keeps the song list non-null even when res holds no entry for the
                            // id.
                            if (song == null) {
                                song = new ArrayList();
                            }
                            pls = new PlaylistWithSong(playlist,
                                    song);
                        }
                        ((androidx.room.RoomDatabase) dao.database).setTransactionSuccessful();
                        // If anything above throws first, setTransactionSuccessful is skipped, so
                        // endTransaction ends the transaction without marking it successful.
                        return pls;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    ((androidx.room.RoomDatabase) dao.database).endTransaction();
                }
        }
    }

    /**
     * Dispatches on kind. The dao and query locals are used only by the default branch; the other
     * branches reach the fields through their own methods.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        PlaylistSongDao dao = this.dao;
        androidx.room.RoomSQLiteQuery query = this.query;
        switch (kind) {
            // Kinds 0 and 1 both build a PlaylistWithSong, which may be null.
            case 0:
                return loadPlaylistWithSongs();
            case 1:
                return loadPlaylistWithSongs();
            // Kinds 2, 3 and 4 all return an ArrayList of Song.
            case 2:
                return loadSongs();
            case 3:
                return loadSongs();
            case 4:
                return loadSongs();
            // Reached by every kind outside 0 to 4.
            default:
                // Single integer from the first column of the first row
                Cursor cursor = ViewFinder.query((androidx.room.RoomDatabase) dao.database, query, false);
                try {
                    if (cursor.moveToFirst()) {
                        // The NULL check before getInt keeps a NULL cell apart from 0: a first
                        // cell of 3 returns Integer 3, NULL returns null, and an empty cursor also
                        // returns null.
                        if (!cursor.isNull(0)) {
                            return Integer.valueOf(cursor.getInt(0));
                        }
                    }
                } finally {
                    // Closes the cursor before either return path completes.
                    cursor.close();
                }
                // Reached when the cursor has no rows or its first cell is NULL.
                return null;
        }
    }

    /**
     * Called by the garbage collector, not by call, so the pooled query is released only once this
     * callable is no longer reachable.
     */
    @Override
    public final void finalize() {
        int kind = this.kind;
        androidx.room.RoomSQLiteQuery query = this.query;
        // Every kind, including those outside 0 to 4, releases the same query exactly as the
        // others do.
        switch (kind) {
            case 0:
                query.release();
                break;
            case 1:
                query.release();
                break;
            case 2:
                query.release();
                break;
            case 3:
                query.release();
                break;
            case 4:
                query.release();
                break;
            default:
                // Kinds outside 0 to 4 release the query the same way as the listed ones.
                query.release();
                break;
        }
    }
}
