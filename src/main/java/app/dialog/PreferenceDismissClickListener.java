/*
 * Handles two buttons of ImageOptionsDialog. Code 0 opens the store page through MediaUtils and
 * then sets the "BASE_KEY13" preference flag to true. Any other code only dismisses the dialog.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.media3.AppPrefs;
import app.media3.MediaUtils;
import app.util.CoreUtils;

import java.util.TreeMap;

public final class PreferenceDismissClickListener implements View.OnClickListener {
	public final int action;
	public final ImageOptionsDialog dialog;

	public PreferenceDismissClickListener(ImageOptionsDialog imageOptionsDialog, int action) {
		this.action = action;
		this.dialog = imageOptionsDialog;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int action = this.action;
		ImageOptionsDialog imageOptionsDialog = this.dialog;
		switch (action) {
			case 0:
				int defaultId = ImageOptionsDialog.DEFAULT_ID;
				CoreUtils.checkParameterIsNotNull(imageOptionsDialog, "this$0");
				MediaUtils mediaUtils = MediaUtils.INSTANCE;
				FragmentActivity requireActivity = imageOptionsDialog.requireActivity();
				CoreUtils.checkNotNullWithSuffix(requireActivity, "requireActivity()");
				MediaUtils.INSTANCE.openPlayStore(requireActivity);
				// The flag is written only after the store page has been requested, and apply()
				// saves it asynchronously. This branch leaves the dialog open.
				SharedPreferences sharedPreferences = AppPrefs.prefs;
				CoreUtils.checkNotNullWithSuffix(sharedPreferences, "sharedPreferences");
				SharedPreferences.Editor edit = sharedPreferences.edit();
				edit.putBoolean("BASE_KEY13", true);
				edit.apply();
				return;
			default:
				int defaultId2 = ImageOptionsDialog.DEFAULT_ID;
				CoreUtils.checkParameterIsNotNull(imageOptionsDialog, "this$0");
				imageOptionsDialog.dismiss();
				return;
		}
	}
}
