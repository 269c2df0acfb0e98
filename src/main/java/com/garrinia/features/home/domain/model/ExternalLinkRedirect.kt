package com.garrinia.features.home.domain.model

/**
 * Both accessors return constructor values unchanged; no validation is done on the link.
 */
class ExternalLinkRedirect(val link: String, val text: String) : Redirect2() {
    override fun getUrl() = link

    override fun getLabel() = text
}
