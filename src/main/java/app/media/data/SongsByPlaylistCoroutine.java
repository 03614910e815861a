package app.media.data;

import helpers.CoroutineHelpers;

public final class SongsByPlaylistCoroutine extends pf.h_2 implements uf.p_2 {
    public final int $playlistId;

    public SongsByPlaylistCoroutine(int i, nf.f_2 continuation) {
        super(2, continuation);
        this.$playlistId = i;
    }

    @Override
    public final nf.f_2 f(Object obj, nf.f_2 continuation) {
        return new SongsByPlaylistCoroutine(this.$playlistId, continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        return ((SongsByPlaylistCoroutine) f((dg.y_2) coroutineScope, (nf.f_2) continuation)).h(jf.k_2.a);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        PlaylistSongDao method = MediaDaos.playlistSongDao;
        // The subquery passes at most 20 song ids, so at most 20 songs come back. It has no ORDER
        // BY, so which 20 is not fixed.
        androidx.room.h0_2 acquire = androidx.room.h0_2.d(1, "SELECT * FROM Song WHERE songDbId IN (SELECT songDbId FROM song_playlist WHERE playlistId = ? LIMIT 20)");
        acquire.C(1, (long) this.$playlistId);
        // Both tables the query reads are listed here: Song and song_playlist.
        return ((androidx.room.d0_2) method.database).getInvalidationTracker().b(new String[]{"Song", "song_playlist"}, false, new PlaylistSongsCallable(method, acquire, 2));
    }
}
