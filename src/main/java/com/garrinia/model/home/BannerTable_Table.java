/*
 * Maps BannerTable objects to rows of a SQLite table keyed by the pair id and homeId, and maps
 * rows back to objects. Static Property fields name each of the 35 columns for query building.
 * ALL_COLUMN_PROPERTIES lists those columns in the same order that the insert SQL names them and
 * that the bind methods fill placeholders. Writes go through bindToInsertStatement or
 * bindToUpdateStatement against the fixed SQL strings at the end, and both resolve key conflicts
 * by replacing the row; reads go through newInstance and then loadFromCursor. Null text fields
 * other than categories are written as empty strings, booleans are written as 1 or 0, and the
 * integer list in categories is written as text through an IntListConverter held by each adapter
 * instance.
 */
package com.garrinia.model.home;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.garrinia.datasource.typeserializers.IntListConverter;

import java.util.List;

/**
 * The static properties are shared by every instance, but the list converter lives on the
 * instance, so the categories property has to reach it through whichever adapter is registered for
 * BannerTable.
 */
public final class BannerTable_Table extends ModelAdapter<BannerTable>{
  /**
   * Column reference for id, one half of the composite primary key, used in
   * getPrimaryConditionClause and in queries such as id.eq(value). The SQL strings and getProperty
   * spell the name out separately, so a rename has to touch all of them.
   */
  public static final Property<Long> id = new Property<>(BannerTable.class, "id");

  public static final Property<Long> moduleId = new Property<>(BannerTable.class, "moduleId");

  /**
   * Second half of the primary key: two banners may share an id as long as their homeId differs,
   * and every delete, update and exists lookup here matches on both.
   */
  public static final Property<Long> homeId = new Property<>(BannerTable.class, "homeId");

  public static final Property<Integer> template = new Property<>(BannerTable.class, "template");

  public static final Property<String> imageUrl = new Property<>(BannerTable.class, "imageUrl");

  public static final Property<Integer> imageSize = new Property<>(BannerTable.class, "imageSize");

  public static final Property<String> name = new Property<>(BannerTable.class, "name");

  public static final Property<String> operationCode = new Property<>(BannerTable.class, "operationCode");

  public static final Property<Integer> operationId = new Property<>(BannerTable.class, "operationId");

  public static final Property<String> placeholder = new Property<>(BannerTable.class, "placeholder");

