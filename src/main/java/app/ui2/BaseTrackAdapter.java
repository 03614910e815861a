/*
 * Lists a player's tracks for a popup, with one header row in front of them. getItemCount adds one
 * for the header whenever the list is non-empty. bindItem gives position 0 to the subclass's
 * bindHeader and maps any other position p to track p - 1. Tapping a track, if the player allows
 * it, overrides its type with that track, enables the type, updates the subclass's label and
 * closes the owner's popup.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import lists.TrackItemList;

/**
 * Base of the track popups (Media3 PlayerControlView's TrackSelectionAdapter): position 0 is the
 * header row (auto / none), the others are the tracks; tapping a track selects it on the player.
 */
public abstract class BaseTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PlaylistOwnerAdapter owner;
    /**
     * Typed Object but cast to a List of TrackItem when read, so any replacement must be such a
     * list or the casts throw. An empty list hides the header too, since the count is then 0.
     */
    public Object trackList = new TrackItemList(Collections.emptyList());

    public BaseTrackAdapter(PlaylistOwnerAdapter owner) {
        this.owner = owner;
    }

    public abstract void bindHeader(TrackViewHolder holder);

    public abstract void setLabel(String label);

    public void bindItem(TrackViewHolder holder, int position) {
        Player player = owner.controller;
        // With no player, nothing is bound, not even the header, so a recycled holder keeps its
        // old text and listener.
        if (player == null) {
            return;
        }
        if (position == 0) {
            bindHeader(holder);
            return;
        }
        // Example: with three tracks getItemCount is 4, and position 3 reads track index 2.
        TrackItem item = (TrackItem) ((List<?>) trackList).get(position - 1);
        TrackSelectionParameters parameters = player.getTrackSelectionParameters();
        // The check shows only when the group has an override and this track was selected in the
        // captured group state.
        boolean explicitlySelected = parameters.overrides.get(item.group.key) != null && item.group.selected[item.index];
        holder.label.setText(item.label);
        holder.checkmark.setVisibility(explicitlySelected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // Checked at tap time, not bind time, so a tap while the command is unavailable does
            // nothing and the popup stays open.
            if (player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                TrackSelectionParameters current = player.getTrackSelectionParameters();
                // Rebuilt from the parameters current at tap time rather than those read while
                // binding, so changes made in between are kept.
                player.setTrackSelectionParameters(current.buildUpon()
                        .setOverrideForType(new TrackSelectionOverride(item.group.key, item.index))
                        .setTrackTypeDisabled(item.group.key.type, false)
                        .build());
                setLabel(item.label);
                owner.popup.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        List<?> list = (List<?>) trackList;
        return list.isEmpty() ? 0 : list.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(androidx.media3.ui.R.layout.exo_styled_sub_settings_list_item, parent, false);
        return new TrackViewHolder(view);
    }
}
