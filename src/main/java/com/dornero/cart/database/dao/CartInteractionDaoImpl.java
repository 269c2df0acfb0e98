/*
 * Implements the cart DAO over CartDBEntity. The constructor compiles three reusable statements
 * against the shared RoomDatabase; deleteAll and insert run writes in a transaction through
 * CoroutinesRoom.execute, while getCart runs one keyed query and maps the first row. The
 * Continuation parameters are how suspend methods appear from Java, so callers suspend until the
 * callable finishes.
 */
package com.dornero.cart.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornero.cart.database.entity.interaction.CartDbEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CartInteractionDaoImpl implements CartInteractionDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CartDbEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<CartDbEntity> updateAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public CartInteractionDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE makes insert an upsert: a row with the same tableKey is deleted and
        // the new one written.
        this.insertionAdapter = new EntityInsertionAdapter<CartDbEntity>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CartDBEntity` (`tableKey`,`totalUnits`,`expirationDate`,`cartType`) VALUES (?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, CartDbEntity entity) {
                // Placeholders are 1-based and follow the column order in createQuery.
                statement.bindLong(1, entity.getTableKey());
                // A null totalUnits becomes SQL NULL, which the nullable column accepts.
                if (entity.getTotalUnits() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getTotalUnits().intValue());
                }
                // expirationDate is NOT NULL in the schema with no default, so a null here makes
                // the insert abort with a constraint error.
                if (entity.getExpirationDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getExpirationDate());
                }
                statement.bindLong(4, entity.getCartType());
            }
        };
        // Matches the row by tableKey; OR REPLACE means a key change that collides with another
        // row replaces that row.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CartDbEntity>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR REPLACE `CartDBEntity` SET `tableKey` = ?,`totalUnits` = ?,`expirationDate` = ?,`cartType` = ? WHERE `tableKey` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, CartDbEntity entity) {
                statement.bindLong(1, entity.getTableKey());
                if (entity.getTotalUnits() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getTotalUnits().intValue());
                }
                statement.bindString(3, entity.getExpirationDate());
                statement.bindLong(4, entity.getCartType());
                // The key is bound twice, as the new value and in WHERE; for key 5 both
                // placeholders get 5, so the row keeps its key.
                statement.bindLong(5, entity.getTableKey());
            }
        };
        // Deletes every row; acquire and release let calls share one compiled statement.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM CartDBEntity";
            }
        };
    }

    /**
     * Empty because no column needs a type converter; the database's getRequiredTypeConverters
     * uses this list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.dornero.cart.database.dao.CartInteractionDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // true runs the callable on Room's transaction dispatcher; the caller resumes with Unit
        // when it finishes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // Acquired before the transaction and released in finally, so a thrown delete
                // still returns the statement for reuse.
                SupportSQLiteStatement statement = CartInteractionDaoImpl.this.deleteAdapter.acquire();
                CartInteractionDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Without this mark, endTransaction() in finally rolls back the delete.
                    CartInteractionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CartInteractionDaoImpl.this.database.endTransaction();
                    CartInteractionDaoImpl.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override // com.dornero.cart.database.dao.CartInteractionDao
    public Object insert(final CartDbEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                CartInteractionDaoImpl.this.database.beginTransaction();
                try {
                    // Binds the entity through insertionAdapter.bind and executes the shared
                    // statement.
                    CartInteractionDaoImpl.this.insertionAdapter.insert(entity);
                    // Commits only when the insert did not throw; otherwise endTransaction() rolls it back.
                    CartInteractionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CartInteractionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.dornero.cart.database.dao.CartInteractionDao
    public Object getCart(final int tableKey, Continuation<? super CartDbEntity> continuation) {
        // The query is built once per call and released in finally via release(), so it must not be
        // reused after the callable runs.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CartDBEntity WHERE tableKey = ?", 1);
        // Binds the key to the single placeholder declared in acquire.
        query.bindLong(1, tableKey);
        // The false flag means a read with no transaction. DBUtil.createCancellationSignal() supplies the cancellation signal
        // for the cursor query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<CartDbEntity>() {
            @Override // java.util.concurrent.Callable
            public CartDbEntity call() throws Exception {
                // false leaves the cursor uncopied, so it reads straight from the database.
                Cursor cursor = DBUtil.query(CartInteractionDaoImpl.this.database, query, false, null);
                try {
                    // Columns are found by name and a missing one throws IllegalArgumentException,
                    // so a schema mismatch fails here rather than reading wrong data.
                    int tableKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tableKey");
                    int totalUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalUnits");
                    int expirationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expirationDate");
                    int cartTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cartType");
                    CartDbEntity cartDbEntity = null;
                    // With no matching row the method returns null; since tableKey is the primary
                    // key, at most one row can match.
                    if (cursor.moveToFirst()) {
                        // Nullable columns are checked first: a row (7, NULL, date, 2) yields
                        // totalUnits null instead of the 0 getInt would return.
                        cartDbEntity = new CartDbEntity(cursor.getInt(tableKeyIndex), cursor.isNull(totalUnitsIndex) ? null : Integer.valueOf(cursor.getInt(totalUnitsIndex)), cursor.isNull(expirationDateIndex) ? null : cursor.getString(expirationDateIndex), cursor.getInt(cartTypeIndex));
                    }
                    return cartDbEntity;
                } finally {
                    // Closing the cursor before release frees its window even when mapping throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
