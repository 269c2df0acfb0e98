package com.garrinia.marketplace.database;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.l;
import com.raizlabs.android.dbflow.sql.language.n;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.g;

/**
 * DBFlow adapter for shipping options; each row points to an address row and to a merchant cache
 * row.
 */
public final class ShippingOptionTable extends com.raizlabs.android.dbflow.structure.c<DeliveryModeShippingOption> {
  public static final com.raizlabs.android.dbflow.sql.language.property.a<Integer> id = new com.raizlabs.android.dbflow.sql.language.property.a<>(DeliveryModeShippingOption.class, "id");

  public static final com.raizlabs.android.dbflow.sql.language.property.a<Integer> position = new com.raizlabs.android.dbflow.sql.language.property.a<>(DeliveryModeShippingOption.class, "position");

  public static final com.raizlabs.android.dbflow.sql.language.property.a<Integer> shippingOptionId = new com.raizlabs.android.dbflow.sql.language.property.a<>(DeliveryModeShippingOption.class, "shippingOptionId");

  public static final com.raizlabs.android.dbflow.sql.language.property.a<Boolean> isSelected = new com.raizlabs.android.dbflow.sql.language.property.a<>(DeliveryModeShippingOption.class, "isSelected");

  public static final com.raizlabs.android.dbflow.sql.language.property.a<Float> feeValue = new com.raizlabs.android.dbflow.sql.language.property.a<>(DeliveryModeShippingOption.class, "feeValue");

  public static final com.raizlabs.android.dbflow.sql.language.property.a<Integer> shippingOptionAddressId = new com.raizlabs.android.dbflow.sql.language.property.a<>(DeliveryModeShippingOption.class, "shippingOptionAddress_id");

  public static final com.raizlabs.android.dbflow.sql.language.property.a<Integer> merchantId = new com.raizlabs.android.dbflow.sql.language.property.a<>(DeliveryModeShippingOption.class, "merchantId");

  public static final IProperty[] allProperties = {id, position, shippingOptionId, isSelected, feeValue, shippingOptionAddressId, merchantId};

