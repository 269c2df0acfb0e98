/*
 * Renders an operation's begin and end dates into a TextView as localized text, with the dates
 * shown in bold and a highlight color. bindDateRange reformats both ISO dates with a format taken
 * from resources. For a current operation spanning less than a day, it stops early and shows a
 * bold "today" label. Otherwise it picks a from, to or range string resource, fills its %s slots
 * and works out span offsets from where the placeholders sit. getOneDay supplies the one-day
 * threshold.
 */
package com.garrinia.features.home.ui.operationinfo

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrinia.R
import com.garrinia.core.utils.DateUtils2
import com.garrinia.core.utils.StringUtils
import com.garrinia.utils.ResourceStrings
import com.garrinia.utils.TextSpanUtils.SafeSpannableString
import java.util.Date
import java.util.concurrent.TimeUnit

class OperationDurationFormatter {

    /**
     * Returns 86,400,000, the number of milliseconds in 24 hours; bindDateRange compares the gap
     * between begin and end against it.
     */
    fun getOneDay(): Long {
        return TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS)
    }

    fun bindDateRange(label: TextView, beginDateText: String, endDateText: String, isCurrentOperation: Boolean) {
        val ctx: Context = label.context
        val highlightColor = ContextCompat.getColor(ctx, R.color.black_gray)

        // Both raw texts must be non-empty; otherwise the label is cleared and no styling is
        // applied.
        if (beginDateText.isEmpty() || endDateText.isEmpty()) {
            label.text = ""
        } else {
            val format: String = ResourceStrings.getStringById(R.string.mobile_sales_home_text_date_format, ctx)
            // A date that reformatDate cannot handle becomes an empty string, which the branches
            // below treat like a missing date.
            val endDateFormatted = DateUtils2.reformatDate(endDateText, format) ?: ""
            var beginDateFormatted = DateUtils2.reformatDate(beginDateText, format) ?: ""
            if (isCurrentOperation && beginDateFormatted.isNotEmpty()) {
                val endDate: Date? = DateUtils2.parseIsoDateTimeOrNull(endDateText)
                val beginDate: Date? = DateUtils2.parseIsoDateTimeOrNull(beginDateText)
                when {
                    // If either date fails ISO parsing, the method returns without changing the
                    // label's text.
                    endDate == null || beginDate == null -> return
                    // Example: begin 10:00 and end 20:00 on the same day differ by 36,000,000 ms,
                    // which is under one day, so the label shows the today string instead of
                    // dates. The bold typeface and color are set on the TextView itself, not as
                    // spans.
                    Math.abs(endDate.time - beginDate.time) < getOneDay() -> {
                        label.setTextColor(highlightColor)
                        label.setTypeface(label.typeface, Typeface.BOLD)
                        val todayText: String = ResourceStrings.getStringById(R.string.mobile_sales_home_text_today, ctx)
                        label.setText(todayText, TextView.BufferType.SPANNABLE)
                        return
                    }
                }
            }
            val stringId: Int
            when {
                beginDateFormatted.isNotEmpty() && endDateFormatted.isEmpty() -> {
                    stringId = R.string.mobile_sales_home_text_dates_from
                }
                beginDateFormatted.isEmpty() && endDateFormatted.isNotEmpty() -> {
                    // With only an end date, that date is moved into beginDateFormatted, so the
                    // single %s slot and the begin-date highlight below both use it.
                    beginDateFormatted = endDateFormatted
                    stringId = R.string.mobile_sales_home_text_dates_to
                }
                else -> {
                    stringId = if (isCurrentOperation)
                        R.string.mobile_sales_operation_text_opening_current
                    else
                        R.string.mobile_sales_operation_text_operation_incoming
                }
            }
            // Turns literal backslash-n sequences in the resource into real line breaks before any
            // offsets are computed, so the offsets match the displayed text.
            val pattern: String = ResourceStrings.getStringById(stringId, ctx).replace("\\n", "\n")
            val indexBeginDate = pattern.indexOf("%s")
            // Offset of the second date in the formatted text: replacing the first two-character
            // %s with the begin date shifts all later text by the date's length minus 2. Example:
            // "From %s to %s" with begin "12/03" gives 11 + 5 - 2 = 14, which is where the end
            // date starts in "From 12/03 to 14/03".
            val indexEndDate = pattern.lastIndexOf("%s") + beginDateFormatted.length - 2
            val nbDates = StringUtils.countOccurrences(pattern, "%s")
            val transformedString: String
            // The end date is passed only when the pattern has two slots.
            transformedString = if (nbDates > 1) {
                StringUtils.format(pattern, beginDateFormatted, endDateFormatted)
            } else {
                StringUtils.format(pattern, beginDateFormatted)
            }

            val spannableText = SafeSpannableString(transformedString)

            val black = ContextCompat.getColor(ctx, R.color.black)
            // A black base color covers the whole text; the date ranges below get their own color
            // and bold spans.
            spannableText.setSpan(ForegroundColorSpan(black), 0, transformedString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Both span blocks check the range end against the formatted length, so setSpan is
            // never given an index past the text.
            if (indexBeginDate != -1 && indexBeginDate + beginDateFormatted.length <= transformedString.length) {
                spannableText.setSpan(ForegroundColorSpan(highlightColor), indexBeginDate, indexBeginDate + beginDateFormatted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableText.setSpan(StyleSpan(Typeface.BOLD), indexBeginDate, indexBeginDate + beginDateFormatted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            if (indexEndDate != -1 && nbDates > 1 && indexEndDate + endDateFormatted.length <= transformedString.length) {
                spannableText.setSpan(ForegroundColorSpan(highlightColor), indexEndDate, indexEndDate + endDateFormatted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableText.setSpan(StyleSpan(Typeface.BOLD), indexEndDate, indexEndDate + endDateFormatted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            label.setText(spannableText, TextView.BufferType.SPANNABLE)
        }
    }
}
