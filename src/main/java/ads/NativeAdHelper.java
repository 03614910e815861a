/*
 * Fills a NativeAdView's headline, body, icon and call-to-action views from a loaded native ad,
 * then attaches the ad. Each view is found by id in the ad layout and registered with the
 * NativeAdView for its role. setNativeAd comes last, after every view is registered. shimmerBanner
 * is static and is read by GuideAdListener, which stops it when a load fails.
 */
package ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.hp;
import com.oblator.mp3musicplayer.R;

import p9.MediaControllerProvider;

public final class NativeAdHelper {
    public static final MediaControllerProvider defaults = new MediaControllerProvider(23, 0);
    public b9.c_2 adHolder;
    public static ShimmerFrameLayout shimmerBanner;
    public static View bannerView;

    public static void populateNativeAdView(NativeAdView nsdView, hp nativeAd) {
        // The layout must contain this id. Otherwise findViewById gives null, and setText throws a
        // NullPointerException.
        TextView headlineView = (TextView) nsdView.findViewById(R.id.native_title);
        headlineView.setText(nativeAd.b());
        nsdView.setHeadlineView(headlineView);

        TextView bodyView = (TextView) nsdView.findViewById(R.id.native_text);
        bodyView.setText(nativeAd.a());
        nsdView.setBodyView(bodyView);

        ImageView iconView = (ImageView) nsdView.findViewById(R.id.native_icon_image);
        gp icon = nativeAd.c;
        // With no icon, the image view is neither filled nor registered, so it keeps whatever it
        // showed before.
        if (icon != null) {
            iconView.setImageDrawable(icon.b);
            nsdView.setIconView(iconView);
        }

        TextView ctaView = (TextView) nsdView.findViewById(R.id.native_cta);
        ctaView.setText(nativeAd.c());
        nsdView.setCallToActionView(ctaView);


        nsdView.setNativeAd(nativeAd);
    }
}
