/*
 * Turns a tagged piece of text into styled text. b and em make the whole piece bold and tint it
 * with one of the two colours given at construction, and br replaces the content with a line
 * break. Unknown or null tags pass the text through, and a null result becomes an empty span, so
 * callers never receive null.
 */
package com.garrinia.marketplace.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.garrinia.utils.tagformatter.TagHandler;

public final class ColorTagHandler implements TagHandler {

    public final int boldColor;

    public final int emphasisColor;

    public ColorTagHandler(int boldColor, int emphasisColor) {
        this.boldColor = boldColor;
        this.emphasisColor = emphasisColor;
    }

    @Override
    public Spanned applyTag(Spannable spannable, String tag) {
        // Starting from the input means b, em and unknown tags return the same object, which b and
        // em style in place.
        Spanned result = spannable;
        if (tag != null) {
            switch (tag) {
                case "b":
                    if (spannable != null) {
                        // Both spans cover 0 to length with exclusive bounds, so text inserted
                        // later at either edge does not take the style.
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(boldColor), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "em":
                    if (spannable != null) {
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(emphasisColor), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "br":
                    result = new SpannedString("\n");
                    break;
            }
        }

        if (result == null) {
            result = new SpannedString("");
        }

        return result;
    }
}
