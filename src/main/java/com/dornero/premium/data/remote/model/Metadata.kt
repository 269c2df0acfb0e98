/*
 * Gson model carrying the is_new_cart flag.
 */
package com.dornero.premium.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves isNewCart null.
 */
@Keep
data class Metadata(
    @SerializedName("is_new_cart")
    val isNewCart: Boolean?
)
