/*
 * Holds read-only operation fields; only saleSector and saleSubSector may be null, and the others
 * are required.
 */
package com.garrinia.vpcore.tracking.model

data class OperationTrackingData(
    val category: Int,
    val code: String,
    val openingTimeOfDay: Int,
    val saleSector: Int?,
    val saleSubSector: Int?,
    val businessName: String
)
