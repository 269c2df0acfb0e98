/*
 * Maps Operation objects to and from rows of the SQLite table `Operation` under DBFlow's
 * ModelAdapter contract. Static Property fields name each of the 26 columns so queries can be
 * built against them, and ALL_COLUMN_PROPERTIES lists them in the same order the creation, insert
 * and update SQL strings use. The bind methods copy model fields into prepared-statement
 * parameters or ContentValues, and loadFromCursor copies a row back into a model. Two converter
 * instances held by the adapter turn the map and string-array fields into TEXT and back. Rows are
 * keyed by `id` alone, and both insert and update replace an existing row on conflict.
 */
package com.garrinia.ws.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.garrinia.datasource.typeserializers.MapConverter;
import com.garrinia.datasource.typeserializers.StringArrayConverter;

import java.util.Map;

public final class Operation_Table extends ModelAdapter<Operation> {
	public static final Property<Integer> id = new Property<>(Operation.class, "id");

	public static final Property<Integer> siteId = new Property<>(Operation.class, "siteId");

	public static final Property<String> operationCode = new Property<>(Operation.class, "operationCode");

	public static final Property<Integer> category = new Property<>(Operation.class, "category");

	public static final Property<Integer> categories = new Property<>(Operation.class, "categories");

	public static final Property<Boolean> isBrandAlert = new Property<>(Operation.class, "isBrandAlert");

	public static final Property<Boolean> isPif = new Property<>(Operation.class, "isPif");

	public static final Property<String> storyTelling = new Property<>(Operation.class, "storyTelling");

	public static final Property<String> fullName = new Property<>(Operation.class, "fullName");

	public static final Property<String> beginDate = new Property<>(Operation.class, "beginDate");

	public static final Property<String> endDate = new Property<>(Operation.class, "endDate");

	public static final Property<String> siteTrailer = new Property<>(Operation.class, "siteTrailer");

