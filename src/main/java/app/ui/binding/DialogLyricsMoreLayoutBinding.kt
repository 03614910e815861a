package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding for R.layout.dialog_lyrics_more_layout (written by hand; views are looked up by its inflater). */
class DialogLyricsMoreLayoutBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val lrcMoreImportFromLocal: LinearLayout,
    @JvmField val lrcMoreSearchOnline: LinearLayout
) : ViewBinding {
    // Names the dialog code reads for the same views.
    @JvmField val firstButton: LinearLayout = lrcMoreImportFromLocal
    @JvmField val secondButton: LinearLayout = lrcMoreSearchOnline

    override fun getRoot(): ConstraintLayout = rootView
}
