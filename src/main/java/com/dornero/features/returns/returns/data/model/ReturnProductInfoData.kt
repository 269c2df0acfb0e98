/*
 * Describes one returned order line: its ids, price, quantity, status flags, dates held as plain
 * strings, and its nested return reason.
 */
package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep

/**
 * Every field defaults to null, so an instance can be built with any subset of values.
 */
@Keep
data class ReturnProductInfoData(
    val declarationDetailsId: Long? = null,
    val isRefundRefused: Boolean? = null,
    val isRejected: Boolean? = null,
    val isVirtual: Boolean? = null,
    val isWildReturn: Boolean? = null,
    val limitReturnDate: String? = null,
    val orderDetailId: Long? = null,
    val price: Double? = null,
    val productDesignation: String? = null,
    val productId: Long? = null,
    val quantity: Int? = null,
    val refundDate: String? = null,
    val returnReason: ReturnReasonTypeFrontData? = null
)
