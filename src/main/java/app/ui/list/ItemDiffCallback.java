/*
 * A DiffUtil item callback that decides whether two list items are the same entry and whether
 * their contents match. Songs are compared by hasHCodeForAdapter in both checks. For identity,
 * playlists are compared by name when mode is 1 and by hashCode otherwise. All other items use
 * equals for identity, and every non-song item uses hashCode for contents.
 */
package app.ui.list;

import androidx.recyclerview.widget.DiffUtil;

import com.oblator.mp3musicplayer.bean.Playlist;
import com.oblator.mp3musicplayer.bean.Song;

import app.util.CoreUtils;

public final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {

    /**
     * Mode only changes the playlist identity rule. 1 compares names and any other value compares
     * hash codes; the song checks give the same answer in every mode.
     */
    public final int mode;

    public ItemDiffCallback(int mode) {
        this.mode = mode;
    }

    public final boolean isSameSong(Song song, Song other) {
        switch (this.mode) {
            case 0:
                // Both branches use the same comparison, so a song's identity ignores mode.
                return song.hasHCodeForAdapter() == other.hasHCodeForAdapter();
            default:
                return song.hasHCodeForAdapter() == other.hasHCodeForAdapter();
        }
    }

    public final boolean isSamePlaylist(Playlist playlist, Playlist other) {
        switch (this.mode) {
            case 1:
                return CoreUtils.equalsNullable(playlist.getName(), other.getName());
            default:
                return playlist.hashCode() == other.hashCode();
        }
    }

    public final boolean hasSameSongContent(Song song, Song other) {
        switch (this.mode) {
            case 0:
                return song.hasHCodeForAdapter() == other.hasHCodeForAdapter();
            default:
                return song.hasHCodeForAdapter() == other.hasHCodeForAdapter();
        }
    }

    /**
     * Songs and playlists use the rules above; any other item (language, picture) is the same
     * item when it is equal.
     */
    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        if (oldItem instanceof Song && newItem instanceof Song) {
            return isSameSong((Song) oldItem, (Song) newItem);
        }
        if (oldItem instanceof Playlist && newItem instanceof Playlist) {
            return isSamePlaylist((Playlist) oldItem, (Playlist) newItem);
        }
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        if (oldItem instanceof Song && newItem instanceof Song) {
            return hasSameSongContent((Song) oldItem, (Song) newItem);
        }
        // Playlists also reach this branch, so their contents count as equal whenever their hash
        // codes are equal, whatever the mode.
        return oldItem.hashCode() == newItem.hashCode();
    }
}
