/*
 * A Room write adapter for Song entities that either deletes a song or rewrites its whole row,
 * depending on mode. createQuery supplies the SQL for the chosen mode. bind casts each incoming
 * object to Song and hands it to bindSong, which fills the placeholders in the order the SQL lists
 * them. The SongDao reference is kept so the update can use its lyrics converter.
 */
package app.media.data;

import com.oblator.mp3musicplayer.bean.Lyrics;
import com.oblator.mp3musicplayer.bean.Song;
import converters.LyricsConverter;

public final class SongWriteAdapter extends androidx.room.i_2 {
    // 0 deletes by songDbId, anything else updates the whole row
    public final int mode;
    /**
     * Read only for its lyricsConverter, which turns the Lyrics object into JSON for the lyrics
     * column.
     */
    public final SongDao songDao;

    public SongWriteAdapter(SongDao method, androidx.room.d0_2 database, int mode) {
        super(database);
        this.mode = mode;
        this.songDao = method;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM `Song` WHERE `songDbId` = ?";
            default:
                // UPDATE OR ABORT stops this statement on a constraint conflict. The 28
                // placeholders are 27 SET columns plus the songDbId in WHERE, and bindSong's
                // indexes must keep this exact order.
                return "UPDATE OR ABORT `Song` SET `songId` = ?,`displayName` = ?,`trackNumber` = ?,`year` = ?,`duration` = ?,`path` = ?,`dateModified` = ?,`albumId` = ?,`albumName` = ?,`artistId` = ?,`artistName` = ?,`artistIcon` = ?,`genre` = ?,`genreId` = ?,`composer` = ?,`albumArtist` = ?,`size` = ?,`thumbnail` = ?,`lyrics` = ?,`folderName` = ?,`folderId` = ?,`folderPath` = ?,`isSelect` = ?,`isDelete` = ?,`playCount` = ?,`lastPlayTime` = ?,`songDbId` = ? WHERE `songDbId` = ?";
        }
    }

    @Override
    public final void bind(h4.j_2 statement, Object o) {
        // Both branches make the same call because bindSong itself switches on mode. Any object
        // that is not a Song fails the cast with ClassCastException.
        switch (mode) {
            case 0:
                bindSong(statement, (Song) o);
                return;
            default:
                bindSong(statement, (Song) o);
                return;
        }
    }

    public final void bindSong(h4.j_2 statement, Song song) {
        switch (mode) {
            case 0:
                // The delete SQL has a single placeholder, so only songDbId is bound.
                statement.C(1, song.getSongDbId());
                return;
            default:
                // Numeric fields are passed to C. Nullable text fields are passed to l when
                // present, or only their index is passed to S when the getter returns null. For
                // example, a song with no path calls S(6) instead of l(6, path).
                statement.C(1, song.getSongId());
                if (song.getDisplayName() == null) {
                    statement.S(2);
                } else {
                    statement.l(2, song.getDisplayName());
                }
                statement.C(3, song.getTrackNumber());
                statement.C(4, song.getYear());
                statement.C(5, song.getDuration());
                if (song.getPath() == null) {
                    statement.S(6);
                } else {
                    statement.l(6, song.getPath());
                }
                statement.C(7, song.getDateModified());
                statement.C(8, song.getAlbumId());
                if (song.getAlbumName() == null) {
                    statement.S(9);
                } else {
                    statement.l(9, song.getAlbumName());
                }
                statement.C(10, song.getArtistId());
                if (song.getArtistName() == null) {
                    statement.S(11);
                } else {
                    statement.l(11, song.getArtistName());
                }
                if (song.getArtistIcon() == null) {
                    statement.S(12);
                } else {
                    statement.l(12, song.getArtistIcon());
                }
                if (song.getGenre() == null) {
                    statement.S(13);
                } else {
                    statement.l(13, song.getGenre());
                }
                statement.C(14, song.getGenreId());
                if (song.getComposer() == null) {
                    statement.S(15);
                } else {
                    statement.l(15, song.getComposer());
                }
                if (song.getAlbumArtist() == null) {
                    statement.S(16);
                } else {
                    statement.l(16, song.getAlbumArtist());
                }
                statement.C(17, song.getSize());
                if (song.getThumbnail() == null) {
                    statement.S(18);
                } else {
                    statement.l(18, song.getThumbnail());
                }
                // The converter field and its gson field are cast on each bind, so the SongDao
                // must hold a LyricsConverter whose gson is a Gson instance.
                LyricsConverter converters = (LyricsConverter) songDao.lyricsConverter;
                Lyrics musicLyric = song.getLyrics();
                // Gson serializes a null Lyrics as the text null, so index 19 always gets a string
                // and never reaches S.
                String json = ((com.google.gson.Gson) converters.gson).toJson(musicLyric);
                statement.l(19, json);
                if (song.getFolderName() == null) {
                    statement.S(20);
                } else {
                    statement.l(20, song.getFolderName());
                }
                statement.C(21, song.getFolderId());
                if (song.getFolderPath() == null) {
                    statement.S(22);
                } else {
                    statement.l(22, song.getFolderPath());
                }
                // The boolean becomes 1 or 0. isDelete is passed to C without conversion because
                // its getter already returns a number.
                statement.C(23, song.isSelect() ? 1L : 0L);
                statement.C(24, song.isDelete());
                statement.C(25, song.getPlayCount());
                statement.C(26, song.getLastPlayTime());
                // songDbId is bound twice: once at 27 to set the column and once at 28 for WHERE.
                // Passing the same value keeps the row's key unchanged. Adding a column shifts
                // both of these indexes.
                statement.C(27, song.getSongDbId());
                statement.C(28, song.getSongDbId());
                return;
        }
    }
}
