/*
 * Fills the CartItemBinding views of one cart product. It implements the setters of
 * ProductViewBindingDelegate, whose default bind calls them in order. Prices go through
 * PriceFormatter.formatSuperscriptPrice, and the old price container and the discount label are
 * hidden when there is no value.
 */
package com.dornero.orderpipe.common.adapter.product

import android.view.View
import com.dornero.orderpipe.common.R
import com.dornero.orderpipe.common.databinding.CartItemBinding
import com.dornero.orderpipe.common.ext.setPriceText
import com.dornero.orderpipe.common.ext.setScaledSize
import com.dornero.orderpipe.common.utils.PriceFormatter
import com.dornero.vpcore.imageloader.load
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.utils.ResourceStrings

class CartProductViewBinder(private val binding: CartItemBinding) : ProductViewBindingDelegate {

    override fun setOldPrice(oldPrice: Double?) {
        // The Boolean result of setPriceText decides whether the container is shown. The !! throws
        // a NullPointerException if the formatter returns null.
        val isOldPriceSet = with(binding) {
            cartItemOldPrice.setPriceText(oldPrice) {
                PriceFormatter.formatSuperscriptPrice(this, cartItemOldPrice.context)!!
            }
        }
        // GONE rather than INVISIBLE, so the container takes no space when there is no old price.
        binding.oldPriceContainer.visibility = if (isOldPriceSet) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setDiscountPercentage(discountPercentage: String?) {
        // Null, empty or whitespace-only values hide the label. Otherwise a minus is put in front,
        // so "20%" shows as "-20%".
        if (discountPercentage.isNullOrBlank()) {
            binding.cartItemDiscount.hide()
        } else {
            binding.cartItemDiscount.text = "-$discountPercentage"
            binding.cartItemDiscount.show()
        }
    }

    override fun setActualPrice(actualPrice: Double) {
        // The actual price is not nullable and is always written.
        binding.cartItemActualPrice.text = PriceFormatter.formatSuperscriptPrice(actualPrice, binding.cartItemActualPrice.context)
    }

    override fun applyImageVisibility() {
        binding.cartItemImage.setScaledSize()
    }

    override fun loadProductImage(imageUrl: String) {
        binding.cartItemImage.load(imageUrl)
    }

    override fun setCampaignName(campaignName: String) {
        binding.cartItemBrand.text = campaignName
    }

    override fun setProductName(productName: String) {
        binding.cartItemName.text = productName
    }

    override fun setQuantityAndSize(quantity: Int, size: String?) {
        // A null size shows only the quantity, for example "2". Otherwise the format string gets
        // the quantity, the localized size label and the size value.
        if (size == null) {
            binding.cartItemQuantityAndSize.text = quantity.toString()
        } else {
            binding.cartItemQuantityAndSize.text =
                binding.cartItemQuantityAndSize.context.getString(
                    R.string.checkout_common_quantity_and_size_value,
                    quantity,
                    ResourceStrings.getStringById(R.string.checkout_common_size, binding.cartItemQuantityAndSize.context),
                    size,
                )
        }
    }
}
