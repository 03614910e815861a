// Stand-in for the Mobile Ads SDK's NativeAdOptionsParcel: the native ad options of a load.
package com.google.android.gms.internal.ads;

import t8.y2_2;

public final class mi {
    public final int version;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;
    public final y2_2 videoOptions;
    public final boolean customMuteThisAdRequested;
    public final int mediaAspectRatio;
    public final int swipeGestureDirection;
    public final boolean tapsAllowed;
    public final int mediaContentAspectRatio;

    public mi(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, y2_2 videoOptions, boolean customMuteThisAdRequested, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed, int mediaContentAspectRatio) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAdRequested = customMuteThisAdRequested;
        this.mediaAspectRatio = mediaAspectRatio;
        this.swipeGestureDirection = swipeGestureDirection;
        this.tapsAllowed = tapsAllowed;
        this.mediaContentAspectRatio = mediaContentAspectRatio;
    }
}
