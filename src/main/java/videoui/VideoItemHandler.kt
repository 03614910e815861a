package videoui

import android.view.View
import ads.AdmobBannerManager
import com.oblator.mp3musicplayer.bean.Video
import com.oblator.mp3musicplayer.video.VideoActivity
import helpers.show
import app.ui.binding.VideoActivityBinding as ActivityVideoBinding
import app.dialog.VideoMoreDialog
import helpers.MediaControllerProvider as PlayerLauncher
import app.media3.LanguageCatalog as PlaylistHolder
import kotlin.jvm.internal.Lambda

/**
 * One-argument VideoActivity callback whose behaviour is chosen by kind: kinds 0 to 3 act on a
 * single Video, and every other kind acts on a video list. Kind 0 reloads all videos through the
 * view model. Kind 1 publishes the adapter's videos as the shared playlist and starts playback of
 * the item. Kind 2 hands the item to handleVideos, and kind 3 opens a dialog whose actions are new
 * handlers of kinds 0, 1 and 2. Kind 4 fills the video and header adapters and attaches a banner,
 * while other list kinds refill the song adapter.
 */
class VideoItemHandler(
    val activity: VideoActivity,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    fun handleVideoAction(item: Video) {
        when (kind) {
            0 -> {
                val viewModel = activity.viewModel!!
                launchLoadAllVideos(viewModel)
            }

            1 -> {
                val nonNullVideoAdapter = activity.videoAdapter
                if (nonNullVideoAdapter != null) {
                    val videos = nonNullVideoAdapter.videos
                    if (videos != null) {
                        // When the adapter or its list is null the shared playlist is left as it
                        // was, but playback still starts.
                        PlaylistHolder.defaults = videos
                    }
                }
                PlayerLauncher.start(activity, item.videoId, true)
            }

            2 -> {
                activity.handleVideos(listOf(item))
            }

            else -> {
                // Each dialog action is a fresh handler bound to the same activity, so the dialog
                // reuses kinds 0, 1 and 2 of this class.
                val videoMoreDialog = VideoMoreDialog(
                    item,
                    VideoItemHandler(activity, 0),
                    VideoItemHandler(activity, 1),
                    VideoItemHandler(activity, 2)
                )
                val fragmentManager = activity.supportFragmentManager
                videoMoreDialog.show(fragmentManager, "video info")
            }
        }
    }

    fun handleVideoList(items: List<Video>) {
        when (kind) {
            4 -> {
                val newList = ArrayList<Video>()
                newList.addAll(items)
                // An empty list hides the video list and shows the empty view, and the adapters
                // keep their previous contents.
                if (newList.isEmpty()) {
                    (activity.binding as ActivityVideoBinding).rvVideo.visibility = View.GONE
                    (activity.binding as ActivityVideoBinding).clEmpty.show()
                } else {
                    val myAdapter = activity.videoAdapter!!
                    myAdapter.updateVideos(newList)

                    val mHeaderAdapter = activity.headerAdapter!!
                    // The header is notified only when the item count changes, so going from 5
                    // items to 5 other items swaps the list without calling notifyDataSetChanged.
                    val refresh = mHeaderAdapter.items.size != newList.size
                    mHeaderAdapter.items = newList
                    if (refresh) {
                        mHeaderAdapter.notifyDataSetChanged()
                    }

                    // Ids are added on every non-empty load, and nothing here clears the earlier
                    // ones.
                    for (video in newList) {
                        activity.videos.add(video.videoDbId)
                    }

                    (activity.binding as ActivityVideoBinding).rvVideo.show()
                    (activity.binding as ActivityVideoBinding).clEmpty.visibility = View.GONE
                    (activity.binding as ActivityVideoBinding).adContainer?.takeIf { it.tag !is AdmobBannerManager }?.let { container ->
                        val owner = activity
                        val adModel = AdmobBannerManager().apply {
                            this.container = container
                            this.activity = owner
                            this.adView = n8.i_2(owner)
                        }
                        container.tag = adModel
                        // A banner is registered once per ad container, on the first non-empty
                        // load whose layout has one.
                        activity.lifecycle.addObserver(adModel)
                    }
                }
            }

            else -> {
                val arrayList = ArrayList<Video>()
                arrayList.addAll(items)
                // Any other list kind turns on animation, replaces the song adapter's items and
                // redraws the whole list.
                activity.songAdapter!!.apply {
                    needsAnimation = true
                    this.items = arrayList
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Kind decides the cast: kinds 0 to 3 expect a Video and all other kinds expect a List<Video>,
     * so an argument of the wrong type throws ClassCastException.
     */
    override fun invoke(first: Any?) {
        when (kind) {
            4 -> handleVideoList(first as List<Video>)
            0, 1, 2, 3 -> handleVideoAction(first as Video)
            else -> handleVideoList(first as List<Video>)
        }
    }
}
