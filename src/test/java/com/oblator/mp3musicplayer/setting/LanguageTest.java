/*
 * Opens settings from main, picks French on the language screen and confirms it. AppPrefs must
 * then hold "fr". Results are handed back by hand with receiveResult, first to the settings screen
 * and then to main, because Robolectric does not deliver them itself. The intents captured when
 * each screen was started are kept for exactly that. A second visit to the language list checks
 * that the kept language is marked. Finally main's default locale and configuration must both be
 * French.
 */
package com.oblator.mp3musicplayer.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media3.AppPrefs;

import com.google.android.material.appbar.MaterialToolbar;
import com.oblator.mp3musicplayer.MainActivity;
import com.oblator.mp3musicplayer.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A language picked on the language screen is kept, shown on the recreated settings screen,
 * marked when the list opens again, and applied to the main screen when settings close.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Test
    public void pickedLanguageIsKeptAndApplied() throws Exception {
        // Settings.open starts settings from main; the intent main recorded for a result is kept
        // for the hand-back at the end.
        MainActivity main = Settings.main();
        ActivityController<SettingActivity> settings = Settings.open(main);
        Intent toSettings = shadowOf(main).getNextStartedActivityForResult().intent;
        // Before any pick, the settings screen names "System".
        assertEquals("System", text(settings.get(), R.id.tv_current_language));

        settings.get().findViewById(R.id.setting_language).performClick();
        Intent toLanguage = shadowOf(settings.get()).getNextStartedActivityForResult().intent;
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, toLanguage).setup().get();
        // Settings.layout is called so the language list has laid-out rows.
        Settings.layout(language);
        RecyclerView list = language.findViewById(R.id.rec_language_select);
        // The list holds 25 languages.
        assertEquals(25, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder french = row(language, list, "French");
        // The French row carries a drawable in its icon view.
        assertNotNull(((ImageView) french.itemView.findViewById(R.id.iv_icon)).getDrawable());
        french.itemView.performClick();
        ((MaterialToolbar) language.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.confirm, 0);
        // Confirming finishes the screen with RESULT_OK and stores the language code "fr".
        assertTrue(language.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());
        assertEquals("fr", AppPrefs.getLanguage().getLanguageCode());

        // The settings screen is recreated and names the new language.
        shadowOf(settings.get()).receiveResult(toLanguage, Activity.RESULT_OK, new Intent());
        // Idles so the settings screen's reaction to the result, including its recreation,
        // completes before its text is read.
        Settings.idle();
        assertEquals("French", text(settings.get(), R.id.tv_current_language));

        // Opened again, the list marks the kept language.
        settings.get().findViewById(R.id.setting_language).performClick();
        // The new intent replaces the first one for this second visit.
        toLanguage = shadowOf(settings.get()).getNextStartedActivityForResult().intent;
        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class, toLanguage).setup().get();
        Settings.layout(again);
        // Reads the screen's selectedLanguage field directly to see which row starts marked.
        assertTrue(again.selectedLanguage.isSelect());
        assertEquals("French", again.selectedLanguage.getLanguageName());

        // Settings close: the main screen takes up the language and is recreated.
        Settings.back(settings.get().findViewById(R.id.setting_toolbar));
        // Hands main the settings result using the intent captured when settings were opened.
        shadowOf(main).receiveResult(toSettings, Activity.RESULT_OK, new Intent());
        Settings.idle();
        // Both the JVM default locale and main's resources configuration must report French.
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** The list's row of the named language, scrolled into view. */
    private static RecyclerView.ViewHolder row(LanguageActivity activity, RecyclerView list, String name) {
        // findViewHolderForAdapterPosition finds only rows that are laid out, so each position is
        // scrolled to and laid out before its holder is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Settings.layout(activity);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (name.equals(((TextView) holder.itemView.findViewById(R.id.tv_language)).getText().toString())) {
                return holder;
            }
        }
        // Reached only when no row's tv_language equals the name.
        throw new AssertionError("no row " + name);
    }

    private static String text(Activity activity, int id) {
        // Reads a TextView's text by id; it throws if the view is missing or not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
