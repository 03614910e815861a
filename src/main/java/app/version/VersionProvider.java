/*
 * Single shared instance whose getVersion forwards to VersionInfo.current().
 */
package app.version;

import media.VersionInfo;

public final class VersionProvider {

    public static final VersionProvider INSTANCE = new VersionProvider();

    public final int getVersion() {
        return VersionInfo.current();
    }
}
