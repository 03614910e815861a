/*
 * Two initially empty mutable lists, items and selectedItems, with no behaviour of their own.
 */
package app.ui2;

import java.util.ArrayList;

public final class TrackSelectionState {
   public final ArrayList items = new ArrayList();
   public final ArrayList selectedItems = new ArrayList();
   public TrackSelectionState() {
       super();
   }
}
