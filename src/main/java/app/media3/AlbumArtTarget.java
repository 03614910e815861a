package app.media3;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import app.util.a1_2;

/**
 * Glide listener that tints a gradient from the loaded bitmap. The loaders pass mode 0 for albums,
 * 2 for artists and 3 for songs. Every mode currently takes the same path.
 */
public final class AlbumArtTarget implements p6.e_2 {
    public final ImageView imageView;
    public final int mode;
    public final GradientDrawable gradient;

    public AlbumArtTarget(GradientDrawable gradientDrawable, ImageView imageView, int mode) {
        this.mode = mode;
        this.gradient = gradientDrawable;
        this.imageView = imageView;
    }

    /**
     * Does nothing when gradient is null, as for artist images. imageView must be non-null
     * whenever a gradient is given.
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
     * The loaded resource arrives as obj and is cast to Bitmap. A request producing any other type
     * would throw ClassCastException here.
     */
    public final void b(Object obj, Object obj2, q6.f_2 target, a6.a_2 dataSource, boolean z) {
        switch (this.mode) {
            case 0:
                applyGradient((Bitmap) obj);
                return;
            case 1:
                applyGradient((Bitmap) obj);
                return;
            case 2:
                applyGradient((Bitmap) obj);
                return;
            case 3:
                applyGradient((Bitmap) obj);
                return;
            default:
                applyGradient((Bitmap) obj);
                return;
        }
    }
}
