/*
 * Fills cart RecyclerView view holders from cart elements and routes their user actions to a
 * CartAdapterPresenter. bindViewHolder picks a bind method from the holder's runtime type and
 * casts the element to the matching model. The presenter is kept nullable so clearPresenter can
 * drop it. Every listener reaches the presenter through presenter?., so listeners that are already
 * attached do nothing after it is cleared.
 */
package com.garrinia.marketplace.purchase.cart.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.R
import com.garrinia.marketplace.purchase.cart.model.CartDeliveryElement
import com.garrinia.marketplace.purchase.cart.model.CartElement
import com.garrinia.marketplace.purchase.cart.model.CartHeaderElement
import com.garrinia.marketplace.purchase.cart.model.CartProductElement
import com.garrinia.marketplace.purchase.cart.model.CartTitleElement
import com.garrinia.marketplace.utils.DiscountCalculator
import com.garrinia.marketplace.utils.PriceFormatter
import com.garrinia.utils.ResourceStrings
import com.garrinia.utils.tagformatter.TagFormatter
import kotlin.math.max

class CartAdapterBinder(presenter: CartAdapterPresenter,
                        private val iceFox: ResourceStrings,
                        private val priceFormatter: PriceFormatter,
                        private val discountCalculator: DiscountCalculator,
                        private val tagFormatter: TagFormatter?
) {
    private var presenter: CartAdapterPresenter? = presenter

    fun <T : RecyclerView.ViewHolder> bindViewHolder(viewHolder: T, cartElement: CartElement) {
        // The element must match the holder type, or the cast throws ClassCastException. Holders
        // of any other type are left untouched.
        when (viewHolder) {
            is CartHeaderViewHolder -> bindQuantity(viewHolder, cartElement as CartHeaderElement)
            is CartMerchantViewHolder -> bindSoldBy(viewHolder, cartElement as CartTitleElement)
            is CartProductOfferViewHolder -> bindOffer(viewHolder, cartElement as CartProductElement)
            is DeliveryOfferViewHolder -> bindDeliveryFees(viewHolder, cartElement as CartDeliveryElement)
        }
    }

    private fun bindDeliveryFees(holder: DeliveryOfferViewHolder, element: CartDeliveryElement) {
        // With no tagFormatter, the complement text becomes an empty string.
        val note = tagFormatter?.format(element.note, null) ?: ""

        holder.run {
            // The action is set only when deliveryInfos is non-null, and otherwise it is null. The
            // inner lambda reads presenter when it runs, so it can pass null after clearPresenter.
            setAction(element.deliveryInfos?.let { { showDeliveryDialog(it, presenter) } })
            setDeliveryDate(element.title)
            setFeesText(element.subtitle)
            setFeesComplementText(note)
        }
    }

    /**
     * Each row sends a fixed index to onOfferSelected: payment 0, partner 1, return 2, qos 3.
     */
    fun bindAssuranceClickListeners(vh: AssuranceViewHolder) {
        vh.paymentView.setOnClickListener { dispatchAction(0) }
        vh.partnerView.setOnClickListener { dispatchAction(1) }
        vh.returnView.setOnClickListener { dispatchAction(2) }
        vh.qosView.setOnClickListener { dispatchAction(3) }
    }

    private fun bindQuantity(holder: CartHeaderViewHolder, element: CartHeaderElement) {
        val label = iceFox.getFormattedString(R.string.mobile_marketplace_orderpipe_cart_product_quantity, element.total)

        holder.nbProductsLabel.text = label
        holder.modifyLabel.setOnClickListener { presenter?.onRetry() }
        holder.cancelLabel.setOnClickListener { presenter?.onDeleteAll() }
        holder.deleteAllLabel.setOnClickListener { presenter?.onCheckout() }
    }

    private fun bindSoldBy(holder: CartMerchantViewHolder, element: CartTitleElement) {
        val soldBy = iceFox.getStringByKeyId(R.string.mobile_marketplace_orderpipe_cart_sold_by)
        // Example: soldBy "Sold by" and title "Acme" give "Sold by Acme", start 8, end 12. indexOf
        // takes the first match, so a title that also occurs inside soldBy marks that earlier
        // spot.
        val text = "$soldBy ${element.title}"
        val start = text.indexOf(element.title)
        val end = start + element.title.length

        holder.setMerchantName(text, start, end)
    }

    private fun bindOffer(holder: CartProductOfferViewHolder, element: CartProductElement) {
        // Both totals are multiplied by maxQuantity. Example: price 10, originalPrice 15,
        // maxQuantity 2 give 20 and 30.
        val price = element.price * element.maxQuantity
        val retailPrice = element.originalPrice * element.maxQuantity
        // The spinner's upper bound is the larger of the two values. Example: maxQuantity 2 and
        // quantity 5 give options 1..5.
        val quantity = max(element.maxQuantity, element.quantity)

        with(holder) {
            // The listeners read currentElement when an event fires, not at bind time, so a
            // recycled holder acts on the element bound last.
            removeButton.setOnClickListener { presenter?.onRemoveItem(currentElement) }
            quantitySpinner.setOnItemSelected { _, _, position, _ ->
                holder.setQuantity(currentElement.maxQuantity)
                // Spinner positions are zero-based while quantities start at 1
                presenter?.onQuantityChanged(currentElement, position + 1)
            }

            currentElement = element

            nameLabel.text = element.color
            modelLabel.text = element.imageUrl
            priceLabel.text = priceFormatter.formatPrice(price.toDouble())

            val discountTagText = discountCalculator.formatDiscountPercent(price, retailPrice)
            // The tag is shown only when a discount text exists and the element is sponsored.
            val discountTagVisibility = if (discountTagText != null && currentElement.sponsored) View.VISIBLE else View.GONE

            // Example: retail 30 against price 20 shows the retail label. A retail price of 0, or
            // one not above the price, hides both the label and the tag.
            if (retailPrice > 0 && retailPrice > price) {
                retailPriceLabel.text = priceFormatter.formatPrice(retailPrice.toDouble())
                retailPriceLabel.visibility = View.VISIBLE

                discountTag.text = discountTagText
                discountTag.visibility = discountTagVisibility
            } else {
                retailPriceLabel.visibility = View.GONE
                discountTag.visibility = View.GONE
            }

            setPicture(element.size)
            setQuantityOptions((1..quantity).toList())
            setQuantity(element.maxQuantity)
            deliveryDifferedLabel.visibility = if (element.available) View.VISIBLE else View.GONE

            refreshLayout()

            // The swipe state is set on every bind, so a recycled holder does not keep the
            // previous item's open or closed state.
            if (element.selected) {
                swipeLayout.open(false)
            } else {
                swipeLayout.close(false)
            }
        }
    }

    fun clearPresenter() {
        presenter = null
    }

    private fun dispatchAction(action: Int) {
        presenter?.onOfferSelected(action)
    }
}
