package app.ui2;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;

/** One track of a popup list: its group, index in the group and display name (Media3's TrackInformation). */
public final class TrackItem {
    public final Group group;
    public final int index;
    public final String label;

    public TrackItem(Tracks tracks, int groupIndex, int trackIndex, String label) {
        this.group = new Group(tracks.getGroups().get(groupIndex));
        this.index = trackIndex;
        this.label = label;
    }

    /** The group's media track group (the override key) and which of its tracks are selected. */
    public static final class Group {
        public final TrackGroup key;
        public final boolean[] selected;

        public Group(Tracks.Group group) {
            this.key = group.getMediaTrackGroup();
            this.selected = new boolean[group.length];
            for (int i = 0; i < group.length; i++) {
                this.selected[i] = group.isTrackSelected(i);
            }
        }
    }
}
