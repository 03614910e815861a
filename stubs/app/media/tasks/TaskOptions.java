// Stand-in for Firebase Sessions/Crashlytics settings defaults (obfuscated, no served package); used by app.media.data.CustomTabsSession(kind).
package app.media.tasks;

public final class TaskOptions {
    public static final TaskOptions DEFAULT = new TaskOptions();
}
