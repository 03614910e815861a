/*
 * Comparator whose rule is fixed by arg, the case number given to the constructor. Each case casts
 * both arguments to one bean type, Song, Artist, Album, Playlist, Video or BucketBean, and
 * compares a single field, so a caller must pair an arg with elements of that type or get
 * ClassCastException. Several cases repeat others exactly, and many come in pairs that differ only
 * in whether left's or right's value is passed first.
 */
package app.media;

import com.oblator.mp3musicplayer.bean.Album;
import com.oblator.mp3musicplayer.bean.Artist;
import com.oblator.mp3musicplayer.bean.BucketBean;
import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.bean.Video;

import java.util.Comparator;

public final class MediaComparator implements Comparator {
    public final int arg;

    public MediaComparator(int i) {
        this.arg = i;
    }

    public final int compare(Object left, Object right) {
        switch (this.arg) {
            // Cases 0, 3, 20, 21 and 22 all compare song display names lower-cased; toLowerCase
            // uses the default locale, and a null name throws NullPointerException.
            case 0: {
                String leftKey = ((Song) left).getDisplayName().toLowerCase();
                String rightKey = ((Song) right).getDisplayName().toLowerCase();
                return d7.l_2.g(leftKey, rightKey);
            }
            // Lower-cased album names of two songs.
            case 1: {
                String leftKey = ((Song) left).getAlbumName().toLowerCase();
                String rightKey = ((Song) right).getAlbumName().toLowerCase();
                return d7.l_2.g(leftKey, rightKey);
            }
            // Lower-cased artist names of two songs.
            case 2: {
                String leftKey = ((Song) left).getArtistName().toLowerCase();
                String rightKey = ((Song) right).getArtistName().toLowerCase();
                return d7.l_2.g(leftKey, rightKey);
            }
            case 3: {
                String leftKey = ((Song) left).getDisplayName().toLowerCase();
                String rightKey = ((Song) right).getDisplayName().toLowerCase();
                return d7.l_2.g(leftKey, rightKey);
            }
            // Cases 4 and 5 compare artists by album count and song count with left first; 12 and
            // 13 pass right first.
            case 4:
                return d7.l_2.g(Integer.valueOf(((Artist) left).getAlbumCount()), Integer.valueOf(((Artist) right).getAlbumCount()));
            case 5:
                return d7.l_2.g(Integer.valueOf(((Artist) left).getSongCount()), Integer.valueOf(((Artist) right).getSongCount()));
            // Cases 6, 7 and 8 pass right's date modified, duration and size first; 23, 24 and 25
            // are the left-first forms, 26 repeats 6, and 27 and 28 both repeat 7.
            case 6:
                return d7.l_2.g(Long.valueOf(((Song) right).getDateModified()), Long.valueOf(((Song) left).getDateModified()));
            case 7:
                return d7.l_2.g(Long.valueOf(((Song) right).getDuration()), Long.valueOf(((Song) left).getDuration()));
            case 8:
                return d7.l_2.g(Long.valueOf(((Song) right).getSize()), Long.valueOf(((Song) left).getSize()));
            // Cases 9, 10 and 11 are cases 0, 1 and 2 with right's name passed first.
            case 9: {
                String leftKey = ((Song) right).getDisplayName().toLowerCase();
                String rightKey = ((Song) left).getDisplayName().toLowerCase();
                return d7.l_2.g(leftKey, rightKey);
            }
            case 10: {
                String leftKey = ((Song) right).getAlbumName().toLowerCase();
                String rightKey = ((Song) left).getAlbumName().toLowerCase();
                return d7.l_2.g(leftKey, rightKey);
            }
            case 11: {
                String leftKey = ((Song) right).getArtistName().toLowerCase();
                String rightKey = ((Song) left).getArtistName().toLowerCase();
                return d7.l_2.g(leftKey, rightKey);
            }
            case 12:
                return d7.l_2.g(Integer.valueOf(((Artist) right).getAlbumCount()), Integer.valueOf(((Artist) left).getAlbumCount()));
            case 13:
                return d7.l_2.g(Integer.valueOf(((Artist) right).getSongCount()), Integer.valueOf(((Artist) left).getSongCount()));
            // Case 14 works on Album and case 15 on Artist, each by lower-cased name.
            case 14: {
                String leftKey = ((Album) left).getAlbumName().toLowerCase();
                String rightKey = ((Album) right).getAlbumName().toLowerCase();
                return d7.l_2.g(leftKey, rightKey);
            }
            case 15: {
                String leftKey = ((Artist) left).getArtistName().toLowerCase();
                String rightKey = ((Artist) right).getArtistName().toLowerCase();
                return d7.l_2.g(leftKey, rightKey);
            }
            case 16:
                // Only whether each playlist's type equals 4 is compared, right first; two
                // playlists with the same answer compare equal whatever their names.
                return d7.l_2.g(Boolean.valueOf(((Playlist) right).getType() == 4), Boolean.valueOf(((Playlist) left).getType() == 4));
            case 17:
                // Cases 17 and 18 compare display names as stored, without lower-casing, so letter
                // case affects the order.
                return d7.l_2.g(((Song) left).getDisplayName(), ((Song) right).getDisplayName());
            case 18:
                return d7.l_2.g(((Video) left).getDisplayName(), ((Video) right).getDisplayName());
            case 19:
                // Kotlin's compareValues treats null as less than any non-null value, so a bucket
                // without a date compares below one with a date.
                return kotlin.comparisons.ComparisonsKt.compareValues(((BucketBean) left).getDateModified(), ((BucketBean) right).getDateModified());
            case 20: {
                // Identical to case 0.
                String leftKey = ((Song) left).getDisplayName().toLowerCase();
                String rightKey = ((Song) right).getDisplayName().toLowerCase();
                return d7.l_2.g(leftKey, rightKey);
            }
            case 21: {
                String leftKey = ((Song) left).getDisplayName().toLowerCase();
                String rightKey = ((Song) right).getDisplayName().toLowerCase();
                return d7.l_2.g(leftKey, rightKey);
            }
            case 22: {
                String leftKey = ((Song) left).getDisplayName().toLowerCase();
                String rightKey = ((Song) right).getDisplayName().toLowerCase();
                return d7.l_2.g(leftKey, rightKey);
            }
            case 23:
                return d7.l_2.g(Long.valueOf(((Song) left).getDateModified()), Long.valueOf(((Song) right).getDateModified()));
            case 24:
                return d7.l_2.g(Long.valueOf(((Song) left).getDuration()), Long.valueOf(((Song) right).getDuration()));
            case 25:
                return d7.l_2.g(Long.valueOf(((Song) left).getSize()), Long.valueOf(((Song) right).getSize()));
            case 26:
                return d7.l_2.g(Long.valueOf(((Song) right).getDateModified()), Long.valueOf(((Song) left).getDateModified()));
            case 27:
                return d7.l_2.g(Long.valueOf(((Song) right).getDuration()), Long.valueOf(((Song) left).getDuration()));
            case 28:
                return d7.l_2.g(Long.valueOf(((Song) right).getDuration()), Long.valueOf(((Song) left).getDuration()));
            // Any arg not listed above, including negatives and numbers past 28, compares albums
            // by lower-cased artist name.
            default: {
                String leftKey = ((Album) left).getArtistName().toLowerCase();
                String rightKey = ((Album) right).getArtistName().toLowerCase();
                return d7.l_2.g(leftKey, rightKey);
            }
        }
    }
}
