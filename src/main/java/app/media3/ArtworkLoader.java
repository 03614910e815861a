/*
 * Loads album, artist and song artwork into image views through Glide, tints a companion gradient
 * from the artwork's colours, saves bitmaps as JPEG, and sorts song lists by a numeric sort id. A
 * load with a non-empty stored image path goes straight to Glide with an AlbumArtTarget listener,
 * which calls applyPaletteGradient on success. Album and song loads without a path hand the same
 * arguments to a coroutine in the activity's lifecycle scope instead. The palette step shrinks the
 * bitmap and quantizes its pixels into swatches. It then matches six colour targets in turn and
 * uses the colour picked for the last one as the start of the gradient.
 */
package app.media3;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ImageView;

import app.util.a1_2;

import com.facebook.appevents.o_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Album;
import com.oblator.mp3musicplayer.bean.Artist;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.selectimage.SelectImageActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.FlowLiveDataConversions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

public final class ArtworkLoader {
    public static final ArtworkLoader instance = new ArtworkLoader();

    /**
     * The bitmap goes into imageView while the gradient is set on imageView2. An empty icon path
     * skips Glide and starts AlbumArtLoader in the lifecycle scope, so that work is cancelled when
     * the activity is destroyed.
     */
    public static void loadAlbumArt(AppCompatActivity context, Album album, ImageView imageView, int placeholderResId, GradientDrawable gradientDrawable, ImageView imageView2) {
        a1_2.j(context, "context");
        a1_2.j(album, "album");
        if (album.getAlbumIcon().length() > 0) {
            // AT_LEAST downsampling decodes the image no smaller than the view needs rather than
            // at full file size.
            RequestBuilder requestBuilderF = (RequestBuilder) Glide.with(context).asBitmap().load(album.getAlbumIcon()).placeholder(placeholderResId);
            ((RequestBuilder) requestBuilderF.set(DownsampleStrategy.OPTION, DownsampleStrategy.AT_LEAST)).listener(new AlbumArtTarget(gradientDrawable, imageView2, 0)).into(imageView);
            return;
        }
        helpers.CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(context), null, new AlbumArtLoader(context, album, placeholderResId, imageView, gradientDrawable, imageView2, null), 3);
    }

    /**
     * The listener gets neither a gradient nor a view, so the palette step is skipped. Unlike
     * album and song loads, there is no coroutine path here for an empty icon.
     */
    public static void loadArtistImage(AppCompatActivity context, Artist artist, ShapeableImageView imageView) {
        a1_2.j(context, "context");
        a1_2.j(artist, "artist");
        RequestBuilder requestBuilderL = (RequestBuilder) Glide.with(context).asBitmap().load(artist.getArtistIcon()).placeholder(R.drawable.ic_default_artist);
        ((RequestBuilder) requestBuilderL.set(DownsampleStrategy.OPTION, DownsampleStrategy.AT_LEAST)).listener(new AlbumArtTarget(null, null, 2)).into(imageView);
    }

    /**
     * Song load with no gradient, so only the artwork or the placeholder is shown.
     */
    public static void loadSongCover(AppCompatActivity context, Song song, int placeholderResId, ShapeableImageView imageView) {
        loadSongThumbnail(context, song, placeholderResId, imageView, null, null);
    }

    /**
     * Same split as loadAlbumArt: a non-empty thumbnail path goes to Glide with listener mode 3,
     * otherwise SongArtLoader runs in the lifecycle scope.
     */
    public static void loadSongThumbnail(AppCompatActivity context, Song song, int placeholderResId, ImageView imageView, GradientDrawable gradientDrawable, ImageView imageView2) {
        a1_2.j(context, "context");
        a1_2.j(song, "song");
        if (song.getThumbnail().length() > 0) {
            RequestBuilder glideRequestV = Glide.with(context).asBitmap().load(song.getThumbnail());
            ((RequestBuilder) ((RequestBuilder) glideRequestV.set(DownsampleStrategy.OPTION, DownsampleStrategy.AT_LEAST)).placeholder(placeholderResId)).listener(new AlbumArtTarget(gradientDrawable, imageView2, 3)).into(imageView);
            return;
        }
        helpers.CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(context), null, new SongArtLoader(context, song, placeholderResId, imageView, gradientDrawable, imageView2, null), 3);
    }

    /**
     * Writes the bitmap as JPEG at quality 80 under imageName in the app's external pictures
     * directory, deleting any file of that name first. True means compress and flush finished;
     * false means an Exception was caught and printed.
     */
    public static boolean saveBitmap(SelectImageActivity context, Bitmap bitmap, String imageName) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageName);
        if (file.exists()) {
            file.delete();
        }
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                fileOutputStream.flush();
            } catch (Throwable t) {
                // closes the stream, keeping the original failure as the primary one
                o_2.c(fileOutputStream, t);
                // Rethrowing lets an Exception reach the outer catch and return false. An Error is
                // not caught there and passes to the caller.
                throw t;
            }
            o_2.c(fileOutputStream, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Runs synchronously on the caller's thread and rejects a recycled bitmap with
     * IllegalArgumentException before reading any pixels.
     */
    public static void applyPaletteGradient(Bitmap bitmap, GradientDrawable gradientDrawable, ImageView imageView) {
        Bitmap scaledBitmap = bitmap;
        a1_2.j(gradientDrawable, "gradientDrawable");
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        if (bitmap.isRecycled()) {
            throw new IllegalArgumentException("Bitmap is not valid");
        }
        arrayList2.add(v3.e_2.a);
        // The order of these targets matters, because each target may only take a swatch colour
        // that no earlier target has claimed.
        arrayList.add(v3.f_2.d);
        arrayList.add(v3.f_2.e);
        arrayList.add(v3.f_2.f);
        arrayList.add(v3.f_2.g);
        arrayList.add(v3.f_2.h);
        arrayList.add(v3.f_2.i);
        int width = bitmap.getWidth();
        int area = bitmap.getHeight() * width;
        // downscale large bitmaps to about 12544 pixels before quantizing
        double dSqrt = area > 12544 ? Math.sqrt((double) 12544 / area) : -1.0d;
        // Example: a 224×224 bitmap has area 50176 and factor sqrt(12544 / 50176) = 0.5, so it is
        // scaled to 112×112. An area of 12544 or less yields -1, and the bitmap is used as it is.
        if (!(dSqrt <= 0.0d)) {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * dSqrt), (int) Math.ceil(bitmap.getHeight() * dSqrt), false);
        }
        int width3 = scaledBitmap.getWidth();
        int height3 = scaledBitmap.getHeight();
        int[] iArr = new int[width3 * height3];
        scaledBitmap.getPixels(iArr, 0, width3, 0, 0, width3, height3);
        v3.c_2[] filters = arrayList2.isEmpty() ? null : (v3.c_2[]) arrayList2.toArray(new v3.c_2[arrayList2.size()]);
        v3.b_2 quantizer = new v3.b_2(iArr, 16, filters);
        // Only a separate scaled copy is recycled; the caller's bitmap stays usable. The quantizer
        // has already been built from the pixel array, so it no longer needs the copy.
        if (scaledBitmap != bitmap) {
            scaledBitmap.recycle();
        }
        ArrayList swatches = quantizer.c;
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        androidx.collection.SimpleArrayMap arrayMap = new androidx.collection.ArrayMap();
        int size = swatches.size();
        int i = Integer.MIN_VALUE;
        v3.d_2 dominantSwatch = null;
        // The dominant swatch is the one with the largest e, and ties keep the first. With no
        // swatches it stays null, and scoring then divides by 1.
        for (int i2 = 0; i2 < size; i2++) {
            v3.d_2 swatch = (v3.d_2) swatches.get(i2);
            int i3 = swatch.e;
            if (i3 > i) {
                dominantSwatch = swatch;
                i = i3;
            }
        }
        int size2 = arrayList.size();
        for (int i4 = 0; i4 < size2; i4++) {
            v3.f_2 paletteTarget = (v3.f_2) arrayList.get(i4);
            // Normalizes this target's positive weights in place so they sum to 1; for example,
            // {2, 1, 1} becomes {0.5, 0.25, 0.25}. Weights at or below zero are left as they are,
            // and if none are positive the division is skipped. The array lives in a static target
            // object, so the change persists across calls.
            float[] fArr = paletteTarget.c;
            float f = 0.0f;
            for (float f2 : fArr) {
                if (f2 > 0.0f) {
                    f += f2;
                }
            }
            if (f != 0.0f) {
                int length = fArr.length;
                for (int i5 = 0; i5 < length; i5++) {
                    float f3 = fArr[i5];
                    if (f3 > 0.0f) {
                        fArr[i5] = f3 / f;
                    }
                }
            }
            int size3 = swatches.size();
            float f4 = 0.0f;
            v3.d_2 swatch2 = null;
            for (int i6 = 0; i6 < size3; i6++) {
                v3.d_2 swatch3 = (v3.d_2) swatches.get(i6);
                float[] fArrHsl = swatch3.b();
                float f5 = fArrHsl[1];
                float[] fArr2 = paletteTarget.a;
                // A swatch qualifies only if its saturation lies within a[0]..a[2], its lightness
                // lies within b[0]..b[2], and its colour d is not yet claimed.
                if (f5 >= fArr2[0] && f5 <= fArr2[2]) {
                    float f6 = fArrHsl[2];
                    float[] fArr3 = paletteTarget.b;
                    if (f6 >= fArr3[0] && f6 <= fArr3[2] && !sparseBooleanArray.get(swatch3.d)) {
                        float[] fArrHsl2 = swatch3.b();
                        int i7 = dominantSwatch != null ? dominantSwatch.e : 1;
                        float[] fArr4 = paletteTarget.c;
                        float f7 = fArr4[0];
                        // The score adds weighted closeness to the target saturation a[1],
                        // weighted closeness to the target lightness b[1], and the swatch's e
                        // relative to the dominant swatch. Example: weights {0.5, 0.25, 0.25},
                        // target 0.8/0.3, swatch 0.6/0.3 with e 50 against 200 gives 0.4 + 0.25 +
                        // 0.0625 = 0.7125.
                        float saturationScore = f7 > 0.0f ? (1.0f - Math.abs(fArrHsl2[1] - fArr2[1])) * f7 : 0.0f;
                        float f8 = fArr4[1];
                        float lightnessScore = f8 > 0.0f ? (1.0f - Math.abs(fArrHsl2[2] - fArr3[1])) * f8 : 0.0f;
                        float f9 = fArr4[2];
                        float f10 = saturationScore + lightnessScore + (f9 > 0.0f ? f9 * ((float) swatch3.e / i7) : 0.0f);
                        // The first qualifying swatch is taken whatever its score; a later one
                        // replaces it only with a strictly higher score.
                        if (swatch2 == null || f10 > f4) {
                            f4 = f10;
                            swatch2 = swatch3;
                        }
                    }
                }
            }
            if (swatch2 != null) {
                // Claiming the winner's colour stops later targets from picking the same colour. A
                // target with no match maps to null.
                sparseBooleanArray.append(swatch2.d, true);
            }
            arrayMap.put(paletteTarget, swatch2);
        }
        sparseBooleanArray.clear();
        // Only the last target's pick is used: its colour starts the gradient, which fades to
        // transparent. The fixed value -16777216 stands in when no swatch matched.
        v3.d_2 darkMutedSwatch = (v3.d_2) arrayMap.getOrDefault(v3.f_2.i, null);
        gradientDrawable.setColors(new int[]{darkMutedSwatch != null ? darkMutedSwatch.d : -16777216, Color.TRANSPARENT});
        imageView.setImageDrawable(gradientDrawable);
    }

    /**
     * Any id outside 11 to 22 falls to the default branch. Ids 12, 14 and 16 sort ascending by two
     * keys and then reverse the result, so songs whose keys tie also come out in reverse of their
     * input order.
     */
    public static List sortSongs(int sortId, List songList) {
        a1_2.j(songList, "songList");
        switch (sortId) {
            case 11:
                return a6.c_2.q(20, (Iterable) songList);
            case 12:
                return kotlin.collections.CollectionsKt.reversed((Iterable) kotlin.collections.CollectionsKt.sortedWith((Iterable) songList, new app.media.MediaComparator(21)));
            case 13:
                // compareBy compares the first key and looks at the second only on a tie; null
                // keys sort before non-null ones.
                return kotlin.collections.CollectionsKt.sortedWith((Iterable) songList, kotlin.comparisons.ComparisonsKt.compareBy(SongKeySelector.ALBUM_NAME_KEY, SongKeySelector.TITLE_SEARCH_KEY));
            case 14:
                return kotlin.collections.CollectionsKt.reversed((Iterable) kotlin.collections.CollectionsKt.sortedWith((Iterable) songList, kotlin.comparisons.ComparisonsKt.compareBy(SongKeySelector.ALBUM_ORDER_KEY, SongKeySelector.SONG_TITLE_KEY)));
            case 15:
                return kotlin.collections.CollectionsKt.sortedWith((Iterable) songList, kotlin.comparisons.ComparisonsKt.compareBy(SongKeySelector.ARTIST_NAME_KEY, SongKeySelector.TITLE_ORDER_KEY));
            case 16:
                return kotlin.collections.CollectionsKt.reversed((Iterable) kotlin.collections.CollectionsKt.sortedWith((Iterable) songList, kotlin.comparisons.ComparisonsKt.compareBy(SongKeySelector.ARTIST_ORDER_KEY, SongKeySelector.TITLE_FILTER_KEY)));
            case 17:
                return a6.c_2.q(26, (Iterable) songList);
            case 18:
                return a6.c_2.q(23, (Iterable) songList);
            case 19:
                return a6.c_2.q(24, (Iterable) songList);
            case 20:
                return a6.c_2.q(27, (Iterable) songList);
            case 21:
                return a6.c_2.q(25, (Iterable) songList);
            case 22:
                return a6.c_2.q(28, (Iterable) songList);
            default:
                return a6.c_2.q(22, (Iterable) songList);
        }
    }
}
