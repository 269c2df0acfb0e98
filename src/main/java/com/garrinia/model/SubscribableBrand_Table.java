/*
 * DBFlow ModelAdapter for the SubscribableBrand table, whose single column operationId is also its
 * primary key. The key comes from the object and is not generated by the database. Each bind
 * method fills the placeholders of the matching SQL string at the bottom, and every keyed
 * operation matches on operationId.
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

public final class SubscribableBrand_Table extends ModelAdapter<SubscribableBrand> {
    public static final Property<Integer> operationId;
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        operationId = new Property<>(SubscribableBrand.class, "operationId");
        // The table has one column, so this array and getProperty each have only that entry.
        ALL_COLUMN_PROPERTIES = new IProperty[]{operationId};
    }

    public SubscribableBrand_Table(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseConfig) {
        super(databaseConfig);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // With REPLACE and the OR REPLACE queries, saving an operationId that is already present
        // overwrites that row instead of failing.
        return ConflictAction.REPLACE;
    }

    @Override
    public final Class<SubscribableBrand> getModelClass() {
        return SubscribableBrand.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets both "operationId" and "`operationId`" match; any other name throws.
        if (QueryBuilder.quoteIfNeeded(columnName).equals("`operationId`")) {
            return operationId;
        }
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    @Override
    public final String getTableName() {
        return "`SubscribableBrand`";
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, SubscribableBrand subscribableBrand) {
        databaseStatement.bindLong(1, subscribableBrand.operationId);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, SubscribableBrand subscribableBrand, int i) {
        // The key is bound at insert because the table does not generate it; with i = 0 it fills
        // the compiled query's single slot.
        databaseStatement.bindLong(i + 1, subscribableBrand.operationId);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, SubscribableBrand subscribableBrand) {
        contentValues.put("`operationId`", Integer.valueOf(subscribableBrand.operationId));
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, SubscribableBrand subscribableBrand) {
        // Slot 1 is the SET value and slot 2 the WHERE key. Both get the current field, so an
        // update with id 7 gives SET operationId=7 WHERE operationId=7.
        databaseStatement.bindLong(1, subscribableBrand.operationId);
        databaseStatement.bindLong(2, subscribableBrand.operationId);
    }

    @Override
    public final boolean exists(SubscribableBrand subscribableBrand, DatabaseWrapper databaseWrapper) {
        // There is no check on the id before querying, so every call runs a count query on the
        // key, including one for an id of 0.
        return SQLite.selectCountOf().from(SubscribableBrand.class).where(getPrimaryConditionClause(subscribableBrand)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SubscribableBrand subscribableBrand) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(operationId.eq(subscribableBrand.operationId));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SubscribableBrand subscribableBrand) {
        // A missing or NULL column loads as 0.
        subscribableBrand.operationId = cursor.getIntOrDefault("operationId");
    }

    @Override
    public final SubscribableBrand newInstance() {
        return new SubscribableBrand();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `SubscribableBrand`(`operationId`) VALUES (?)";
    }

    @Override
    public final String getCreationQuery() {
        // The key is declared as a table constraint without AUTOINCREMENT, so its value must come
        // from the object.
        return "CREATE TABLE IF NOT EXISTS `SubscribableBrand`(`operationId` INTEGER, PRIMARY KEY(`operationId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SubscribableBrand` WHERE `operationId`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `SubscribableBrand` SET `operationId`=? WHERE `operationId`=?";
    }
}
