/*
 * Maps StartupPopinInfoTable objects to and from rows of the StartupPopinInfoTable SQLite table
 * through DBFlow's ModelAdapter. The column properties are built once in the static block and
 * serve query building and column-name lookup. Each bind method fills the placeholders of one SQL
 * string returned at the bottom, so a binder's slot order must match its query's column order.
 * popinId is the autoincrement primary key: the plain insert leaves it out, updateAutoIncrement
 * writes the generated value back, and delete, update and exists all match on it.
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

public final class StartupPopinInfoTable_Table extends ModelAdapter<StartupPopinInfoTable> {
    public static final Property<String> title;
    public static final Property<String> imageUrl;
    public static final Property<String> pageName;
    public static final Property<Long> displayDuration;
    public static final Property<String> redirectLink;
    public static final Property<Integer> popinId;
    /**
     * Same column order as the creation and compiled queries, with popinId last.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    static {
        title = new Property<>(StartupPopinInfoTable.class, "title");
        imageUrl = new Property<>(StartupPopinInfoTable.class, "imageUrl");
        pageName = new Property<>(StartupPopinInfoTable.class, "pageName");
        displayDuration = new Property<>(StartupPopinInfoTable.class, "displayDuration");
        redirectLink = new Property<>(StartupPopinInfoTable.class, "redirectLink");
        popinId = new Property<>(StartupPopinInfoTable.class, "popinId");
        ALL_COLUMN_PROPERTIES = new IProperty[]{title, imageUrl, pageName, displayDuration, redirectLink, popinId};
    }

    public StartupPopinInfoTable_Table(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseConfig) {
        super(databaseConfig);
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<StartupPopinInfoTable> createSingleModelSaver() {
        // This saver suits a table whose key is generated on insert; it works with
        // getAutoIncrementingColumnName and updateAutoIncrement below.
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // Matches the OR REPLACE in the insert and update queries below, so a row that clashes on
        // popinId is replaced instead of raising a constraint error.
        return ConflictAction.REPLACE;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "popinId";
    }

    @Override
    public final Class<StartupPopinInfoTable> getModelClass() {
        return StartupPopinInfoTable.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // The name is quoted first, so both "title" and "`title`" reach the backticked cases. Any
        // other name, including a column of another table, throws.
        String s = QueryBuilder.quoteIfNeeded(columnName);
        switch (s) {
            case "`redirectLink`":
                return redirectLink;
            case "`title`":
                return title;
            case "`popinId`":
                return popinId;
            case "`pageName`":
                return pageName;
            case "`displayDuration`":
                return displayDuration;
            case "`imageUrl`":
                return imageUrl;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`StartupPopinInfoTable`";
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, StartupPopinInfoTable startupPopinInfoTable) {
        // Unlike bindToInsertValues, this includes the key, so the values describe a whole
        // existing row.
        contentValues.put("`popinId`", Integer.valueOf(startupPopinInfoTable.getPopinId()));
        bindToInsertValues(contentValues, startupPopinInfoTable);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, StartupPopinInfoTable startupPopinInfoTable) {
        // Slot 1 is the only placeholder of the delete query, WHERE popinId=?.
        databaseStatement.bindLong(1, startupPopinInfoTable.getPopinId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, StartupPopinInfoTable startupPopinInfoTable, int i) {
        // Placeholders are offset by i; both the five-column insert and the six-column compiled
        // statement use i = 0, the compiled one binding popinId after them, in slot 6.
        databaseStatement.bindStringOrNull(i + 1, startupPopinInfoTable.getTitle());
        databaseStatement.bindStringOrNull(i + 2, startupPopinInfoTable.getImageUrl());
        databaseStatement.bindStringOrNull(i + 3, startupPopinInfoTable.getPageName());
        // displayDuration is a nullable Long, so bindNumberOrNull writes SQL NULL when it is
        // unset.
        databaseStatement.bindNumberOrNull(i + 4, startupPopinInfoTable.getDisplayDuration());
        databaseStatement.bindStringOrNull(i + 5, startupPopinInfoTable.getRedirectLink());
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, StartupPopinInfoTable startupPopinInfoTable) {
        contentValues.put("`title`", startupPopinInfoTable.getTitle());
        contentValues.put("`imageUrl`", startupPopinInfoTable.getImageUrl());
        contentValues.put("`pageName`", startupPopinInfoTable.getPageName());
        contentValues.put("`displayDuration`", startupPopinInfoTable.getDisplayDuration());
        contentValues.put("`redirectLink`", startupPopinInfoTable.getRedirectLink());
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, StartupPopinInfoTable startupPopinInfoTable) {
        // popinId takes slot 6 here, after the five insert columns, matching the compiled query,
        // which lists it last.
        bindToInsertStatement(databaseStatement, startupPopinInfoTable, 0);
        databaseStatement.bindLong(6, startupPopinInfoTable.getPopinId());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, StartupPopinInfoTable startupPopinInfoTable) {
        // Slots 1 to 6 fill the SET list and slot 7 the WHERE clause. Both get popinId, so the row
        // keeps its key: popinId 12 gives SET ...popinId=12 WHERE popinId=12.
        databaseStatement.bindStringOrNull(1, startupPopinInfoTable.getTitle());
        databaseStatement.bindStringOrNull(2, startupPopinInfoTable.getImageUrl());
        databaseStatement.bindStringOrNull(3, startupPopinInfoTable.getPageName());
        databaseStatement.bindNumberOrNull(4, startupPopinInfoTable.getDisplayDuration());
        databaseStatement.bindStringOrNull(5, startupPopinInfoTable.getRedirectLink());
        databaseStatement.bindLong(6, startupPopinInfoTable.getPopinId());
        databaseStatement.bindLong(7, startupPopinInfoTable.getPopinId());
    }

    @Override
    public final boolean exists(StartupPopinInfoTable startupPopinInfoTable, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less returns false without touching the database. Only a positive id leads
        // to a count query on the primary-key clause.
        return startupPopinInfoTable.getPopinId() > 0 && SQLite.selectCountOf().from(StartupPopinInfoTable.class).where(getPrimaryConditionClause(startupPopinInfoTable)).hasData(databaseWrapper);
    }

    @Override
    public final Number getAutoIncrementingId(StartupPopinInfoTable startupPopinInfoTable) {
        return startupPopinInfoTable.getPopinId();
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(StartupPopinInfoTable startupPopinInfoTable) {
        OperatorGroup clause = OperatorGroup.clause();
        // popinId alone identifies a row, and exists builds its count query from this clause.
        clause.and(popinId.eq(startupPopinInfoTable.getPopinId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, StartupPopinInfoTable startupPopinInfoTable) {
        // A missing or NULL text column loads as the string default rather than throwing.
        startupPopinInfoTable.setTitle(cursor.getStringOrDefault("title"));
        startupPopinInfoTable.setImageUrl(cursor.getStringOrDefault("imageUrl"));
        startupPopinInfoTable.setPageName(cursor.getStringOrDefault("pageName"));
        // The null default keeps an absent duration null rather than 0; StartupPopinInfoViewKt
        // later maps that null to 0.
        startupPopinInfoTable.setDisplayDuration(cursor.getLongOrDefault("displayDuration", null));
        startupPopinInfoTable.setRedirectLink(cursor.getStringOrDefault("redirectLink"));
        // A missing or NULL key loads as 0, which exists treats as not stored.
        startupPopinInfoTable.setPopinId(cursor.getIntOrDefault("popinId"));
    }

    @Override
    public final StartupPopinInfoTable newInstance() {
        return new StartupPopinInfoTable();
    }

    @Override
    public final void updateAutoIncrement(StartupPopinInfoTable startupPopinInfoTable, Number number) {
        // Receives the key the database generated on insert, narrowed with intValue to fit the int
        // field.
        startupPopinInfoTable.setPopinId(number.intValue());
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Six placeholders with popinId last, filled by bindToStatement.
        return "INSERT OR REPLACE INTO `StartupPopinInfoTable`(`title`,`imageUrl`,`pageName`,`displayDuration`,`redirectLink`,`popinId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT makes SQLite assign a fresh popinId when an insert leaves it out, as
        // getInsertStatementQuery does.
        return "CREATE TABLE IF NOT EXISTS `StartupPopinInfoTable`(`title` TEXT, `imageUrl` TEXT, `pageName` TEXT, `displayDuration` INTEGER, `redirectLink` TEXT, `popinId` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `StartupPopinInfoTable` WHERE `popinId`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // popinId is left out so SQLite generates it; bindToInsertStatement fills these five
        // slots.
        return "INSERT OR REPLACE INTO `StartupPopinInfoTable`(`title`,`imageUrl`,`pageName`,`displayDuration`,`redirectLink`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Seven placeholders, six SET values and then the old key, bound in that order by
        // bindToUpdateStatement.
        return "UPDATE OR REPLACE `StartupPopinInfoTable` SET `title`=?,`imageUrl`=?,`pageName`=?,`displayDuration`=?,`redirectLink`=?,`popinId`=? WHERE `popinId`=?";
    }
}
