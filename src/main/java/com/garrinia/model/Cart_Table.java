/*
 * Maps Cart objects to rows of the SQLite table CartV2 for DBFlow, which calls this adapter to
 * build, bind and read its statements. Writes use the SQL strings at the end of the class, and
 * each bind method fills their ? placeholders in the column order of ALL_COLUMN_PROPERTIES:
 * cartId, originalOrderId, nbProducts, expirationCountDown, totalAmount, isMarketplace. The Cart
 * field id is the value stored under the cartId column, and it also drives the WHERE of update,
 * delete and exists. Reads run the other way: loadFromCursor fills a Cart from newInstance column
 * by column.
 */
package com.garrinia.model;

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

public final class Cart_Table extends ModelAdapter<Cart> {
    /**
     * Primary Key.
     */
    public static final Property<Integer> cartId = new Property<>(Cart.class, "cartId");

    public static final Property<Integer> originalOrderId = new Property<>(Cart.class, "originalOrderId");

    public static final Property<Integer> nbProducts = new Property<>(Cart.class, "nbProducts");

    public static final Property<Long> expirationCountDown = new Property<>(Cart.class, "expirationCountDown");

    public static final Property<Float> totalAmount = new Property<>(Cart.class, "totalAmount");

    public static final Property<Boolean> isMarketplace = new Property<>(Cart.class, "isMarketplace");

    /**
     * This order matches the column order of the insert and update statements, which the bind
     * methods rely on.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {cartId, originalOrderId, nbProducts, expirationCountDown, totalAmount, isMarketplace};

    public Cart_Table(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Cart> getModelClass() {
        return Cart.class;
    }

    @Override
    public final String getTableName() {
        return "`CartV2`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * REPLACE on both insert and update means a row whose cartId already exists is overwritten
     * instead of raising a constraint error.
     */
    @Override
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Cart model, int start) {
        // Indices are offset by start, so with start 0 the six values fill placeholders 1 to 6 of
        // the INSERT OR REPLACE statement.
        databaseStatement.bindLong(start + 1, model.id);
        // originalOrderId may be null and is then bound as SQL NULL rather than 0.
        databaseStatement.bindNumberOrNull(start + 2, model.originalOrderId);
        databaseStatement.bindLong(start + 3, model.nbProducts);
        databaseStatement.bindLong(start + 4, model.expirationCountDown);
        databaseStatement.bindDouble(start + 5, model.totalAmount);
        // The boolean is stored as INTEGER 1 or 0.
        databaseStatement.bindLong(start + 6, model.isMarketplace ? 1 : 0);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Cart model) {
        // Keys carry backticks to match the quoted column names used in the SQL strings.
        values.put("`cartId`", model.id);
        values.put("`originalOrderId`", model.originalOrderId);
        values.put("`nbProducts`", model.nbProducts);
        values.put("`expirationCountDown`", model.expirationCountDown);
        values.put("`totalAmount`", model.totalAmount);
        values.put("`isMarketplace`", model.isMarketplace ? 1 : 0);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Cart model) {
        // Placeholders 1 to 6 are the SET values, in the same order as the insert.
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindNumberOrNull(2, model.originalOrderId);
        databaseStatement.bindLong(3, model.nbProducts);
        databaseStatement.bindLong(4, model.expirationCountDown);
        databaseStatement.bindDouble(5, model.totalAmount);
        databaseStatement.bindLong(6, model.isMarketplace ? 1 : 0);
        // The seventh placeholder is the WHERE cartId=? of the update query, so the row is located
        // by the same id that is written.
        databaseStatement.bindLong(7, model.id);
    }

    @Override
    public final boolean exists(Cart model, DatabaseWrapper wrapper) {
        // This is true when the count of rows matching the key clause is above zero.
        return SQLite.selectCountOf().from(Cart.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Cart model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(cartId.eq(model.id));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Cart model) {
        // A missing or NULL cartId column reads as 0.
        model.id = cursor.getIntOrDefault("cartId");
        // The explicit null default keeps an absent originalOrderId as null instead of 0, matching
        // the nullable bind on write.
        model.originalOrderId = cursor.getIntOrDefault("originalOrderId", null);
        model.nbProducts = cursor.getIntOrDefault("nbProducts");
        model.expirationCountDown = cursor.getLongOrDefault("expirationCountDown");
        model.totalAmount = cursor.getFloatOrDefault("totalAmount");
        {
            // getColumnIndex gives -1 when the cursor lacks the column, and both that case and a
            // NULL value leave isMarketplace false.
            final int index = cursor.getColumnIndex("isMarketplace");
            if (index != -1 && !cursor.isNull(index)) {
                model.isMarketplace = cursor.getBoolean(index);
            } else {
                model.isMarketplace = false;
            }
        }
    }

    @Override
    public final Cart newInstance() {
        return new Cart();
    }

    @Override
    public final Property getProperty(String quotedName) {
        // quoteIfNeeded wraps a bare name in backticks, so "cartId" and "`cartId`" both reach the
        // first case, while any other name, including another table's column, throws.
        final String name = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(quotedName);
        switch (name) {
            case "`cartId`": {
                return cartId;
            }
            case "`originalOrderId`": {
                return originalOrderId;
            }
            case "`nbProducts`": {
                return nbProducts;
            }
            case "`expirationCountDown`": {
                return expirationCountDown;
            }
            case "`totalAmount`": {
                return totalAmount;
            }
            case "`isMarketplace`": {
                return isMarketplace;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Cart model) {
        // Fills the single placeholder of the delete query with the model's id.
        databaseStatement.bindLong(1, model.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `CartV2`(`cartId`,`originalOrderId`,`nbProducts`,`expirationCountDown`,`totalAmount`,`isMarketplace`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // cartId is both the primary key and UNIQUE ON CONFLICT REPLACE, so a second row with the
        // same id replaces the first at schema level as well.
        return "CREATE TABLE IF NOT EXISTS `CartV2`(`cartId` INTEGER UNIQUE ON CONFLICT REPLACE, `originalOrderId` INTEGER, `nbProducts` INTEGER, `expirationCountDown` INTEGER, `totalAmount` REAL, `isMarketplace` INTEGER, PRIMARY KEY(`cartId`))";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // cartId is set to the same value it is matched on, so this statement never changes a
        // row's key.
        return "UPDATE OR REPLACE `CartV2` SET `cartId`=?,`originalOrderId`=?,`nbProducts`=?,`expirationCountDown`=?,`totalAmount`=?,`isMarketplace`=? WHERE `cartId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CartV2` WHERE `cartId`=?";
    }
}
