/*
 * Finds the current process name and tells whether it matches the configured process name, or the
 * application's default process when none is configured. API 28 and later ask Application
 * directly; older releases try ActivityThread by reflection and then scan the running processes
 * for the current pid.
 */
package app.startup;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import worklog.TaggedLogger;
import worklog.WorkConfig;

public abstract class ProcessNameUtils {
    public static final String logTag;

    static {
        logTag = TaggedLogger.tag("ProcessUtils");
    }

    public static boolean isCurrentProcess(Context context, WorkConfig config) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                // The class is loaded without initializing it, and the static currentProcessName
                // is invoked with a null receiver.
                Class<?> clazz = Class.forName("android.app.ActivityThread", false, ProcessNameUtils.class.getClassLoader());
                Method method = clazz.getDeclaredMethod("currentProcessName");
                method.setAccessible(true);
                Object obj = method.invoke(null);
                if (obj instanceof String) {
                    processName = (String) obj;
                }
            } catch (Throwable e) {
                // Any failure, including a missing method, is only logged so the pid scan can
                // still run.
                TaggedLogger.get().debug(logTag, "Unable to check ActivityThread for processName", new Throwable[] {
                    e,
                });
            }
            // Fall back to the running processes when reflection gave no name
            if (processName == null) {
                int current = Process.myPid();
                ActivityManager manager = (ActivityManager) context.getSystemService("activity");
                // A missing service or an empty process list leaves the name null.
                if (manager != null) {
                    List runningProcesses = manager.getRunningAppProcesses();
                    if (runningProcesses != null && !runningProcesses.isEmpty()) {
                        Iterator iter = runningProcesses.iterator();
                        while (iter.hasNext()) {
                            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) iter.next();
                            if (info.pid == current) {
                                processName = info.processName;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // A non-empty configured name takes precedence; a null name found above never equals it.
        if (!TextUtils.isEmpty(config.processName)) {
            return TextUtils.equals(processName, config.processName);
        }
        // With nothing configured, the name is compared with the process declared in the
        // application info.
        return TextUtils.equals(processName, context.getApplicationInfo().processName);
    }
}
