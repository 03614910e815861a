/*
 * Shows a bottom sheet with hour, minute and second wheels plus four preset buttons, and reports
 * the chosen length in milliseconds. initView fills the label arrays, styles the three pickers,
 * sets their ranges and starting values, and attaches DurationPickerClickListener instances with
 * codes 0 to 5. Every button ends in onDurationSelected or in dismiss. onDurationSelected
 * multiplies by 1000, passes the result to onPicked, and then closes the sheet.
 */
package app.dialog;

import android.graphics.Typeface;

import app.ui.binding.StopTimeDialogBinding;
import app.util.CoreUtils;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.view.NumberPickerView;
import androidx.core.content.res.ResourcesCompat;
import helpers.ListTransforms;

public final class DurationPickerDialog extends BaseBottomSheetDialogFragment {
	public static final int INITIAL_STATE = 0;
	/**
	 * Receives the selected duration as a boxed Long in milliseconds, never in seconds.
	 */
	public final kotlin.jvm.functions.Function1 onPicked;
	/**
	 * Each label array's length equals the number of values in its picker's range: 24 for 0–23 and
	 * 60 for 0–59.
	 */
	public final String[] hourItems;
	public final String[] minuteItems;
	public final String[] secondItems;
	public final NumberPickerView.OnValueChangeListenerInScrolling dispatcher;

	/**
	 * The no-argument form lets the framework recreate the fragment, using a shared default
	 * callback.
	 */
	public DurationPickerDialog() {
		this(SingleArgAction.ON_POSITION);
	}

