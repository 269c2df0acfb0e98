/*
 * Reads and writes a product catalog and its pictures in two SQLite tables through Room, handing
 * every operation back as an RxJava Single, Maybe or Completable that only touches the database
 * when subscribed. Writes go through two insertion adapters that bind entity fields to INSERT OR
 * REPLACE statements inside a transaction. Reads that return ProductWithPictures scan the product
 * cursor once to gather product ids, fill the matching picture lists with attachPictures, then
 * rewind and scan again to build each result. Those reads run inside one transaction so the
 * product rows and the picture rows come from the same database state.
 */
package com.garrinia.marketplace.catalog.repository;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements CatalogItemsDao over a single RoomDatabase; every method builds its statement eagerly
 * at call time but runs SQL only inside the returned reactive source's callable.
 */
public final class CatalogItemsDaoImpl implements CatalogItemsDao {
    /**
     * Shared by all queries, transactions and both insertion adapters; the picture lookup in
     * attachPictures also queries through it, so it must be the same database whose transaction
     * the caller opened.
     */
    public final RoomDatabase database;

    /**
     * Writes ProductEntity rows; its bind method fills the 17 placeholders of the product INSERT
     * in the exact column order its query names.
     */
    public final EntityInsertionAdapter<ProductEntity> productInsertionAdapter;

    /**
     * Writes PictureEntity rows into the picture table, binding url then productId to the two
     * placeholders.
     */
    public final EntityInsertionAdapter<PictureEntity> pictureInsertionAdapter;

