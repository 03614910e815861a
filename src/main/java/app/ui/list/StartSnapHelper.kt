package app.ui.list

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snap helper of the home card rows: after a scroll or fling, the first item that is at least half
 * visible is aligned with the start of the list. The last item is left where it is unless
 * [snapLastItem] is set.
 */
class StartSnapHelper : LinearSnapHelper() {
    /** Milliseconds per inch of the snapping scroll. */
    var scrollSpeed: Float = 100.0f
    /** Longest fling in pixels, or -1 for no limit. */
    var maxFlingDistance: Int = -1
    /** Longest fling as a fraction of the list size, or -1 for no limit. */
    var maxFlingFraction: Float = -1.0f
    /** Added to each list this helper is attached to. */
    var scrollListener: RecyclerView.OnScrollListener? = null
    var snapLastItem: Boolean = false
    var gravity: Int = Gravity.START
    /** Adapter position of the item last snapped to, or NO_POSITION. */
    var snappedPosition: Int = RecyclerView.NO_POSITION

    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        val listener = scrollListener
        if (listener != null) {
            this.recyclerView?.removeOnScrollListener(listener)
            recyclerView?.addOnScrollListener(listener)
        }
        // A list set up again (the home screen rebinds on every library change) drops the fling
        // listener of the helper it had before.
        if (recyclerView !== this.recyclerView) recyclerView?.onFlingListener = null
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    private fun helperOf(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        if (layoutManager.canScrollVertically()) OrientationHelper.createVerticalHelper(layoutManager)
        else OrientationHelper.createHorizontalHelper(layoutManager)

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        val helper = helperOf(layoutManager)
        val distance = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        if (layoutManager.canScrollHorizontally()) out[0] = distance else out[1] = distance
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager) return super.findSnapView(layoutManager)
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        if (!snapLastItem && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
            return null
        }
        val child = layoutManager.findViewByPosition(first) ?: return null
        val helper = helperOf(layoutManager)
        // The first item wins while at least half of it is visible, otherwise the next one.
        return if (helper.getDecoratedEnd(child) - helper.startAfterPadding >= helper.getDecoratedMeasurement(child) / 2) {
            child
        } else {
            layoutManager.findViewByPosition(first + 1)
        }
    }

    override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
        val distance = super.calculateScrollDistance(velocityX, velocityY)
        val list = recyclerView ?: return distance
        var limit = Int.MAX_VALUE
        if (maxFlingDistance > 0) limit = maxFlingDistance
        if (maxFlingFraction > 0f) {
            val size = if (list.layoutManager?.canScrollVertically() == true) list.height else list.width
            limit = minOf(limit, (size * maxFlingFraction).toInt())
        }
        if (limit != Int.MAX_VALUE) {
            distance[0] = distance[0].coerceIn(-limit, limit)
            distance[1] = distance[1].coerceIn(-limit, limit)
        }
        return distance
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        val list = recyclerView ?: return super.createScroller(layoutManager)
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) return null
        return object : LinearSmoothScroller(list.context) {
            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
                val distance = calculateDistanceToFinalSnap(layoutManager, targetView)
                val time = calculateTimeForDeceleration(maxOf(Math.abs(distance[0]), Math.abs(distance[1])))
                if (time > 0) action.update(distance[0], distance[1], time, mDecelerateInterpolator)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                scrollSpeed / displayMetrics.densityDpi
        }
    }

    /** Records the snapped position each time the list comes to rest. */
    inner class SnapScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager ?: return
                val view = findSnapView(layoutManager) ?: return
                snappedPosition = recyclerView.getChildAdapterPosition(view)
            }
        }
    }
}
