/*
 * Shows an add-to-cart banner that hides itself after a delay. Both show methods fill the rows
 * through bind, then cancel any pending hide, make the view visible and post a new hide, so
 * showing again restarts the delay instead of stacking hides. The go-to-cart button hides the
 * banner at once and then calls onClickNavigation. bind also pushes a positive expiration
 * countdown into the shared CartTimer state.
 */
package com.dornero.orderpipe.common.view.addtocartbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.dornero.orderpipe.common.R
import com.dornero.orderpipe.common.databinding.AddToCartBannerBinding
import com.dornero.orderpipe.common.model.BannerDataLoyaltyProductAddedToCart
import com.dornero.orderpipe.common.model.BannerDataProductAddedToCart
import com.dornero.orderpipe.common.model.toBannerData
import com.dornero.vpcore.imageloader.load
import com.garrinia.ui.cart.CartTimer
import com.garrinia.utils.PriceFormatUtils

/**
 * The banner shown once a product is in the cart: the product added, the cart's total and a button
 * to the cart. It hides itself after the source's display duration.
 */
class AddToCartFeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the banner layout becomes this FrameLayout's
     * child.
     */
    private val binding = AddToCartBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Called on a go-to-cart click after the banner is hidden; does nothing until a host sets it.
     */
    var onClickNavigation: () -> Unit = {}

    /**
     * One shared Runnable, so removeCallbacks can cancel the hide posted by an earlier show.
     */
    private val hideBanner = Runnable { isVisible = false }

    init {
        // Starts hidden; it appears only when a show method runs.
        isVisible = false
        binding.addToCartContent.titleWithTimer.setTextToConcatenate(R.string.checkout_add_to_cart_banner_title)
        binding.addToCartContent.goToCartButton.setOnClickListener {
            // Hide first, so the banner is already gone when the navigation callback runs.
            hideBanner.run()
            onClickNavigation()
        }
    }

    /**
     * JvmOverloads gives Java callers an overload without source, which uses the five-second
     * DEFAULT.
     */
    @JvmOverloads
    fun showCartState(
        activeCart: CartStatus.ActiveCart,
        source: AddToCartBannerConstants.Source = AddToCartBannerConstants.Source.DEFAULT
    ) {
        bind(activeCart.toBannerData())
        // Drops the hide posted by an earlier show: a Catalog banner shown at 0 s and again at 2 s
        // would otherwise vanish at 3 s instead of 5 s.
        removeCallbacks(hideBanner)
        isVisible = true
        // The delay comes from the source: 3000 ms for Catalog, 5000 ms for DEFAULT.
        postDelayed(hideBanner, source.displayDurationMillis)
    }

    /**
     * The premium (loyalty) item just put in the cart: its image, name and price, with the cart's
     * subtotal.
     */
    fun showBannerData(bannerData: BannerDataLoyaltyProductAddedToCart) {
        // With a null product, bind hides the image, name, price, MSRP and saving rows while still
        // setting the timer and subtotal; the lines below show three of those rows again for the
        // loyalty product.
        bind(BannerDataProductAddedToCart(null, bannerData.expirationCountDown, false, 0, bannerData.subtotal, bannerData.totalSavings))
        val content = binding.addToCartContent
        content.productImage.isVisible = true
        content.productImage.load(bannerData.product.imageUrl)
        content.productQuantityAndSizeText.isVisible = true
        content.productQuantityAndSizeText.text = bannerData.product.name
        content.productTotalAmountText.isVisible = true
        // The price row shows the product's unitAmount here, where bind shows a product's
        // totalAmount.
        content.productTotalAmountText.text = PriceFormatUtils.formatCurrency(bannerData.product.unitAmount, context)
        // Same cancel, show and post sequence as showCartState, always with the DEFAULT delay.
        removeCallbacks(hideBanner)
        isVisible = true
        postDelayed(hideBanner, AddToCartBannerConstants.Source.DEFAULT.displayDurationMillis)
    }

    /**
     * Fills the banner from the data: the timer title, the product rows and the cart value row. It
     * only sets views; the caller makes the banner visible and schedules its hide.
     */
    private fun bind(bannerData: BannerDataProductAddedToCart) {
        val content = binding.addToCartContent
        // The countdown restarts on the first item only; later items keep the running timer.
        val hasTimer = bannerData.expirationCountDown > 0
        // A countdown of zero or less means no timer: the plain title shows and CartTimer is left
        // untouched.
        if (hasTimer) {
            CartTimer.CartTimerState.updateRemaining(bannerData.expirationCountDown, bannerData.isFirstAddToCartOperation)
        }
        content.titleWithTimer.isVisible = hasTimer
        content.titleWithoutTimer.isVisible = !hasTimer

        val product = bannerData.product
        // Each product row follows whether there is a product, so a reused banner never keeps rows
        // from an earlier product.
        content.productImage.isVisible = product != null
        content.productQuantityAndSizeText.isVisible = product != null
        content.productTotalAmountText.isVisible = product != null
        // The MSRP and saving rows each need both a product and that amount; a null amount hides
        // the row and leaves its old text in place.
        content.productTotalMsrpText.isVisible = product?.totalMSRP != null
        content.savingValueText.isVisible = product?.totalSavings != null
        if (product != null) {
            content.productImage.load(product.imageUrl)
            content.productQuantityAndSizeText.text =
                listOf(product.quantity.toString(), product.size).filter { it.isNotBlank() }.joinToString(" - ")
            content.productTotalAmountText.text = PriceFormatUtils.formatCurrency(product.totalAmount, context)
            product.totalMSRP?.let { content.productTotalMsrpText.text = PriceFormatUtils.formatCurrency(it, context) }
            // Savings show as a negative price, with a minus sign before the formatted amount.
            product.totalSavings?.let { content.savingValueText.text = "-" + PriceFormatUtils.formatCurrency(it, context) }
        }

        // The cart's total is worth showing only when the cart holds more than this product.
        content.moreProductsInCartGroup.isVisible = bannerData.cartTotalUnits > (product?.quantity ?: 0)
        content.cartValueLabel.setText(R.string.checkout_add_to_cart_banner_cart_value)
        // The cart value row shows the cart's subtotal, formatted by PriceFormatUtils.
        content.costBreakdown.text = PriceFormatUtils.formatCurrency(bannerData.subtotal, context)
    }
}
