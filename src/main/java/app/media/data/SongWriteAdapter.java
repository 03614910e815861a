package app.media.data;

import com.oblator.mp3musicplayer.bean.Lyrics;
import com.oblator.mp3musicplayer.bean.Song;
import converters.LyricsConverter;

/**
 * Write adapter for Song rows. The statement from createQuery and the bindings in bindSong must
 * agree on placeholder count and order for the same mode.
 */
public final class SongWriteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    // 0 deletes by songDbId, anything else updates the whole row
    public final int mode;
    public final SongDao songDao;

    public SongWriteAdapter(SongDao method, androidx.room.RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
        this.songDao = method;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                // This has one placeholder, filled with songDbId in bindSong.
                return "DELETE FROM `Song` WHERE `songDbId` = ?";
            default:
                // There are 28 placeholders: 27 SET columns, then songDbId for WHERE. UPDATE OR
                // ABORT stops this statement on a constraint failure.
                return "UPDATE OR ABORT `Song` SET `songId` = ?,`displayName` = ?,`trackNumber` = ?,`year` = ?,`duration` = ?,`path` = ?,`dateModified` = ?,`albumId` = ?,`albumName` = ?,`artistId` = ?,`artistName` = ?,`artistIcon` = ?,`genre` = ?,`genreId` = ?,`composer` = ?,`albumArtist` = ?,`size` = ?,`thumbnail` = ?,`lyrics` = ?,`folderName` = ?,`folderId` = ?,`folderPath` = ?,`isSelect` = ?,`isDelete` = ?,`playCount` = ?,`lastPlayTime` = ?,`songDbId` = ? WHERE `songDbId` = ?";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // Both branches call bindSong, which picks the bindings by mode again.
        switch (mode) {
            case 0:
                bindSong(statement, (Song) o);
                return;
            default:
                bindSong(statement, (Song) o);
                return;
        }
    }

    /**
     * Indexes are 1-based and follow the column order of the UPDATE text. A null string is bound
     * as SQL NULL.
     */
    public final void bindSong(androidx.sqlite.db.SupportSQLiteStatement statement, Song song) {
        switch (mode) {
            case 0:
                statement.bindLong(1, song.getSongDbId());
                return;
            default:
                statement.bindLong(1, song.getSongId());
                if (song.getDisplayName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, song.getDisplayName());
                }
                statement.bindLong(3, song.getTrackNumber());
                statement.bindLong(4, song.getYear());
                statement.bindLong(5, song.getDuration());
                if (song.getPath() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, song.getPath());
                }
                statement.bindLong(7, song.getDateModified());
                statement.bindLong(8, song.getAlbumId());
                if (song.getAlbumName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, song.getAlbumName());
                }
                statement.bindLong(10, song.getArtistId());
                if (song.getArtistName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, song.getArtistName());
                }
                if (song.getArtistIcon() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, song.getArtistIcon());
                }
                if (song.getGenre() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, song.getGenre());
                }
                statement.bindLong(14, song.getGenreId());
                if (song.getComposer() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, song.getComposer());
                }
                if (song.getAlbumArtist() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, song.getAlbumArtist());
                }
                statement.bindLong(17, song.getSize());
                if (song.getThumbnail() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, song.getThumbnail());
                }
                // Lyrics are stored as Gson JSON with no null check. Gson writes a null Lyrics as
                // the text "null", not as SQL NULL.
                LyricsConverter converters = (LyricsConverter) songDao.lyricsConverter;
                Lyrics musicLyric = song.getLyrics();
                String json = ((com.google.gson.Gson) converters.gson).toJson(musicLyric);
                statement.bindString(19, json);
                if (song.getFolderName() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, song.getFolderName());
                }
                statement.bindLong(21, song.getFolderId());
                if (song.getFolderPath() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, song.getFolderPath());
                }
                // The boolean is stored as 1 or 0.
                statement.bindLong(23, song.isSelect() ? 1L : 0L);
                // The song queries keep only rows where this value is 0.
                statement.bindLong(24, song.isDelete());
                statement.bindLong(25, song.getPlayCount());
                statement.bindLong(26, song.getLastPlayTime());
                // Index 27 sets songDbId to its own value and index 28 is the WHERE key, so the
                // row keeps its id.
                statement.bindLong(27, song.getSongDbId());
                statement.bindLong(28, song.getSongDbId());
                return;
        }
    }
}
