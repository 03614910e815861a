/*
 * Fills the title, text, icon, call-to-action and media views inside a NativeAdView from an ad
 * object, registers each view with the ad view, then attaches the ad. Binding runs from the
 * companion, so the placeholder and shimmer fields are shared by every instance.
 */
package ads

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import b9.c_2 as AdHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.hp
import com.oblator.mp3musicplayer.R

class NativeAdBinder {

    var adHolder : AdHolder? = null


    companion object {
        @JvmField var placeholderView: View? = null
        @JvmField var shimmerLayout: ShimmerFrameLayout? = null

        /**
         * Each lookup uses !!, so the layout must contain all five IDs, and ad_media must be a
         * MediaView or the cast throws ClassCastException.
         */
        fun bindNativeAd(adView: NativeAdView, nativeAd: hp) {
            val headline = adView.findViewById<TextView>(R.id.native_title)!!
            headline.text = nativeAd.b()
            adView.headlineView = headline

            val body = adView.findViewById<TextView>(R.id.native_text)!!
            body.text = (nativeAd.a())
            adView.bodyView = body

            val icon = adView.findViewById<ImageView>(R.id.native_icon_image)!!


            // When c is null, iconView stays unset and the ImageView keeps whatever drawable it
            // already had.
            if (nativeAd.c != null ) {
                icon.setImageDrawable(nativeAd.c.b)
                adView.iconView = icon
            }

            val callToAction = adView.findViewById<TextView>(R.id.native_cta)!!
            callToAction.text = (nativeAd.c())
            adView.callToActionView = callToAction
            val mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
            adView.mediaView = mediaView
            // A null result from d() throws NullPointerException here, before the ad is attached.
            adView.mediaView!!.mediaContent = nativeAd.d()!!
            // This runs last so the ad view has every asset view assigned by the time the ad is
            // attached.
            adView.setNativeAd(nativeAd)
        }
    }
}
