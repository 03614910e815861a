package com.oblator.mp3musicplayer.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.fragment_image_gallery (written by hand; views are looked up by its inflater). */
class FragmentImageGalleryBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val clEmpty: ConstraintLayout,
    @JvmField val flEmpty: FrameLayout,
    @JvmField val recImageGallery: RecyclerView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
