package app.compat;

/** A list entry that reports which view type shows it. */
public abstract class ItemTypeBase {
    public final int viewType;

    public ItemTypeBase(int viewType) {
        this.viewType = viewType;
    }

    public int getItemType() {
        return viewType;
    }
}
