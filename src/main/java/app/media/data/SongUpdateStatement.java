/*
 * A Room shared statement on the Song table whose SQL text is chosen by mode: 0 deletes one song
 * by songDbId, 1 replaces artistIcon and artistName, and any other value rewrites thumbnail,
 * albumName and artistName for one album.
 */
package app.media.data;

public final class SongUpdateStatement extends androidx.room.l0_2 {
    // selects which of the statements below is built
    public final int mode;

    public SongUpdateStatement(androidx.room.d0_2 database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        // Any mode other than 0 or 1, such as 2 or -1, falls through to the album update, so
        // callers binding arguments must follow that statement's four placeholders.
        switch (mode) {
            case 0:
                return "DELETE FROM Song WHERE songDbId=?";
            case 1:
                return "UPDATE Song SET artistIcon = ? ,artistName = ?  WHERE artistName = ?";
            default:
                return "UPDATE Song SET thumbnail = ?  ,albumName = ? ,artistName = ? WHERE albumName = ?";
        }
    }
}
