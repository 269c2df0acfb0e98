package com.dornero.cart.database.dao;

import com.dornero.cart.database.entity.interaction.CartDbEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the stored cart.
 */
public interface CartInteractionDao {

    /**
     * Suspend-style lookup of a single row by primary key. The result is null when no row has that
     * key.
     */
    Object getCart(final int tableKey, final Continuation<? super CartDbEntity> continuation);

    /**
     * Writes with INSERT OR REPLACE, so an existing row with the same tableKey is overwritten.
     */
    Object insert(final CartDbEntity entity, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    final class DefaultImpls {
        /**
         * Bridge for the Kotlin default parameter. Bit 0 of mask set means the caller omitted
         * tableKey and the fixed default key is used.
         */
        public static Object getCart$default(CartInteractionDao cartInteractionDao, int i, Continuation continuation, int mask, Object obj) {
            // A non-null obj marks a super call, which this bridge cannot route.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCart");
            }
            return cartInteractionDao.getCart((mask & 1) != 0 ? 346363968 : i, continuation);
        }
    }
}
