/*
 * A delivery window given as two UTC dates, either of which may be null.
 */
package com.dornero.orderpipe.abstraction.dto

import java.util.Date

interface DeliveryInformation {
    val minEstimatedDeliveryDateUtc: Date?
    val maxEstimatedDeliveryDateUtc: Date?
}
