/*
 * Shows two instruction lines in a bottom sheet. Each line is a string resource whose format
 * placeholder is filled with a styled label and then parsed as HTML. The copy button's click goes
 * to ClickDispatcher with code 16.
 */
package app.dialog;

import android.text.Spanned;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.CopyInstructionsBinding;
import app.ui2.ClickDispatcher;
import helpers.DurationUnits;
import com.oblator.mp3musicplayer.R;

import java.util.Arrays;

public final class CopyInstructionsFragment extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_ID = 0;

    public CopyInstructionsFragment() {
        super(app.dialog.LyricsImportTipsInflater.INFLATER);

    }

    @Override
    public final void initView() {
        String instruction1 = getResources().getString(R.string._1_select_all_the_lyrics);
        String selectLabel = getResources().getString(R.string.select);
        FragmentActivity activity = this.requireActivity();
        // The label is styled by DurationUnits.styleLabel, placed into the instruction's single
        // format argument, and the result is parsed by HtmlCompat in legacy mode (flags 0). The
        // instruction string must take exactly one argument, because a second placeholder would
        // throw MissingFormatArgumentException.
        Spanned formatted1 = androidx.core.text.HtmlCompat.fromHtml(String.format(instruction1, Arrays.copyOf(new Object[]{DurationUnits.styleLabel(activity, selectLabel)}, 1)), 0);
        String instruction2 = getResources().getString(R.string._2_click_copy);
        String copyLabel = getResources().getString(R.string.copy);
        FragmentActivity activity2 = this.requireActivity();
        // Builds the second line the same way, using the copy label and the click-copy
        // instruction.
        Spanned formatted2 = androidx.core.text.HtmlCompat.fromHtml(String.format(instruction2, Arrays.copyOf(new Object[]{DurationUnits.styleLabel(activity2, copyLabel)}, 1)), 0);
        
        CopyInstructionsBinding binding = (CopyInstructionsBinding) getBinding();
        binding.selectInstructionText.setText(formatted1);
        
        binding = (CopyInstructionsBinding) getBinding();
        binding.copyInstructionText.setText(formatted2);

        binding = (CopyInstructionsBinding) getBinding();
        binding.copyButton.setOnClickListener(new ClickDispatcher(16, this));
    }
}
