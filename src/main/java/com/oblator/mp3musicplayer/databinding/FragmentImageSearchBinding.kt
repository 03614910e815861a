package com.oblator.mp3musicplayer.databinding

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.LinearProgressIndicator

/** View binding for R.layout.fragment_image_search (written by hand; views are looked up by its inflater). */
class FragmentImageSearchBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val progressBar: LinearProgressIndicator,
    @JvmField val webImageSearch: WebView
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val webView: WebView = webImageSearch

    override fun getRoot(): FrameLayout = rootView
}
