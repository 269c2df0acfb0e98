/*
 * Binds one product card in the catalog list. Most views are looked up as nullable and used only
 * when the inflated layout has them. bind first applies the stock state, which picks the badge
 * type, the express-buy button state, the gray overlay and the price style. It then fills the
 * brand, images, title, prices, discount badge and filter facets, and attaches click listeners
 * last. Brand, price label, retail price and discount badge are shown or hidden on every bind, so
 * a recycled holder does not keep the previous product's values.
 */
package com.dornero.catalog.ui.adapter.products.viewholder

import android.view.View
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dornero.catalog.R
import com.dornero.catalog.ui.adapter.SliderImageAdapter
import com.dornero.catalog.ui.adapter.products.CatalogItem
import com.dornero.catalog.ui.adapter.products.FilterAdapter
import com.dornero.catalog.ui.adapter.products.ProductViewType
import com.dornero.flashsales.core.entity.discountLabel
import com.dornero.flashsales.core.entity.formatPrice
import com.dornero.flashsales.core.entity.formatRetailPrice
import com.dornero.flashsales.core.entity.hasDiscount
import com.dornero.kawaui.atom.badge.BadgeType
import com.dornero.kawaui.atom.badge.KawaUiBadge
import com.dornero.kawaui.atom.button.KawaUiButton
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.kawaui.atom.textview.price.KawaUiPrice
import com.dornero.kawaui.atom.textview.price.PriceType
import com.dornero.kawaui.atom.textview.retail.KawaUiRetailPrice
import com.dornero.kawaui.atom.textview.retail.RetailType
import com.dornero.vpcore.imageloader.load
import com.garrinia.core.utils.kotlinx.android.view.gone
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.core.utils.kotlinx.lang.capitalizeFirst
import com.garrinia.ui.widget.StepPagerStrip

