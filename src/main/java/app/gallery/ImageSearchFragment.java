package app.gallery;

import android.os.Bundle;

import layouts.WebViewBinding;
import app.ui.HiltFragmentBase;
import app.util.CoreUtils;

import com.facebook.internal.n0_2;
import com.google.android.gms.internal.ads.iy;
import com.google.android.gms.internal.ads.tw;

public final class ImageSearchFragment extends HiltFragmentBase {

    public static final int DEFAULT_INT = 0;

    /**
     * Starts empty so setUpViews still builds a query when the fragment has no arguments.
     */
    public String searchKey = "";

    public ImageSearchFragment() {
        super(InflaterHolder.INFLATER, 3);
    }

    @Override
    public final void setUpViews() {
        String searchUrl = iy.l("http://images.google.com/images?q=", this.searchKey, "&tbm=isch");
        ((WebViewBinding) this.binding).webView.setWebViewClient(new n0_2(2, this));
        ((WebViewBinding) this.binding).webView.setWebChromeClient(new tw(this, 2));
        ((WebViewBinding) this.binding).webView.loadUrl(searchUrl);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // When arguments exist, COVER_SEARCH_KEY must be present; a missing key fails the null
            // check instead of keeping the empty default.
            String string = arguments.getString("COVER_SEARCH_KEY");
            CoreUtils.checkNotNull(string);
            this.searchKey = string;
        }
    }
}
