/*
 * Maps DeliveryModeShippingOption objects to SQLite rows through DBFlow's ModelAdapter. Static
 * Property columns serve queries, bind methods fill insert, update and delete statements or
 * ContentValues, and loadFromCursor rebuilds a model from a row. Each option can point to one
 * DeliveryModeShippingOptionAddress by id. saveForeignKeys saves that address before the option
 * row is written, and loading runs a separate query to fetch it back. The id is AUTOINCREMENT, and
 * conflicting writes replace rows.
 */
package com.garrinia.marketplace.database;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ShippingOptionTable extends com.raizlabs.android.dbflow.structure.ModelAdapter<DeliveryModeShippingOption> {
  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> id = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOption.class, "id");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> position = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOption.class, "position");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> shippingOptionId = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOption.class, "shippingOptionId");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> isSelected = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOption.class, "isSelected");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Float> feeValue = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOption.class, "feeValue");

  /**
   * The Java name shippingOptionAddressId maps to column shippingOptionAddress_id, which holds the
   * linked address's id rather than the address itself.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> shippingOptionAddressId = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOption.class, "shippingOptionAddress_id");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> merchantId = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOption.class, "merchantId");

  /**
   * The order follows the columns of the creation and compiled insert queries;
   * getAllColumnProperties returns this same array.
   */
  public static final IProperty[] allProperties = {id, position, shippingOptionId, isSelected, feeValue, shippingOptionAddressId, merchantId};

  public ShippingOptionTable(com.raizlabs.android.dbflow.config.DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
                                        DeliveryModeShippingOption model) {
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement,
                                          DeliveryModeShippingOption model) {
    sqLiteStatement.bindLong(1, model.getId());
  }

  /**
   * Binds the six non-id columns in getInsertStatementQuery order, shifted by start. With start 0,
   * position lands at 1 and merchantId at 6; bindToStatement passes 1, giving 2 and 7 after id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
                                          DeliveryModeShippingOption model, int start) {
    sqLiteStatement.bindLong(start + 1, model.getPosition());
    sqLiteStatement.bindLong(start + 2, model.getShippingOptionId());
    // The boolean is stored as INTEGER 1 or 0, and loadFromCursor turns it back with getBoolean.
    sqLiteStatement.bindLong(start + 3, model.isSelected() ? 1L : 0L);
    // The float fee is bound as a double into a REAL column and read back as a float.
    sqLiteStatement.bindDouble(start + 4, model.getFeeValue());
    // Only the address id is written, and a null address gives NULL. The id must already be
    // assigned, which saveForeignKeys arranges during a save.
    if(model.getShippingOptionAddress() != null) {
      sqLiteStatement.bindLong(start + 5, model.getShippingOptionAddress().getId());
    } else {
      sqLiteStatement.bindNull(start + 5);
    }

    // merchantId is nullable, and bindNumberOrNull stores NULL instead of unboxing it.
    sqLiteStatement.bindNumberOrNull(start + 6, model.getMerchantId());
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<DeliveryModeShippingOption> createSingleModelSaver() {
    // The saver inserts without id and then calls updateAutoIncrement with the row id SQLite
    // assigned.
    return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
  }

  @Override
  public final void saveForeignKeys(DeliveryModeShippingOption oldModel, DatabaseWrapper wrapper) {
    // DBFlow's saver calls this before binding the option row. A new address is inserted first and
    // receives its auto-increment id, so the option row stores a real address id rather than
    // whatever an unsaved address holds.
    if(oldModel.getShippingOptionAddress() != null) {
      oldModel.getShippingOptionAddress().save(wrapper);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
                                       DeliveryModeShippingOption model) {
    contentValues.put("`position`", model.getPosition());
    contentValues.put("`shippingOptionId`", model.getShippingOptionId());
    // Writes 1 or 0, the same encoding as the statement path, so both write paths agree.
    contentValues.put("`isSelected`", model.isSelected() ? 1 : 0);
    contentValues.put("`feeValue`", model.getFeeValue());
    // Mirrors bindToInsertStatement: the linked address's id or NULL.
    if(model.getShippingOptionAddress() != null) {
      contentValues.put("`shippingOptionAddress_id`", model.getShippingOptionAddress().getId());
    } else {
      contentValues.putNull("`shippingOptionAddress_id`");
    }

    contentValues.put("`merchantId`", model.getMerchantId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement,
                                    DeliveryModeShippingOption model) {
    // The compiled insert lists id first, so the other six fields move to 2 through 7.
    sqLiteStatement.bindLong(1, model.getId());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  /**
   * Fills the eight parameters of getUpdateStatementQuery: id at 1 for SET, fields at 2 to 7, and
   * id again at 8 for WHERE. For example, id 5 gives SET `id`=5 ... WHERE `id`=5.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement,
                                          DeliveryModeShippingOption model) {
    sqLiteStatement.bindLong(1, model.getId());
    sqLiteStatement.bindLong(2, model.getPosition());
    sqLiteStatement.bindLong(3, model.getShippingOptionId());
    sqLiteStatement.bindLong(4, model.isSelected() ? 1L : 0L);
    sqLiteStatement.bindDouble(5, model.getFeeValue());
    if(model.getShippingOptionAddress() != null) {
      sqLiteStatement.bindLong(6, model.getShippingOptionAddress().getId());
    } else {
      sqLiteStatement.bindNull(6);
    }

    sqLiteStatement.bindNumberOrNull(7, model.getMerchantId());
    sqLiteStatement.bindLong(8, model.getId());
  }

  @Override
  public final boolean exists(DeliveryModeShippingOption model,
                              DatabaseWrapper wrapper) {
    // An id of 0 or below means the model was never inserted, so it is reported missing without a
    // query. Otherwise a count query on id decides.
    return model.getId() > 0 && SQLite.selectCountOf().from(DeliveryModeShippingOption.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allProperties;
  }

  @Override
  public final com.raizlabs.android.dbflow.annotation.ConflictAction getInsertOnConflictAction() {
    // Inserts run as INSERT OR REPLACE, so an existing row with the same id is overwritten.
    return com.raizlabs.android.dbflow.annotation.ConflictAction.REPLACE;
  }

  @Override
  public final Class<DeliveryModeShippingOption> getModelClass() {
    return DeliveryModeShippingOption.class;
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.property.Property getProperty(String name) {
    // Backtick quoting lets both bare and quoted names match; any other name throws.
    String s = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(name);
    switch(s) {
      case "`id`":
        return id;
      case "`position`":
        return position;
      case "`shippingOptionId`":
        return shippingOptionId;
      case "`isSelected`":
        return isSelected;
      case "`feeValue`":
        return feeValue;
      case "`shippingOptionAddress_id`":
        return shippingOptionAddressId;
      case "`merchantId`":
        return merchantId;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final com.raizlabs.android.dbflow.annotation.ConflictAction getUpdateOnConflictAction() {
    // Updates run as UPDATE OR REPLACE, so a clashing row is replaced rather than failing.
    return com.raizlabs.android.dbflow.annotation.ConflictAction.REPLACE;
  }

  @Override
  public final Number getAutoIncrementingId(DeliveryModeShippingOption model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
          DeliveryModeShippingOption model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Rows are identified by id alone.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DeliveryModeShippingOption model) {
    // Missing or NULL integer columns default to 0.
    model.setId(cursor.getIntOrDefault("id"));
    model.setPosition(cursor.getIntOrDefault("position"));
    model.setShippingOptionId(cursor.getIntOrDefault("shippingOptionId"));
    // isSelected is read by column index, so a missing column (-1) or a NULL value yields false
    // instead of failing.
    int index_isSelected = cursor.getColumnIndex("isSelected");
    if(index_isSelected != -1 && !cursor.isNull(index_isSelected)) {
      model.setSelected(cursor.getBoolean(index_isSelected));
    } else {
      model.setSelected(false);
    }
    model.setFeeValue(cursor.getFloatOrDefault("feeValue"));
    int index_shippingOptionAddressId = cursor.getColumnIndex("shippingOptionAddress_id");
    if(index_shippingOptionAddressId != -1 && !cursor.isNull(index_shippingOptionAddressId)) {
      // Issues one extra query per loaded option, keyed on the stored address id. If no matching
      // address row exists, querySingle gives null.
      model.setShippingOptionAddress((DeliveryModeShippingOptionAddress) SQLite.select().from(DeliveryModeShippingOptionAddress.class).where().and(ShippingOptionAddressTable.id.eq(cursor.getInt(index_shippingOptionAddressId))).querySingle());
    } else {
      model.setShippingOptionAddress(null);
    }

    // The null default keeps a missing merchant distinct from merchant 0.
    model.setMerchantId(cursor.getIntOrDefault("merchantId", (Integer) null));
  }

  @Override
  public final DeliveryModeShippingOption newInstance() {
    return new DeliveryModeShippingOption();
  }

  @Override
  public final void updateAutoIncrement(DeliveryModeShippingOption model, Number id) {
    // The row id is narrowed to int to fit the model's id.
    model.setId(id.intValue());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id, for writing a model under its existing key via bindToStatement.
    return "INSERT OR REPLACE INTO `DeliveryModeShippingOption`(`id`,`position`,`shippingOptionId`,`isSelected`,`feeValue`,`shippingOptionAddress_id`,`merchantId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Table names for the references come from FlowManager. shippingOptionAddress_id references
    // the address table's id, and merchantId references the merchant cache table's position
    // column. Both use NO ACTION, so changes to referenced rows do not cascade into option rows.
    return "CREATE TABLE IF NOT EXISTS `DeliveryModeShippingOption`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `position` INTEGER, `shippingOptionId` INTEGER, `isSelected` INTEGER, `feeValue` REAL, `shippingOptionAddress_id` INTEGER, `merchantId` INTEGER, FOREIGN KEY(`shippingOptionAddress_id`) REFERENCES " + FlowManager.getTableName(DeliveryModeShippingOptionAddress.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`merchantId`) REFERENCES " + FlowManager.getTableName(DeliveryModesMerchantCache.class) + "(`position`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DeliveryModeShippingOption` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so SQLite assigns it; this query pairs with bindToInsertStatement at start 0.
    return "INSERT OR REPLACE INTO `DeliveryModeShippingOption`(`position`,`shippingOptionId`,`isSelected`,`feeValue`,`shippingOptionAddress_id`,`merchantId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // id appears in both SET and WHERE, matching the two id bindings in bindToUpdateStatement.
    return "UPDATE OR REPLACE `DeliveryModeShippingOption` SET `id`=?,`position`=?,`shippingOptionId`=?,`isSelected`=?,`feeValue`=?,`shippingOptionAddress_id`=?,`merchantId`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`DeliveryModeShippingOption`";
  }
}
