package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Host of the track-selection popup (the settings window part of Media3's PlayerControlView):
 * the player, the popup with its list, the two option lists and the subtitle button's icons.
 */
public class PlaylistOwnerAdapter extends FrameLayout {
    public Player controller;
    public final Labels labels = new Labels();
    public final PopupWindow popup;
    public final RecyclerView popupList;
    public View anchor;
    public RecyclerView.Adapter<?> firstOption;
    public RecyclerView.Adapter<?> secondOption;
    public ImageView icon;
    public Drawable onIcon;
    public Drawable offIcon;
    public CharSequence onDescription;
    public CharSequence offDescription;
    public int offset;

    public PlaylistOwnerAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
        popupList = (RecyclerView) LayoutInflater.from(context).inflate(androidx.media3.ui.R.layout.exo_styled_settings_list, null);
        popupList.setLayoutManager(new LinearLayoutManager(context));
        popup = new PopupWindow(popupList, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
    }

    /** The settings rows' texts; index 1 is the audio track summary. */
    public static final class Labels {
        public final String[] summaries = new String[2];
    }

    /** Shows the given list in the popup under the anchor. */
    public void show(RecyclerView.Adapter<?> adapter, View anchor) {
        popupList.setAdapter(adapter);
        updatePosition();
        popup.dismiss();
        popup.showAsDropDown(anchor, getWidth() - popup.getWidth() - offset, -popup.getHeight() - offset);
    }

    /** Measures the popup list so it fits inside this view. */
    public void updatePosition() {
        popupList.measure(0, 0);
        popup.setWidth(Math.min(popupList.getMeasuredWidth(), getWidth() - offset * 2));
        popup.setHeight(Math.min(getHeight() - offset * 2, popupList.getMeasuredHeight()));
    }

    /** The settings button: opens the first option list. */
    public static void handleClick(PlaylistOwnerAdapter owner) {
        if (owner.firstOption != null && owner.anchor != null) {
            owner.show(owner.firstOption, owner.anchor);
        }
    }
}
