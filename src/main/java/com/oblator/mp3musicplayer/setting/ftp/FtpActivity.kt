package com.oblator.mp3musicplayer.setting.ftp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.Formatter
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

import com.oblator.mp3musicplayer.R

import app.ftp.WifiStateReceiver

import app.ftp.FtpClickListener

import app.ftp2.FtpUser

import app.ftp2.NativeFileSystemFactory

import usermanager.FtpUserManagerFactory

import app.ui.actions.ThemedActivity

import app.ui.binding.FtpBinding

import util.fullScreenDarkIcons
import util.normalScreenIcons

import org.apache.ftpserver.ConnectionConfigFactory
import org.apache.ftpserver.DataConnectionConfigurationFactory
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory

import androidx.viewbinding.ViewBinding

import androidx.viewbinding.ViewBindings

class FtpActivity : ThemedActivity() {

    /**
     * Lets callers open this screen through FtpActivity.start(activity) without building the
     * Intent themselves.
     */
    companion object : app.launch.ActivityLauncher {
        override fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FtpActivity::class.java))
        }
    }

    /**
     * missingId is advanced before each lookup, so when a lookup returns null, return@run leaves
     * the block with missingId naming the view that failed, and the code after the block reports
     * that id. Views that are checked but not kept (iv_check, iv_connect, iv_wifi_bg, tv_tip_1,
     * tv_tip_2) must still exist in the layout. The cast of the root assumes the layout's top
     * element is a ConstraintLayout.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_ftp, null, false)
        // ID reported when a required child view is missing
        var missingId = R.id.cl_connect
        run {
            val clConnect = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.iv_check
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = R.id.iv_connect
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = R.id.iv_share_ftp
            val ivShareFtp = ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = R.id.iv_wifi_bg
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: return@run
            missingId = R.id.ll_disconnect
            val llDisconnect = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout? ?: return@run
            val root = view as ConstraintLayout
            missingId = R.id.tb_ftp
            val toolbar = ViewBindings.findChildViewById<View>(view, missingId) as MaterialToolbar? ?: return@run
            missingId = R.id.tv_current_path
            val tvCurrentPath = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_ftp_url
            val tvFtpUrl = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_no_wifi
            val tvNoWifi = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_tip_1
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_tip_2
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_turn_onoff
            val tvTurnOnoff = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton? ?: return@run
            return FtpBinding(
                root, clConnect, ivShareFtp, llDisconnect, toolbar,
                tvCurrentPath, tvFtpUrl, tvNoWifi, tvTurnOnoff
            )
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into readable
        // resource text for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Fixed TCP port for the FTP listener, and also the port written into the URL shown to the
     * user.
     */
    val port = 6350
    /**
     * Assigned only in startServer; stopServer touches it only when serverRunning is true, which
     * is set after assignment.
     */
    lateinit var server: FtpServer
    @JvmField var serverRunning = false
    @JvmField var wifiConnected = false
    private val wifiReceiver = WifiStateReceiver(this)

    override fun setupViews() {
        fullScreenDarkIcons()

        val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Initial Wi-Fi state is read once here; later changes come through wifiReceiver.
        val mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!!
        wifiConnected = mWifi.isConnected

        updateViews()

        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(wifiReceiver, filter)

        // Must be set before startServer, which uses it as the anonymous user's home directory.
        musicPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString()

        val builderSpannable = SpannableStringBuilder(musicPath)
        // The builder holds only the path, so indexOf returns 0 and the underline covers the whole
        // text.
        builderSpannable.setSpan(
            UnderlineSpan(), builderSpannable.indexOf(musicPath), builderSpannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        (binding as FtpBinding).tvCurrentPath.text = builderSpannable

        (binding as FtpBinding).toolbar.setTitleTextAppearance(this, R.style.ManropeBoldTextAppearance)
        (binding as FtpBinding).toolbar.setNavigationOnClickListener(FtpClickListener(this, 0))
        (binding as FtpBinding).ivShareFtp.setOnClickListener(FtpClickListener(this, 1))
        (binding as FtpBinding).toolbar.setNavigationOnClickListener(FtpClickListener(this, 2))

        (binding as FtpBinding).buttonTurnOnoff.setOnClickListener(
            if (wifiConnected)
                FtpClickListener(this, 3)
            else
                FtpClickListener(this, 4)
        )

    }

    /**
     * The connected panel shows only when both flags are true. For example, Wi-Fi on with the
     * server stopped shows the disconnected panel and turn_on text. INVISIBLE keeps the panels'
     * layout space, while the no-Wi-Fi text uses GONE and frees it.
     */
    fun updateViews() {
        if (!wifiConnected || !serverRunning) {
            (binding as FtpBinding).clConnect.visibility = View.INVISIBLE
            (binding as FtpBinding).llDisconnect.visibility = View.VISIBLE
        } else {
            (binding as FtpBinding).clConnect.visibility = View.VISIBLE
            (binding as FtpBinding).llDisconnect.visibility = View.INVISIBLE
        }

        (binding as FtpBinding).tvNoWifi.visibility = if (wifiConnected) View.GONE else View.VISIBLE

        (binding as FtpBinding).buttonTurnOnoff.setText(if (serverRunning && wifiConnected) R.string.turn_off else R.string.turn_on)
    }

    var musicPath: String = ""

    /**
     * Stops only when running, clearing the flag first. Views are refreshed either way, so a call
     * while stopped just redraws.
     */
    fun stopServer() {
        if (serverRunning) {
            serverRunning = false
            server.stop()
        }

        updateViews()
    }

    /**
     * Each call builds a new server with one listener named "default" on port, default connection
     * and data-connection settings, and a native file system.
     */
    fun startServer() {
        val serverFactory = FtpServerFactory()

        val connectionConfig = ConnectionConfigFactory().createConnectionConfig()

        val factory = ListenerFactory()
        factory.port = port
        val dataConnectionConfig = DataConnectionConfigurationFactory().createDataConnectionConfiguration()
        factory.dataConnectionConfiguration = dataConnectionConfig

        serverFactory.addListener("default", factory.createListener())

        // The shared user-manager factory is created once, then reconfigured on every start:
        // stored-user file, URL and password encryptor are cleared, and a single user "anonymous"
        // is set with a null password, home musicPath and write permission off.
        if (FtpUserManagerFactory.instance == null) {
            FtpUserManagerFactory.instance = FtpUserManagerFactory(4)
        }
        val um = FtpUserManagerFactory.instance
        um.adminName = "admin"
        um.userDataFile = null
        um.userDataUrl = null
        um.user = null
        um.passwordEncryptor = null
        val user = FtpUser("anonymous", null, musicPath)
        user.writePermission = false
        um.user = user
        serverFactory.userManager = um.createUserManager()

        serverFactory.fileSystem = NativeFileSystemFactory()

        serverFactory.connectionConfig = connectionConfig
        // The local shadows the field; the field copy is what stopServer later stops.
        val server = serverFactory.createServer()
        this.server = server

        // If start throws, the trace is printed, serverRunning stays false and the views are not
        // refreshed here; the URL below is still written either way.
        try {
            server.start()
            serverRunning = true
            updateViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ip = Formatter.formatIpAddress(wm.connectionInfo.ipAddress)
        val url = "ftp://$ip:$port/"
        (binding as FtpBinding).tvFtpUrl.text = url
    }

    /**
     * The server stops whenever the activity leaves the foreground, while the receiver stays
     * registered until onDestroy.
     */
    override fun onStop() {
        super.onStop()
        stopServer()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(wifiReceiver)
    }

    /**
     * Restores normal system bar icons, undoing fullScreenDarkIcons from setupViews.
     */
    override fun finish() {
        super.finish()
        normalScreenIcons()
    }
}
