package com.dornero.cart.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.p;
import androidx.room.s0;
import androidx.room.util.g;
import androidx.room.w;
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
    public volatile CartInteractionDao _cartInteractionDao;

    /**
     * Callbacks Room runs while opening the file. The 13 passed at line 168 is the schema version
     * checked against the stored file.
     */
    public class OpenHelperDelegate extends s0.a {
        public OpenHelperDelegate(int i) {
            super(i);
        }

        @Override // androidx.room.s0.a
        public void a(SupportSQLiteDatabase db) {
            // The column set and nullability here must match the expected info built in g(), or
            // validation fails on the next open.
            db.e("CREATE TABLE IF NOT EXISTS `CartDBEntity` (`tableKey` INTEGER NOT NULL, `totalUnits` INTEGER, `expirationDate` TEXT NOT NULL, `cartType` INTEGER NOT NULL, PRIMARY KEY(`tableKey`))");
            db.e("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the identity hash for later opens. It must equal the hash passed to s0 at
            // line 168, or Room treats the schema as changed.
            db.e("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf4973134a30b640cb460360f549eb30')");
        }

        /**
         * Drops the table so it can be rebuilt, then notifies every registered callback's b hook.
         */
        @Override // androidx.room.s0.a
        public void b(SupportSQLiteDatabase db) {
            db.e("DROP TABLE IF EXISTS `CartDBEntity`");
            if (CartDataBase_Impl.this.h != null) {
                int size = CartDataBase_Impl.this.h.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.b) CartDataBase_Impl.this.h.get(i)).b(db);
                }
            }
        }

        /**
         * Runs after the tables are first created and forwards to each callback's a hook. A null
         * callback list skips notification.
         */
        @Override // androidx.room.s0.a
        public void c(SupportSQLiteDatabase db) {
            if (CartDataBase_Impl.this.h != null) {
                int size = CartDataBase_Impl.this.h.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.b) CartDataBase_Impl.this.h.get(i)).a(db);
                }
            }
        }

        /**
         * Keeps the open database before w(db) and the callbacks run, so code that reaches the
         * database during those steps sees this instance.
         */
        @Override // androidx.room.s0.a
        public void d(SupportSQLiteDatabase db) {
            CartDataBase_Impl.this.a_4 = db;
            CartDataBase_Impl.this.w(db);
            if (CartDataBase_Impl.this.h != null) {
                int size = CartDataBase_Impl.this.h.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.b) CartDataBase_Impl.this.h.get(i)).c(db);
                }
            }
        }

        @Override // androidx.room.s0.a
        public void e(SupportSQLiteDatabase db) {
        }

        @Override // androidx.room.s0.a
        public void f(SupportSQLiteDatabase db) {
            androidx.room.util.c.b(db);
        }

        /**
         * Compares the live CartDBEntity table with the expected columns (no foreign keys, no
         * indices). On a mismatch it returns false with both shapes in the message.
         */
        @Override // androidx.room.s0.a
        public s0.b g(SupportSQLiteDatabase db) {
            HashMap hashMap = new HashMap(4);
            hashMap.put("tableKey", new g.a("tableKey", "INTEGER", true, 1, null, 1));
            hashMap.put("totalUnits", new g.a("totalUnits", "INTEGER", false, 0, null, 1));
            hashMap.put("expirationDate", new g.a("expirationDate", "TEXT", true, 0, null, 1));
            hashMap.put("cartType", new g.a("cartType", "INTEGER", true, 0, null, 1));
            g expectedInfo = new g("CartDBEntity", hashMap, new HashSet(0), new HashSet(0));
            g existingInfo = g.a(db, "CartDBEntity");
            if (expectedInfo.equals(existingInfo)) {
                return new s0.b(true, null);
            }
            return new s0.b(false, "CartDBEntity(com.dornero.cart.database.entity.interaction.CartDBEntity).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
        }
    }

    @Override // com.dornero.cart.database.CartDataBase
    public CartInteractionDao getCartInteractionDao() {
        // Double-checked lazy creation. The volatile field makes the unlocked fast path see a
        // fully built DAO, and the lock ensures one instance per database.
        CartInteractionDao cartInteractionDao;
        if (this._cartInteractionDao != null) {
            return this._cartInteractionDao;
        }
        synchronized (this) {
            if (this._cartInteractionDao == null) {
                this._cartInteractionDao = new CartInteractionDaoImpl(this);
            }
            cartInteractionDao = this._cartInteractionDao;
        }
        return cartInteractionDao;
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper i(p config) {
        // The two hash strings identify the schema. The first must equal the one inserted into
        // room_master_table in a().
        s0 openHelper = new s0(config, new OpenHelperDelegate(13), "bf4973134a30b640cb460360f549eb30", "6480b95d3cf88c060a1f3fe818014f1b");
        SupportSQLiteOpenHelper.b configuration = SupportSQLiteOpenHelper.b.a(config.b).c(config.c).b(openHelper).a();
        return config.a.a(configuration);
    }

    @Override // androidx.room.RoomDatabase
    public List<androidx.room.migration.a> k(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so any version change needs migrations supplied
        // elsewhere.
        return Arrays.asList(new androidx.room.migration.a[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> p() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> q() {
        HashMap map = new HashMap();
        map.put(CartInteractionDao.class, CartInteractionDaoImpl.getRequiredConverters());
        return map;
    }

    @Override // androidx.room.RoomDatabase
    public w h() {
        // The invalidation tracker watches only CartDBEntity. Observers of other tables get no
        // notification.
        return new w(this, new HashMap(0), new HashMap(0), "CartDBEntity");
    }
}
