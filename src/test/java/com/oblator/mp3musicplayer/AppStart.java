package com.oblator.mp3musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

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
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app the way a user starts it, under Robolectric: the manifest's Application class,
 * then the launcher activity, following every activity that gets started. Prints each screen
 * reached and writes a PNG of its window to the folder named by -Dstart.screens.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** The screens reached, in order. */
    public static List<Activity> run(int maxScreens, File screens) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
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
            intent = shadowOf(context).getNextStartedActivity();
        }
        return reached;
    }

    static void snapshot(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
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
        run(12, folder == null ? null : new File(folder));
    }
}
