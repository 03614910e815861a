/*
 * Fragment that shows a web page in a WebView, taking the address from the "ARG_URL" argument.
 * With no arguments, or no such entry, the WebView is left empty.
 */
package app.scan;

import android.os.BaseBundle;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import app.ui.actions.ViewBindingFragment;
import app.ui.binding.WebViewBinding;
import app.util.CoreUtils;


public final class WebFragment extends ViewBindingFragment<WebViewBinding> {

    public WebFragment() {
        super(PrivacyBindingFactory.INSTANCE);
    }

    public String url;

    @Override
    public final void setUpViews() {

        BaseBundle args = getArguments();
        if (args != null) {
            url = args.getString("ARG_URL");
        }

        // A plain WebViewClient keeps link navigation inside this WebView, and WebProgressClient
        // receives the chrome callbacks during loading.
        if (url != null) {
            ((WebViewBinding) binding).webView.setWebViewClient(new WebViewClient());
            ((WebViewBinding) binding).webView.setWebChromeClient(new WebProgressClient(this));

            WebSettings webSettings = ((WebViewBinding) binding).webView.getSettings();
            CoreUtils.checkNotNullWithSuffix(
                    webSettings, "binding.webView.settings");
            webSettings.setJavaScriptEnabled(true);

            ((WebViewBinding) binding).webView.loadUrl(url);
        }
    }
}
