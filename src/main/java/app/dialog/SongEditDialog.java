/*
 * Bottom sheet for one song that wires its action button to a ClickDispatcher. It also owns an
 * activity-result launcher whose results go to SongCoverResultCallback. The launcher is registered
 * in the constructor, which AndroidX requires to happen before the fragment is created, and is
 * kept in editLauncher.
 */
package app.dialog;

import com.oblator.mp3musicplayer.bean.Song;

import app.ui.binding.DialogSongEditBinding;
import app.ui2.ClickDispatcher;
import app.util.CoreUtils;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.functions.Function1;

public final class SongEditDialog extends BaseBottomSheetDialogFragment {
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_ID = 0;
    public final ActivityResultLauncher<Intent> editLauncher;
    public final Function1 onSongChanged;
    public final Song song;

    /**
     * Fragments recreated by the framework go through this no-argument constructor, leaving song
     * and onSongChanged null.
     */
    public SongEditDialog() {
        this(null, null);
    }

    @Override
    public final void initView() {
        androidx.viewbinding.ViewBinding binding = getBinding();
        CoreUtils.checkNotNull(binding);
        DialogSongEditBinding songEditBinding = (DialogSongEditBinding) binding;
        ClickDispatcher clickDispatcher = new ClickDispatcher(13, this);
        songEditBinding.actionButton.setOnClickListener(clickDispatcher);
    }

    public SongEditDialog(Song song, Function1 onSongChanged) {
        super(ChangeCoverDialogInflater.INFLATER);
        this.song = song;
        this.onSongChanged = onSongChanged;
        // Registration happens during construction; registering after the fragment reaches the
        // created state makes AndroidX throw IllegalStateException.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SongCoverResultCallback(this));
        CoreUtils.checkNotNullWithSuffix(registerForActivityResult, "registerForActivityResul\u2026        }\n        }\n    }");
        this.editLauncher = registerForActivityResult;
    }
}
