/*
 * Coroutine block that reads the picture embedded in the media file at $path and decodes it into a
 * Bitmap, returning null when that fails.
 */
package app.media3;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import app.util.a1_2;

import kotlinx.coroutines.CoroutineScope;

public final class EmbeddedArtLoader extends pf.h_2 {
    public final String $path;

    public EmbeddedArtLoader(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$path = str;
    }

    /**
     * Builds a fresh instance that carries the same path and is bound to the given continuation.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new EmbeddedArtLoader(this.$path, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((EmbeddedArtLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * The retriever is released in finally whether decoding succeeds or throws. Any Exception is
     * printed and gives a null result, and decodeByteArray itself returns null for bytes it cannot
     * decode.
     */
    @Override
    public final Object h(Object obj) {
        d7.l_2.J(obj);
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(this.$path);
                byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
                a1_2.g(embeddedPicture);
                return BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
            } finally {
                mediaMetadataRetriever.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