    /**
     * Both adapters are created once here and reused by insertProducts and insertPictures for
     * every batch, so their statements are bound against this same database.
     */
    public CatalogItemsDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.productInsertionAdapter = new EntityInsertionAdapter<ProductEntity>(__db) {

            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a new row that clashes with an existing row on a primary
                // or unique key deletes that row and takes its place, so re-inserting a product
                // with the same key overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `mkp_catalog_products` (`position`,`catalogId`,`id`,`version`,`isExpressBuyAvailable`,`description`,`title`,`merchantName`,`brandName`,`price`,`retailPrice`,`hasStock`,`showDiscountRate`,`hasDeee`,`hasPrivateCopy`,`hasEcoPart`,`trackingProductVariationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
                // Placeholder numbers start at 1 and follow the column list in createQuery:
                // position is 1, catalogId 2, id 3 and so on up to trackingProductVariationId at
                // 17; moving a column in the SQL without moving its bind call would store values
                // under the wrong column.
                stmt.bindLong(1, value.getPosition());
                stmt.bindLong(2, value.getCatalogId());
                // Nullable strings are bound with bindNull when absent, because passing null to
                // bindString is not accepted by the statement; the same pattern repeats for
                // description, title, merchantName, brandName and the tracking id.
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId());
                }
                stmt.bindLong(4, value.getVersion());
                // Booleans have no SQLite type, so they are stored as the integers 1 for true and
                // 0 for false; the readers turn them back with a non-zero test.
                stmt.bindLong(5, value.isExpressBuyAvailable() ? 1L : 0L);
                if (value.getDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDescription());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
                if (value.getMerchantName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMerchantName());
                }
                if (value.getBrandName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBrandName());
                }
                // Both prices are bound as doubles here, while the readers below fetch them with
                // getFloat into float fields.
                stmt.bindDouble(10, value.getPrice());
                stmt.bindDouble(11, value.getRetailPrice());
                // The five flag columns from 12 to 16 all use the same 1 or 0 encoding, in the
                // order hasStock, showDiscountRate, hasDeee, hasPrivateCopy, hasEcoPart.
                stmt.bindLong(12, value.getHasStock() ? 1L : 0L);
                stmt.bindLong(13, value.getShowDiscountRate() ? 1L : 0L);
                stmt.bindLong(14, value.getHasDeee() ? 1L : 0L);
                stmt.bindLong(15, value.getHasPrivateCopy() ? 1L : 0L);
                stmt.bindLong(16, value.getHasEcoPart() ? 1L : 0L);
                if (value.getTrackingProductVariationId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getTrackingProductVariationId());
                }
            }
        };
        // Pictures are stored separately from products and linked only through the productId
        // column, which attachPictures later matches against product ids.
        this.pictureInsertionAdapter = new EntityInsertionAdapter<PictureEntity>(__db) {

            @Override
            public String createQuery() {
                // Same replace-on-conflict rule as the product statement: a picture row that
                // clashes on a key replaces the stored one.
                return "INSERT OR REPLACE INTO `mkp_catalog_pictures` (`url`,`productId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PictureEntity value) {
                // A null url or productId is stored as SQL NULL; a picture with a NULL productId
                // can never be matched by the IN lookup in attachPictures, because NULL never
                // compares equal.
                if (value.getUrl() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUrl());
                }
                // productId is the link back to a product's id column; it must hold the same
                // string as that product's id for the picture to be attached.
                if (value.getProductId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProductId());
                }
            }
        };
    }

    /**
     * Returns an empty list because every column maps to a plain SQLite type and no type converter
     * is involved in this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Emits one Integer per product row of the given catalog; the SQL selects the position column,
     * so the values are positions, not product ids.
     */
    @Override
    public Single<List<Integer>> getProductIds(int catalogId) {
        // catalogId is the only filter; a catalog with no products yields an empty list rather
        // than an error.
        final String _sql = "select position from mkp_catalog_products where catalogId = ?";
        // acquire takes a statement sized for one argument; it is handed back by the finalize
        // override below, not after the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, catalogId);
        // RxRoom.createSingle runs the callable on subscription; because the callable always
        // returns a list, the Single succeeds with a possibly empty list.
        return RxRoom.createSingle(new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                // The query runs outside any explicit transaction here, since only one table is
                // read.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The list is presized to the cursor's row count so it grows no further while
                    // rows are added.
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Integer _item;
                        // Column 0 is position, the only selected column; a SQL NULL becomes a
                        // null Integer instead of the 0 that getInt would give.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getInt(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releasing the statement when the callable object is finalized returns it to the pool
            // acquire draws from; doing it earlier would let another query reuse and rebind it
            // while this source can still be subscribed again.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns up to pageSize products of one catalog whose position is at least startPosition,
     * each paired with its pictures; for startPosition 40 and pageSize 20, rows with positions 40
     * and above are read and at most 20 are kept.
     */
    @Override
    public Maybe<List<ProductWithPictures>> getProductsPage(int catalogId, int startPosition, int pageSize) {
        // The leading newline and spaces are part of the SQL text and harmless to SQLite; in
        // SQLite a negative LIMIT means no limit, so a negative pageSize returns every matching
        // row, and pageSize 0 returns none.
        final String _sql = "\n"
                + "        select * from mkp_catalog_products \n"
                + "        where \n"
                + "        catalogId = ? and position >= ? limit ?\n"
                + "    ";
        // Three placeholders are bound in order: catalogId as 1, startPosition as 2, pageSize as
        // 3; changing the SQL order without these indices would filter on the wrong values.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, catalogId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startPosition);
        _argIndex = 3;
        _statement.bindLong(_argIndex, pageSize);
        // Maybe.fromCallable completes empty only on a null return; this callable always returns a
        // list, so subscribers get either a list, possibly empty, or an error.
        return Maybe.fromCallable(new Callable<List<ProductWithPictures>>() {
            @Override
            public List<ProductWithPictures> call() throws Exception {
                // The transaction spans both the product query and the picture query inside
                // attachPictures, so no write can slip in between and leave products without the
                // pictures stored alongside them.
                database.beginTransaction();
                try {
                    // Column indices are looked up by name once per query instead of per row;
                    // getColumnIndexOrThrow fails fast if the table lacks a column the
                    // ProductEntity constructor needs.
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                        final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogId");
                        final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                        final int _cursorIndexOfExpressBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpressBuyAvailable");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
                        final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
                        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                        final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPrice");
                        final int _cursorIndexOfHasStock = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStock");
                        final int _cursorIndexOfShowDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "showDiscountRate");
                        final int _cursorIndexOfHasDeee = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDeee");
                        final int _cursorIndexOfHasPrivateCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPrivateCopy");
                        final int _cursorIndexOfHasEcoPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEcoPart");
                        final int _cursorIndexOfTrackingProductVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingProductVariationId");
                        // Maps each product id to the list that will hold its pictures; the same
                        // list object is later handed to ProductWithPictures, so filling it in
                        // attachPictures fills the results.
                        final ArrayMap<String, ArrayList<PictureEntity>> _collectionPictures = new ArrayMap<String, ArrayList<PictureEntity>>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            // This first pass reads only the id; if two rows share an id, the
                            // second finds the existing list and both rows end up sharing one
                            // picture list.
                            _tmpKey = _cursor.getString(_cursorIndexOfProductId);
                            // A null id is a valid ArrayMap key, so rows without an id still get
                            // an entry; attachPictures binds it as NULL, which matches no picture,
                            // so its list stays empty.
                            ArrayList<PictureEntity> _tmpPicturesCollection = _collectionPictures.get(_tmpKey);
                            if (_tmpPicturesCollection == null) {
                                _tmpPicturesCollection = new ArrayList<PictureEntity>();
                                _collectionPictures.put(_tmpKey, _tmpPicturesCollection);
                            }
                        }
                        // Position -1 is before the first row, so the next moveToNext starts the
                        // second pass at row 0; without the rewind the second loop would find the
                        // cursor already exhausted and return nothing.
                        _cursor.moveToPosition(-1);
                        // Must run after every key is collected and before the second pass,
                        // because it is what puts PictureEntity objects into the lists the results
                        // will hold.
                        CatalogItemsDaoImpl.this.attachPictures(_collectionPictures);
                        // Sized to the row count, which matches the number of results since each
                        // row yields exactly one ProductWithPictures.
                        final List<ProductWithPictures> _result = new ArrayList<ProductWithPictures>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ProductEntity _tmpProduct;
                            // A row counts as absent only when all 17 columns are NULL, in which
                            // case the product is null but the row still yields a
                            // ProductWithPictures; one non-null column is enough to build the
                            // entity, with missing numbers read as 0 and missing flags as false.
                            if (!(_cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCatalogId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfExpressBuy) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfMerchantName) && _cursor.isNull(_cursorIndexOfBrandName) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfRetailPrice) && _cursor.isNull(_cursorIndexOfHasStock) && _cursor.isNull(_cursorIndexOfShowDiscountRate) && _cursor.isNull(_cursorIndexOfHasDeee) && _cursor.isNull(_cursorIndexOfHasPrivateCopy) && _cursor.isNull(_cursorIndexOfHasEcoPart) && _cursor.isNull(_cursorIndexOfTrackingProductVariationId))) {
                                final int _tmpPosition;
                                // getInt on a NULL column yields 0, so a row with NULL position
                                // but other data gets position 0 rather than being skipped.
                                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                                final int _tmpCatalogId;
                                _tmpCatalogId = _cursor.getInt(_cursorIndexOfCatalogId);
                                final String _tmpProductId;
                                if (_cursor.isNull(_cursorIndexOfProductId)) {
                                    _tmpProductId = null;
                                } else {
                                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                                }
                                final int _tmpVersion;
                                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                                final boolean _tmpIsExpressBuyAvailable;
                                final int _tmp;
                                // Non-zero reads as true, matching the 1 or 0 the insert adapter
                                // writes; any other non-zero integer stored by other means also
                                // reads as true.
                                _tmp = _cursor.getInt(_cursorIndexOfExpressBuy);
                                _tmpIsExpressBuyAvailable = _tmp != 0;
                                final String _tmpDescription;
                                if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    _tmpDescription = null;
                                } else {
                                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                }
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final String _tmpMerchantName;
                                if (_cursor.isNull(_cursorIndexOfMerchantName)) {
                                    _tmpMerchantName = null;
                                } else {
                                    _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
                                }
                                final String _tmpBrandName;
                                if (_cursor.isNull(_cursorIndexOfBrandName)) {
                                    _tmpBrandName = null;
                                } else {
                                    _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                                }
                                final float _tmpPrice;
                                // Prices come back through getFloat, so the product holds float
                                // precision whatever was bound on insert.
                                _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
                                final float _tmpRetailPrice;
                                _tmpRetailPrice = _cursor.getFloat(_cursorIndexOfRetailPrice);
                                final boolean _tmpHasStock;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfHasStock);
                                _tmpHasStock = _tmp_1 != 0;
                                final boolean _tmpShowDiscountRate;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfShowDiscountRate);
                                _tmpShowDiscountRate = _tmp_2 != 0;
                                final boolean _tmpHasDeee;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfHasDeee);
                                _tmpHasDeee = _tmp_3 != 0;
                                final boolean _tmpHasPrivateCopy;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfHasPrivateCopy);
                                _tmpHasPrivateCopy = _tmp_4 != 0;
                                final boolean _tmpHasEcoPart;
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfHasEcoPart);
                                _tmpHasEcoPart = _tmp_5 != 0;
                                final String _tmpTrackingProductVariationId;
                                if (_cursor.isNull(_cursorIndexOfTrackingProductVariationId)) {
                                    _tmpTrackingProductVariationId = null;
                                } else {
                                    _tmpTrackingProductVariationId = _cursor.getString(_cursorIndexOfTrackingProductVariationId);
                                }
                                _tmpProduct = new ProductEntity(_tmpPosition,_tmpCatalogId,_tmpProductId,_tmpVersion,_tmpIsExpressBuyAvailable,_tmpDescription,_tmpTitle,_tmpMerchantName,_tmpBrandName,_tmpPrice,_tmpRetailPrice,_tmpHasStock,_tmpShowDiscountRate,_tmpHasDeee,_tmpHasPrivateCopy,_tmpHasEcoPart,_tmpTrackingProductVariationId);
                            } else {
                                _tmpProduct = null;
                            }
                            // The lookup reuses the id read with getString, so it finds the same
                            // list the first pass created for this id, including the shared list
                            // when ids repeat.
                            final ArrayList<PictureEntity> _tmpPicturesCollection_1 = _collectionPictures.get(_cursor.getString(_cursorIndexOfProductId));
                            // The fallback keeps the picture list non-null; it only applies if the
                            // map lacks the key, which the first pass over the same rows does not
                            // allow.
                            final ArrayList<PictureEntity> _tmpPicturesCollection_2 = _tmpPicturesCollection_1 != null ? _tmpPicturesCollection_1 : new ArrayList<PictureEntity>();
                            final ProductWithPictures _item_1 = new ProductWithPictures(_tmpProduct,_tmpPicturesCollection_2);
                            _result.add(_item_1);
                        }
                        // Marks the transaction for commit; it is placed after all rows are built
                        // so any exception above leaves the transaction unmarked and
                        // endTransaction rolls it back.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // endTransaction runs on both success and failure and must pair with
                    // beginTransaction; it commits only if setTransactionSuccessful was reached.
                    database.endTransaction();
                }
            }

            // Statement lifetime follows the callable object, as in getProductIds, so
            // resubscribing runs the same bound query again.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same two-pass read as getProductsPage without the position and page limits, returning every
     * product of one catalog with its pictures.
     */
    @Override
    public Maybe<List<ProductWithPictures>> getProductsByCatalogId(int catalogId) {
        // Only catalogId filters; an unknown catalog gives an empty list, never an empty Maybe.
        final String _sql = "select * from mkp_catalog_products where catalogId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, catalogId);
        // The callable always returns a non-null list, so this Maybe succeeds or errors but does
        // not complete empty.
        return Maybe.fromCallable(new Callable<List<ProductWithPictures>>() {
            @Override
            public List<ProductWithPictures> call() throws Exception {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                        final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogId");
                        final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                        final int _cursorIndexOfExpressBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpressBuyAvailable");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
                        final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
                        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                        final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPrice");
                        final int _cursorIndexOfHasStock = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStock");
                        final int _cursorIndexOfShowDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "showDiscountRate");
                        final int _cursorIndexOfHasDeee = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDeee");
                        final int _cursorIndexOfHasPrivateCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPrivateCopy");
                        final int _cursorIndexOfHasEcoPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEcoPart");
                        final int _cursorIndexOfTrackingProductVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingProductVariationId");
                        // Same first pass as in getProductsPage: one list per distinct product id,
                        // shared by rows with equal ids.
                        final ArrayMap<String, ArrayList<PictureEntity>> _collectionPictures = new ArrayMap<String, ArrayList<PictureEntity>>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfProductId);
                            ArrayList<PictureEntity> _tmpPicturesCollection = _collectionPictures.get(_tmpKey);
                            if (_tmpPicturesCollection == null) {
                                _tmpPicturesCollection = new ArrayList<PictureEntity>();
                                _collectionPictures.put(_tmpKey, _tmpPicturesCollection);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Fills the lists inside the same transaction opened above, before the
                        // cursor is walked a second time.
                        CatalogItemsDaoImpl.this.attachPictures(_collectionPictures);
                        final List<ProductWithPictures> _result = new ArrayList<ProductWithPictures>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ProductEntity _tmpProduct;
                            // Same all-columns-NULL rule: such a row gives a null product with an
                            // empty picture list.
                            if (!(_cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCatalogId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfExpressBuy) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfMerchantName) && _cursor.isNull(_cursorIndexOfBrandName) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfRetailPrice) && _cursor.isNull(_cursorIndexOfHasStock) && _cursor.isNull(_cursorIndexOfShowDiscountRate) && _cursor.isNull(_cursorIndexOfHasDeee) && _cursor.isNull(_cursorIndexOfHasPrivateCopy) && _cursor.isNull(_cursorIndexOfHasEcoPart) && _cursor.isNull(_cursorIndexOfTrackingProductVariationId))) {
                                final int _tmpPosition;
                                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                                final int _tmpCatalogId;
                                _tmpCatalogId = _cursor.getInt(_cursorIndexOfCatalogId);
                                final String _tmpProductId;
                                if (_cursor.isNull(_cursorIndexOfProductId)) {
                                    _tmpProductId = null;
                                } else {
                                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                                }
                                final int _tmpVersion;
                                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                                final boolean _tmpIsExpressBuyAvailable;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfExpressBuy);
                                _tmpIsExpressBuyAvailable = _tmp != 0;
                                final String _tmpDescription;
                                if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    _tmpDescription = null;
                                } else {
                                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                }
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final String _tmpMerchantName;
                                if (_cursor.isNull(_cursorIndexOfMerchantName)) {
                                    _tmpMerchantName = null;
                                } else {
                                    _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
                                }
                                final String _tmpBrandName;
                                if (_cursor.isNull(_cursorIndexOfBrandName)) {
                                    _tmpBrandName = null;
                                } else {
                                    _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                                }
                                final float _tmpPrice;
                                _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
                                final float _tmpRetailPrice;
                                _tmpRetailPrice = _cursor.getFloat(_cursorIndexOfRetailPrice);
                                final boolean _tmpHasStock;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfHasStock);
                                _tmpHasStock = _tmp_1 != 0;
                                final boolean _tmpShowDiscountRate;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfShowDiscountRate);
                                _tmpShowDiscountRate = _tmp_2 != 0;
                                final boolean _tmpHasDeee;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfHasDeee);
                                _tmpHasDeee = _tmp_3 != 0;
                                final boolean _tmpHasPrivateCopy;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfHasPrivateCopy);
                                _tmpHasPrivateCopy = _tmp_4 != 0;
                                final boolean _tmpHasEcoPart;
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfHasEcoPart);
                                _tmpHasEcoPart = _tmp_5 != 0;
                                final String _tmpTrackingProductVariationId;
                                if (_cursor.isNull(_cursorIndexOfTrackingProductVariationId)) {
                                    _tmpTrackingProductVariationId = null;
                                } else {
                                    _tmpTrackingProductVariationId = _cursor.getString(_cursorIndexOfTrackingProductVariationId);
                                }
                                _tmpProduct = new ProductEntity(_tmpPosition,_tmpCatalogId,_tmpProductId,_tmpVersion,_tmpIsExpressBuyAvailable,_tmpDescription,_tmpTitle,_tmpMerchantName,_tmpBrandName,_tmpPrice,_tmpRetailPrice,_tmpHasStock,_tmpShowDiscountRate,_tmpHasDeee,_tmpHasPrivateCopy,_tmpHasEcoPart,_tmpTrackingProductVariationId);
                            } else {
                                _tmpProduct = null;
                            }
                            // Reads the id again to find the list filled by attachPictures for
                            // this row.
                            final ArrayList<PictureEntity> _tmpPicturesCollection_1 = _collectionPictures.get(_cursor.getString(_cursorIndexOfProductId));
                            final ArrayList<PictureEntity> _tmpPicturesCollection_2 = _tmpPicturesCollection_1 != null ? _tmpPicturesCollection_1 : new ArrayList<PictureEntity>();
                            final ProductWithPictures _item_1 = new ProductWithPictures(_tmpProduct,_tmpPicturesCollection_2);
                            _result.add(_item_1);
                        }
                        // Commit mark set only after the whole list is built.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Given one product id, returns every product that shares a catalog with it, including the
     * product itself, each with its pictures.
     */
    @Override
    public Maybe<List<ProductWithPictures>> getProductsByQuery(String productId) {
        // The subquery collects each catalogId holding a product with this id; if the id sits in
        // catalogs 3 and 5, all products of both catalogs come back, and an unknown id yields an
        // empty list.
        final String _sql = "\n"
                + "        select * from mkp_catalog_products \n"
                + "        where \n"
                + "        catalogId in (select catalogId from mkp_catalog_products where id = ?)\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null productId is bound as NULL, and id = NULL is never true in SQL, so the result is
        // then an empty list.
        if (productId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, productId);
        }
        // Always returns a list, so the Maybe never completes empty.
        return Maybe.fromCallable(new Callable<List<ProductWithPictures>>() {
            @Override
            public List<ProductWithPictures> call() throws Exception {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                        final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogId");
                        final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                        final int _cursorIndexOfExpressBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpressBuyAvailable");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
                        final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
                        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                        final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPrice");
                        final int _cursorIndexOfHasStock = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStock");
                        final int _cursorIndexOfShowDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "showDiscountRate");
                        final int _cursorIndexOfHasDeee = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDeee");
                        final int _cursorIndexOfHasPrivateCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPrivateCopy");
                        final int _cursorIndexOfHasEcoPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEcoPart");
                        final int _cursorIndexOfTrackingProductVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingProductVariationId");
                        // Same keyed picture map as the other list readers; catalogs matched
                        // through the subquery can contribute many ids, which attachPictures
                        // splits into chunks when needed.
                        final ArrayMap<String, ArrayList<PictureEntity>> _collectionPictures = new ArrayMap<String, ArrayList<PictureEntity>>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfProductId);
                            ArrayList<PictureEntity> _tmpPicturesCollection = _collectionPictures.get(_tmpKey);
                            if (_tmpPicturesCollection == null) {
                                _tmpPicturesCollection = new ArrayList<PictureEntity>();
                                _collectionPictures.put(_tmpKey, _tmpPicturesCollection);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Picture lookup runs inside the same transaction so pictures match the
                        // product rows just read.
                        CatalogItemsDaoImpl.this.attachPictures(_collectionPictures);
                        final List<ProductWithPictures> _result = new ArrayList<ProductWithPictures>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ProductEntity _tmpProduct;
                            // A row with every column NULL yields a null product, as in the other
                            // readers.
                            if (!(_cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCatalogId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfExpressBuy) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfMerchantName) && _cursor.isNull(_cursorIndexOfBrandName) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfRetailPrice) && _cursor.isNull(_cursorIndexOfHasStock) && _cursor.isNull(_cursorIndexOfShowDiscountRate) && _cursor.isNull(_cursorIndexOfHasDeee) && _cursor.isNull(_cursorIndexOfHasPrivateCopy) && _cursor.isNull(_cursorIndexOfHasEcoPart) && _cursor.isNull(_cursorIndexOfTrackingProductVariationId))) {
                                final int _tmpPosition;
                                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                                final int _tmpCatalogId;
                                _tmpCatalogId = _cursor.getInt(_cursorIndexOfCatalogId);
                                final String _tmpProductId;
                                if (_cursor.isNull(_cursorIndexOfProductId)) {
                                    _tmpProductId = null;
                                } else {
                                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                                }
                                final int _tmpVersion;
                                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                                final boolean _tmpIsExpressBuyAvailable;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfExpressBuy);
                                _tmpIsExpressBuyAvailable = _tmp != 0;
                                final String _tmpDescription;
                                if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    _tmpDescription = null;
                                } else {
                                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                }
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final String _tmpMerchantName;
                                if (_cursor.isNull(_cursorIndexOfMerchantName)) {
                                    _tmpMerchantName = null;
                                } else {
                                    _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
                                }
                                final String _tmpBrandName;
                                if (_cursor.isNull(_cursorIndexOfBrandName)) {
                                    _tmpBrandName = null;
                                } else {
                                    _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                                }
                                final float _tmpPrice;
                                _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
                                final float _tmpRetailPrice;
                                _tmpRetailPrice = _cursor.getFloat(_cursorIndexOfRetailPrice);
                                final boolean _tmpHasStock;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfHasStock);
                                _tmpHasStock = _tmp_1 != 0;
                                final boolean _tmpShowDiscountRate;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfShowDiscountRate);
                                _tmpShowDiscountRate = _tmp_2 != 0;
                                final boolean _tmpHasDeee;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfHasDeee);
                                _tmpHasDeee = _tmp_3 != 0;
                                final boolean _tmpHasPrivateCopy;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfHasPrivateCopy);
                                _tmpHasPrivateCopy = _tmp_4 != 0;
                                final boolean _tmpHasEcoPart;
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfHasEcoPart);
                                _tmpHasEcoPart = _tmp_5 != 0;
                                final String _tmpTrackingProductVariationId;
                                if (_cursor.isNull(_cursorIndexOfTrackingProductVariationId)) {
                                    _tmpTrackingProductVariationId = null;
                                } else {
                                    _tmpTrackingProductVariationId = _cursor.getString(_cursorIndexOfTrackingProductVariationId);
                                }
                                _tmpProduct = new ProductEntity(_tmpPosition,_tmpCatalogId,_tmpProductId,_tmpVersion,_tmpIsExpressBuyAvailable,_tmpDescription,_tmpTitle,_tmpMerchantName,_tmpBrandName,_tmpPrice,_tmpRetailPrice,_tmpHasStock,_tmpShowDiscountRate,_tmpHasDeee,_tmpHasPrivateCopy,_tmpHasEcoPart,_tmpTrackingProductVariationId);
                            } else {
                                _tmpProduct = null;
                            }
                            // Id-keyed lookup of the list filled by attachPictures.
                            final ArrayList<PictureEntity> _tmpPicturesCollection_1 = _collectionPictures.get(_cursor.getString(_cursorIndexOfProductId));
                            final ArrayList<PictureEntity> _tmpPicturesCollection_2 = _tmpPicturesCollection_1 != null ? _tmpPicturesCollection_1 : new ArrayList<PictureEntity>();
                            final ProductWithPictures _item_1 = new ProductWithPictures(_tmpProduct,_tmpPicturesCollection_2);
                            _result.add(_item_1);
                        }
                        // Reached only if every row converted without error; otherwise the finally
                        // blocks close the cursor and roll back.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes all given products in one transaction through the product adapter; nothing runs until
     * the Completable is subscribed.
     */
    @Override
    public io.reactivex.Completable insertProducts(final List<ProductEntity> products) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Wrapping the batch in one transaction makes it all or nothing: if any insert
                // throws, endTransaction rolls back every row of this call.
                database.beginTransaction();
                try {
                    // Each product is bound and executed with INSERT OR REPLACE, so duplicates
                    // within the list or against stored rows leave the last one written; an empty
                    // list writes nothing and still completes.
                    productInsertionAdapter.insert(products);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    // Commits if setTransactionSuccessful ran, otherwise rolls back, and the
                    // thrown exception reaches subscribers as an error.
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Looks up one product by id with its pictures, completing the Maybe empty when no row has
     * that id.
     */
    @Override
    public Maybe<ProductWithPictures> getProduct(String productId) {
        // No LIMIT is set, so every row with this id is read, but only the first one becomes the
        // result.
        final String _sql = "select * from mkp_catalog_products where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null productId binds NULL, matches no row and so yields an empty Maybe.
        if (productId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, productId);
        }
        return Maybe.fromCallable(new Callable<ProductWithPictures>() {
            @Override
            public ProductWithPictures call() throws Exception {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                        final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogId");
                        final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                        final int _cursorIndexOfExpressBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpressBuyAvailable");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
                        final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
                        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                        final int _cursorIndexOfRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPrice");
                        final int _cursorIndexOfHasStock = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStock");
                        final int _cursorIndexOfShowDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "showDiscountRate");
                        final int _cursorIndexOfHasDeee = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDeee");
                        final int _cursorIndexOfHasPrivateCopy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPrivateCopy");
                        final int _cursorIndexOfHasEcoPart = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEcoPart");
                        final int _cursorIndexOfTrackingProductVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingProductVariationId");
                        // Pictures are still gathered for every row's id; when ids repeat they all
                        // share one key and one list.
                        final ArrayMap<String, ArrayList<PictureEntity>> _collectionPictures = new ArrayMap<String, ArrayList<PictureEntity>>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfProductId);
                            ArrayList<PictureEntity> _tmpPicturesCollection = _collectionPictures.get(_tmpKey);
                            if (_tmpPicturesCollection == null) {
                                _tmpPicturesCollection = new ArrayList<PictureEntity>();
                                _collectionPictures.put(_tmpKey, _tmpPicturesCollection);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Runs before moveToFirst, as in the list readers, so the single result
                        // already carries its pictures.
                        CatalogItemsDaoImpl.this.attachPictures(_collectionPictures);
                        final ProductWithPictures _result;
                        // moveToFirst returns false on an empty cursor, which leads to the null
                        // result below.
                        if (_cursor.moveToFirst()) {
                            final ProductEntity _tmpProduct;
                            // Same all-columns-NULL rule as the list readers: such a row yields a
                            // ProductWithPictures whose product is null.
                            if (!(_cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCatalogId) && _cursor.isNull(_cursorIndexOfProductId) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfExpressBuy) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfMerchantName) && _cursor.isNull(_cursorIndexOfBrandName) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfRetailPrice) && _cursor.isNull(_cursorIndexOfHasStock) && _cursor.isNull(_cursorIndexOfShowDiscountRate) && _cursor.isNull(_cursorIndexOfHasDeee) && _cursor.isNull(_cursorIndexOfHasPrivateCopy) && _cursor.isNull(_cursorIndexOfHasEcoPart) && _cursor.isNull(_cursorIndexOfTrackingProductVariationId))) {
                                final int _tmpPosition;
                                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                                final int _tmpCatalogId;
                                _tmpCatalogId = _cursor.getInt(_cursorIndexOfCatalogId);
                                final String _tmpProductId;
                                if (_cursor.isNull(_cursorIndexOfProductId)) {
                                    _tmpProductId = null;
                                } else {
                                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                                }
                                final int _tmpVersion;
                                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                                final boolean _tmpIsExpressBuyAvailable;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfExpressBuy);
                                _tmpIsExpressBuyAvailable = _tmp != 0;
                                final String _tmpDescription;
                                if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    _tmpDescription = null;
                                } else {
                                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                }
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final String _tmpMerchantName;
                                if (_cursor.isNull(_cursorIndexOfMerchantName)) {
                                    _tmpMerchantName = null;
                                } else {
                                    _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
                                }
                                final String _tmpBrandName;
                                if (_cursor.isNull(_cursorIndexOfBrandName)) {
                                    _tmpBrandName = null;
                                } else {
                                    _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                                }
                                final float _tmpPrice;
                                _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
                                final float _tmpRetailPrice;
                                _tmpRetailPrice = _cursor.getFloat(_cursorIndexOfRetailPrice);
                                final boolean _tmpHasStock;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfHasStock);
                                _tmpHasStock = _tmp_1 != 0;
                                final boolean _tmpShowDiscountRate;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfShowDiscountRate);
                                _tmpShowDiscountRate = _tmp_2 != 0;
                                final boolean _tmpHasDeee;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfHasDeee);
                                _tmpHasDeee = _tmp_3 != 0;
                                final boolean _tmpHasPrivateCopy;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfHasPrivateCopy);
                                _tmpHasPrivateCopy = _tmp_4 != 0;
                                final boolean _tmpHasEcoPart;
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfHasEcoPart);
                                _tmpHasEcoPart = _tmp_5 != 0;
                                final String _tmpTrackingProductVariationId;
                                if (_cursor.isNull(_cursorIndexOfTrackingProductVariationId)) {
                                    _tmpTrackingProductVariationId = null;
                                } else {
                                    _tmpTrackingProductVariationId = _cursor.getString(_cursorIndexOfTrackingProductVariationId);
                                }
                                _tmpProduct = new ProductEntity(_tmpPosition,_tmpCatalogId,_tmpProductId,_tmpVersion,_tmpIsExpressBuyAvailable,_tmpDescription,_tmpTitle,_tmpMerchantName,_tmpBrandName,_tmpPrice,_tmpRetailPrice,_tmpHasStock,_tmpShowDiscountRate,_tmpHasDeee,_tmpHasPrivateCopy,_tmpHasEcoPart,_tmpTrackingProductVariationId);
                            } else {
                                _tmpProduct = null;
                            }
                            // The list for this row's id, already filled by attachPictures.
                            final ArrayList<PictureEntity> _tmpPicturesCollection_1 = _collectionPictures.get(_cursor.getString(_cursorIndexOfProductId));
                            final ArrayList<PictureEntity> _tmpPicturesCollection_2 = _tmpPicturesCollection_1 != null ? _tmpPicturesCollection_1 : new ArrayList<PictureEntity>();
                            _result = new ProductWithPictures(_tmpProduct,_tmpPicturesCollection_2);
                        } else {
                            // A null result makes Maybe.fromCallable complete without a value,
                            // which is how callers see a missing product.
                            _result = null;
                        }
                        // The transaction is marked successful even when no row was found, since
                        // nothing was written and an empty result is not a failure.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // Keeps the statement alive as long as this Maybe can be subscribed.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes all given pictures in one transaction through the picture adapter, deferred until
     * subscription.
     */
    @Override
    public io.reactivex.Completable insertPictures(final List<PictureEntity> pictures) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    // Each picture is written with INSERT OR REPLACE; a failure on any row rolls
                    // back the whole batch because the commit mark below is never reached.
                    pictureInsertionAdapter.insert(pictures);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Fills each list in the map with the pictures whose productId equals its key, adding to the
     * lists in place; it returns nothing and relies on callers keeping references to those same
     * list objects.
     */
    public final void attachPictures(final ArrayMap<String, ArrayList<PictureEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty map would produce an IN () clause, so the method returns before building any
        // SQL.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Keys are queried in chunks of 999 to stay within SQLite's bind-parameter limit.
        if (_map.size() > 999)
        {
            // One inner map is reused for every chunk; it stores the outer map's list objects by
            // reference, so pictures added during the recursive call land in the lists the caller
            // holds.
            final ArrayMap<String, ArrayList<PictureEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<PictureEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit)
            {
                // Copies keys in index order; with 2500 keys this sends chunks of 999, 999 and 502
                // to the recursive call.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // Each full chunk holds exactly 999 keys, so the recursive call takes the direct
                // query path below and never splits again.
                if (_tmpIndex == 999)
                {
                    // Recursion runs inside the caller's transaction because it queries the same
                    // database.
                    attachPictures(_tmpInnerMap);
                    // Clearing drops only the inner map's references; the lists stay reachable
                    // through the outer map.
                    _tmpInnerMap.clear();
                    _tmpIndex = 0;
                }
            }
            // Sends the leftover partial chunk; when the size is an exact multiple of 999 the
            // counter is back at 0 and nothing more is queried.
            if (_tmpIndex > 0)
            {
                attachPictures(_tmpInnerMap);
            }
            // The outer call does no query of its own once all chunks are handled.
            return;
        }
        // The SQL is built per call because the number of placeholders equals the number of keys,
        // at most 999 here.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `url`,`productId` FROM `mkp_catalog_pictures` WHERE `productId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one comma-separated ? per key, so three keys give (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Only the IN list takes arguments, so the argument count equals the key count.
        final int _argCount = 0 + _inputSize;
        // This statement is acquired per call and is not released in this method.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the same key-set order the placeholders were counted from, starting at
        // index 1.
        for (String _item : __mapKeySet)
        {
            // A null key is bound as NULL, which IN never matches, so the list stored under a null
            // key stays empty.
            if (_item == null)
            {
                _stmt.bindNull(_argIndex);
            }
            else
            {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Runs without an explicit transaction of its own; consistency with the product rows comes
        // from the transaction the callers hold.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try
        {
            // getColumnIndex returns -1 rather than throwing when the column is missing, and the
            // method then leaves every list unchanged.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
            if (_itemKeyIndex == -1)
            {
                return;
            }
            // These fixed indices follow the order of the SELECT list, url then productId, so they
            // stay valid only while that column order is kept.
            final int _cursorIndexOfUrl = 0;
            final int _cursorIndexOfProductId = 1;
            while (_cursor.moveToNext())
            {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Picture rows are matched back to their product by the productId string; since
                // the SQL filters to the keys, a miss here is not expected, but it is skipped
                // rather than failing.
                final ArrayList<PictureEntity> _tmpRelation = _map.get(_tmpKey);
                // Several pictures for one product are added to the same list in the order the
                // cursor returns them.
                if (_tmpRelation != null)
                {
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl))
                    {
                        _tmpUrl = null;
                    }
                    else
                    {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final String _tmpProductId;
                    if (_cursor.isNull(_cursorIndexOfProductId))
                    {
                        _tmpProductId = null;
                    }
                    else
                    {
                        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                    }
                    // Each row becomes a new PictureEntity holding its url and productId, with
                    // NULL columns kept as null.
                    final PictureEntity _item_1 = new PictureEntity(_tmpUrl,_tmpProductId);
                    _tmpRelation.add(_item_1);
                }
            }
        }
        finally
        {
            // Closing in finally frees the cursor on both normal return and early return when the
            // column is absent.
            _cursor.close();
        }
    }
}
