/*
 * Holds product fields that are all nullable, so any of them, from id to productFamilyId, may be
 * absent.
 */
package com.garrinia.vpcore.tracking.model

data class ProductTrackingData(
    val id: Int?,
    val name: String?,
    val designation: String?,
    val price: Double?,
    val productFamilyId: Int?
)
