package videoui;

import com.oblator.mp3musicplayer.bean.Video;

import java.util.Comparator;

/**
 * Video order of the video home's list (FlowStage 7, the saved BASE_KEY18): 4, 5 and 6 by
 * lower-cased title (5 is reversed by the caller), 7 oldest added first, 8 shortest first, 9
 * smallest first, 10 newest added first, 11 longest first, 12 largest first.
 */
public final class SortKeyComparator implements Comparator<Object> {
    public final int key;

    public SortKeyComparator(int key) {
        this.key = key;
    }

    @Override
    public int compare(Object left, Object right) {
        Video a = (Video) left;
        Video b = (Video) right;
        switch (key) {
            case 7:
                return Long.compare(a.getTimeAdded(), b.getTimeAdded());
            case 8:
                return Long.compare(a.getDuration(), b.getDuration());
            case 9:
                return Long.compare(a.getSize(), b.getSize());
            case 10:
                return Long.compare(b.getTimeAdded(), a.getTimeAdded());
            case 11:
                return Long.compare(b.getDuration(), a.getDuration());
            case 12:
                return Long.compare(b.getSize(), a.getSize());
            default:
                return a.getTitle().toLowerCase().compareTo(b.getTitle().toLowerCase());
        }
    }
}
