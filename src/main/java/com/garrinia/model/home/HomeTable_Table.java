package com.garrinia.model.home;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps HomeTable rows keyed by id alone and cascades writes and deletes to the home's modules and
 * categories.
 */
public final class HomeTable_Table extends ModelAdapter<HomeTable> {
    public static final Property<Long> id = new Property<>(HomeTable.class, "id");
    public static final Property<Integer> template = new Property<>(HomeTable.class, "template");
    public static final Property<String> displayName = new Property<>(HomeTable.class, "displayName");
    public static final Property<String> upperDisplayName = new Property<>(HomeTable.class, "upperDisplayName");
    public static final Property<Integer> universeColor = new Property<>(HomeTable.class, "universeColor");
    public static final Property<String> phonePortraitBackgroundUrl = new Property<>(HomeTable.class, "phonePortraitBackgroundUrl");
    public static final Property<String> phoneLandscapeBackgroundUrl = new Property<>(HomeTable.class, "phoneLandscapeBackgroundUrl");
    public static final Property<String> tabletPortraitBackgroundUrl = new Property<>(HomeTable.class, "tabletPortraitBackgroundUrl");
    public static final Property<String> tabletLandscapeBackgroundUrl = new Property<>(HomeTable.class, "tabletLandscapeBackgroundUrl");
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, template, displayName, upperDisplayName, universeColor, phonePortraitBackgroundUrl, phoneLandscapeBackgroundUrl, tabletPortraitBackgroundUrl, tabletLandscapeBackgroundUrl};

    public HomeTable_Table(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final boolean delete(HomeTable homeTable) {
        // The parent row is deleted first; child deletes then run one by one, with no transaction
        // here spanning them.
        boolean delete = super.delete(homeTable);
        if (homeTable.getModules() != null) {
            ModelAdapter moduleAdapter = FlowManager.h(ModuleTable.class);
            for (ModuleTable moduleTable : homeTable.getModules()) {
                moduleAdapter.delete(moduleTable);
            }
        }
        // The child lists are cleared even if they were already null, so a later access on this
        // object starts from null.
        homeTable.setModules(null);
        if (homeTable.getCategories() != null) {
            ModelAdapter categoryAdapter = FlowManager.h(CategoryTable.class);
            for (CategoryTable categoryTable : homeTable.getCategories()) {
                categoryAdapter.delete(categoryTable);
            }
        }
        homeTable.setCategories(null);
        return delete;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final Class<HomeTable> getModelClass() {
        return HomeTable.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // Column names are matched in their backtick-quoted form.
        String quotedColumnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedColumnName) {
            case "`universeColor`":
                return universeColor;
            case "`displayName`":
                return displayName;
            case "`id`":
                return id;
            case "`template`":
                return template;
            case "`tabletPortraitBackgroundUrl`":
                return tabletPortraitBackgroundUrl;
            case "`phoneLandscapeBackgroundUrl`":
                return phoneLandscapeBackgroundUrl;
            case "`phonePortraitBackgroundUrl`":
                return phonePortraitBackgroundUrl;
            case "`upperDisplayName`":
                return upperDisplayName;
            case "`tabletLandscapeBackgroundUrl`":
                return tabletLandscapeBackgroundUrl;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        return ConflictAction.REPLACE;
    }

    @Override
    public final long insert(HomeTable homeTable) {
        // Only the parent's result is returned; failures of child inserts are not reflected in it.
        long insert = super.insert(homeTable);
        if (homeTable.getModules() != null) {
            ModelAdapter moduleAdapter = FlowManager.h(ModuleTable.class);
            for (ModuleTable moduleTable : homeTable.getModules()) {
                moduleAdapter.insert(moduleTable);
            }
        }
        if (homeTable.getCategories() != null) {
            ModelAdapter categoryAdapter = FlowManager.h(CategoryTable.class);
            for (CategoryTable categoryTable : homeTable.getCategories()) {
                categoryAdapter.insert(categoryTable);
            }
        }
        return insert;
    }

    @Override
    public final boolean save(HomeTable homeTable) {
        // Children are saved after the parent, modules before categories; a null list is skipped,
        // an empty one does nothing.
        boolean save = super.save(homeTable);
        if (homeTable.getModules() != null) {
            ModelAdapter moduleAdapter = FlowManager.h(ModuleTable.class);
            for (ModuleTable moduleTable : homeTable.getModules()) {
                moduleAdapter.save(moduleTable);
            }
        }
        if (homeTable.getCategories() != null) {
            ModelAdapter categoryAdapter = FlowManager.h(CategoryTable.class);
            for (CategoryTable categoryTable : homeTable.getCategories()) {
                categoryAdapter.save(categoryTable);
            }
        }
        return save;
    }

    @Override
    public final boolean update(HomeTable homeTable) {
        boolean update = super.update(homeTable);
        if (homeTable.getModules() != null) {
            ModelAdapter moduleAdapter = FlowManager.h(ModuleTable.class);
            for (ModuleTable moduleTable : homeTable.getModules()) {
                moduleAdapter.update(moduleTable);
            }
        }
        if (homeTable.getCategories() != null) {
            ModelAdapter categoryAdapter = FlowManager.h(CategoryTable.class);
            for (CategoryTable categoryTable : homeTable.getCategories()) {
                categoryAdapter.update(categoryTable);
            }
        }
        return update;
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, HomeTable homeTable) {
        databaseStatement.bindLong(1, homeTable.getId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, HomeTable homeTable, int i) {
        databaseStatement.bindLong(i + 1, homeTable.getId());
        databaseStatement.bindLong(i + 2, homeTable.getTemplate());
        if (homeTable.getDisplayName() != null) {
            databaseStatement.bindString(i + 3, homeTable.getDisplayName());
        } else {
            databaseStatement.bindString(i + 3, "");
        }
        // upperDisplayName and universeColor are bound without the "" fallback, so these two
        // columns can hold SQL NULL.
        databaseStatement.bindStringOrNull(i + 4, homeTable.getUpperDisplayName());
        databaseStatement.bindNumberOrNull(i + 5, homeTable.getUniverseColor());
        if (homeTable.getPhonePortraitBackgroundUrl() != null) {
            databaseStatement.bindString(i + 6, homeTable.getPhonePortraitBackgroundUrl());
        } else {
            databaseStatement.bindString(i + 6, "");
        }
        if (homeTable.getPhoneLandscapeBackgroundUrl() != null) {
            databaseStatement.bindString(i + 7, homeTable.getPhoneLandscapeBackgroundUrl());
        } else {
            databaseStatement.bindString(i + 7, "");
        }
        if (homeTable.getTabletPortraitBackgroundUrl() != null) {
            databaseStatement.bindString(i + 8, homeTable.getTabletPortraitBackgroundUrl());
        } else {
            databaseStatement.bindString(i + 8, "");
        }
        if (homeTable.getTabletLandscapeBackgroundUrl() != null) {
            databaseStatement.bindString(i + 9, homeTable.getTabletLandscapeBackgroundUrl());
        } else {
            databaseStatement.bindString(i + 9, "");
        }
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, HomeTable homeTable) {
        contentValues.put("`id`", Long.valueOf(homeTable.getId()));
        contentValues.put("`template`", Integer.valueOf(homeTable.getTemplate()));
        contentValues.put("`displayName`", homeTable.getDisplayName() != null ? homeTable.getDisplayName() : "");
        contentValues.put("`upperDisplayName`", homeTable.getUpperDisplayName());
        // universeColor is passed as is, so a null colour stays NULL in the row, unlike the URL
        // columns.
        contentValues.put("`universeColor`", homeTable.getUniverseColor());
        contentValues.put("`phonePortraitBackgroundUrl`", homeTable.getPhonePortraitBackgroundUrl() != null ? homeTable.getPhonePortraitBackgroundUrl() : "");
        contentValues.put("`phoneLandscapeBackgroundUrl`", homeTable.getPhoneLandscapeBackgroundUrl() != null ? homeTable.getPhoneLandscapeBackgroundUrl() : "");
        contentValues.put("`tabletPortraitBackgroundUrl`", homeTable.getTabletPortraitBackgroundUrl() != null ? homeTable.getTabletPortraitBackgroundUrl() : "");
        contentValues.put("`tabletLandscapeBackgroundUrl`", homeTable.getTabletLandscapeBackgroundUrl() != null ? homeTable.getTabletLandscapeBackgroundUrl() : "");
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, HomeTable homeTable) {
        databaseStatement.bindLong(1, homeTable.getId());
        databaseStatement.bindLong(2, homeTable.getTemplate());
        if (homeTable.getDisplayName() != null) {
            databaseStatement.bindString(3, homeTable.getDisplayName());
        } else {
            databaseStatement.bindString(3, "");
        }
        databaseStatement.bindStringOrNull(4, homeTable.getUpperDisplayName());
        databaseStatement.bindNumberOrNull(5, homeTable.getUniverseColor());
        if (homeTable.getPhonePortraitBackgroundUrl() != null) {
            databaseStatement.bindString(6, homeTable.getPhonePortraitBackgroundUrl());
        } else {
            databaseStatement.bindString(6, "");
        }
        if (homeTable.getPhoneLandscapeBackgroundUrl() != null) {
            databaseStatement.bindString(7, homeTable.getPhoneLandscapeBackgroundUrl());
        } else {
            databaseStatement.bindString(7, "");
        }
        if (homeTable.getTabletPortraitBackgroundUrl() != null) {
            databaseStatement.bindString(8, homeTable.getTabletPortraitBackgroundUrl());
        } else {
            databaseStatement.bindString(8, "");
        }
        if (homeTable.getTabletLandscapeBackgroundUrl() != null) {
            databaseStatement.bindString(9, homeTable.getTabletLandscapeBackgroundUrl());
        } else {
            databaseStatement.bindString(9, "");
        }
        // Slot 10 is the WHERE id, matching the final placeholder of getUpdateStatementQuery.
        databaseStatement.bindLong(10, homeTable.getId());
    }

    @Override
    public final boolean exists(HomeTable homeTable, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf().from(HomeTable.class).where(getPrimaryConditionClause(homeTable)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(HomeTable homeTable) {
        OperatorGroup clause = OperatorGroup.clause();
        // id is the only key column of HomeTable, unlike CategoryTable's composite key.
        clause.and(id.eq(homeTable.getId()));
        return clause;
    }

    @Override
    public final long insert(HomeTable homeTable, DatabaseWrapper databaseWrapper) {
        long insert = super.insert(homeTable, databaseWrapper);
        if (homeTable.getModules() != null) {
            ModelAdapter moduleAdapter = FlowManager.h(ModuleTable.class);
            for (ModuleTable moduleTable : homeTable.getModules()) {
                moduleAdapter.insert(moduleTable, databaseWrapper);
            }
        }
        if (homeTable.getCategories() != null) {
            ModelAdapter categoryAdapter = FlowManager.h(CategoryTable.class);
            for (CategoryTable categoryTable : homeTable.getCategories()) {
                categoryAdapter.insert(categoryTable, databaseWrapper);
            }
        }
        return insert;
    }

    @Override
    public final boolean save(HomeTable homeTable, DatabaseWrapper databaseWrapper) {
        boolean save = super.save(homeTable, databaseWrapper);
        if (homeTable.getModules() != null) {
            ModelAdapter moduleAdapter = FlowManager.h(ModuleTable.class);
            for (ModuleTable moduleTable : homeTable.getModules()) {
                moduleAdapter.save(moduleTable, databaseWrapper);
            }
        }
        if (homeTable.getCategories() != null) {
            ModelAdapter categoryAdapter = FlowManager.h(CategoryTable.class);
            for (CategoryTable categoryTable : homeTable.getCategories()) {
                categoryAdapter.save(categoryTable, databaseWrapper);
            }
        }
        return save;
    }

    @Override
    public final boolean update(HomeTable homeTable, DatabaseWrapper databaseWrapper) {
        boolean update = super.update(homeTable, databaseWrapper);
        if (homeTable.getModules() != null) {
            ModelAdapter moduleAdapter = FlowManager.h(ModuleTable.class);
            for (ModuleTable moduleTable : homeTable.getModules()) {
                moduleAdapter.update(moduleTable, databaseWrapper);
            }
        }
        if (homeTable.getCategories() != null) {
            ModelAdapter categoryAdapter = FlowManager.h(CategoryTable.class);
            for (CategoryTable categoryTable : homeTable.getCategories()) {
                categoryAdapter.update(categoryTable, databaseWrapper);
            }
        }
        return update;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, HomeTable homeTable) {
        homeTable.setId(cursor.getLongOrDefault("id"));
        homeTable.setTemplate(cursor.getIntOrDefault("template"));
        homeTable.setDisplayName(cursor.getStringOrDefault("displayName", ""));
        // upperDisplayName is read without a default, so a NULL column gives null here, while the
        // URL fields fall back to "".
        homeTable.setUpperDisplayName(cursor.getStringOrDefault("upperDisplayName"));
        // A NULL universeColor is read back as null, which keeps the optional colour distinct from
        // any stored value.
        homeTable.setUniverseColor(cursor.getIntOrDefault("universeColor", null));
        homeTable.setPhonePortraitBackgroundUrl(cursor.getStringOrDefault("phonePortraitBackgroundUrl", ""));
        homeTable.setPhoneLandscapeBackgroundUrl(cursor.getStringOrDefault("phoneLandscapeBackgroundUrl", ""));
        homeTable.setTabletPortraitBackgroundUrl(cursor.getStringOrDefault("tabletPortraitBackgroundUrl", ""));
        homeTable.setTabletLandscapeBackgroundUrl(cursor.getStringOrDefault("tabletLandscapeBackgroundUrl", ""));
        // The results are discarded; the calls are made only for whatever side effect the getters
        // have.
        homeTable.getModules();
        homeTable.getCategories();
    }

    @Override
    public final boolean delete(HomeTable homeTable, DatabaseWrapper databaseWrapper) {
        // Same cascade as delete(HomeTable), but every child delete uses the caller's wrapper.
        boolean delete = super.delete(homeTable, databaseWrapper);
        if (homeTable.getModules() != null) {
            ModelAdapter moduleAdapter = FlowManager.h(ModuleTable.class);
            for (ModuleTable moduleTable : homeTable.getModules()) {
                moduleAdapter.delete(moduleTable, databaseWrapper);
            }
        }
        homeTable.setModules(null);
        if (homeTable.getCategories() != null) {
            ModelAdapter categoryAdapter = FlowManager.h(CategoryTable.class);
            for (CategoryTable categoryTable : homeTable.getCategories()) {
                categoryAdapter.delete(categoryTable, databaseWrapper);
            }
        }
        homeTable.setCategories(null);
        return delete;
    }

    @Override
    public final HomeTable newInstance() {
        return new HomeTable();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT OR REPLACE INTO `HomeTable`(`id`,`template`,`displayName`,`upperDisplayName`,`universeColor`,`phonePortraitBackgroundUrl`,`phoneLandscapeBackgroundUrl`,`tabletPortraitBackgroundUrl`,`tabletLandscapeBackgroundUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Children are not linked by a foreign key here; the cascades in this adapter are what
        // keep them in step with the home row.
        return "CREATE TABLE IF NOT EXISTS `HomeTable`(`id` INTEGER, `template` INTEGER, `displayName` TEXT, `upperDisplayName` TEXT, `universeColor` INTEGER, `phonePortraitBackgroundUrl` TEXT, `phoneLandscapeBackgroundUrl` TEXT, `tabletPortraitBackgroundUrl` TEXT, `tabletLandscapeBackgroundUrl` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `HomeTable` WHERE `id`=?";
    }

    @Override
    public final String getTableName() {
        return "`HomeTable`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Ten placeholders: nine SET values followed by the id again for the WHERE clause.
        return "UPDATE OR REPLACE `HomeTable` SET `id`=?,`template`=?,`displayName`=?,`upperDisplayName`=?,`universeColor`=?,`phonePortraitBackgroundUrl`=?,`phoneLandscapeBackgroundUrl`=?,`tabletPortraitBackgroundUrl`=?,`tabletLandscapeBackgroundUrl`=? WHERE `id`=?";
    }
}
