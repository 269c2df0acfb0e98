/*
 * Applies fixed styles to the whole of a tagged string, choosing color, weight or size by tag
 * name. Colors are read once, from the Context given to the constructor.
 */
package com.garrinia.marketplace.purchase.cart;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.marketplace.R;

public class SpanFormatterImpl implements SpanFormatter {
	public final int accentColor;
	public final int darkGrayColor;

	public SpanFormatterImpl(Context context) {
		accentColor = ThemeKt.getThemePrimaryColor(context);
		darkGrayColor = ContextCompat.getColor(context, R.color.dark_gray);
	}

	@Override
	public SpannableString format(String tagName, SpannableString content) {
		// Every span below runs from 0 to length, so the whole text is styled. Exclusive bounds
		// leave text inserted later at either end unstyled.
		int length = content.length();
		// A null tagName throws NullPointerException here, since Java does that when switching on
		// a null String.
		switch (tagName) {
			case "price":
			case "deliveryTimeStart":
			case "deliveryTimeEnd":
				content.setSpan(new ForegroundColorSpan(accentColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				content.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			case "deliveryType":
				// For example, "deliveryType" applied to "Express" draws the word at 80% of the
				// surrounding text size.
				content.setSpan(new RelativeSizeSpan(.8f), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			case "includedDelivery":
				content.setSpan(new ForegroundColorSpan(darkGrayColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				content.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			default:break;
		}
		// Returns the same object it received, now carrying the spans. Unknown tags return it
		// unchanged.
		return content;
	}
}
