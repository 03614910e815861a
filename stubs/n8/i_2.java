// Stand-in for com.google.android.gms.ads.AdView: never serves a real ad. b(request) (loadAd)
// answers loaded (a plain placeholder view) or failed, as adsupport.AdStandIn.fill says;
// a() = destroy.
package n8;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import adsupport.AdStandIn;

public class i_2 extends FrameLayout {
    private String adUnitId;
    private h_2 adSize;
    private c_2 adListener;
    private boolean destroyed;

    public i_2(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public h_2 getAdSize() {
        return adSize;
    }

    /**
     * The size can be set again and again here, while the real AdView throws IllegalStateException
     * if it is set a second time.
     */
    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
    }

    public c_2 getAdListener() {
        return adListener;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd(request): the answer is posted to the main thread, like the SDK's callbacks. */
    public void b(g_2 request) {
        AdStandIn.requests++;
        final boolean fill = AdStandIn.fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                c_2 listener = adListener;
                if (fill) {
                    removeAllViews();
                    TextView placeholder = new TextView(getContext());
                    placeholder.setText("Ad");
                    placeholder.setGravity(Gravity.CENTER);
                    placeholder.setBackgroundColor(Color.LTGRAY);
                    float density = getResources().getDisplayMetrics().density;
                    // A null size falls back to BANNER and an unset unit id is ignored, whereas
                    // the real AdView's loadAd throws IllegalStateException unless both are set.
                    h_2 size = adSize != null ? adSize : h_2.h;
                    addView(placeholder, new LayoutParams((int) (size.a * density), (int) (size.b * density), Gravity.CENTER));
                    if (listener != null) listener.d();
                } else {
                    if (listener != null) listener.b(l_2.noFill());
                }
            }
        });
    }

    /** destroy(). */
    public void a() {
        destroyed = true;
        removeAllViews();
    }
}