	@Override
	public final void initView() {
		// Each loop first writes the plain decimal label. It then replaces labels below 10 with
		// ListTransforms.padWith("0", n), so a value such as 15 stays "15". The loops overwrite
		// the same arrays on every initView call.
		int hour = 0;
		while (true) {
			String[] strArr = this.hourItems;
			if (hour >= 24) {
				break;
			}
			strArr[hour] = "" + hour;
			if (hour < 10) {
				strArr[hour] = ListTransforms.padWith("0", hour);
			}
			hour++;
		}
		int minute = 0;
		while (true) {
			String[] strArr2 = this.minuteItems;
			if (minute >= 60) {
				break;
			}
			strArr2[minute] = "" + minute;
			if (minute < 10) {
				strArr2[minute] = ListTransforms.padWith("0", minute);
			}
			minute++;
		}
		int second = 0;
		while (true) {
			String[] strArr3 = this.secondItems;
			if (second >= 60) {
				break;
			}
			strArr3[second] = "" + second;
			if (second < 10) {
				strArr3[second] = ListTransforms.padWith("0", second);
			}
			second++;
		}
		// requireActivity() throws if the fragment is not attached. initView therefore has to run
		// while the dialog is showing.
		Typeface load = ResourcesCompat.getFont(requireActivity(), R.font.manrope_bold);
		androidx.viewbinding.ViewBinding viewBinding = getBinding();
		CoreUtils.checkNotNull(viewBinding);
		((StopTimeDialogBinding) viewBinding).dialogTimepickHour.setContentTextTypeface(load);
		androidx.viewbinding.ViewBinding viewBinding2 = getBinding();
		CoreUtils.checkNotNull(viewBinding2);
		((StopTimeDialogBinding) viewBinding2).dialogTimepickMinute.setContentTextTypeface(load);
		androidx.viewbinding.ViewBinding viewBinding3 = getBinding();
		CoreUtils.checkNotNull(viewBinding3);
		((StopTimeDialogBinding) viewBinding3).dialogTimepickSecond.setContentTextTypeface(load);
		androidx.viewbinding.ViewBinding viewBinding4 = getBinding();
		CoreUtils.checkNotNull(viewBinding4);
		((StopTimeDialogBinding) viewBinding4).dialogTimepickHour.setOnValueChangeListenerInScrolling(this.dispatcher);
		androidx.viewbinding.ViewBinding viewBinding5 = getBinding();
		CoreUtils.checkNotNull(viewBinding5);
		((StopTimeDialogBinding) viewBinding5).dialogTimepickMinute.setOnValueChangeListenerInScrolling(this.dispatcher);
		androidx.viewbinding.ViewBinding viewBinding6 = getBinding();
		CoreUtils.checkNotNull(viewBinding6);
		((StopTimeDialogBinding) viewBinding6).dialogTimepickSecond.setOnValueChangeListenerInScrolling(this.dispatcher);
		// The label arrays line up with the ranges set just below. Index i of hourItems labels
		// hour value i, and likewise for minutes and seconds.
		androidx.viewbinding.ViewBinding viewBinding7 = getBinding();
		CoreUtils.checkNotNull(viewBinding7);
		((StopTimeDialogBinding) viewBinding7).dialogTimepickHour.updateDisplayedValues(this.hourItems);
		androidx.viewbinding.ViewBinding viewBinding8 = getBinding();
		CoreUtils.checkNotNull(viewBinding8);
		((StopTimeDialogBinding) viewBinding8).dialogTimepickMinute.updateDisplayedValues(this.minuteItems);
		androidx.viewbinding.ViewBinding viewBinding9 = getBinding();
		CoreUtils.checkNotNull(viewBinding9);
		((StopTimeDialogBinding) viewBinding9).dialogTimepickSecond.updateDisplayedValues(this.secondItems);
		androidx.viewbinding.ViewBinding viewBinding10 = getBinding();
		CoreUtils.checkNotNull(viewBinding10);
		NumberPickerView numberPickerView = ((StopTimeDialogBinding) viewBinding10).dialogTimepickHour;
		CoreUtils.checkNotNullWithSuffix(numberPickerView, "binding.dialogTimepickHour");
		numberPickerView.setMinValue(0);
		numberPickerView.setMaxValue(23);
		numberPickerView.setValue(0);
		androidx.viewbinding.ViewBinding viewBinding11 = getBinding();
		CoreUtils.checkNotNull(viewBinding11);
		NumberPickerView numberPickerView2 = ((StopTimeDialogBinding) viewBinding11).dialogTimepickMinute;
		CoreUtils.checkNotNullWithSuffix(numberPickerView2, "binding.dialogTimepickMinute");
		numberPickerView2.setMinValue(0);
		numberPickerView2.setMaxValue(59);
		// The minute wheel starts at 30 and the others at 0. Confirming without scrolling
		// therefore yields 0:30:00, which is 1800 s or 1800000 ms.
		numberPickerView2.setValue(30);
		androidx.viewbinding.ViewBinding viewBinding12 = getBinding();
		CoreUtils.checkNotNull(viewBinding12);
		NumberPickerView numberPickerView3 = ((StopTimeDialogBinding) viewBinding12).dialogTimepickSecond;
		CoreUtils.checkNotNullWithSuffix(numberPickerView3, "binding.dialogTimepickSecond");
		numberPickerView3.setMinValue(0);
		numberPickerView3.setMaxValue(59);
		numberPickerView3.setValue(0);
		androidx.viewbinding.ViewBinding viewBinding13 = getBinding();
		// Codes 0 to 3 are the 15, 30, 45 and 60 minute presets and code 4 is cancel. Confirm uses
		// code 5, which falls into the listener's default branch that reads the wheels.
		CoreUtils.checkNotNull(viewBinding13);
		((StopTimeDialogBinding) viewBinding13).tv15Min.setOnClickListener(new DurationPickerClickListener(this, 0));
		androidx.viewbinding.ViewBinding viewBinding14 = getBinding();
		CoreUtils.checkNotNull(viewBinding14);
		((StopTimeDialogBinding) viewBinding14).tv30Min.setOnClickListener(new DurationPickerClickListener(this, 1));
		androidx.viewbinding.ViewBinding viewBinding15 = getBinding();
		CoreUtils.checkNotNull(viewBinding15);
		((StopTimeDialogBinding) viewBinding15).tv45Min.setOnClickListener(new DurationPickerClickListener(this, 2));
		androidx.viewbinding.ViewBinding viewBinding16 = getBinding();
		CoreUtils.checkNotNull(viewBinding16);
		((StopTimeDialogBinding) viewBinding16).tv60Min.setOnClickListener(new DurationPickerClickListener(this, 3));
		androidx.viewbinding.ViewBinding viewBinding17 = getBinding();
		CoreUtils.checkNotNull(viewBinding17);
		((StopTimeDialogBinding) viewBinding17).tvCancel.setOnClickListener(new DurationPickerClickListener(this, 4));
		androidx.viewbinding.ViewBinding viewBinding18 = getBinding();
		CoreUtils.checkNotNull(viewBinding18);
		((StopTimeDialogBinding) viewBinding18).tvConfirm.setOnClickListener(new DurationPickerClickListener(this, 5));
	}

	/**
	 * Converts in long arithmetic, so 900 s becomes 900000 ms. The sheet is dismissed only after
	 * the callback returns.
	 */
	public final void onDurationSelected(long seconds) {
		this.onPicked.invoke(Long.valueOf(seconds * 1000));
		dismiss();
	}

	public DurationPickerDialog(kotlin.jvm.functions.Function1 function1) {
		super(StopTimeDialogInflater.INFLATER);
		this.onPicked = function1;
		this.hourItems = new String[24];
		this.minuteItems = new String[60];
		this.secondItems = new String[60];
		// The merged listener class behind this (TaskDispatcher kind 10) is not in the tree; values are
		// read when a button is pressed, so scrolling needs no handling here.
		this.dispatcher = (picker, oldVal, newVal) -> { };
	}
}
