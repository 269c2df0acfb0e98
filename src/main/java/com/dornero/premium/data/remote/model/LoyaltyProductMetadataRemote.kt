/*
 * Gson model of a loyalty product's caption and image URL, read from image_url, implementing
 * LoyaltyProductMetadata.
 */
package com.dornero.premium.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.premium.abstraction.LoyaltyProductMetadata

@Keep
data class LoyaltyProductMetadataRemote (
    val caption: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
) : LoyaltyProductMetadata
