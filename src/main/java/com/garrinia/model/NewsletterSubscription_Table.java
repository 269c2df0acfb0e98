/*
 * Maps NewsletterSubscription objects to the NewsletterSubscription SQLite table for DBFlow. It
 * supplies the table schema and the fixed SQL for insert, update and delete. It binds model fields
 * to the ? placeholders of those statements and reads rows back into new instances. A row is
 * identified by the pair memberId and operationCode, which is both the primary key and a unique
 * constraint, and inserts and updates resolve conflicts by replacing the existing row. Each bind
 * method must follow the placeholder order of its matching query string.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class NewsletterSubscription_Table extends ModelAdapter<NewsletterSubscription> {

    /**
     * Property objects name the columns for type-checked query building; for example,
     * memberId.eq(...) in getPrimaryConditionClause produces the `memberId` equality condition.
     */
    public static final Property<Integer> memberId = new Property<>(NewsletterSubscription.class, "memberId");

    public static final Property<String> operationCode = new Property<>(NewsletterSubscription.class, "operationCode");

    /**
     * Order matches the column order used in the creation and insert queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{memberId, operationCode};

    public NewsletterSubscription_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public ConflictAction getInsertOnConflictAction() {
        // REPLACE means an insert that hits an existing memberId/operationCode pair overwrites
        // that row instead of failing, matching the INSERT OR REPLACE in
        // getCompiledStatementQuery.
        return ConflictAction.REPLACE;
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public Property getProperty(String path) {
        // quoteIfNeeded wraps a bare name in backticks, so "memberId" and "`memberId`" both
        // resolve to the same property; any other name, including a column of another table,
        // throws.
        final String name = QueryBuilder.quoteIfNeeded(path);
        switch (name) {
            case "`memberId`":
                return memberId;
            case "`operationCode`":
                return operationCode;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, NewsletterSubscription model) {
        // Indexes 1 and 2 line up with the two ? in getDeleteStatementQuery, so only the row with
        // exactly this pair is removed.
        statement.bindLong(1, model.memberId);
        statement.bindStringOrNull(2, model.operationCode);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, NewsletterSubscription model, int start) {
        // start shifts the indexes when the caller has already bound leading parameters; with
        // start 0 the values fill placeholders 1 and 2 of getCompiledStatementQuery.
        statement.bindLong(start + 1, model.memberId);
        statement.bindStringOrNull(start + 2, model.operationCode);
    }

    @Override
    public void bindToInsertValues(ContentValues values, NewsletterSubscription model) {
        values.put("`memberId`", model.memberId);
        values.put("`operationCode`", model.operationCode);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, NewsletterSubscription model) {
        // Placeholders 1 and 2 are the SET values and 3 and 4 the WHERE values; both come from the
        // same model, so the statement targets the row already holding this pair and writes the
        // same key columns back.
        statement.bindLong(1, model.memberId);
        statement.bindStringOrNull(2, model.operationCode);
        statement.bindLong(3, model.memberId);
        statement.bindStringOrNull(4, model.operationCode);
    }

    @Override
    public boolean exists(NewsletterSubscription model, DatabaseWrapper wrapper) {
        // Counts rows matching both key columns, so the result is true only when a row with this
        // exact memberId and operationCode is stored.
        return SQLite.selectCountOf().from(NewsletterSubscription.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public Class<NewsletterSubscription> getModelClass() {
        return NewsletterSubscription.class;
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(NewsletterSubscription model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(memberId.eq(model.memberId));
        clause.and(operationCode.eq(model.operationCode));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // The composite key plus UNIQUE ... ON CONFLICT REPLACE means inserting (7, "A") twice
        // leaves a single row, while (7, "A") and (7, "B") are two rows.
        return "CREATE TABLE IF NOT EXISTS `NewsletterSubscription`(`memberId` INTEGER, `operationCode` TEXT, UNIQUE(`memberId`,`operationCode`) ON CONFLICT REPLACE, PRIMARY KEY(`memberId`, `operationCode`))";
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, NewsletterSubscription model) {
        // Missing or NULL columns fall back to a default value instead of throwing.
        model.memberId = cursor.getIntOrDefault("memberId");
        model.operationCode = cursor.getStringOrDefault("operationCode");
    }

    @Override
    public NewsletterSubscription newInstance() {
        return new NewsletterSubscription();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `NewsletterSubscription`(`memberId`,`operationCode`) VALUES (?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `NewsletterSubscription` WHERE `memberId`=? AND `operationCode`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE OR REPLACE `NewsletterSubscription` SET `memberId`=?,`operationCode`=? WHERE `memberId`=? AND `operationCode`=?";
    }

    @Override
    public final String getTableName() {
        return "`NewsletterSubscription`";
    }
}
