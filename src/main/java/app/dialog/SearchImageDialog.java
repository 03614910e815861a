package app.dialog;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ui.binding.SearchImageBinding;
import app.ui2.ClickDispatcher;

public final class SearchImageDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_ID = 0;

    public Uri imageUri;
    public final String imageUrl;
    public final uf.l_2 onImageSelected;

    public SearchImageDialog() {
        // Empty URL and SortConstants.DEFAULT_LISTENER let the framework recreate the fragment
        // without arguments.
        this("", SortConstants.DEFAULT_LISTENER);
    }

    public SearchImageDialog(String imageUrl, uf.l_2 onImageSelected) {
        super(app.dialog.SelectImageInflater.INFLATER);
        
        this.imageUrl = imageUrl;
        this.onImageSelected = onImageSelected;
    }

    @Override
    public final void n() {
        SearchImageBinding binding = (SearchImageBinding) this.binding;
        binding.shimmerLayout.b();
        
        RequestBuilder<Bitmap> request = Glide.with(this.requireActivity())
                .j()
                .load(this.imageUrl);
        // BitmapTarget kind 0 writes the result to a cache file and sets imageUri; until that
        // completes, imageUri stays null.
        request.w(new BitmapTarget(0, this), request);
        
        binding = (SearchImageBinding) this.binding;
        binding.confirmButton.setOnClickListener(new ClickDispatcher(17, this));
    }
}
