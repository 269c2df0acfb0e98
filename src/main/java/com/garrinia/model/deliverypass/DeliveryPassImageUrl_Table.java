/*
 * DBFlow model adapter that maps DeliveryPassImageUrl objects to the `DeliveryPassImageUrl` SQLite
 * table, which has an autoincrement integer id, a url and a productId foreign key pointing at
 * DeliveryPassProductFamily. The static Property fields name the columns for query building. The
 * bind methods fill prepared statements and ContentValues in the column order id, url, productId,
 * and loadFromCursor reads a row back into a model. A null url is written as an empty string and a
 * NULL url column is read back as empty, while productId may stay null. Both inserts and updates
 * resolve conflicts by replacing the existing row.
 */
package com.garrinia.model.deliverypass;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DeliveryPassImageUrl_Table extends ModelAdapter<DeliveryPassImageUrl> {

    /**
     * Typed column handles that getProperty returns and getPrimaryConditionClause uses to build
     * the WHERE condition on id.
     */
    public static final Property<Integer> id = new Property<Integer>(DeliveryPassImageUrl.class, "id");

    public static final Property<String> url = new Property<String>(DeliveryPassImageUrl.class, "url");

    public static final Property<Integer> productId = new Property<Integer>(DeliveryPassImageUrl.class, "productId");

    /**
     * The order matches the column order used by every bind method and query string below.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, url, productId};

    public DeliveryPassImageUrl_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        // Replacing on conflict matches the UPDATE OR REPLACE text of getUpdateStatementQuery.
        return ConflictAction.REPLACE;
    }

    @Override
    public final ModelSaver<DeliveryPassImageUrl> createSingleModelSaver() {
        // The auto-increment saver inserts with getInsertStatementQuery, which leaves out id, and
        // hands the new row id to updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        // The referenced table name comes from FlowManager at runtime. Because of NO ACTION,
        // deleting a product family does not remove these rows; DeliveryPassProductFamily_Table's
        // delete overrides remove them instead.
        return "CREATE TABLE IF NOT EXISTS `DeliveryPassImageUrl`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `url` TEXT, `productId` INTEGER, FOREIGN KEY(`productId`) REFERENCES " + FlowManager.getTableName(DeliveryPassProductFamily.class) + "(`productId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, DeliveryPassImageUrl model) {
        // Binds the single `id`=? placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.getId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DeliveryPassImageUrl model, int start) {
        // start is the index offset before url. It is 0 for the two-column insert query, so url
        // binds to 1 and productId to 2. It is 1 when called from bindToStatement, so url binds to
        // 2 and productId to 3.
        if (model.getUrl() != null) {
            statement.bindString(start + 1, model.getUrl());
        } else {
            // A null url is bound as an empty string, so writes from this adapter never store NULL
            // in the url column.
            statement.bindString(start + 1, "");
        }
        // A null productId stays SQL NULL, leaving the row without a parent family.
        statement.bindNumberOrNull(start + 2, model.getProductId());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, DeliveryPassImageUrl model) {
        // ContentValues also carry the id, then reuse the insert mapping for url and productId.
        contentValues.put("`id`", model.getId());
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DeliveryPassImageUrl model) {
        if (model.getUrl() != null) {
            values.put("`url`", model.getUrl());
        } else {
            values.put("`url`", "");
        }
        values.put("`productId`", model.getProductId());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, DeliveryPassImageUrl model) {
        // Fills the compiled INSERT OR REPLACE query: id goes to index 1, then start = 1 shifts
        // url to 2 and productId to 3.
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DeliveryPassImageUrl model) {
        // Indices 1–3 fill the SET list and index 4 binds the WHERE id. Both take the same id, so
        // an update rewrites the row in place.
        statement.bindLong(1, model.getId());
        if (model.getUrl() != null) {
            statement.bindString(2, model.getUrl());
        } else {
            statement.bindString(2, "");
        }
        statement.bindNumberOrNull(3, model.getProductId());
        statement.bindLong(4, model.getId());
    }

    @Override
    public final boolean exists(DeliveryPassImageUrl model, DatabaseWrapper wrapper) {
        // A model whose id is 0 or negative counts as unsaved without running the count query,
        // since SQLite AUTOINCREMENT ids start at 1.
        return model.getId() > 0 && SQLite.selectCountOf().from(DeliveryPassImageUrl.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(DeliveryPassImageUrl model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Names the column whose generated value is passed to updateAutoIncrement.
        return "id";
    }

    @Override
    public final Class<DeliveryPassImageUrl> getModelClass() {
        return DeliveryPassImageUrl.class;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Used when the id is already set. Bound through bindToStatement, it replaces any row that
        // has the same id.
        return "INSERT OR REPLACE INTO `DeliveryPassImageUrl`(`id`,`url`,`productId`) VALUES (?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // A new row leaves its id to AUTOINCREMENT: bindToInsertStatement fills url and productId.
        return "INSERT INTO `DeliveryPassImageUrl`(`url`,`productId`) VALUES (?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DeliveryPassImageUrl` WHERE `id`=?";
    }

    @Override
    public final DeliveryPassImageUrl newInstance() {
        return new DeliveryPassImageUrl();
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DeliveryPassImageUrl model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The primary key is id alone.
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DeliveryPassImageUrl model) {
        model.setId(cursor.getIntOrDefault("id"));
        model.setUrl(cursor.getStringOrDefault("url", ""));
        // Passing a null default keeps productId null for a NULL column instead of turning it into
        // 0.
        model.setProductId(cursor.getIntOrDefault("productId", (Integer) null));
    }

    @Override
    public final void updateAutoIncrement(DeliveryPassImageUrl model, Number id) {
        // Receives the row id produced by an insert as a Number and stores it as an int on the
        // model.
        model.setId(id.intValue());
    }

    @Override
    public final String getTableName() {
        return "`DeliveryPassImageUrl`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `DeliveryPassImageUrl` SET `id`=?,`url`=?,`productId`=? WHERE `id`=?";
    }

    @Override
    public final Property getProperty(String propertyName) {
        // The name is quoted first, so "url" and "`url`" both match. An unknown column throws
        // IllegalArgumentException.
        String name = QueryBuilder.quoteIfNeeded(propertyName);
        switch (name) {
            case "`id`":
                return id;
            case "`url`":
                return url;
            case "`productId`":
                return productId;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
