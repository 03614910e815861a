/*
 * Builds a component on request from a kind code and a payload. Kind 0 produces a LibraryVersion
 * whose value is read from the app's Context, which is fetched from the container passed to
 * create. Every other kind runs a wrapped factory inside a named tracing section.
 */
package app.signals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import app.bridge.MultiTaskHandler;

import com.google.firebase.FirebaseCommonRegistrar;

import app.media.data.DaoHolder;

import di.ComponentEntry;
import di.InstanceFactory;

public final class AppInfoComponent implements InstanceFactory {
    public final int kind;
    public final String name;
    public final Object data;

    @Override
    public final Object create(DaoHolder container) {
        int kind = this.kind;
        String name = this.name;
        Object data = this.data;
        // Kind 0 expects data to carry its own kind, which picks the fact to report: 17 gives the
        // target SDK and 18 the minimum SDK. Any other outer kind treats data as a ComponentEntry.
        switch (kind) {
            case 0:
                DialogParams params = (DialogParams) data;
                Context context = (Context) container.get(Context.class);
                // Starts empty so a case that finds nothing still yields a non-null version, which
                // the LibraryVersion constructor demands. Examples are a missing ApplicationInfo
                // or a device that matches none of the feature checks.
                String value = "";
                switch (((MultiTaskHandler) params).kind) {
                    case 17:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 18:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    case 19:
                        // Feature checks run in order and the first match wins, so a device
                        // reporting both television and watch is labelled tv. The embedded feature
                        // is only queried on API 26 and above.
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        break;
                    default:
                        // Any inner kind other than 17, 18 and 19 reports the installer package
                        // after passing it through FirebaseCommonRegistrar.a. When no installer is
                        // recorded, the value stays empty.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        }
                        break;
                }
                return new LibraryVersion(name, value);
            default:
                ComponentEntry entry = (ComponentEntry) data;
                try {
                    // endSection sits in finally so each beginSection is closed even when the
                    // factory throws. The open section is labelled with this component's name.
                    Trace.beginSection(name);
                    return entry.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    public AppInfoComponent(int kind, Object data, String name) {
        this.kind = kind;
        this.name = name;
        this.data = data;
    }
}
