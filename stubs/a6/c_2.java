// Stand-in for the R8-merged helper a6.c_2: q(kind, list) sorts a copy of list with the tree's app.media.MediaComparator(kind).
package a6;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class c_2 {
    private c_2() {}

    public static List q(int kind, Iterable list) {
        return CollectionsKt.sortedWith(list, new app.media.MediaComparator(kind));
    }
}
