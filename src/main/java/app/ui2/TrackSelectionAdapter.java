/*
 * Lists tracks for the track-selection popup in one of two modes. Mode 0 shows an "auto" header
 * and writes the current choice into the owner's summaries[1]; mode 1 shows a "none" header and
 * per-item checkmarks, and switches the owner's on/off icon. Headers attach ClickDispatcher kinds
 * 0 or 2, which change the player's parameters and dismiss the popup. setTrackList should run
 * before binding, because header and item binding read trackList. Mode 0 also needs the owner's
 * controller to be non-null, since it reads that controller directly.
 */
package app.ui2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblator.mp3musicplayer.R;

import lists.TrackItemList;

import java.util.List;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

public final class TrackSelectionAdapter extends BaseTrackAdapter {
    public final PlaylistOwnerAdapter dialog;
    public int mode;

    public TrackSelectionAdapter(PlaylistOwnerAdapter dialog, int mode) {
        super(dialog);
        this.mode = mode;
        this.dialog = dialog;
    }

    // Any mode other than 1 falls back to mode 0
    public TrackSelectionAdapter(PlaylistOwnerAdapter dialog, int mode, int variant) {
        this(dialog, mode != 1 ? 0 : 1);
    }

    @Override
    public final void bindHeader(TrackViewHolder holder) {
        switch (this.mode) {
          case 0: {
              holder.label.setText(R.string.exo_track_selection_auto);
              Player controller = this.dialog.controller;
              controller.getClass();
              final boolean hasSelectedTrack = this.hasSelectedTrack(controller.getTrackSelectionParameters());
              // Visibility 4 is View.INVISIBLE and 0 is VISIBLE, so the auto row is checked only
              // when no listed group has an override.
              int i2 = 4;
              if (!hasSelectedTrack) {
                  i2 = 0;
              }
              holder.checkmark.setVisibility(i2);
              holder.itemView.setOnClickListener(new ClickDispatcher(0, this));
              return;
          }
          default: {
              holder.label.setText(R.string.exo_track_selection_none);
              boolean selected = false;
              int i = 0;
              // selected turns true at the first selected item and never resets, so the "none" row
              // is checked only when no item is selected.
              while (i < ((List<?>) this.trackList).size()) {
                  final TrackItem trackItem = (TrackItem) ((List<?>) this.trackList).get(i);
                  final boolean b = trackItem.group.selected[trackItem.index];
                  boolean b2;
                  if (b) {
                      b2 = true;
                  } else {
                      b2 = selected;
                  }
                  ++i;
                  selected = b2;
              }
              byte b2 = 0;
              if (selected) {
                  b2 = 4;
              }
              holder.checkmark.setVisibility(b2);
              holder.itemView.setOnClickListener(new ClickDispatcher(2, this));
              return;
          }
        }
    }

    @Override
    public final void bindItem(TrackViewHolder holder, int position) {
        switch (mode) {
        case 1: {
            super.bindItem(holder, position);
            // Position 0 is the header row, so item rows read trackList at position - 1; for
            // example, position 3 shows item 2's selection.
            if (position <= 0) {
                break;
            } else {
                TrackItem item = (TrackItem) ((List)this.trackList).get(position - 1);
                boolean selected = item.group.selected[item.index];
                holder.checkmark.setVisibility((selected) ? 0 : 4);
            }
            return;
        }

        default:
            super.bindItem(holder, position);

        }

    }

    @Override
    public final void setLabel(final String s) {
        // Only mode 0 writes the label into summaries[1]; other modes drop it.
        switch (this.mode) {
          default: {
              return;
          }
          case 0: {
              this.dialog.labels.summaries[1] = s;
          }
        }
    }

    public final boolean hasSelectedTrack(final TrackSelectionParameters settings) {
        for (int i = 0; i < ((List) this.trackList).size(); i++) {
            // True as soon as any listed track's group key has an override; an empty list gives
            // false.
            if (settings.overrides.containsKey(((TrackItem) ((List) this.trackList).get(i)).group.key)) {
                return true;
            }
        }
        return false;
    }

    public final void setTrackList(TrackItemList trackList) {
        switch (this.mode) {

            case 0:

                this.trackList = trackList;
                Player controller = this.dialog.controller;
                controller.getClass();
                TrackSelectionParameters settings = controller.getTrackSelectionParameters();
                // Order of precedence: an empty list shows "none", then the first selected item's
                // label if an override exists, otherwise "auto". If overrides exist but no item is
                // flagged selected, the summary is left as it was.
                if (trackList.isEmpty()) {
                    String string = this.dialog.getResources().getString(R.string.exo_track_selection_none);
                    this.dialog.labels.summaries[1] = string;
                } else if (this.hasSelectedTrack(settings)) {
                    int i2 = 0;
                    while (i2 < trackList.count) {
                        TrackItem trackItem = (TrackItem) trackList.get(i2);
                        if (trackItem.group.selected[trackItem.index]) {
                            this.dialog.labels.summaries[1] = trackItem.label;
                            break;
                        }
                        i2++;
                    }
                } else {
                    String string3 = this.dialog.getResources().getString(R.string.exo_track_selection_auto);
                    this.dialog.labels.summaries[1] = string3;

                }
                break;
            default:
                // The icon and its description take the "on" pair when any item is selected and
                // the "off" pair otherwise; this step is skipped when the owner has no icon view.
                boolean selected = false;
                for (int i = 0; i < trackList.count; i++) {
                    TrackItem trackItem = (TrackItem) trackList.get(i);
                    if (trackItem.group.selected[trackItem.index]) {
                        selected = true;
                        break;
                    }
                }

                ImageView imageView = this.dialog.icon;
                if (imageView != null) {
                    Drawable drawable = selected ? this.dialog.onIcon : this.dialog.offIcon;
                    imageView.setImageDrawable(drawable);
                    CharSequence contentDescription = selected ? this.dialog.onDescription : this.dialog.offDescription;
                    this.dialog.icon.setContentDescription(contentDescription);
                }
                this.trackList = trackList;

        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        TrackViewHolder trackViewHolder = (TrackViewHolder) vh;
        // The cast requires that this adapter only ever creates TrackViewHolder instances.
        this.bindItem(trackViewHolder, position);
    }
}
