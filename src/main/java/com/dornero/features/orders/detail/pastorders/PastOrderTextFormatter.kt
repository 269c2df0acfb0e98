/*
 * Turns past-order data into display text for the detail screen, with labels taken from localized
 * string resources and prices formatted by PriceFormatUtils.
 */
package com.dornero.features.orders.detail.pastorders

import android.content.Context
import com.garrinia.R
import com.garrinia.core.utils.kotlinx.lang.StringUtils
import com.garrinia.utils.PriceFormatUtils
import com.garrinia.utils.ResourceStrings

/**
 * Builds three lines: street name and number, then zipcode and city, then the localized phone
 * abbreviation and the number.
 */
fun formatAddress(context: Context, address: Address): String =
    with(address) {
        "$streetName, $streetNumber\n" +
            "$zipcode $city\n" +
            "${ResourceStrings.getString(R.string.checkout_common_phone_abbreviation, context)}: $telephone"
    }

fun formatOrderSummary(context: Context, values: List<String>): String {
    // Destructuring needs at least three elements or it throws; the list from
    // buildOrderDescriptionValues supplies brands, id and formatted date, which fill the name,
    // number and date placeholders.
    val (name, number, date) = values
    return StringUtils.replacePlaceholders(
        ResourceStrings.getString(R.string.checkout_order_detail_summary_order_name_number_date, context),
        mapOf("name" to name, "number" to number, "date" to date)
    )
}

fun formatLabel(label: String?): String = label + ":"

fun formatTotal(context: Context, total: Double): String =
    ResourceStrings.getString(R.string.checkout_order_detail_cost_breakdown_total, context) + ": " +
        PriceFormatUtils.formatPrice(total, context, true, null, true)
