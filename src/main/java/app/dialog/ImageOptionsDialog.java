/*
 * A bottom sheet with a search button and a select button, wired to PreferenceDismissClickListener
 * with indexes 0 and 1, which that listener uses to tell them apart.
 */
package app.dialog;

import app.ui.binding.ImageOptionsBinding;

public final class ImageOptionsDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_ID = 0;

    public ImageOptionsDialog() {
        super(app.dialog.RateDialogInflater.INFLATER);
        
    }

    @Override
    public final void initView() {
        ImageOptionsBinding binding = (ImageOptionsBinding) getBinding();
        binding.searchButton.setOnClickListener(new PreferenceDismissClickListener(this, 0));

        binding = (ImageOptionsBinding) getBinding();
        binding.selectButton.setOnClickListener(new PreferenceDismissClickListener(this, 1));
    }
}
