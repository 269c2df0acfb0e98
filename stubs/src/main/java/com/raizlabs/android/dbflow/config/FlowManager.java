// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// the registry of declared databases and their tables, filled by FlowManager.init from the generated holders.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class FlowManager {

    private static final DatabaseHolder globalDatabaseHolder = new DatabaseHolder() {
    };
    private static final Set<Class<? extends DatabaseHolder>> loadedModules = new HashSet<>();
    private static FlowConfig config;

    private FlowManager() {
    }

    /**
     * Registers the config's database holders and settings; called once per module, later calls
     * add to the earlier ones. A call with another application context closes the databases opened
     * under the previous one.
     */
    public static synchronized void init(FlowConfig flowConfig) {
        if (config != null && config.getContext() != flowConfig.getContext()) {
            for (DatabaseDefinition databaseDefinition : globalDatabaseHolder.getDatabaseDefinitions()) {
                databaseDefinition.close();
            }
        }
        FlowConfig.Builder merged = new FlowConfig.Builder(flowConfig.getContext());
        if (config != null) {
            merged.databaseHolders.addAll(config.databaseHolders());
            merged.databaseConfigMap.putAll(config.databaseConfigMap());
        }
        merged.databaseHolders.addAll(flowConfig.databaseHolders());
        merged.databaseConfigMap.putAll(flowConfig.databaseConfigMap());
        config = merged.build();

        // Only the holders named in the passed config are loaded here; DBFlow's init also loads
        // its generated default holder by itself, so with this stub every holder has to be added
        // to the config.
        for (Class<? extends DatabaseHolder> holderClass : flowConfig.databaseHolders()) {
            if (loadedModules.add(holderClass)) {
                try {
                    globalDatabaseHolder.add(holderClass.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot load " + holderClass, e);
                }
            }
        }
    }

    static FlowConfig getConfig() {
        return config;
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init() was not called");
        }
        return config.getContext();
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition databaseDefinition = globalDatabaseHolder.getDatabase(databaseClass);
        if (databaseDefinition == null) {
            throw new IllegalStateException("Database " + databaseClass + " is not registered; call FlowManager.init() with its holder");
        }
        return databaseDefinition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition databaseDefinition = globalDatabaseHolder.getDatabaseForTable(table);
        if (databaseDefinition == null) {
            throw new IllegalStateException("Table " + table + " is not registered with any database");
        }
        return databaseDefinition;
    }

    public static DatabaseWrapper getWritableDatabase(Class<?> databaseClass) {
        return getDatabase(databaseClass).getWritableDatabase();
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> table) {
        // This stub looks up table adapters only, so a model view or query model class throws
        // here, where DBFlow returns the adapter registered for it.
        return getModelAdapter(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
