/*
 * Handles every button of the duration picker with one listener class, selected by an action code.
 * Codes 0 to 3 pass fixed durations in seconds to onDurationSelected. Code 4 only dismisses. Any
 * other code, 5 in practice, adds up the three picker wheels. Conversion to milliseconds and
 * dismissal are left to the dialog.
 */
package app.dialog;

import android.view.View;

import app.ui.binding.StopTimeDialogBinding;
import app.util.CoreUtils;

public final class DurationPickerClickListener implements View.OnClickListener {
	public final int action;
	public final DurationPickerDialog dialog;

	public DurationPickerClickListener(DurationPickerDialog durationPickerDialog, int action) {
		this.action = action;
		this.dialog = durationPickerDialog;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		DurationPickerDialog durationPickerDialog = this.dialog;
		switch (action) {
			case 0:
				int initialState = DurationPickerDialog.INITIAL_STATE;
				CoreUtils.checkParameterIsNotNull(durationPickerDialog, "this$0");
				// 900 s is 15 minutes, and the next cases step by 900 s up to 3600 s (60 minutes).
				// For this case the callback receives 900000 ms.
				durationPickerDialog.onDurationSelected(900L);
				return;
			case 1:
				int initialState2 = DurationPickerDialog.INITIAL_STATE;
				CoreUtils.checkParameterIsNotNull(durationPickerDialog, "this$0");
				durationPickerDialog.onDurationSelected(1800L);
				return;
			case 2:
				int initialState3 = DurationPickerDialog.INITIAL_STATE;
				CoreUtils.checkParameterIsNotNull(durationPickerDialog, "this$0");
				durationPickerDialog.onDurationSelected(2700L);
				return;
			case 3:
				int initialState4 = DurationPickerDialog.INITIAL_STATE;
				CoreUtils.checkParameterIsNotNull(durationPickerDialog, "this$0");
				durationPickerDialog.onDurationSelected(3600L);
				return;
			case 4:
				int initialState5 = DurationPickerDialog.INITIAL_STATE;
				CoreUtils.checkParameterIsNotNull(durationPickerDialog, "this$0");
				durationPickerDialog.dismiss();
				return;
			default:
				int initialState6 = DurationPickerDialog.INITIAL_STATE;
				CoreUtils.checkParameterIsNotNull(durationPickerDialog, "this$0");
				// The confirm branch reads the wheels at click time, so no scroll tracking is
				// needed.
				androidx.viewbinding.ViewBinding viewBinding = durationPickerDialog.getBinding();
				CoreUtils.checkNotNull(viewBinding);
				int value = ((StopTimeDialogBinding) viewBinding).dialogTimepickHour.getValue();
				androidx.viewbinding.ViewBinding viewBinding2 = durationPickerDialog.getBinding();
				CoreUtils.checkNotNull(viewBinding2);
				int value2 = ((StopTimeDialogBinding) viewBinding2).dialogTimepickMinute.getValue();
				androidx.viewbinding.ViewBinding viewBinding3 = durationPickerDialog.getBinding();
				CoreUtils.checkNotNull(viewBinding3);
				// Worked example: hour 1, minute 30, second 15 gives 3600 + 1800 + 15 = 5415 s,
				// which becomes 5415000 ms. The sum is computed in int and then widened. The
				// largest value, 23:59:59, is 86399, which fits easily.
				long value3 = (value * 3600) + (value2 * 60) + ((StopTimeDialogBinding) viewBinding3).dialogTimepickSecond.getValue();
				durationPickerDialog.onDurationSelected(value3);
				return;
		}
	}
}
