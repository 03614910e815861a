package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of a track popup (Media3's exo_styled_sub_settings_list_item): label and check mark. */
public final class TrackViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final View checkmark;

    public TrackViewHolder(View itemView) {
        super(itemView);
        this.label = itemView.findViewById(androidx.media3.ui.R.id.exo_text);
        this.checkmark = itemView.findViewById(androidx.media3.ui.R.id.exo_check);
    }
}
