/*
 * Orders library beans for sorting. The caller fixes an integer mode in the constructor, and each
 * compare call switches on it to choose which bean type both arguments are cast to and which
 * property is compared. Most text keys are lowercased first; numeric keys are passed unchanged.
 * Descending modes differ from ascending ones only in passing the second argument's value first to
 * CoroutineHelpers.compareValues, and an unlisted mode falls to video duration.
 */
package app.media3;

import com.oblator.mp3musicplayer.bean.Album;
import com.oblator.mp3musicplayer.bean.Artist;
import com.oblator.mp3musicplayer.bean.Genres;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.bean.Video;

import helpers.CoroutineHelpers;

import java.util.Comparator;

/**
 * Compares library items (artists, genres, songs, albums, videos) according to the
 * sort mode selected by {@code sortKey}.
 */
public final class SortComparator implements Comparator {

    /**
     * Fixed at construction, so one instance always applies one ordering; 0 to 28 have their own
     * cases and any other value reaches the default.
     */
    public final int sortKey;

    public SortComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Every branch, including the default, overwrites this before the return.
        int result = 0;
        switch (sortKey) {
            // Modes 0, 1 and 2 are identical: lowercasing makes "ABBA" and "abba" reach
            // compareValues as the same string. Both arguments must be Artist with a non-null
            // name, because toLowerCase is called on it directly.
            case 0: {
                Artist c1 = (Artist) o1;
                String name1 = c1.getArtistName().toLowerCase();
                Artist c2 = (Artist) o2;
                String name2 = c2.getArtistName().toLowerCase();
                result = CoroutineHelpers.compareValues(name1, name2);
                break;
            }
            // Same artist-name comparison as mode 0.
            case 1: {
                Artist c1 = (Artist) o1;
                String name1 = c1.getArtistName().toLowerCase();
                Artist c2 = (Artist) o2;
                String name2 = c2.getArtistName().toLowerCase();
                result = CoroutineHelpers.compareValues(name1, name2);
                break;
            }
            // A third copy of it; changing only one of modes 0 to 2 makes them diverge.
            case 2: {
                Artist c1 = (Artist) o1;
                String name1 = c1.getArtistName().toLowerCase();
                Artist c2 = (Artist) o2;
                String name2 = c2.getArtistName().toLowerCase();
                result = CoroutineHelpers.compareValues(name1, name2);
                break;
            }
            // The only mode that casts to Genres; it compares lowercased genre names.
            case 3: {
                Genres c1 = (Genres) o1;
                String name1 = c1.getGenresName().toLowerCase();
                Genres c2 = (Genres) o2;
                String name2 = c2.getGenresName().toLowerCase();
                result = CoroutineHelpers.compareValues(name1, name2);
                break;
            }
            // Modes 4 and 5 order songs by lowercased display name; mode 16 passes the name
            // unchanged.
            case 4: {
                Song c1 = (Song) o1;
                String name1 = c1.getDisplayName().toLowerCase();
                Song c2 = (Song) o2;
                String name2 = c2.getDisplayName().toLowerCase();
                result = CoroutineHelpers.compareValues(name1, name2);
                break;
            }
            case 5: {
                Song c1 = (Song) o1;
                String name1 = c1.getDisplayName().toLowerCase();
                Song c2 = (Song) o2;
                String name2 = c2.getDisplayName().toLowerCase();
                result = CoroutineHelpers.compareValues(name1, name2);
                break;
            }
            // Modes 6 and 7 order songs by lowercased album name.
            case 6: {
                Song c1 = (Song) o1;
                String name1 = c1.getAlbumName().toLowerCase();
                Song c2 = (Song) o2;
                String name2 = c2.getAlbumName().toLowerCase();
                result = CoroutineHelpers.compareValues(name1, name2);
                break;
            }
            case 7: {
                Song c1 = (Song) o1;
                String name1 = c1.getAlbumName().toLowerCase();
                Song c2 = (Song) o2;
                String name2 = c2.getAlbumName().toLowerCase();
                result = CoroutineHelpers.compareValues(name1, name2);
                break;
            }
            // Modes 8 and 9 order songs by lowercased artist name.
            case 8: {
                Song c1 = (Song) o1;
                String name1 = c1.getArtistName().toLowerCase();
                Song c2 = (Song) o2;
                String name2 = c2.getArtistName().toLowerCase();
                result = CoroutineHelpers.compareValues(name1, name2);
                break;
            }
            case 9: {
                Song c1 = (Song) o1;
                String name1 = c1.getArtistName().toLowerCase();
                Song c2 = (Song) o2;
                String name2 = c2.getArtistName().toLowerCase();
                result = CoroutineHelpers.compareValues(name1, name2);
                break;
            }
            // Modes 10 and 11 order Album beans by lowercased album name; mode 17 is the
            // case-sensitive form.
            case 10: {
                Album c1 = (Album) o1;
                String name1 = c1.getAlbumName().toLowerCase();
                Album c2 = (Album) o2;
                String name2 = c2.getAlbumName().toLowerCase();
                result = CoroutineHelpers.compareValues(name1, name2);
                break;
            }
            case 11: {
                Album c1 = (Album) o1;
                String name1 = c1.getAlbumName().toLowerCase();
                Album c2 = (Album) o2;
                String name2 = c2.getAlbumName().toLowerCase();
                result = CoroutineHelpers.compareValues(name1, name2);
                break;
            }
            // Albums by lowercased artist name, with no reversed or case-sensitive counterpart.
            case 12: {
                Album c1 = (Album) o1;
                String name1 = c1.getArtistName().toLowerCase();
                Album c2 = (Album) o2;
                String name2 = c2.getArtistName().toLowerCase();
                result = CoroutineHelpers.compareValues(name1, name2);
                break;
            }
            // Dates are passed in argument order: with dates 100 and 200 this mode passes (100,
            // 200), while mode 20 passes (200, 100), which reverses the order.
            case 13:
                Song c1 = (Song) o1;
                Song c2 = (Song) o2;
                result = CoroutineHelpers.compareValues(c1.getDateModified(), c2.getDateModified());
                break;
            // Ascending duration; mode 21 is the reverse.
            case 14:
                Song c3 = (Song) o1;
                Song c4 = (Song) o2;
                result = CoroutineHelpers.compareValues(c3.getDuration(), c4.getDuration());
                break;
            // Ascending size; mode 22 is the reverse.
            case 15:
                Song c5 = (Song) o1;
                Song c6 = (Song) o2;
                result = CoroutineHelpers.compareValues(c5.getSize(), c6.getSize());
                break;
            // Not lowercased, so "Abc" and "abc" arrive as different strings, whereas mode 4
            // passes "abc" for both.
            case 16:
                Song c7 = (Song) o1;
                Song c8 = (Song) o2;
                result = CoroutineHelpers.compareValues(c7.getDisplayName(), c8.getDisplayName());
                break;
            // Case-sensitive counterpart of modes 10 and 11.
            case 17:
                Album c9 = (Album) o1;
                Album c10 = (Album) o2;
                result = CoroutineHelpers.compareValues(c9.getAlbumName(), c10.getAlbumName());
                break;
            // Ascending album count; mode 23 is the reverse.
            case 18:
                Artist c11 = (Artist) o1;
                Artist c12 = (Artist) o2;
                result = CoroutineHelpers.compareValues(c11.getAlbumCount(), c12.getAlbumCount());
                break;
            // Ascending song count; mode 24 is the reverse.
            case 19:
                Artist c13 = (Artist) o1;
                Artist c14 = (Artist) o2;
                result = CoroutineHelpers.compareValues(c13.getSongCount(), c14.getSongCount());
                break;
            // The second argument's date goes first, which reverses mode 13.
            case 20:
                Song c15 = (Song) o1;
                Song c16 = (Song) o2;
                result = CoroutineHelpers.compareValues(c16.getDateModified(), c15.getDateModified());
                break;
            // Reverses mode 14 the same way.
            case 21:
                Song c17 = (Song) o1;
                Song c18 = (Song) o2;
                result = CoroutineHelpers.compareValues(c18.getDuration(), c17.getDuration());
                break;
            // Reverses mode 15.
            case 22:
                Song c19 = (Song) o1;
                Song c20 = (Song) o2;
                result = CoroutineHelpers.compareValues(c20.getSize(), c19.getSize());
                break;
            // Reverses mode 18.
            case 23:
                Artist c21 = (Artist) o1;
                Artist c22 = (Artist) o2;
                result = CoroutineHelpers.compareValues(c22.getAlbumCount(), c21.getAlbumCount());
                break;
            // Reverses mode 19.
            case 24:
                Artist c23 = (Artist) o1;
                Artist c24 = (Artist) o2;
                result = CoroutineHelpers.compareValues(c24.getSongCount(), c23.getSongCount());
                break;
            // Modes 25, 26 and 27 all compare lowercased video titles, which must be non-null.
            case 25:
                Video c25 = (Video) o1;
                String name1 = c25.getTitle().toLowerCase();
                Video c26 = (Video) o2;
                String name2 = c26.getTitle().toLowerCase();
                result = CoroutineHelpers.compareValues(name1, name2);
                break;
            case 26:
                Video c27 = (Video) o1;
                String n1 = c27.getTitle().toLowerCase();
                Video c28 = (Video) o2;
                String n2 = c28.getTitle().toLowerCase();
                result = CoroutineHelpers.compareValues(n1, n2);
                break;
            case 27:
                Video c29 = (Video) o1;
                String n11 = c29.getTitle().toLowerCase();
                Video c30 = (Video) o2;
                String n22 = c30.getTitle().toLowerCase();
                result = CoroutineHelpers.compareValues(n11, n22);
                break;
            // Ascending time added; no mode reverses it.
            case 28:
                Video c31 = (Video) o1;
                Video c32 = (Video) o2;
                result = CoroutineHelpers.compareValues(c31.getTimeAdded(), c32.getTimeAdded());
                break;
            // Reached by any unlisted mode, for example 29 or -1, so Song items sorted with such a
            // mode fail the Video cast with ClassCastException.
            default:
                Video c33 = (Video) o1;
                Video c34 = (Video) o2;
                result = CoroutineHelpers.compareValues(c33.getDuration(), c34.getDuration());
                break;
        }
        // No secondary key breaks ties between equal values.
        return result;
    }
}
