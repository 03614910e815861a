package app.dialog;

import android.graphics.Typeface;

import app.bridge.TaskDispatcher;
import app.ui.binding.StopTimeDialogBinding;
import app.util.CoreUtils;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.view.NumberPickerView;
import fonts.FontLoader;
import strings.ListTransforms;

/**
 * Bottom sheet for picking a duration, either from the minute shortcuts or from hour, minute and
 * second wheels. The result goes to onPicked in milliseconds, then the sheet closes.
 */
public final class DurationPickerDialog extends BaseBottomSheetDialogFragment {
	public static final int INITIAL_STATE = 0;
	public final uf.l_2 onPicked;
	public final String[] hourItems;
	public final String[] minuteItems;
	public final String[] secondItems;
	public final TaskDispatcher dispatcher;

	public DurationPickerDialog() {
		this(SingleArgAction.ON_POSITION);
	}

	@Override
	public final void initViews() {
		// The loop bounds must match the array sizes set in the constructor: 24 hours, 60 minutes
		// and 60 seconds.
		int hour = 0;
		while (true) {
			String[] strArr = this.hourItems;
			if (hour >= 24) {
				break;
			}
			strArr[hour] = "" + hour;
			// Values 0 to 9 are rewritten through padWith with "0". Values 10 and up keep the
			// plain decimal form.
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
		// One bold typeface is loaded once and shared by all three wheels.
		Typeface load = FontLoader.load(requireActivity(), R.font.manrope_bold);
		q4.a_2 viewBinding = this.binding;
		CoreUtils.checkNotNull(viewBinding);
		((StopTimeDialogBinding) viewBinding).dialogTimepickHour.setContentTextTypeface(load);
		q4.a_2 viewBinding2 = this.binding;
		CoreUtils.checkNotNull(viewBinding2);
		((StopTimeDialogBinding) viewBinding2).dialogTimepickMinute.setContentTextTypeface(load);
		q4.a_2 viewBinding3 = this.binding;
		CoreUtils.checkNotNull(viewBinding3);
		((StopTimeDialogBinding) viewBinding3).dialogTimepickSecond.setContentTextTypeface(load);
		q4.a_2 viewBinding4 = this.binding;
		CoreUtils.checkNotNull(viewBinding4);
		((StopTimeDialogBinding) viewBinding4).dialogTimepickHour.setOnValueChangeListenerInScrolling(this.dispatcher);
		q4.a_2 viewBinding5 = this.binding;
		CoreUtils.checkNotNull(viewBinding5);
		((StopTimeDialogBinding) viewBinding5).dialogTimepickMinute.setOnValueChangeListenerInScrolling(this.dispatcher);
		q4.a_2 viewBinding6 = this.binding;
		CoreUtils.checkNotNull(viewBinding6);
		((StopTimeDialogBinding) viewBinding6).dialogTimepickSecond.setOnValueChangeListenerInScrolling(this.dispatcher);
		q4.a_2 viewBinding7 = this.binding;
		// Each labels array has exactly max - min + 1 entries: 24 for 0 to 23 and 60 for 0 to 59.
		CoreUtils.checkNotNull(viewBinding7);
		((StopTimeDialogBinding) viewBinding7).dialogTimepickHour.updateDisplayedValues(this.hourItems);
		q4.a_2 viewBinding8 = this.binding;
		CoreUtils.checkNotNull(viewBinding8);
		((StopTimeDialogBinding) viewBinding8).dialogTimepickMinute.updateDisplayedValues(this.minuteItems);
		q4.a_2 viewBinding9 = this.binding;
		CoreUtils.checkNotNull(viewBinding9);
		((StopTimeDialogBinding) viewBinding9).dialogTimepickSecond.updateDisplayedValues(this.secondItems);
		q4.a_2 viewBinding10 = this.binding;
		CoreUtils.checkNotNull(viewBinding10);
		NumberPickerView numberPickerView = ((StopTimeDialogBinding) viewBinding10).dialogTimepickHour;
		CoreUtils.checkNotNullWithSuffix(numberPickerView, "binding.dialogTimepickHour");
		numberPickerView.setMinValue(0);
		numberPickerView.setMaxValue(23);
		// The wheels open at 00:30:00, so confirming without changes yields 1800 seconds.
		numberPickerView.setValue(0);
		q4.a_2 viewBinding11 = this.binding;
		CoreUtils.checkNotNull(viewBinding11);
		NumberPickerView numberPickerView2 = ((StopTimeDialogBinding) viewBinding11).dialogTimepickMinute;
		CoreUtils.checkNotNullWithSuffix(numberPickerView2, "binding.dialogTimepickMinute");
		numberPickerView2.setMinValue(0);
		numberPickerView2.setMaxValue(59);
		numberPickerView2.setValue(30);
		q4.a_2 viewBinding12 = this.binding;
		CoreUtils.checkNotNull(viewBinding12);
		NumberPickerView numberPickerView3 = ((StopTimeDialogBinding) viewBinding12).dialogTimepickSecond;
		CoreUtils.checkNotNullWithSuffix(numberPickerView3, "binding.dialogTimepickSecond");
		numberPickerView3.setMinValue(0);
		numberPickerView3.setMaxValue(59);
		numberPickerView3.setValue(0);
		q4.a_2 viewBinding13 = this.binding;
		CoreUtils.checkNotNull(viewBinding13);
		((StopTimeDialogBinding) viewBinding13).tv15Min.setOnClickListener(new DurationPickerClickListener(this, 0));
		q4.a_2 viewBinding14 = this.binding;
		CoreUtils.checkNotNull(viewBinding14);
		((StopTimeDialogBinding) viewBinding14).tv30Min.setOnClickListener(new DurationPickerClickListener(this, 1));
		q4.a_2 viewBinding15 = this.binding;
		CoreUtils.checkNotNull(viewBinding15);
		((StopTimeDialogBinding) viewBinding15).tv45Min.setOnClickListener(new DurationPickerClickListener(this, 2));
		q4.a_2 viewBinding16 = this.binding;
		CoreUtils.checkNotNull(viewBinding16);
		((StopTimeDialogBinding) viewBinding16).tv60Min.setOnClickListener(new DurationPickerClickListener(this, 3));
		q4.a_2 viewBinding17 = this.binding;
		CoreUtils.checkNotNull(viewBinding17);
		((StopTimeDialogBinding) viewBinding17).tvCancel.setOnClickListener(new DurationPickerClickListener(this, 4));
		q4.a_2 viewBinding18 = this.binding;
		CoreUtils.checkNotNull(viewBinding18);
		((StopTimeDialogBinding) viewBinding18).tvConfirm.setOnClickListener(new DurationPickerClickListener(this, 5));
	}

	/**
	 * Takes seconds and reports milliseconds, so 900 becomes 900000. The callback runs before
	 * dismiss.
	 */
	public final void onDurationSelected(long seconds) {
		this.onPicked.invoke(Long.valueOf(seconds * 1000));
		dismiss();
	}

	public DurationPickerDialog(uf.l_2 function1) {
		super(StopTimeDialogInflater.INFLATER);
		this.onPicked = function1;
		// The label arrays are filled in initViews, not here.
		this.hourItems = new String[24];
		this.minuteItems = new String[60];
		this.secondItems = new String[60];
		this.dispatcher = new TaskDispatcher(10);
	}
}
