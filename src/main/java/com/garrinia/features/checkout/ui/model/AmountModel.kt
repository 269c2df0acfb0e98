package com.garrinia.features.checkout.ui.model

import com.garrinia.features.checkout.abstraction.dto.Amount

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

data class AmountModel(override val amount: Double, override val currency: String) :
    Amount {

    // Amount formatted with grouping and two decimals, followed by the currency symbol (EUR when no currency is set)
    override val formattedAmount: String
        get() {
            val decimalFormat = NumberFormat.getNumberInstance() as DecimalFormat
            // The pattern forces two decimals with grouping, e.g. 1234.5 becomes "1,234.50" in an
            // English locale.
            decimalFormat.applyPattern("###,##0.00")
            val formattedValue = decimalFormat.format(amount)
            // Currency.getInstance throws IllegalArgumentException for a non-empty code that is
            // not ISO 4217.
            val currencySymbol = Currency.getInstance(if(currency.isNotEmpty()) currency else "EUR").symbol
            return "$formattedValue $currencySymbol"
        }
}
