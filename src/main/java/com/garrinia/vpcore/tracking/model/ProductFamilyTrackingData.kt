/*
 * Holds a product family's label, id, price and hasStock flag, all non-null and read-only.
 */
package com.garrinia.vpcore.tracking.model

data class ProductFamilyTrackingData(
    val productLabel: String,
    val id: Int,
    val price: Double,
    val hasStock: Boolean
)
