package com.oblator.mp3musicplayer.databinding

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.dialog_lyrics_help (written by hand; views are looked up by its inflater). */
class DialogLyricsHelpBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val btnOk: Button
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
