package app.menu;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar menu clicks of a screen chosen by kind (27 = video home). The video toolbar has no
 * menu items, so nothing is handled.
 */
public final class MenuClickHandler implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object owner;

    public MenuClickHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
