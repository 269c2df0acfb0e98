package com.dornero.cart.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.n;
import androidx.room.q;
import androidx.room.s;
import androidx.room.t0;
import androidx.room.util.b;
import androidx.room.util.c;
import androidx.room.x0;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornero.cart.database.entity.interaction.CartDbEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CartInteractionDaoImpl implements CartInteractionDao {
    public final RoomDatabase database;
    public final s<CartDbEntity> insertionAdapter;
    public final q<CartDbEntity> updateAdapter;
    public final x0 deleteAdapter;

    public CartInteractionDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE makes insert an upsert on tableKey. Null totalUnits and expirationDate
        // are bound as SQL NULL.
        this.insertionAdapter = new s<CartDbEntity>(database) {
            @Override // androidx.room.x0
            public String d() {
                return "INSERT OR REPLACE INTO `CartDBEntity` (`tableKey`,`totalUnits`,`expirationDate`,`cartType`) VALUES (?,?,?,?)";
            }

            @Override // androidx.room.s
            public void g(SupportSQLiteStatement statement, CartDbEntity entity) {
                statement.m(1, entity.getTableKey());
                if (entity.getTotalUnits() == null) {
                    statement.u(2);
                } else {
                    statement.m(2, entity.getTotalUnits().intValue());
                }
                if (entity.getExpirationDate() == null) {
                    statement.u(3);
                } else {
                    statement.f(3, entity.getExpirationDate());
                }
                statement.m(4, entity.getCartType());
            }
        };
        // This adapter is built but no method in this class calls it.
        this.updateAdapter = new q<CartDbEntity>(database) {
            @Override // androidx.room.x0
            public String d() {
                return "UPDATE OR REPLACE `CartDBEntity` SET `tableKey` = ?,`totalUnits` = ?,`expirationDate` = ?,`cartType` = ? WHERE `tableKey` = ?";
            }
        };
        // Unconditional delete that empties the whole table, not only one tableKey.
        this.deleteAdapter = new x0(database) {
            @Override // androidx.room.x0
            public String d() {
                return "DELETE FROM CartDBEntity";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.dornero.cart.database.dao.CartInteractionDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag runs the write inside a transaction, on Room's coroutine path.
        return n.b(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // Acquires a shared statement. The finally block must release it even when
                // execution throws, so later calls can reuse it.
                SupportSQLiteStatement statement = CartInteractionDaoImpl.this.deleteAdapter.a();
                CartInteractionDaoImpl.this.database.e();
                try {
                    statement.g();
                    // Without this mark, j() in finally rolls back the delete.
                    CartInteractionDaoImpl.this.database.D();
                    return Unit.INSTANCE;
                } finally {
                    // End the transaction first, then release the statement. The order matches
                    // acquisition in reverse.
                    CartInteractionDaoImpl.this.database.j();
                    CartInteractionDaoImpl.this.deleteAdapter.f(statement);
                }
            }
        }, continuation);
    }

    @Override // com.dornero.cart.database.dao.CartInteractionDao
    public Object insert(final CartDbEntity entity, Continuation<? super Unit> continuation) {
        return androidx.room.n.b(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                CartInteractionDaoImpl.this.database.e();
                try {
                    CartInteractionDaoImpl.this.insertionAdapter.i(entity);
                    // Commits only when the insert did not throw; otherwise j() rolls it back.
                    CartInteractionDaoImpl.this.database.D();
                    return Unit.INSTANCE;
                } finally {
                    CartInteractionDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    @Override // com.dornero.cart.database.dao.CartInteractionDao
    public Object getCart(final int tableKey, Continuation<? super CartDbEntity> continuation) {
        // The query is built once per call and released in finally via q(), so it must not be
        // reused after the callable runs.
        final t0 query = t0.c("SELECT * FROM CartDBEntity WHERE tableKey = ?", 1);
        query.m(1, tableKey);
        // The false flag means a read with no transaction. c.a() supplies the cancellation signal
        // for the cursor query.
        return androidx.room.n.a(this.database, false, c.a(), new Callable<CartDbEntity>() {
            @Override // java.util.concurrent.Callable
            public CartDbEntity call() throws Exception {
                Cursor cursor = c.c(CartInteractionDaoImpl.this.database, query, false, null);
                try {
                    // These calls throw if a column is missing, so a schema drift fails loudly
                    // instead of reading the wrong column.
                    int columnIndexOrThrow = b.e(cursor, "tableKey");
                    int columnIndexOrThrow2 = b.e(cursor, "totalUnits");
                    int columnIndexOrThrow3 = b.e(cursor, "expirationDate");
                    int columnIndexOrThrow4 = b.e(cursor, "cartType");
                    CartDbEntity cartDbEntity = null;
                    // Only the first row is read. tableKey is the primary key, so at most one row
                    // matches.
                    if (cursor.moveToFirst()) {
                        // SQL NULL in totalUnits or expirationDate becomes Java null, not 0 or an
                        // empty string.
                        cartDbEntity = new CartDbEntity(cursor.getInt(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow2)), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4));
                    }
                    return cartDbEntity;
                } finally {
                    cursor.close();
                    query.q();
                }
            }
        }, continuation);
    }
}
