/*
 * Opens one of two scan screens when clicked. Action 0 starts ScanVideoActivity and any other code
 * starts ScanActivity; each intent uses the fragment's host activity as its context and is started
 * from the fragment.
 */
package app.ui.media;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.CoreUtils;

import com.oblator.mp3musicplayer.setting.ScanActivity;
import com.oblator.mp3musicplayer.setting.ScanVideoActivity;

public final class ScanClickListener implements View.OnClickListener {
    public final int action;
    public final SearchTabFragment fragment;

    public ScanClickListener(SearchTabFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int i = SearchTabFragment.DEFAULT_TAB_TYPE;
                Fragment fragment = this.fragment;
                CoreUtils.checkParameterIsNotNull(fragment, "");
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so a click after detach fails here and starts no screen.
                fragment.startActivity(
                        new Intent(fragment.requireActivity(), ScanVideoActivity.class));
                return;
            }
            default: {
                int i = SearchTabFragment.DEFAULT_TAB_TYPE;
                Fragment fragment = this.fragment;
                CoreUtils.checkParameterIsNotNull(fragment, "");
                fragment.startActivity(new Intent(fragment.requireActivity(), ScanActivity.class));
                return;
            }
        }
    }
}
