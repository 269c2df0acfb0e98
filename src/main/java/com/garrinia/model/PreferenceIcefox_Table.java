/*
 * Maps PreferenceIcefox objects to a SQLite table named Icefox for DBFlow, acting as a key/value
 * store with an auto-increment Id. Saving goes through an auto-increment saver: inserts that leave
 * out Id get a generated value, which updateAutoIncrement writes back into the model. Delete,
 * update and exists all identify the row by Id alone, while the key column is unique, so writing
 * an existing key replaces that row. Each binder follows the placeholder order of its matching
 * query string.
 */
package com.garrinia.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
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

public final class PreferenceIcefox_Table extends ModelAdapter<PreferenceIcefox> {

    /**
     * The column is named "Id" while the model field is id; loadFromCursor and the binders
     * translate between them.
     */
    public static final Property<Long> Id = new Property<>(PreferenceIcefox.class, "Id");

    public static final Property<String> key = new Property<>(PreferenceIcefox.class, "key");

    public static final Property<String> value = new Property<>(PreferenceIcefox.class, "value");

    /**
     * Order Id, key, value matches the column order of getCompiledStatementQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{Id, key, value};

    public PreferenceIcefox_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public Property getProperty(String path) {
        // A bare name is backtick-quoted first, so "key" and "`key`" both resolve; any unknown
        // name throws.
        final String name = QueryBuilder.quoteIfNeeded(path);
        switch (name) {
            case "`Id`":
                return Id;
            case "`key`":
                return key;
            case "`value`":
                return value;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, PreferenceIcefox model) {
        // Only Id is bound, so rows are deleted by Id regardless of key or value.
        statement.bindLong(1, model.id);
    }

    /**
     * Binds only key and value. With start 0 they fill placeholders 1 and 2 of
     * getInsertStatementQuery; with start 1, as bindToStatement passes, they fill 2 and 3 after
     * Id.
     */
    @Override
    public void bindToInsertStatement(DatabaseStatement statement, PreferenceIcefox model, int start) {
        statement.bindStringOrNull(start + 1, model.key);
        statement.bindStringOrNull(start + 2, model.value);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, PreferenceIcefox model) {
        // Placeholders 1 to 3 are the SET values and 4 is the WHERE Id, both taken from the same
        // model.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.key);
        statement.bindStringOrNull(3, model.value);
        statement.bindLong(4, model.id);
    }

    @Override
    public boolean exists(PreferenceIcefox model, DatabaseWrapper wrapper) {
        // A model with id 0 or below is reported as not stored without running the count query;
        // otherwise one row must match its Id.
        return model.id > 0 && SQLite.selectCountOf().from(PreferenceIcefox.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public Class<PreferenceIcefox> getModelClass() {
        return PreferenceIcefox.class;
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(PreferenceIcefox model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(Id.eq(model.id));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // UNIQUE ON CONFLICT REPLACE on key means saving "theme" again removes the old "theme" row
        // and inserts a new one, which gets a new Id.
        return "CREATE TABLE IF NOT EXISTS `Icefox`(`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT UNIQUE ON CONFLICT REPLACE, `value` TEXT)";
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, PreferenceIcefox model) {
        model.id = cursor.getLongOrDefault("Id");
        model.key = cursor.getStringOrDefault("key");
        model.value = cursor.getStringOrDefault("value");
    }

    @Override
    public PreferenceIcefox newInstance() {
        return new PreferenceIcefox();
    }

    @Override
    public final void updateAutoIncrement(PreferenceIcefox model, Number id) {
        // Receives the generated row id after an insert, so the model's later delete, update and
        // exists calls target that row.
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(PreferenceIcefox model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "Id";
    }

    @Override
    public ModelSaver<PreferenceIcefox> createSingleModelSaver() {
        // Chooses DBFlow's auto-increment saver so the Id generated on insert is written back into
        // the model through updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, PreferenceIcefox model) {
        // Adds Id ahead of key and value; bindToInsertValues alone leaves Id out so the database
        // can generate it.
        contentValues.put("`Id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, PreferenceIcefox model) {
        // Id takes placeholder 1, and passing start 1 moves key and value to 2 and 3, matching
        // getCompiledStatementQuery.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, PreferenceIcefox model) {
        values.put("`key`", model.key);
        values.put("`value`", model.value);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `Icefox`(`Id`,`key`,`value`) VALUES (?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Icefox` WHERE `Id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `Icefox` SET `Id`=?,`key`=?,`value`=? WHERE `Id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out Id, so SQLite assigns the next auto-increment value, unlike
        // getCompiledStatementQuery, which writes an explicit Id.
        return "INSERT OR REPLACE INTO `Icefox`(`key`,`value`) VALUES (?,?)";
    }

    @Override
    public final String getTableName() {
        // The table name differs from the model class name, so raw queries must use `Icefox`.
        return "`Icefox`";
    }
}
