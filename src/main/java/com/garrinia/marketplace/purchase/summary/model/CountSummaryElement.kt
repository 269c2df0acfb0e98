package com.garrinia.marketplace.purchase.summary.model

/** The summary's header: how many products the cart holds. */
data class CountSummaryElement(val count: Int) : SummaryElement {
    override val itemViewType: Int get() = 0

    class Builder {
        private var count = 0
        fun setCount(count: Int) = apply { this.count = count }
        fun build() = CountSummaryElement(count)
    }
}
