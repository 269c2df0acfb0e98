// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// one declared database: its tables' adapters and migrations (added by the generated subclass), its file, and its transactions.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class DatabaseDefinition {

    private final Map<Integer, List<Migration>> migrationMap = new HashMap<>();
    private final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();
    private FlowSQLiteOpenHelper openHelper;
    private ExecutorService transactionExecutor;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract int getDatabaseVersion();

    public abstract boolean isForeignKeysSupported();

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    protected void addMigration(int version, Migration migration) {
        List<Migration> list = migrationMap.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrationMap.put(version, list);
        }
        list.add(migration);
    }

    public Map<Integer, List<Migration>> getMigrations() {
        return migrationMap;
    }

    public List<ModelAdapter> getModelAdapters() {
        return new ArrayList<>(modelAdapters.values());
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    /** The name given in this database's DatabaseConfig, else the declaring class's name. */
    public String getDatabaseName() {
        FlowConfig config = FlowManager.getConfig();
        DatabaseConfig databaseConfig = config != null ? config.getConfigForDatabase(getAssociatedDatabaseClassFile()) : null;
        if (databaseConfig != null && databaseConfig.getDatabaseName() != null) {
            return databaseConfig.getDatabaseName();
        }
        return getAssociatedDatabaseClassFile().getSimpleName();
    }

    public String getDatabaseFileName() {
        // The extension is always .db in this stub; DBFlow takes it from the DatabaseConfig's
        // extension name and falls back to .db only when none is set.
        return getDatabaseName() + ".db";
    }

    public synchronized FlowSQLiteOpenHelper getHelper() {
        if (openHelper == null) {
            openHelper = new FlowSQLiteOpenHelper(this);
        }
        return openHelper;
    }

    public DatabaseWrapper getWritableDatabase() {
        return getHelper().getDatabase();
    }

    /** Runs the work in one transaction: all of it is kept, or none if it throws. */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    /** The single thread that asynchronous transactions of this database run on, in order. */
    public synchronized ExecutorService getTransactionExecutor() {
        if (transactionExecutor == null) {
            transactionExecutor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
                thread.setDaemon(true);
                return thread;
            });
        }
        return transactionExecutor;
    }

    /** Closes the open database file; the next use opens it again. */
    public synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
        }
    }
}
