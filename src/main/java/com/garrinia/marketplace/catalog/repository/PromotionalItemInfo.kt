/*
 * Optional promotional texts and a call-to-action link, with every field defaulting to null.
 */
package com.garrinia.marketplace.catalog.repository

data class PromotionalItemInfo(
    val title: String? = null,
    val content: String? = null,
    val aboutUrl: String? = null,
    val callToActionText: String? = null,
    val callToActionLink: String? = null,
    val callToActionLinkType: Int? = null,
) {
    /**
     * True only when both title and content are non-null and non-empty.
     */
    fun hasTitleAndContent() = !title.isNullOrEmpty() && !content.isNullOrEmpty()
}
