// Stand-in for the R8-renamed androidx.room.RoomDatabase (d0_2): the same class under the name the code uses.
package androidx.room;

public abstract class d0_2 extends RoomDatabase {
}
