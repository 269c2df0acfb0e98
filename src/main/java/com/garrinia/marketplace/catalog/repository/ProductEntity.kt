/*
 * A Room row for one cached product in the products table; each product id may appear only once.
 */
package com.garrinia.marketplace.catalog.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * position alone is the primary key, so two catalogs cannot both store a row at the same position.
 * catalogId is indexed for lookups by catalog.
 */
@Entity(
    tableName = "products",
    indices = [
        Index(value = ["id"], unique = true),
    ]
)
data class ProductEntity(
    @PrimaryKey(autoGenerate = false)
    val position: Int,

    @ColumnInfo(index = true)
    val catalogId: Int,

    val id: String,
    val version: Int,
    val isExpressBuyAvailable : Boolean,
    val description: String?,
    val title: String,
    val merchantName: String?,
    val brandName: String?,
    val price: Float,
    val retailPrice: Float,
    val hasStock: Boolean,
    val showDiscountRate: Boolean,
    val hasDeee: Boolean,
    val hasPrivateCopy: Boolean,
    val hasEcoPart: Boolean,
    val trackingProductVariationId: String?
)
