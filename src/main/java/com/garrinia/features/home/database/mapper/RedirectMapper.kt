/*
 * Encodes a Redirect2 as an integer type code, and decodes a code plus its stored link and text
 * back into a Redirect2; the codes 1 to 5 match in both directions.
 */
package com.garrinia.features.home.database.mapper

import com.garrinia.features.home.domain.model.EmptyHomeItem
import com.garrinia.features.home.domain.model.ExternalLinkRedirect
import com.garrinia.features.home.domain.model.HomeRedirect
import com.garrinia.features.home.domain.model.InternalLinkRedirect
import com.garrinia.features.home.domain.model.Redirect2
import com.garrinia.features.home.domain.model.TextLink

class RedirectMapper {

    fun toRedirect(type: Int, redirectLink: String, redirectText: String): Redirect2 = when (type) {
        1 -> HomeRedirect(url = redirectLink, label = redirectText)
        2 -> ExternalLinkRedirect(url = redirectLink, label = redirectText)
        // Code 3 ignores the stored link and text.
        3 -> EmptyHomeItem
        4 -> TextLink(link = redirectLink, text = redirectText)
        5 -> InternalLinkRedirect(url = redirectLink, label = redirectText)
        else -> throw IllegalArgumentException("Redirection type $type is not handled")
    }

    /**
     * This when has no else branch, so the compiler requires these five cases to cover every
     * Redirect2 subtype.
     */
    fun toRedirectType(redirect: Redirect2): Int = when (redirect) {
        is HomeRedirect -> 1
        is ExternalLinkRedirect -> 2
        is EmptyHomeItem -> 3
        is TextLink -> 4
        is InternalLinkRedirect -> 5
    }
}
