package menu;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.oblator.mp3musicplayer.setting.LanguageActivity;

import app.media3.AppPrefs;

/**
 * Toolbar menu of the language screen (kind 24): the confirm item saves the selected language as
 * JSON under BASE_KEY9 and returns RESULT_OK so the caller re-applies the locale.
 */
public final class MenuClickDispatcher implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public MenuClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        LanguageActivity activity = (LanguageActivity) target;
        // With nothing selected, the screen stays open.
        if (activity.selectedLanguage == null) {
            return false;
        }
        AppPrefs.prefs.edit().putString("BASE_KEY9", new Gson().toJson(activity.selectedLanguage)).apply();
        activity.setResult(-1, new Intent());
        activity.finish();
        return true;
    }
}
