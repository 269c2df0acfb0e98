/*
 * Gson model of a payment transaction: only `details` is reachable through Transaction, while
 * creation time, gateway and both references stay on this class and default to empty strings.
 */
package com.dornero.confirmation.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.confirmation.abstraction.dto.Transaction

@Keep
data class TransactionResponse(
    @SerializedName("creation_time")
    val creationTime: String = "",
    override val details: TransactionDetailResponse = TransactionDetailResponse(),
    val gateway: String = "",
    @SerializedName("gateway_reference")
    val gatewayReference: String = "",
    @SerializedName("transaction_reference")
    val transactionReference: String = ""
) : Transaction
