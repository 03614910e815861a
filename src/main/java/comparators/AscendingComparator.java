/*
 * Orders values by their natural order through a.compareTo(b), so non-Comparable arguments fail
 * the cast with ClassCastException. reversed hands back the descending singleton, whose reversed
 * returns this one.
 */
package comparators;

import app.util.CoreUtils;

import java.util.Comparator;

/**
 * A comparator that sorts in ascending order.
 */
public final class AscendingComparator implements Comparator {

    public static final AscendingComparator INSTANCE = new AscendingComparator();

    @Override
    public final int compare(Object a, Object b) {
        CoreUtils.checkParameterIsNotNull((Comparable) a, "a");
        CoreUtils.checkParameterIsNotNull((Comparable) b, "b");
        return ((Comparable) a).compareTo((Comparable) b);
    }

    @Override
    public final Comparator reversed() {
        return DescendingComparator.INSTANCE;
    }
}
