// Stand-in for androidx.work.Configuration (WorkManager is not on the class path): the configured
// default process name (null or empty = the application's default process).
package worklog;

public class WorkConfig {
    public String processName;
}
