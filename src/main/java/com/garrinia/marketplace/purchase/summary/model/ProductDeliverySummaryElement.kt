/*
 * Holds a delivery row of the summary, view type 3, as an optional android.util.Pair of two
 * strings with a title and a subtitle. Its builder leaves any unset field null.
 */
package com.garrinia.marketplace.purchase.summary.model

import android.util.Pair

/** A merchant item's delivery: its slot, its fees and the item's total. */
data class ProductDeliverySummaryElement(val pair: Pair<String, String>?, val title: String?, val subtitle: String?) : SummaryElement {
    override val itemViewType: Int get() = 3

    class Builder {
        private var pair: Pair<String, String>? = null
        private var title: String? = null
        private var subtitle: String? = null
        /**
         * The pair is kept exactly as given; nothing here reads its first or second value.
         */
        fun setPair(pair: Pair<String, String>?) = apply { this.pair = pair }
        fun setTitle(title: String?) = apply { this.title = title }
        fun setSubtitle(subtitle: String?) = apply { this.subtitle = subtitle }
        fun build() = ProductDeliverySummaryElement(pair, title, subtitle)
    }
}
