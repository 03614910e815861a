/*
 * Confirmation sheet showing a title, a message and a confirm label, whose confirm and cancel
 * buttons go to a shared listener under codes 0 and 1. The constructor's mask lets callers leave
 * the message, the styled message, the label and the cancel callback at their defaults. initView
 * then prefers the plain message and falls back to the styled one.
 */
package app.dialog;

import androidx.core.text.HtmlCompat;
import android.text.Spanned;
import android.text.SpannedString;

import app.ui.binding.DialogSimpleConfirmLayoutBinding;
import com.oblator.mp3musicplayer.R;

public class RingtoneConfirmDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_REQUEST = 0;
    public final String title;
    public final String message;
    /**
     * Shown only when message is null or empty; if both are empty the message view keeps whatever
     * text it had.
     */
    public final Spanned htmlMessage;
    public final String confirmText;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onCancel;

    public RingtoneConfirmDialog() {
        // Mask 46 is 2+4+8+32, so both messages and the cancel callback are null and the label is
        // "OK".
        this("", null, null, null, NoOpAction.NO_OP_5, null, 46);
    }

    @Override
    public final void initView() {
        String format = getResources().getString(R.string.set_as_ringtone_body);
        String formatted = String.format(format, "<font color=\"#FF0000\"> mSong.displayName</font>");
        HtmlCompat.fromHtml(formatted, 0);

        ((DialogSimpleConfirmLayoutBinding) getBinding()).title.setText(title);

        // The plain message wins; the styled one is only shown when there is no plain text.
        if (message != null && message.length() != 0) {
            ((DialogSimpleConfirmLayoutBinding) getBinding()).message.setText(message);
        } else if (htmlMessage != null && htmlMessage.length() != 0) {
            ((DialogSimpleConfirmLayoutBinding) getBinding()).message.setText(htmlMessage);
        }

        ((DialogSimpleConfirmLayoutBinding) getBinding()).confirmButton.setText(confirmText);

        ((DialogSimpleConfirmLayoutBinding) getBinding()).confirmButton.setOnClickListener(new ConfirmClickListener(this, 0));
        ((DialogSimpleConfirmLayoutBinding) getBinding()).cancelButton.setOnClickListener(new ConfirmClickListener(this, 1));
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public RingtoneConfirmDialog(String title, String message, SpannedString htmlMessage, String confirmText,
            kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onCancel, int defaultsMask) {
        super(DialogSimpleConfirmInflater.INSTANCE);
        // Example: mask 36 is 4+32, so the styled message and the cancel callback become null
        // while the given message and label are kept.
        if ((defaultsMask & 2) != 0) {
            message = null;
        }
        if ((defaultsMask & 4) != 0) {
            htmlMessage = null;
        }
        if ((defaultsMask & 8) != 0) {
            confirmText = "OK";
        }
        // Bits 1 and 16 are never tested, so title and onConfirm always keep the values passed in.
        kotlin.jvm.functions.Function0 cancelAction = (defaultsMask & 0x20) != 0 ? null : onCancel;
        this.title = title;
        this.message = message;
        this.htmlMessage = htmlMessage;
        this.confirmText = confirmText;
        this.onConfirm = onConfirm;
        this.onCancel = cancelAction;
    }
}
