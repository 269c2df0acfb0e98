/*
 * Maps Member objects to rows of the SQLite Member table for DBFlow, and back again. The column
 * list is repeated in several parallel places: the Property constants and ALL_COLUMN_PROPERTIES,
 * the bind methods, loadFromCursor and the SQL strings. Adding a field means changing each of them
 * in step. Writes go through the insert, compiled, update and delete statements, whose
 * placeholders the bind methods fill by position, while loadFromCursor reads columns by name. The
 * popinInfo link is written before the member, and a loaded row that has a popinId is looked up
 * with a second query.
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

import java.util.Date;

/**
 * DBFlow adapter for the Member table: one column per field of {@link Member}, the auto-incremented
 * id as key, birthDate as epoch milliseconds and popinInfo as the popinId of its
 * StartupPopinInfoTable row, which is saved with the member.
 */
public final class Member_Table extends ModelAdapter<Member> {
    /**
     * Each Property names its column for DBFlow's typed queries, such as
     * where(Member_Table.email.eq(...)). Boolean properties are stored as INTEGER 1 or 0.
     */
    public static final Property<Integer> memberId = new Property<>(Member.class, "memberId");
    public static final Property<String> culture = new Property<>(Member.class, "culture");
    public static final Property<Integer> genderId = new Property<>(Member.class, "genderId");
    public static final Property<String> email = new Property<>(Member.class, "email");
    public static final Property<String> firstName = new Property<>(Member.class, "firstName");
    public static final Property<Boolean> isCustomer = new Property<>(Member.class, "isCustomer");
    public static final Property<String> lastName = new Property<>(Member.class, "lastName");
    public static final Property<Integer> siteId = new Property<>(Member.class, "siteId");
    public static final Property<String> token = new Property<>(Member.class, "token");
    public static final Property<Boolean> useBrandOrderAlgorithm = new Property<>(Member.class, "useBrandOrderAlgorithm");
    public static final Property<String> password = new Property<>(Member.class, "password");
    public static final Property<Boolean> hasLastCart = new Property<>(Member.class, "hasLastCart");
    public static final Property<Boolean> showOnBoarding = new Property<>(Member.class, "showOnBoarding");
    public static final Property<Boolean> showPrivacyPolicyPopin = new Property<>(Member.class, "showPrivacyPolicyPopin");
    public static final Property<Boolean> showPopinVpassD25 = new Property<>(Member.class, "showPopinVpassD25");
    public static final Property<Integer> segmentId = new Property<>(Member.class, "segmentId");
    public static final Property<Integer> orderNumber = new Property<>(Member.class, "orderNumber");
    public static final Property<Boolean> isNewCustomer = new Property<>(Member.class, "isNewCustomer");
    public static final Property<String> urlCouponVoucher = new Property<>(Member.class, "urlCouponVoucher");
    public static final Property<String> scenario = new Property<>(Member.class, "scenario");
    public static final Property<Boolean> partnerOptIn = new Property<>(Member.class, "partnerOptIn");
    /**
     * Typed Long because the Date is stored as epoch milliseconds, so queries on this column
     * compare millisecond values.
     */
    public static final Property<Long> birthDate = new Property<>(Member.class, "birthDate");
    public static final Property<Boolean> showAcceptCookiesBanner = new Property<>(Member.class, "showAcceptCookiesBanner");
    public static final Property<Boolean> showPopinPerso = new Property<>(Member.class, "showPopinPerso");
    public static final Property<Boolean> updateCookieSettings = new Property<>(Member.class, "updateCookieSettings");
    public static final Property<Boolean> showPopinGeoBlockage = new Property<>(Member.class, "showPopinGeoBlockage");
    public static final Property<Boolean> showPopinMigratedMember = new Property<>(Member.class, "showPopinMigratedMember");
    public static final Property<Boolean> showCouponVoucher = new Property<>(Member.class, "showCouponVoucher");
    public static final Property<Boolean> showPopinNewCrmOptin = new Property<>(Member.class, "showPopinNewCrmOptin");
    /**
     * Typed Integer because the column holds the linked row's popinId, not the
     * StartupPopinInfoTable object itself.
     */
    public static final Property<Integer> popinInfo = new Property<>(Member.class, "popinInfo");
    public static final Property<Integer> segmentIdDaily = new Property<>(Member.class, "segmentIdDaily");
    public static final Property<Integer> segmentIdMonthly = new Property<>(Member.class, "segmentIdMonthly");
    public static final Property<Integer> subSegmentIdDaily = new Property<>(Member.class, "subSegmentIdDaily");
    public static final Property<Integer> subSegmentIdMonthly = new Property<>(Member.class, "subSegmentIdMonthly");
    /**
     * The auto-incremented primary key; every update, delete and exists check matches on it.
     */
    public static final Property<Long> id = new Property<>(Member.class, "id");
    /**
     * Same order as the CREATE TABLE columns, with id last. The compiled statement instead puts id
     * first.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{memberId, culture, genderId, email, firstName, isCustomer, lastName, siteId, token, useBrandOrderAlgorithm, password, hasLastCart, showOnBoarding, showPrivacyPolicyPopin, showPopinVpassD25, segmentId, orderNumber, isNewCustomer, urlCouponVoucher, scenario, partnerOptIn, birthDate, showAcceptCookiesBanner, showPopinPerso, updateCookieSettings, showPopinGeoBlockage, showPopinMigratedMember, showCouponVoucher, showPopinNewCrmOptin, popinInfo, segmentIdDaily, segmentIdMonthly, subSegmentIdDaily, subSegmentIdMonthly, id};
    public Member_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public Class<Member> getModelClass() {
        return Member.class;
    }

    @Override
    public String getTableName() {
        // The backticks keep the name quoted in every generated query.
        return "`Member`";
    }

    @Override
    public Member newInstance() {
        // DBFlow uses this to get an empty Member, which loadFromCursor then fills.
        return new Member();
    }

    @Override
    public void saveForeignKeys(Member model, DatabaseWrapper wrapper) {
        // The linked row is written first, so the popinId bound into the member's popinInfo column
        // refers to a stored row. With no popinInfo, nothing is saved here and the column binds
        // NULL.
        if (model.popinInfo != null) {
            model.popinInfo.save(wrapper);
        }
    }

    @Override
    public IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public Property getProperty(String columnName) {
        // Names are quoted before matching, so "email" and "`email`" both return the email
        // property. Any name not in this table throws.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`memberId`":
                return memberId;
            case "`culture`":
                return culture;
            case "`genderId`":
                return genderId;
            case "`email`":
                return email;
            case "`firstName`":
                return firstName;
            case "`isCustomer`":
                return isCustomer;
            case "`lastName`":
                return lastName;
            case "`siteId`":
                return siteId;
            case "`token`":
                return token;
            case "`useBrandOrderAlgorithm`":
                return useBrandOrderAlgorithm;
            case "`password`":
                return password;
            case "`hasLastCart`":
                return hasLastCart;
            case "`showOnBoarding`":
                return showOnBoarding;
            case "`showPrivacyPolicyPopin`":
                return showPrivacyPolicyPopin;
            case "`showPopinVpassD25`":
                return showPopinVpassD25;
            case "`segmentId`":
                return segmentId;
            case "`orderNumber`":
                return orderNumber;
            case "`isNewCustomer`":
                return isNewCustomer;
            case "`urlCouponVoucher`":
                return urlCouponVoucher;
            case "`scenario`":
                return scenario;
            case "`partnerOptIn`":
                return partnerOptIn;
            case "`birthDate`":
                return birthDate;
            case "`showAcceptCookiesBanner`":
                return showAcceptCookiesBanner;
            case "`showPopinPerso`":
                return showPopinPerso;
            case "`updateCookieSettings`":
                return updateCookieSettings;
            case "`showPopinGeoBlockage`":
                return showPopinGeoBlockage;
            case "`showPopinMigratedMember`":
                return showPopinMigratedMember;
            case "`showCouponVoucher`":
                return showCouponVoucher;
            case "`showPopinNewCrmOptin`":
                return showPopinNewCrmOptin;
            case "`popinInfo`":
                return popinInfo;
            case "`segmentIdDaily`":
                return segmentIdDaily;
            case "`segmentIdMonthly`":
                return segmentIdMonthly;
            case "`subSegmentIdDaily`":
                return subSegmentIdDaily;
            case "`subSegmentIdMonthly`":
                return subSegmentIdMonthly;
            case "`id`":
                return id;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public ConflictAction getInsertOnConflictAction() {
        // With REPLACE, an insert that hits an existing primary key makes SQLite delete the old
        // row and write the new one. So inserting a member with a stored id overwrites that row.
        return ConflictAction.REPLACE;
    }

    @Override
    public ConflictAction getUpdateOnConflictAction() {
        // The same rule applies to updates. Since id is the only unique column in the creation
        // query, a conflict can only come from id.
        return ConflictAction.REPLACE;
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, Member model, int start) {
        // Positions are offset by start. With start 0 they run from 1 to 34 and match
        // getInsertStatementQuery; with start 1 they run from 2 to 35, after id. id itself is
        // never bound here.
        statement.bindLong(start + 1, model.memberId);
        statement.bindStringOrNull(start + 2, model.culture);
        statement.bindLong(start + 3, model.genderId);
        statement.bindStringOrNull(start + 4, model.email);
        statement.bindStringOrNull(start + 5, model.firstName);
        // Booleans go in as 1 or 0; for example, isCustomer true binds 1 at start + 6.
        statement.bindLong(start + 6, model.isCustomer ? 1 : 0);
        statement.bindStringOrNull(start + 7, model.lastName);
        statement.bindLong(start + 8, model.siteId);
        statement.bindStringOrNull(start + 9, model.token);
        statement.bindLong(start + 10, model.useBrandOrderAlgorithm ? 1 : 0);
        statement.bindStringOrNull(start + 11, model.password);
        statement.bindLong(start + 12, model.hasLastCart ? 1 : 0);
        statement.bindLong(start + 13, model.showOnBoarding ? 1 : 0);
        statement.bindLong(start + 14, model.showPrivacyPolicyPopin ? 1 : 0);
        statement.bindLong(start + 15, model.showPopinVpassD25 ? 1 : 0);
        statement.bindLong(start + 16, model.segmentId);
        statement.bindLong(start + 17, model.orderNumber);
        statement.bindLong(start + 18, model.isNewCustomer ? 1 : 0);
        statement.bindStringOrNull(start + 19, model.urlCouponVoucher);
        statement.bindStringOrNull(start + 20, model.scenario);
        statement.bindLong(start + 21, model.partnerOptIn ? 1 : 0);
        // A null birthDate binds SQL NULL; otherwise its epoch milliseconds are bound, so a Date
        // whose getTime() is 1000 stores 1000.
        statement.bindNumberOrNull(start + 22, model.birthDate != null ? model.birthDate.getTime() : null);
        statement.bindLong(start + 23, model.showAcceptCookiesBanner ? 1 : 0);
        statement.bindLong(start + 24, model.showPopinPerso ? 1 : 0);
        statement.bindLong(start + 25, model.updateCookieSettings ? 1 : 0);
        statement.bindLong(start + 26, model.showPopinGeoBlockage ? 1 : 0);
        statement.bindLong(start + 27, model.showPopinMigratedMember ? 1 : 0);
        statement.bindLong(start + 28, model.showCouponVoucher ? 1 : 0);
        statement.bindLong(start + 29, model.showPopinNewCrmOptin ? 1 : 0);
        // Only the linked row's popinId is stored; a missing popinInfo binds NULL.
        statement.bindNumberOrNull(start + 30, model.popinInfo != null ? model.popinInfo.getPopinId() : null);
        // The four segment ints bind as longs; an int widens to a long without loss.
        statement.bindLong(start + 31, model.segmentIdDaily);
        statement.bindLong(start + 32, model.segmentIdMonthly);
        statement.bindLong(start + 33, model.subSegmentIdDaily);
        statement.bindLong(start + 34, model.subSegmentIdMonthly);
    }

    @Override
    public void bindToInsertValues(ContentValues values, Member model) {
        // ContentValues keys use the same backticked column names as the SQL strings. id is left
        // out here, as in the insert statement.
        values.put("`memberId`", model.memberId);
        values.put("`culture`", model.culture);
        values.put("`genderId`", model.genderId);
        values.put("`email`", model.email);
        values.put("`firstName`", model.firstName);
        values.put("`isCustomer`", model.isCustomer ? 1 : 0);
        values.put("`lastName`", model.lastName);
        values.put("`siteId`", model.siteId);
        values.put("`token`", model.token);
        values.put("`useBrandOrderAlgorithm`", model.useBrandOrderAlgorithm ? 1 : 0);
        values.put("`password`", model.password);
        values.put("`hasLastCart`", model.hasLastCart ? 1 : 0);
        values.put("`showOnBoarding`", model.showOnBoarding ? 1 : 0);
        values.put("`showPrivacyPolicyPopin`", model.showPrivacyPolicyPopin ? 1 : 0);
        values.put("`showPopinVpassD25`", model.showPopinVpassD25 ? 1 : 0);
        values.put("`segmentId`", model.segmentId);
        values.put("`orderNumber`", model.orderNumber);
        values.put("`isNewCustomer`", model.isNewCustomer ? 1 : 0);
        values.put("`urlCouponVoucher`", model.urlCouponVoucher);
        values.put("`scenario`", model.scenario);
        values.put("`partnerOptIn`", model.partnerOptIn ? 1 : 0);
        // The conditional yields a Long or null, and ContentValues stores null as SQL NULL.
        values.put("`birthDate`", model.birthDate != null ? model.birthDate.getTime() : null);
        values.put("`showAcceptCookiesBanner`", model.showAcceptCookiesBanner ? 1 : 0);
        values.put("`showPopinPerso`", model.showPopinPerso ? 1 : 0);
        values.put("`updateCookieSettings`", model.updateCookieSettings ? 1 : 0);
        values.put("`showPopinGeoBlockage`", model.showPopinGeoBlockage ? 1 : 0);
        values.put("`showPopinMigratedMember`", model.showPopinMigratedMember ? 1 : 0);
        values.put("`showCouponVoucher`", model.showCouponVoucher ? 1 : 0);
        values.put("`showPopinNewCrmOptin`", model.showPopinNewCrmOptin ? 1 : 0);
        // Same popinId-or-null rule as the statement binding, so both write paths store the same
        // value.
        values.put("`popinInfo`", model.popinInfo != null ? model.popinInfo.getPopinId() : null);
        values.put("`segmentIdDaily`", model.segmentIdDaily);
        values.put("`segmentIdMonthly`", model.segmentIdMonthly);
        values.put("`subSegmentIdDaily`", model.subSegmentIdDaily);
        values.put("`subSegmentIdMonthly`", model.subSegmentIdMonthly);
    }

    @Override
    public void bindToContentValues(ContentValues values, Member model) {
        // Puts the key in front of the 34 insert values, for writes that need the whole row with
        // id included.
        values.put("`id`", model.id);
        // Takes every other column from bindToInsertValues, so the two write paths cannot drift
        // apart.
        bindToInsertValues(values, model);
    }

    @Override
    public void bindToStatement(DatabaseStatement statement, Member model) {
        // id takes position 1, and the other columns follow from 2 to 35. This is the order of
        // getCompiledStatementQuery, which lists id first.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, Member model) {
        // Positions 1 to 34 fill the SET list in column order, and 35 sets id to the value it
        // already has.
        statement.bindLong(1, model.memberId);
        statement.bindStringOrNull(2, model.culture);
        statement.bindLong(3, model.genderId);
        statement.bindStringOrNull(4, model.email);
        statement.bindStringOrNull(5, model.firstName);
        statement.bindLong(6, model.isCustomer ? 1 : 0);
        statement.bindStringOrNull(7, model.lastName);
        statement.bindLong(8, model.siteId);
        statement.bindStringOrNull(9, model.token);
        statement.bindLong(10, model.useBrandOrderAlgorithm ? 1 : 0);
        statement.bindStringOrNull(11, model.password);
        statement.bindLong(12, model.hasLastCart ? 1 : 0);
        statement.bindLong(13, model.showOnBoarding ? 1 : 0);
        statement.bindLong(14, model.showPrivacyPolicyPopin ? 1 : 0);
        statement.bindLong(15, model.showPopinVpassD25 ? 1 : 0);
        statement.bindLong(16, model.segmentId);
        statement.bindLong(17, model.orderNumber);
        statement.bindLong(18, model.isNewCustomer ? 1 : 0);
        statement.bindStringOrNull(19, model.urlCouponVoucher);
        statement.bindStringOrNull(20, model.scenario);
        statement.bindLong(21, model.partnerOptIn ? 1 : 0);
        statement.bindNumberOrNull(22, model.birthDate != null ? model.birthDate.getTime() : null);
        statement.bindLong(23, model.showAcceptCookiesBanner ? 1 : 0);
        statement.bindLong(24, model.showPopinPerso ? 1 : 0);
        statement.bindLong(25, model.updateCookieSettings ? 1 : 0);
        statement.bindLong(26, model.showPopinGeoBlockage ? 1 : 0);
        statement.bindLong(27, model.showPopinMigratedMember ? 1 : 0);
        statement.bindLong(28, model.showCouponVoucher ? 1 : 0);
        statement.bindLong(29, model.showPopinNewCrmOptin ? 1 : 0);
        statement.bindNumberOrNull(30, model.popinInfo != null ? model.popinInfo.getPopinId() : null);
        statement.bindLong(31, model.segmentIdDaily);
        statement.bindLong(32, model.segmentIdMonthly);
        statement.bindLong(33, model.subSegmentIdDaily);
        statement.bindLong(34, model.subSegmentIdMonthly);
        statement.bindLong(35, model.id);
        // Fills the WHERE, so only the row whose id equals model.id changes; if no row has that
        // id, nothing is updated.
        statement.bindLong(36, model.id);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, Member model) {
        // The single placeholder of the delete query.
        statement.bindLong(1, model.id);
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, Member model) {
        // Columns are read by name, so their order here does not matter. The OrDefault getters
        // return a default when a column is absent from the cursor or NULL.
        model.memberId = cursor.getIntOrDefault("memberId");
        model.culture = cursor.getStringOrDefault("culture");
        model.genderId = cursor.getIntOrDefault("genderId");
        model.email = cursor.getStringOrDefault("email");
        model.firstName = cursor.getStringOrDefault("firstName");
        // INTEGER 1 or 0 comes back as true or false.
        model.isCustomer = cursor.getBooleanOrDefault("isCustomer");
        model.lastName = cursor.getStringOrDefault("lastName");
        model.siteId = cursor.getIntOrDefault("siteId");
        model.token = cursor.getStringOrDefault("token");
        model.useBrandOrderAlgorithm = cursor.getBooleanOrDefault("useBrandOrderAlgorithm");
        model.password = cursor.getStringOrDefault("password");
        model.hasLastCart = cursor.getBooleanOrDefault("hasLastCart");
        model.showOnBoarding = cursor.getBooleanOrDefault("showOnBoarding");
        model.showPrivacyPolicyPopin = cursor.getBooleanOrDefault("showPrivacyPolicyPopin");
        model.showPopinVpassD25 = cursor.getBooleanOrDefault("showPopinVpassD25");
        model.segmentId = cursor.getIntOrDefault("segmentId");
        model.orderNumber = cursor.getIntOrDefault("orderNumber");
        model.isNewCustomer = cursor.getBooleanOrDefault("isNewCustomer");
        model.urlCouponVoucher = cursor.getStringOrDefault("urlCouponVoucher");
        model.scenario = cursor.getStringOrDefault("scenario");
        model.partnerOptIn = cursor.getBooleanOrDefault("partnerOptIn");
        // The explicit null default keeps an absent or NULL birthDate as a null Date rather than a
        // number. A stored 1000 comes back as new Date(1000).
        Long birthDateTime = cursor.getLongOrDefault("birthDate", (Long) null);
        model.birthDate = birthDateTime != null ? new Date(birthDateTime) : null;
        model.showAcceptCookiesBanner = cursor.getBooleanOrDefault("showAcceptCookiesBanner");
        model.showPopinPerso = cursor.getBooleanOrDefault("showPopinPerso");
        model.updateCookieSettings = cursor.getBooleanOrDefault("updateCookieSettings");
        model.showPopinGeoBlockage = cursor.getBooleanOrDefault("showPopinGeoBlockage");
        model.showPopinMigratedMember = cursor.getBooleanOrDefault("showPopinMigratedMember");
        model.showCouponVoucher = cursor.getBooleanOrDefault("showCouponVoucher");
        model.showPopinNewCrmOptin = cursor.getBooleanOrDefault("showPopinNewCrmOptin");
        // getColumnIndex returns -1 when the cursor's projection lacks the column, for example
        // after a select of only some columns.
        int index_popinInfo = cursor.getColumnIndex("popinInfo");
        if (index_popinInfo != -1 && !cursor.isNull(index_popinInfo)) {
            // This is one extra query per loaded member. querySingle yields null when no
            // StartupPopinInfoTable row has that popinId, so a key pointing at no row loads as
            // null.
            model.popinInfo = SQLite.select().from(StartupPopinInfoTable.class)
                    .where(StartupPopinInfoTable_Table.popinId.eq(cursor.getInt(index_popinInfo)))
                    .querySingle();
        } else {
            // Clears any earlier link when the same model object is reused for another row.
            model.popinInfo = null;
        }
        model.segmentIdDaily = cursor.getIntOrDefault("segmentIdDaily");
        model.segmentIdMonthly = cursor.getIntOrDefault("segmentIdMonthly");
        model.subSegmentIdDaily = cursor.getIntOrDefault("subSegmentIdDaily");
        model.subSegmentIdMonthly = cursor.getIntOrDefault("subSegmentIdMonthly");
        // A cursor without the id column leaves the default 0, and exists then reports false for
        // that member.
        model.id = cursor.getLongOrDefault("id");
    }

    @Override
    public boolean exists(Member model, DatabaseWrapper wrapper) {
        // An id of 0 or less means the member was never inserted, and the && skips the count query
        // for it. Otherwise the method counts the rows that match the primary clause.
        return model.id > 0 && SQLite.selectCountOf().from(Member.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Member model) {
        // A fresh group is built on each call, so clauses from different models never mix.
        OperatorGroup clause = OperatorGroup.clause();
        // Matches on id alone, the table's only key.
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public void updateAutoIncrement(Member model, Number id) {
        // Receives the key SQLite generated for a new row and stores it, so later updates, deletes
        // and exists checks target that row.
        model.id = id.longValue();
    }

    @Override
    public Number getAutoIncrementingId(Member model) {
        // Returns the same field that updateAutoIncrement writes.
        return model.id;
    }

    @Override
    public String getAutoIncrementingColumnName() {
        // Must match the column declared PRIMARY KEY AUTOINCREMENT in getCreationQuery.
        return "id";
    }

    @Override
    public ModelSaver<Member> createSingleModelSaver() {
        // DBFlow's saver for tables with an auto-incremented key; after an insert it hands the
        // generated id to updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public String getCreationQuery() {
        // Boolean and date columns are INTEGER, and popinInfo references StartupPopinInfoTable's
        // popinId. IF NOT EXISTS makes this statement do nothing on an existing table, so a column
        // added here is not added to an existing table by it.
        return "CREATE TABLE IF NOT EXISTS `Member`(`memberId` INTEGER, `culture` TEXT, `genderId` INTEGER, `email` TEXT, `firstName` TEXT, `isCustomer` INTEGER, `lastName` TEXT, `siteId` INTEGER, `token` TEXT, `useBrandOrderAlgorithm` INTEGER, `password` TEXT, `hasLastCart` INTEGER, `showOnBoarding` INTEGER, `showPrivacyPolicyPopin` INTEGER, `showPopinVpassD25` INTEGER, `segmentId` INTEGER, `orderNumber` INTEGER, `isNewCustomer` INTEGER, `urlCouponVoucher` TEXT, `scenario` TEXT, `partnerOptIn` INTEGER, `birthDate` INTEGER, `showAcceptCookiesBanner` INTEGER, `showPopinPerso` INTEGER, `updateCookieSettings` INTEGER, `showPopinGeoBlockage` INTEGER, `showPopinMigratedMember` INTEGER, `showCouponVoucher` INTEGER, `showPopinNewCrmOptin` INTEGER, `popinInfo` INTEGER, `segmentIdDaily` INTEGER, `segmentIdMonthly` INTEGER, `subSegmentIdDaily` INTEGER, `subSegmentIdMonthly` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`popinInfo`) REFERENCES StartupPopinInfoTable(`popinId`) ON UPDATE NO ACTION ON DELETE NO ACTION)";
    }

    @Override
    public String getCompiledStatementQuery() {
        // 35 placeholders with id first, filled by bindToStatement.
        return "INSERT OR REPLACE INTO `Member`(`id`,`memberId`,`culture`,`genderId`,`email`,`firstName`,`isCustomer`,`lastName`,`siteId`,`token`,`useBrandOrderAlgorithm`,`password`,`hasLastCart`,`showOnBoarding`,`showPrivacyPolicyPopin`,`showPopinVpassD25`,`segmentId`,`orderNumber`,`isNewCustomer`,`urlCouponVoucher`,`scenario`,`partnerOptIn`,`birthDate`,`showAcceptCookiesBanner`,`showPopinPerso`,`updateCookieSettings`,`showPopinGeoBlockage`,`showPopinMigratedMember`,`showCouponVoucher`,`showPopinNewCrmOptin`,`popinInfo`,`segmentIdDaily`,`segmentIdMonthly`,`subSegmentIdDaily`,`subSegmentIdMonthly`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public String getInsertStatementQuery() {
        // 34 placeholders without id, so SQLite assigns the key. These match
        // bindToInsertStatement's positions when start is 0.
        return "INSERT OR REPLACE INTO `Member`(`memberId`,`culture`,`genderId`,`email`,`firstName`,`isCustomer`,`lastName`,`siteId`,`token`,`useBrandOrderAlgorithm`,`password`,`hasLastCart`,`showOnBoarding`,`showPrivacyPolicyPopin`,`showPopinVpassD25`,`segmentId`,`orderNumber`,`isNewCustomer`,`urlCouponVoucher`,`scenario`,`partnerOptIn`,`birthDate`,`showAcceptCookiesBanner`,`showPopinPerso`,`updateCookieSettings`,`showPopinGeoBlockage`,`showPopinMigratedMember`,`showCouponVoucher`,`showPopinNewCrmOptin`,`popinInfo`,`segmentIdDaily`,`segmentIdMonthly`,`subSegmentIdDaily`,`subSegmentIdMonthly`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public String getUpdateStatementQuery() {
        // 36 placeholders: 35 in the SET list with id included, and one in the WHERE, all filled
        // by bindToUpdateStatement.
        return "UPDATE OR REPLACE `Member` SET `memberId`=?,`culture`=?,`genderId`=?,`email`=?,`firstName`=?,`isCustomer`=?,`lastName`=?,`siteId`=?,`token`=?,`useBrandOrderAlgorithm`=?,`password`=?,`hasLastCart`=?,`showOnBoarding`=?,`showPrivacyPolicyPopin`=?,`showPopinVpassD25`=?,`segmentId`=?,`orderNumber`=?,`isNewCustomer`=?,`urlCouponVoucher`=?,`scenario`=?,`partnerOptIn`=?,`birthDate`=?,`showAcceptCookiesBanner`=?,`showPopinPerso`=?,`updateCookieSettings`=?,`showPopinGeoBlockage`=?,`showPopinMigratedMember`=?,`showCouponVoucher`=?,`showPopinNewCrmOptin`=?,`popinInfo`=?,`segmentIdDaily`=?,`segmentIdMonthly`=?,`subSegmentIdDaily`=?,`subSegmentIdMonthly`=?,`id`=? WHERE `id`=?";
    }

    @Override
    public String getDeleteStatementQuery() {
        // Removes at most one row, since id is the primary key.
        return "DELETE FROM `Member` WHERE `id`=?";
    }
}
