package lists;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** The tracks listed by a track-selection popup (app.ui2.TrackItem entries); count is its size. */
public final class TrackItemList extends AbstractList<Object> {
    public final List<Object> items;
    public final int count;

    public TrackItemList(List<?> items) {
        this.items = new ArrayList<>(items);
        this.count = this.items.size();
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return count;
    }
}
