/*
 * Maps rows of the DeliveryModesMerchantCache table to model objects and back through DBFlow's
 * ModelAdapter, supplying the SQL strings, statement bindings and cursor reading the library
 * calls. The table has one integer column, position, which is also its whole primary key. Each
 * write (insert, save, update and delete, in both the plain and the DatabaseWrapper form) first
 * runs the base-class operation on the parent row. It then repeats the same operation on every
 * DeliveryModeShippingOption in the model's shipping list, and skips that step when the list is
 * null. Inserts and updates resolve conflicts by replacing the existing row.
 */
package com.garrinia.marketplace.database;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Model adapter for the DeliveryModesMerchantCache table; writes are cascaded to the shipping options.
 */
public final class DeliveryModesMerchantCacheTable extends ModelAdapter<DeliveryModesMerchantCache> {

    /**
     * This is the only column. allColumnProperties, getProperty and getPrimaryConditionClause all
     * use this one instance, so a row is identified by its position alone.
     */
    public static final Property<Integer> positionProperty = new Property(DeliveryModesMerchantCache.class, "position");

    public static final IProperty[] allColumnProperties = new IProperty[]{
            positionProperty
    };

    public DeliveryModesMerchantCacheTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, DeliveryModesMerchantCache model) {
        // The delete SQL has a single placeholder, the position in its WHERE clause, so the value
        // binds at index 1.
        statement.bindLong(1, model.getPosition());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DeliveryModesMerchantCache model, int start) {
        // start is an offset from the caller, so the same binding works wherever the column
        // placeholders begin. With start 0, position fills placeholder 1 of the INSERT OR REPLACE
        // query.
        statement.bindLong(start + 1, model.getPosition());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DeliveryModesMerchantCache model) {
        values.put("`position`", model.getPosition());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DeliveryModesMerchantCache model) {
        // The update SQL has two placeholders: the first sets position and the second finds the
        // row by position. Both get the same value, so the key never changes through this path.
        statement.bindLong(1, model.getPosition());
        statement.bindLong(2, model.getPosition());
    }

    @Override
    public final boolean delete(DeliveryModesMerchantCache model) {
        // The parent row is removed before the children. The returned flag reflects only the
        // parent delete, not whether each shipping option was deleted.
        boolean deleted = super.delete(model);
        if (model.getShippingInfoList() != null) {
            for (DeliveryModeShippingOption value : model.getShippingInfoList()) {
                value.delete();
            }
        }
        // Clears the list after the cascade so the in-memory model no longer holds the deleted
        // options. This runs even when the list was already null.
        model.setShippingInfoList(null);
        return deleted;
    }

    @Override
    public final boolean delete(DeliveryModesMerchantCache model, DatabaseWrapper wrapper) {
        // Uses the same cascade as the plain delete, but every child is deleted through the given
        // wrapper, so parent and children go to the same database.
        boolean deleted = super.delete(model, wrapper);
        if (model.getShippingInfoList() != null) {
            for (DeliveryModeShippingOption value : model.getShippingInfoList()) {
                value.delete(wrapper);
            }
        }
        model.setShippingInfoList(null);
        return deleted;
    }

    @Override
    public final boolean exists(DeliveryModesMerchantCache model, DatabaseWrapper wrapper) {
        // The filter comes from getPrimaryConditionClause, so existence is decided by position
        // alone.
        return SQLite.selectCountOf().from(DeliveryModesMerchantCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // With REPLACE, inserting a model whose position already exists overwrites that row
        // instead of failing. This matches the INSERT OR REPLACE text of
        // getCompiledStatementQuery.
        return ConflictAction.REPLACE;
    }

    @Override
    public final Class<DeliveryModesMerchantCache> getModelClass() {
        return DeliveryModesMerchantCache.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Unquoted and back-quoted names both resolve, because "position" becomes "`position`"
        // before the switch. Any other name throws.
        String columnName2 = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName2) {
            case "`position`":
                return positionProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DeliveryModesMerchantCache model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(positionProperty.eq(model.getPosition()));
        return clause;
    }

    @Override
    public final long insert(DeliveryModesMerchantCache model) {
        // The returned id is that of the parent insert. Children are inserted afterwards and their
        // results are not part of it.
        long id = super.insert(model);
        if (model.getShippingInfoList() != null) {
            for (DeliveryModeShippingOption value : model.getShippingInfoList()) {
                value.insert();
            }
        }
        return id;
    }

    @Override
    public final long insert(DeliveryModesMerchantCache model, DatabaseWrapper wrapper) {
        long id = super.insert(model, wrapper);
        if (model.getShippingInfoList() != null) {
            for (DeliveryModeShippingOption value : model.getShippingInfoList()) {
                value.insert(wrapper);
            }
        }
        return id;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DeliveryModesMerchantCache model) {
        // Reads position with a fallback default instead of failing on a missing or null value.
        model.setPosition(cursor.getIntOrDefault("position"));
        model.getShippingInfoList();
    }

    @Override
    public final DeliveryModesMerchantCache newInstance() {
        return new DeliveryModesMerchantCache();
    }

    @Override
    public final boolean save(DeliveryModesMerchantCache model) {
        // Follows the same parent-then-children order as insert. With a null shipping list, only
        // the parent row is written.
        boolean save = super.save(model);
        if (model.getShippingInfoList() != null) {
            for (DeliveryModeShippingOption value : model.getShippingInfoList()) {
                value.save();
            }
        }
        return save;
    }

    @Override
    public final boolean save(DeliveryModesMerchantCache model, DatabaseWrapper wrapper) {
        boolean save = super.save(model, wrapper);
        if (model.getShippingInfoList() != null) {
            for (DeliveryModeShippingOption value : model.getShippingInfoList()) {
                value.save(wrapper);
            }
        }
        return save;
    }

    @Override
    public final boolean update(DeliveryModesMerchantCache model) {
        boolean update = super.update(model);
        if (model.getShippingInfoList() != null) {
            for (DeliveryModeShippingOption value : model.getShippingInfoList()) {
                value.update();
            }
        }
        return update;
    }

    @Override
    public final boolean update(DeliveryModesMerchantCache model, DatabaseWrapper wrapper) {
        boolean update = super.update(model, wrapper);
        if (model.getShippingInfoList() != null) {
            for (DeliveryModeShippingOption value : model.getShippingInfoList()) {
                value.update(wrapper);
            }
        }
        return update;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `DeliveryModesMerchantCache`(`position`) VALUES (?)";
    }

    @Override
    public final String getCreationQuery() {
        // position is the entire primary key, so at most one row can exist for each position
        // value.
        return "CREATE TABLE IF NOT EXISTS `DeliveryModesMerchantCache`(`position` INTEGER, PRIMARY KEY(`position`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DeliveryModesMerchantCache` WHERE `position`=?";
    }

    @Override
    public final String getTableName() {
        return "`DeliveryModesMerchantCache`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The first ? is the new position and the second selects the row, matching the two
        // bindings in bindToUpdateStatement.
        return "UPDATE OR REPLACE `DeliveryModesMerchantCache` SET `position`=? WHERE `position`=?";
    }
}
