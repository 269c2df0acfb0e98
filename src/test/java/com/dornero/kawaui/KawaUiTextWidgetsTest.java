/*
 * Builds KawaUiTextView and KawaUiPrice from Robolectric attribute sets and checks the colour,
 * size and text each one takes from its attributes or from code. A text view with no colour
 * attribute gets dark grey, and an explicit android:textColor overrides it. A translatableRes
 * attribute makes the view take its text from the translator set in Translations, which is static
 * state shared by every test in the JVM. The @After method therefore restores a translator that
 * returns the plain string resource.
 */
package com.dornero.kawaui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.util.AttributeSet;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.kawaui.atom.textview.price.KawaUiPrice;
import com.dornero.kawaui.atom.textview.price.PriceType;
import com.dornero.kawaui.translation.Translations;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class KawaUiTextWidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void restoreTranslator() {
        // Without this reset, the "translated:" translator set below would stay active for any
        // later test in the same JVM.
        Translations.setCustomTranslator((context, key) -> context.getString(key));
    }

    @Test
    public void textViewIsDarkGreyUnlessColouredAndTakesItsTextFromTheTranslator() {
        KawaUiTextView plain = new KawaUiTextView(activity, Robolectric.buildAttributeSet().build());
        assertEquals(0xFF444444, plain.getCurrentTextColor());

        AttributeSet coloured = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "#FF0000").build();
        assertEquals(Color.RED, new KawaUiTextView(activity, coloured).getCurrentTextColor());

        // The translator returns the resource's entry name with a prefix, not its string value, so
        // the assertion proves the text came through the translator.
        Translations.setCustomTranslator((context, key) -> "translated:" + context.getResources().getResourceEntryName(key));
        AttributeSet translatable = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.translatableRes, "@string/mobile_global_legal_text_devise").build();
        assertEquals("translated:mobile_global_legal_text_devise",
                new KawaUiTextView(activity, translatable).getText().toString());
    }

    @Test
    public void priceTakesTheStyleOfItsTypeFromXmlOrCode() {
        // getTextSize returns pixels, so each expected size in sp is multiplied by scaledDensity:
        // with a scaledDensity of 2, 12 sp is 24 px. The 0.01 tolerance absorbs float rounding.
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        // With no priceType attribute, the price falls back to a 12 sp mid-grey style.
        KawaUiPrice small = new KawaUiPrice(activity, Robolectric.buildAttributeSet().build());
        assertEquals(12 * density, small.getTextSize(), 0.01f);
        assertEquals(0xFF888888, small.getCurrentTextColor());

        // The XML value "large_dark_gray" selects the 20 sp, dark-grey style.
        AttributeSet large = Robolectric.buildAttributeSet().addAttribute(R.attr.priceType, "large_dark_gray").build();
        KawaUiPrice price = new KawaUiPrice(activity, large);
        assertEquals(20 * density, price.getTextSize(), 0.01f);
        assertEquals(0xFF444444, price.getCurrentTextColor());

        // Setting the type in code restyles the view after construction and replaces what the XML
        // chose.
        price.setPriceType(PriceType.PRICE_EXTRA_LARGE);
        assertEquals(24 * density, price.getTextSize(), 0.01f);
        assertEquals(0xFF222222, price.getCurrentTextColor());
    }
}
