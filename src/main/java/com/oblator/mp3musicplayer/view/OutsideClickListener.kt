package com.oblator.mp3musicplayer.view

import android.view.View

/**
 * The label click listener of [TextFlowLayout] (kind 7 of the R8-merged app.compat
 * ViewClickListener): hands the click to the layout's outside listener; without one the click is
 * dropped.
 */
class OutsideClickListener(private val kind: Int, private val target: TextFlowLayout) : View.OnClickListener {

    override fun onClick(view: View) {
        target.mOutsideListener?.onClick(view)
    }
}
