/*
 * Handles the main screen's toolbar menu, bottom navigation and settings result. Opening settings
 * first copies the start page, language and ad flag from AppPrefs into the activity. After a
 * successful return, onActivityResult compares those copies with AppPrefs to decide whether the
 * screen must be rebuilt or switched to a new locale. Search and video items just start their
 * screens.
 */
package app.click;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.MenuItem;

import app.media3.AppPrefs;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationBarView;

import com.oblator.mp3musicplayer.MainActivity;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.LanguageBean;
import com.oblator.mp3musicplayer.search.SearchActivity;
import com.oblator.mp3musicplayer.setting.SettingActivity;
import com.oblator.mp3musicplayer.video.VideoActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MainMenuHandler implements ActivityResultCallback<ActivityResult>, Toolbar.OnMenuItemClickListener, NavigationBarView.OnItemSelectedListener {

    public final MainActivity activity;

    public MainMenuHandler(
            final MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final MainActivity activity = this.activity;
        // Holds 1 when the item was handled, so only search, setting and video return true.
        int i;
        if (menuItem.getItemId() == R.id.search) {
            i = 1;
            activity.startActivity(new Intent(activity, SearchActivity.class));
        }
        else if (menuItem.getItemId() == R.id.setting) {
            // The snapshot must be taken before launching, since onActivityResult reads these
            // fields as the values from before settings ran.
            i = 1;
            activity.selectedIndex = AppPrefs.getStartPage();
            activity.language = AppPrefs.getLanguage();
            activity.isActive = AppPrefs.isAdEnabled();
            activity.requestLauncher.launch(new Intent(activity, SettingActivity.class));
        }
        else if (menuItem.getItemId() == R.id.video) {
            i = 1;
            activity.startActivity(new Intent(activity, VideoActivity.class));
        }
        else {
            i = 0;
        }
        return i != 0;
    }

    /**
     * Bottom navigation: home, library, playlist, search and setting select the pager page of the
     * same position (the order PageChangeListener maps back). Items the pager does not have are
     * not selected.
     */
    @Override
    public final boolean onNavigationItemSelected(final MenuItem menuItem) {
        final int id = menuItem.getItemId();
        // Example: R.id.playlist maps to 2. On a layout with the toolbar the pager has 3 pages, so
        // search (3) and setting (4) fail the bound check and return false.
        final int page = id == R.id.home ? 0 : id == R.id.library ? 1 : id == R.id.playlist ? 2 : id == R.id.search ? 3 : id == R.id.setting ? 4 : -1;
        if (page < 0 || page >= this.activity.getBinding().mainViewpager.getAdapter().getItemCount()) {
            return false;
        }
        this.activity.getBinding().mainViewpager.setCurrentItem(page, true);
        return true;
    }

    @Override
    public final void onActivityResult(final ActivityResult o) {
        final MainActivity activity = this.activity;
        // -1 is Activity.RESULT_OK; any other result code leaves the screen as it is.
        if (((ActivityResult)o).getResultCode() != -1) {
            return;
        }
        if (activity.selectedIndex != AppPrefs.getStartPage() ||
                activity.isActive != AppPrefs.isAdEnabled()) {
            activity.recreate();
        }
        // areEqual is null-safe, so two null languages count as unchanged and stop here.
        if (Intrinsics.areEqual(activity.language, AppPrefs.getLanguage())) {
            return;
        }
        final LanguageBean language = AppPrefs.getLanguage();
        if (language == null) {
            return;
        }
        final String languageCode = language.getLanguageCode();
        // Example: a language code of "fr" gives Locale("fr"), which becomes both the default
        // locale and the resource configuration before the activity is rebuilt.
        final Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        final Configuration configuration = new Configuration();
        configuration.locale = locale;
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        activity.recreate();
    }
}
