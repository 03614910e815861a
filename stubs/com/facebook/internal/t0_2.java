// Stand-in for the Facebook SDK's obfuscated web dialog (com.facebook.internal.t0_2, WebDialog);
// the SDK is not a dependency. app.ui2.ClickDispatcher kind 3 cancels it from its close button.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class t0_2 extends Dialog {
    public static int V;

    public t0_2(Context context) {
        super(context);
    }
}
