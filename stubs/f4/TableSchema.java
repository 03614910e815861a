// Stand-in for the R8-renamed androidx.room.util.TableInfo (f4.TableSchema): built from the f4 column, key and
// index stand-ins, read from a wrapped database, and compared and printed as the real TableInfo.
package f4;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TableSchema {
    public final TableInfo info;

    public TableSchema(TableInfo info) {
        this.info = info;
    }

    public TableSchema(String name, Map<String, TableColumn> columns, Set<TableForeignKey> foreignKeys, Set<TableIndex> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, TableColumn> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> realKeys = new HashSet<>();
        for (TableForeignKey key : foreignKeys) {
            realKeys.add(key.foreignKey);
        }
        Set<TableInfo.Index> realIndices = new HashSet<>();
        for (TableIndex index : indices) {
            realIndices.add(index.index);
        }
        this.info = new TableInfo(name, realColumns, realKeys, realIndices);
    }

    public static TableSchema read(h4.Database connection, String tableName) {
        return new TableSchema(TableInfo.read(connection.db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableSchema && info.equals(((TableSchema) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
