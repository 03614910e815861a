package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the settings popup; a tap opens the option list of its position (ClickDispatcher 1). */
public final class PopupItemHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_ID = 0;
    public final PlaylistOwnerAdapter owner;

    public PopupItemHolder(PlaylistOwnerAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        itemView.setOnClickListener(new ClickDispatcher(1, this));
    }
}
