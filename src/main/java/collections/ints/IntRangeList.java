/*
 * Presents a slice of an int array as a fixed-size List of Integer, boxing each value when it is
 * read and writing straight to the shared array on set. Every index a caller passes or gets back
 * is relative to start, and scans cover only the indexes from start up to end. Sublists share the
 * same array, so a change made through one view shows in every view and in the array.
 */
package collections.ints;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * List view of a range of an int array.
 */
public final class IntRangeList extends AbstractList implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0;
    /**
     * The values in this list.
     */
    public final int[] values;
    /**
     * The start of the sublist (inclusive).
     */
    public final int start;
    /**
     * The end of the sublist (exclusive).
     */
    public final int end;

    /**
     * Creates a view of the portion of the array in the specified range.
     *
     * @param values The backing array.
     * @param start The start of the sublist (inclusive).
     * @param end The end of the sublist (exclusive).
     */
    public IntRangeList(int start, int end, int[] values) {
        // The range is not checked and the array is not copied, so the caller must keep 0 <= start
        // <= end <= values.length, and later writes to the array show through the list.
        this.values = values;
        this.start = start;
        this.end = end;
        return;
    }

    /**
     * @see Collection#contains(Object)
     */
    public final boolean contains(Object object) {
        // Only an Integer can match; any other type, Long included, gives false.
        if(object instanceof Integer) {
            int element = ((Integer)object).intValue();
            for(int i = start; i < end; i++) {
                if(values[i] == element) {
                    return i != -1;
                }
            }
        }
        return false;
    }

    /**
     * @see AbstractList#equals(Object)
     */
    public final boolean equals(Object list) {
        if(list == this) {
            return true;
        }
        else if(list instanceof IntRangeList) {
            // Two range lists are compared value by value over their own ranges without boxing, so
            // views at different offsets are equal when their values match. Other lists fall back
            // to AbstractList.equals.
            IntRangeList other = (IntRangeList)list;
            int size = size();;
            if(other.size() != size) {
                return false;
            }

            for(int i = 0; i < size; i++) {
                if(values[start+i] != other.values[(other.start)+i]) {
                    return false;
                }
            }
            return true;
        }
        else {
            return super.equals(list);
        }
    }

    /**
     * @see List#get(int)
     */
    public final Object get(int location) {
        // checkElementIndex throws IndexOutOfBoundsException unless 0 <= location < size(). With
        // start 2 and end 5, get(0) reads values[2] and get(3) throws.
        Preconditions.checkElementIndex(location, size());
        return Integer.valueOf(values[start + location]);
    }

    /**
     * @see AbstractList#hashCode()
     */
    public final int hashCode() {
        int hashCode = 1;
        for(int i = start; i < end; i++) {
            // This follows the List.hashCode formula, and an Integer hashes to its own int value,
            // so an equal List of any kind gets the same hash.
            hashCode = 31 * hashCode + values[i];
        }

        return hashCode;
    }

    /**
     * @see List#indexOf(Object)
     */
    public final int indexOf(Object object) {
        if(object instanceof Integer) {
            int element = ((Integer)object).intValue();
            int result = -1;
            for(int i = start; i < end; i++) {
                if(values[i] == element) {
                    // The result is relative to start. With values {9, 4, 7, 4}, start 1 and end
                    // 4, indexOf(4) matches at i 1 and returns 0, while lastIndexOf(4) matches at
                    // i 3 and returns 2.
                    result = i - start;
                    break;
                }
            }

            return result;
        }
        else {
            return -1;
        }
    }

    /**
     * @see Collection#isEmpty()
     */
    public final boolean isEmpty() {
        return false;
    }

    /**
     * @see List#lastIndexOf(Object)
     */
    public final int lastIndexOf(Object object) {
        if(object instanceof Integer) {
            int element = ((Integer)object).intValue();
            int result = -1;
            for(int i = end-1; i >= start; i--) {
                if(values[i] == element) {
                    result = i - start;
                    break;
                }
            }

            return result;
        }
        else {
            return -1;
        }
    }

    /**
     * @see List#set(int, Object)
     */
    public final Object set(int location, Object object) {
        // The cast runs before the index check, so a non-Integer throws ClassCastException even
        // for a bad index. A null passes the cast and fails at intValue after the index check.
        Integer value = (Integer)object;
        Preconditions.checkElementIndex(location, size());
        int index = start + location;
        int result = values[index];
        int element = value.intValue();
        values[index] = element;
        return Integer.valueOf(result);
    }

    /**
     * @see Collection#size()
     */
    public final int size() {
        return end - start;
    }

    /**
     * @see AbstractList#subList(int, int)
     */
    public final List subList(int startIndex, int endIndex) {
        // Allows 0 <= startIndex <= endIndex <= size(). An empty range returns
        // Collections.emptyList, so a view built here always has at least one element. With start
        // 2 and end 6, subList(1, 3) views indexes 3 and 4 of the same array.
        Preconditions.checkPositionIndexes(startIndex, endIndex, size());
        if(startIndex == endIndex) {
            return Collections.emptyList();
        }

        return new IntRangeList(start + startIndex, start + endIndex, values);
    }

    /**
     * @see Object#toString()
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder(size() * 5);
        builder.append('[');

        int[] values = this.values;
        int end = this.end;
        int current = start;
        builder.append(values[current]);

        while(true) {
            current++;
            if(current >= end) {
                break;
            }
            builder.append(", ");
            builder.append(values[current]);
        }

        builder.append(']');
        return builder.toString();
    }
}
