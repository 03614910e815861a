/*
 * Glide request listener that, after a bitmap loads, builds a colour gradient from it and shows
 * that gradient in a second image view. ArtworkLoader creates one for each load request. The view,
 * gradient and mode are fixed at construction and read again on each callback. Neither callback
 * consumes the event, so Glide still delivers the result to the request's own target.
 */
package app.media3;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.util.a1_2;

public final class AlbumArtTarget implements RequestListener<Bitmap> {
    /**
     * Receives the gradient drawable. It is a different view from the one Glide loads the bitmap
     * into.
     */
    public final ImageView imageView;
    public final int mode;
    /**
     * A null gradient makes the listener do nothing; loadArtistImage and loadSongCover pass it
     * this way.
     */
    public final GradientDrawable gradient;

    public AlbumArtTarget(GradientDrawable gradientDrawable, ImageView imageView, int mode) {
        this.mode = mode;
        this.gradient = gradientDrawable;
        this.imageView = imageView;
    }

    /**
     * Every mode, including values outside 0 to 3, takes the same steps, so the mode does not
     * change the result. The palette work runs synchronously on the calling thread.
     */
    public final void applyGradient(Bitmap bitmap) {
        int mode = this.mode;
        ImageView imageView = this.imageView;
        GradientDrawable gradient = this.gradient;
        switch (mode) {
            case 0:
                if (gradient != null) {
                    a1_2.g(imageView);
                    ArtworkLoader.applyPaletteGradient(bitmap, gradient, imageView);
                }
                return;
            case 1:
                if (gradient != null) {
                    a1_2.g(imageView);
                    ArtworkLoader.applyPaletteGradient(bitmap, gradient, imageView);
                }
                return;
            case 2:
                if (gradient != null) {
                    a1_2.g(imageView);
                    ArtworkLoader.applyPaletteGradient(bitmap, gradient, imageView);
                }
                return;
            case 3:
                if (gradient != null) {
                    a1_2.g(imageView);
                    ArtworkLoader.applyPaletteGradient(bitmap, gradient, imageView);
                }
                return;
            default:
                if (gradient != null) {
                    a1_2.g(imageView);
                    ArtworkLoader.applyPaletteGradient(bitmap, gradient, imageView);
                }
                return;
        }
    }

    /**
     * Returns false for any mode once the gradient step is done, so Glide goes on to set the
     * bitmap on its target; returning true would stop that.
     */
    @Override
    public final boolean onResourceReady(Bitmap obj, Object obj2, Target<Bitmap> target, DataSource dataSource, boolean z) {
        switch (this.mode) {
            case 0:
                applyGradient((Bitmap) obj);
                return false;
            case 1:
                applyGradient((Bitmap) obj);
                return false;
            case 2:
                applyGradient((Bitmap) obj);
                return false;
            case 3:
                applyGradient((Bitmap) obj);
                return false;
            default:
                applyGradient((Bitmap) obj);
                return false;
        }
    }

    // A failed load is left to Glide, which shows the placeholder.
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }
}
