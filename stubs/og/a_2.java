// Stand-in for the R8-merged helper og.a_2: a(count, builder) is the tree's app.media2.MediaUtils.appendPlaceholders.
package og;

import app.media2.MediaUtils;

public final class a_2 {
    private a_2() {}

    public static void a(int count, StringBuilder builder) {
        MediaUtils.appendPlaceholders(count, builder);
    }
}
