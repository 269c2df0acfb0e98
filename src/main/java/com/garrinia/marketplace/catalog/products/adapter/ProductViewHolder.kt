/*
 * Holds one product row's views for all three product layouts and defines ProductItem, whose id
 * and view type the adapter reads.
 */
package com.garrinia.marketplace.catalog.products.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garrinia.marketplace.R
import com.garrinia.marketplace.catalog.products.adapter.ProductCatalogListAdapter.ProductCatalogItem
import com.garrinia.marketplace.catalog.repository.Product
import com.garrinia.ui.widget.StepPagerStrip

class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Nullable views may be missing from some product layouts and then hold null. grayLayer,
     * priceView and retailPriceView are typed non-null, so every layout given to this holder must
     * contain them or construction throws.
     */
    val picturesPager: ViewPager? = itemView.findViewById(R.id.catalog_product_pictures_pager)
    val stepPager: StepPagerStrip? = itemView.findViewById(R.id.catalog_product_pictures_steppager)
    val pictureView: ImageView? = itemView.findViewById(R.id.catalog_product_picture)
    val grayLayer: View = itemView.findViewById(R.id.catalog_product_gray_layer)
    val designationView: TextView?  = itemView.findViewById(R.id.catalog_product_designation)
    val subtitleView: TextView?  = itemView.findViewById(R.id.catalog_product_subtitle)
    val priceView: TextView  = itemView.findViewById(R.id.catalog_product_price)
    val retailPriceView: TextView  = itemView.findViewById(R.id.catalog_product_retailprice)
    val quickBuyView: TextView?  = itemView.findViewById(R.id.catalog_product_quickbuy)
    val discountRateView: TextView?  = itemView.findViewById(R.id.catalog_product_discount_rate)

    class ProductItem(val product: Product, var marketingPosition: Int) : ProductCatalogItem {
        // The id is the hash of the product id, so the same product keeps its id across rebuilds.
        override val itemId: Long
            get() = product.id.hashCode().toLong()

        // Bit 1 takes priority over bits 2, 4 and 8: marketingPosition 3 gives PRODUCT_1, 6 gives
        // PRODUCT_2, and 16 or 0 gives MOSAIC.
        override val itemViewType: Int
            get() = when {
                (marketingPosition and 1) != 0 -> ITEM_VIEWTYPE_PRODUCT_1
                (marketingPosition and (2 or 4 or 8)) != 0 -> ITEM_VIEWTYPE_PRODUCT_2
                else -> ITEM_VIEWTYPE_PRODUCT_MOSAIC
            }

        companion object
    }
}
