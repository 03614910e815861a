/*
 * Stateless helpers for formatting, view layout changes and launching outside activities, plus one
 * shared TreeMap of binary size units that the init block fills once and formatSize reads to
 * choose a unit; several members carry @JvmField or @JvmStatic so Java callers reach them without
 * INSTANCE.
 */
package app.media3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.compat.BaseActivity
import java.io.File
import java.util.ArrayList
import java.util.TreeMap

object MediaUtils {
    /**
     * Keys are unit sizes in bytes in ascending order, so floorEntry picks the largest unit not
     * above a given size.
     */
    @JvmField
    val SIZE_UNITS = TreeMap<Long, String>()

    // The same size-unit table under the name SettingActivity reads.
    @JvmField
    val sortedMap = SIZE_UNITS

    /**
     * sortedMap, sizeUnits and cache all reference this one map, so an entry put through any name
     * is seen through all.
     */
    @JvmField
    val sizeUnits = SIZE_UNITS

    @JvmField
    val cache = SIZE_UNITS

    init {
        SIZE_UNITS[1024.toLong()] = "KB"
        SIZE_UNITS[1024L * 1024] = "MB"
        SIZE_UNITS[1024L * 1024 * 1024] = "GB"
        SIZE_UNITS[1024L * 1024 * 1024 * 1024] = "TB"
        SIZE_UNITS[1024L * 1024 * 1024 * 1024 * 1024] = "PB"
    }

    @JvmStatic
    fun formatDuration(duration: Long): String? {
        // duration is in seconds: 3725 gives 1 hour, 2 minutes, 5 seconds and formats as "
        // 1:02:05", with %2d padding the hour with a space, while 125 gives "02:05".
        val hours = duration / (60 * 60)
        val minutes = duration / 60 % 60
        val seconds = duration % 60
        return if (hours != 0L) {
            "%2d:%02d:%02d".format(hours, minutes, seconds)
        } else {
            "%02d:%02d".format(minutes, seconds)
        }
    }

    @JvmStatic
    fun findActivity(view: View): BaseActivity {
        var context: Context? = view.context
        // Wrappers are unwrapped through baseContext until a context is not a ContextWrapper,
        // which ends in the exception below.
        while (context is ContextWrapper) {
            if (context is BaseActivity) {
                return context
            }
            context = context.baseContext
        }
        throw IllegalStateException("View " + view + " is not attached to an Activity")
    }


    @Suppress("unused")
    fun formatSize(size: Long): String? {
        // Long.MIN_VALUE has no positive counterpart, so it is nudged up by one before negation.
        if (size == Long.MIN_VALUE) return formatSize(Long.MIN_VALUE + 1)
        if (size < 0) {
            return "-" + formatSize(-size)
        }
        if (size < 1024) {
            return size.toString() + "B"
        }
        val entry = SIZE_UNITS.floorEntry(size)
        val divideBy: Long = entry.key
        val unit: String = entry.value
        // 1536 bytes floors to the 1024 entry and gives "1.50 KB"; the decimal separator follows
        // the default locale, and sizes past PB still use PB.
        return String.format("%.2f ".plus(unit), size.toDouble() / divideBy)
    }

    @JvmStatic
    fun openPlayStore(activity: FragmentActivity) {
        try {
            val appPackageName: String = activity.packageName
            // When no app handles the market scheme, the web listing is tried, and any failure
            // there is swallowed by the outer catch.
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        } catch (ex: Exception) {
        }
    }

    @Suppress("unused")
    @JvmStatic
    fun setMargins(view: ViewGroup, left: Int, top: Int, right: Int, bottom: Int) {
        // The cast throws unless the layout params are MarginLayoutParams; setting them back
        // applies the new margins.
        val p = view.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(left, top, right, bottom)
        view.layoutParams = p
    }

    @Suppress("unused")
    fun setBias(slider: View, biasValue: Float) {
        // slider must sit directly in a ConstraintLayout; cloning first keeps its other
        // constraints when the bias is applied.
        val root: ConstraintLayout = slider.parent as ConstraintLayout
        val set = ConstraintSet()
        set.clone(root)
        set.setHorizontalBias(slider.id, biasValue)
        set.applyTo(root)
        root.setConstraintSet(null)
        root.requestLayout()
    }


    fun shareFiles(activity: FragmentActivity, files: ArrayList<File>) {
        try {
            val uriList = ArrayList<Uri>()
            for (file in files) {
                // The authority must match a FileProvider declared for the app, otherwise
                // getUriForFile throws and the error is only logged.
                uriList.add(
                    FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".fileprovider",
                        file
                    )
                )
            }
            val share = Intent(Intent.ACTION_SEND_MULTIPLE)
            share.type = "*/*"
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivityForResult(Intent.createChooser(share, "share"), 444)
        } catch (e: ActivityNotFoundException) {
            Log.d("ContentValues", "ActivityNotFoundException $e")
        } catch (e: Exception) {
            Log.d("ContentValues", "error $e")
        }
    }



}
