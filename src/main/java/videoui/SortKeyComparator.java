package videoui;

import app.media.MediaComparator;

import java.util.Comparator;

/**
 * Song order of the song lists (FlowStage 7): key k is MediaComparator(k + 16): 4 title, 5 title
 * (reversed by the caller), 6 title, 7 date, 8 duration, 9 size, 10 newest first, 11 longest
 * first, 12 by the reversed duration/size key.
 */
public final class SortKeyComparator implements Comparator<Object> {
    public final MediaComparator comparator;

    public SortKeyComparator(int key) {
        this.comparator = new MediaComparator(key + 16);
    }

    @Override
    public int compare(Object left, Object right) {
        return comparator.compare(left, right);
    }
}
