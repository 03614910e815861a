// Stand-in for the Mobile Ads SDK's internal unchecked exception that the settings screens throw
// when the equalizer effects cannot be created or opened.
package com.google.android.gms.internal.ads;

public class a41 extends RuntimeException {
    public a41() {
        super();
    }
}