  public ShippingOptionTable(com.raizlabs.android.dbflow.config.a holder) {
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
    sqLiteStatement.m(1, model.getId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
                                          DeliveryModeShippingOption model, int start) {
    // With start 0 these fill the 6-slot insert query; with start 1 they follow id in the 7-slot
    // compiled query.
    sqLiteStatement.m(start + 1, model.getPosition());
    sqLiteStatement.m(start + 2, model.getShippingOptionId());
    // The boolean is stored as INTEGER 1 or 0.
    sqLiteStatement.m(start + 3, model.isSelected() ? 1L : 0L);
    sqLiteStatement.i(start + 4, model.getFeeValue());
    // Only the address id is stored; with no address the foreign key column is bound as SQL NULL.
    if(model.getShippingOptionAddress() != null) {
      sqLiteStatement.m(start + 5, model.getShippingOptionAddress().getId());
    } else {
      sqLiteStatement.u(start + 5);
    }

    sqLiteStatement.d(start + 6, model.getMerchantId());
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.saveable.c<DeliveryModeShippingOption> createSingleModelSaver() {
    return new com.raizlabs.android.dbflow.sql.saveable.a<>();
  }

  @Override
  public final void saveForeignKeys(DeliveryModeShippingOption oldModel, DatabaseWrapper wrapper) {
    if(oldModel.getShippingOptionAddress() != null) {
      oldModel.getShippingOptionAddress().save(wrapper);
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
                                       DeliveryModeShippingOption model) {
    contentValues.put("`position`", model.getPosition());
    contentValues.put("`shippingOptionId`", model.getShippingOptionId());
    contentValues.put("`isSelected`", model.isSelected() ? 1 : 0);
    contentValues.put("`feeValue`", model.getFeeValue());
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
    sqLiteStatement.m(1, model.getId());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement,
                                          DeliveryModeShippingOption model) {
    // Index 1 is the SET id and index 8 is the WHERE id.
    sqLiteStatement.m(1, model.getId());
    sqLiteStatement.m(2, model.getPosition());
    sqLiteStatement.m(3, model.getShippingOptionId());
    sqLiteStatement.m(4, model.isSelected() ? 1L : 0L);
    sqLiteStatement.i(5, model.getFeeValue());
    if(model.getShippingOptionAddress() != null) {
      sqLiteStatement.m(6, model.getShippingOptionAddress().getId());
    } else {
      sqLiteStatement.u(6);
    }

    sqLiteStatement.d(7, model.getMerchantId());
    sqLiteStatement.m(8, model.getId());
  }

  @Override
  public final boolean exists(DeliveryModeShippingOption model,
                              DatabaseWrapper wrapper) {
    return model.getId() > 0 && n.d().b(DeliveryModeShippingOption.class).B(getPrimaryConditionClause(model)).n(wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allProperties;
  }

  @Override
  public final com.raizlabs.android.dbflow.annotation.b getInsertOnConflictAction() {
    return com.raizlabs.android.dbflow.annotation.b.REPLACE;
  }

  @Override
  public final Class<DeliveryModeShippingOption> getModelClass() {
    return DeliveryModeShippingOption.class;
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.property.a getProperty(String name) {
    String s = com.raizlabs.android.dbflow.sql.b.s(name);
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
  public final com.raizlabs.android.dbflow.annotation.b getUpdateOnConflictAction() {
    return com.raizlabs.android.dbflow.annotation.b.REPLACE;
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
  public final l getPrimaryConditionClause(
          DeliveryModeShippingOption model) {
    l clause = l.z();
    clause.w(id.b(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(g cursor, DeliveryModeShippingOption model) {
    model.setId(cursor.t("id"));
    model.setPosition(cursor.t("position"));
    model.setShippingOptionId(cursor.t("shippingOptionId"));
    int index_isSelected = cursor.getColumnIndex("isSelected");
    // A missing or NULL isSelected column loads as false.
    if(index_isSelected != -1 && !cursor.isNull(index_isSelected)) {
      model.setSelected(cursor.b(index_isSelected));
    } else {
      model.setSelected(false);
    }
    model.setFeeValue(cursor.q("feeValue"));
    int index_shippingOptionAddressId = cursor.getColumnIndex("shippingOptionAddress_id");
    if(index_shippingOptionAddressId != -1 && !cursor.isNull(index_shippingOptionAddressId)) {
      // Each non-null address id runs one more select to load the full address; if no row matches,
      // the model gets whatever that single-row query returns.
      model.setShippingOptionAddress((DeliveryModeShippingOptionAddress) n.c().b(DeliveryModeShippingOptionAddress.class).B().A(ShippingOptionAddressTable.id.b(cursor.getInt(index_shippingOptionAddressId))).f());
    } else {
      model.setShippingOptionAddress(null);
    }

    model.setMerchantId(cursor.y("merchantId", null));
  }

  @Override
  public final DeliveryModeShippingOption newInstance() {
    return new DeliveryModeShippingOption();
  }

  @Override
  public final void updateAutoIncrement(DeliveryModeShippingOption model, Number id) {
    model.setId(id.intValue());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `DeliveryModeShippingOption`(`id`,`position`,`shippingOptionId`,`isSelected`,`feeValue`,`shippingOptionAddress_id`,`merchantId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // merchantId references the merchant cache's position column, not its id; both foreign keys
    // use NO ACTION, so deleting an address or merchant leaves the option rows in place.
    return "CREATE TABLE IF NOT EXISTS `DeliveryModeShippingOption`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `position` INTEGER, `shippingOptionId` INTEGER, `isSelected` INTEGER, `feeValue` REAL, `shippingOptionAddress_id` INTEGER, `merchantId` INTEGER, FOREIGN KEY(`shippingOptionAddress_id`) REFERENCES " + FlowManager.m(DeliveryModeShippingOptionAddress.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`merchantId`) REFERENCES " + FlowManager.m(DeliveryModesMerchantCache.class) + "(`position`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DeliveryModeShippingOption` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR REPLACE INTO `DeliveryModeShippingOption`(`position`,`shippingOptionId`,`isSelected`,`feeValue`,`shippingOptionAddress_id`,`merchantId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `DeliveryModeShippingOption` SET `id`=?,`position`=?,`shippingOptionId`=?,`isSelected`=?,`feeValue`=?,`shippingOptionAddress_id`=?,`merchantId`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`DeliveryModeShippingOption`";
  }
}
