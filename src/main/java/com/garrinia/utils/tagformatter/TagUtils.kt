package com.garrinia.utils.tagformatter

object TagUtils {

    /**
     * Resolves anything enclosed in tags. Returns null TagName and full raw text in case an invalid tag is found
     */
    fun resolveTagContent(rawText: String, textFormatter: ((inner: String) -> String?)?): Pair<String?, String?> {
        // Paired tags are tried first, so "<b>x</b>" is never treated as plain text.
        val tagName = parsePairedTagName(rawText)
        if (tagName != null) {
            // Strips "<name>" and "</name>". For "<b>hi</b>" (length 9, name length 1), this gives
            // substring(3, 5) = "hi".
            val inner = rawText.substring(tagName.length + 2, rawText.length - (tagName.length + 3))
            // A formatter returning null falls back to the unformatted inner text.
            val actualInject = textFormatter?.invoke(inner) ?: inner
            return tagName to actualInject
        }

        // A self-closing tag carries no content, so the caller gets a null content.
        val selfClosingTagName = parseSelfClosingTagName(rawText)
        if (selfClosingTagName != null) {
            return selfClosingTagName to null
        }

        // Invalid or untagged text is still passed through the formatter and returned with a null
        // tag name.
        return null to (textFormatter?.invoke(rawText) ?: rawText)
    }

    private fun isTagNameOrSlash(c: Char) = c.isLetter() || c == '/'
    /**
     * Slash is accepted so that the scan can continue through the "/" of a self-closing tag like
     * "<vpass/>".
     */
    fun isTagNameChar(c: Char) = isTagNameOrSlash(c)

    /**
     * Parses the name for tag searching `<b>` and returns "b"
     * Returns null if the expected format is different
     * Returns null if the input is not in the expected format/name
     */
    private fun parsePairedTagName(raw: String): String? {
        if (!raw.startsWith('<')) return null

        val tagEnding = raw.indexOf('>', 1)
        if (tagEnding == -1) return null

        val name = raw.substring(1, tagEnding)
        val expectedEnd = "</$name>"
        // The closing tag must sit exactly at the end. Its first occurrence must also be the last,
        // so "<b>a</b>b</b>" is rejected.
        if (name.isEmpty() || !raw.endsWith(expectedEnd) || raw.indexOf(expectedEnd, 0) != raw.length - expectedEnd.length) return null
        // Only letters are allowed, which rejects names containing "/" or digits.
        if (name.any { !it.isLetter() }) return null

        return name
    }

    /**
     * Parses and returns tags in the form `<xxx/>`
     * Returns null if the expected format is different
     */
    private fun parseSelfClosingTagName(raw: String): String? {
        if (!raw.startsWith('<')) return null
        val tagEnding = raw.indexOf("/>", 0)
        if (tagEnding == -1) return null
        val name = raw.substring(1, tagEnding)
        // "/>" must be the final two characters, with a non-empty name before it.
        if (name.isEmpty() || tagEnding != raw.length - 2) return null

        if (name.any { !it.isLetter() }) return null

        return name
    }

    /**
     * The minimum length is 4, as in "<a/>", so "</>" is never taken as self-closing.
     */
    fun hasSelfClosingEnding(raw: String) = raw.length >= 4 && raw[0] == '<' && raw.substring(raw.length - 2, raw.length) == "/>"

    fun isSelfClosingTag(tagName: String) = hasSelfClosingEnding(tagName)
}
