/*
 * Formats prices for display in the default locale. formatNumber uses java.text number formats and
 * takes the currency symbol from a string resource, while formatPrice and
 * formatPriceWithSuperscript fill string resources through StringUtils.format. Whether decimals
 * are shown depends on whether the value's Double.toString text ends in .0.
 * formatPriceWithSuperscript then finds the default locale's decimal separator in the text and
 * shrinks and raises the two characters after it.
 */
package com.garrinia.marketplace.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import com.garrinia.R;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public final class PriceFormatter {

    public final Context context;

    public final ResourceStrings resources;

    public PriceFormatter(Context context, ResourceStrings resources) {
        this.context = context;
        this.resources = resources;
    }

    public String formatCurrency(double number) {
        return formatNumber(number, true, null);
    }

    public String formatNumber(double number, boolean currencyFormat, NumberFormat numberFormat) {
        String symbolText = resources.getStringByKeyId(R.string.mobile_global_legal_text_devise);
        // A NumberFormat passed in is changed by this method: its symbols and minimum fraction
        // digits are set on it and stay set after the call.
        numberFormat = numberFormat != null ? numberFormat : getNumberFormat(currencyFormat);

        if (currencyFormat) {
            // When currencyFormat is true the format must be a DecimalFormat, or this cast throws
            // ClassCastException. The symbols are set back because getDecimalFormatSymbols returns
            // a copy.
            DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
            DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
            symbols.setCurrencySymbol(symbolText);
            decimalFormat.setDecimalFormatSymbols(symbols);
        }

        // For example, 12.0 prints as 12.0, so no decimals are forced, while 12.5 gets at least
        // two, as in 12.50. Values of 10^7 or more print like 1.0E7, which does not end in .0, so
        // they also get two decimals.
        if (!String.valueOf(number).endsWith(".0")) {
            numberFormat.setMinimumFractionDigits(2);
        } else {
            numberFormat.setMinimumFractionDigits(0);
        }

        return numberFormat.format(number);
    }

    public String formatPrice(double price) {
        // Whole values use price_format_1 and other values use price_format_2, chosen by the same
        // .0 test that formatNumber uses.
        String formatPrice = String.valueOf(price).endsWith(".0") ?
                context.getString(R.string.price_format_1) :
                context.getString(R.string.price_format_2);
        return StringUtils.format(formatPrice, price);
    }

    public CharSequence formatPriceWithSuperscript(double number, CharSequence suffix) {
        String formattedPrice = formatPriceWithContext(context, number);
        if (suffix != null) {
            formattedPrice += suffix;
        }
        TextSpanUtils.SafeSpannableString spannableString = new TextSpanUtils.SafeSpannableString(formattedPrice);
        // indexOf finds the first separator. If the price has one, it lies in the price part,
        // because the suffix is appended after the price.
        int separatorIndex = formattedPrice.indexOf(getDecimalSeparator4());

        if (separatorIndex != -1) {
            // Raises the two decimals slightly above the baseline
            SuperscriptSpan superscriptSpan = new SuperscriptSpan() {
                @Override
                public void updateDrawState(TextPaint tp) {
                    // ascent is negative, so adding a fifth of it moves the text up. For example,
                    // an ascent of -40 gives a shift of -8 pixels.
                    tp.baselineShift += (int) (tp.ascent() / 5);
                }

                @Override
                public void updateMeasureState(TextPaint tp) {
                    // Measuring with the same shift keeps the layout in step with where the text
                    // is drawn.
                    updateDrawState(tp);
                }
            };
            // Covers the two characters right after the separator, the expected two decimals, and
            // the next span shrinks them to 70 percent.
            spannableString.setSpan(superscriptSpan, separatorIndex + 1, separatorIndex + 3, 0);
            spannableString.setSpan(new RelativeSizeSpan(0.7f), separatorIndex + 1, separatorIndex + 3, 0);
        }

        return spannableString;
    }

    public String formatPriceWithContext(Context context, double price) {
        String formatPrice = context.getString(R.string.price_format_2);
        return StringUtils.format(formatPrice, price);
    }

    public final char getDecimalSeparator4() {
        DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(Locale.getDefault());
        return dfs.getDecimalSeparator();
    }

    public NumberFormat getNumberFormat(boolean currency) {
        return currency ?
                NumberFormat.getCurrencyInstance(Locale.getDefault()) :
                NumberFormat.getNumberInstance(Locale.getDefault());
    }
}
