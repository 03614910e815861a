package app.video;

import com.oblator.mp3musicplayer.bean.Video;

import java.util.Comparator;

/**
 * Video orders of the video sort options not covered by SortComparator: 0 smallest first,
 * 1 newest first, 2 longest first, 3 largest first.
 */
public final class VideoComparator implements Comparator<Video> {
    public final int kind;

    public VideoComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Video left, Video right) {
        switch (kind) {
            case 0:
                return Long.compare(left.getSize(), right.getSize());
            case 1:
                return Long.compare(right.getTimeAdded(), left.getTimeAdded());
            case 2:
                return Long.compare(right.getDuration(), left.getDuration());
            default:
                return Long.compare(right.getSize(), left.getSize());
        }
    }
}
