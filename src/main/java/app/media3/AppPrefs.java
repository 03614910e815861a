/*
 * Static accessors for app settings kept in one private SharedPreferences file, which is opened
 * once when the class initialises. Each getter reads a single key and falls back to its own
 * default when that key is absent. getLanguage instead stores JSON and parses it with Gson.
 */
package app.media3;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.bean.LanguageBean;

import app.util.CoreUtils;

public abstract class AppPrefs {

    public static final SharedPreferences prefs;


    static {
        // Initialisation reads AppContext.instance, so it must be set before any AppPrefs member
        // is first used.
        Context appContext = AppContext.instance;
        CoreUtils.checkNotNull(appContext);
        // The file name is the package name plus a fixed suffix.
        prefs = appContext.getSharedPreferences(
                appContext.getPackageName() + "_prefs_ads_internal",
                Context.MODE_PRIVATE
        );
    }

    public static boolean isAdEnabled() {
        // Unset means true.
        return prefs.getBoolean("BASE_KEY10", true);
    }

    // Dynamic colour switch of the settings screen: the same BASE_KEY10 flag isAdEnabled reads.
    public static boolean isDynamicColorEnabled() {
        return isAdEnabled();
    }

    public static LanguageBean getLanguage() {
        // The default is serialised and then parsed back, so a stored value and the default both
        // go through fromJson.
        Gson json = new Gson();
        // The first known language is the default when nothing is stored
        String langBean = json.toJson(LanguageCatalog.languages.get(0));

        return (LanguageBean) json.fromJson(
                prefs.getString("BASE_KEY9", langBean),
                TypeToken.get(new LanguageBeanType().getType())
        );
    }

    public static float getScale() {
        return prefs.getFloat("BASE_KEY20", 1f);
    }

    public static int getColorIndex() {
        return prefs.getInt("BASE_KEY1", 11);
    }

    public static int getViewMode() {
        return prefs.getInt("BASE_KEY6", 2);
    }

    public static int getStartPage() {
        return prefs.getInt("BASE_KEY12", 0);
    }

}
