/*
 * Holds one order item row of the summary, view type 4, as display strings plus a quantity, an
 * optional discount and an enabled flag. The nested builder collects the same values in any order,
 * and build() makes the immutable element.
 */
package com.garrinia.marketplace.purchase.summary.model

/** A merchant item's delivery address as the summary shows it. */
data class OrderItemSummaryElement(
    val price: String?,
    val quantity: Int,
    val title: String?,
    val subtitle: String?,
    val amount: String?,
    val label: String?,
    val discount: Int?,
    val isEnabled: Boolean
) : SummaryElement {
    override val itemViewType: Int get() = 4

    /**
     * Unset fields build as null, a quantity of 0 and enabled false. build() reads the builder's
     * current values, so one builder can make several elements.
     */
    class Builder {
        private var price: String? = null
        private var quantity = 0
        private var title: String? = null
        private var subtitle: String? = null
        private var amount: String? = null
        private var label: String? = null
        private var discount: Int? = null
        private var enabled = false
        fun setPrice(price: String?) = apply { this.price = price }
        fun setQuantity(quantity: Int) = apply { this.quantity = quantity }
        fun setTitle(title: String?) = apply { this.title = title }
        fun setSubtitle(subtitle: String?) = apply { this.subtitle = subtitle }
        fun setAmount(amount: String?) = apply { this.amount = amount }
        fun setLabel(label: String?) = apply { this.label = label }
        fun setDiscount(discount: Int?) = apply { this.discount = discount }
        fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }
        fun build() = OrderItemSummaryElement(price, quantity, title, subtitle, amount, label, discount, enabled)
    }
}
