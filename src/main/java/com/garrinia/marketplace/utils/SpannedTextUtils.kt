/*
 * Formats display text: it joins an address with an optional floor and turns "$"-prefixed template
 * parts into substitute texts styled by a SpanFormatter, leaving other parts as plain strings.
 */
package com.garrinia.marketplace.utils

import android.text.SpannableString
import com.garrinia.marketplace.purchase.cart.SpanFormatter

object SpannedTextUtils {

    @JvmStatic
    fun formatAddress(address: String, floor: Int?): String {

        // With a floor, the trimmed address gets ", 3" for floor 3. With no floor, the address is
        // returned untrimmed.
        return if (floor != null) {
            address.trim() + ", " + floor
        } else {
            address
        }
    }

    private fun formatSpannedText(stringKey: String, substituteTexts: Map<String, String?>, spanFormatter: SpanFormatter): SpannableString {

        // Unknown keys fall back to the key itself; a key mapped to null gives an empty text.
        val text = if (substituteTexts.containsKey (stringKey)) substituteTexts[stringKey] ?: "" else stringKey

        return spanFormatter.format(stringKey, SpannableString(text))
    }

    @JvmStatic
    fun formatParts(parts: List<String>, substitutes: Map<String, String?>?, formatter: SpanFormatter): Array<CharSequence?> {

        val nbParts = parts.size

        val replaced = arrayOfNulls<CharSequence>(nbParts)

        if (nbParts > 0) {

            for (i in parts.indices) {

                val part = parts[i]
                val isParameter = part.startsWith("$")

                // A part is replaced only when a substitute map exists. With a null map, "$price"
                // stays literal. Otherwise "$price" is looked up under the key "price".
                if (isParameter && substitutes != null) {

                    val paramIndex = part.substring(1)

                    replaced[i] = formatSpannedText (paramIndex, substitutes, formatter)

                } else {

                    replaced[i] = part
                }
            }
        }

        return replaced
    }
}
