// Stand-in for Firebase Sessions/Crashlytics settings defaults (obfuscated, no served package); used by app.media.data.CustomTabsSession(kind).
package app.media.tasks;

public final class TaskState {
    public static final TaskState DEFAULT = new TaskState(null);
    public final TaskConfig config;

    public TaskState(TaskConfig config) {
        this.config = config;
    }

    public final TaskState withConfig(TaskConfig config) {
        return new TaskState(config);
    }
}
