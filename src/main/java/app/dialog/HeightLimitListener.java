/*
 * Caps the height of the list in AddToPlaylistDialog. On each global layout pass, if the recycler
 * view is taller than the _200sdp dimension, its layout height is set to that value. The listener
 * does not remove itself, so it runs on every layout pass while it is registered.
 */
package app.dialog;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.oblator.mp3musicplayer.databinding.DialogAddListToPlaylistLayoutBinding;
import com.oblator.mp3musicplayer.R;

public final class HeightLimitListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AddToPlaylistDialog owner;

    public HeightLimitListener(final AddToPlaylistDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        AddToPlaylistDialog dialog = this.owner;
        DialogAddListToPlaylistLayoutBinding binding = (DialogAddListToPlaylistLayoutBinding) dialog.getBinding();
        if (binding.recyclerView.getHeight() > dialog.getResources().getDimension(R.dimen._200sdp)) {
            binding = (DialogAddListToPlaylistLayoutBinding) dialog.getBinding();
            ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
            // getDimension returns a float in pixels and the cast truncates it, so for example
            // 412.5 px becomes 412. The next pass then sees 412, which is not greater than 412.5,
            // and stops resizing.
            layoutParams.height = (int) dialog.getResources().getDimension(R.dimen._200sdp);
            binding = (DialogAddListToPlaylistLayoutBinding) dialog.getBinding();
            binding.recyclerView.setLayoutParams(layoutParams);
        }
    }
}
