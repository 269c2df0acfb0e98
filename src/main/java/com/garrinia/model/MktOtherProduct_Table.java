/*
 * Maps MktOtherProduct objects to the SQLite table MktOtherProduct for DBFlow, binding values
 * through the model's getters and filling it through its setters. The String id is the primary
 * key. When the model's id is null, the insert, update and delete binds write "" in its place, and
 * reads give "" for a missing or NULL id, so both directions treat an absent id as the empty
 * string. The bind methods fill placeholders in the column order id, imageUrl, price, retailPrice,
 * position used by the SQL strings at the end of the class.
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

public final class MktOtherProduct_Table extends ModelAdapter<MktOtherProduct> {
    /**
     * Primary Key.
     */
    public static final Property<String> id = new Property<>(MktOtherProduct.class, "id");

    public static final Property<String> imageUrl = new Property<>(MktOtherProduct.class, "imageUrl");

    public static final Property<Float> price = new Property<>(MktOtherProduct.class, "price");

    public static final Property<Float> retailPrice = new Property<>(MktOtherProduct.class, "retailPrice");

    public static final Property<Integer> position = new Property<>(MktOtherProduct.class, "position");

    /**
     * Same order as the columns in the insert and update statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, imageUrl, price, retailPrice, position};

    public MktOtherProduct_Table(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MktOtherProduct> getModelClass() {
        return MktOtherProduct.class;
    }

    @Override
    public final String getTableName() {
        return "`MktOtherProduct`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * REPLACE on insert and update means a row with an existing id is overwritten rather than
     * failing.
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
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, MktOtherProduct model, int start) {
        // A null id is written as "" so the key column never receives NULL, and with start 0 the
        // five values fill placeholders 1 to 5.
        if (model.getId() != null) {
            databaseStatement.bindString(start + 1, model.getId());
        } else {
            databaseStatement.bindString(start + 1, "");
        }
        // imageUrl may be null and is then stored as SQL NULL.
        databaseStatement.bindStringOrNull(start + 2, model.getImageUrl());
        // The float prices are widened to double for the REAL columns.
        databaseStatement.bindDouble(start + 3, model.getPrice());
        databaseStatement.bindDouble(start + 4, model.getRetailPrice());
        databaseStatement.bindLong(start + 5, model.getPosition());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, MktOtherProduct model) {
        // Uses the same "" substitution as the statement path, so ContentValues inserts agree with
        // it.
        values.put("`id`", model.getId() != null ? model.getId() : "");
        values.put("`imageUrl`", model.getImageUrl());
        values.put("`price`", model.getPrice());
        values.put("`retailPrice`", model.getRetailPrice());
        values.put("`position`", model.getPosition());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, MktOtherProduct model) {
        // Placeholders 1 to 5 are the SET values.
        if (model.getId() != null) {
            databaseStatement.bindString(1, model.getId());
        } else {
            databaseStatement.bindString(1, "");
        }
        databaseStatement.bindStringOrNull(2, model.getImageUrl());
        databaseStatement.bindDouble(3, model.getPrice());
        databaseStatement.bindDouble(4, model.getRetailPrice());
        databaseStatement.bindLong(5, model.getPosition());
        // Placeholder 6 is the WHERE id=?, with the same "" substitution, so a model with a null
        // id updates the row stored under "".
        if (model.getId() != null) {
            databaseStatement.bindString(6, model.getId());
        } else {
            databaseStatement.bindString(6, "");
        }
    }

    @Override
    public final boolean exists(MktOtherProduct model, DatabaseWrapper wrapper) {
        // This is true when the count of rows matching the key clause is above zero.
        return SQLite.selectCountOf().from(MktOtherProduct.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MktOtherProduct model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, MktOtherProduct model) {
        // A missing or NULL id reads as "", matching how a null id is written.
        model.setId(cursor.getStringOrDefault("id", ""));
        // imageUrl stays null when the column is NULL or absent.
        model.setImageUrl(cursor.getStringOrDefault("imageUrl"));
        // The numeric columns fall back to 0 when NULL or missing.
        model.setPrice(cursor.getFloatOrDefault("price"));
        model.setRetailPrice(cursor.getFloatOrDefault("retailPrice"));
        model.setPosition(cursor.getIntOrDefault("position"));
    }

    @Override
    public final MktOtherProduct newInstance() {
        return new MktOtherProduct();
    }

    @Override
    public final Property getProperty(String quotedName) {
        // quoteIfNeeded adds backticks to a bare name, so "price" and "`price`" reach the same
        // case, while unknown names throw.
        final String name = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(quotedName);
        switch (name) {
            case "`id`": {
                return id;
            }
            case "`imageUrl`": {
                return imageUrl;
            }
            case "`price`": {
                return price;
            }
            case "`retailPrice`": {
                return retailPrice;
            }
            case "`position`": {
                return position;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, MktOtherProduct model) {
        // Fills the single WHERE id=? of the delete query, with "" standing in for a null id.
        if (model.getId() != null) {
            databaseStatement.bindString(1, model.getId());
        } else {
            databaseStatement.bindString(1, "");
        }
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `MktOtherProduct`(`id`,`imageUrl`,`price`,`retailPrice`,`position`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // id is a TEXT primary key without the UNIQUE ON CONFLICT clause that CartV2 has, so
        // replacement here comes from the OR REPLACE statements.
        return "CREATE TABLE IF NOT EXISTS `MktOtherProduct`(`id` TEXT, `imageUrl` TEXT, `price` REAL, `retailPrice` REAL, `position` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // id is set to the same value it is matched on, so this statement never changes a row's
        // key.
        return "UPDATE OR REPLACE `MktOtherProduct` SET `id`=?,`imageUrl`=?,`price`=?,`retailPrice`=?,`position`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MktOtherProduct` WHERE `id`=?";
    }
}
