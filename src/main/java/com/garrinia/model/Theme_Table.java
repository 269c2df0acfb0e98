/*
 * DBFlow ModelAdapter that stores Theme objects in the AppTheme table. The field id maps to the Id
 * column, an autoincrement primary key, and updated is kept as 0 or 1. Binders fill the SQL
 * strings at the bottom slot by slot. Inserts leave Id out for SQLite to generate it, and delete,
 * update and exists match on Id. The name column is also unique, so two rows cannot share a name.
 */
package com.garrinia.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Theme_Table extends ModelAdapter<Theme> {
    public static final Property<String> name;
    public static final Property<String> url;
    public static final Property<Boolean> updated;
    public static final Property<Long> Id;
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        name = new Property<>(Theme.class, "name");
        url = new Property<>(Theme.class, "url");
        updated = new Property<>(Theme.class, "updated");
        Id = new Property<>(Theme.class, "Id");
        ALL_COLUMN_PROPERTIES = new IProperty[]{name, url, updated, Id};
    }

    public Theme_Table(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseConfig) {
        super(databaseConfig);
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<Theme> createSingleModelSaver() {
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "Id";
    }

    @Override
    public final Class<Theme> getModelClass() {
        return Theme.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        String s = QueryBuilder.quoteIfNeeded(columnName);
        switch (s) {
            case "`name`":
                return name;
            case "`updated`":
                return updated;
            case "`Id`":
                return Id;
            case "`url`":
                return url;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        // The table name differs from the model class name, so raw SQL must refer to AppTheme.
        return "`AppTheme`";
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Theme theme) {
        // Adds the key to the bindToInsertValues output so the values describe a full row.
        contentValues.put("`Id`", Long.valueOf(theme.id));
        bindToInsertValues(contentValues, theme);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Theme theme) {
        databaseStatement.bindLong(1, theme.id);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Theme theme, int i) {
        databaseStatement.bindStringOrNull(i + 1, theme.name);
        databaseStatement.bindStringOrNull(i + 2, theme.url);
        // SQLite has no boolean type, so updated is stored as 1 or 0.
        databaseStatement.bindLong(i + 3, theme.updated ? 1L : 0L);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, Theme theme) {
        contentValues.put("`name`", theme.name);
        contentValues.put("`url`", theme.url);
        contentValues.put("`updated`", Integer.valueOf(theme.updated ? 1 : 0));
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, Theme theme) {
        // Slot 4 holds id because the compiled query lists Id last, so slot order between this
        // binding and that query is worth checking before editing either.
        bindToInsertStatement(databaseStatement, theme, 0);
        databaseStatement.bindLong(4, theme.id);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Theme theme) {
        // Slots 1 to 4 fill the SET list and slot 5 the WHERE key. Both hold id, so the key is
        // unchanged: id 3 gives SET ...Id=3 WHERE Id=3.
        databaseStatement.bindStringOrNull(1, theme.name);
        databaseStatement.bindStringOrNull(2, theme.url);
        databaseStatement.bindLong(3, theme.updated ? 1L : 0L);
        databaseStatement.bindLong(4, theme.id);
        databaseStatement.bindLong(5, theme.id);
    }

    @Override
    public final boolean exists(Theme theme, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less returns false without a query; a positive id leads to a count query
        // on the Id clause.
        return theme.id > 0 && SQLite.selectCountOf().from(Theme.class).where(getPrimaryConditionClause(theme)).hasData(databaseWrapper);
    }

    @Override
    public final Number getAutoIncrementingId(Theme theme) {
        return theme.id;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Theme theme) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(Id.eq(theme.id));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Theme theme) {
        theme.name = cursor.getStringOrDefault("name");
        theme.url = cursor.getStringOrDefault("url");
        // updated is read by index, so a missing column (-1) or a NULL value falls back to false
        // instead of reaching getBoolean.
        int columnIndex = cursor.getColumnIndex("updated");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            theme.updated = false;
        } else {
            theme.updated = cursor.getBoolean(columnIndex);
        }
        // A missing or NULL Id loads as 0, which exists treats as absent.
        theme.id = cursor.getLongOrDefault("Id");
    }

    @Override
    public final Theme newInstance() {
        return new Theme();
    }

    @Override
    public final void updateAutoIncrement(Theme theme, Number number) {
        // Writes the key SQLite generated on insert back into the object as a long, matching the
        // field.
        theme.id = number.longValue();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `AppTheme`(`name`,`url`,`updated`,`Id`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Because of UNIQUE ON CONFLICT REPLACE on name, inserting a theme with an existing name
        // deletes the old row, along with its Id, and keeps the new one.
        return "CREATE TABLE IF NOT EXISTS `AppTheme`(`name` TEXT UNIQUE ON CONFLICT REPLACE, `url` TEXT, `updated` INTEGER, `Id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AppTheme` WHERE `Id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Three placeholders; Id is left for AUTOINCREMENT to assign.
        return "INSERT OR REPLACE INTO `AppTheme`(`name`,`url`,`updated`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Five placeholders, four SET values and then the key, in the order bindToUpdateStatement
        // binds them.
        return "UPDATE OR REPLACE `AppTheme` SET `name`=?,`url`=?,`updated`=?,`Id`=? WHERE `Id`=?";
    }
}
