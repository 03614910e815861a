/*
 * Immutable holder pairing a kind code with a payload object and an item list.
 */
package app.ui.actions;

import java.util.List;

public final class SelectionAction {
    public final int kind;
    public final Object payload;
    public final List items;

    public SelectionAction(Object payload, List items, int kind) {


	this.kind = kind;
	this.payload = payload;
	this.items = items;
    }
}
