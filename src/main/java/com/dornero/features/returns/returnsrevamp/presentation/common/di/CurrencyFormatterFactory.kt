/*
 * Builds a CurrencyFormatter that turns a Float price into display text with
 * PriceFormatUtils.formatPrice2. The anonymous object captures the given Context and reuses it on
 * every format call.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.di

import android.content.Context
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.CurrencyFormatter
import com.garrinia.utils.PriceFormatUtils

abstract class CurrencyFormatterFactory {

    companion object {

        @JvmStatic
        fun createCurrencyFormatter(context: Context): CurrencyFormatter {
            return object : CurrencyFormatter {
                override fun format(price: Float): String {
                    // The Float is widened to Double because the formatting utility takes a
                    // Double.
                    return PriceFormatUtils.formatPrice2(price.toDouble(), context)
                }
            }
        }
    }
}
