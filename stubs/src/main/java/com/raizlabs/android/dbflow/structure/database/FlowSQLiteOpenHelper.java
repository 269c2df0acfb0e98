// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// opens a database's file and creates its tables from the adapters' creation queries, then runs its migrations up to its version (all of them on creation).
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.List;
import java.util.Map;

public class FlowSQLiteOpenHelper extends SQLiteOpenHelper {

    private final DatabaseDefinition databaseDefinition;

    public FlowSQLiteOpenHelper(DatabaseDefinition databaseDefinition) {
        super(FlowManager.getContext(), databaseDefinition.getDatabaseFileName(), null, databaseDefinition.getDatabaseVersion());
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseWrapper getDatabase() {
        return AndroidDatabase.from(getWritableDatabase());
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        if (databaseDefinition.isForeignKeysSupported()) {
            db.setForeignKeyConstraintsEnabled(true);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DatabaseWrapper database = AndroidDatabase.from(db);
        createTables(database);
        migrate(database, -1, db.getVersion());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseWrapper database = AndroidDatabase.from(db);
        createTables(database);
        migrate(database, oldVersion, newVersion);
    }

    private void createTables(DatabaseWrapper database) {
        // Unlike DBFlow, runs each adapter's creation query with no transaction and no
        // createWithDatabase() check, and creates no views.
        for (ModelAdapter modelAdapter : databaseDefinition.getModelAdapters()) {
            database.execSQL(modelAdapter.getCreationQuery());
        }
    }

    private void migrate(DatabaseWrapper database, int oldVersion, int newVersion) {
        Map<Integer, List<Migration>> migrations = databaseDefinition.getMigrations();
        // Runs only the registered Migration classes and with no transaction, whereas DBFlow also
        // runs the SQL files in the database's migrations asset folder.
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            List<Migration> steps = migrations.get(version);
            if (steps == null) {
                continue;
            }
            for (Migration migration : steps) {
                migration.onPreMigrate();
                migration.migrate(database);
                migration.onPostMigrate();
            }
        }
    }
}
