// Stand-in for Material's obfuscated date picker internal (datepicker.l_2, the
// MaterialDatePicker header toggle); the public library does not expose it. app.ui2.ClickDispatcher
// kind 5 calls m().
package com.google.android.material.datepicker;

import androidx.fragment.app.DialogFragment;

public class l_2 extends DialogFragment {
    public static int h0;

    /** Switches the picker's input mode; the stand-in has a single mode and only closes. */
    public void m() {
        dismissAllowingStateLoss();
    }
}
