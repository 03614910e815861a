/*
 * Orders values against their natural order by calling b.compareTo(a), so 3 sorts before 1.
 * reversed returns the ascending singleton, and reversing twice yields this instance again.
 */
package comparators;

import app.util.CoreUtils;

import java.util.Comparator;

/**
 * A comparator that sorts in descending order.
 */
public final class DescendingComparator implements Comparator {

    public static final DescendingComparator INSTANCE = new DescendingComparator();

    @Override
    public final int compare(Object a, Object b) {
        CoreUtils.checkParameterIsNotNull((Comparable) a, "a");
        CoreUtils.checkParameterIsNotNull((Comparable) b, "b");
        return ((Comparable) b).compareTo((Comparable) a);
    }

    @Override
    public final Comparator reversed() {
        return AscendingComparator.INSTANCE;
    }
}
