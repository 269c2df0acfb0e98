package com.garrinia.marketplace.purchase.summary.model

/** A merchant's row: the name its products are sold by. */
data class TextSummaryElement(val text: String?) : SummaryElement {
    override val itemViewType: Int get() = 1

    class Builder {
        private var text: String? = null
        fun setText(text: String?) = apply { this.text = text }
        fun build() = TextSummaryElement(text)
    }
}
