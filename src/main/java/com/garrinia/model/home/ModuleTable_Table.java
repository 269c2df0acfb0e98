/*
 * Maps ModuleTable objects to and from the `ModuleTable` SQLite table through DBFlow, with rows
 * keyed by the pair id and homeId. The static properties name the 24 columns for building queries.
 * The adapter instance holds three converters that store the section family, the wording list and
 * the pagination progress as TEXT, and the static properties reach those same converter instances
 * through FlowManager. Writes fill the INSERT, UPDATE and DELETE statements in one fixed column
 * order, and reads go through loadFromCursor. Insert, save, update and delete act on the module
 * row first, then apply the same operation to each BannerTable in its banners and highlight
 * banners lists.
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
import com.garrinia.datasource.typeserializers.EnumNameConverter;
import com.garrinia.datasource.typeserializers.StringListConverter;
import com.garrinia.features.home.domain.model.PaginationProgress;
import com.garrinia.features.home.domain.model.SectionType;

import java.util.List;

public final class ModuleTable_Table extends ModelAdapter<ModuleTable> {

  /**
   * Together with homeId, this column forms the composite primary key, and every WHERE clause this
   * adapter builds tests both columns.
   */
  public static final Property<Long> id = new Property<>(ModuleTable.class, "id");

  public static final Property<Long> homeId = new Property<>(ModuleTable.class, "homeId");

  public static final Property<Integer> template = new Property<>(ModuleTable.class, "template");

  public static final Property<String> displayName = new Property<>(ModuleTable.class, "displayName");

  public static final Property<String> subtitle = new Property<>(ModuleTable.class, "subtitle");

  public static final Property<String> name = new Property<>(ModuleTable.class, "name");

  public static final Property<Boolean> hideOnSubNavigation = new Property<>(ModuleTable.class, "hideOnSubNavigation");

  public static final Property<Boolean> isCurrent = new Property<>(ModuleTable.class, "isCurrent");

  public static final Property<String> pictoUrl = new Property<>(ModuleTable.class, "pictoUrl");

  /**
   * The getter looks up the adapter FlowManager holds for the model class and reads its private
   * converter field. Queries on this property therefore convert values with the same
   * EnumNameConverter used for binding and loading, which relies on FlowManager returning a
   * ModuleTable_Table for ModuleTable.
   */
  public static final TypeConvertedProperty<String, SectionType> sectionFamily = new TypeConvertedProperty<>(ModuleTable.class, "sectionFamily", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((ModuleTable_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterSectionFamilyConverter;
      }
    });

  public static final Property<Integer> paginationPageBannerMaxCount = new Property<>(ModuleTable.class, "paginationPageBannerMaxCount");

  /**
   * Reaches the adapter's StringListConverter the same way sectionFamily reaches its converter, so
   * query values and stored values share one converter instance.
   */
  public static final TypeConvertedProperty<String, List<String>> paginationExpandButtonWording = new TypeConvertedProperty<>(ModuleTable.class, "paginationExpandButtonWording", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((ModuleTable_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterStringListConverter;
      }
    });

  public static final Property<Integer> paginationCurrentPage = new Property<>(ModuleTable.class, "paginationCurrentPage");

  /**
   * Uses the adapter's PaginationProgressConverter instance, so the TEXT form seen in queries
   * matches what the bind methods write.
   */
  public static final TypeConvertedProperty<String, PaginationProgress> paginationProgress = new TypeConvertedProperty<>(ModuleTable.class, "paginationProgress", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((ModuleTable_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterPaginationProgressConverter;
      }
    });

  public static final Property<String> phoneBackgroundColor = new Property<>(ModuleTable.class, "phoneBackgroundColor");

  public static final Property<String> phoneTextColor = new Property<>(ModuleTable.class, "phoneTextColor");

  public static final Property<String> tabletBackgroundColor = new Property<>(ModuleTable.class, "tabletBackgroundColor");

  public static final Property<String> tabletTextColor = new Property<>(ModuleTable.class, "tabletTextColor");

  public static final Property<String> gradientStartColor = new Property<>(ModuleTable.class, "gradientStartColor");

  public static final Property<String> gradientEndColor = new Property<>(ModuleTable.class, "gradientEndColor");

  public static final Property<Integer> redirectType = new Property<>(ModuleTable.class, "redirectType");

  public static final Property<String> redirectLink = new Property<>(ModuleTable.class, "redirectLink");

  public static final Property<String> redirectText = new Property<>(ModuleTable.class, "redirectText");

  public static final Property<Long> parentModuleId = new Property<>(ModuleTable.class, "parentModuleId");

  /**
   * The order here matches the column lists in the insert and update statements and the indexes
   * used by the bind methods, so entry n is placeholder n. For example, sectionFamily is the 10th
   * entry and binds at index 10.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, homeId, template, displayName, subtitle, name, hideOnSubNavigation, isCurrent, pictoUrl, sectionFamily, paginationPageBannerMaxCount, paginationExpandButtonWording, paginationCurrentPage, paginationProgress, phoneBackgroundColor, phoneTextColor, tabletBackgroundColor, tabletTextColor, gradientStartColor, gradientEndColor, redirectType, redirectLink, redirectText, parentModuleId};

  /**
   * Each converter is created once per adapter in the constructor and shared by the bind methods,
   * loadFromCursor and the static converted properties.
   */
  private final EnumNameConverter typeConverterSectionFamilyConverter;

  private final StringListConverter typeConverterStringListConverter;

  private final PaginationProgressConverter typeConverterPaginationProgressConverter;

  /**
   * The converters must exist before any converted property or bind method runs, because all of
   * them read these fields directly.
   */
  public ModuleTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    typeConverterSectionFamilyConverter = new EnumNameConverter();
    typeConverterStringListConverter = new StringListConverter();
    typeConverterPaginationProgressConverter = new PaginationProgressConverter();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * REPLACE matches the INSERT OR REPLACE in getCompiledStatementQuery, so inserting a module
   * whose (id, homeId) pair already exists removes the old row and writes the new one.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Matches the UPDATE OR REPLACE in getUpdateStatementQuery, so a unique conflict during an
   * update replaces the conflicting row instead of failing.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final Class<ModuleTable> getModelClass() {
    return ModuleTable.class;
  }

  /**
   * quoteIfNeeded adds backticks when they are absent, so "homeId" and "`homeId`" both resolve to
   * the same property. Matching is exact and case-sensitive, and any other name throws
   * IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    final String prop_name = QueryBuilder.quoteIfNeeded(columnName);
    switch(prop_name) {
      case "`id`": {
        return id;
      }
      case "`homeId`": {
        return homeId;
      }
      case "`template`": {
        return template;
      }
      case "`displayName`": {
        return displayName;
      }
      case "`subtitle`": {
        return subtitle;
      }
      case "`name`": {
        return name;
      }
      case "`hideOnSubNavigation`": {
        return hideOnSubNavigation;
      }
      case "`isCurrent`": {
        return isCurrent;
      }
      case "`pictoUrl`": {
        return pictoUrl;
      }
      case "`sectionFamily`": {
        return sectionFamily;
      }
      case "`paginationPageBannerMaxCount`": {
        return paginationPageBannerMaxCount;
      }
      case "`paginationExpandButtonWording`": {
        return paginationExpandButtonWording;
      }
      case "`paginationCurrentPage`": {
        return paginationCurrentPage;
      }
      case "`paginationProgress`": {
        return paginationProgress;
      }
      case "`phoneBackgroundColor`": {
        return phoneBackgroundColor;
      }
      case "`phoneTextColor`": {
        return phoneTextColor;
      }
      case "`tabletBackgroundColor`": {
        return tabletBackgroundColor;
      }
      case "`tabletTextColor`": {
        return tabletTextColor;
      }
      case "`gradientStartColor`": {
        return gradientStartColor;
      }
      case "`gradientEndColor`": {
        return gradientEndColor;
      }
      case "`redirectType`": {
        return redirectType;
      }
      case "`redirectLink`": {
        return redirectLink;
      }
      case "`redirectText`": {
        return redirectText;
      }
      case "`parentModuleId`": {
        return parentModuleId;
      }
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Fills only the two placeholders of getDeleteStatementQuery, id first and homeId second, as its
   * WHERE clause requires.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ModuleTable model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getHomeId());
  }

  /**
   * Every index is shifted by start, so with start 0 the id binds at 1 and parentModuleId at 24.
   * Nullable text is handled two ways: some columns store an empty string in place of null, others
   * bind SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ModuleTable model, int start) {
    statement.bindLong(1 + start, model.getId());
    statement.bindLong(2 + start, model.getHomeId());
    statement.bindLong(3 + start, model.getTemplate());
    // A null display name is stored as "", not NULL. loadFromCursor also reads a missing or NULL
    // value back as "", so a null name comes back as "" after a round trip. The subtitle, name,
    // pictoUrl, text colors and redirect texts below follow the same pattern.
    if (model.getDisplayName() != null) {
      statement.bindString(4 + start, model.getDisplayName());
    } else {
      statement.bindString(4 + start, "");
    }
    if (model.getSubtitle() != null) {
      statement.bindString(5 + start, model.getSubtitle());
    } else {
      statement.bindString(5 + start, "");
    }
    if (model.getName() != null) {
      statement.bindString(6 + start, model.getName());
    } else {
      statement.bindString(6 + start, "");
    }
    // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false.
    statement.bindLong(7 + start, model.getHideOnSubNavigation() ? 1L : 0L);
    // The isCurrent column is written from getAreSalesOpened, and loadFromCursor reads it back
    // through setAreSalesOpened.
    statement.bindLong(8 + start, model.getAreSalesOpened() ? 1L : 0L);
    if (model.getPictoUrl() != null) {
      statement.bindString(9 + start, model.getPictoUrl());
    } else {
      statement.bindString(9 + start, "");
    }
    // A null section family binds SQL NULL, and the converter is called only for non-null values.
    // The wording list and pagination progress at 12 and 14 are handled the same way.
    statement.bindStringOrNull(10 + start, model.getSectionFamily() != null ? typeConverterSectionFamilyConverter.getDBValue(model.getSectionFamily()) : null);
    // Integer fields are widened and bound with bindLong.
    statement.bindLong(11 + start, model.getPaginationPageBannerMaxCount());
    statement.bindStringOrNull(12 + start, model.getPaginationExpandButtonWording() != null ? typeConverterStringListConverter.getDBValue(model.getPaginationExpandButtonWording()) : null);
    statement.bindLong(13 + start, model.getPaginationCurrentPage());
    statement.bindStringOrNull(14 + start, model.getPaginationProgress() != null ? typeConverterPaginationProgressConverter.getDBValue(model.getPaginationProgress()) : null);
    // Unlike the text colors, background and gradient colors keep null as SQL NULL, and
    // loadFromCursor reads them back as null.
    statement.bindStringOrNull(15 + start, model.getPhoneBackgroundColor());
    if (model.getPhoneTextColor() != null) {
      statement.bindString(16 + start, model.getPhoneTextColor());
    } else {
      statement.bindString(16 + start, "");
    }
    statement.bindStringOrNull(17 + start, model.getTabletBackgroundColor());
    if (model.getTabletTextColor() != null) {
      statement.bindString(18 + start, model.getTabletTextColor());
    } else {
      statement.bindString(18 + start, "");
    }
    statement.bindStringOrNull(19 + start, model.getGradientStartColor());
    statement.bindStringOrNull(20 + start, model.getGradientEndColor());
    statement.bindLong(21 + start, model.getRedirectType());
    if (model.getRedirectLink() != null) {
      statement.bindString(22 + start, model.getRedirectLink());
    } else {
      statement.bindString(22 + start, "");
    }
    if (model.getRedirectText() != null) {
      statement.bindString(23 + start, model.getRedirectText());
    } else {
      statement.bindString(23 + start, "");
    }
    statement.bindLong(24 + start, model.getParentModuleId());
  }

  /**
   * Puts the same values as bindToInsertStatement into ContentValues, keyed by the backticked
   * column names, with flags as int 1 or 0 and converted columns as their TEXT form or null.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ModuleTable model) {
    values.put("`id`", model.getId());
    values.put("`homeId`", model.getHomeId());
    values.put("`template`", model.getTemplate());
    values.put("`displayName`", model.getDisplayName() != null ? model.getDisplayName() : "");
    values.put("`subtitle`", model.getSubtitle() != null ? model.getSubtitle() : "");
    values.put("`name`", model.getName() != null ? model.getName() : "");
    values.put("`hideOnSubNavigation`", model.getHideOnSubNavigation() ? 1 : 0);
    values.put("`isCurrent`", model.getAreSalesOpened() ? 1 : 0);
    values.put("`pictoUrl`", model.getPictoUrl() != null ? model.getPictoUrl() : "");
    values.put("`sectionFamily`", model.getSectionFamily() != null ? typeConverterSectionFamilyConverter.getDBValue(model.getSectionFamily()) : null);
    values.put("`paginationPageBannerMaxCount`", model.getPaginationPageBannerMaxCount());
    values.put("`paginationExpandButtonWording`", model.getPaginationExpandButtonWording() != null ? typeConverterStringListConverter.getDBValue(model.getPaginationExpandButtonWording()) : null);
    values.put("`paginationCurrentPage`", model.getPaginationCurrentPage());
    values.put("`paginationProgress`", model.getPaginationProgress() != null ? typeConverterPaginationProgressConverter.getDBValue(model.getPaginationProgress()) : null);
    values.put("`phoneBackgroundColor`", model.getPhoneBackgroundColor());
    values.put("`phoneTextColor`", model.getPhoneTextColor() != null ? model.getPhoneTextColor() : "");
    values.put("`tabletBackgroundColor`", model.getTabletBackgroundColor());
    values.put("`tabletTextColor`", model.getTabletTextColor() != null ? model.getTabletTextColor() : "");
    values.put("`gradientStartColor`", model.getGradientStartColor());
    values.put("`gradientEndColor`", model.getGradientEndColor());
    values.put("`redirectType`", model.getRedirectType());
    values.put("`redirectLink`", model.getRedirectLink() != null ? model.getRedirectLink() : "");
    values.put("`redirectText`", model.getRedirectText() != null ? model.getRedirectText() : "");
    values.put("`parentModuleId`", model.getParentModuleId());
  }

  /**
   * Indexes 1 to 24 fill the SET list in the same order and with the same null handling as the
   * insert binding, without an offset.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ModuleTable model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getHomeId());
    statement.bindLong(3, model.getTemplate());
    if (model.getDisplayName() != null) {
      statement.bindString(4, model.getDisplayName());
    } else {
      statement.bindString(4, "");
    }
    if (model.getSubtitle() != null) {
      statement.bindString(5, model.getSubtitle());
    } else {
      statement.bindString(5, "");
    }
    if (model.getName() != null) {
      statement.bindString(6, model.getName());
    } else {
      statement.bindString(6, "");
    }
    statement.bindLong(7, model.getHideOnSubNavigation() ? 1L : 0L);
    statement.bindLong(8, model.getAreSalesOpened() ? 1L : 0L);
    if (model.getPictoUrl() != null) {
      statement.bindString(9, model.getPictoUrl());
    } else {
      statement.bindString(9, "");
    }
    statement.bindStringOrNull(10, model.getSectionFamily() != null ? typeConverterSectionFamilyConverter.getDBValue(model.getSectionFamily()) : null);
    statement.bindLong(11, model.getPaginationPageBannerMaxCount());
    statement.bindStringOrNull(12, model.getPaginationExpandButtonWording() != null ? typeConverterStringListConverter.getDBValue(model.getPaginationExpandButtonWording()) : null);
    statement.bindLong(13, model.getPaginationCurrentPage());
    statement.bindStringOrNull(14, model.getPaginationProgress() != null ? typeConverterPaginationProgressConverter.getDBValue(model.getPaginationProgress()) : null);
    statement.bindStringOrNull(15, model.getPhoneBackgroundColor());
    if (model.getPhoneTextColor() != null) {
      statement.bindString(16, model.getPhoneTextColor());
    } else {
      statement.bindString(16, "");
    }
    statement.bindStringOrNull(17, model.getTabletBackgroundColor());
    if (model.getTabletTextColor() != null) {
      statement.bindString(18, model.getTabletTextColor());
    } else {
      statement.bindString(18, "");
    }
    statement.bindStringOrNull(19, model.getGradientStartColor());
    statement.bindStringOrNull(20, model.getGradientEndColor());
    statement.bindLong(21, model.getRedirectType());
    if (model.getRedirectLink() != null) {
      statement.bindString(22, model.getRedirectLink());
    } else {
      statement.bindString(22, "");
    }
    if (model.getRedirectText() != null) {
      statement.bindString(23, model.getRedirectText());
    } else {
      statement.bindString(23, "");
    }
    statement.bindLong(24, model.getParentModuleId());
    // Indexes 25 and 26 fill the WHERE clause from the same model, so the statement targets the
    // row whose key equals the model's current id and homeId. Changing a model's id in memory and
    // then updating does not touch the row stored under the old key.
    statement.bindLong(25, model.getId());
    statement.bindLong(26, model.getHomeId());
  }

  /**
   * Counts the rows matching the id and homeId clause, and reports true when the count query
   * returns data.
   */
  @Override
  public final boolean exists(ModuleTable model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(ModuleTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds the condition id = model id AND homeId = model homeId. Both parts are needed because
   * neither column is unique on its own under the composite key.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(ModuleTable model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    clause.and(homeId.eq(model.getHomeId()));
    return clause;
  }

  /**
   * Columns are read by name, so a cursor over only some columns still loads. Missing or NULL
   * values fall back as follows: numbers to 0, flags to false, some text columns to "" and the
   * color columns to null.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, ModuleTable model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setHomeId(cursor.getLongOrDefault("homeId"));
    model.setTemplate(cursor.getIntOrDefault("template"));
    model.setDisplayName(cursor.getStringOrDefault("displayName", ""));
    model.setSubtitle(cursor.getStringOrDefault("subtitle", ""));
    model.setName(cursor.getStringOrDefault("name", ""));
    // getColumnIndex returns -1 when the cursor lacks the column, and isNull keeps a NULL from
    // being read as a boolean. In both cases the flag becomes false.
    int index_HideOnSubNavigation = cursor.getColumnIndex("hideOnSubNavigation");
    if (index_HideOnSubNavigation != -1 && !cursor.isNull(index_HideOnSubNavigation)) {
      model.setHideOnSubNavigation(cursor.getBoolean(index_HideOnSubNavigation));
    } else {
      model.setHideOnSubNavigation(false);
    }
    int index_IsCurrent = cursor.getColumnIndex("isCurrent");
    if (index_IsCurrent != -1 && !cursor.isNull(index_IsCurrent)) {
      model.setAreSalesOpened(cursor.getBoolean(index_IsCurrent));
    } else {
      model.setAreSalesOpened(false);
    }
    model.setPictoUrl(cursor.getStringOrDefault("pictoUrl", ""));
    // A present, non-NULL TEXT value is converted back into a SectionType. Otherwise the
    // converter's result for null is assigned.
    int index_SectionFamily = cursor.getColumnIndex("sectionFamily");
    if (index_SectionFamily != -1 && !cursor.isNull(index_SectionFamily)) {
      model.setSectionFamily(typeConverterSectionFamilyConverter.getModelValue(cursor.getString(index_SectionFamily)));
    } else {
      model.setSectionFamily(typeConverterSectionFamilyConverter.getModelValue(null));
    }
    // getIntOrDefault yields 0 when the column is missing or NULL, so a row without a banner max
    // count loads as 0.
    model.setPaginationPageBannerMaxCount(cursor.getIntOrDefault("paginationPageBannerMaxCount"));
    int index_PaginationExpandButtonWording = cursor.getColumnIndex("paginationExpandButtonWording");
    // Like the other converted columns, a missing or NULL wording assigns the converted value for
    // null instead of keeping the model's existing value.
    if (index_PaginationExpandButtonWording != -1 && !cursor.isNull(index_PaginationExpandButtonWording)) {
      model.setPaginationExpandButtonWording(typeConverterStringListConverter.getModelValue(cursor.getString(index_PaginationExpandButtonWording)));
    } else {
      model.setPaginationExpandButtonWording(typeConverterStringListConverter.getModelValue(null));
    }
    model.setPaginationCurrentPage(cursor.getIntOrDefault("paginationCurrentPage"));
    // Uses the same present-and-not-NULL check as the other converted columns before turning the
    // stored TEXT back into a PaginationProgress.
    int index_PaginationProgress = cursor.getColumnIndex("paginationProgress");
    if (index_PaginationProgress != -1 && !cursor.isNull(index_PaginationProgress)) {
      model.setPaginationProgress(typeConverterPaginationProgressConverter.getModelValue(cursor.getString(index_PaginationProgress)));
    } else {
      model.setPaginationProgress(typeConverterPaginationProgressConverter.getModelValue(null));
    }
    // With no default argument, a missing or NULL value loads as null. This matches the
    // bindStringOrNull used when these color columns are written.
    model.setPhoneBackgroundColor(cursor.getStringOrDefault("phoneBackgroundColor"));
    model.setPhoneTextColor(cursor.getStringOrDefault("phoneTextColor", ""));
    model.setTabletBackgroundColor(cursor.getStringOrDefault("tabletBackgroundColor"));
    model.setTabletTextColor(cursor.getStringOrDefault("tabletTextColor", ""));
    model.setGradientStartColor(cursor.getStringOrDefault("gradientStartColor"));
    model.setGradientEndColor(cursor.getStringOrDefault("gradientEndColor"));
    model.setRedirectType(cursor.getIntOrDefault("redirectType"));
    model.setRedirectLink(cursor.getStringOrDefault("redirectLink", ""));
    model.setRedirectText(cursor.getStringOrDefault("redirectText", ""));
    // A missing or NULL parent id loads as 0, just like id and homeId above.
    model.setParentModuleId(cursor.getLongOrDefault("parentModuleId"));
    model.getBanners();
    model.getHighlightBanners();
  }

  /**
   * Deletes the module row first, then deletes each banner in both lists through the BannerTable
   * adapter using the same wrapper. The return value reflects only the module row, and the banner
   * delete results are discarded.
   */
  @Override
  public final boolean delete(ModuleTable model, DatabaseWrapper wrapper) {
    boolean successful = super.delete(model, wrapper);
    if (model.getBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getBanners()) {
        adapter.delete(item, wrapper);
      }
    }
    // The list is set to null after the cascade whether or not it held banners, so later saves of
    // this model do not write the deleted banners again.
    model.setBanners(null);
    if (model.getHighlightBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getHighlightBanners()) {
        adapter.delete(item, wrapper);
      }
    }
    model.setHighlightBanners(null);
    return successful;
  }

  /**
   * Same cascade as the wrapper overload, but the base class and the banner adapter pick the
   * database themselves instead of sharing a wrapper.
   */
  @Override
  public final boolean delete(ModuleTable model) {
    boolean successful = super.delete(model);
    if (model.getBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getBanners()) {
        adapter.delete(item);
      }
    }
    model.setBanners(null);
    if (model.getHighlightBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getHighlightBanners()) {
        adapter.delete(item);
      }
    }
    model.setHighlightBanners(null);
    return successful;
  }

  /**
   * Returns the module's row id from the base insert, and the banners in both lists are inserted
   * after it with the same wrapper. The banner inserts run whatever rowId holds, and their results
   * are discarded.
   */
  @Override
  public final long insert(ModuleTable model, DatabaseWrapper wrapper) {
    long rowId = super.insert(model, wrapper);
    if (model.getBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getBanners()) {
        adapter.insert(item, wrapper);
      }
    }
    if (model.getHighlightBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getHighlightBanners()) {
        adapter.insert(item, wrapper);
      }
    }
    return rowId;
  }

  /**
   * Same order as the wrapper overload: the module row first, then the banners, then the highlight
   * banners, each without an explicit wrapper.
   */
  @Override
  public final long insert(ModuleTable model) {
    long rowId = super.insert(model);
    if (model.getBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getBanners()) {
        adapter.insert(item);
      }
    }
    if (model.getHighlightBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getHighlightBanners()) {
        adapter.insert(item);
      }
    }
    return rowId;
  }

  /**
   * Saves the module row, then saves every banner in both lists with the same wrapper. The result
   * reflects only the module's own save, and null lists are skipped.
   */
  @Override
  public final boolean save(ModuleTable model, DatabaseWrapper wrapper) {
    boolean successful = super.save(model, wrapper);
    if (model.getBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getBanners()) {
        adapter.save(item, wrapper);
      }
    }
    if (model.getHighlightBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getHighlightBanners()) {
        adapter.save(item, wrapper);
      }
    }
    return successful;
  }

  /**
   * Same cascade as the wrapper overload, letting the adapters choose the database for each save.
   */
  @Override
  public final boolean save(ModuleTable model) {
    boolean successful = super.save(model);
    if (model.getBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getBanners()) {
        adapter.save(item);
      }
    }
    if (model.getHighlightBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getHighlightBanners()) {
        adapter.save(item);
      }
    }
    return successful;
  }

  /**
   * Updates the module row, then each banner in both lists with the same wrapper. The banners are
   * updated even if the module update reports false, and the returned flag reflects only the
   * module row.
   */
  @Override
  public final boolean update(ModuleTable model, DatabaseWrapper wrapper) {
    boolean successful = super.update(model, wrapper);
    if (model.getBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getBanners()) {
        adapter.update(item, wrapper);
      }
    }
    if (model.getHighlightBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getHighlightBanners()) {
        adapter.update(item, wrapper);
      }
    }
    return successful;
  }

  /**
   * Same cascade as the wrapper overload, without an explicit wrapper.
   */
  @Override
  public final boolean update(ModuleTable model) {
    boolean successful = super.update(model);
    if (model.getBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getBanners()) {
        adapter.update(item);
      }
    }
    if (model.getHighlightBanners() != null) {
      ModelAdapter<com.garrinia.model.home.BannerTable> adapter = FlowManager.getModelAdapter(BannerTable.class);
      for (BannerTable item : model.getHighlightBanners()) {
        adapter.update(item);
      }
    }
    return successful;
  }

  /**
   * The table has no NOT NULL or DEFAULT clauses, so the empty-string and null handling in the
   * bind methods alone decides what is stored. Flags use INTEGER and converted values use TEXT.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ModuleTable`(`id` INTEGER, `homeId` INTEGER, `template` INTEGER, `displayName` TEXT, `subtitle` TEXT, `name` TEXT, `hideOnSubNavigation` INTEGER, `isCurrent` INTEGER, `pictoUrl` TEXT, `sectionFamily` TEXT, `paginationPageBannerMaxCount` INTEGER, `paginationExpandButtonWording` TEXT, `paginationCurrentPage` INTEGER, `paginationProgress` TEXT, `phoneBackgroundColor` TEXT, `phoneTextColor` TEXT, `tabletBackgroundColor` TEXT, `tabletTextColor` TEXT, `gradientStartColor` TEXT, `gradientEndColor` TEXT, `redirectType` INTEGER, `redirectLink` TEXT, `redirectText` TEXT, `parentModuleId` INTEGER, PRIMARY KEY(`id`, `homeId`))";
  }

  /**
   * The 24 placeholders follow ALL_COLUMN_PROPERTIES and are filled by bindToInsertStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR REPLACE INTO `ModuleTable`(`id`,`homeId`,`template`,`displayName`,`subtitle`,`name`,`hideOnSubNavigation`,`isCurrent`,`pictoUrl`,`sectionFamily`,`paginationPageBannerMaxCount`,`paginationExpandButtonWording`,`paginationCurrentPage`,`paginationProgress`,`phoneBackgroundColor`,`phoneTextColor`,`tabletBackgroundColor`,`tabletTextColor`,`gradientStartColor`,`gradientEndColor`,`redirectType`,`redirectLink`,`redirectText`,`parentModuleId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The 26 placeholders are the 24 SET values plus the two key values for the WHERE clause, all
    // filled by bindToUpdateStatement.
    return "UPDATE OR REPLACE `ModuleTable` SET `id`=?,`homeId`=?,`template`=?,`displayName`=?,`subtitle`=?,`name`=?,`hideOnSubNavigation`=?,`isCurrent`=?,`pictoUrl`=?,`sectionFamily`=?,`paginationPageBannerMaxCount`=?,`paginationExpandButtonWording`=?,`paginationCurrentPage`=?,`paginationProgress`=?,`phoneBackgroundColor`=?,`phoneTextColor`=?,`tabletBackgroundColor`=?,`tabletTextColor`=?,`gradientStartColor`=?,`gradientEndColor`=?,`redirectType`=?,`redirectLink`=?,`redirectText`=?,`parentModuleId`=? WHERE `id`=? AND `homeId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // The two placeholders are filled by bindToDeleteStatement with the model's id and homeId.
    return "DELETE FROM `ModuleTable` WHERE `id`=? AND `homeId`=?";
  }

  /**
   * Returns an empty model that loadFromCursor then fills column by column.
   */
  @Override
  public final ModuleTable newInstance() {
    return new ModuleTable();
  }

  @Override
  public final String getTableName() {
    // The name is returned with backticks, matching the quoting used in every SQL string in this
    // adapter.
    return "`ModuleTable`";
  }
}
