package com.oblator.mp3musicplayer.setting.ftp

import android.content.Context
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

import com.google.android.gms.internal.measurement.v4_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

import com.oblator.mp3musicplayer.R

import app.compat.MultiReceiver

import app.ftp.FtpClickListener

import ftpuser.FtpUser

import usermanager.FtpUserManagerFactory

import app.media4.MediaComponents

import app.signals.TaskDispatcher

import app.ui.actions.ThemedActivity

import binding.FtpBinding

import util.fullScreenDarkIcons
import util.normalScreenIcons

import org.apache.ftpserver.ConnectionConfigFactory
import org.apache.ftpserver.DataConnectionConfigurationFactory
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory

import q4.a_2

import w1.c_2

class FtpActivity : ThemedActivity() {

    companion object

    override fun inflateBinding(): a_2 {
        val view = layoutInflater.inflate(R.layout.activity_ftp, null, false)
        // ID reported when a required child view is missing
        var missingId = R.id.cl_connect
        run {
            val clConnect = c_2.r(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.iv_check
            c_2.r(view, missingId) as ImageView? ?: return@run
            missingId = R.id.iv_connect
            c_2.r(view, missingId) as ImageView? ?: return@run
            missingId = R.id.iv_share_ftp
            val ivShareFtp = c_2.r(view, missingId) as ImageView? ?: return@run
            missingId = R.id.iv_wifi_bg
            c_2.r(view, missingId) as ImageView? ?: return@run
            missingId = R.id.ll_disconnect
            val llDisconnect = c_2.r(view, missingId) as LinearLayout? ?: return@run
            val root = view as ConstraintLayout
            missingId = R.id.tb_ftp
            val toolbar = c_2.r(view, missingId) as MaterialToolbar? ?: return@run
            missingId = R.id.tv_current_path
            val tvCurrentPath = c_2.r(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_ftp_url
            val tvFtpUrl = c_2.r(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_no_wifi
            val tvNoWifi = c_2.r(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_tip_1
            c_2.r(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_tip_2
            c_2.r(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_turn_onoff
            val tvTurnOnoff = c_2.r(view, missingId) as MaterialButton? ?: return@run
            return FtpBinding(
                root, clConnect, ivShareFtp, llDisconnect, toolbar,
                tvCurrentPath, tvFtpUrl, tvNoWifi, tvTurnOnoff
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    val port = 6350
    lateinit var server: TaskDispatcher
    var serverRunning = false
    var wifiConnected = false

    override fun setupViews() {
        fullScreenDarkIcons()

        val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!!
        wifiConnected = mWifi.isConnected

        updateViews()

        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        registerReceiver(MultiReceiver(16, this), filter)

        musicPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString()

        val builderSpannable = SpannableStringBuilder(musicPath)
        builderSpannable.setSpan(
            UnderlineSpan(), builderSpannable.indexOf(musicPath), builderSpannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        (binding as FtpBinding).tvCurrentPath.text = builderSpannable

        (binding as FtpBinding).toolbar.v(this, R.style.ManropeBoldTextAppearance)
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

    fun stopServer() {
        if (serverRunning) {
            serverRunning = false
            (server.target as FtpServer).stop()
        }

        updateViews()
    }

    fun startServer() {
        val serverFactory = FtpServerFactory()

        val connectionConfig = ConnectionConfigFactory().createConnectionConfig()

        val factory = ListenerFactory()
        factory.port = port
        val dataConnectionConfig = DataConnectionConfigurationFactory().createDataConnectionConfiguration()
        factory.dataConnectionConfiguration = dataConnectionConfig

        serverFactory.addListener("default", factory.createListener())

        if (FtpUserManagerFactory.instance == null) {
            FtpUserManagerFactory.instance = FtpUserManagerFactory(4)
        }
        val um = FtpUserManagerFactory.instance
        um.adminName = "admin"
        um.userDataFile = null
        um.userDataUrl = null
        um.user = null
        um.passwordEncryptor = null
        val user = FtpUser("anonymous", null, v4_2(musicPath))
        user.writePermission = false
        um.user = user
        serverFactory.userManager = um.createUserManager()

        serverFactory.fileSystem = MediaComponents()

        serverFactory.connectionConfig = connectionConfig
        val server = serverFactory.createServer()
        this.server = TaskDispatcher(13, server)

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

    override fun onStop() {
        super.onStop()
        if (serverRunning) (server.target as FtpServer).stop()
    }

    override fun finish() {
        super.finish()
        normalScreenIcons()
    }
}
