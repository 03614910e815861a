/*
 * Checks how a song's artwork is loaded into an image view. A saved cover file should show as a
 * bitmap. The given gradient should take the picture's dark muted colour, fading to transparent,
 * and be set on the background view. A song file with no embedded picture should keep the
 * placeholder resource.
 */
package app.media3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.media.data.DatabaseRulesTest;

import com.oblator.mp3musicplayer.AppStart;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.Song;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testsupport.MediaFolder;

/** A song's artwork reaches its image view, with the palette gradient, or the placeholder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtworkTest {
    @Rule
    public TemporaryFolder device = new TemporaryFolder();

    /**
     * The view is added to the activity's content at 96 by 96 pixels, so it is attached and has a
     * size to load into.
     */
    static ImageView imageView(Activity activity) {
        ImageView view = new ImageView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(96, 96));
        return view;
    }

    /**
     * Polls up to 100 rounds of idle plus 50 ms until the view holds a drawable of the given
     * class. The last drawable is returned either way, so callers still check the type.
     */
    static Drawable waitForDrawable(ImageView view, Class<?> type) throws InterruptedException {
        for (int i = 0; i < 100 && !type.isInstance(view.getDrawable()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return view.getDrawable();
    }

    @Test
    public void songArtworkAndPalette() throws Exception {
        RuntimeEnvironment.getApplication();
        AppPrefs.prefs.edit().putBoolean("BASE_KEY11", false).commit();
        List<Activity> screens = AppStart.run(2, null);
        // The last activity in the list is taken as the main screen.
        AppCompatActivity main = (AppCompatActivity) screens.get(screens.size() - 1);

        // A cover picked for the song: a dark muted picture.
        int color = Color.rgb(64, 40, 48);
        // A single-colour 64 by 64 picture makes every pixel, and the palette's swatch, the same
        // RGB (64, 40, 48).
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        File cover = device.newFile("cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Song song = DatabaseRulesTest.song(1, "Morning");
        song.setThumbnail(cover.getAbsolutePath());
        // Two separate views: one for the cover, one that receives the gradient.
        ImageView coverView = imageView(main);
        ImageView background = imageView(main);
        GradientDrawable gradient = new GradientDrawable();
        ArtworkLoader.loadSongThumbnail(main, song, R.drawable.ic_default_songs, coverView, gradient, background);

        Drawable shown = waitForDrawable(coverView, BitmapDrawable.class);
        assertTrue(shown instanceof BitmapDrawable);
        // Any pixel works, since the picture is a single colour.
        assertEquals(color, ((BitmapDrawable) shown).getBitmap().getPixel(10, 10));
        // The background fades from the picture's dark muted colour to transparent.
        waitForDrawable(background, GradientDrawable.class);
        // The same gradient object passed in is set on the background, not a copy.
        assertSame(gradient, background.getDrawable());
        int start = gradient.getColors()[0];
        // Each channel may be off by up to 8, not exactly equal.
        assertTrue(Math.abs(Color.red(start) - 64) <= 8 && Math.abs(Color.green(start) - 40) <= 8
                && Math.abs(Color.blue(start) - 48) <= 8);
        assertEquals(Color.TRANSPARENT, gradient.getColors()[1]);

        // A song file without a picture keeps the placeholder.
        File wav = MediaFolder.wav(new File(device.getRoot(), "Evening.wav"), 2);
        Song withPath = new Song(2, "Evening", 0, 0, 2000L, wav.getAbsolutePath(), 0L, 1L, "", 1L, "", "", "", -1L,
                "", "", wav.length(), "", new com.oblator.mp3musicplayer.bean.Lyrics(), "", 0L, "", false, 0, 0, 0L, 0);
        ImageView plainView = imageView(main);
        // Null gradient and background: only the cover view is filled here.
        ArtworkLoader.loadSongThumbnail(main, withPath, R.drawable.ic_default_songs, plainView, null, null);
        // A fixed wait, because nothing changes type to poll for when the placeholder stays.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The shown drawable must still be the one created from the default songs resource.
        assertEquals(R.drawable.ic_default_songs, shadowOf(plainView.getDrawable()).getCreatedFromResId());
    }
}
