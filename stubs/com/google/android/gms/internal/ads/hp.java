// Stand-in for the Mobile Ads SDK's NativeAd implementation: a plain placeholder ad (never a real
// one) with fixed placeholder texts, no icon (c) and an empty media content.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public final class hp extends b9.c_2 {
    public final gp c = null;
    private final MediaContent media = new MediaContent() {
        @Override
        public Drawable getMainImage() {
            return new ColorDrawable(0xFFCCCCCC);
        }
    };

    @Override
    public String a() {
        return "Ad placeholder";
    }

    @Override
    public String b() {
        return "Ad";
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public MediaContent d() {
        return media;
    }
}
