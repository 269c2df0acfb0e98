/*
 * Maps CategoryTable objects to rows of a SQLite table through a DBFlow ModelAdapter, keyed on the
 * pair of id and homeId. The bind methods fill the placeholders of the SQL strings returned at the
 * end, so the order of bound values in each must match the column order in those strings. Null
 * text fields are written as empty strings and read back the same way. Both insert and update
 * resolve key conflicts by replacing the existing row.
 */
package com.garrinia.model.home;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CategoryTable_Table extends ModelAdapter<CategoryTable> {
    /**
     * Typed column references used to build query conditions such as the primary key clause;
     * ALL_COLUMN_PROPERTIES lists them in the same order as the table's columns.
     */
    public static final Property<Integer> id = new Property<>(CategoryTable.class, "id");
    public static final Property<Long> homeId = new Property<>(CategoryTable.class, "homeId");
    public static final Property<String> tabletImage = new Property<>(CategoryTable.class, "tabletImage");
    public static final Property<String> phoneImage = new Property<>(CategoryTable.class, "phoneImage");
    public static final Property<String> name = new Property<>(CategoryTable.class, "name");
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, homeId, tabletImage, phoneImage, name};

    public CategoryTable_Table(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CategoryTable categoryTable) {
        // Positions 1 and 2 match the two placeholders of getDeleteStatementQuery, id first and
        // homeId second.
        databaseStatement.bindLong(1, categoryTable.getId());
        databaseStatement.bindLong(2, categoryTable.getHomeId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CategoryTable categoryTable, int i) {
        // Offset i shifts every position; with i = 0 the five values fill placeholders 1 to 5 of
        // getCompiledStatementQuery in its column order.
        databaseStatement.bindLong(i + 1, categoryTable.getId());
        databaseStatement.bindLong(i + 2, categoryTable.getHomeId());
        // A null string is stored as an empty string, so a category saved with a null name comes
        // back from loadFromCursor with name equal to "", not null.
        if (categoryTable.getTabletImage() != null) {
            databaseStatement.bindString(i + 3, categoryTable.getTabletImage());
        } else {
            databaseStatement.bindString(i + 3, "");
        }
        if (categoryTable.getPhoneImage() != null) {
            databaseStatement.bindString(i + 4, categoryTable.getPhoneImage());
        } else {
            databaseStatement.bindString(i + 4, "");
        }
        if (categoryTable.getName() != null) {
            databaseStatement.bindString(i + 5, categoryTable.getName());
        } else {
            databaseStatement.bindString(i + 5, "");
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, CategoryTable categoryTable) {
        // Keys use the backtick-quoted column names, and null text again becomes an empty string.
        contentValues.put("`id`", Integer.valueOf(categoryTable.getId()));
        contentValues.put("`homeId`", Long.valueOf(categoryTable.getHomeId()));
        contentValues.put("`tabletImage`", categoryTable.getTabletImage() != null ? categoryTable.getTabletImage() : "");
        contentValues.put("`phoneImage`", categoryTable.getPhoneImage() != null ? categoryTable.getPhoneImage() : "");
        contentValues.put("`name`", categoryTable.getName() != null ? categoryTable.getName() : "");
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CategoryTable categoryTable) {
        // Positions 1 to 5 fill the SET list of getUpdateStatementQuery.
        databaseStatement.bindLong(1, categoryTable.getId());
        databaseStatement.bindLong(2, categoryTable.getHomeId());
        if (categoryTable.getTabletImage() != null) {
            databaseStatement.bindString(3, categoryTable.getTabletImage());
        } else {
            databaseStatement.bindString(3, "");
        }
        if (categoryTable.getPhoneImage() != null) {
            databaseStatement.bindString(4, categoryTable.getPhoneImage());
        } else {
            databaseStatement.bindString(4, "");
        }
        if (categoryTable.getName() != null) {
            databaseStatement.bindString(5, categoryTable.getName());
        } else {
            databaseStatement.bindString(5, "");
        }
        // Positions 6 and 7 fill the WHERE clause with the same id and homeId, so the row is
        // located by the key values the object currently holds.
        databaseStatement.bindLong(6, categoryTable.getId());
        databaseStatement.bindLong(7, categoryTable.getHomeId());
    }

    @Override
    public final boolean exists(CategoryTable categoryTable, DatabaseWrapper databaseWrapper) {
        // Counts rows that match both key columns; a row with the same id but another homeId does
        // not count.
        return SQLite.selectCountOf().from(CategoryTable.class).where(getPrimaryConditionClause(categoryTable)).hasData(databaseWrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // With REPLACE, inserting a category whose id and homeId already exist overwrites that row
        // instead of failing.
        return ConflictAction.REPLACE;
    }

    @Override
    public final Class<CategoryTable> getModelClass() {
        return CategoryTable.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CategoryTable categoryTable) {
        // Both key columns are combined with AND to match the composite primary key, since id
        // alone does not identify a row.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(categoryTable.getId()));
        clause.and(homeId.eq(categoryTable.getHomeId()));
        return clause;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Column names are matched in their backtick-quoted form.
        String quotedColumnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        // Any name other than the five columns, quoted or not, falls to the default branch and
        // throws.
        switch (quotedColumnName) {
            case "`phoneImage`":
                return phoneImage;
            case "`name`":
                return name;
            case "`tabletImage`":
                return tabletImage;
            case "`id`":
                return id;
            case "`homeId`":
                return homeId;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CategoryTable categoryTable) {
        // The key columns fall back to 0 and the text columns to an empty string when the cursor
        // holds null or lacks the column.
        categoryTable.setId(cursor.getIntOrDefault("id"));
        categoryTable.setHomeId(cursor.getLongOrDefault("homeId"));
        categoryTable.setTabletImage(cursor.getStringOrDefault("tabletImage", ""));
        categoryTable.setPhoneImage(cursor.getStringOrDefault("phoneImage", ""));
        categoryTable.setName(cursor.getStringOrDefault("name", ""));
    }

    @Override
    public final CategoryTable newInstance() {
        return new CategoryTable();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Column order here fixes the positions used by bindToInsertStatement.
        return "INSERT OR REPLACE INTO `CategoryTable`(`id`,`homeId`,`tabletImage`,`phoneImage`,`name`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The key spans id and homeId, so the same id may appear once per homeId.
        return "CREATE TABLE IF NOT EXISTS `CategoryTable`(`id` INTEGER, `homeId` INTEGER, `tabletImage` TEXT, `phoneImage` TEXT, `name` TEXT, PRIMARY KEY(`id`, `homeId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CategoryTable` WHERE `id`=? AND `homeId`=?";
    }

    @Override
    public final String getTableName() {
        return "`CategoryTable`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // SET repeats the key columns, and they are bound to the same values as the WHERE clause,
        // so the key itself is left unchanged.
        return "UPDATE OR REPLACE `CategoryTable` SET `id`=?,`homeId`=?,`tabletImage`=?,`phoneImage`=?,`name`=? WHERE `id`=? AND `homeId`=?";
    }
}
