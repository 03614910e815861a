/*
 * Previews the image at imageUrl. The sheet starts a shimmer, and Glide loads the URL as a bitmap
 * into a BitmapTarget of kind 0. That target saves the file, sets imageUri, stops the shimmer and
 * shows the image. The confirm button goes to ClickDispatcher with code 17.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ui.binding.SearchImageBinding;
import app.ui2.ClickDispatcher;

public final class SearchImageDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_ID = 0;

    /**
     * Stays null until BitmapTarget has saved the bitmap; it is written there, not in this class.
     */
    public Uri imageUri;
    public final String imageUrl;
    public final kotlin.jvm.functions.Function1 onImageSelected;

    public SearchImageDialog() {
        this("", SingleArgAction.ON_URI);
    }

    public SearchImageDialog(String imageUrl, kotlin.jvm.functions.Function1 onImageSelected) {
        super(app.dialog.SelectImageInflater.INFLATER);
        
        this.imageUrl = imageUrl;
        this.onImageSelected = onImageSelected;
    }

    @Override
    public final void initView() {
        SearchImageBinding binding = (SearchImageBinding) getBinding();
        binding.shimmerLayout.startShimmer();
        
        RequestBuilder<Bitmap> request = Glide.with(this)
                .asBitmap()
                .load(this.imageUrl);
        // Kind 0 must be paired with this dialog as owner, because the target casts its owner to
        // SearchImageDialog for that kind.
        request.into(new BitmapTarget(0, this));
        
        binding = (SearchImageBinding) getBinding();
        binding.confirmButton.setOnClickListener(new ClickDispatcher(17, this));
    }
}
