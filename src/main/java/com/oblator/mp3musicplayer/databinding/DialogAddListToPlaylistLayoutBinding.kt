package com.oblator.mp3musicplayer.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.dialog_add_list_to_playlist_layout (written by hand; views are looked up by its inflater). */
class DialogAddListToPlaylistLayoutBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val rvList: RecyclerView
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val recyclerView: RecyclerView = rvList

    override fun getRoot(): ConstraintLayout = rootView
}
