package app.dialog;

import com.oblator.mp3musicplayer.bean.Song;

import app.ui.binding.DialogSongEditBinding;
import app.ui2.ClickDispatcher;
import app.util.CoreUtils;
import callbacks.ActivityResultHandler;
import f.c_2;
import g.e_2;
import functions.l_2;

/**
 * Bottom sheet holding a song and a callback. Its launcher is registered when the dialog is
 * constructed.
 */
public final class SongEditDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_CODE = 0;
    public final c_2 editLauncher;
    public final l_2 onSongChanged;
    public final Song song;

    /**
     * Lets the framework recreate the dialog. The song and the callback are then null.
     */
    public SongEditDialog() {
        this(null, null);
    }

    @Override
    public final void initViews() {
        q4.a_2 binding = this.binding;
        CoreUtils.checkNotNull(binding);
        DialogSongEditBinding songEditBinding = (DialogSongEditBinding) binding;
        ClickDispatcher clickDispatcher = new ClickDispatcher(13, this);
        songEditBinding.actionButton.setOnClickListener(clickDispatcher);
    }

    public SongEditDialog(Song song, l_2 onSongChanged) {
        super(ChangeCoverDialogInflater.INFLATER);
        this.song = song;
        this.onSongChanged = onSongChanged;
        // Registration happens in the constructor because the Activity Result API only accepts it
        // before the fragment reaches STARTED.
        c_2 registerForActivityResult = registerForActivityResult(new e_2(), new ActivityResultHandler(17, this));
        CoreUtils.checkNotNullWithSuffix(registerForActivityResult, "registerForActivityResul\u2026        }\n        }\n    }");
        this.editLauncher = registerForActivityResult;
    }
}
