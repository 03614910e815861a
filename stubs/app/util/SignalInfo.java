// Stand-in for Firebase Crashlytics AutoValue report model (obfuscated, no served package); used by app.media.data.CustomTabsSession builders.
package app.util;

public class SignalInfo {
}
