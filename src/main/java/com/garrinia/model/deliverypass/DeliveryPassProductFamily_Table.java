/*
 * DBFlow model adapter for DeliveryPassProductFamily rows, keyed by productId, with family id,
 * price, three nullable text columns and a duration column. Besides mapping fields to statements,
 * ContentValues and cursors, it cascades every insert, save, update and delete, with or without an
 * explicit DatabaseWrapper, to the model's list of DeliveryPassImageUrl children. Each cascade
 * runs after the parent operation and returns only the parent's result. Duration is the one text
 * column that a null writes as an empty string; title, description and designation keep NULL.
 */
package com.garrinia.model.deliverypass;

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

import java.util.List;

public final class DeliveryPassProductFamily_Table extends ModelAdapter<DeliveryPassProductFamily> {

    /**
     * Typed column handles returned by getProperty; productId also forms the primary condition
     * clause.
     */
    public static final Property<Integer> productId = new Property<Integer>(DeliveryPassProductFamily.class, "productId");

    public static final Property<Integer> productFamilyId = new Property<Integer>(DeliveryPassProductFamily.class, "productFamilyId");

    public static final Property<Float> price = new Property<Float>(DeliveryPassProductFamily.class, "price");

    public static final Property<String> title = new Property<String>(DeliveryPassProductFamily.class, "title");

    public static final Property<String> description = new Property<String>(DeliveryPassProductFamily.class, "description");

    public static final Property<String> designation = new Property<String>(DeliveryPassProductFamily.class, "designation");

    public static final Property<String> duration = new Property<String>(DeliveryPassProductFamily.class, "duration");

