/*
 * Gson model for an order: its nullable list of merchant payment tickets, ids, quantity and prices
 * with and without VAT for products, shipping and the total, plus a payment type. The
 * SerializedName annotations map the JSON keys spelled VAT onto Kotlin names spelled Vat.
 */
package com.garrinia.marketplace.ws.result

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderTagData(var merchantOrders: List<PaymentTicket>?,
                        var orderId: Int,
                        var cartId: Int,
                        var quantity: Int,
                        @SerializedName("productsPriceWithVAT")
                        var productsPriceWithVat: Float,
                        @SerializedName("productsPriceWithoutVAT")
                        var productsPriceWithoutVat: Float,
                        @SerializedName("shippingPriceWithVAT")
                        var shippingPriceWithVAT: Float,
                        @SerializedName("shippingPriceWithoutVAT")
                        var shippingPriceWithoutVat: Float,
                        @SerializedName("totalAmountWithVAT")
                        var totalAmountWithVat: Float,
                        @SerializedName("totalAmountWithoutVAT")
                        var totalAmountWithoutVat: Float,
                        var paymentType: String
                        )
