/*
 * Builds and runs ALTER TABLE statements for the table mapped to a model class during a DBFlow
 * migration. Callers queue columns with addColumn, and may fill the rename fields, before the
 * migration runs. migrate first executes any rename, then adds only those queued columns the table
 * does not already have. onPostMigrate drops the built state so a later run starts fresh.
 */
package com.garrinia.datasource;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that eases the use of altering a table. DBFlow has all of the query building in place, it just needs to apply
 * it within a {@link com.raizlabs.android.dbflow.sql.migration.BaseMigration} class.
 */
public class AlterTableMigration<TModel> extends com.raizlabs.android.dbflow.sql.migration.BaseMigration {
    /**
     * Model whose mapped table name is both the rename target and the table that columns are added
     * to.
     */
    public final Class<TModel> modelClass;

    public com.raizlabs.android.dbflow.sql.QueryBuilder alterQuery;

    /**
     * When non-null, its text is placed between tableNameToRename and the model's table name to
     * form the rename statement.
     */
    public com.raizlabs.android.dbflow.sql.QueryBuilder renameQuery;

    public String tableNameToRename;

    /**
     * Parallel to columnNames: entry i holds the "name TYPE" fragment for the name at index i, and
     * addColumn creates and fills both lists together.
     */
    public List<com.raizlabs.android.dbflow.sql.QueryBuilder> addColumnQueries;

    public List<String> columnNames;

    public AlterTableMigration(Class<TModel> table) {
        modelClass = table;
    }

    // clears the built queries
    @Override
    public void onPostMigrate() {
        alterQuery = null;
        renameQuery = null;
        addColumnQueries = null;
        columnNames = null;
    }

    @Override
    public final void migrate(DatabaseWrapper database) {
        String alterQueryString = getAlterQuery().getQuery();
        String tableName = FlowManager.getTableName(modelClass);

        // The rename runs before the column check because that check selects from the model's
        // table name, which only exists under that name once any rename is done.
        if (renameQuery != null) {
            database.execSQL(new com.raizlabs.android.dbflow.sql.QueryBuilder<>(alterQueryString)
                    .appendQuotedIfNeeded(tableNameToRename)
                    .append(renameQuery.getQuery())
                    .append(tableName)
                    .toString());
        }

        // Queued columns that already exist are skipped, so rerunning on a table that has them
        // issues no ADD COLUMN. The LIMIT 0 select returns no rows, but its cursor still lists the
        // table's column names.
        if (addColumnQueries != null) {
            // get current table's columns
            Cursor cursor = com.raizlabs.android.dbflow.sql.language.SQLite.select()
                    .from(modelClass)
                    .limit(0)
                    .query(database);

            if (cursor != null) {
                try {
                    String alterTableQuery = new com.raizlabs.android.dbflow.sql.QueryBuilder<>(alterQueryString).append(tableName).toString();
                    for (int i = 0; i < addColumnQueries.size(); i++) {
                        com.raizlabs.android.dbflow.sql.QueryBuilder addColumnQuery = addColumnQueries.get(i);
                        // Quotes are stripped because the cursor reports bare names; a name passed
                        // in quoted form would otherwise never match and would be added again.
                        int index = cursor.getColumnIndex(com.raizlabs.android.dbflow.sql.QueryBuilder.stripQuotes(columnNames.get(i)));

                        if (index == -1) {
                            database.execSQL(alterTableQuery + " ADD COLUMN " + addColumnQuery.getQuery());
                        }
                    }
                } catch (SQLiteException e) {
                    timber.log.Timber.e(e);
                    // The error is logged and rethrown so the migration still fails, and finally
                    // closes the cursor in every case.
                    throw e;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Adds a new column to this table. Ensure to add a default to the columnType if specifying a NotNull constraint.
     *
     * @param columnType The column's type.
     * @param columnName The column's name.
     * @return This query.
     */
    public AlterTableMigration<TModel> addColumn(com.raizlabs.android.dbflow.sql.SQLiteType columnType, String columnName) {
        // Both lists are created on the first call, which keeps their indexes aligned for migrate.
        if (addColumnQueries == null) {
            addColumnQueries = new ArrayList<>();
            columnNames = new ArrayList<>();
        }
        com.raizlabs.android.dbflow.sql.QueryBuilder addColumnQuery = new com.raizlabs.android.dbflow.sql.QueryBuilder().append(com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName)).appendSpace().appendSQLiteType(columnType);
        addColumnQueries.add(addColumnQuery);
        columnNames.add(columnName);
        return this;
    }

    /**
     * Built once as the "ALTER TABLE " prefix and reused until onPostMigrate sets it back to null.
     */
    public com.raizlabs.android.dbflow.sql.QueryBuilder getAlterQuery() {
        if (alterQuery == null) {
            alterQuery = new com.raizlabs.android.dbflow.sql.QueryBuilder()
                    .append("ALTER")
                    .appendSpaceSeparated("TABLE");
        }
        return alterQuery;
    }
}
