/*
 * Lists transaction states. Gson reads and writes them as the lowercase strings in
 * @SerializedName, and @Keep prevents renaming.
 */
package com.dornero.confirmation.abstraction.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Status of a purchase transaction
 */
@Keep
public enum TransactionStatus {
    @SerializedName("pending") Pending,
    @SerializedName("success") Success,
    @SerializedName("failed") Failed,
    @SerializedName("unknown") Unknown
}
