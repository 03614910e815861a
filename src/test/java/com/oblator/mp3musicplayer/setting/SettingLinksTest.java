/*
 * Checks the feedback, rate-us and privacy rows of the settings screen by reading the intents each
 * click starts. Each test opens settings through Settings.open and clicks a row, then pops the
 * started intent with getNextStartedActivity, so each click's intent must be read before the next
 * click. The handler helper registers a fake activity for one action and URI scheme in
 * Robolectric's package manager, and it stays registered for the rest of that test. The privacy
 * test goes on to build PrivacyActivity from the started intent and reads the URL its WebView last
 * loaded.
 */
package com.oblator.mp3musicplayer.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.oblator.mp3musicplayer.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Feedback, rate us and privacy open their targets from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingLinksTest {
    /** With a mail app, Feedback opens a mail to the feedback address with a dated subject. */
    @Test
    public void feedbackOpensAMail() throws Exception {
        // No mail handler is installed yet, so the first click is expected to start no activity at
        // all.
        SettingActivity settings = Settings.open(Settings.main()).get();
        settings.findViewById(R.id.setting_feedback).performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());

        handler(Intent.ACTION_SENDTO, "mailto");
        settings.findViewById(R.id.setting_feedback).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject's date is formatted here at the time of the check, in the same yyyy-MM-dd
        // pattern the assertion expects.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("MP3 Music Player Feedback - " + today, mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** Rate us opens the store app's page, or the store's web page without a store app. */
    @Test
    public void rateUsOpensTheStore() throws Exception {
        SettingActivity settings = Settings.open(Settings.main()).get();
        // From here on, starting an intent that no installed activity resolves throws instead of
        // being recorded. While only the https handler exists, the store URI therefore fails and
        // the screen falls back to the web URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String id = settings.getPackageName();
        handler(Intent.ACTION_VIEW, "https");
        settings.findViewById(R.id.setting_rate_us).performClick();
        // The web URL's id parameter is the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + id,
                shadowOf(settings).getNextStartedActivity().getDataString());

        // Both handlers are now installed and the market URI is the one started. This shows the
        // screen tries the store app first and uses the web page only when that fails.
        handler(Intent.ACTION_VIEW, "market");
        settings.findViewById(R.id.setting_rate_us).performClick();
        assertEquals("market://details?id=" + id, shadowOf(settings).getNextStartedActivity().getDataString());
    }

    /** Privacy opens the policy page; its other tab shows the terms. */
    @Test
    public void privacyShowsPolicyAndTerms() throws Exception {
        SettingActivity settings = Settings.open(Settings.main()).get();
        settings.findViewById(R.id.setting_privacy).performClick();
        Intent intent = Settings.started(settings, PrivacyActivity.class);
        // Extra value 0 opens the policy page; the terms page is reached afterwards by clicking
        // its tab inside PrivacyActivity.
        assertEquals(0, intent.getIntExtra("privacy_type", -1));
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        // Idling the main looper runs the posted work, so the toolbar title and the WebView load
        // are in place before they are read.
        Settings.idle();
        Toolbar toolbar = privacy.findViewById(R.id.privacy_toolbar);
        assertEquals("Privacy policy", toolbar.getTitle().toString());
        assertEquals("https://app-docs.example/privacy-policy", loaded(privacy));

        privacy.findViewById(R.id.tv_term_of_service).performClick();
        Settings.idle();
        assertEquals("Terms of use", toolbar.getTitle().toString());
        assertTrue(privacy.findViewById(R.id.tv_term_of_service).isSelected());
        assertEquals("https://app-docs.example/terms-of-use", loaded(privacy));

        // Tapping the toolbar's navigation button is expected to finish PrivacyActivity.
        Settings.back(toolbar);
        assertTrue(privacy.isFinishing());
    }

    /**
     * Reads the URL last passed to the WebView through its shadow, which is the page the activity
     * asked for.
     */
    private static String loaded(PrivacyActivity privacy) {
        WebView web = privacy.findViewById(R.id.web_view);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Installs an app that handles action for URIs of scheme. */
    private static void handler(String action, String scheme) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Package and class names are built from the scheme, e.g. handler.mailto and
        // handler.mailto.Main. Each scheme thus gets its own activity, and a repeated scheme
        // reuses it.
        ComponentName component = new ComponentName("handler." + scheme, "handler." + scheme + ".Main");
        packages.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // Implicit activity starts only resolve to filters that include CATEGORY_DEFAULT, so
        // without it the handler would not be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(component, filter);
    }
}
