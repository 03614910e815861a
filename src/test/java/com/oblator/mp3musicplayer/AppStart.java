package com.oblator.mp3musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import androidx.media3.session.MediaSession;

import app.media3.AppPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app the way a user starts it, under Robolectric: the manifest's Application class,
 * then the launcher activity, following every activity that gets started. Prints each screen
 * reached and writes a PNG of its window to the folder named by -Dstart.screens.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * (add -Dstart.media=DIR to serve the audio and video files under DIR as the device's MediaStore).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** The screens reached, in order. */
    public static List<Activity> run(int maxScreens, File screens) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        bindPlayerService(context);
        List<Activity> reached = new ArrayList<>();
        while (intent != null && reached.size() < maxScreens) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, intent).setup();
            // The screen's clock runs on the main looper; its background work runs on real
            // threads, so both are given time until the screen starts another or settles.
            for (int i = 0; i < 40 && shadowOf(context).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(100);
            }
            Activity activity = controller.get();
            reached.add(activity);
            System.out.println("screen: " + type.getName());
            if (screens != null) {
                snapshot(activity, new File(screens, reached.size() + "-" + type.getSimpleName() + ".png"));
            }
            if (shadowOf(context).peekNextStartedActivity() == null && reached.size() < maxScreens) {
                tapOn(activity);
            }
            intent = shadowOf(context).getNextStartedActivity();
        }
        return reached;
    }

    /**
     * The main screen of the app started on a device whose media are the files under device, as a
     * returning user who has seen the guide and given the media permission.
     */
    public static Activity startWithMedia(File device) throws Exception {
        AppPrefs.prefs.edit().putBoolean("BASE_KEY11", false).commit();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        testsupport.MediaFolder.serve(device);
        return run(2, null).get(1);
    }

    /**
     * What the user does on a screen that waits for them: Start on the guide; on the permission
     * screen Allow (granting what the system asks), then Start once it is enabled.
     */
    static void tapOn(Activity activity) throws Exception {
        if (activity instanceof StartGuideActivity) {
            activity.findViewById(R.id.tv_start).performClick();
        } else if (activity instanceof PermissionActivity) {
            shadowOf(activity.getApplication()).grantPermissions(
                    app.media3.Permissions.requiredPermissions.toArray(new String[0]));
            activity.findViewById(R.id.tv_allow).performClick();
            View start = activity.findViewById(R.id.tv_start);
            for (int i = 0; i < 60 && !start.isEnabled(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(100);
            }
            start.performClick();
        } else {
            return;
        }
        for (int i = 0; i < 40 && shadowOf(activity.getApplication()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    private static Application providersInstalled;

    /**
     * Android creates the manifest's content providers when the process starts; Robolectric does
     * not, so the host does it here (androidx.startup's provider attaches the process lifecycle).
     */
    static void installProviders(Application context) {
        if (providersInstalled != context) {
            providersInstalled = context;
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                    context.getPackageName() + ".androidx-startup");
        }
    }

    /**
     * Starts the app's media session service as the system would and hands its binder to every
     * bindService call, so that the screens' media controllers connect to it.
     */
    private static ServiceController<? extends Service> playerService;

    /** The media session service the last run started. */
    public static Service playerService() {
        return playerService == null ? null : playerService.get();
    }

    public static void bindPlayerService(Application context) throws Exception {
        installProviders(context);
        Intent intent = new Intent("androidx.media3.session.MediaSessionService")
                .setClassName(context, "com.oblator.mp3musicplayer.player.MusicPlayerService");
        Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        // A media session id is unique per process: the previous run's session is released
        // (its application is gone, so the service itself can't be destroyed).
        if (playerService != null) {
            for (java.lang.reflect.Field field : playerService.get().getClass().getDeclaredFields()) {
                if (MediaSession.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    MediaSession session = (MediaSession) field.get(playerService.get());
                    if (session != null) {
                        session.release();
                    }
                }
            }
        }
        playerService = Robolectric.buildService(type, intent).create();
        Service service = playerService.get();
        IBinder binder = service.onBind(intent);
        shadowOf(context).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
    }

    /** Lays the window out at the screen's size, so that pages and lists build their views. */
    public static View layOut(Activity activity) {
        View view = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    static void snapshot(Activity activity, File file) throws Exception {
        View view = layOut(activity);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }

    @Test
    public void start() throws Exception {
        String folder = System.getProperty("start.screens");
        // -Dstart.media=DIR: the device's MediaStore serves the audio and video files under DIR.
        String media = System.getProperty("start.media");
        if (media != null) {
            testsupport.MediaFolder.serve(new File(media));
        }
        run(12, folder == null ? null : new File(folder));
    }
}
