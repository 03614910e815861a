/*
 * Compares an old and a new list of media items, position by position, so DiffUtil can work out
 * which RecyclerView rows changed. Both comparison methods apply the same test: Song, Album and
 * Artist pairs match on their hasHCodeForAdapter values, and Song pairs also need the old and new
 * mode to agree. Both lists and both modes are fixed at construction, so each callback serves a
 * single old/new pair.
 */
package app.ui.list;

import androidx.recyclerview.widget.DiffUtil;

import app.util.CoreUtils;

import com.oblator.mp3musicplayer.bean.Album;
import com.oblator.mp3musicplayer.bean.Artist;
import com.oblator.mp3musicplayer.bean.MediaItem;
import com.oblator.mp3musicplayer.bean.Song;

import java.util.List;

public final class MediaDiffCallback extends DiffUtil.Callback {
    public final List newList;
    public final Integer newMode;
    public final List oldList;
    public final Integer oldMode;

    /**
     * The lists must be non-null; the modes may be null and are only compared with each other.
     */
    public MediaDiffCallback(List list, List list2, Integer num, Integer num2) {
        CoreUtils.checkParameterIsNotNull(list, "oldList");
        CoreUtils.checkParameterIsNotNull(list2, "newList");
        this.oldList = list;
        this.newList = list2;
        this.oldMode = num;
        this.newMode = num2;
    }

    /**
     * For example, oldMode 1 and newMode 2 make every Song pair return false, so those rows
     * rebind. With equal modes, two Songs match when their hasHCodeForAdapter values are equal.
     * Other MediaItem pairs fall back to comparing hashCode.
     */
    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        Object oldItem = this.oldList.get(oldPosition);
        Object newItem = this.newList.get(newPosition);
        boolean oldIsSong = oldItem instanceof Song;
        boolean same = true;
        if (oldIsSong && (newItem instanceof Song)) {
            // Songs only match while the display mode stays the same.
            if (CoreUtils.equalsNullable(this.newMode, this.oldMode)) {
                if (((Song) oldItem).hasHCodeForAdapter() != ((Song) newItem).hasHCodeForAdapter()) {
                    same = false;
                }
                return same;
            }
            return false;
        } else if ((oldItem instanceof Album) && (newItem instanceof Album)) {
            if (((Album) oldItem).hasHCodeForAdapter() != ((Album) newItem).hasHCodeForAdapter()) {
                same = false;
            }
            return same;
        } else if ((oldItem instanceof Artist) && (newItem instanceof Artist)) {
            if (((Artist) oldItem).hasHCodeForAdapter() != ((Artist) newItem).hasHCodeForAdapter()) {
                same = false;
            }
            return same;
        } else if ((oldItem instanceof MediaItem) && (newItem instanceof MediaItem) && oldItem.hashCode() != newItem.hashCode()) {
            return false;
        }
        return same;
    }

    /**
     * Runs the same test as areContentsTheSame, so a pair that passes here also passes there;
     * changing one method without the other makes them disagree.
     */
    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        Object oldItem = this.oldList.get(oldPosition);
        Object newItem = this.newList.get(newPosition);
        boolean oldIsSong = oldItem instanceof Song;
        boolean same = true;
        if (oldIsSong && (newItem instanceof Song)) {
            if (CoreUtils.equalsNullable(this.newMode, this.oldMode)) {
                if (((Song) oldItem).hasHCodeForAdapter() != ((Song) newItem).hasHCodeForAdapter()) {
                    same = false;
                }
                return same;
            }
            return false;
        } else if ((oldItem instanceof Album) && (newItem instanceof Album)) {
            if (((Album) oldItem).hasHCodeForAdapter() != ((Album) newItem).hasHCodeForAdapter()) {
                same = false;
            }
            return same;
        } else if ((oldItem instanceof Artist) && (newItem instanceof Artist)) {
            if (((Artist) oldItem).hasHCodeForAdapter() != ((Artist) newItem).hasHCodeForAdapter()) {
                same = false;
            }
            return same;
        } else if ((oldItem instanceof MediaItem) && (newItem instanceof MediaItem) && oldItem.hashCode() != newItem.hashCode()) {
            return false;
        }
        return same;
    }

    /**
     * Sizes come straight from the lists given to the constructor; DiffUtil uses them as index
     * bounds for the two comparison methods.
     */
    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }
}
