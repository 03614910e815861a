/*
 * Holds a page layout's root LinearLayout, ProgressBar and WebView, all marked non-null and fixed
 * by the constructor. getRoot returns the LinearLayout itself.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.fragment_privacy (one web page with a loading bar), built by
 * app.scan.PrivacyBindingFactory.
 */
public final class WebViewBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final WebView webView;

    /**
     * The NonNull marks are annotations only: nothing here checks the arguments, so a null passed
     * from Java is stored as is.
     */
    public WebViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
