/*
 * Holds the language choices the app offers, built once when the class is first used, plus two
 * mutable static lists. Each choice is a LanguageBean whose label comes from a string resource
 * read through AppContext.context. That context must therefore be set before this class is first
 * touched, or class initialization throws.
 */
package app.media3;

import android.content.Context;

import app.util.a1_2;

import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.LanguageBean;
import com.oblator.mp3musicplayer.bean.Video;

import java.util.ArrayList;

import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import java.util.List;

public abstract class LanguageCatalog {
    /**
     * Starts as Kotlin's read-only empty list, so a new list must be assigned in place of adding
     * to it.
     */
    public static List languageList = kotlin.collections.CollectionsKt.emptyList();
    /**
     * Fixed-size list backed by an array: entries can be read or replaced by index but not added
     * or removed. Index 0 is the device-locale entry.
     */
    public static final List languages;
    // The video list the video player plays from; screens replace it before opening the player.
    public static List<Video> defaults = new ArrayList<>();

    static {
        TreeMap treeMap = new TreeMap();
        Context context = AppContext.context;
        a1_2.g(context);
        // Takes the first locale of the current configuration. If it is null, String.valueOf turns
        // the missing language and country into the text null.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String language = String.valueOf(locale != null ? locale.getLanguage() : null);
        Context context2 = AppContext.context;
        a1_2.g(context2);
        Locale locale2 = context2.getResources().getConfiguration().getLocales().get(0);
        String country = String.valueOf(locale2 != null ? locale2.getCountry() : null);
        // Entry 0 copies the device language and country with the system label and type 1; the
        // other entries fix a language and country with TYPE_SELECT. Everything, labels included,
        // is captured once at class load, so later changes to the device locale are not reflected
        // here.
        languages = kotlin.collections.ArraysKt.asList(new LanguageBean[]{new LanguageBean(language, country, getString(R.string.system), "", 1, false), new LanguageBean("en", "US", getString(R.string.English), "us", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("es", "MX", getString(R.string.Mexico), "mx", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("in", "ID", getString(R.string.Indonesian), "mc", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("pt", "BR", getString(R.string.Brazil), "br", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("ru", "RU", getString(R.string.Russian), "ru", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("tr", "TR", getString(R.string.Turkish), "tr", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("de", "DE", getString(R.string.German), "de", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("fr", "FR", getString(R.string.French), "fr", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("it", "IT", getString(R.string.Italian), "it", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("ja", "JP", getString(R.string.Japanese), "jp", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("pl", "PL", getString(R.string.Polish), "pl", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("ar", "AE", getString(R.string.Arabic), "sa", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("cs", "CZ", getString(R.string.Czech), "cz", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("th", "TH", getString(R.string.Thai), "cr", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("ko", "KR", getString(R.string.Korean), "kr", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("zh", "CN", getString(R.string.Chinese_Mandarin), "cn", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("zh", "TW", getString(R.string.Chinese_Taiwan), "cn", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("en", "IN", getString(R.string.English_India), "in", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("vi", "VN", getString(R.string.Vietnamese), "vn", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("ms", "MY", getString(R.string.Malay), "my", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("fa", "IR", getString(R.string.Persian), "ir", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("uk", "UA", getString(R.string.Ukrainian), "ua", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("sv", "SE", getString(R.string.Swedish), "se", LanguageBean.Companion.getTYPE_SELECT(), false), new LanguageBean("bn", "BD", getString(R.string.Bangla), "bd", LanguageBean.Companion.getTYPE_SELECT(), false)});
    }

    /**
     * Resolves the resource in the context's configuration at the time of the call, unlike the
     * labels built once in the static block.
     */
    public static String getString(int i) {
        Context context = AppContext.context;
        a1_2.g(context);
        String string = context.getString(i);
        a1_2.i(string, "AppContext.getContext().getString(id)");
        return string;
    }
}
