/*
 * Shows a web image search for a cover in the fragment's WebView. onCreate takes the search key
 * from the COVER_SEARCH_KEY argument, and setUpViews builds the search URL from it, installs the
 * page and chrome clients, and loads the page.
 */
package app.gallery;

import android.net.Uri;
import android.os.Bundle;

import com.oblator.mp3musicplayer.databinding.FragmentImageSearchBinding;
import app.ui.HiltFragmentBase;
import app.util.CoreUtils;


public final class ImageSearchFragment extends HiltFragmentBase<FragmentImageSearchBinding> {

    public static final int DEFAULT_INT = 0;

    public String searchKey = "";

    public ImageSearchFragment() {
        super(ImageSearchInflater.INFLATER, 3);
    }

    @Override
    public final void setUpViews() {
        // Uri.encode percent-escapes the key, so "a b" becomes "a%20b" and spaces or & cannot
        // break the query string.
        String searchUrl = "http://images.google.com/images?q=" + Uri.encode(this.searchKey) + "&tbm=isch";
        ((FragmentImageSearchBinding) this.binding).webView.setWebViewClient(new ImageSearchWebClient(this));
        ((FragmentImageSearchBinding) this.binding).webView.setWebChromeClient(new ImageSearchChromeClient(this));
        ((FragmentImageSearchBinding) this.binding).webView.loadUrl(searchUrl);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("COVER_SEARCH_KEY");
            CoreUtils.checkNotNull(string);
            this.searchKey = string;
        }
    }
}
