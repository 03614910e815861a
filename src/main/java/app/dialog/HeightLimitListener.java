package app.dialog;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.ui.binding.ListScreenBinding;
import com.oblator.mp3musicplayer.R;

/**
 * Caps the recycler view of AddToPlaylistDialog at the _200sdp dimension after each global layout;
 * shorter lists keep their own height.
 */
public final class HeightLimitListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AddToPlaylistDialog owner;

    public HeightLimitListener(final AddToPlaylistDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        AddToPlaylistDialog dialog = this.owner;
        ListScreenBinding binding = (ListScreenBinding) dialog.binding;
        // The strict greater-than check stops once the height equals the cap, so resetting the
        // params does not repeat.
        if (binding.recyclerView.getHeight() > dialog.getResources().getDimension(R.dimen._200sdp)) {
            binding = (ListScreenBinding) dialog.binding;
            ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
            layoutParams.height = (int) dialog.getResources().getDimension(R.dimen._200sdp);
            binding = (ListScreenBinding) dialog.binding;
            binding.recyclerView.setLayoutParams(layoutParams);
        }
    }
}
