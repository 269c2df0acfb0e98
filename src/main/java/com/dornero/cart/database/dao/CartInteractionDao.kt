package com.dornero.cart.database.dao

import com.dornero.cart.database.entity.interaction.CartDbEntity

/**
 * Data access for the stored cart.
 */
interface CartInteractionDao {

    /**
     * Suspend-style lookup of a single row by primary key. The result is null when no row has that
     * key. An omitted tableKey means the fixed default key.
     */
    suspend fun getCart(tableKey: Int = 346363968): CartDbEntity?

    /**
     * Writes with INSERT OR REPLACE, so an existing row with the same tableKey is overwritten.
     */
    suspend fun insert(entity: CartDbEntity?)

    suspend fun deleteAll()
}
