/*
 * Inflates the privacy layout and wraps it in a WebViewBinding holding the root, a progress bar
 * and a web view. Inflation is always detached, and the view is added to the parent by hand only
 * when attachToParent is set. A required view that is missing throws a NullPointerException naming
 * its resource ID.
 */
package app.scan

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.ui.binding.WebViewBinding
import com.oblator.mp3musicplayer.R

object PrivacyBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> WebViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WebViewBinding {
        val v = inflater.inflate(R.layout.fragment_privacy, parent, false)
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException with no
            // message, before any view lookup.
            if (parent == null) throw NullPointerException()
            parent.addView(v)
        }
        val progressBar = v.findViewById<ProgressBar?>(R.id.progressBar)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.progressBar)}")
        val webView = v.findViewById<WebView?>(R.id.web_view)
            ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.web_view)}")
        // The cast assumes the layout root is a LinearLayout; any other root class throws
        // ClassCastException here.
        return WebViewBinding(v as LinearLayout, progressBar, webView)
    }
}
