/*
 * Fills a product grid cell from item.product: click listeners, pictures, title, prices, stock
 * state, quick-buy button and discount badge. The cell and its image pager share one listener that
 * reports onProductBound, and the quick-buy view reports onProductClick. Each price, stock and
 * badge view that exists has its visibility set on every call, so a recycled holder shows nothing
 * left from its last product. release clears the nullable presenter, after which clicks do
 * nothing.
 */
package com.garrinia.marketplace.catalog.products.adapter.binder

import android.view.View
import com.dornero.vpcore.imageloader.load
import com.garrinia.marketplace.R
import com.garrinia.marketplace.catalog.CatalogContract
import com.garrinia.marketplace.catalog.products.adapter.ImagePagerAdapter
import com.garrinia.marketplace.catalog.products.adapter.ProductViewHolder
import com.garrinia.marketplace.catalog.repository.Product
import com.garrinia.marketplace.utils.DiscountCalculator
import com.garrinia.marketplace.utils.PriceFormatter
import com.garrinia.utils.ResourceStrings

/**
 * Binds the Product view to ProductViewHolder
 */
class ProductViewBinder(private var presenter: CatalogContract.Presenter?,
                        private val iceFox: ResourceStrings,
                        private val priceFormatter: PriceFormatter,
                        private val discountCalculator: DiscountCalculator) {

    fun bindProduct(holder: ProductViewHolder, item: ProductViewHolder.ProductItem) {
        val productFamily = item.product

        // The position is read at click time, so it follows the holder if it moves after binding.
        val listener = View.OnClickListener { presenter?.onProductBound(productFamily, holder.adapterPosition) }
        holder.itemView.setOnClickListener(listener)
        val quickBuyView = holder.quickBuyView

        quickBuyView?.setOnClickListener {
            presenter?.onProductClick(productFamily, holder.adapterPosition)
        }

        bindImages(holder, productFamily, listener)

        holder.designationView?.text = productFamily.title
        holder.subtitleView?.text = productFamily.description

        // Prix de vente
        val priceView = holder.priceView
        // A price of zero or less uses INVISIBLE, so the view keeps its space in the layout.
        if (productFamily.price > 0) {
            priceView.visibility = View.VISIBLE
            priceView.text = productFamily.price.let { price -> priceFormatter.formatPriceWithSuperscript(price.toDouble(), null) }
        } else {
            priceView.visibility = View.INVISIBLE
        }

        // Prix de deal
        val retailPriceView = holder.retailPriceView
        // For example, price 80 with retail 100 shows both prices, while retail 80 or retail 0
        // hides the retail view.
        if (productFamily.retailPrice > productFamily.price && productFamily.retailPrice > 0) {
            retailPriceView.visibility = View.VISIBLE
            retailPriceView.text = productFamily.retailPrice.let { price -> priceFormatter.formatPriceWithSuperscript(price.toDouble(), null) }
        } else {
            retailPriceView.visibility = View.INVISIBLE
        }

        // The gray layer covers only out-of-stock items.
        holder.grayLayer.visibility = if (productFamily.hasStock) View.GONE else View.VISIBLE

        // When the item is out of stock, the button shows the unavailable text and is disabled.
        // Its visibility depends only on isExpressBuyAvailable, so a disabled button can still be
        // shown.
        quickBuyView?.run {
            val stringRes = if (productFamily.hasStock)
                R.string.mobile_marketplace_catalog_button_express_checkout
            else
                R.string.mobile_marketplace_catalog_text_unavailable_product
            text = iceFox.getStringByKeyId(stringRes)
            isEnabled = productFamily.hasStock
            visibility = if (productFamily.isExpressBuyAvailable) View.VISIBLE else View.INVISIBLE
        }

        holder.discountRateView?.run {
            // The badge is hidden when formatDiscountPercent returns null or when showDiscountRate
            // is false.
            val discount: String? = discountCalculator.formatDiscountPercent(productFamily.price, productFamily.retailPrice)

            if (discount != null && productFamily.showDiscountRate) {
                text = discount
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    fun release() {
        presenter = null
    }

    /**
     * Loads the cover picture and, where the cell has a pager, feeds it every picture.
     */
    private fun bindImages(holder: ProductViewHolder, product: Product, listener: View.OnClickListener) {
        val pictures = product.pictures

        // Image
        holder.pictureView?.let {
            // Only the first picture is loaded here; an empty pictures list loads null, which
            // clears what a recycled holder showed.
            it.load(pictures.firstOrNull())
        }

        // Mise en place des images sous forme de stepPager
        if (holder.stepPager != null && holder.picturesPager != null) {
            // A new adapter is built on each bind with the cell's listener, so tapping an image
            // acts like tapping the cell.
            holder.picturesPager.adapter = ImagePagerAdapter(pictures, listener)
            // The step indicator is attached after the pager has its new adapter, so it reflects
            // the new pictures.
            holder.stepPager.setViewPager(holder.picturesPager)
        }
    }

}
