// Stand-in for com.google.android.gms.ads.MediaContent (not served): the media of a native ad.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();
}
