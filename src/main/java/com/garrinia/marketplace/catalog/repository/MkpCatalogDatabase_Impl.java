/*
 * Room database backing the product cache with two tables, mkp_catalog_products and
 * mkp_catalog_pictures. createOpenHelper builds the SQLite helper whose delegate creates the
 * tables at schema version 2, checks an existing file against the expected columns, and forwards
 * lifecycle events to registered callbacks. createInvalidationTracker watches both tables so
 * observable queries rerun after writes, clearAllTables empties them in one transaction, and
 * getCatalogItemsDao lazily builds one DAO shared by all callers.
 */
package com.garrinia.marketplace.catalog.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MkpCatalogDatabase_Impl extends MkpCatalogDatabase {
  /**
   * Volatile so that the unsynchronized first check in getCatalogItemsDao sees a fully built DAO
   * published by another thread.
   */
  public volatile CatalogItemsDao _catalogItemsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version; when a file of another version has no migration path and
    // destructive fallback is allowed, Room calls dropAllTables then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Products are keyed on position, catalogId and id together, so one product id can appear
        // at several positions or in several catalogs; booleans are stored as INTEGER and prices
        // as REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mkp_catalog_products` (`position` INTEGER NOT NULL, `catalogId` INTEGER NOT NULL, `id` TEXT NOT NULL, `version` INTEGER NOT NULL, `isExpressBuyAvailable` INTEGER NOT NULL, `description` TEXT, `title` TEXT NOT NULL, `merchantName` TEXT, `brandName` TEXT, `price` REAL NOT NULL, `retailPrice` REAL NOT NULL, `hasStock` INTEGER NOT NULL, `showDiscountRate` INTEGER NOT NULL, `hasDeee` INTEGER NOT NULL, `hasPrivateCopy` INTEGER NOT NULL, `hasEcoPart` INTEGER NOT NULL, `trackingProductVariationId` TEXT, PRIMARY KEY(`position`, `catalogId`, `id`))");
        // The composite key lets one URL belong to several products; with no foreign key, deleting
        // a product row alone leaves its picture rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mkp_catalog_pictures` (`url` TEXT NOT NULL, `productId` TEXT NOT NULL, PRIMARY KEY(`url`, `productId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash, which Room compares on later opens with the hash
        // passed to this helper, refusing to open a file whose schema changed without a version
        // bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '331296899b9195c9dbb7ecc5ab5468cb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays, and callbacks hear of
        // the destructive migration after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `mkp_catalog_products`");
        _db.execSQL("DROP TABLE IF EXISTS `mkp_catalog_pictures`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a fresh file, so callbacks can seed the new, empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened handle and starts change tracking before callbacks run, so a callback
        // that writes already triggers invalidation.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text sync triggers before migration steps alter tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of mkp_catalog_products; in each Column the boolean means NOT
        // NULL and the number is the column's 1-based place in the primary key, 0 when outside it,
        // e.g. catalogId is 2.
        final HashMap<String, TableInfo.Column> _columnsMkpCatalogProducts = new HashMap<String, TableInfo.Column>(17);
        _columnsMkpCatalogProducts.put("position", new TableInfo.Column("position", "INTEGER", true, 1, null, 1));
        _columnsMkpCatalogProducts.put("catalogId", new TableInfo.Column("catalogId", "INTEGER", true, 2, null, 1));
        _columnsMkpCatalogProducts.put("id", new TableInfo.Column("id", "TEXT", true, 3, null, 1));
        _columnsMkpCatalogProducts.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        _columnsMkpCatalogProducts.put("isExpressBuyAvailable", new TableInfo.Column("isExpressBuyAvailable", "INTEGER", true, 0, null, 1));
        _columnsMkpCatalogProducts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsMkpCatalogProducts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsMkpCatalogProducts.put("merchantName", new TableInfo.Column("merchantName", "TEXT", false, 0, null, 1));
        _columnsMkpCatalogProducts.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
        _columnsMkpCatalogProducts.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsMkpCatalogProducts.put("retailPrice", new TableInfo.Column("retailPrice", "REAL", true, 0, null, 1));
        _columnsMkpCatalogProducts.put("hasStock", new TableInfo.Column("hasStock", "INTEGER", true, 0, null, 1));
        _columnsMkpCatalogProducts.put("showDiscountRate", new TableInfo.Column("showDiscountRate", "INTEGER", true, 0, null, 1));
        _columnsMkpCatalogProducts.put("hasDeee", new TableInfo.Column("hasDeee", "INTEGER", true, 0, null, 1));
        _columnsMkpCatalogProducts.put("hasPrivateCopy", new TableInfo.Column("hasPrivateCopy", "INTEGER", true, 0, null, 1));
        _columnsMkpCatalogProducts.put("hasEcoPart", new TableInfo.Column("hasEcoPart", "INTEGER", true, 0, null, 1));
        _columnsMkpCatalogProducts.put("trackingProductVariationId", new TableInfo.Column("trackingProductVariationId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMkpCatalogProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMkpCatalogProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMkpCatalogProducts = new TableInfo("mkp_catalog_products", _columnsMkpCatalogProducts, _foreignKeysMkpCatalogProducts, _indicesMkpCatalogProducts);
        final TableInfo _existingMkpCatalogProducts = TableInfo.read(_db, "mkp_catalog_products");
        // Any difference in names, types, nullability or key order against the file on disk fails
        // validation, and Room then refuses to open the database, reporting expected versus found.
        if (!_infoMkpCatalogProducts.equals(_existingMkpCatalogProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "mkp_catalog_products(com.garrinia.marketplace.catalog.repository.ProductEntity).\n"
                  + " Expected:\n" + _infoMkpCatalogProducts + "\n"
                  + " Found:\n" + _existingMkpCatalogProducts);
        }
        // Same check for the pictures table: url is key part 1 and productId part 2.
        final HashMap<String, TableInfo.Column> _columnsMkpCatalogPictures = new HashMap<String, TableInfo.Column>(2);
        _columnsMkpCatalogPictures.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
        _columnsMkpCatalogPictures.put("productId", new TableInfo.Column("productId", "TEXT", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMkpCatalogPictures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMkpCatalogPictures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMkpCatalogPictures = new TableInfo("mkp_catalog_pictures", _columnsMkpCatalogPictures, _foreignKeysMkpCatalogPictures, _indicesMkpCatalogPictures);
        final TableInfo _existingMkpCatalogPictures = TableInfo.read(_db, "mkp_catalog_pictures");
        if (!_infoMkpCatalogPictures.equals(_existingMkpCatalogPictures)) {
          return new RoomOpenHelper.ValidationResult(false, "mkp_catalog_pictures(com.garrinia.marketplace.catalog.repository.PictureEntity).\n"
                  + " Expected:\n" + _infoMkpCatalogPictures + "\n"
                  + " Found:\n" + _existingMkpCatalogPictures);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "331296899b9195c9dbb7ecc5ab5468cb", "74c7fca4cac91e21a812716ca0a6c86f");
    // Context and file name come from the builder configuration, while the configured factory
    // picks the concrete SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps stay empty and only the two entity
    // tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mkp_catalog_products","mkp_catalog_pictures");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread because the deletes, checkpoint and VACUUM are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so observers never see products cleared while pictures
      // remain.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mkp_catalog_products`");
      _db.execSQL("DELETE FROM `mkp_catalog_pictures`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file so
      // VACUUM can shrink it; VACUUM is skipped while an outer transaction is open, since SQLite
      // rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
          @androidx.annotation.NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations or specs are declared, so version changes depend on migrations given to
    // the builder or on destructive fallback.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that each converter the DAO lists was supplied to the builder before the DAO is
    // used.
    _typeConvertersMap.put(CatalogItemsDao.class, CatalogItemsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CatalogItemsDao getCatalogItemsDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each building one.
    if (_catalogItemsDao != null) {
      return _catalogItemsDao;
    } else {
      synchronized(this) {
        if(_catalogItemsDao == null) {
          _catalogItemsDao = new CatalogItemsDaoImpl(this);
        }
        return _catalogItemsDao;
      }
    }
  }
}
