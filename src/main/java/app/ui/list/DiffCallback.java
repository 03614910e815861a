/*
 * Compares old and new list snapshots for DiffUtil. kind chooses one of three comparison schemes:
 * Album/Artist pairs with a MediaItem fallback, Video only, or Song/Album/Artist with a hashCode
 * fallback. Same-class pairs are compared by their hasHCodeForAdapter values, and other pairs by
 * hashCode. areItemsTheSame and areContentsTheSame run identical logic. So any pair DiffUtil
 * treats as the same item also counts as unchanged, and the diff reports inserts, removals and
 * moves but no content changes.
 */
package app.ui.list;

import androidx.recyclerview.widget.DiffUtil;

import app.util.CoreUtils;

import com.oblator.mp3musicplayer.bean.Album;
import com.oblator.mp3musicplayer.bean.Artist;
import com.oblator.mp3musicplayer.bean.MediaItem;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.bean.Video;

import java.util.List;

public final class DiffCallback extends DiffUtil.Callback {
    /**
     * 0 selects the Album/Artist scheme, 1 the Video scheme, and every other value the
     * Song/Album/Artist scheme.
     */
    public final int kind;
    public final List oldList;
    public final List newList;

    /**
     * kind is stored before the null checks, so a null list throws before either list field is
     * set.
     */
    public DiffCallback(int kind, List oldList, List newList) {
        this.kind = kind;
        CoreUtils.checkParameterIsNotNull(oldList, "oldList");
        CoreUtils.checkParameterIsNotNull(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    // androidx.recyclerview.widget.DiffUtil.Callback
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        switch (this.kind) {
            case 0:
                // Both positions index their own list, so each must lie within that list's size or
                // get throws.
                Object obj = this.oldList.get(oldItemPosition);
                Object obj2 = this.newList.get(newItemPosition);
                if ((obj instanceof Album) && (obj2 instanceof Album)) {
                    return ((Album) obj).hasHCodeForAdapter() == ((Album) obj2).hasHCodeForAdapter();
                }
                if ((obj instanceof Artist) && (obj2 instanceof Artist)) {
                    return ((Artist) obj).hasHCodeForAdapter() == ((Artist) obj2).hasHCodeForAdapter();
                }
                // If the two items are not both MediaItem, the pair counts as equal; for example,
                // two unrelated objects of a non-media type always match.
                if (!(obj instanceof MediaItem) || !(obj2 instanceof MediaItem)) {
                    return true;
                }
                // Falls back to hashCode, so two distinct objects with equal hash codes are
                // treated as equal.
                return obj.hashCode() == obj2.hashCode();
            case 1:
                // Both lists must hold only Video objects for this kind; any other element makes
                // the cast throw ClassCastException.
                return ((Video) this.oldList.get(oldItemPosition)).hasHCodeForAdapter() == ((Video) this.newList.get(newItemPosition)).hasHCodeForAdapter();
            default:
                Object obj3 = this.oldList.get(oldItemPosition);
                Object obj4 = this.newList.get(newItemPosition);
                // Classes are tested in the order Song, Album, Artist. A pair of different classes
                // skips all three tests and reaches the hashCode comparison.
                if ((obj3 instanceof Song) && (obj4 instanceof Song)) {
                    return ((Song) obj3).hasHCodeForAdapter() == ((Song) obj4).hasHCodeForAdapter();
                }
                if ((obj3 instanceof Album) && (obj4 instanceof Album)) {
                    return ((Album) obj3).hasHCodeForAdapter() == ((Album) obj4).hasHCodeForAdapter();
                }
                if ((obj3 instanceof Artist) && (obj4 instanceof Artist)) {
                    return ((Artist) obj3).hasHCodeForAdapter() == ((Artist) obj4).hasHCodeForAdapter();
                }
                // Unlike kind 0, there is no MediaItem check here, so a null element makes this
                // call throw.
                return obj3.hashCode() == obj4.hashCode();
        }
    }

    @Override
    // androidx.recyclerview.widget.DiffUtil.Callback
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Same decision tree as areContentsTheSame; keep the two in step when changing either.
        switch (this.kind) {
            case 0:
                Object obj = this.oldList.get(oldItemPosition);
                Object obj2 = this.newList.get(newItemPosition);
                if ((obj instanceof Album) && (obj2 instanceof Album)) {
                    return ((Album) obj).hasHCodeForAdapter() == ((Album) obj2).hasHCodeForAdapter();
                }
                if ((obj instanceof Artist) && (obj2 instanceof Artist)) {
                    return ((Artist) obj).hasHCodeForAdapter() == ((Artist) obj2).hasHCodeForAdapter();
                }
                if (!(obj instanceof MediaItem) || !(obj2 instanceof MediaItem)) {
                    return true;
                }
                return obj.hashCode() == obj2.hashCode();
            case 1:
                return ((Video) this.oldList.get(oldItemPosition)).hasHCodeForAdapter() == ((Video) this.newList.get(newItemPosition)).hasHCodeForAdapter();
            default:
                Object obj3 = this.oldList.get(oldItemPosition);
                Object obj4 = this.newList.get(newItemPosition);
                if ((obj3 instanceof Song) && (obj4 instanceof Song)) {
                    return ((Song) obj3).hasHCodeForAdapter() == ((Song) obj4).hasHCodeForAdapter();
                }
                if ((obj3 instanceof Album) && (obj4 instanceof Album)) {
                    return ((Album) obj3).hasHCodeForAdapter() == ((Album) obj4).hasHCodeForAdapter();
                }
                if ((obj3 instanceof Artist) && (obj4 instanceof Artist)) {
                    return ((Artist) obj3).hasHCodeForAdapter() == ((Artist) obj4).hasHCodeForAdapter();
                }
                return obj3.hashCode() == obj4.hashCode();
        }
    }

    @Override
    // androidx.recyclerview.widget.DiffUtil.Callback
    public final int getNewListSize() {
        // Every branch returns the same size, so kind does not affect the list sizes DiffUtil
        // sees.
        switch (this.kind) {
            case 0:
                return this.newList.size();
            case 1:
                return this.newList.size();
            default:
                return this.newList.size();
        }
    }

    @Override
    // androidx.recyclerview.widget.DiffUtil.Callback
    public final int getOldListSize() {
        // As with the new list, the size comes straight from oldList for every kind.
        switch (this.kind) {
            case 0:
                return this.oldList.size();
            case 1:
                return this.oldList.size();
            default:
                return this.oldList.size();
        }
    }
}
