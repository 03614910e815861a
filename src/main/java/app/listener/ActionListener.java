/*
 * Single-method callback that hands an AddToPlaylistDialog to whoever implements it.
 */
package app.listener;

import app.dialog.AddToPlaylistDialog;

public interface ActionListener {
    void onEvent(AddToPlaylistDialog dialog);
}
