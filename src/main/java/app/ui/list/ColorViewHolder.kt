package app.ui.list

import android.view.View
import android.widget.TextView

/**
 * Row views of the theme colour list (color_list_item), kept as the row's tag by ColorListAdapter.
 */
class ColorViewHolder {
    var nameText: TextView? = null
    var circle: View? = null
}
