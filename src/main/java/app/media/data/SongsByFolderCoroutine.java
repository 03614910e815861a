package app.media.data;

import helpers.CoroutineHelpers;

public final class SongsByFolderCoroutine extends pf.h_2 implements uf.p_2 {
    public final long $folderId;

    public SongsByFolderCoroutine(long j, nf.f_2 continuation) {
        super(2, continuation);
        this.$folderId = j;
    }

    @Override
    public final nf.f_2 f(Object obj, nf.f_2 continuation) {
        return new SongsByFolderCoroutine(this.$folderId, continuation);
    }

    @Override
    public final Object e(Object coroutineScope, Object continuation) {
        return ((SongsByFolderCoroutine) f((dg.y_2) coroutineScope, (nf.f_2) continuation)).h(jf.k_2.a);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineHelpers.throwOnFailure(obj);
        SongDao method = MediaDaos.songDao;
        // Deleted rows (isDelete not 0) are skipped.
        androidx.room.h0_2 acquire = androidx.room.h0_2.d(1, "SELECT * FROM Song WHERE isDelete=0 AND folderId =?");
        // The folder id is bound as a long, so there is no null case.
        acquire.C(1, this.$folderId);
        // Only Song is listed because it is the only table the query reads.
        return ((androidx.room.d0_2) method.database).getInvalidationTracker().b(new String[]{"Song"}, false, new SongQueryTask(method, acquire, 6));
    }
}
