// Stand-in for the Facebook SDK's obfuscated device-login fragment (com.facebook.login.j_2);
// the SDK is not a dependency. app.ui2.ClickDispatcher kind 4 calls o() (cancel login).
package com.facebook.login;

import androidx.fragment.app.DialogFragment;

public class j_2 extends DialogFragment {
    public static int U;

    /** Cancels the login: closes this sheet. */
    public void o() {
        dismissAllowingStateLoss();
    }
}
