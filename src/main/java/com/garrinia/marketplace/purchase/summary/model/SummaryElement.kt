package com.garrinia.marketplace.purchase.summary.model

/**
 * A row of the purchase summary; its view type picks the holder SummaryAdapter builds for it.
 */
interface SummaryElement {
    val itemViewType: Int
}
