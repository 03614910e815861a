/*
 * Handles clicks on home-screen controls by kind. Kinds 0, 1 and 2 cast the fragment's activity to
 * MainActivity and call navigateToPage with fixed argument pairs, while any other kind starts
 * ScanActivity. requireActivity throws if the fragment is detached, and the cast fails under any
 * other host activity.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.oblator.mp3musicplayer.MainActivity
import com.oblator.mp3musicplayer.setting.ScanActivity

public class HomeClickListener(val fragment: SkeletonLoadingFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = fragment.requireActivity() as MainActivity
                activity.navigateToPage(2, 2)
            }
            1 -> {
                val activity2 = fragment.requireActivity() as MainActivity
                activity2.navigateToPage(1, 5)
            }
            2 -> {
                val activity3 = fragment.requireActivity() as MainActivity
                activity3.navigateToPage(1, 4)
            }
            else -> {
                fragment.startActivity(Intent(fragment.activity, ScanActivity::class.java))
            }
        }
    }
}
