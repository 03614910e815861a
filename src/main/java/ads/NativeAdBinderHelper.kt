/*
 * Binds an ad object to a NativeAdView the same way as NativeAdBinder. It copies text into the
 * title, text and call-to-action views, sets the icon only when one exists, and sets the media
 * content before attaching the ad. The companion shares a shimmer view, a placeholder and one
 * MediaControllerProvider across all instances.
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
import p9.MediaControllerProvider

class NativeAdBinderHelper {

    var holder : AdHolder? = null


    companion object NativeAdBinderHelper{
        @JvmField var shimmerView: ShimmerFrameLayout? = null
        @JvmField var placeholder: View? = null
        @JvmField val defaults : MediaControllerProvider = MediaControllerProvider(24, 0)

        fun bindNativeAdView(nativeAdView: NativeAdView, nativeAd: hp){
            // A missing native_title, native_text, native_icon_image or native_cta view throws
            // NullPointerException on its !!.
            val headline = nativeAdView.findViewById<TextView>(R.id.native_title)!!
            headline.text = nativeAd.b()


            nativeAdView.headlineView = headline

            val body = nativeAdView.findViewById<TextView>(R.id.native_text)!!
            body.text = (nativeAd.a())
            nativeAdView.bodyView = body

            val icon = nativeAdView.findViewById<ImageView>(R.id.native_icon_image)!!


            // Without c, the icon is neither changed nor registered as iconView.
            if (nativeAd.c != null ) {
                icon.setImageDrawable(nativeAd.c.b)
                nativeAdView.iconView = icon
            }

            val callToAction = nativeAdView.findViewById<TextView>(R.id.native_cta)!!
            callToAction.text = (nativeAd.c())
            nativeAdView.callToActionView = callToAction
            // ad_media must be a MediaView, otherwise the cast throws ClassCastException.
            val mediaView = nativeAdView.findViewById<View>(R.id.ad_media) as MediaView
            nativeAdView.mediaView = mediaView
            // Media content is set on the MediaView before setNativeAd, and a null d() throws
            // here.
            nativeAdView.mediaView!!.mediaContent = nativeAd.d()!!
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
