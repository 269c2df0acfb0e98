/*
 * Shows a list of other products, each with an image, a price and, when discounted, a starred
 * retail price, and reports taps by product id. The outer view injects a DiscountCalculator, then
 * builds a ProductAdapter and a SpacingDecoration and attaches both to the inflated RecyclerView.
 * setOtherProducts gives the adapter the price formatter, the click action and the list, and tells
 * the decoration the last index. reset empties both. Holders read the formatter and the click
 * action back from the adapter at bind time.
 */
package com.garrinia.marketplace.productsheet.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornero.vpcore.imageloader.load
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.content.getColor as getColorCompat
import com.garrinia.marketplace.R
import com.garrinia.marketplace.injection.MarketplaceComponentProvider
import com.garrinia.marketplace.utils.DiscountCalculator
import com.garrinia.model.MktOtherProduct
import javax.inject.Inject

class OtherProductsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var discountCalculator: DiscountCalculator

    /**
     * The adapter is lazy so it is built on first access in init, after injection has set
     * discountCalculator. Building it during property initialization would read the lateinit field
     * before it is set.
     */
    private val adapterLazy = lazy { ProductAdapter(discountCalculator) }
    private val adapter by adapterLazy

    private val decorationLazy = lazy { SpacingDecoration(ResourceUtils.getPixelSize(context, 4)) }
    private val decoration by decorationLazy

    init {
        // This must run before the adapter is first touched below, because creating the adapter
        // reads discountCalculator.
        MarketplaceComponentProvider.requireComponent().injectOtherProducts(this)
        inflate(context, R.layout.view_other_articles, this)
        orientation = VERTICAL
        setBackgroundColor(context.getColorCompat(R.color.default_background))
        findViewById<RecyclerView>(R.id.view_other_articles_list).apply {
            adapter = this@OtherProductsView.adapter
            addItemDecoration(decoration)
        }
    }

    fun setOtherProducts(
        otherProducts: List<MktOtherProduct>,
        priceFormatter: (Float) -> String,
        itemClickAction: (String) -> Unit
    ) {
        reset()
        // This is set before the list is swapped, so the next layout computes offsets for the new
        // count. An empty list gives -1, so no item gets right spacing.
        decoration.lastIndex = otherProducts.size - 1
        // Both callbacks are assigned before replaceProducts triggers binding.
        adapter.itemClickAction = itemClickAction
        adapter.priceFormatter = priceFormatter
        adapter.replaceProducts(otherProducts)
    }

    fun reset() {
        decoration.lastIndex = 0
        adapter.clearProducts()
    }

    class ProductViewHolder(
        itemView: View,
        private val priceFormatter: (Float) -> String,
        private val isDiscounted: (MktOtherProduct) -> Boolean,
        private val itemClickAction: (String) -> Unit,
    ) : RecyclerView.ViewHolder(itemView) {

        private val productImage = itemView.findViewById<ImageView>(R.id.item_mkt_other_product_img)
        private val priceView = itemView.findViewById<TextView>(R.id.item_mkt_other_product_price)
        private val retailPriceView =
            itemView.findViewById<TextView>(R.id.item_mkt_other_product_retail_price)

        fun bind(productProps: MktOtherProduct) {
            // INVISIBLE rather than GONE keeps the retail line's space in the row whether it shows
            // or not.
            if (isDiscounted(productProps)) {
                retailPriceView.text = "${priceFormatter(productProps.retailPrice)}*"
                retailPriceView.visibility = View.VISIBLE
            } else {
                retailPriceView.visibility = View.INVISIBLE
            }
            priceView.text = priceFormatter(productProps.price)
            productImage.load(productProps.imageUrl)

            // Each bind replaces the listener, so a recycled holder reports the id of the product
            // it currently shows.
            itemView.setOnClickListener {
                itemClickAction(productProps.id)
            }
        }
    }

    class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        var lastIndex: Int = 0

        // Spacing goes only between items, not before the first or after the last one
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // With three items, lastIndex 2 and spacing s, position 0 gets (0, s), position 1 gets
            // (s, s) and position 2 gets (s, 0). A view with no adapter position (-1) gets no left
            // spacing.
            val itemPosition = parent.getChildAdapterPosition(view)
            outRect.left = if (itemPosition > 0) spacing else 0
            outRect.right = if (itemPosition < lastIndex) spacing else 0
        }
    }

    class ProductAdapter(
        discountCalculator: DiscountCalculator
    ) : RecyclerView.Adapter<ProductViewHolder>() {

        var products = mutableListOf<MktOtherProduct>()
        lateinit var priceFormatter: (Float) -> String
        /**
         * Each holder receives this function value when it is created, unlike the formatter and
         * the click action, which holders read through wrappers. Reassigning it therefore reaches
         * only holders created later.
         */
        var isDiscounted: (MktOtherProduct) -> Boolean = {
            discountCalculator.hasDiscount(it.price, it.retailPrice)
        }
        lateinit var itemClickAction: (String) -> Unit

        override fun getItemCount() = products.size

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            holder.bind(products[position])
        }

        /**
         * Holders read priceFormatter and itemClickAction from the adapter when binding, so
         * setOtherProducts must assign both before the first bind; reading them earlier throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
            ProductViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_mkt_other_product, parent, false),
                { priceFormatter(it) },
                isDiscounted,
                { itemClickAction(it) }
            )

        /**
         * The items are copied into the adapter's own list, so later changes to the caller's list
         * don't show here. Then every row is rebound.
         */
        fun replaceProducts(newProducts: List<MktOtherProduct>) {
            products.clear()
            products.addAll(newProducts)
            notifyDataSetChanged()
        }

        fun clearProducts() {
            products.clear()
            notifyDataSetChanged()
        }
    }
}
