// Stand-in for the R8-renamed androidx.room.util.TableInfo.Index (f4.TableIndex); the two-argument form is a non-unique index.
package f4;

import androidx.room.util.TableInfo;

import java.util.List;

public final class TableIndex {
    public final TableInfo.Index index;

    public TableIndex(String name, List<String> columns) {
        this.index = new TableInfo.Index(name, false, columns);
    }

    public TableIndex(String name, boolean unique, List<String> columns) {
        this.index = new TableInfo.Index(name, unique, columns);
    }

    public TableIndex(String name, boolean unique, List<String> columns, List<String> orders) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }

    @Override
    public String toString() {
        return index.toString();
    }
}