	/**
	 * The column is declared as TEXT holding a Map. The static property cannot hold the converter
	 * directly, because static fields are set up before any adapter exists, so the getter asks
	 * FlowManager for the registered adapter of the model class when it is needed. The cast
	 * assumes that adapter is an Operation_Table.
	 */
	public static final TypeConvertedProperty<String, Map<String, String>> mediaUrls = new TypeConvertedProperty<>(Operation.class, "mediaUrls", true,
			new TypeConvertedProperty.TypeConverterGetter() {
				@Override
				public TypeConverter getTypeConverter(Class<?> modelClass) {
					return ((Operation_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterMapConverter;
				}
			});

	public static final Property<String> externalDestinationURL = new Property<>(Operation.class, "externalDestinationURL");

	public static final Property<Integer> alertType = new Property<>(Operation.class, "alertType");

	/**
	 * Resolves its converter the same way as mediaUrls, here the string-array one stored as TEXT.
	 */
	public static final TypeConvertedProperty<String, String[]> brands = new TypeConvertedProperty<>(Operation.class, "brands", true,
			new TypeConvertedProperty.TypeConverterGetter() {
				@Override
				public TypeConverter getTypeConverter(Class<?> modelClass) {
					return ((Operation_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStringArrayConverter;
				}
			});

	public static final Property<Integer> openingTimeOfDay = new Property<>(Operation.class, "openingTimeOfDay");

	public static final Property<String> deepLink = new Property<>(Operation.class, "deepLink");

	public static final Property<Boolean> manualBanner = new Property<>(Operation.class, "manualBanner");

	public static final Property<Boolean> dynamicBanner = new Property<>(Operation.class, "dynamicBanner");

	public static final Property<String> xitiTag = new Property<>(Operation.class, "xitiTag");

	public static final Property<Boolean> isCurrent = new Property<>(Operation.class, "isCurrent");

	public static final Property<Boolean> isNewCatalog = new Property<>(Operation.class, "isNewCatalog");

	public static final Property<String> externalDestinationURL_2 = new Property<>(Operation.class, "externalDestinationURL_2");

	public static final Property<String> deepLink_2 = new Property<>(Operation.class, "deepLink_2");

	public static final Property<Boolean> dynamicBanner_2 = new Property<>(Operation.class, "dynamicBanner_2");

	/**
	 * Order matters: it mirrors the column order in getCreationQuery, getCompiledStatementQuery
	 * and the bind methods. A new column has to be added here, to all three SQL strings, to each
	 * bind method, to loadFromCursor and to getProperty.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {id, siteId, operationCode, category, categories, isBrandAlert, isPif, storyTelling, fullName, beginDate, endDate, siteTrailer, mediaUrls, externalDestinationURL, alertType, brands, openingTimeOfDay, deepLink, manualBanner, dynamicBanner, xitiTag, isCurrent, isNewCatalog, externalDestinationURL_2, deepLink_2, dynamicBanner_2};

	@Override
	public final Class<Operation> getModelClass() {
		return Operation.class;
	}

	/**
	 * Created once in the constructor and reused by every bind and cursor read of this adapter.
	 * The static brands property reaches it through FlowManager.
	 */
	private final StringArrayConverter typeConverterStringArrayConverter;

	/**
	 * Same lifetime as the string-array converter; it serves the mediaUrls column.
	 */
	private final MapConverter typeConverterMapConverter;

	@Override
	public final String getTableName() {
		return "`Operation`";
	}

	/**
	 * The converters must exist before any bind or load call, because all of those dereference
	 * them without checking for null.
	 */
	public Operation_Table(com.raizlabs.android.dbflow.config.DatabaseDefinition db) {
		super(db);
		this.typeConverterStringArrayConverter = new StringArrayConverter();
		this.typeConverterMapConverter = new MapConverter();
	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, Operation model) {
		// Fills the only placeholder in getDeleteStatementQuery; SQLite parameter indices start at
		// 1, so the key goes at index 1.
		statement.bindLong(1, model.id);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, Operation model, int start) {
		// `start` is the number of parameters the caller has already used. Adding 1 moves it to
		// SQLite's 1-based indexing. With start 0, id binds at 1 and dynamicBanner_2 at 26,
		// matching the 26 placeholders of the INSERT in the same column order.
		start = start + 1;
		statement.bindLong(start, model.id);
		statement.bindLong(start + 1, model.siteId);
		statement.bindStringOrNull(start + 2, model.operationCode);
		statement.bindLong(start + 3, model.category);
		statement.bindLong(start + 4, model.categories);
		// Booleans go into INTEGER columns as 1 or 0; loadFromCursor reads them back with
		// getBoolean.
		statement.bindLong(start + 5, model.isBrandAlert ? 1L : 0L);
		statement.bindLong(start + 6, model.isPif ? 1L : 0L);
		statement.bindStringOrNull(start + 7, model.storyTelling);
		statement.bindStringOrNull(start + 8, model.fullName);
		statement.bindStringOrNull(start + 9, model.beginDate);
		statement.bindStringOrNull(start + 10, model.endDate);
		statement.bindStringOrNull(start + 11, model.siteTrailer);
		// A null map is bound as SQL NULL without calling the converter. Otherwise the converter's
		// string form is stored. The brands array below follows the same rule.
		statement.bindStringOrNull(start + 12, model.mediaUrls != null ? typeConverterMapConverter.getDBValue(model.mediaUrls) : null);
		statement.bindStringOrNull(start + 13, model.externalDestinationURL);
		statement.bindLong(start + 14, model.alertType);
		statement.bindStringOrNull(start + 15, model.brands != null ? typeConverterStringArrayConverter.getDBValue(model.brands) : null);
		statement.bindLong(start + 16, model.openingTimeOfDay);
		statement.bindStringOrNull(start + 17, model.deepLink);
		statement.bindLong(start + 18, model.manualBanner ? 1L : 0L);
		statement.bindLong(start + 19, model.dynamicBanner ? 1L : 0L);
		statement.bindStringOrNull(start + 20, model.xitiTag);
		statement.bindLong(start + 21, model.isCurrent ? 1L : 0L);
		statement.bindLong(start + 22, model.isNewCatalog ? 1L : 0L);
		statement.bindStringOrNull(start + 23, model.externalDestinationURL_2);
		statement.bindStringOrNull(start + 24, model.deepLink_2);
		statement.bindLong(start + 25, model.dynamicBanner_2 ? 1L : 0L);
	}

	@Override
	public final void bindToInsertValues(ContentValues values, Operation model) {
		// Keys carry the same backtick quoting used for column names in the SQL strings. They must
		// match those names exactly, or the value targets a different column.
		values.put("`id`", model.id);
		values.put("`siteId`", model.siteId);
		values.put("`operationCode`", model.operationCode);
		values.put("`category`", model.category);
		values.put("`categories`", model.categories);
		values.put("`isBrandAlert`", model.isBrandAlert ? 1 : 0);
		values.put("`isPif`", model.isPif ? 1 : 0);
		values.put("`storyTelling`", model.storyTelling);
		values.put("`fullName`", model.fullName);
		values.put("`beginDate`", model.beginDate);
		values.put("`endDate`", model.endDate);
		values.put("`siteTrailer`", model.siteTrailer);
		values.put("`mediaUrls`", model.mediaUrls != null ? typeConverterMapConverter.getDBValue(model.mediaUrls) : null);
		values.put("`externalDestinationURL`", model.externalDestinationURL);
		values.put("`alertType`", model.alertType);
		values.put("`brands`", model.brands != null ? typeConverterStringArrayConverter.getDBValue(model.brands) : null);
		values.put("`openingTimeOfDay`", model.openingTimeOfDay);
		values.put("`deepLink`", model.deepLink);
		values.put("`manualBanner`", model.manualBanner ? 1 : 0);
		values.put("`dynamicBanner`", model.dynamicBanner ? 1 : 0);
		values.put("`xitiTag`", model.xitiTag);
		values.put("`isCurrent`", model.isCurrent ? 1 : 0);
		values.put("`isNewCatalog`", model.isNewCatalog ? 1 : 0);
		values.put("`externalDestinationURL_2`", model.externalDestinationURL_2);
		values.put("`deepLink_2`", model.deepLink_2);
		values.put("`dynamicBanner_2`", model.dynamicBanner_2 ? 1 : 0);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, Operation model) {
		// Binds all 26 SET parameters in column order, then a 27th for the WHERE clause. A shifted
		// index would write a value into the wrong column.
		int start = 0;
		statement.bindLong(++start, model.id);
		statement.bindLong(++start, model.siteId);
		statement.bindStringOrNull(++start, model.operationCode);
		statement.bindLong(++start, model.category);
		statement.bindLong(++start, model.categories);
		statement.bindLong(++start, model.isBrandAlert ? 1L : 0L);
		statement.bindLong(++start, model.isPif ? 1L : 0L);
		statement.bindStringOrNull(++start, model.storyTelling);
		statement.bindStringOrNull(++start, model.fullName);
		statement.bindStringOrNull(++start, model.beginDate);
		statement.bindStringOrNull(++start, model.endDate);
		statement.bindStringOrNull(++start, model.siteTrailer);
		statement.bindStringOrNull(++start, model.mediaUrls != null ? typeConverterMapConverter.getDBValue(model.mediaUrls) : null);
		statement.bindStringOrNull(++start, model.externalDestinationURL);
		statement.bindLong(++start, model.alertType);
		statement.bindStringOrNull(++start, model.brands != null ? typeConverterStringArrayConverter.getDBValue(model.brands) : null);
		statement.bindLong(++start, model.openingTimeOfDay);
		statement.bindStringOrNull(++start, model.deepLink);
		statement.bindLong(++start, model.manualBanner ? 1L : 0L);
		statement.bindLong(++start, model.dynamicBanner ? 1L : 0L);
		statement.bindStringOrNull(++start, model.xitiTag);
		statement.bindLong(++start, model.isCurrent ? 1L : 0L);
		statement.bindLong(++start, model.isNewCatalog ? 1L : 0L);
		statement.bindStringOrNull(++start, model.externalDestinationURL_2);
		statement.bindStringOrNull(++start, model.deepLink_2);
		statement.bindLong(++start, model.dynamicBanner_2 ? 1L : 0L);
		// Parameter 27 is the `id` in WHERE. It is bound to the same id as the SET clause, so the
		// update always targets the row whose key equals the model's current id.
		statement.bindLong(++start, model.id);
	}

	@Override
	public final ConflictAction getInsertOnConflictAction() {
		// Pairs with the INSERT OR REPLACE in getCompiledStatementQuery. Saving an Operation whose
		// id already exists replaces the stored row instead of failing on the primary key.
		return ConflictAction.REPLACE;
	}

	@Override
	public final ConflictAction getUpdateOnConflictAction() {
		// Matches the UPDATE OR REPLACE in getUpdateStatementQuery, so a constraint conflict
		// during an update also replaces the conflicting row.
		return ConflictAction.REPLACE;
	}

	@Override
	public final String getCreationQuery() {
		// IF NOT EXISTS makes repeated creation harmless. Ints and booleans use INTEGER, the map
		// and array use TEXT through their converters, and `id` is the sole primary key.
		return "CREATE TABLE IF NOT EXISTS `Operation`(`id` INTEGER, `siteId` INTEGER, `operationCode` TEXT, `category` INTEGER, `categories` INTEGER, `isBrandAlert` INTEGER, `isPif` INTEGER, `storyTelling` TEXT, `fullName` TEXT, `beginDate` TEXT, `endDate` TEXT, `siteTrailer` TEXT, `mediaUrls` TEXT, `externalDestinationURL` TEXT, `alertType` INTEGER, `brands` TEXT, `openingTimeOfDay` INTEGER, `deepLink` TEXT, `manualBanner` INTEGER, `dynamicBanner` INTEGER, `xitiTag` TEXT, `isCurrent` INTEGER, `isNewCatalog` INTEGER, `externalDestinationURL_2` TEXT, `deepLink_2` TEXT, `dynamicBanner_2` INTEGER, PRIMARY KEY(`id`))";
	}

	@Override
	public final String getDeleteStatementQuery() {
		// The single placeholder is filled by bindToDeleteStatement with the model's id.
		return "DELETE FROM `Operation` WHERE `id`=?";
	}

	@Override
	public final String getUpdateStatementQuery() {
		// Has 27 placeholders: 26 for SET in column order and a last one for WHERE `id`.
		// bindToUpdateStatement must fill them in exactly that order.
		return "UPDATE OR REPLACE `Operation` SET `id`=?,`siteId`=?,`operationCode`=?,`category`=?,`categories`=?,`isBrandAlert`=?,`isPif`=?,`storyTelling`=?,`fullName`=?,`beginDate`=?,`endDate`=?,`siteTrailer`=?,`mediaUrls`=?,`externalDestinationURL`=?,`alertType`=?,`brands`=?,`openingTimeOfDay`=?,`deepLink`=?,`manualBanner`=?,`dynamicBanner`=?,`xitiTag`=?,`isCurrent`=?,`isNewCatalog`=?,`externalDestinationURL_2`=?,`deepLink_2`=?,`dynamicBanner_2`=? WHERE `id`=?";
	}

	@Override
	public final String getCompiledStatementQuery() {
		// Has 26 placeholders in column order. Callers of bindToInsertStatement may pass a nonzero
		// start only if their own statement places these columns after earlier parameters.
		return "INSERT OR REPLACE INTO `Operation`(`id`,`siteId`,`operationCode`,`category`,`categories`,`isBrandAlert`,`isPif`,`storyTelling`,`fullName`,`beginDate`,`endDate`,`siteTrailer`,`mediaUrls`,`externalDestinationURL`,`alertType`,`brands`,`openingTimeOfDay`,`deepLink`,`manualBanner`,`dynamicBanner`,`xitiTag`,`isCurrent`,`isNewCatalog`,`externalDestinationURL_2`,`deepLink_2`,`dynamicBanner_2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, Operation model) {
		// The OrDefault reads look a column up by name and leave a default when it is absent from
		// the cursor or NULL. A query that selects only some columns still loads, with the rest
		// set to defaults.
		model.id = cursor.getIntOrDefault("id");
		model.siteId = cursor.getIntOrDefault("siteId");
		model.operationCode = cursor.getStringOrDefault("operationCode");
		model.category = cursor.getIntOrDefault("category");
		model.categories = cursor.getIntOrDefault("categories");
		{
			// getColumnIndex returns -1 when the column is not in the result set. That case and a
			// NULL value both leave the flag false instead of failing.
			int index = cursor.getColumnIndex("isBrandAlert");
			if (index != -1 && !cursor.isNull(index)) {
				model.isBrandAlert = cursor.getBoolean(index);
			} else {
				model.isBrandAlert = false;
			}
		}
		{
			int index = cursor.getColumnIndex("isPif");
			if (index != -1 && !cursor.isNull(index)) {
				model.isPif = cursor.getBoolean(index);
			} else {
				model.isPif = false;
			}
		}
		model.storyTelling = cursor.getStringOrDefault("storyTelling");
		model.fullName = cursor.getStringOrDefault("fullName");
		model.beginDate = cursor.getStringOrDefault("beginDate");
		model.endDate = cursor.getStringOrDefault("endDate");
		model.siteTrailer = cursor.getStringOrDefault("siteTrailer");
		{
			int index = cursor.getColumnIndex("mediaUrls");
			// When the column is missing or NULL the converter is still called, with null. The
			// model gets whatever MapConverter returns for null, which is not necessarily null
			// itself.
			model.mediaUrls = index != -1 && !cursor.isNull(index) ? typeConverterMapConverter.getModelValue(cursor.getString(index)) : typeConverterMapConverter.getModelValue((String) null);
		}
		model.externalDestinationURL = cursor.getStringOrDefault("externalDestinationURL");
		model.alertType = cursor.getIntOrDefault("alertType");
		{
			int index = cursor.getColumnIndex("brands");
			// Same missing-or-NULL rule as mediaUrls: the string-array converter decides the value
			// for an absent array.
			model.brands = index != -1 && !cursor.isNull(index) ? typeConverterStringArrayConverter.getModelValue(cursor.getString(index)) : typeConverterStringArrayConverter.getModelValue((String) null);
		}
		model.openingTimeOfDay = cursor.getIntOrDefault("openingTimeOfDay");
		model.deepLink = cursor.getStringOrDefault("deepLink");
		{
			int index = cursor.getColumnIndex("manualBanner");
			if (index != -1 && !cursor.isNull(index)) {
				model.manualBanner = cursor.getBoolean(index);
			} else {
				model.manualBanner = false;
			}
		}
		{
			int index = cursor.getColumnIndex("dynamicBanner");
			if (index != -1 && !cursor.isNull(index)) {
				model.dynamicBanner = cursor.getBoolean(index);
			} else {
				model.dynamicBanner = false;
			}
		}
		model.xitiTag = cursor.getStringOrDefault("xitiTag");
		{
			int index = cursor.getColumnIndex("isCurrent");
			if (index != -1 && !cursor.isNull(index)) {
				model.isCurrent = cursor.getBoolean(index);
			} else {
				model.isCurrent = false;
			}
		}
		{
			int index = cursor.getColumnIndex("isNewCatalog");
			if (index != -1 && !cursor.isNull(index)) {
				model.isNewCatalog = cursor.getBoolean(index);
			} else {
				model.isNewCatalog = false;
			}
		}
		model.externalDestinationURL_2 = cursor.getStringOrDefault("externalDestinationURL_2");
		model.deepLink_2 = cursor.getStringOrDefault("deepLink_2");
		{
			int index = cursor.getColumnIndex("dynamicBanner_2");
			if (index != -1 && !cursor.isNull(index)) {
				model.dynamicBanner_2 = cursor.getBoolean(index);
			} else {
				model.dynamicBanner_2 = false;
			}
		}
	}

	@Override
	public final boolean exists(Operation model, DatabaseWrapper wrapper) {
		// Checks for a row with the model's id, using the same id-only condition that
		// getPrimaryConditionClause builds.
		return SQLite.selectCountOf().from(Operation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
	}

	@Override
	public final IProperty[] getAllColumnProperties() {
		// Returns the shared static array itself, so callers that changed its entries would change
		// it for every use of this adapter.
		return ALL_COLUMN_PROPERTIES;
	}

	@Override
	public final Property getProperty(String name) {
		// quoteIfNeeded adds backticks where they are missing, so "siteId" and "`siteId`" both
		// become "`siteId`" and return the siteId property. Any name not among the 26 columns,
		// including one from another table, throws IllegalArgumentException.
		String columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(name);
		switch (columnName) {
			case "`openingTimeOfDay`" : {
				return openingTimeOfDay;
			}
			case "`isPif`" : {
				return isPif;
			}
			case "`isNewCatalog`" : {
				return isNewCatalog;
			}
			case "`dynamicBanner`" : {
				return dynamicBanner;
			}
			case "`isCurrent`" : {
				return isCurrent;
			}
			case "`xitiTag`" : {
				return xitiTag;
			}
			case "`deepLink_2`" : {
				return deepLink_2;
			}
			case "`category`" : {
				return category;
			}
			case "`brands`" : {
				return brands;
			}
			case "`endDate`" : {
				return endDate;
			}
			case "`id`" : {
				return id;
			}
			case "`externalDestinationURL`" : {
				return externalDestinationURL;
			}
			case "`beginDate`" : {
				return beginDate;
			}
			case "`isBrandAlert`" : {
				return isBrandAlert;
			}
			case "`manualBanner`" : {
				return manualBanner;
			}
			case "`deepLink`" : {
				return deepLink;
			}
			case "`dynamicBanner_2`" : {
				return dynamicBanner_2;
			}
			case "`externalDestinationURL_2`" : {
				return externalDestinationURL_2;
			}
			case "`fullName`" : {
				return fullName;
			}
			case "`categories`" : {
				return categories;
			}
			case "`alertType`" : {
				return alertType;
			}
			case "`mediaUrls`" : {
				return mediaUrls;
			}
			case "`operationCode`" : {
				return operationCode;
			}
			case "`siteId`" : {
				return siteId;
			}
			case "`storyTelling`" : {
				return storyTelling;
			}
			case "`siteTrailer`" : {
				return siteTrailer;
			}
			default:
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
		}
	}

	@Override
	public final OperatorGroup getPrimaryConditionClause(Operation model) {
		// The key is `id` alone, so the clause is `id` = model.id. exists uses it, and it is the
		// basis on which DBFlow finds this model's row.
		OperatorGroup clause = OperatorGroup.clause();
		clause.and(id.eq(model.id));
		return clause;
	}

	@Override
	public final Operation newInstance() {
		// Supplies the empty model that loadFromCursor fills, so Operation needs an accessible
		// no-argument constructor.
		return new Operation();
	}
}
