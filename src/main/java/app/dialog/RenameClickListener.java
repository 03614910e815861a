/*
 * Click handler for the rename sheet, picked by the which code. 0 clears the title field. 1 hides
 * the keyboard, copies the typed title into the dialog's video, launches the rename job and logs
 * an analytics event. Any other code hides the keyboard and closes the sheet.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.databinding.RenameDialogBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.bean.Video;

public final class RenameClickListener implements View.OnClickListener {
    public final int which;
    public final EditTitleDialog dialog;

    public RenameClickListener(EditTitleDialog dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {
            // Clearing leaves the keyboard and the sheet open, so a new title can be typed at
            // once.
            case 0:
                ((RenameDialogBinding) dialog.getBinding()).titleInput.setText("");
                return;
            case 1: {
                InputMethodManager inputMethod = dialog.inputMethod;
                // With no input manager the keyboard is left as it is and the step goes on.
                if (inputMethod != null) {
                    inputMethod.hideSoftInputFromWindow(
                            ((RenameDialogBinding) dialog.getBinding()).titleInput.getWindowToken(), 0);
                }

                Video video = dialog.video;
                // The title is written to the in-memory video before the job is launched; with no
                // video the job is still launched.
                if (video != null) {
                    video.setTitle(((RenameDialogBinding) dialog.getBinding()).titleInput.getText().toString());
                }
                // The job runs on the dialog's lifecycle scope and gets the clicked view; this
                // branch does not dismiss the sheet itself.
                helpers.CoroutineHelpers.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(dialog), null, new RenameVideoJob(dialog, view, null), 3);

                // The event is logged as soon as the job is launched, without waiting for it to
                // finish, using one key of the same name as the event.
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.context);
                Bundle params = new Bundle();
                params.putString("user_video_rename", "ok");
                mFirebaseAnalytics.logEvent("user_video_rename", params);
                return;
            }
            default: {
                InputMethodManager inputMethod = dialog.inputMethod;
                if (inputMethod != null) {
                    inputMethod.hideSoftInputFromWindow(
                            ((RenameDialogBinding) dialog.getBinding()).titleInput.getWindowToken(), 0);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
