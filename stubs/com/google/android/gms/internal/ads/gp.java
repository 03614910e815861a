// Stand-in for a native ad image (NativeAd.Image implementation): b = its drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class gp {
    public final Drawable b;

    public gp(Drawable drawable) {
        this.b = drawable;
    }
}
