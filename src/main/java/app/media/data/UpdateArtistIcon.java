/*
 * Coroutine body that runs the song DAO's shared artist-update statement with three bound strings
 * inside a Room transaction: the artist's icon, a given icon key, and the artist's name. The
 * statement is borrowed from updateArtistStatement and returned in a finally block. invoke2 runs a
 * copy made by create and returns Unit.
 */
package app.media.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import com.oblator.mp3musicplayer.bean.Artist;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import helpers.CoroutineHelpers;
import androidx.sqlite.db.SupportSQLiteStatement;

final public class UpdateArtistIcon extends SuspendLambda implements Function2 {
    public final Artist artist;
    /**
     * Bound as parameter 2; null is bound as SQL NULL.
     */
    public final String iconKey;

    public UpdateArtistIcon(Artist artist, String iconKey, Continuation completion) {
        super(2, completion);
        this.artist = artist;
        this.iconKey = iconKey;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        ((UpdateArtistIcon)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateArtistIcon(this.artist, this.iconKey, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        MediaDaos daos;
        daos = MediaDaos.instance;
        SongDao songDao = MediaDaos.songDao;
        Artist target = artist;
        // The text variable holds the artist icon for parameter 1 and is then reused for the icon
        // key, so the binding order below is icon, key, name.
        String text = target.getArtistIcon();
        String artistName = target.getName();
        ((RoomDatabase)songDao.database).assertNotSuspendingTransaction();
        // The acquired statement is shared by the DAO, and it has to be released after use, which
        // the finally block below does.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement)songDao.updateArtistStatement).acquire();
        if (text == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, text);
        }

        text = iconKey;
        if (text == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, text);
        }

        // The artist name fills the last parameter, position 3.
        if (artistName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, artistName);
        }

        ((RoomDatabase)songDao.database).beginTransaction();

        try {
            // If the update throws, setTransactionSuccessful is skipped, and the finally block
            // still ends the transaction and releases the statement.
            statement.executeUpdateDelete();
            ((RoomDatabase)songDao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase)songDao.database).endTransaction();
            ((SharedSQLiteStatement)songDao.updateArtistStatement).release(statement);
        }

        return Unit.INSTANCE;
    }
}
