/*
 * Defines the Room row for cart data, keyed by tableKey; rows built without a key all share one
 * fixed default key.
 */
package com.dornero.cart.database.entity.interaction

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["tableKey"])
data class CartDbEntity(
    @ColumnInfo val tableKey: Int = 0x14A51840,
    @ColumnInfo val totalUnits: Int? = null,
    @ColumnInfo val expirationDate: String = "",
    @ColumnInfo val cartType: Int = 0
)
