package com.oblator.mp3musicplayer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** Wheel picker of the sleep-timer sheet: min/max/value as set by DurationPickerDialog. */
class NumberPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    /** Told of every value change while the wheel scrolls. */
    fun interface OnValueChangeListenerInScrolling {
        fun onValueChangeInScrolling(picker: NumberPickerView, oldVal: Int, newVal: Int)
    }

    /** Shows these labels for the values (one per value from min to max). */
    fun updateDisplayedValues(values: Array<String>?) {
        displayedValues = values
    }

    /** Typeface of the value text. */
    fun setContentTextTypeface(typeface: android.graphics.Typeface?) {
        for (i in 0 until childCount) {
            (getChildAt(i) as? android.widget.EditText)?.typeface = typeface
        }
    }

    fun setOnValueChangeListenerInScrolling(listener: OnValueChangeListenerInScrolling?) {
        setOnValueChangedListener(
            if (listener == null) null
            else NumberPicker.OnValueChangeListener { _, oldVal, newVal ->
                listener.onValueChangeInScrolling(this, oldVal, newVal)
            }
        )
    }
}
