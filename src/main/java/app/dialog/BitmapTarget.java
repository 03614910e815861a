/*
 * Takes a bitmap loaded by Glide and uses the kind given at construction to pick what happens to
 * it. Kind 0 saves it as a JPEG in the external cache, stores a FileProvider content URI in the
 * owning SearchImageDialog and shows a preview. Any other kind scales it to 600 pixels wide and
 * puts it into a RemoteViews image slot. The owner is cast to SearchImageDialog for kind 0 and to
 * RemoteViews otherwise, so callers must pair each kind with the matching owner type.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.R;

import app.ui.binding.SearchImageBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapTarget extends CustomTarget<Bitmap> {
    /**
     * 0 selects the dialog path, and any other value selects the RemoteViews path in handleBitmap.
     */
    public final int kind;
    /**
     * Kept as Object and cast in handleBitmap, so an owner of the wrong type for the kind throws
     * ClassCastException there.
     */
    public final Object owner;

    public BitmapTarget(int i, Object obj) {
        kind = i;
        owner = obj;
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        // Both branches do the same thing; the real split by kind happens inside handleBitmap.
        switch (kind){
            case 0 : {
                Bitmap bitmap = (Bitmap)obj;
                handleBitmap(bitmap);
                break;
            }
            default: {
                Bitmap bitmap = (Bitmap)obj;
                handleBitmap(bitmap);
                break;
            }
        }
    }

    /**
     * Nothing to release here, because the bitmap is handed on in onResourceReady and no reference
     * to it is kept.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {

    }

    public final void handleBitmap(Bitmap bitmap) {
        switch (kind) {
            case 0: {
                Context context = AppContext.instance;
                File cacheDir = context.getExternalCacheDir();
                // The name comes from the current time in milliseconds, so two saves in the same
                // millisecond share a name and the later write overwrites the earlier file.
                File file = new File(cacheDir, "image_" + System.currentTimeMillis() + ".jpg");
                OutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(file);
                    // Quality 100 keeps the most JPEG detail. A write failure is logged and no
                    // URI is built for the file.
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                        throw new IOException("compress failed");
                    }
                    outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Deletes the partly written file so a failed save leaves nothing behind, and
                    // the return skips the URI and preview steps.
                    file.delete();
                    return;
                } finally {
                    // If the FileOutputStream constructor threw, the stream is still null and
                    // there is nothing to close; otherwise it is closed on both success and
                    // failure.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                Context context2 = AppContext.instance;
                Context packageContext = AppContext.instance;
                // The authority is the package name plus ".fileprovider"; if no FileProvider with
                // that authority covers the cache path, getUriForFile throws
                // IllegalArgumentException.
                String uriString = FileProvider.getUriForFile(
                        context2,
                        packageContext.getPackageName() + ".fileprovider",
                        file
                ).toString();
                SearchImageDialog owner = (SearchImageDialog) this.owner;
                // Set before the isAdded check, so the URI is stored even when the dialog's view
                // is no longer shown.
                owner.imageUri = Uri.parse(uriString);
                Log.d("SelectSearchImageDialog", "mUri " + owner.imageUri);

                // The load can finish after the dialog has been dismissed; in that case the
                // shimmer and preview steps are skipped and only the URI is kept.
                if (owner.isAdded()) {
                    SearchImageBinding binding2 = (SearchImageBinding) owner.getBinding();
                    binding2.imageView.setBackgroundResource(0);

                    SearchImageBinding binding = (SearchImageBinding) owner.getBinding();
                    binding.shimmerLayout.stopShimmer();

                    binding = (SearchImageBinding) owner.getBinding();
                    ShimmerFrameLayout shimmerLayout = binding.shimmerLayout;
                    // hide the shimmer if it is still shown
                    if (shimmerLayout.isShimmerVisible()) {
                        shimmerLayout.hideShimmer();
                    }

                    // Loads the in-memory bitmap again rather than the saved file, with disk
                    // caching turned off for it and a center crop that fills the view.
                    RequestBuilder<Drawable> request = Glide.with(owner)
                            .as(Drawable.class)
                            .load(bitmap)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                            .apply(new RequestOptions().transform(new CenterCrop()));
                    // The preview fades in over 300 ms.
                    DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(300);
                    request.transition(transitionOptions)
                            .into(((SearchImageBinding) owner.getBinding()).imageView);
                }
                break;
            }
            default: {
                // The factor brings the width to 600 pixels. For example, a 1200x800 bitmap gets
                // 0.5 and becomes 600x400, and a 300-wide bitmap gets 2.0 and is enlarged; the
                // height uses the same factor, so the aspect ratio is kept.
                float scale = (float)600 / (float)bitmap.getWidth();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                // The matrix applies the scale over the whole source rectangle, and filter true
                // smooths the resampling.
                Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                ((RemoteViews)owner).setImageViewBitmap(R.id.wg_cover, scaledBitmap);
                break;
            }
        }
    }
}
