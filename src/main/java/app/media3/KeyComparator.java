/*
 * Comparator that orders items by a key the selector takes from each; every kind value runs the
 * same comparison.
 */
package app.media3;

import java.util.Comparator;

import app.playlist.SongIdExtractor;

public final class KeyComparator<T> implements Comparator<T> {

    public final int kind;
    public final kotlin.jvm.functions.Function1 $selector;

    public KeyComparator(int kind, SongIdExtractor selector) {
        this.kind = kind;
        this.$selector = selector;
    }

    /**
     * Both keys are cast to Comparable, so a selector that returns another type fails here with
     * ClassCastException.
     */
    @Override
    public final int compare(T t, T t2) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 function1 = this.$selector;
        switch (kind) {
            case 0:
                return d7.l_2.g((Comparable) function1.invoke(t), (Comparable) function1.invoke(t2));
            default:
                return d7.l_2.g((Comparable) function1.invoke(t), (Comparable) function1.invoke(t2));
        }
    }
}
