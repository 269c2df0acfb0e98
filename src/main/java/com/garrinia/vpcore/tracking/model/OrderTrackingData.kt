/*
 * Holds an order's id and status plus validationDate and deliveryDate, either of which may be
 * null.
 */
package com.garrinia.vpcore.tracking.model

import java.util.Date

data class OrderTrackingData(
    val id: Int,
    val status: Int,
    val validationDate: Date?,
    val deliveryDate: Date?
)