internal class ProductViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * View components
     */
    private val imagePager: ViewPager2? = view.findViewById(R.id.image_pager)
    private val pagerIndicator: StepPagerStrip? = view.findViewById(R.id.pager_indicator)
    private val titleView: KawaUiTextView? = view.findViewById(R.id.product_title)
    private val priceView: KawaUiPrice = view.findViewById(R.id.product_price)
    private val productRetailPrice: KawaUiRetailPrice = view.findViewById(R.id.product_retail_price)
    private val discountBadge: KawaUiBadge? = view.findViewById(R.id.product_discount_badge)
    private val expressBuyButton: KawaUiButton? = view.findViewById(R.id.express_buy_button)
    /**
     * Shown over the card only when the product is out of stock.
     */
    private val grayLayer: View = view.findViewById(R.id.gray_layer)
    private val productImage: ImageView? = view.findViewById(R.id.product_image)
    private val filterFacetsList: RecyclerView = view.findViewById(R.id.filter_facets_list)
    private val brandText: KawaUiTextView = view.findViewById(R.id.brand_name)
    private val priceLabel: KawaUiTextView? = view.findViewById(R.id.product_price_label)

    /**
     * A tap on the whole row or on the product image opens the item, and the express-buy button
     * calls onAddClick. When a callback is null, that tap does nothing.
     */
    internal fun bind(
        catalogProduct: CatalogItem.ProductItem,
        onItemClick: ((CatalogItem.ProductItem) -> Unit)?,
        onAddClick: ((CatalogItem.ProductItem) -> Unit)?
    ) {

        bindStockState(catalogProduct)
        bindProductDetails(catalogProduct, onItemClick)

        itemView.setOnClickListener {
            onItemClick?.invoke(catalogProduct)
        }
        productImage?.setOnClickListener {
            onItemClick?.invoke(catalogProduct)
        }
        expressBuyButton?.setOnClickListener {
            onAddClick?.invoke(catalogProduct)
        }
    }

    /**
     * The adapter and layout manager are created again on each bind, because the holder is
     * recycled between products with different filters.
     */
    private fun bindFilterFacets(filters: List<String>?) {
        if (filters.isNullOrEmpty()) {
            filterFacetsList.hide()
        } else {
            filterFacetsList.show()
            val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            filterFacetsList.layoutManager = layoutManager
            filterFacetsList.adapter = FilterAdapter(filters)
            // Runs after layout, once the visible positions are known, and trims the list if not
            // all facets fit.
            filterFacetsList.doOnPreDraw {
                // This is last minus first, one less than the number of visible items. It is 0
                // when both positions are NO_POSITION (-1).
                val visibleFacetsCount = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()
                // For example, with 10 filters and positions 0 to 4 visible, the count is 4, and 4
                // < 9, so the list becomes the first 3 filters plus "...", which is 4 items. With
                // 3 filters all visible (0 to 2), the count is 2, and 2 < 2 is false, so nothing
                // changes.
                if (visibleFacetsCount < filters.lastIndex && visibleFacetsCount > 0) {
                    filterFacetsList.adapter =
                        FilterAdapter(filters.take(visibleFacetsCount - 1) + "...")
                }
            }
        }
    }

    /**
     * Sets the badge type, the button, the overlay and the price style together, so all of them
     * agree on the stock state.
     */
    private fun bindStockState(productItem: CatalogItem.ProductItem) {
        if (productItem.isInStock) {
            discountBadge?.setBadgeType(BadgeType.DISCOUNT)
            expressBuyButton?.isEnabled = true
            expressBuyButton?.setTranslatableRes(R.string.mobile_sales_catalog_button_express_checkout)
            grayLayer.hide()
        } else {
            discountBadge?.setBadgeType(BadgeType.OUT_OF_STOCK_DISCOUNT)
            expressBuyButton?.isEnabled = false
            // When out of stock, the button is disabled and shows the out-of-stock text,
            // lowercased and then passed through capitalizeFirst.
            expressBuyButton?.setText(
                itemView.context.getString(R.string.mobile_sales_catalog_text_out_of_stock_product).lowercase()
                    .capitalizeFirst(),
            )
            grayLayer.show()
        }
        applyPriceStyle(productItem.productViewType, productItem.isInStock)
    }

    private fun bindProductDetails(
        productItem: CatalogItem.ProductItem,
        onItemClick: ((CatalogItem.ProductItem) -> Unit)?,
    ) {
        // A null brand hides the brand text.
        productItem.brand?.let {
            brandText.show()
            brandText.text = it
        } ?: brandText.hide()

        // The pager is present only in some layouts. It gets a new slider adapter over the
        // product's medias and picto, and a tap on a page opens the item too.
        imagePager?.let {
            it.show()
            it.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            it.adapter = SliderImageAdapter(productItem.medias, productItem.picto) {
                onItemClick?.invoke(productItem)
            }
            pagerIndicator?.setViewPager(it)
        }

        titleView?.apply {
            show()
            text = productItem.name
        }
        priceView.setText(productItem.pricing.formatPrice())
        // If priceLabel exists and isn't empty, then make it visible
        priceLabel?.let {
            // A null or empty label both become null here.
            val priceLabelText = productItem.pricing.label.takeUnless { label -> label.isNullOrEmpty() }
            it.setText(priceLabelText)
            it.show()

            // The label is shown first and then set to gone when there is no text, so an empty
            // label takes no space.
            if (priceLabelText == null) {
                it.gone()
            }
        }

        // formatRetailPrice returns null when there is no retail price, and then the view is set
        // to gone.
        val retailString = productItem.pricing.formatRetailPrice()
        if (retailString != null) {
            productRetailPrice.show()
            productRetailPrice.text = retailString
        } else {
            productRetailPrice.gone()
        }

        // The badge is shown and given a discount label only when the pricing has a discount. Its
        // type was already chosen by bindStockState.
        if (productItem.pricing.hasDiscount) {
            discountBadge?.apply {
                show()
            }
            discountBadge?.text = productItem.pricing.discountLabel
        } else {
            discountBadge?.hide()
        }

        productImage?.apply {
            show()
            // first() throws NoSuchElementException on an empty list, so layouts that have
            // product_image need at least one media.
            load(productItem.medias.first().url)
        }

        bindFilterFacets(productItem.filters)
    }

    /**
     * PRODUCT_MINI cards use the medium-plus price sizes, and every other view type uses the large
     * ones. Out-of-stock products get the gray variant of that size.
     */
    private fun applyPriceStyle(
        viewType: ProductViewType,
        inStock: Boolean,
    ) {
        when (viewType) {
            ProductViewType.PRODUCT_MINI -> {
                if (inStock) {
                    priceView.setPriceType(PriceType.PRICE_MEDIUM_PLUS)
                    productRetailPrice.setRetailType(RetailType.MEDIUM_PLUS)
                } else {
                    priceView.setPriceType(PriceType.PRICE_MEDIUM_PLUS_DARK_GRAY)
                    productRetailPrice.setRetailType(RetailType.MEDIUM_PLUS_GRAY_MEDIUM_DARK)
                }
            }
            else -> {
                if (inStock) {
                    priceView.setPriceType(PriceType.PRICE_LARGE)
                    productRetailPrice.setRetailType(RetailType.LARGE)
                } else {
                    priceView.setPriceType(PriceType.PRICE_LARGE_DARK_GRAY)
                    productRetailPrice.setRetailType(RetailType.LARGE_GRAY_MEDIUM_DARK)
                }
            }
        }
    }
}
