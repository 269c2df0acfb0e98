/*
 * Recovery payload: Gson writes its dismissed item and product ID lists under snake_case keys, and
 * @Keep protects them from shrinking.
 */
package com.dornero.recovery.cart.data.remote.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CartRecoveryRequest(

    @SerializedName("dismissed_items")
    val dismissedItemsIds: List<Long>,

    @SerializedName("dismissed_products")
    val dismissedProductsIds: List<String>
)
