/*
 * Maps DeliveryModeShippingOptionAddress objects to rows of a SQLite table through DBFlow's
 * ModelAdapter. The static Property columns feed query building. The bind methods copy model
 * fields into insert, update and delete statements or into ContentValues, and loadFromCursor fills
 * a model back from a row. Required text fields are written as "" when null, and optional ones as
 * SQL NULL. Because id is AUTOINCREMENT, a plain insert omits it and the saver writes the assigned
 * id back into the model; conflicting writes replace the existing row.
 */
package com.garrinia.marketplace.database;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ShippingOptionAddressTable extends com.raizlabs.android.dbflow.structure.ModelAdapter<DeliveryModeShippingOptionAddress> {
  /**
   * Primary key column; exists, the delete query and getPrimaryConditionClause all match rows on
   * it.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> id = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOptionAddress.class, "id");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> addressName = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOptionAddress.class, "addressName");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> firstName = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOptionAddress.class, "firstName");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> lastName = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOptionAddress.class, "lastName");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> company = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOptionAddress.class, "company");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> address1 = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOptionAddress.class, "address1");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> address2 = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOptionAddress.class, "address2");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> address3 = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOptionAddress.class, "address3");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> zipCode = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOptionAddress.class, "zipCode");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> city = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOptionAddress.class, "city");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> phone = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOptionAddress.class, "phone");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> carrierPickupPointId = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOptionAddress.class, "carrierPickupPointId");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> floor = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOptionAddress.class, "floor");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> digicode = new com.raizlabs.android.dbflow.sql.language.property.Property<>(DeliveryModeShippingOptionAddress.class, "digicode");

  /**
   * The order matches the column order of the creation and compiled insert queries.
   * getAllColumnProperties hands out this same static array, so changing it affects every caller.
   */
  public static final IProperty[] allProperties = {id, addressName, firstName, lastName, company, address1, address2, address3, zipCode, city, phone, carrierPickupPointId, floor, digicode};

  public ShippingOptionAddressTable(com.raizlabs.android.dbflow.config.DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      DeliveryModeShippingOptionAddress model) {
    // The ContentValues path includes id, unlike bindToInsertValues, so the row keeps its existing
    // key. The other columns come from the shared insert binding, which keeps both paths in step.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement,
      DeliveryModeShippingOptionAddress model) {
    // The delete query has a single parameter: the id in its WHERE clause.
    sqLiteStatement.bindLong(1, model.getId());
  }

  /**
   * Binds the thirteen non-id columns in getInsertStatementQuery order, offset by start. With
   * start 0, addressName lands at 1 and digicode at 13 for the plain insert; bindToStatement
   * passes 1, so they land at 2 and 14 after id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
      DeliveryModeShippingOptionAddress model, int start) {
    // addressName, firstName, lastName, address1, zipCode and city are never stored as NULL; a
    // null becomes "". loadFromCursor reads these with a "" default, so a null field comes back as
    // an empty string.
    if(model.getAddressName() != null) {
      sqLiteStatement.bindString(start + 1, model.getAddressName());
    } else {
      sqLiteStatement.bindString(start + 1, "");
    }

    if(model.getFirstName() != null) {
      sqLiteStatement.bindString(start + 2, model.getFirstName());
    } else {
      sqLiteStatement.bindString(start + 2, "");
    }

    if(model.getLastName() != null) {
      sqLiteStatement.bindString(start + 3, model.getLastName());
    } else {
      sqLiteStatement.bindString(start + 3, "");
    }

    // company, address2, address3, phone, carrierPickupPointId, floor and digicode keep null as
    // SQL NULL rather than "".
    sqLiteStatement.bindStringOrNull(start + 4, model.getCompany());

    if(model.getAddress1() != null) {
      sqLiteStatement.bindString(start + 5, model.getAddress1());
    } else {
      sqLiteStatement.bindString(start + 5, "");
    }

    sqLiteStatement.bindStringOrNull(start + 6, model.getAddress2());

    sqLiteStatement.bindStringOrNull(start + 7, model.getAddress3());

    if(model.getZipCode() != null) {
      sqLiteStatement.bindString(start + 8, model.getZipCode());
    } else {
      sqLiteStatement.bindString(start + 8, "");
    }

    if(model.getCity() != null) {
      sqLiteStatement.bindString(start + 9, model.getCity());
    } else {
      sqLiteStatement.bindString(start + 9, "");
    }

    sqLiteStatement.bindStringOrNull(start + 10, model.getPhone());

    sqLiteStatement.bindStringOrNull(start + 11, model.getCarrierPickupPointId());

    // floor is a nullable number; bindNumberOrNull writes NULL when it is null instead of unboxing
    // it.
    sqLiteStatement.bindNumberOrNull(start + 12, model.getFloor());

    sqLiteStatement.bindStringOrNull(start + 13, model.getDigicode());
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<DeliveryModeShippingOptionAddress> createSingleModelSaver() {
    // AutoIncrementModelSaver inserts without the id, then passes the row id SQLite assigned to
    // updateAutoIncrement so the model learns its key.
    return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      DeliveryModeShippingOptionAddress model) {
    // Applies the same null-to-"" rule as bindToInsertStatement, so ContentValues writes and
    // statement writes store identical values.
    contentValues.put("`addressName`", model.getAddressName() != null ? model.getAddressName() : "");
    contentValues.put("`firstName`", model.getFirstName() != null ? model.getFirstName() : "");
    contentValues.put("`lastName`", model.getLastName() != null ? model.getLastName() : "");
    contentValues.put("`company`", model.getCompany());
    contentValues.put("`address1`", model.getAddress1() != null ? model.getAddress1() : "");
    contentValues.put("`address2`", model.getAddress2());
    contentValues.put("`address3`", model.getAddress3());
    contentValues.put("`zipCode`", model.getZipCode() != null ? model.getZipCode() : "");
    contentValues.put("`city`", model.getCity() != null ? model.getCity() : "");
    contentValues.put("`phone`", model.getPhone());
    contentValues.put("`carrierPickupPointId`", model.getCarrierPickupPointId());
    contentValues.put("`floor`", model.getFloor());
    contentValues.put("`digicode`", model.getDigicode());
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement,
      DeliveryModeShippingOptionAddress model) {
    // The compiled insert lists id first, so id takes index 1 and the remaining fields shift up by
    // one.
    sqLiteStatement.bindLong(1, model.getId());
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  /**
   * Fills the fifteen parameters of getUpdateStatementQuery: id at 1 for SET, the fields at 2 to
   * 14 in column order, and id again at 15 for WHERE. For example, id 7 gives SET `id`=7 ... WHERE
   * `id`=7, so the row keeps its key. The null rules are the same as for inserts.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement,
      DeliveryModeShippingOptionAddress model) {
    sqLiteStatement.bindLong(1, model.getId());
    if(model.getAddressName() != null) {
      sqLiteStatement.bindString(2, model.getAddressName());
    } else {
      sqLiteStatement.bindString(2, "");
    }

    if(model.getFirstName() != null) {
      sqLiteStatement.bindString(3, model.getFirstName());
    } else {
      sqLiteStatement.bindString(3, "");
    }

    if(model.getLastName() != null) {
      sqLiteStatement.bindString(4, model.getLastName());
    } else {
      sqLiteStatement.bindString(4, "");
    }

    sqLiteStatement.bindStringOrNull(5, model.getCompany());

    if(model.getAddress1() != null) {
      sqLiteStatement.bindString(6, model.getAddress1());
    } else {
      sqLiteStatement.bindString(6, "");
    }

    sqLiteStatement.bindStringOrNull(7, model.getAddress2());

    sqLiteStatement.bindStringOrNull(8, model.getAddress3());

    if(model.getZipCode() != null) {
      sqLiteStatement.bindString(9, model.getZipCode());
    } else {
      sqLiteStatement.bindString(9, "");
    }

    if(model.getCity() != null) {
      sqLiteStatement.bindString(10, model.getCity());
    } else {
      sqLiteStatement.bindString(10, "");
    }

    sqLiteStatement.bindStringOrNull(11, model.getPhone());

    sqLiteStatement.bindStringOrNull(12, model.getCarrierPickupPointId());

    sqLiteStatement.bindNumberOrNull(13, model.getFloor());

    sqLiteStatement.bindStringOrNull(14, model.getDigicode());

    // This second id feeds the WHERE clause that picks the row to update.
    sqLiteStatement.bindLong(15, model.getId());
  }

  @Override
  public final boolean exists(DeliveryModeShippingOptionAddress model,
      DatabaseWrapper wrapper) {
    // AUTOINCREMENT ids start at 1, so a model with id 0 or below is reported missing without any
    // query. Otherwise a count query on the primary condition decides whether the row exists.
    return model.getId() > 0 && SQLite.selectCountOf().from(DeliveryModeShippingOptionAddress.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allProperties;
  }

  @Override
  public final com.raizlabs.android.dbflow.annotation.ConflictAction getInsertOnConflictAction() {
    // Inserts run as INSERT OR REPLACE: a row with the same id is removed and written again with
    // the new values.
    return com.raizlabs.android.dbflow.annotation.ConflictAction.REPLACE;
  }

  @Override
  public final Class<DeliveryModeShippingOptionAddress> getModelClass() {
    return DeliveryModeShippingOptionAddress.class;
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.property.Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "city" and "`city`" match. A name from
    // another table falls through to the exception.
    String s = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(name);
    switch(s) {
      case "`id`":
        return id;
      case "`addressName`":
        return addressName;
      case "`firstName`":
        return firstName;
      case "`lastName`":
        return lastName;
      case "`company`":
        return company;
      case "`address1`":
        return address1;
      case "`address2`":
        return address2;
      case "`address3`":
        return address3;
      case "`zipCode`":
        return zipCode;
      case "`city`":
        return city;
      case "`phone`":
        return phone;
      case "`carrierPickupPointId`":
        return carrierPickupPointId;
      case "`floor`":
        return floor;
      case "`digicode`":
        return digicode;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final com.raizlabs.android.dbflow.annotation.ConflictAction getUpdateOnConflictAction() {
    // Updates run as UPDATE OR REPLACE, so a row that clashes on a unique key is replaced instead
    // of failing the update.
    return com.raizlabs.android.dbflow.annotation.ConflictAction.REPLACE;
  }

  @Override
  public final Number getAutoIncrementingId(DeliveryModeShippingOptionAddress model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      DeliveryModeShippingOptionAddress model) {
    // The primary condition is id equality alone; exists builds its count query from it.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      DeliveryModeShippingOptionAddress model) {
    // getIntOrDefault yields 0 when the id column is missing or NULL.
    model.setId(cursor.getIntOrDefault("id"));
    model.setAddressName(cursor.getStringOrDefault("addressName", ""));
    model.setFirstName(cursor.getStringOrDefault("firstName", ""));
    model.setLastName(cursor.getStringOrDefault("lastName", ""));
    // Optional text columns default to null, matching how the bind methods wrote them.
    model.setCompany(cursor.getStringOrDefault("company"));
    model.setAddress1(cursor.getStringOrDefault("address1", ""));
    model.setAddress2(cursor.getStringOrDefault("address2"));
    model.setAddress3(cursor.getStringOrDefault("address3"));
    model.setZipCode(cursor.getStringOrDefault("zipCode", ""));
    model.setCity(cursor.getStringOrDefault("city", ""));
    model.setPhone(cursor.getStringOrDefault("phone"));
    model.setCarrierPickupPointId(cursor.getStringOrDefault("carrierPickupPointId"));
    // floor defaults to null rather than 0, which keeps "no floor" distinct from floor 0.
    model.setFloor(cursor.getIntOrDefault("floor", null));
    model.setDigicode(cursor.getStringOrDefault("digicode"));
  }

  @Override
  public final DeliveryModeShippingOptionAddress newInstance() {
    return new DeliveryModeShippingOptionAddress();
  }

  @Override
  public final void updateAutoIncrement(DeliveryModeShippingOptionAddress model, Number id) {
    // The row id arrives as a Number; intValue narrows it to the model's int id.
    model.setId(id.intValue());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The compiled insert includes id and pairs with bindToStatement to write a model under its
    // existing key.
    return "INSERT OR REPLACE INTO `DeliveryModeShippingOptionAddress`(`id`,`addressName`,`firstName`,`lastName`,`company`,`address1`,`address2`,`address3`,`zipCode`,`city`,`phone`,`carrierPickupPointId`,`floor`,`digicode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is INTEGER PRIMARY KEY AUTOINCREMENT, and no column is NOT NULL. The "" substitution for
    // required text fields therefore comes from the bind methods, not from the table.
    return "CREATE TABLE IF NOT EXISTS `DeliveryModeShippingOptionAddress`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `addressName` TEXT, `firstName` TEXT, `lastName` TEXT, `company` TEXT, `address1` TEXT, `address2` TEXT, `address3` TEXT, `zipCode` TEXT, `city` TEXT, `phone` TEXT, `carrierPickupPointId` TEXT, `floor` INTEGER, `digicode` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DeliveryModeShippingOptionAddress` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so SQLite assigns it; this query pairs with bindToInsertStatement at start 0.
    return "INSERT OR REPLACE INTO `DeliveryModeShippingOptionAddress`(`addressName`,`firstName`,`lastName`,`company`,`address1`,`address2`,`address3`,`zipCode`,`city`,`phone`,`carrierPickupPointId`,`floor`,`digicode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `DeliveryModeShippingOptionAddress` SET `id`=?,`addressName`=?,`firstName`=?,`lastName`=?,`company`=?,`address1`=?,`address2`=?,`address3`=?,`zipCode`=?,`city`=?,`phone`=?,`carrierPickupPointId`=?,`floor`=?,`digicode`=? WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`DeliveryModeShippingOptionAddress`";
  }
}
