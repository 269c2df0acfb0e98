/*
 * Maps RandomOperation objects to the `RandomOperation` SQLite table for DBFlow. Static Property
 * objects name the five columns for queries. The adapter methods create the table, bind model
 * fields to insert, update and delete statements, read rows back from a cursor and fill
 * ContentValues. The key operationId is used in every WHERE clause and in exists. The mediaUrls
 * map is stored as TEXT and goes through one MapConverter held by the adapter, both when binding
 * and when loading. Inserts and updates both resolve key conflicts by replacing the existing row.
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

import java.util.Map;

public final class RandomOperation_Table extends ModelAdapter<RandomOperation> {
  public static final Property<Integer>
      operationId = new Property<>(RandomOperation.class, "operationId");

  public static final Property<String>
      fullName = new Property<>(RandomOperation.class, "fullName");

  public static final Property<String>
      beginDate = new Property<>(RandomOperation.class, "beginDate");

  public static final Property<String>
      endDate = new Property<>(RandomOperation.class, "endDate");

  /**
   * The converter is looked up on demand from the adapter that FlowManager has registered for the
   * model class. So this property works only once that adapter, which holds
   * typeConverterMapConverter, has been created.
   */
  public static final TypeConvertedProperty<String, Map<String,String>> mediaUrls =  new TypeConvertedProperty(RandomOperation.class, "mediaUrls", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> modelClass) {
        RandomOperation_Table adapter = (RandomOperation_Table)
            FlowManager.getInstanceAdapter(modelClass);
        return adapter.typeConverterMapConverter;
      }
    });

  /**
   * The order matches the column order of the CREATE and INSERT statements below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{operationId,fullName,beginDate,endDate,mediaUrls};

  private final MapConverter typeConverterMapConverter;

  public RandomOperation_Table(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // One converter per adapter instance, shared by the static mediaUrls property through the
    // lookup above and by every binding and loading method.
    typeConverterMapConverter = new MapConverter();
  }

  @Override
  public final Class<RandomOperation> getModelClass() {
    return RandomOperation.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Builds the WHERE clause `operationId` = model.operationId, and exists reuses it to look for a
   * row with the same key.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(
      RandomOperation model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(operationId.eq(model.operationId));
    return clause;
  }

  /**
   * REPLACE agrees with the INSERT OR REPLACE text of getCompiledStatementQuery: inserting a model
   * whose operationId is already stored overwrites that row rather than failing.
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
  public final String getTableName() {
    return "`RandomOperation`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "fullName" and "`fullName`" match the backticked cases; any other
    // name reaches the default branch and throws.
    columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`operationId`": {
        return operationId;
      }
      case "`fullName`": {
        return fullName;
      }
      case "`beginDate`": {
        return beginDate;
      }
      case "`endDate`": {
        return endDate;
      }
      case "`mediaUrls`": {
        return mediaUrls;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `RandomOperation`(`operationId` INTEGER, `fullName` TEXT, `beginDate` TEXT, `endDate` TEXT, `mediaUrls` TEXT, PRIMARY KEY(`operationId`))";
  }

  @Override
  public final void bindToInsertStatement(
      DatabaseStatement statement, RandomOperation model,
      int start) {
    // start is the offset before the first placeholder and is pre-incremented, so with start 0 the
    // five fields bind to indexes 1 to 5, in the column order of getCompiledStatementQuery.
    statement.bindLong(++start, model.operationId);
    statement.bindStringOrNull(++start, model.fullName);
    statement.bindStringOrNull(++start, model.beginDate);
    statement.bindStringOrNull(++start, model.endDate);
    Map<String,String> mediaUrls_in_db_Reference = model.mediaUrls;
    // A null map is bound as SQL NULL; otherwise MapConverter turns it into the TEXT value.
    statement.bindStringOrNull(++start, mediaUrls_in_db_Reference != null ? typeConverterMapConverter.getDBValue(mediaUrls_in_db_Reference) : null);
  }

  @Override
  public final void bindToDeleteStatement(
      DatabaseStatement statement, RandomOperation model) {
    // The delete query has a single placeholder, which is the key.
    statement.bindLong(1, model.operationId);
  }

  @Override
  public final void bindToUpdateStatement(
      DatabaseStatement statement, RandomOperation model) {
    // Indexes 1 to 5 fill the SET list of getUpdateStatementQuery and index 6 fills its WHERE key.
    // The post-increment binds mediaUrls at 5 and leaves 6 for operationId. Because
    // model.operationId fills both, the update rewrites the row that matches the model's own key.
    statement.bindLong(1, model.operationId);
    statement.bindStringOrNull(2, model.fullName);
    statement.bindStringOrNull(3, model.beginDate);
    statement.bindStringOrNull(4, model.endDate);
    int mediaUrls_index = 5;
    Map<String,String> mediaUrls_in_db_Reference = model.mediaUrls;
    statement.bindStringOrNull(mediaUrls_index++, mediaUrls_in_db_Reference != null ? typeConverterMapConverter.getDBValue(mediaUrls_in_db_Reference) : null);
    statement.bindLong(mediaUrls_index, model.operationId);
  }

  @Override
  public final boolean exists(RandomOperation model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary key clause, which tells whether a row with this
    // operationId is already stored.
    return SQLite.selectCountOf().from(RandomOperation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `RandomOperation`(`operationId`,`fullName`,`beginDate`,`endDate`,`mediaUrls`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `RandomOperation` SET `operationId`=?,`fullName`=?,`beginDate`=?,`endDate`=?,`mediaUrls`=? WHERE `operationId`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RandomOperation model) {
    // The OrDefault getters fall back to a default value when a column is absent from the cursor
    // or holds NULL.
    model.operationId = cursor.getIntOrDefault("operationId");
    model.fullName = cursor.getStringOrDefault("fullName");
    model.beginDate = cursor.getStringOrDefault("beginDate");
    model.endDate = cursor.getStringOrDefault("endDate");
    // mediaUrls is looked up by index so that a missing column (-1) and SQL NULL can both be
    // caught. Both cases pass null to the converter, which decides the resulting map.
    int columnIndexmediaUrls = cursor.getColumnIndex("mediaUrls");
    if(columnIndexmediaUrls != -1 && !cursor.isNull(columnIndexmediaUrls)) {
      model.mediaUrls = typeConverterMapConverter.getModelValue(cursor.getString(columnIndexmediaUrls));
    } else {
      model.mediaUrls = typeConverterMapConverter.getModelValue(null);
    }
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RandomOperation` WHERE `operationId`=?";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RandomOperation model) {
    // Keys are the backticked column names, and a null map is put as null, the same as in the
    // statement bindings.
    values.put("`operationId`", model.operationId);
    values.put("`fullName`", model.fullName);
    values.put("`beginDate`", model.beginDate);
    values.put("`endDate`", model.endDate);
    Map<String,String> mediaUrls_in_db_Reference = model.mediaUrls;
    values.put("`mediaUrls`", mediaUrls_in_db_Reference != null ? typeConverterMapConverter.getDBValue(mediaUrls_in_db_Reference) : null);
  }

  @Override
  public final RandomOperation newInstance() {
    // Supplies the blank model that loading code fills, for example through loadFromCursor.
    return new RandomOperation();
  }
}
