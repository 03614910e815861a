// Stand-in for Firebase Sessions/Crashlytics settings defaults (obfuscated, no served package); used by app.media.data.CustomTabsSession(kind).
package common;

public final class CommonDefaults {
    public static final CommonDefaults VALUE = new CommonDefaults();
}
