/*
 * Styles a tagged piece of text according to the name of its tag.
 */
package com.garrinia.marketplace.purchase.cart;

import android.text.SpannableString;

public interface SpanFormatter {
	SpannableString format(String tagName, SpannableString content);
}
