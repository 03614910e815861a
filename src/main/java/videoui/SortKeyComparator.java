package videoui;

import app.media3.SortComparator;
import app.video.VideoComparator;

import java.util.Comparator;

/**
 * Video order of the video home's list (FlowStage 7, the saved BASE_KEY18), the same orders the
 * video list's sort sheet uses: 4, 5 and 6 by lower-cased title (5 is reversed by the caller), 7
 * oldest added first and 8 shortest first (SortComparator's video keys 25 to 29); 9 smallest, 10
 * newest added, 11 longest and 12 largest first (VideoComparator's kinds 0 to 3).
 */
public final class SortKeyComparator implements Comparator<Object> {
    public final Comparator comparator;

    public SortKeyComparator(int key) {
        this.comparator = key >= 9 ? new VideoComparator(key - 9) : new SortComparator(key + 21);
    }

    @Override
    public int compare(Object left, Object right) {
        return comparator.compare(left, right);
    }
}
