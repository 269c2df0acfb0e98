/*
 * Redirect2 built from a link and a text, returned as its url and label.
 */
package com.garrinia.features.home.domain.model

class TextLink(
    private val link: String,
    private val text: String,
) : Redirect2() {
    override val url get() = link
    override val label get() = text
}
