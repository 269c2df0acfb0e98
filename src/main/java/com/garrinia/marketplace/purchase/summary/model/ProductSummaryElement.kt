/*
 * Holds one product row of the summary, view type 2. It carries display strings, a rate and a
 * total as floats, the quantity, a position, and selected and visible flags. The nested builder
 * gathers these in any order, and build() passes them to the constructor in field order.
 */
package com.garrinia.marketplace.purchase.summary.model

/** A product offer of the cart as the summary lists it. */
data class ProductSummaryElement(
    val name: String?,
    val imageUrl: String?,
    val description: String?,
    val code: String?,
    val rate: Float,
    val total: Float,
    val quantity: Int,
    val position: Int,
    val isSelected: Boolean,
    val isVisible: Boolean
) : SummaryElement {
    override val itemViewType: Int get() = 2

    /**
     * Defaults are null strings, 0 for rate, total, quantity and position, and false for both
     * flags. So a row built without setVisible(true) carries isVisible false.
     */
    class Builder {
        private var name: String? = null
        private var imageUrl: String? = null
        private var description: String? = null
        private var code: String? = null
        private var rate = 0f
        private var total = 0f
        private var quantity = 0
        private var position = 0
        private var selected = false
        private var visible = false
        fun setName(name: String?) = apply { this.name = name }
        fun setImageUrl(imageUrl: String?) = apply { this.imageUrl = imageUrl }
        fun setDescription(description: String?) = apply { this.description = description }
        fun setCode(code: String?) = apply { this.code = code }
        fun setRate(rate: Float) = apply { this.rate = rate }
        fun setTotal(total: Float) = apply { this.total = total }
        fun setQuantity(quantity: Int) = apply { this.quantity = quantity }
        fun setPosition(position: Int) = apply { this.position = position }
        fun setSelected(selected: Boolean) = apply { this.selected = selected }
        fun setVisible(visible: Boolean) = apply { this.visible = visible }
        fun build() = ProductSummaryElement(name, imageUrl, description, code, rate, total, quantity, position, selected, visible)
    }
}
