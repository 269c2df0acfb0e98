package com.garrinia.features.home.domain.model

/**
 * Same shape as the external variant; the subclass type alone tells the two kinds apart.
 */
class InternalLinkRedirect(val link: String, val text: String) : Redirect2() {
    override fun getUrl() = link

    override fun getLabel() = text
}
