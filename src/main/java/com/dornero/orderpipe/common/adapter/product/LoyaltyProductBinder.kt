package com.dornero.orderpipe.common.adapter.product

import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct
import com.dornero.orderpipe.common.R
import com.dornero.orderpipe.common.databinding.PremiumProductBinding
import com.dornero.orderpipe.common.ext.setScaledSize
import com.dornero.orderpipe.common.utils.PriceFormatter
import com.dornero.vpcore.imageloader.load
import com.garrinia.utils.ResourceStrings

/**
 * Fills a premium product row. Only the image and the unit price come from the LoyaltyCartProduct;
 * the title and the duration are fixed string resources. bindLoyaltyProduct is the only public
 * entry point and runs the private steps in a fixed order.
 */
class LoyaltyProductBinder(val binding: PremiumProductBinding) {

    fun bindLoyaltyProduct(loyaltyCartProduct: LoyaltyCartProduct) {
        // The URL is nullable and is passed to load as it is.
        loadImage(loyaltyCartProduct.imageUrl)
        applyImageVisibility()
        setTitleText()
        setDurationText()
        setActualPrice(loyaltyCartProduct.unitAmount)
    }

    private fun loadImage(imageUrl: String?) {
        binding.loyaltyImage.load(imageUrl)
    }

    private fun applyImageVisibility() {
        binding.loyaltyImage.setScaledSize()
    }

    private fun setDurationText() {
        binding.loyaltyLifespan.text = ResourceStrings.getStringById(R.string.checkout_loyalty_product_duration, binding.loyaltyLifespan.context)
    }

    private fun setTitleText() {
        // The title is resolved with the root view's context, while the other texts use their own
        // view's context.
        binding.loyaltyItemBrand.text = ResourceStrings.getStringById(R.string.checkout_loyalty_product_title, binding.root.context)
    }

    private fun setActualPrice(actualPrice: Double) {
        // Uses the same superscript formatting as the actual price of cart product rows.
        binding.loyaltyItemActualPrice.text = PriceFormatter.formatSuperscriptPrice(
            actualPrice,
            binding.loyaltyItemActualPrice.context,
        )
    }
}
