package com.garrinia.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.garrinia.R;
import com.garrinia.core.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Prices in the default locale with the app's currency symbol (mobile_global_legal_text_devise),
 * and discount percentages. Whole prices show no decimals ("12 €"), others two ("12,50 €"),
 * unless the decimals are asked for.
 */
public final class PriceFormatUtils {

    private PriceFormatUtils() {
    }

    public static String formatCurrency(double number, Context context) {
        return formatPrice(number, context, true, null, false);
    }

    public static String format(double number, Context context) {
        return formatCurrency(number, context);
    }

    public static String formatPriceSmart(double price, Context context) {
        return formatCurrency(price, context);
    }

    /** Always two decimals, "12,00 €". */
    public static String formatPriceWithZeros(double price, Context context) {
        return formatPrice(price, context, true, null, true);
    }

    /** A float price, read by its decimal text so that 12.99f stays 12.99. */
    public static String formatFloatPrice(float price, Context context) {
        return formatCurrency(Double.parseDouble(Float.toString(price)), context);
    }

    /**
     * A null numberFormat selects the default-locale currency or number format; with
     * withZeros a whole price keeps its two decimals.
     */
    public static String formatPrice(double number, Context context, boolean currencyFormat,
                                     @Nullable NumberFormat numberFormat, boolean withZeros) {
        numberFormat = numberFormat != null ? numberFormat : getPriceNumberFormat(currencyFormat);
        if (currencyFormat && numberFormat instanceof DecimalFormat) {
            DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
            DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
            symbols.setCurrencySymbol(context.getString(R.string.mobile_global_legal_text_devise));
            decimalFormat.setDecimalFormatSymbols(symbols);
        }
        if (withZeros || !String.valueOf(number).endsWith(".0")) {
            numberFormat.setMinimumFractionDigits(2);
        } else {
            numberFormat.setMinimumFractionDigits(0);
        }
        return numberFormat.format(number);
    }

    /** price_format_1 for whole prices, price_format_2 for the rest. */
    public static String formatPrice2(double price, Context context) {
        String formatPrice = String.valueOf(price).endsWith(".0")
                ? context.getString(R.string.price_format_1)
                : context.getString(R.string.price_format_2);
        return StringUtils.format(formatPrice, price);
    }

    /** Always price_format_2. */
    public static String formatPriceFormat2(double price, Context context) {
        return StringUtils.format(context.getString(R.string.price_format_2), price);
    }

    public static char getDecimalSeparator5() {
        return DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator();
    }

    public static NumberFormat getPriceNumberFormat(boolean currency) {
        return currency
                ? NumberFormat.getCurrencyInstance(Locale.getDefault())
                : NumberFormat.getNumberInstance(Locale.getDefault());
    }

    /**
     * The saving of price against retailPrice in whole percent (truncated), or -1 when there is
     * none: 75 against 100 gives 25.
     */
    public static int calculateDiscountPercent(float price, float retailPrice) {
        if (retailPrice <= 0 || retailPrice <= price || price <= 0) {
            return -1;
        }
        return (int) (100f - price / retailPrice * 100f);
    }

    public static int calculateDiscountPercentFloat(float price, float retailPrice) {
        return calculateDiscountPercent(price, retailPrice);
    }

    public static int computeDiscountPercentage(float price, float retailPrice) {
        return calculateDiscountPercent(price, retailPrice);
    }
}