    /**
     * This order is the one used by the insert, update and creation queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{productId, productFamilyId, price, title, description, designation, duration};

    public DeliveryPassProductFamily_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        // Both conflict actions are REPLACE, matching the INSERT OR REPLACE and UPDATE OR REPLACE
        // query texts.
        return ConflictAction.REPLACE;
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
    public final void bindToDeleteStatement(DatabaseStatement statement, DeliveryPassProductFamily model) {
        // Binds the single WHERE `productId`=? placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.getProductId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DeliveryPassProductFamily model, int start) {
        // productId is bound explicitly because the table does not generate it. With start 0,
        // productId binds to index 1 and duration to 7, matching the seven placeholders of
        // getCompiledStatementQuery.
        statement.bindLong(start + 1, model.getProductId());
        statement.bindLong(start + 2, model.getProductFamilyId());
        // The float price is widened to double for binding into the REAL column.
        statement.bindDouble(start + 3, model.getPrice());
        // title, description and designation pass null through as SQL NULL.
        statement.bindStringOrNull(start + 4, model.getTitle());
        statement.bindStringOrNull(start + 5, model.getDescription());
        statement.bindStringOrNull(start + 6, model.getDesignation());
        if (model.getDuration() != null) {
            statement.bindString(start + 7, model.getDuration());
        } else {
            // A null duration is stored as an empty string, matching the "" default that
            // loadFromCursor uses when reading it back.
            statement.bindString(start + 7, "");
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DeliveryPassProductFamily model) {
        // Uses the same column mapping as bindToInsertStatement, with the same empty-string rule
        // for duration.
        values.put("`productId`", model.getProductId());
        values.put("`productFamilyId`", model.getProductFamilyId());
        values.put("`price`", model.getPrice());
        values.put("`title`", model.getTitle());
        values.put("`description`", model.getDescription());
        values.put("`designation`", model.getDesignation());
        if (model.getDuration() != null) {
            values.put("`duration`", model.getDuration());
        } else {
            values.put("`duration`", "");
        }
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DeliveryPassProductFamily model) {
        // Indices 1–7 fill the SET list in column order, and index 8 is the WHERE key.
        statement.bindLong(1, model.getProductId());
        statement.bindLong(2, model.getProductFamilyId());
        statement.bindDouble(3, model.getPrice());
        statement.bindStringOrNull(4, model.getTitle());
        statement.bindStringOrNull(5, model.getDescription());
        statement.bindStringOrNull(6, model.getDesignation());
        if (model.getDuration() != null) {
            statement.bindString(7, model.getDuration());
        } else {
            statement.bindString(7, "");
        }
        // The WHERE clause takes the model's current productId, so the update targets the row with
        // that key.
        statement.bindLong(8, model.getProductId());
    }

    @Override
    public final boolean exists(DeliveryPassProductFamily model, DatabaseWrapper wrapper) {
        // Unlike the image-url table, there is no id > 0 shortcut: any productId, including
        // ID_UNDEFINED (-1) or 0, is looked up with a count query.
        return SQLite.selectCountOf().from(DeliveryPassProductFamily.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DeliveryPassProductFamily model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The primary key is productId alone.
        clause.and(productId.eq(model.getProductId()));
        return clause;
    }

    @Override
    public final Class<DeliveryPassProductFamily> getModelClass() {
        return DeliveryPassProductFamily.class;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `DeliveryPassProductFamily`(`productId`,`productFamilyId`,`price`,`title`,`description`,`designation`,`duration`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // productId is an INTEGER primary key without AUTOINCREMENT, so its value comes from the
        // model. The image-url table's foreign key references this column.
        return "CREATE TABLE IF NOT EXISTS `DeliveryPassProductFamily`(`productId` INTEGER, `productFamilyId` INTEGER, `price` REAL, `title` TEXT, `description` TEXT, `designation` TEXT, `duration` TEXT, PRIMARY KEY(`productId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DeliveryPassProductFamily` WHERE `productId`=?";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DeliveryPassProductFamily model) {
        // The nullable text columns use the library's default for NULL; only duration gets an
        // explicit "" default.
        model.setProductId(cursor.getIntOrDefault("productId"));
        model.setProductFamilyId(cursor.getIntOrDefault("productFamilyId"));
        model.setPrice(cursor.getFloatOrDefault("price"));
        model.setTitle(cursor.getStringOrDefault("title"));
        model.setDescription(cursor.getStringOrDefault("description"));
        model.setDesignation(cursor.getStringOrDefault("designation"));
        model.setDuration(cursor.getStringOrDefault("duration", ""));
        // Triggers loading of the related image urls
        model.getRawImageUrls();
    }

    @Override
    public final DeliveryPassProductFamily newInstance() {
        return new DeliveryPassProductFamily();
    }

    @Override
    public final String getTableName() {
        return "`DeliveryPassProductFamily`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `DeliveryPassProductFamily` SET `productId`=?,`productFamilyId`=?,`price`=?,`title`=?,`description`=?,`designation`=?,`duration`=? WHERE `productId`=?";
    }

    @Override
    public final boolean delete(DeliveryPassProductFamily model) {
        // The parent row is deleted first, then each child image url. The child rows must be
        // removed here because the foreign key is declared ON DELETE NO ACTION. The model's list
        // is then set to null.
        boolean deleted = super.delete(model);
        List<DeliveryPassImageUrl> deliveryPassImageUrls = model.getRawImageUrls();
        // A null list skips the cascade, and an empty list loops zero times, so neither touches
        // any child rows.
        if (deliveryPassImageUrls != null) {
            for (DeliveryPassImageUrl deliveryPassImageUrl : deliveryPassImageUrls) {
                deliveryPassImageUrl.delete();
            }
        }
        model.setRawImageUrls(null);
        return deleted;
    }

    @Override
    public final long insert(DeliveryPassProductFamily model) {
        // Children are inserted after the parent and their results are discarded, so the returned
        // value is the parent's insert result only.
        long result = super.insert(model);
        List<DeliveryPassImageUrl> deliveryPassImageUrls = model.getRawImageUrls();
        if (deliveryPassImageUrls != null) {
            for (DeliveryPassImageUrl deliveryPassImageUrl : deliveryPassImageUrls) {
                deliveryPassImageUrl.insert();
            }
        }
        return result;
    }

    @Override
    public final boolean save(DeliveryPassProductFamily model) {
        // Each child is saved on its own, so every image url is either updated or inserted
        // according to its own exists check, which needs an id above 0 and a matching row.
        boolean result = super.save(model);
        List<DeliveryPassImageUrl> deliveryPassImageUrls = model.getRawImageUrls();
        if (deliveryPassImageUrls != null) {
            for (DeliveryPassImageUrl deliveryPassImageUrl : deliveryPassImageUrls) {
                deliveryPassImageUrl.save();
            }
        }
        return result;
    }

    @Override
    public final boolean update(DeliveryPassProductFamily model) {
        // The cascade uses update only, so a child that was never stored is not added by this
        // call.
        boolean result = super.update(model);
        List<DeliveryPassImageUrl> deliveryPassImageUrls = model.getRawImageUrls();
        if (deliveryPassImageUrls != null) {
            for (DeliveryPassImageUrl deliveryPassImageUrl : deliveryPassImageUrls) {
                deliveryPassImageUrl.update();
            }
        }
        return result;
    }

    @Override
    public final long insert(DeliveryPassProductFamily model, DatabaseWrapper wrapper) {
        // The wrapper variants repeat the same cascades on the given DatabaseWrapper, so the
        // parent and its children run on the same connection the caller supplies.
        long result = super.insert(model, wrapper);
        List<DeliveryPassImageUrl> deliveryPassImageUrls = model.getRawImageUrls();
        if (deliveryPassImageUrls != null) {
            for (DeliveryPassImageUrl deliveryPassImageUrl : deliveryPassImageUrls) {
                deliveryPassImageUrl.insert(wrapper);
            }
        }
        return result;
    }

    @Override
    public final boolean save(DeliveryPassProductFamily model, DatabaseWrapper wrapper) {
        // Same order as the plain save: parent first, then each child on the same wrapper.
        boolean result = super.save(model, wrapper);
        List<DeliveryPassImageUrl> deliveryPassImageUrls = model.getRawImageUrls();
        if (deliveryPassImageUrls != null) {
            for (DeliveryPassImageUrl deliveryPassImageUrl : deliveryPassImageUrls) {
                deliveryPassImageUrl.save(wrapper);
            }
        }
        return result;
    }

    @Override
    public final boolean update(DeliveryPassProductFamily model, DatabaseWrapper wrapper) {
        // Same as the plain update: children are updated, never inserted, on the given wrapper.
        boolean result = super.update(model, wrapper);
        List<DeliveryPassImageUrl> deliveryPassImageUrls = model.getRawImageUrls();
        if (deliveryPassImageUrls != null) {
            for (DeliveryPassImageUrl deliveryPassImageUrl : deliveryPassImageUrls) {
                deliveryPassImageUrl.update(wrapper);
            }
        }
        return result;
    }

    @Override
    public final boolean delete(DeliveryPassProductFamily model, DatabaseWrapper wrapper) {
        // The parent is deleted, then each child is deleted on the same wrapper, and the list is
        // cleared to null as in the plain delete.
        boolean result = super.delete(model, wrapper);
        List<DeliveryPassImageUrl> deliveryPassImageUrls = model.getRawImageUrls();
        if (deliveryPassImageUrls != null) {
            for (DeliveryPassImageUrl deliveryPassImageUrl : deliveryPassImageUrls) {
                deliveryPassImageUrl.delete(wrapper);
            }
        }
        model.setRawImageUrls(null);
        return result;
    }

    @Override
    public final Property getProperty(String propertyName) {
        // The name is quoted first, so unquoted and backquoted names both match. Any other name
        // throws IllegalArgumentException.
        String name = QueryBuilder.quoteIfNeeded(propertyName);
        switch (name) {
            case "`productId`":
                return productId;
            case "`productFamilyId`":
                return productFamilyId;
            case "`price`":
                return price;
            case "`title`":
                return title;
            case "`description`":
                return description;
            case "`designation`":
                return designation;
            case "`duration`":
                return duration;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
