/*
 * Subclassing TypeToken records LanguageBean as a runtime type, which getLanguage passes to Gson.
 */
package app.media3;

import com.google.gson.reflect.TypeToken;
import com.oblator.mp3musicplayer.bean.LanguageBean;

public final class LanguageBeanType extends TypeToken<LanguageBean> {

}
