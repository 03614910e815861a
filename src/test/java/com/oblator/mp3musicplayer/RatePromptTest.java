package com.oblator.mp3musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.media3.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Some resumes of the main screen ask for a rating; OK opens the store and stops asking. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    /**
     * Returns the first prompt found within tries resume cycles, or null if none appears; the
     * looper is idled each time so the fragment is added before the lookup.
     */
    static Fragment resumeUntilAsked(ActivityController<MainActivity> controller, int tries) {
        for (int i = 0; i < tries; i++) {
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment prompt = controller.get().getSupportFragmentManager().findFragmentByTag("show rate");
            if (prompt != null) {
                return prompt;
            }
        }
        return null;
    }

    @Test
    public void okOpensTheStoreAndStopsThePrompt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.prefs.edit().putBoolean("BASE_KEY11", false).commit();
        AppStart.run(1, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        // About one resume in twenty asks: 400 resumes all missing is a one-in-a-billion chance.
        Fragment prompt = resumeUntilAsked(controller, 400);
        assertNotNull(prompt);
        prompt.requireView().findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After close, the dialog has either been torn down or is no longer showing.
        assertTrue(((DialogFragment) prompt).getDialog() == null || !((DialogFragment) prompt).getDialog().isShowing());

        prompt = resumeUntilAsked(controller, 400);
        // Earlier recorded starts are cleared, so the next read is the one started by OK.
        shadowOf(app).clearNextStartedActivities();
        prompt.requireView().findViewById(R.id.btn_ok).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(AppPrefs.prefs.getBoolean("BASE_KEY13", false));

        ((DialogFragment) prompt).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // With BASE_KEY13 set, 200 resumes without a prompt show that the asking has stopped.
        assertNull(resumeUntilAsked(controller, 200));
    }
}
