/*
 * Click listener that forwards each click to the static PlaylistOwnerAdapter.handleClick, passing
 * only the owner given at construction.
 */
package app.ui2;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final PlaylistOwnerAdapter owner;
    public final int position;
    public ActionClickListener(PlaylistOwnerAdapter owner, int position) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PlaylistOwnerAdapter.handleClick(this.owner);
    }
}
