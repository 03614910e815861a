// Stand-in for the R8-renamed androidx.room.util.TableInfo.Column (f4.TableColumn), arguments
// (primaryKeyPosition, createdFrom, name, type, defaultValue, notNull).
package f4;

import androidx.room.util.TableInfo;

public final class TableColumn {
    public final TableInfo.Column column;

    public TableColumn(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }

    @Override
    public String toString() {
        return column.toString();
    }
}
