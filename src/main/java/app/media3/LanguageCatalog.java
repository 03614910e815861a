package app.media3;

import android.content.Context;

import app.util.a1_2;

import com.oblator.mp3musicplayer.AppContext;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.LanguageBean;

import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import kf.p_2;

/**
 * Holds the languages offered in the language picker. The first entry always mirrors the device's
 * current locale, and the list order is the display order.
 */
public abstract class LanguageCatalog {
    public static List languageList = p_2.i;
    public static final List languages;

    static {
        TreeMap treeMap = ColorViewHolder.sortedMap;
        Context context = AppContext.context;
        a1_2.g(context);
        // Only the first configured locale is used. If it is null, String.valueOf turns the
        // missing value into the text "null" rather than throwing.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String language = String.valueOf(locale != null ? locale.getLanguage() : null);
        Context context2 = AppContext.context;
        a1_2.g(context2);
        Locale locale2 = context2.getResources().getConfiguration().getLocales().get(0);
        String country = String.valueOf(locale2 != null ? locale2.getCountry() : null);
        // Built once when the class loads, so the labels stay in the locale active at that moment.
        // Language codes repeat ("en", "zh"), so an entry is identified only by language plus
        // country. Only the system entry passes 1 as the fifth argument.
        languages = d7.l_2.w(new LanguageBean[]{new LanguageBean(language, country, getString(R.string.system), "", 1, false, 32, null), new LanguageBean("en", "US", getString(R.string.English), "us", 0, false, 48, null), new LanguageBean("es", "MX", getString(R.string.Mexico), "mx", 0, false, 48, null), new LanguageBean("in", "ID", getString(R.string.Indonesian), "mc", 0, false, 48, null), new LanguageBean("pt", "BR", getString(R.string.Brazil), "br", 0, false, 48, null), new LanguageBean("ru", "RU", getString(R.string.Russian), "ru", 0, false, 48, null), new LanguageBean("tr", "TR", getString(R.string.Turkish), "tr", 0, false, 48, null), new LanguageBean("de", "DE", getString(R.string.German), "de", 0, false, 48, null), new LanguageBean("fr", "FR", getString(R.string.French), "fr", 0, false, 48, null), new LanguageBean("it", "IT", getString(R.string.Italian), "it", 0, false, 48, null), new LanguageBean("ja", "JP", getString(R.string.Japanese), "jp", 0, false, 48, null), new LanguageBean("pl", "PL", getString(R.string.Polish), "pl", 0, false, 48, null), new LanguageBean("ar", "AE", getString(R.string.Arabic), "sa", 0, false, 48, null), new LanguageBean("cs", "CZ", getString(R.string.Czech), "cz", 0, false, 48, null), new LanguageBean("th", "TH", getString(R.string.Thai), "cr", 0, false, 48, null), new LanguageBean("ko", "KR", getString(R.string.Korean), "kr", 0, false, 48, null), new LanguageBean("zh", "CN", getString(R.string.Chinese_Mandarin), "cn", 0, false, 48, null), new LanguageBean("zh", "TW", getString(R.string.Chinese_Taiwan), "cn", 0, false, 48, null), new LanguageBean("en", "IN", getString(R.string.English_India), "in", 0, false, 48, null), new LanguageBean("vi", "VN", getString(R.string.Vietnamese), "vn", 0, false, 48, null), new LanguageBean("ms", "MY", getString(R.string.Malay), "my", 0, false, 48, null), new LanguageBean("fa", "IR", getString(R.string.Persian), "ir", 0, false, 48, null), new LanguageBean("uk", "UA", getString(R.string.Ukrainian), "ua", 0, false, 48, null), new LanguageBean("sv", "SE", getString(R.string.Swedish), "se", 0, false, 48, null), new LanguageBean("bn", "BD", getString(R.string.Bangla), "bd", 0, false, 48, null)});
    }

    /**
     * Requires AppContext.context to be set before this class is first touched, because the static
     * block calls this.
     */
    public static String getString(int i) {
        Context context = AppContext.context;
        a1_2.g(context);
        String string = context.getString(i);
        a1_2.i(string, "AppContext.getContext().getString(id)");
        return string;
    }
}
