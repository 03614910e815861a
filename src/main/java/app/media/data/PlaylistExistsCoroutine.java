/*
 * Checks whether a row with the captured long id exists and returns a Boolean. h calls countById
 * on MediaDaos.videoDao and treats any count above zero as true. e creates a fresh instance and
 * returns its invokeSuspend result.
 */
package app.media.data;

import helpers.CoroutineHelpers;

public final class PlaylistExistsCoroutine extends pf.h_2 {
    public final long $playlistId;

    public PlaylistExistsCoroutine(long j, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$playlistId = j;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PlaylistExistsCoroutine(this.$playlistId, continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        return ((PlaylistExistsCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        MediaDaos localSongDao = MediaDaos.instance;
        // The comparison is boxed to a Boolean, so a count of 0 yields false and counts of 1 or
        // more yield true.
        return MediaDaos.videoDao.countById(this.$playlistId) > 0;
    }
}
