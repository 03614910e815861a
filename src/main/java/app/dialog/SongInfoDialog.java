/*
 * Bottom sheet giving a read-only view of one song's name, album, artist, genre, duration, size
 * and path. An edit button runs onEdit and then closes, and a close button only closes; both go to
 * a shared listener under codes 0 and 1.
 */
package app.dialog;

import app.media3.MediaUtils;
import app.ui.binding.SongInfoDialogBinding;
import com.oblator.mp3musicplayer.bean.Song;

public final class SongInfoDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_REQUEST = 0;
    public final Song song;
    /**
     * Run by the edit button just before the sheet is dismissed.
     */
    public final kotlin.jvm.functions.Function0 onEdit;

    public SongInfoDialog() {
        // The no-argument form has no song and uses the NO_OP_4 action as its edit callback.
        this(null, NoOpAction.NO_OP_4);
    }

    /**
     * With a null song every text field is cleared, and duration and size are formatted from 0. A
     * duration of 185400 ms becomes 185 seconds by integer division; the remainder is dropped.
     */
    @Override
    public final void initView() {
        ((SongInfoDialogBinding) getBinding()).name.setText(song != null ? song.getDisplayName() : null);
        ((SongInfoDialogBinding) getBinding()).album.setText(song != null ? song.getAlbumName() : null);
        ((SongInfoDialogBinding) getBinding()).artist.setText(song != null ? song.getArtistName() : null);
        ((SongInfoDialogBinding) getBinding()).genre.setText(song != null ? song.getGenre() : null);
        // Duration is stored in milliseconds and formatted in seconds.
        ((SongInfoDialogBinding) getBinding()).duration.setText(
                MediaUtils.INSTANCE.formatDuration((song != null ? song.getDuration() : 0L) / 1000));
        ((SongInfoDialogBinding) getBinding()).size.setText(MediaUtils.INSTANCE.formatSize(song != null ? song.getSize() : 0L));
        ((SongInfoDialogBinding) getBinding()).path.setText(song != null ? song.getPath() : null);

        ((SongInfoDialogBinding) getBinding()).editButton.setOnClickListener(new DialogButtonClickListener2(this, 0));
        ((SongInfoDialogBinding) getBinding()).closeButton.setOnClickListener(new DialogButtonClickListener2(this, 1));
    }

    public SongInfoDialog(Song song, kotlin.jvm.functions.Function0 onEdit) {
        super(SongInfoDialogInflater.INFLATER);
        this.song = song;
        this.onEdit = onEdit;
    }
}
