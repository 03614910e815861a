/*
 * Shows a list of ColorItem rows in an AdapterView, each with the color's name and a circle filled
 * with its color code. Row views are reused. The first getView call for a view stores a
 * ColorViewHolder in the view's tag, and later calls that receive that view as convertView read
 * the holder back instead of searching the layout again.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.fragment.app.FragmentActivity
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.ColorItem

class ColorListAdapter(activity: FragmentActivity, mData: ArrayList<ColorItem>) : BaseAdapter() {
    val context: Context = activity
    val items = mData

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * The id is the row position, so it follows the slot and not the ColorItem in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View
        val viewHolder: ColorViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.color_list_item, parent, false)
            viewHolder = ColorViewHolder()
            viewHolder.nameText = view.findViewById(R.id.tv_color_name)
            viewHolder.circle = view.findViewById(R.id.v_color_circle)
            view.tag = viewHolder
        } else {
            view = convertView
            // This cast holds only because every view passed back as convertView was built and
            // tagged in the branch above.
            viewHolder = view.tag as ColorViewHolder
        }

        viewHolder.nameText?.text = items[position].colorName
        viewHolder.circle?.setBackgroundColor(items[position].colorCode)
        return view
    }
}
