/*
 * Opens the Wi-Fi transfer screen from Settings and fakes Wi-Fi by giving WifiManager a connection
 * at 127.0.0.1. Wi-Fi on and off is simulated by broadcasting WIFI_STATE_CHANGED_ACTION through
 * wifiState. Once the server runs, a real Apache Commons Net client on this machine connects to
 * port 6350. Through it the first test checks login, listing, download, upload and that paths
 * above the folder are refused. The second drives the activity lifecycle: going away turns the
 * server off, and destroying the screen closes the port and unregisters its Wi-Fi receiver. In
 * both tests the button's text, "Turn on" or "Turn off", shows the server state.
 */
package com.oblator.mp3musicplayer.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.setting.ftp.FtpActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import testsupport.MediaFolder;

/**
 * The Wi-Fi transfer screen starts an FTP server on the shared Music folder once Wi-Fi is on;
 * a client on this machine lists, downloads and uploads there, wrong credentials are refused, and
 * the server stops when Wi-Fi goes off.
 */
@RunWith(RobolectricTestRunner.class)
public class FtpTest {
    @Test
    public void serverSharesTheMusicFolder() throws Exception {
        // Settings.open returns a controller for the settings screen launched from main; get() is
        // the activity.
        SettingActivity settings = Settings.open(Settings.main()).get();
        Application app = RuntimeEnvironment.getApplication();
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // The public Music folder may not exist under Robolectric, so it is created before a file
        // is written into it.
        music.mkdirs();
        // The file's bytes are kept to compare against the listed size and the downloaded copy.
        byte[] song = Files.readAllBytes(MediaFolder.wav(new File(music, "song.wav"), 2).toPath());
        // The device's Wi-Fi address is this machine's loopback address.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The loopback address lets the test's client reach the server the app starts.
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        settings.findViewById(R.id.setting_file_transfer).performClick();
        // Settings.started gives the intent the settings screen recorded for FtpActivity.
        FtpActivity ftp = Robolectric.buildActivity(FtpActivity.class, Settings.started(settings, FtpActivity.class))
                .setup().get();
        TextView button = ftp.findViewById(R.id.tv_turn_onoff);
        // Without Wi-Fi, the button leads to the Wi-Fi settings.
        assertEquals(View.VISIBLE, ftp.findViewById(R.id.tv_no_wifi).getVisibility());
        button.performClick();
        // While Wi-Fi is off, the button opens the system Wi-Fi settings instead of starting the
        // server.
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(ftp).getNextStartedActivity().getAction());

        wifiState(app, WifiManager.WIFI_STATE_ENABLED);
        assertEquals(View.GONE, ftp.findViewById(R.id.tv_no_wifi).getVisibility());
        button.performClick();
        assertEquals("Turn off", button.getText().toString());
        // Turning on shows the connection panel and switches the button to "Turn off".
        assertEquals(View.VISIBLE, ftp.findViewById(R.id.cl_connect).getVisibility());
        String url = ((TextView) ftp.findViewById(R.id.tv_ftp_url)).getText().toString();
        // The URL joins the Wi-Fi address with port 6350; host and port are parsed back from it
        // below.
        assertEquals("ftp://127.0.0.1:6350/", url);
        ftp.findViewById(R.id.iv_share_ftp).performClick();
        // The started intent is a chooser, so the actual share intent sits inside EXTRA_INTENT.
        Intent share = shadowOf(ftp).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT));

        URI address = URI.create(url);
        FTPClient client = new FTPClient();
        client.connect(address.getHost(), address.getPort());
        try {
            // The admin login is refused, while the anonymous login is accepted.
            assertFalse(client.login("admin", "admin"));
            assertTrue(client.login("anonymous", "guest@example"));
            // In passive mode the client opens the data connection, so the server never has to
            // connect back.
            client.enterLocalPassiveMode();
            // Binary type keeps the bytes unchanged, which the exact array comparisons need.
            client.setFileType(FTP.BINARY_FILE_TYPE);

            Map<String, Long> listed = new HashMap<>();
            for (FTPFile file : client.listFiles()) {
                listed.put(file.getName(), file.getSize());
            }
            // Map equality means the folder lists only song.wav, at its full byte length.
            assertEquals(Map.of("song.wav", (long) song.length), listed);

            ByteArrayOutputStream download = new ByteArrayOutputStream();
            assertTrue(client.retrieveFile("song.wav", download));
            assertArrayEquals(song, download.toByteArray());

            byte[] upload = "an uploaded file".getBytes("UTF-8");
            assertTrue(client.storeFile("upload.txt", new ByteArrayInputStream(upload)));
            // The upload must land in the shared Music folder itself.
            assertArrayEquals(upload, Files.readAllBytes(new File(music, "upload.txt").toPath()));

            // Nothing above the shared folder is reachable.
            assertFalse(client.changeWorkingDirectory(".."));
            // A relative path out of the folder is refused just as the directory change is.
            assertFalse(client.retrieveFile("../song.wav", new ByteArrayOutputStream()));
            client.logout();
        } finally {
            // Disconnecting in finally frees the socket even if an assertion fails.
            client.disconnect();
        }

        // Wi-Fi off: the server stops.
        wifiState(app, WifiManager.WIFI_STATE_DISABLED);
        assertEquals("Turn on", button.getText().toString());
        assertEquals(View.VISIBLE, ftp.findViewById(R.id.tv_no_wifi).getVisibility());
        try {
            // ConnectException means nothing listens on the port; any other IOException would
            // propagate and fail the test.
            new FTPClient().connect(address.getHost(), address.getPort());
            fail("the server still answers");
        } catch (ConnectException expected) {
        }
    }

    @Test
    public void leavingTheScreenStopsTheServer() throws Exception {
        SettingActivity settings = Settings.open(Settings.main()).get();
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        // Same Wi-Fi setup as the first test; no Music file is needed here.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        settings.findViewById(R.id.setting_file_transfer).performClick();
        ActivityController<FtpActivity> screen = Robolectric.buildActivity(FtpActivity.class,
                Settings.started(settings, FtpActivity.class)).setup();
        TextView button = screen.get().findViewById(R.id.tv_turn_onoff);
        wifiState(app, WifiManager.WIFI_STATE_ENABLED);
        button.performClick();
        assertEquals("Turn off", button.getText().toString());

        // Away and back: the server was stopped, so the screen offers to turn it on, and does.
        screen.pause().stop().restart().start().resume();
        assertEquals("Turn on", button.getText().toString());
        button.performClick();
        assertEquals("Turn off", button.getText().toString());
        FTPClient client = new FTPClient();
        // A successful connect shows the server listens again after being turned back on.
        client.connect("127.0.0.1", 6350);
        client.disconnect();

        // Closed: the server stops and the screen no longer hears of Wi-Fi changes.
        screen.pause().stop().destroy();
        try {
            new FTPClient().connect("127.0.0.1", 6350);
            fail("the server still answers");
        } catch (ConnectException expected) {
        }
        // An empty result means no receiver remains registered for the Wi-Fi state broadcast.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)).isEmpty());
    }

    private static void wifiState(Application app, int state) {
        // The extra carries the new state, which the screen's receiver reads.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state));
        // Settings.idle is called so the broadcast is handled before the caller asserts.
        Settings.idle();
    }
}
