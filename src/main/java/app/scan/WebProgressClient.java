package app.scan;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.ui.binding.WebViewBinding;

/**
 * Chrome client of WebFragment: the progress bar follows page loading and hides when the page is
 * done.
 */
public final class WebProgressClient extends WebChromeClient {
    public final WebFragment fragment;

    public WebProgressClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        WebViewBinding binding = (WebViewBinding) fragment.binding;
        if (binding == null) {
            return;
        }
        binding.progressBar.setProgress(newProgress);
        binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
