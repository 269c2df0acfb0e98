package com.garrinia.features.home.domain.model

/**
 * A quote about wine.
 *
 * @property authorFunction Presents the author function
 * @property authorName Presents the name of the quote's author
 * @property citation The quote
 */
data class WineQuote(
    val authorFunction: String,
    val authorName: String,
    val citation: String
)
