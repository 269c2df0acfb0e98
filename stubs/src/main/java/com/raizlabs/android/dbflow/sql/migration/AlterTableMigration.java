// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// renames a table and adds the columns queued in onPreMigrate that the table does not have yet.
package com.raizlabs.android.dbflow.sql.migration;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class AlterTableMigration<TModel> extends BaseMigration {

    private final Class<TModel> table;
    private String oldTableName;
    private List<String> columnDefinitions;
    private List<String> columnNames;

    public AlterTableMigration(Class<TModel> table) {
        this.table = table;
    }

    public AlterTableMigration<TModel> renameFrom(String oldName) {
        oldTableName = oldName;
        return this;
    }

    public AlterTableMigration<TModel> addColumn(SQLiteType sqLiteType, String columnName) {
        return queueColumn(columnName, new QueryBuilder().appendQuotedIfNeeded(columnName).appendSpace().appendSQLiteType(sqLiteType).getQuery());
    }

    public AlterTableMigration<TModel> addForeignKeyColumn(SQLiteType sqLiteType, String columnName, String referenceClause) {
        return queueColumn(columnName, new QueryBuilder().appendQuotedIfNeeded(columnName).appendSpace().appendSQLiteType(sqLiteType)
                .append(" REFERENCES ").append(referenceClause).getQuery());
    }

    private AlterTableMigration<TModel> queueColumn(String columnName, String definition) {
        if (columnDefinitions == null) {
            columnDefinitions = new ArrayList<>();
            columnNames = new ArrayList<>();
        }
        columnDefinitions.add(definition);
        columnNames.add(columnName);
        return this;
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        String tableName = FlowManager.getTableName(table);
        if (oldTableName != null) {
            database.execSQL("ALTER TABLE " + QueryBuilder.quoteIfNeeded(oldTableName) + " RENAME TO " + tableName);
        }
        if (columnDefinitions != null) {
            // An empty select still names the table's current columns.
            Cursor cursor = SQLite.select().from(table).limit(0).query(database);
            try {
                for (int i = 0; i < columnDefinitions.size(); i++) {
                    if (cursor.getColumnIndex(QueryBuilder.stripQuotes(columnNames.get(i))) == -1) {
                        database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnDefinitions.get(i));
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    @Override
    public void onPostMigrate() {
        oldTableName = null;
        columnDefinitions = null;
        columnNames = null;
    }
}
