/*
 * Helpers that build styled text for TextViews. Each one takes or formats a string, finds a range
 * by offset or substring search, attaches colour, style, click, image, typeface or superscript
 * spans, and then either returns the result or sets it on the view. Most of them build on
 * SafeSpannableString, so a range made from a failed search (index -1) is logged and left unstyled
 * instead of throwing. Methods that rebuild from getText().toString() drop any spans the view
 * already held.
 */
package com.garrinia.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrinia.R;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.core.utils.TypefaceSpan;
import com.garrinia.manager.FontProvider;
import com.garrinia.ui.widget.UrlLinkMovementMethod;

import java.util.List;

import timber.log.Timber;

@SuppressWarnings({"WeakerAccess", "unused"})
public class TextSpanUtils {

	public static void appendClickableSpan(TextView textView, String message, int colorRes, ClickableSpan clickableSpan) {
		// The span starts after the space that is inserted and runs to the end. For example,
		// "Terms" plus "Read" gives "Terms Read" with the span on 6 to 10. The movement method is
		// needed so the ClickableSpan receives taps, and a colorRes of 0 keeps the current link
		// colour.
		int start = textView.getText().toString().length() + 1;
		SpannableString str = new SafeSpannableString(textView.getText() + " " + message);
		textView.setMovementMethod(UrlLinkMovementMethod.getInstance());
		if (colorRes != 0) {
			textView.setLinkTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
		}
		str.setSpan(clickableSpan, start, str.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(str, TextView.BufferType.SPANNABLE);
	}

	public static void setSpanToFirstPart(SpannableString str, ClickableSpan clickableSpan, String delimiter) {
		// split treats the delimiter as a regex, but its literal length is used for the end. With
		// "Read terms - here" and " - ", the span covers 10 to 13, which is the delimiter itself.
		// When there is no match, start and end are both the text length, which gives an empty
		// span.
		String[] parts = str.toString().split(delimiter);
		int start = 0;
		if (parts.length > 0) {
			start = parts[0].length();
		}
		int end = str.length();
		if (parts.length > 1) {
			end = start + delimiter.length();
		}
		str.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	public static void appendColoredText(TextView tv, String text, int color) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		// Appending toString() drops existing spans, and start and end bracket only the newly
		// appended text.
		builder.append(tv.getText().toString());
		int start = builder.length();
		builder.append(text);
		int end = builder.length();
		builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(builder);
	}

	public static Spannable colorBoldTags(String msg, int color) {
		// The indices are applied to the text after the tags are stripped, read as start and end
		// pairs. An empty or odd-sized list only logs and returns the stripped text uncoloured.
		List<Integer> indices = StringUtils.indexPairs(msg, "<b>", "</b>");
		msg = msg.replaceAll("<b>", "");
		msg = msg.replaceAll("</b>", "");
		Spannable spannable = new SpannableString(msg);
		if (indices.isEmpty() || indices.size() % 2 != 0) {
			Timber.d("Odd size of indices: %s", indices.size());
		} else {
			for (int i = 0; i < indices.size(); i += 2) {
				// With INCLUSIVE_INCLUSIVE, text inserted later at either edge of a range is
				// coloured too.
				spannable.setSpan(new ForegroundColorSpan(color), indices.get(i), indices.get(i + 1), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
		}
		return spannable;
	}

	public static SpannableString setImageSpan(String currentString, String subString, Drawable drawable) {
		SpannableString s = new SafeSpannableString(currentString);
		// If subString is absent, startIndex is -1 and the safe setSpan only logs, so no image is
		// placed. The bounds are set because ImageSpan draws the drawable at its bounds.
		int startIndex = currentString.indexOf(subString);
		int endIndex = startIndex + subString.length();

		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
		s.setSpan(imageSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		return s;
	}

	/**
	 * Receives a text and indices to apply a typeface to ranges of bold text
	 */
	public static CharSequence applyTypefaceToBoldRanges(String text, List<Integer> indices, Typeface typeface) {
		SafeSpannableString s = new SafeSpannableString(text);
		// Only a non-empty, even-sized list is applied. Each range gets its own wrapper from
		// CharacterStyle.wrap, because setting one span object again would move it rather than add
		// it.
		if (!indices.isEmpty() && indices.size() % 2 == 0) {
			TypefaceSpan typefaceSpan = new TypefaceSpan(typeface);
			for (int i = 0; i < indices.size(); i += 2) {
				s.setSpan(CharacterStyle.wrap(typefaceSpan), indices.get(i), indices.get(i + 1),
						Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
		}
		return s;
	}

	// The range runs from start to start + length, and it is both coloured and bolded.
	public static void setColoredBoldRange(Context context, TextView tv, int start, int length, int colorRes) {
		SpannableString str = new SafeSpannableString(tv.getText().toString());
		int color = ContextCompat.getColor(context, colorRes);
		ForegroundColorSpan fcs = new ForegroundColorSpan(color);
		str.setSpan(fcs, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
		str.setSpan(boldSpan, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(str);
	}

	public static void setColorSpan(TextView textView, int start, int end, int colorRes) {
		SpannableString str = new SafeSpannableString(textView.getText().toString());
		int color = ContextCompat.getColor(textView.getContext(), colorRes);
		ForegroundColorSpan fcs = new ForegroundColorSpan(color);
		str.setSpan(fcs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(str);
	}

	public static void highlightVariable(TextView textView, String text, int indexVarToColor, int colorRes, String... formatArgs) {
		int variableToColorStart;

		// Only an index above the last argument is rejected here.
		if (indexVarToColor > formatArgs.length - 1) {
			throw new IllegalArgumentException("indexVarToColor can't be out of arguments's bounds");
		}
		String var = formatArgs[indexVarToColor];

		text = StringUtils.format(text, formatArgs);

		// colors the last occurrence of the variable
		variableToColorStart = text.indexOf(var);
		while (variableToColorStart >= 0 && text.indexOf(var, variableToColorStart + 1) != -1) {
			variableToColorStart = text.indexOf(var, variableToColorStart + 1);
		}

		int variableToColorEnd = variableToColorStart + var.length();

		// The text is set first because setColorSpan rebuilds its string from the view's current
		// text.
		textView.setText(text);
		setColorSpan(textView, variableToColorStart, variableToColorEnd, colorRes);
	}


	/**
	 * To highlight the first occurrence of each substring in a CharSequence and apply color to it, also bolds the substrings if bold is true
	 * @param text to be formatted
	 * @param bold  apply bold to the substrings
	 * @param color to apply to the substrings
	 * @param substrings substrings occurrences on text to highlight
	 * @return a SpannableString with all the specified substrings highlighted.
	 */
	public static SpannableString highlightStrings(CharSequence text, boolean bold, int color, String... substrings) {
		// The substrings serve both as format arguments and as search targets, so a substring is
		// found only if it survives formatting unchanged.
		String stringText = StringUtils.format(text.toString(), substrings);
		SpannableString str = new SafeSpannableString(stringText);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
		StyleSpan b = new StyleSpan(android.graphics.Typeface.BOLD);
		int startIndex;
		for (String substring : substrings) {
			// Only the first occurrence of each substring is styled. The wrap calls give each
			// range a separate span instance, because the shared colorSpan and b objects would
			// otherwise be moved to the last range.
			startIndex = stringText.indexOf(substring);
			if (startIndex != -1) {
				int endIndex = startIndex + substring.length();
				str.setSpan(ForegroundColorSpan.wrap(colorSpan), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				if (bold) {
					str.setSpan(StyleSpan.wrap(b), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return str;
	}

	public static SafeSpannableString formatPriceWithSuperscriptCents(double price, Context context, CharSequence optionalCharSequenceToAppend) {
		String value = PriceFormatUtils.formatPriceFormat2(price, context);
		if (optionalCharSequenceToAppend != null) {
			value = value + optionalCharSequenceToAppend;
		}
		SafeSpannableString str = new SafeSpannableString(value);
		// The two characters after the first decimal separator are raised and shrunk to 70%. For
		// example, with the separator at index 2, "99" at 3 to 5 is styled. If fewer than two
		// characters follow, the safe setSpan logs instead.
		int decimalSeparatorIndex = value.indexOf(PriceFormatUtils.getDecimalSeparator5());
		if (decimalSeparatorIndex != -1) {
			SuperscriptSpan span = new SuperscriptSpan() {
				@Override
				public void updateDrawState(TextPaint tp) {
					// Because super is not called, this replaces the usual superscript shift.
					// ascent() is negative, so adding a fifth of it raises the baseline by a fifth
					// of the ascent.
					tp.baselineShift += (int) (tp.ascent() / 5f);
				}

				@Override
				public void updateMeasureState(TextPaint tp) {
					// Measuring with the same shift keeps the line height consistent with what is
					// drawn.
					updateDrawState(tp);
				}
			};
			str.setSpan(span, decimalSeparatorIndex + 1, decimalSeparatorIndex + 3, 0);
			str.setSpan(new RelativeSizeSpan(0.7f), decimalSeparatorIndex + 1, decimalSeparatorIndex + 3, 0);
		}
		return str;
	}

	public static int getOperationListMargin(Context context) {
		Point screenSize = AndroidUtils.getScreenSize(context);
		int listWidth = context.getResources().getDimensionPixelSize(R.dimen.operation_list_width);
		// Returns half the width left beside the fixed-width list, but never less than the padding
		// dimension. For example, a 1080px screen and a 600px list give 240, while a screen
		// narrower than the list gives a negative value, so the padding wins.
		return Math.max((screenSize.x - listWidth) / 2, context.getResources().getDimensionPixelSize(R.dimen.operation_list_padding_horizontal));
	}

	public static SpannableString styleHighlightedText(Context context, String text, CharSequence tvText) {
		SpannableString str = new SafeSpannableString(text);
		// If tvText is not in text, the start is -1 and all three spans are skipped after logging.
		// Otherwise bold, 1.5x size and dark grey share the same range.
		int tvTextStart = text.indexOf(tvText.toString());
		str.setSpan(new StyleSpan(Typeface.BOLD), tvTextStart, tvTextStart + tvText.length(), 0);
		str.setSpan(new RelativeSizeSpan(1.5f), tvTextStart, tvTextStart + tvText.length(), 0);
		str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_gray)), tvTextStart, tvTextStart + tvText.length(), 0);
		return str;
	}

	public static void setColoredItalicRange(TextView tv, int start, int end, int colorRes) {
		SpannableString str = new SafeSpannableString(tv.getText().toString());
		int color = ContextCompat.getColor(tv.getContext(), colorRes);
		ForegroundColorSpan fcs = new ForegroundColorSpan(color);
		str.setSpan(fcs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		StyleSpan s = new StyleSpan(Typeface.ITALIC);
		str.setSpan(s, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(str);
	}

	public static void linkSubstring(TextView textView, String linkLabel, int colorRes, ClickableSpan clickableSpan) {
		// An empty or null label returns before the view is touched. Otherwise only the first
		// occurrence of the label is linked.
		if (TextUtils.isEmpty(linkLabel)) {
			return;
		}
		String text = textView.getText().toString();
		int start = text.indexOf(linkLabel);
		int end = start + linkLabel.length();
		SpannableString str = new SafeSpannableString(text);
		textView.setMovementMethod(UrlLinkMovementMethod.getInstance());
		if (colorRes != 0) {
			textView.setLinkTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
		}
		str.setSpan(clickableSpan, start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(str, TextView.BufferType.SPANNABLE);
	}

	public static CharSequence formatBoldTags(String message, Context context) {
		// The tags are stripped as in colorBoldTags, but the ranges get the medium font instead of
		// a colour.
		List<Integer> indices = StringUtils.indexPairs(message, "<b>", "</b>");
		message = message.replaceAll("<b>", "");
		message = message.replaceAll("</b>", "");
		Typeface font = FontProvider.getVpSansMediumFont(context);
		return applyTypefaceToBoldRanges(message, indices, font);
	}

	/**
	 * SpannableString that logs out-of-bounds spans instead of throwing.
	 */
	public static class SafeSpannableString extends SpannableString {

		public SafeSpannableString(CharSequence source) {
			super(source);
		}

		@Override
		public void setSpan(Object what, int start, int end, int flags) {
			try {
				super.setSpan(what, start, end, flags);
			} catch (IndexOutOfBoundsException exception) {
				Timber.i(exception, getClass().getSimpleName());
			}
		}
	}
}
