/*
 * Checks the price formatting helpers: currency text under the French and US default locales, and
 * the integer discount between a price and an old price.
 */
package com.garrinia.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class PriceFormatUtilsTest {

    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    /** The JDK separates the symbol with a no-break space; compare with plain spaces. */
    private static String plain(String text) {
        return text.replace('\u00A0', ' ').replace('\u202F', ' ');
    }

    @Test
    public void pricesFollowTheLocaleAndShowDecimalsOnlyWhenThereAreCents() {
        Context context = RuntimeEnvironment.getApplication();
        Locale.setDefault(Locale.FRANCE);
        assertEquals("12,50 €", plain(PriceFormatUtils.formatCurrency(12.5, context)));
        // A whole amount drops its decimals; formatPriceWithZeros, on the next line, keeps them.
        assertEquals("12 €", plain(PriceFormatUtils.formatCurrency(12.0, context)));
        assertEquals("12,00 €", plain(PriceFormatUtils.formatPriceWithZeros(12.0, context)));
        assertEquals("12,99 €", plain(PriceFormatUtils.formatFloatPrice(12.99f, context)));
        // The separator follows the default locale in force at the call, so it changes after
        // setDefault below.
        assertEquals(',', PriceFormatUtils.getDecimalSeparator5());

        Locale.setDefault(Locale.US);
        assertEquals("€1,234.50", plain(PriceFormatUtils.formatCurrency(1234.5, context)));
        assertEquals('.', PriceFormatUtils.getDecimalSeparator5());
    }

    @Test
    public void discountIsTruncatedAndMinusOneWithoutSaving() {
        assertEquals(25, PriceFormatUtils.calculateDiscountPercent(75f, 100f));
        // 19.99 / 29.99 ≈ 0.6665, a saving of about 33.35 %, truncated to 33.
        assertEquals(33, PriceFormatUtils.calculateDiscountPercent(19.99f, 29.99f));
        // Equal prices give -1 rather than 0, and the next line expects -1 for a zero price too.
        assertEquals(-1, PriceFormatUtils.calculateDiscountPercent(100f, 100f));
        assertEquals(-1, PriceFormatUtils.calculateDiscountPercent(0f, 100f));
    }
}
