package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.dialog_import_lyrics_layout, built by app.dialog.ImportLyricsInflater. The
 * lyrics field is read as tvClip (filled with the clip) and as titleInput (read back on import);
 * both hold the same edit text, as btnConfirm is the import button.
 */
public final class DialogImportLyricsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Button btnCancel;
    @NonNull public final Button btnConfirm;
    @NonNull public final View dv1;
    @NonNull public final AppCompatEditText tvClip;
    @NonNull public final AppCompatEditText titleInput;

    public DialogImportLyricsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnImport, @NonNull View dv1, @NonNull AppCompatEditText edLyricsImport) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnImport;
        this.dv1 = dv1;
        this.tvClip = edLyricsImport;
        this.titleInput = edLyricsImport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
