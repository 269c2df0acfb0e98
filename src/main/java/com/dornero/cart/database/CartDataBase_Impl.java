/*
 * Implements the cart Room database over the single CartDBEntity table. RoomOpenHelper drives the
 * nested delegate, which creates, drops and validates the table, records the schema hash and
 * forwards lifecycle events to registered callbacks; createOpenHelper joins that delegate, schema
 * version 13 and the identity hashes into the SQLite helper supplied by the configuration. The DAO
 * is built lazily once per database, clearAllTables empties the table and tries to compact the
 * file, and the invalidation tracker watches CartDBEntity so observers learn of writes.
 */
package com.dornero.cart.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dornero.cart.database.dao.CartInteractionDao;
import com.dornero.cart.database.dao.CartInteractionDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CartDataBase_Impl extends CartDataBase {
    /**
     * Volatile so the unlocked read in getCartInteractionDao sees a fully built DAO published by
     * another thread.
     */
    public volatile CartInteractionDao _cartInteractionDao;

    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        /**
         * The int is the schema version this delegate describes; createOpenHelper passes 13.
         */
        public OpenHelperDelegate(int i) {
            super(i);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void createAllTables(SupportSQLiteDatabase db) {
            // The column set and nullability here must match the expected info built in onValidateSchema(), or
            // validation fails on the next open.
            db.execSQL("CREATE TABLE IF NOT EXISTS `CartDBEntity` (`tableKey` INTEGER NOT NULL, `totalUnits` INTEGER, `expirationDate` TEXT NOT NULL, `cartType` INTEGER NOT NULL, PRIMARY KEY(`tableKey`))");
            // Room's bookkeeping table; on later opens Room reads the hash stored here to detect a
            // schema that no longer matches.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the identity hash for later opens. It must equal the hash passed to RoomOpenHelper at
            // line 168, or Room treats the schema as changed.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf4973134a30b640cb460360f549eb30')");
        }

        /**
         * Drops the table so it can be rebuilt, then notifies every registered callback's onDestructiveMigration hook.
         */
        @Override // androidx.room.RoomOpenHelper.Delegate
        public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `CartDBEntity`");
            if (CartDataBase_Impl.this.mCallbacks != null) {
                int size = CartDataBase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) CartDataBase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                }
            }
        }

        /**
         * Runs after the tables are first created and forwards to each callback's onCreate hook. A null
         * callback list skips notification.
         */
        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onCreate(SupportSQLiteDatabase db) {
            if (CartDataBase_Impl.this.mCallbacks != null) {
                int size = CartDataBase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) CartDataBase_Impl.this.mCallbacks.get(i)).onCreate(db);
                }
            }
        }

        /**
         * Keeps the open database before internalInitInvalidationTracker(db) and the callbacks run, so code that reaches the
         * database during those steps sees this instance.
         */
        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onOpen(SupportSQLiteDatabase db) {
            CartDataBase_Impl.this.mDatabase = db;
            CartDataBase_Impl.this.internalInitInvalidationTracker(db);
            if (CartDataBase_Impl.this.mCallbacks != null) {
                int size = CartDataBase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) CartDataBase_Impl.this.mCallbacks.get(i)).onOpen(db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onPreMigrate(SupportSQLiteDatabase db) {
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onPostMigrate(SupportSQLiteDatabase db) {
            // Removes Room's FTS content-sync triggers from the migrated file; this schema
            // declares no FTS table.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap expectedColumns = new HashMap(4);
            // Column args are name, type, notNull, primary-key position, default and origin:
            // tableKey is NOT NULL and first key column (1), while totalUnits is nullable with
            // position 0, matching the CREATE statement.
            expectedColumns.put("tableKey", new TableInfo.Column("tableKey", "INTEGER", true, 1, null, 1));
            expectedColumns.put("totalUnits", new TableInfo.Column("totalUnits", "INTEGER", false, 0, null, 1));
            expectedColumns.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", true, 0, null, 1));
            expectedColumns.put("cartType", new TableInfo.Column("cartType", "INTEGER", true, 0, null, 1));
            // Empty foreign-key and index sets: an existing table carrying either would not equal
            // this expectation and would fail validation.
            TableInfo expectedInfo = new TableInfo("CartDBEntity", expectedColumns, new HashSet(0), new HashSet(0));
            // Reads the live column, key and index layout of CartDBEntity from the opened file.
            TableInfo existingInfo = TableInfo.read(db, "CartDBEntity");
            if (expectedInfo.equals(existingInfo)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // The message lists expected and found layouts side by side so a mismatch after a
            // migration can be pinpointed.
            return new RoomOpenHelper.ValidationResult(false, "CartDBEntity(com.dornero.cart.database.entity.interaction.CartDBEntity).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
        }
    }

    @Override // com.dornero.cart.database.CartDataBase
    public CartInteractionDao getCartInteractionDao() {
        CartInteractionDao cartInteractionDao;
        // Fast path with no lock once the DAO exists.
        if (this._cartInteractionDao != null) {
            return this._cartInteractionDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads that both saw null build only one
            // CartInteractionDaoImpl.
            if (this._cartInteractionDao == null) {
                this._cartInteractionDao = new CartInteractionDaoImpl(this);
            }
            cartInteractionDao = this._cartInteractionDao;
        }
        return cartInteractionDao;
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two hash strings identify the schema. The first must equal the one inserted into
        // room_master_table in createAllTables().
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new OpenHelperDelegate(13), "bf4973134a30b640cb460360f549eb30", "6480b95d3cf88c060a1f3fe818014f1b");
        // The RoomOpenHelper is the SQLite callback, so create, upgrade and open events from the
        // helper reach the delegate above.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared; upgrades come only from migrations or fallback options
        // set on the builder.
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Maps the single DAO to its converter list, which CartInteractionDaoImpl returns empty.
        map.put(CartInteractionDao.class, CartInteractionDaoImpl.getRequiredConverters());
        return map;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction so it either fully applies or rolls back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `CartDBEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint moves write-ahead log pages into the main file before VACUUM
            // rebuilds it; the returned cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so compaction is skipped when an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps; only CartDBEntity is tracked, so writes to it notify
        // observing queries.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "CartDBEntity");
    }
}
