/*
 * Gson model for one merchant's share of an order: its name and id, product, shipping and total
 * amounts with and without VAT, and string lists of ordered products, their ids, categories and
 * brands.
 */
package com.garrinia.marketplace.ws.result

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin non-null types, so a missing JSON key leaves null in these fields.
 */
@Keep
data class PaymentTicket(
        var name: String,
        var id: Int,
        @SerializedName("productsPriceWithVAT")
        var productsPriceWithVat: Float,
        @SerializedName("productsPriceWithoutVAT")
        var productsPriceWithoutVat: Float,
        @SerializedName("shippingPriceWithVAT")
        var shippingPriceWithVat: Float,
        @SerializedName("shippingPriceWithoutVAT")
        var shippingPriceWithoutVat: Float,
        @SerializedName("totalAmountWithVAT")
        var totalAmountWithVat: Float,
        @SerializedName("totalAmountWithoutVAT")
        var totalAmountWithoutVat: Float,
        var orderProducts: List<String>,
        var orderProductsId: List<String>,
        var orderProductsCategories: List<String>,
        var orderProductsBrands: List<String>
)
