/*
 * Runs the main screen. It builds the view binding from activity_main, wires a ViewPager2 to the
 * bottom navigation and the toolbar menu, and drives a mini player bar that shows the current
 * song's artwork, its name and a play/pause icon. setupViews registers the activity on the default
 * EventBus and onDestroy unregisters it. Between those calls, song-change, play-state and
 * queue-clear events update the bar on the main thread. Audio shared or opened through ACTION_SEND
 * or ACTION_VIEW goes to SongImportTask in a coroutine, both at setup and in onNewIntent, and each
 * onResume re-syncs the bar with CurrentSongHolder.
 */
package com.oblator.mp3musicplayer

import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.click.BaseActivity
import app.click.MainClickListener
import app.click.MainMenuHandler
import app.click.MainPagerAdapter
import app.click.PageChangeListener
import app.click.PlayerClickListener
import app.click.SongImportTask
import app.dialog.ImageOptionsDialog
import events.PlayStateEvent
import events.QueueClearEvent
import events.SongChangedEvent
import app.media3.AppPrefs
import app.media3.ArtworkLoader
import app.playback.MediaControllerManager
import helpers.CurrentSongHolder
import app.ui.PagerFragment as HomeFragment
import app.ui.binding.MainBinding
import helpers.hide
import helpers.show
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.navigation.NavigationBarView
import com.oblator.mp3musicplayer.bean.LanguageBean
import com.oblator.mp3musicplayer.player.MusicPlayerService
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<MainBinding>(0) {

    @JvmField
    var language: LanguageBean? = null
    @JvmField
    var selectedIndex = 0
    @JvmField
    var isActive = false

    /**
     * This is registered as a field initializer, so the launcher exists before the activity
     * starts, which the Activity Result API requires; results of its launches go to a
     * MainMenuHandler.
     */
    @JvmField
    val requestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainMenuHandler(this)
    )

    companion object {
        const val INITIAL_TAB = 0
    }

    /**
     * Inflates without a parent and checks the required views one at a time, setting missingId
     * before each lookup so the exception names the first absent view. For example, with
     * bottom_navigation and main_viewpager present but music_album absent, the message names
     * music_album. The toolbar is looked up but never checked, so it may be null.
     */
    override fun inflateBinding(): MainBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // optional views, looked up but not kept in the binding
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ad_container)
        ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar)
        // id of the required view that is checked next, reported if it is missing
        var missingId = R.id.bottom_navigation
        val bottomNavigation = ViewBindings.findChildViewById<View>(view, R.id.bottom_navigation)
        if (bottomNavigation != null) {
            // The root must be a ConstraintLayout; any other root type fails this cast with
            // ClassCastException.
            val root = view as ConstraintLayout
            val mainToolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.main_toolbar)
            missingId = R.id.main_viewpager
            val mainViewpager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.main_viewpager)
            if (mainViewpager != null) {
                missingId = R.id.music_album
                val musicAlbum = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.music_album)
                if (musicAlbum != null) {
                    missingId = R.id.play_action_music_name
                    val playActionMusicName =
                        ViewBindings.findChildViewById<TextView>(view, R.id.play_action_music_name)
                    if (playActionMusicName != null) {
                        missingId = R.id.player_action_play_pause
                        val playerActionPlayPause =
                            ViewBindings.findChildViewById<ImageView>(view, R.id.player_action_play_pause)
                        if (playerActionPlayPause != null) {
                            missingId = R.id.player_action_playlist
                            val playerActionPlaylist =
                                ViewBindings.findChildViewById<ImageView>(view, R.id.player_action_playlist)
                            if (playerActionPlaylist != null) {
                                missingId = R.id.player_action_view
                                val playerActionView =
                                    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.player_action_view)
                                if (playerActionView != null) {
                                    return MainBinding(
                                        root,
                                        bottomNavigation,
                                        mainToolbar,
                                        mainViewpager,
                                        musicAlbum,
                                        playActionMusicName,
                                        playerActionPlayPause,
                                        playerActionPlaylist,
                                        playerActionView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Inflation stops here whenever a required view is absent, so no partial binding is ever
        // returned.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        // Registration pairs with the unregister in onDestroy; without it the @Subscribe methods
        // below never receive events.
        EventBus.getDefault().register(this)
        handleIntent(intent)
        binding.mainViewpager.run {
            adapter = MainPagerAdapter(this@MainActivity, this@MainActivity)
            // Keeps up to two pages on each side of the visible one alive, so nearby pages are not
            // rebuilt on every swipe.
            offscreenPageLimit = 2
            registerOnPageChangeCallback(PageChangeListener(this@MainActivity))
        }

        (binding.bottomNavigation as NavigationBarView).setOnItemSelectedListener(MainMenuHandler(this))
        MediaControllerManager.instance.observe(this, {}, null)

        // Both bar listeners are MainClickListener and differ only in the second argument: 0 for
        // the whole bar, 1 for the playlist button.
        binding.playerActionView.setOnClickListener(MainClickListener(this, 0))
        binding.playerActionPlayPause.setOnClickListener(PlayerClickListener())
        binding.playerActionPlaylist.setOnClickListener(MainClickListener(this, 1))
        // The initial icon uses the same rule as playPause: pause while
        // MusicPlayerService.isServiceActive is true, play otherwise.
        binding.playerActionPlayPause.setImageResource(if (MusicPlayerService.isServiceActive) R.drawable.ic_player_action_pause else R.drawable.ic_player_action_play)

        // The locale changes only when a language is saved; a null from getLanguage leaves the
        // configuration as is. A saved language becomes the JVM default and is pushed into this
        // activity's resources.
        AppPrefs.getLanguage()?.let { lang ->
            val newLocale = Locale(lang.languageCode)
            Locale.setDefault(newLocale)
            val config = Configuration()
            config.locale = newLocale
            resources.updateConfiguration(config, resources.displayMetrics)
        }

        // main_toolbar may be null in the binding, so styling and menu handling are skipped when
        // the layout lacks it.
        binding.mainToolbar?.apply {
            setTitleTextAppearance(this@MainActivity, R.style.ManropeBoldTextAppearance)
            setOnMenuItemClickListener(MainMenuHandler(this@MainActivity))
        }
    }

    fun setPlayerActionVisible(boolean: Boolean) {
        if (boolean) binding.playerActionView.show() else binding.playerActionView.hide()
    }

    /**
     * Picks one URI: the first clip item's URI for ACTION_SEND, or the intent data for
     * ACTION_VIEW. A null intent, any other action or an empty clipData imports nothing. The
     * import runs in lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    fun handleIntent(intent: Intent?) {
        intent?.run {
            val audioUri =
                when (action) {
                    Intent.ACTION_SEND -> if (clipData != null && clipData!!.itemCount > 0) clipData?.getItemAt(
                        0
                    )?.uri else null

                    Intent.ACTION_VIEW -> data
                    else -> null
                }
            audioUri?.let { lifecycleScope.launch(block = SongImportTask(this@MainActivity, audioUri)) }
        }
    }


    /**
     * Smooth-scrolls the outer pager to index. Only when index is 1 does it also move the inner
     * pager of the first attached PagerFragment, if there is one. Category codes 3 to 6 map to
     * tabs 1 to 4, so cate 5 gives tab 3; every other code gives tab 0.
     */
    fun navigateToPage(index: Int, cate: Int) {
        Log.e("HomeFragment", " index " + index)
        binding.mainViewpager.setCurrentItem(index, true)

        if (index == 1) {
            val fragment =
                supportFragmentManager.fragments.find { it is HomeFragment } as HomeFragment?
            fragment?.let {
                // category code to tab position of the home pager
                val tabIndex = when (cate) {
                    3 -> 1
                    4 -> 2
                    5 -> 3
                    6 -> 4
                    else -> 0
                }
                it.binding.viewPager.setCurrentItem(tabIndex, true)
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun musicChanged(e: SongChangedEvent?) {
        // The event itself is ignored and may be null; the song comes from CurrentSongHolder. With
        // no current song, the bar keeps its old artwork and name.
        val song = CurrentSongHolder.currentSong()
        song?.let {
            ArtworkLoader.loadSongThumbnail(
                this,
                it,
                R.drawable.ic_default_songs,
                binding.musicAlbum,
                null,
                null
            )
            binding.playActionMusicName.text = it.displayName
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueueCleaqrEvent(event: QueueClearEvent) {
        // Hides the whole bar; onResume shows it again once the queue is not empty.
        binding.playerActionView.hide()
    }

    override fun onResume() {
        super.onResume()
        // An empty queue sets the bar to GONE so it takes no layout space; otherwise the show
        // helper makes it visible.
        if (CurrentSongHolder.songQueue.isEmpty()) binding.playerActionView.visibility =
            View.GONE else binding.playerActionView.show()
        val song = CurrentSongHolder.currentSong()
        song?.let {
            ArtworkLoader.loadSongThumbnail(
                this,
                it,
                R.drawable.ic_default_songs,
                binding.musicAlbum,
                null,
                null
            )
            binding.playActionMusicName.text = it.displayName
        }
        musicChanged(null)
        // The random dialog check runs only while the BASE_KEY13 preference is false or unset.
        if (!AppPrefs.prefs.getBoolean("BASE_KEY13", false)) {
            val installationTime: Long = try {
                // If the package lookup throws, the install time falls back to 0.
                packageManager.getPackageInfo(packageName, 0).firstInstallTime
            } catch (e: Exception) {
                0
            }
            val daysSinceInstallation =
                ((System.currentTimeMillis() - installationTime) / 86400000L).toInt()
            // nextInt(100) gives 0 to 99, so this value runs from 1 to 100. The check below passes
            // for 5 of those 100 values, about one resume in twenty.
            val randomPercentage = Random().nextInt(100) + 1

            if (daysSinceInstallation >= 1 || daysSinceInstallation < 1) {
                if (randomPercentage <= 5) {
                    ImageOptionsDialog().show(supportFragmentManager, "show rate")
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playPause(e: PlayStateEvent?) {
        // Reads the service flag rather than the event, so a null event still refreshes the icon.
        binding.playerActionPlayPause.setImageResource(if (MusicPlayerService.isServiceActive) R.drawable.ic_player_action_pause else R.drawable.ic_player_action_play)
    }

    override fun shouldApplyBottomInset(innerPadding: Boolean): Boolean {
        // Returns false whatever innerPadding is.
        return false
    }


    override fun onDestroy() {
        // Unregisters before super.onDestroy, so EventBus delivers nothing to the activity while
        // it is torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.e("MainActivity", " onNewIntent ")
        // Intents delivered to the running instance take the same import path as the launch intent
        // in setupViews.
        handleIntent(intent)
    }
}
