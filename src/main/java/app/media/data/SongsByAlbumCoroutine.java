package app.media.data;

import helpers.CoroutineHelpers;

public final class SongsByAlbumCoroutine extends pf.h_2 implements uf.p_2 {
    public final String $albumName;

    public SongsByAlbumCoroutine(String str, nf.f_2 continuation) {
        super(2, continuation);
        this.$albumName = str;
    }

    @Override
    public final nf.f_2 f(Object obj, nf.f_2 continuation) {
        return new SongsByAlbumCoroutine(this.$albumName, continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        return ((SongsByAlbumCoroutine) f((dg.y_2) coroutineScope, (nf.f_2) continuation)).h(jf.k_2.a);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        SongDao method = MediaDaos.songDao;
        // Rows marked deleted (isDelete not 0) are left out.
        androidx.room.h0_2 acquire = androidx.room.h0_2.d(1, "SELECT * FROM Song WHERE isDelete=0 AND albumName =?");
        String str = this.$albumName;
        // A null album is bound as SQL NULL. Since "= NULL" is never true, that finds no rows, not
        // songs without an album.
        if (str == null) {
            acquire.S(1);
        } else {
            acquire.l(1, str);
        }
        // Only Song is listed because it is the only table the query reads.
        return ((androidx.room.d0_2) method.database).getInvalidationTracker().b(new String[]{"Song"}, false, new SongQueryTask(method, acquire, 3));
    }
}
