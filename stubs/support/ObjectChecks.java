// Stand-in for an R8-merged Kotlin null-check helper (no served package holds it); used by app.media.data.CustomTabsSession.
package support;

public final class ObjectChecks {
    public static void check(Object value) {
        if (value != null) {
            throw new IllegalStateException("unexpected value: " + value);
        }
    }
}
