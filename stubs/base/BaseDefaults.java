// Stand-in for Firebase Sessions/Crashlytics settings defaults (obfuscated, no served package); used by app.media.data.CustomTabsSession(kind).
package base;

public final class BaseDefaults {
    public static final BaseDefaults VALUE = new BaseDefaults();
}
