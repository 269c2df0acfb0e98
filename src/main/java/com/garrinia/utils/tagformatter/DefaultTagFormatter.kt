package com.garrinia.utils.tagformatter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class DefaultTagFormatter(private val tagHandler: TagHandler) : TagFormatter {

    /**
     * Splits the text into fragments bound on each tag found. For example, "A<b>B</b>C" becomes
     * "A", "<b>B</b>", "C"
     *
     * Each tag will be passed onto [TagHandler.applyTag], and the Spanned will be joined when the
     * iteration is over.
     */
    fun format(rawText: String): CharSequence = format(rawText, null)

    override fun format(rawText: String, injectTextFormatter: ((inner: String) -> String?)?): CharSequence = splitTags(rawText)
        .map { formatFragment(it, injectTextFormatter) }
        .run { TextUtils.concat(*this.toTypedArray()) }

    private fun formatFragment(rawFragment: String, injectTextFormatter: ((inner: String) -> String?)?): Spanned? {
        val (tagName, tagContent) = TagUtils.resolveTagContent(rawFragment, injectTextFormatter)
        // A null content, as from a self-closing tag, reaches the handler as a null Spannable.
        return tagHandler.applyTag(tagContent?.let { SpannableString(it) }, tagName)
    }

    /**
     * Search closing tag based on the input opening tag, and the rest of the string
     *
     * Searches considering both tags ([rawString] should start with [tagName]) follow the proper
     * structure
     *
     * Example:
     *
     * ```
     *  findClosingTag("aaa</a>bbb", "<a>") // (3, "</a>")
     *  findClosingTag("aaa</a>bbb", "<b>") // (-1, "")
     * ```
     */
    private fun findClosingTag(rawString: String, tagName: String): Pair<Int, String> {
        val closingTag = tagName.replace("<", "</")
        // The search starts after the opening tag so that it is not matched against itself.
        val closingTagPosition = rawString.indexOf(closingTag, tagName.length) // should start with opening tag
        return closingTagPosition to if (closingTagPosition == -1) "" else closingTag
    }

    /**
     * Search an opening tag from the start that fulfills:
     *  - starts with `<`
     *  - contains a term (letters, slash)
     *  - no more than one `/`
     *  - ends with `>`
     *
     * Returns the full trimmed tag in case requirements are met, else null
     */
    private fun parseOpeningTag(remainingString: String): String? {
        // The returned tag always starts with "<", because the caller guarantees the fragment
        // does.
        val tag = StringBuffer("<")
        val maxIter = remainingString.length
        var idx = 1
        // A lone "<" at the end leaves a space as the current char, so the loop never runs.
        var curChar = if (idx < maxIter) remainingString[idx] else ' '

        while (TagUtils.isTagNameChar(curChar) && idx < maxIter) {
            tag.append(remainingString[idx])
            // The index is clamped to the last position so that reading never goes out of bounds.
            // When idx reaches maxIter, curChar just repeats the last character.
            curChar = (++idx).coerceAtMost(remainingString.lastIndex).let { remainingString[it] }
        }

        // Counts every slash collected, including one right after "<" as in "</b".
        val incorrectSlashesCount = tag.count {
            it == '/'
        }

        return when {
            // can't have `/` as part of content, except for the self-closing structure
            incorrectSlashesCount > 1 -> null

            // valid, but look for more
            curChar == '>' -> tag.append(curChar).toString()

            // valid, but reached the end of the string
            idx == maxIter -> tag.toString()

            // not valid
            else -> null
        }
    }

    /**
     * Look for termination tag candidates (format <> inner code </>) coupled with the current
     * opening tag found.
     *
     * @returns null if no valid options found
     */
    private fun lookupOpeningTag(remainingString: String): String? {
        // Callers must invoke this only at a "<" position; anything else is a programming error.
        if (remainingString.isEmpty() || remainingString.first() != '<') {
            throw Exception("lookupOpeningTag called on a bad position")
        }

        val candidate = parseOpeningTag(remainingString) ?: return null

        // Self-closing tags have no closing counterpart and are returned as they are.
        if (TagUtils.isSelfClosingTag(candidate)) return candidate

        // If tag is valid, look for match closing tag (same letters, `/` after `<`)
        val (foundEnding, endingTerm) = findClosingTag(remainingString, candidate)
        if (foundEnding != -1) {
            // The fragment spans from the opening tag through the end of the first matching
            // closing tag. Nested tags of the same name therefore close early.
            return remainingString.substring(0, foundEnding + endingTerm.length)
        }

        return null
    }

    private fun splitTags(rawString: String): List<String> {
        val fragments = mutableListOf<String>()
        val currentFragment = StringBuilder()
        var idx = 0
        while (idx < rawString.length) {
            val currentLoc = rawString[idx]
            if (currentLoc != '<') {
                currentFragment.append(currentLoc)
                idx++
                continue
            }

            val tag = lookupOpeningTag(rawString.substring(idx))
            // An unparseable "<" is kept as literal text and scanning continues on the next
            // character.
            if (tag == null) {
                currentFragment.append(currentLoc)
                idx++
                continue
            }

            // Pending plain text is flushed before the tag so that fragment order matches the
            // source text.
            with(currentFragment.toString()) {
                if (this.isNotEmpty()) {
                    fragments.add(this)
                    currentFragment.setLength(0)
                }
            }

            fragments.add(tag)
            // The scan jumps past the whole tag fragment, so its contents are never re-scanned for
            // tags.
            idx += tag.length
        }

        if (currentFragment.isNotEmpty()) {
            fragments.add(currentFragment.toString())
        }
        return fragments
    }
}
