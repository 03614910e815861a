/*
 * Coroutine body that runs the song DAO's shared album-update statement once, with four bound
 * strings taken from an Album and two extra texts, inside a Room transaction. The statement comes
 * from updateAlbumStatement, whose SQL text is set up elsewhere, so the binding order here has to
 * match its parameters. invoke2 runs a copy made by create and returns Unit.
 */
package app.media.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import com.oblator.mp3musicplayer.bean.Album;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.Function2;
import helpers.CoroutineHelpers;
import androidx.sqlite.db.SupportSQLiteStatement;

final public class UpdateAlbumCover extends SuspendLambda implements Function2 {
    public final Album album;
    /**
     * Bound as parameter 2; a null value is written as SQL NULL.
     */
    public final String artistText;
    /**
     * Bound as parameter 3; a null value is written as SQL NULL.
     */
    public final String genreText;

    public UpdateAlbumCover(Album album, String artistText, String genreText, Continuation completion) {
        super(2, completion);
        this.album = album;
        this.artistText = artistText;
        this.genreText = genreText;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        ((UpdateAlbumCover)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateAlbumCover(this.album, this.artistText, this.genreText, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        MediaDaos daos;
        daos = MediaDaos.instance;
        SongDao songDao = MediaDaos.songDao;
        Album target = album;
        // Icon and name are read from the album before any database work, so a null album throws
        // NullPointerException before a statement is acquired.
        String albumIcon = target.getAlbumIcon();
        String albumName = target.getAlbumName();
        ((RoomDatabase)songDao.database).assertNotSuspendingTransaction();
        // The shared statement is borrowed from the DAO and has to be handed back with release,
        // which the finally block below does.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement)songDao.updateAlbumStatement).acquire();
        // Parameter 1 is the album icon; each of the four strings becomes bindNull when null,
        // because bindString does not accept null.
        if (albumIcon == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, albumIcon);
        }

        String text = artistText;
        if (text == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, text);
        }

        text = genreText;
        if (text == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, text);
        }

        // The album name is bound last, at position 4, after the two extra texts at positions 2
        // and 3.
        if (albumName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, albumName);
        }

        ((RoomDatabase)songDao.database).beginTransaction();

        try {
            // The affected-row count is not used; an exception skips setTransactionSuccessful, so
            // the update is not committed.
            statement.executeUpdateDelete();
            ((RoomDatabase)songDao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase)songDao.database).endTransaction();
            ((SharedSQLiteStatement)songDao.updateAlbumStatement).release(statement);
        }

        return Unit.INSTANCE;
    }
}
