// Stand-in for the R8-renamed androidx.room.util.TableInfo.ForeignKey (f4.TableForeignKey).
package f4;

import androidx.room.util.TableInfo;

import java.util.List;

public final class TableForeignKey {
    public final TableInfo.ForeignKey foreignKey;

    public TableForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }

    @Override
    public String toString() {
        return foreignKey.toString();
    }
}
