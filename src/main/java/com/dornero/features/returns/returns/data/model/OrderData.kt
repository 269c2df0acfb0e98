/*
 * Describes an order, its products and any earlier return demand; all fields default to null.
 */
package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep

@Keep
data class OrderData(
    val id: Long? = null,
    val hasAlreadyAReturnDemand: Boolean? = null,
    val items: List<ProductData>? = null,
    val lastReturnDemandDate: String? = null
)
