/*
 * Redirect variant for internal links, with the same URL and label fields as the external one.
 */
package com.garrinia.features.home.domain.model

class InternalLinkRedirect(override val url: String, override val label: String) : Redirect2()