  /**
   * Holds a List<Integer> in a TEXT column. The getter asks FlowManager for the adapter registered
   * for the class it is given and casts it to this type to read its typeConverterIntListConverter
   * field, so the cast relies on that class being BannerTable.
   */
  public static final TypeConvertedProperty<String, List<Integer>> categories = new TypeConvertedProperty<>(BannerTable.class, "categories", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> ___dbTypeConverterClass) {
        return ((BannerTable_Table)FlowManager.getInstanceAdapter(___dbTypeConverterClass)).typeConverterIntListConverter;
      }
    });

  public static final Property<String> beginDate = new Property<>(BannerTable.class, "beginDate");

  public static final Property<String> endDate = new Property<>(BannerTable.class, "endDate");

  public static final Property<String> description = new Property<>(BannerTable.class, "description");

  /**
   * Boolean columns such as this one are stored as INTEGER 1 or 0, and loadFromCursor reads them
   * back as false when the column is NULL or absent.
   */
  public static final Property<Boolean> isBrandAlert = new Property<>(BannerTable.class, "isBrandAlert");

  public static final Property<Boolean> isNewCatalog = new Property<>(BannerTable.class, "isNewCatalog");

  public static final Property<Boolean> isPreopening = new Property<>(BannerTable.class, "isPreopening");

  public static final Property<String> externalLink = new Property<>(BannerTable.class, "externalLink");

  /**
   * A single integer column, separate from the categories list above.
   */
  public static final Property<Integer> category = new Property<>(BannerTable.class, "category");

  public static final Property<Boolean> isShareable = new Property<>(BannerTable.class, "isShareable");

  public static final Property<String> siteTrailer = new Property<>(BannerTable.class, "siteTrailer");

  public static final Property<String> logoImage = new Property<>(BannerTable.class, "logoImage");

  public static final Property<String> ambianceImage = new Property<>(BannerTable.class, "ambianceImage");

  public static final Property<String> carouselImage = new Property<>(BannerTable.class, "carouselImage");

  public static final Property<Integer> redirectType = new Property<>(BannerTable.class, "redirectType");

  public static final Property<String> redirectLink = new Property<>(BannerTable.class, "redirectLink");

  public static final Property<String> redirectText = new Property<>(BannerTable.class, "redirectText");

  public static final Property<Integer> saleSectorId = new Property<>(BannerTable.class, "saleSectorId");

  public static final Property<Integer> saleSubSectorId = new Property<>(BannerTable.class, "saleSubSectorId");

  public static final Property<Integer> businessUnitId = new Property<>(BannerTable.class, "businessUnitId");

  public static final Property<Integer> discount = new Property<>(BannerTable.class, "discount");

  /**
   * price and retailPrice are REAL columns, bound with bindDouble and read with
   * getDoubleOrDefault.
   */
  public static final Property<Double> price = new Property<>(BannerTable.class, "price");

  public static final Property<Double> retailPrice = new Property<>(BannerTable.class, "retailPrice");

  public static final Property<String> universeLabel = new Property<>(BannerTable.class, "universeLabel");

  public static final Property<Boolean> isHighlightSubModule = new Property<>(BannerTable.class, "isHighlightSubModule");

  /**
   * The order matters because it follows the column list of getCompiledStatementQuery and bind
   * positions 1 to 35. For example, categories is eleventh here and binds at start + 11.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,moduleId,homeId,template,imageUrl,imageSize,name,operationCode,operationId,placeholder,categories,beginDate,endDate,description,isBrandAlert,isNewCatalog,isPreopening,externalLink,category,isShareable,siteTrailer,logoImage,ambianceImage,carouselImage,redirectType,redirectLink,redirectText,saleSectorId,saleSubSectorId,businessUnitId,discount,price,retailPrice,universeLabel,isHighlightSubModule};

  /**
   * Used by the three bind methods, by loadFromCursor and, through the property getter, by the
   * categories property; getDBValue turns the list into text and getModelValue turns it back.
   */
  private final IntListConverter typeConverterIntListConverter = new IntListConverter();

  public BannerTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the static array itself, not a copy, in insert column order.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // REPLACE matches the INSERT OR REPLACE of getCompiledStatementQuery, so inserting a banner
    // whose id and homeId already exist overwrites that row instead of failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Matches the UPDATE OR REPLACE of getUpdateStatementQuery, so an update that collides with
    // another row's key replaces that row.
    return ConflictAction.REPLACE;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      BannerTable model) {
    // Positions 1 and 2 fill the WHERE id=? AND homeId=? of getDeleteStatementQuery, so the order
    // has to stay id first and homeId second.
    databaseStatement.bindLong(1, model.getId());
    databaseStatement.bindLong(2, model.getHomeId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, BannerTable model,
      int start) {
    // Positions are offset by start so the values can begin after start earlier placeholders. With
    // start 0, id takes placeholder 1 and isHighlightSubModule takes placeholder 35, matching the
    // 35 question marks of getCompiledStatementQuery.
    databaseStatement.bindLong(start + 1, model.getId());
    databaseStatement.bindLong(start + 2, model.getModuleId());
    databaseStatement.bindLong(start + 3, model.getHomeId());
    // Integer columns are bound with bindLong, like the long ones.
    databaseStatement.bindLong(start + 4, model.getTemplate());
    // A null text field is bound as an empty string rather than NULL, so a later read cannot tell
    // null from empty. The same rule holds for every text column here except categories.
    if (model.getImageUrl() != null) {
      databaseStatement.bindString(start + 5, model.getImageUrl());
    } else {
      databaseStatement.bindString(start + 5, "");
    }
    databaseStatement.bindLong(start + 6, model.getImageSize());
    if (model.getName() != null) {
      databaseStatement.bindString(start + 7, model.getName());
    } else {
      databaseStatement.bindString(start + 7, "");
    }
    if (model.getOperationCode() != null) {
      databaseStatement.bindString(start + 8, model.getOperationCode());
    } else {
      databaseStatement.bindString(start + 8, "");
    }
    databaseStatement.bindLong(start + 9, model.getOperationId());
    if (model.getPlaceholder() != null) {
      databaseStatement.bindString(start + 10, model.getPlaceholder());
    } else {
      databaseStatement.bindString(start + 10, "");
    }
    // Unlike the other text columns, categories keeps a real NULL when the list is null;
    // loadFromCursor reads a NULL back through the converter, as an empty list.
    String refcategories = model.getCategories() != null ? typeConverterIntListConverter.getDBValue(model.getCategories()) : null;
    databaseStatement.bindStringOrNull(start + 11, refcategories);
    if (model.getBeginDate() != null) {
      databaseStatement.bindString(start + 12, model.getBeginDate());
    } else {
      databaseStatement.bindString(start + 12, "");
    }
    if (model.getEndDate() != null) {
      databaseStatement.bindString(start + 13, model.getEndDate());
    } else {
      databaseStatement.bindString(start + 13, "");
    }
    if (model.getDescription() != null) {
      databaseStatement.bindString(start + 14, model.getDescription());
    } else {
      databaseStatement.bindString(start + 14, "");
    }
    // Booleans become 1L or 0L because SQLite has no boolean type; loadFromCursor turns them back
    // with getBoolean.
    databaseStatement.bindLong(start + 15, model.isBrandAlert() ? 1L : 0L);
    databaseStatement.bindLong(start + 16, model.isNewCatalog() ? 1L : 0L);
    databaseStatement.bindLong(start + 17, model.isPreopening() ? 1L : 0L);
    if (model.getExternalLink() != null) {
      databaseStatement.bindString(start + 18, model.getExternalLink());
    } else {
      databaseStatement.bindString(start + 18, "");
    }
    databaseStatement.bindLong(start + 19, model.getCategory());
    databaseStatement.bindLong(start + 20, model.isShareable() ? 1L : 0L);
    if (model.getSiteTrailer() != null) {
      databaseStatement.bindString(start + 21, model.getSiteTrailer());
    } else {
      databaseStatement.bindString(start + 21, "");
    }
    if (model.getLogoImage() != null) {
      databaseStatement.bindString(start + 22, model.getLogoImage());
    } else {
      databaseStatement.bindString(start + 22, "");
    }
    if (model.getAmbianceImage() != null) {
      databaseStatement.bindString(start + 23, model.getAmbianceImage());
    } else {
      databaseStatement.bindString(start + 23, "");
    }
    if (model.getCarouselImage() != null) {
      databaseStatement.bindString(start + 24, model.getCarouselImage());
    } else {
      databaseStatement.bindString(start + 24, "");
    }
    databaseStatement.bindLong(start + 25, model.getRedirectType());
    if (model.getRedirectLink() != null) {
      databaseStatement.bindString(start + 26, model.getRedirectLink());
    } else {
      databaseStatement.bindString(start + 26, "");
    }
    if (model.getRedirectText() != null) {
      databaseStatement.bindString(start + 27, model.getRedirectText());
    } else {
      databaseStatement.bindString(start + 27, "");
    }
    databaseStatement.bindLong(start + 28, model.getSaleSectorId());
    databaseStatement.bindLong(start + 29, model.getSaleSubSectorId());
    databaseStatement.bindLong(start + 30, model.getBusinessUnitId());
    databaseStatement.bindLong(start + 31, model.getDiscount());
    // The doubles go unchanged into the REAL columns.
    databaseStatement.bindDouble(start + 32, model.getPrice());
    databaseStatement.bindDouble(start + 33, model.getRetailPrice());
    if (model.getUniverseLabel() != null) {
      databaseStatement.bindString(start + 34, model.getUniverseLabel());
    } else {
      databaseStatement.bindString(start + 34, "");
    }
    // start + 35 is the last placeholder. Adding a column means extending this method, both SQL
    // strings, ALL_COLUMN_PROPERTIES, getProperty, loadFromCursor and the other binders together.
    databaseStatement.bindLong(start + 35, model.isHighlightSubModule() ? 1L : 0L);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, BannerTable model) {
    // Puts the same values as bindToInsertStatement, with the same null rules, into a map keyed by
    // backquoted column name instead of by position, so key order does not matter here.
    contentValues.put("`id`", model.getId());
    contentValues.put("`moduleId`", model.getModuleId());
    contentValues.put("`homeId`", model.getHomeId());
    contentValues.put("`template`", model.getTemplate());
    if (model.getImageUrl() != null) {
      contentValues.put("`imageUrl`", model.getImageUrl());
    } else {
      contentValues.put("`imageUrl`", "");
    }
    contentValues.put("`imageSize`", model.getImageSize());
    if (model.getName() != null) {
      contentValues.put("`name`", model.getName());
    } else {
      contentValues.put("`name`", "");
    }
    if (model.getOperationCode() != null) {
      contentValues.put("`operationCode`", model.getOperationCode());
    } else {
      contentValues.put("`operationCode`", "");
    }
    contentValues.put("`operationId`", model.getOperationId());
    if (model.getPlaceholder() != null) {
      contentValues.put("`placeholder`", model.getPlaceholder());
    } else {
      contentValues.put("`placeholder`", "");
    }
    // categories is the only key that can end up NULL in this map; every other text key falls back
    // to an empty string.
    String refcategories = model.getCategories() != null ? typeConverterIntListConverter.getDBValue(model.getCategories()) : null;
    if (refcategories != null) {
      contentValues.put("`categories`", refcategories);
    } else {
      contentValues.putNull("`categories`");
    }
    if (model.getBeginDate() != null) {
      contentValues.put("`beginDate`", model.getBeginDate());
    } else {
      contentValues.put("`beginDate`", "");
    }
    if (model.getEndDate() != null) {
      contentValues.put("`endDate`", model.getEndDate());
    } else {
      contentValues.put("`endDate`", "");
    }
    if (model.getDescription() != null) {
      contentValues.put("`description`", model.getDescription());
    } else {
      contentValues.put("`description`", "");
    }
    // Booleans are stored as Integer 1 or 0, so these rows hold the same values as rows written by
    // the statement binders.
    contentValues.put("`isBrandAlert`", model.isBrandAlert() ? 1 : 0);
    contentValues.put("`isNewCatalog`", model.isNewCatalog() ? 1 : 0);
    contentValues.put("`isPreopening`", model.isPreopening() ? 1 : 0);
    if (model.getExternalLink() != null) {
      contentValues.put("`externalLink`", model.getExternalLink());
    } else {
      contentValues.put("`externalLink`", "");
    }
    contentValues.put("`category`", model.getCategory());
    contentValues.put("`isShareable`", model.isShareable() ? 1 : 0);
    if (model.getSiteTrailer() != null) {
      contentValues.put("`siteTrailer`", model.getSiteTrailer());
    } else {
      contentValues.put("`siteTrailer`", "");
    }
    if (model.getLogoImage() != null) {
      contentValues.put("`logoImage`", model.getLogoImage());
    } else {
      contentValues.put("`logoImage`", "");
    }
    if (model.getAmbianceImage() != null) {
      contentValues.put("`ambianceImage`", model.getAmbianceImage());
    } else {
      contentValues.put("`ambianceImage`", "");
    }
    if (model.getCarouselImage() != null) {
      contentValues.put("`carouselImage`", model.getCarouselImage());
    } else {
      contentValues.put("`carouselImage`", "");
    }
    contentValues.put("`redirectType`", model.getRedirectType());
    if (model.getRedirectLink() != null) {
      contentValues.put("`redirectLink`", model.getRedirectLink());
    } else {
      contentValues.put("`redirectLink`", "");
    }
    if (model.getRedirectText() != null) {
      contentValues.put("`redirectText`", model.getRedirectText());
    } else {
      contentValues.put("`redirectText`", "");
    }
    contentValues.put("`saleSectorId`", model.getSaleSectorId());
    contentValues.put("`saleSubSectorId`", model.getSaleSubSectorId());
    contentValues.put("`businessUnitId`", model.getBusinessUnitId());
    contentValues.put("`discount`", model.getDiscount());
    contentValues.put("`price`", model.getPrice());
    contentValues.put("`retailPrice`", model.getRetailPrice());
    if (model.getUniverseLabel() != null) {
      contentValues.put("`universeLabel`", model.getUniverseLabel());
    } else {
      contentValues.put("`universeLabel`", "");
    }
    contentValues.put("`isHighlightSubModule`", model.isHighlightSubModule() ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      BannerTable model) {
    // Positions 1 to 35 are the SET values in column order and have no start offset, unlike the
    // insert binder.
    databaseStatement.bindLong(1, model.getId());
    databaseStatement.bindLong(2, model.getModuleId());
    databaseStatement.bindLong(3, model.getHomeId());
    databaseStatement.bindLong(4, model.getTemplate());
    if (model.getImageUrl() != null) {
      databaseStatement.bindString(5, model.getImageUrl());
    } else {
      databaseStatement.bindString(5, "");
    }
    databaseStatement.bindLong(6, model.getImageSize());
    if (model.getName() != null) {
      databaseStatement.bindString(7, model.getName());
    } else {
      databaseStatement.bindString(7, "");
    }
    if (model.getOperationCode() != null) {
      databaseStatement.bindString(8, model.getOperationCode());
    } else {
      databaseStatement.bindString(8, "");
    }
    databaseStatement.bindLong(9, model.getOperationId());
    if (model.getPlaceholder() != null) {
      databaseStatement.bindString(10, model.getPlaceholder());
    } else {
      databaseStatement.bindString(10, "");
    }
    String refcategories = model.getCategories() != null ? typeConverterIntListConverter.getDBValue(model.getCategories()) : null;
    databaseStatement.bindStringOrNull(11, refcategories);
    if (model.getBeginDate() != null) {
      databaseStatement.bindString(12, model.getBeginDate());
    } else {
      databaseStatement.bindString(12, "");
    }
    if (model.getEndDate() != null) {
      databaseStatement.bindString(13, model.getEndDate());
    } else {
      databaseStatement.bindString(13, "");
    }
    if (model.getDescription() != null) {
      databaseStatement.bindString(14, model.getDescription());
    } else {
      databaseStatement.bindString(14, "");
    }
    databaseStatement.bindLong(15, model.isBrandAlert() ? 1L : 0L);
    databaseStatement.bindLong(16, model.isNewCatalog() ? 1L : 0L);
    databaseStatement.bindLong(17, model.isPreopening() ? 1L : 0L);
    if (model.getExternalLink() != null) {
      databaseStatement.bindString(18, model.getExternalLink());
    } else {
      databaseStatement.bindString(18, "");
    }
    databaseStatement.bindLong(19, model.getCategory());
    databaseStatement.bindLong(20, model.isShareable() ? 1L : 0L);
    if (model.getSiteTrailer() != null) {
      databaseStatement.bindString(21, model.getSiteTrailer());
    } else {
      databaseStatement.bindString(21, "");
    }
    if (model.getLogoImage() != null) {
      databaseStatement.bindString(22, model.getLogoImage());
    } else {
      databaseStatement.bindString(22, "");
    }
    if (model.getAmbianceImage() != null) {
      databaseStatement.bindString(23, model.getAmbianceImage());
    } else {
      databaseStatement.bindString(23, "");
    }
    if (model.getCarouselImage() != null) {
      databaseStatement.bindString(24, model.getCarouselImage());
    } else {
      databaseStatement.bindString(24, "");
    }
    databaseStatement.bindLong(25, model.getRedirectType());
    if (model.getRedirectLink() != null) {
      databaseStatement.bindString(26, model.getRedirectLink());
    } else {
      databaseStatement.bindString(26, "");
    }
    if (model.getRedirectText() != null) {
      databaseStatement.bindString(27, model.getRedirectText());
    } else {
      databaseStatement.bindString(27, "");
    }
    databaseStatement.bindLong(28, model.getSaleSectorId());
    databaseStatement.bindLong(29, model.getSaleSubSectorId());
    databaseStatement.bindLong(30, model.getBusinessUnitId());
    databaseStatement.bindLong(31, model.getDiscount());
    databaseStatement.bindDouble(32, model.getPrice());
    databaseStatement.bindDouble(33, model.getRetailPrice());
    if (model.getUniverseLabel() != null) {
      databaseStatement.bindString(34, model.getUniverseLabel());
    } else {
      databaseStatement.bindString(34, "");
    }
    databaseStatement.bindLong(35, model.isHighlightSubModule() ? 1L : 0L);
    // Positions 36 and 37 fill WHERE id=? AND homeId=? with the model's current key, the same
    // values just bound at 1 and 3. The update therefore hits only a row that already has this
    // key: changing id or homeId on a model and then updating leaves the old row where it is.
    databaseStatement.bindLong(36, model.getId());
    databaseStatement.bindLong(37, model.getHomeId());
  }

  @Override
  public final boolean exists(BannerTable model, DatabaseWrapper wrapper) {
    // Counts rows matching the model's key, so a banner counts as stored when a row with the same
    // id and homeId exists, whatever its other columns hold.
    return SQLite.selectCountOf().from(BannerTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BannerTable model) {
    // Builds id = value AND homeId = value. Both parts are needed because id alone may match
    // banners under several homeIds.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    clause.and(homeId.eq(model.getHomeId()));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BannerTable model) {
    // Reads by column name, so the cursor may come from a partial projection; the OrDefault
    // getters fall back to a default instead of failing when a column is missing or NULL.
    model.setId(cursor.getLongOrDefault("id"));
    model.setModuleId(cursor.getLongOrDefault("moduleId"));
    model.setHomeId(cursor.getLongOrDefault("homeId"));
    model.setTemplate(cursor.getIntOrDefault("template"));
    // Text columns fall back to the empty string, the same value the binders write for null, so
    // these fields of a loaded model are not left null.
    model.setImageUrl(cursor.getStringOrDefault("imageUrl", ""));
    model.setImageSize(cursor.getIntOrDefault("imageSize"));
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setOperationCode(cursor.getStringOrDefault("operationCode", ""));
    model.setOperationId(cursor.getIntOrDefault("operationId"));
    model.setPlaceholder(cursor.getStringOrDefault("placeholder", ""));
    // Missing or NULL categories set the converter's value for null (an empty list), so a reused
    // model drops its old list.
    int indexcategories = cursor.getColumnIndex("categories");
    if (indexcategories != -1 && !cursor.isNull(indexcategories)) {
      model.setCategories(typeConverterIntListConverter.getModelValue(cursor.getString(indexcategories)));
    } else {
      model.setCategories(typeConverterIntListConverter.getModelValue(null));
    }
    model.setBeginDate(cursor.getStringOrDefault("beginDate", ""));
    model.setEndDate(cursor.getStringOrDefault("endDate", ""));
    model.setDescription(cursor.getStringOrDefault("description", ""));
    // Booleans use an explicit index check: a missing column (index -1) or a NULL value sets
    // false, so a reused model does not keep an old true.
    int indexisBrandAlert = cursor.getColumnIndex("isBrandAlert");
    if (indexisBrandAlert != -1 && !cursor.isNull(indexisBrandAlert)) {
      model.setBrandAlert(cursor.getBoolean(indexisBrandAlert));
    } else {
      model.setBrandAlert(false);
    }
    int indexisNewCatalog = cursor.getColumnIndex("isNewCatalog");
    if (indexisNewCatalog != -1 && !cursor.isNull(indexisNewCatalog)) {
      model.setNewCatalog(cursor.getBoolean(indexisNewCatalog));
    } else {
      model.setNewCatalog(false);
    }
    int indexisPreopening = cursor.getColumnIndex("isPreopening");
    if (indexisPreopening != -1 && !cursor.isNull(indexisPreopening)) {
      model.setPreopening(cursor.getBoolean(indexisPreopening));
    } else {
      model.setPreopening(false);
    }
    model.setExternalLink(cursor.getStringOrDefault("externalLink", ""));
    model.setCategory(cursor.getIntOrDefault("category"));
    int indexisShareable = cursor.getColumnIndex("isShareable");
    if (indexisShareable != -1 && !cursor.isNull(indexisShareable)) {
      model.setShareable(cursor.getBoolean(indexisShareable));
    } else {
      model.setShareable(false);
    }
    model.setSiteTrailer(cursor.getStringOrDefault("siteTrailer", ""));
    model.setLogoImage(cursor.getStringOrDefault("logoImage", ""));
    model.setAmbianceImage(cursor.getStringOrDefault("ambianceImage", ""));
    model.setCarouselImage(cursor.getStringOrDefault("carouselImage", ""));
    model.setRedirectType(cursor.getIntOrDefault("redirectType"));
    model.setRedirectLink(cursor.getStringOrDefault("redirectLink", ""));
    model.setRedirectText(cursor.getStringOrDefault("redirectText", ""));
    model.setSaleSectorId(cursor.getIntOrDefault("saleSectorId"));
    model.setSaleSubSectorId(cursor.getIntOrDefault("saleSubSectorId"));
    model.setBusinessUnitId(cursor.getIntOrDefault("businessUnitId"));
    model.setDiscount(cursor.getIntOrDefault("discount"));
    // Prices are read as doubles from the REAL columns.
    model.setPrice(cursor.getDoubleOrDefault("price"));
    model.setRetailPrice(cursor.getDoubleOrDefault("retailPrice"));
    model.setUniverseLabel(cursor.getStringOrDefault("universeLabel", ""));
    int indexisHighlightSubModule = cursor.getColumnIndex("isHighlightSubModule");
    if (indexisHighlightSubModule != -1 && !cursor.isNull(indexisHighlightSubModule)) {
      model.setHighlightSubModule(cursor.getBoolean(indexisHighlightSubModule));
    } else {
      model.setHighlightSubModule(false);
    }
  }

  @Override
  public final Class<BannerTable> getModelClass() {
    return BannerTable.class;
  }

  @Override
  public final String getTableName() {
    // Backquoted so it can go into SQL as is; the same name appears in every SQL string below.
    return "`BannerTable`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backquotes to a bare name, so both price and `price` reach the price
    // case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
        return id;
      }
      case "`moduleId`":{
        return moduleId;
      }
      case "`homeId`":{
        return homeId;
      }
      case "`template`":{
        return template;
      }
      case "`imageUrl`":{
        return imageUrl;
      }
      case "`imageSize`":{
        return imageSize;
      }
      case "`name`":{
        return name;
      }
      case "`operationCode`":{
        return operationCode;
      }
      case "`operationId`":{
        return operationId;
      }
      case "`placeholder`":{
        return placeholder;
      }
      case "`categories`":{
        return categories;
      }
      case "`beginDate`":{
        return beginDate;
      }
      case "`endDate`":{
        return endDate;
      }
      case "`description`":{
        return description;
      }
      case "`isBrandAlert`":{
        return isBrandAlert;
      }
      case "`isNewCatalog`":{
        return isNewCatalog;
      }
      case "`isPreopening`":{
        return isPreopening;
      }
      case "`externalLink`":{
        return externalLink;
      }
      case "`category`":{
        return category;
      }
      case "`isShareable`":{
        return isShareable;
      }
      case "`siteTrailer`":{
        return siteTrailer;
      }
      case "`logoImage`":{
        return logoImage;
      }
      case "`ambianceImage`":{
        return ambianceImage;
      }
      case "`carouselImage`":{
        return carouselImage;
      }
      case "`redirectType`":{
        return redirectType;
      }
      case "`redirectLink`":{
        return redirectLink;
      }
      case "`redirectText`":{
        return redirectText;
      }
      case "`saleSectorId`":{
        return saleSectorId;
      }
      case "`saleSubSectorId`":{
        return saleSubSectorId;
      }
      case "`businessUnitId`":{
        return businessUnitId;
      }
      case "`discount`":{
        return discount;
      }
      case "`price`":{
        return price;
      }
      case "`retailPrice`":{
        return retailPrice;
      }
      case "`universeLabel`":{
        return universeLabel;
      }
      case "`isHighlightSubModule`":{
        return isHighlightSubModule;
      }
      default:{
        // Thrown for any name that is not a column of this table, including a column name taken
        // from another table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final String getCreationQuery() {
    // The composite PRIMARY KEY(id, homeId) is the only constraint and is what the OR REPLACE
    // conflict handling acts on; no column is declared NOT NULL.
    return "CREATE TABLE IF NOT EXISTS `BannerTable`(`id` INTEGER, `moduleId` INTEGER, `homeId` INTEGER, `template` INTEGER, `imageUrl` TEXT, `imageSize` INTEGER, `name` TEXT, `operationCode` TEXT, `operationId` INTEGER, `placeholder` TEXT, `categories` TEXT, `beginDate` TEXT, `endDate` TEXT, `description` TEXT, `isBrandAlert` INTEGER, `isNewCatalog` INTEGER, `isPreopening` INTEGER, `externalLink` TEXT, `category` INTEGER, `isShareable` INTEGER, `siteTrailer` TEXT, `logoImage` TEXT, `ambianceImage` TEXT, `carouselImage` TEXT, `redirectType` INTEGER, `redirectLink` TEXT, `redirectText` TEXT, `saleSectorId` INTEGER, `saleSubSectorId` INTEGER, `businessUnitId` INTEGER, `discount` INTEGER, `price` REAL, `retailPrice` REAL, `universeLabel` TEXT, `isHighlightSubModule` INTEGER, PRIMARY KEY(`id`, `homeId`))";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has 35 SET placeholders followed by 2 WHERE placeholders, 37 in all, filled in that order by
    // bindToUpdateStatement.
    return "UPDATE OR REPLACE `BannerTable` SET `id`=?,`moduleId`=?,`homeId`=?,`template`=?,`imageUrl`=?,`imageSize`=?,`name`=?,`operationCode`=?,`operationId`=?,`placeholder`=?,`categories`=?,`beginDate`=?,`endDate`=?,`description`=?,`isBrandAlert`=?,`isNewCatalog`=?,`isPreopening`=?,`externalLink`=?,`category`=?,`isShareable`=?,`siteTrailer`=?,`logoImage`=?,`ambianceImage`=?,`carouselImage`=?,`redirectType`=?,`redirectLink`=?,`redirectText`=?,`saleSectorId`=?,`saleSubSectorId`=?,`businessUnitId`=?,`discount`=?,`price`=?,`retailPrice`=?,`universeLabel`=?,`isHighlightSubModule`=? WHERE `id`=? AND `homeId`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has 35 placeholders in ALL_COLUMN_PROPERTIES order, filled by bindToInsertStatement at start
    // + 1 through start + 35.
    return "INSERT OR REPLACE INTO `BannerTable`(`id`,`moduleId`,`homeId`,`template`,`imageUrl`,`imageSize`,`name`,`operationCode`,`operationId`,`placeholder`,`categories`,`beginDate`,`endDate`,`description`,`isBrandAlert`,`isNewCatalog`,`isPreopening`,`externalLink`,`category`,`isShareable`,`siteTrailer`,`logoImage`,`ambianceImage`,`carouselImage`,`redirectType`,`redirectLink`,`redirectText`,`saleSectorId`,`saleSubSectorId`,`businessUnitId`,`discount`,`price`,`retailPrice`,`universeLabel`,`isHighlightSubModule`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes by the full key, with the two placeholders filled by bindToDeleteStatement.
    return "DELETE FROM `BannerTable` WHERE `id`=? AND `homeId`=?";
  }

  @Override
  public final BannerTable newInstance() {
    // Returns an empty model for loadFromCursor to fill, which needs BannerTable to have a
    // no-argument constructor.
    return new BannerTable();
  }
}
