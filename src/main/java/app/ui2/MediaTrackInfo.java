/*
 * Immutable holder for a track's index, level, label and description, with two shared ConstantKey
 * instances.
 */
package app.ui2;

import keys.ConstantKey;

public final class MediaTrackInfo {
   public final int index;
   public final int level;
   public final String label;
   public final String description;

   public MediaTrackInfo(int i, int i2, String str, String description) {
       super();
       this.index = i;
       this.level = i2;
       this.label = str;
       this.description = description;
   }

   public static final ConstantKey ORDER_DEFAULT = new ConstantKey(20);
   public static final ConstantKey ORDER_ALT = new ConstantKey(21);
}
