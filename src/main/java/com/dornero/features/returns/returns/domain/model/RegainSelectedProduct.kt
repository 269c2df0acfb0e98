/*
 * Gson-serialized product selection. @Keep preserves names for reflection, three fields map to
 * short JSON keys, and reasonLabel keeps its own name.
 */
package com.dornero.features.returns.returns.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegainSelectedProduct(

    @SerializedName("pid")
    val productId: Long,

    @SerializedName("qty")
    val quantity: Int,

    @SerializedName("reason")
    val reasonId: Long,

    val reasonLabel: String
)
