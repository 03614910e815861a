/*
 * Base class for item types that fixes the item type at 9 and passes the view type to the
 * superclass.
 */
package app.base;

import app.compat.ItemTypeBase;

public abstract class FixedTypeBase extends ItemTypeBase {

    @Override
    final public int getItemType() {
        return 9;
    }

    public FixedTypeBase(int fixedViewType) {
        super(fixedViewType);
    }
}
