/*
 * Turns text marked with `<b>`...`</b>` into a Spannable: the tags are removed and each marked run
 * gets a foreground colour (colour, not a bold style). findBoldTagIndices works out start and end
 * offsets in the tag-free text, in pairs. applyBoldSpans strips the tags and applies one colour
 * span per pair. A list with an odd size is only logged, and no spans are applied.
 */
package com.dornero.flashsales.core.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import timber.log.Timber

object TextHighlighter {

    fun applyBoldSpans(text: String, color: Int): Spannable {
        val boldTagIndices = findBoldTagIndices(text, "<b>", "</b>")

        // The tags contain no regex metacharacters, so they are matched literally. The span
        // offsets from findBoldTagIndices already count on these tags being removed.
        val textWithoutBoldTag = text.replace("<b>".toRegex(), "").replace("</b>".toRegex(), "")

        val spannable = SpannableString(textWithoutBoldTag)

        if (boldTagIndices.isNotEmpty() && boldTagIndices.size % 2 == 0) {
            for (i in boldTagIndices.indices step 2) {
                val start = boldTagIndices[i]
                val end = boldTagIndices[i + 1]
                // End offsets are exclusive. INCLUSIVE_INCLUSIVE lets the colour extend to text
                // later inserted at either edge.
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        } else {
            Timber.e("Odd size of indices: %s", boldTagIndices.size)
        }

        return spannable
    }

    /**
     * For "a<b>bc</b>d<b>e</b>", the first pair gives 1 and 6-3=3, which is "bc". The second pair
     * gives 11-7=4 and 15-6-4=5, which is "e" in "abcde".
     */
    fun findBoldTagIndices(text: String, htmlTag: String, htmlClosingTag: String): List<Int> {
        val indices = mutableListOf<Int>()
        var offset = 0
        var lastIndex = 0

        // Indices are shifted by the length of the "<b>" (3) and "</b>" (4) tags removed before them
        while (offset > -1) {
            offset = text.indexOf(htmlTag, offset)

            if (offset > -1) {
                // The closing tag is searched from the opening tag onward, so pairs are matched in
                // order, with no nesting.
                val closingTagIndex = text.indexOf(htmlClosingTag, offset)
                if (closingTagIndex > -1) {
                    indices.add(offset - lastIndex * 7)
                    val endPredictedIndex = closingTagIndex - (lastIndex + 1) * 3 - lastIndex * 4
                    indices.add(endPredictedIndex)
                    lastIndex++
                }
                // When there is no closing tag, offset becomes -1 and the loop ends, so an
                // unclosed tag and everything after it adds no indices.
                offset = closingTagIndex
            }
        }
        return indices
    }
}
