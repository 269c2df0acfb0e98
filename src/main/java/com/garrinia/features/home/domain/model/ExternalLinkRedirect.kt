/*
 * Link redirect variant carrying its destination URL and display label.
 */
package com.garrinia.features.home.domain.model

class ExternalLinkRedirect(override val url: String, override val label: String) : Redirect2()
