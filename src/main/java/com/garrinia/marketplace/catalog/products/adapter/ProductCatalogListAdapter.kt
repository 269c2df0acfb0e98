/*
 * Drives the catalog RecyclerView from a flat list of ProductCatalogItem entries, rebuilt from the
 * accumulated products each time updateProducts runs. The order is products, then an optional
 * promotion insert placed by the lookup for the current marketingPosition, then pagination,
 * optional cross-sell and reassurance rows. onCreateViewHolder maps each entry's view type to a
 * holder, and onBindViewHolder passes that holder to the ViewBinders together with adapter-level
 * state.
 */
package com.garrinia.marketplace.catalog.products.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.databinding.CatalogInsertItemBinding
import com.garrinia.marketplace.R
import com.garrinia.marketplace.catalog.CatalogReassuranceView
import com.garrinia.marketplace.catalog.products.adapter.binder.ViewBinders
import com.garrinia.marketplace.catalog.products.adapter.crosssell.CrossSellSectionViewHolder
import com.garrinia.marketplace.catalog.repository.Meta
import com.garrinia.marketplace.catalog.repository.Product
import com.garrinia.marketplace.catalog.repository.PromotionalItemInfo
import com.garrinia.marketplace.catalog.repository.ReassuranceProps
import com.garrinia.utils.ResourceStrings
import kotlin.math.min

/**
 * View type codes are distinct bit values; product rows pick one of the first three from the bits
 * of marketingPosition in ProductItem.
 */
const val ITEM_VIEWTYPE_PRODUCT_1 = 1
const val ITEM_VIEWTYPE_PRODUCT_2 = 2
const val ITEM_VIEWTYPE_PRODUCT_MOSAIC = 4
const val ITEM_VIEWTYPE_PAGINATION = 8
const val ITEM_VIEWTYPE_CROSSSELL = 16
const val ITEM_VIEWTYPE_REASSURANCE = 32
const val ITEM_VIEWTYPE_PROMOTION = 128

class ProductCatalogListAdapter(
    private val viewBinder: ViewBinders,
    private val iceFox: ResourceStrings,
    private var marketingPosition: Int,
    private val marketingInsertIndexLookup: (marketingPosition: Int) -> Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val products: MutableList<Product> = mutableListOf()
    private val items: MutableList<ProductCatalogItem> = mutableListOf()

    var sectorType: Int? = null
    var nbProducts: Int? = null
    var catalogId: Int? = null
    var hasCrossSell: Boolean? = null
    var marketingInsert: PromotionalItemInfo? = null
    var insertEnabled: Boolean = false
    var reassuranceProps: ReassuranceProps? = null
    var loading: Boolean = false

    init {
        setHasStableIds(true)
        products.addAll(products)
        rebuildItems(items)
    }

    /**
     * Repositions or adds the insert in the current items without rebuilding them and makes no
     * notify call of its own.
     */
    fun refreshMarketingInsert() {
        insertMarketing(items)
    }

    // Rebuilds all items from the current products
    private fun rebuildItems(out: MutableList<ProductCatalogItem>) {
        out.clear()

        // With no products the list stays empty, so no pagination, cross-sell or reassurance rows
        // appear either.
        if (products.isEmpty()) {
            return
        }

        // products
        products.forEach { product ->
            out += ProductViewHolder.ProductItem(product, marketingPosition)
        }

        // insert
        insertMarketing(out)

        // trailing items
        appendTrailingItems(out)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // Out-of-range positions give NO_ID here and view type -1 below, and onCreateViewHolder
        // throws for -1 as for any unknown type.
        return items.getOrNull(position)?.itemId ?: RecyclerView.NO_ID
    }

    override fun getItemViewType(position: Int): Int {
        return items.getOrNull(position)?.itemViewType ?: -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Product rows bind from their own item, while the other rows read adapter fields at bind
        // time; pagination gets the loaded count, the catalog total (0 when unknown) and the
        // loading flag.
        when (holder) {
            is ProductViewHolder -> viewBinder.bindProduct(holder, items[position] as ProductViewHolder.ProductItem)

            is PromotionViewHolder -> viewBinder.bindInsert(holder, marketingInsert, insertEnabled)

            is PaginationViewHolder -> viewBinder.bindPagination(holder, products.size, nbProducts ?: 0, loading)

            is CrossSellSectionViewHolder -> viewBinder.bindCrossSell(holder, catalogId)

            is ReassuranceViewHolder -> viewBinder.bindReassurance(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEWTYPE_PRODUCT_1 -> ProductViewHolder(inflateView(R.layout.item_mkt_catalog_product_1, parent))
            ITEM_VIEWTYPE_PRODUCT_2 -> ProductViewHolder(inflateView(R.layout.item_mkt_catalog_product_2, parent))
            ITEM_VIEWTYPE_PRODUCT_MOSAIC -> ProductViewHolder(inflateView(R.layout.item_mkt_catalog_product_mosaic, parent))
            ITEM_VIEWTYPE_PAGINATION -> PaginationViewHolder(inflateView(R.layout.item_mkt_catalog_pagination, parent))
            ITEM_VIEWTYPE_CROSSSELL -> CrossSellSectionViewHolder(inflateView(R.layout.item_mkt_catalog_crosssell_list, parent))
            ITEM_VIEWTYPE_REASSURANCE -> ReassuranceViewHolder(CatalogReassuranceView(parent.context))
            ITEM_VIEWTYPE_PROMOTION -> PromotionViewHolder(CatalogInsertItemBinding.inflate(LayoutInflater.from(parent.context)))
            else -> throw IllegalStateException(ProductCatalogListAdapter::class.java.simpleName + ": Unknown viewType: " + viewType)
        }
    }

    private fun appendTrailingItems(out: MutableList<ProductCatalogItem>) {
        // pagination
        out += PaginationViewHolder.PaginationItem()

        // crosssell
        if (hasCrossSell == true) {
            out += CrossSellSectionViewHolder.CrossSellItem()
        }

        // reassurance
        out += ReassuranceViewHolder.ReassuranceItem()
    }

    private fun insertMarketing(out: MutableList<ProductCatalogItem>) {
        val marketingInsertIndex = marketingInsertIndexLookup(marketingPosition)

        // An insert needs a non-empty list, a promotion and a non-negative index; otherwise any
        // insert already present is left where it is.
        if (out.isNotEmpty() && marketingInsert != null && marketingInsertIndex >= 0) {
            val marketingItem = out.firstOrNull { it is PromotionViewHolder.PromotionItem }
            if (marketingItem != null) {
                // move the existing insert to its new index
                out.removeAll { it is PromotionViewHolder.PromotionItem }
                // The index is clamped to the list size. With 4 products and an index of 10, a
                // rebuild puts the insert at 4, ahead of the trailing rows, but a refresh of the
                // full list appends it after reassurance.
                out.add(min(marketingInsertIndex, out.lastIndex + 1), marketingItem)
            } else {
                marketingInsert?.let {
                    out.add(
                        min(marketingInsertIndex, out.lastIndex + 1),
                        PromotionViewHolder.PromotionItem(it)
                    )
                }
            }
        }
    }

    fun updateMarketingPositions() {
        items.forEach { item ->
            val product = (item as? ProductViewHolder.ProductItem) ?: return@forEach
            // itemViewType is recomputed from this value on each read, so the change can switch
            // product rows between layouts once the list is notified.
            product.marketingPosition = marketingPosition
        }
    }

    fun updateMarketingPosition(marketingPosition: Int) {
        // Only stores the value; items and the insert index pick it up on the next
        // updateMarketingPositions, refreshMarketingInsert or rebuild.
        this.marketingPosition = marketingPosition
    }

    fun updateProducts(isInsertEnabled: Boolean, clearAll: Boolean, products: MutableList<Product>, catalogMeta: Meta?, promotionInfo: PromotionalItemInfo?) {
        this.insertEnabled = isInsertEnabled
        this.hasCrossSell = catalogMeta?.hasCrossSell
        this.catalogId = catalogMeta?.id
        this.sectorType = catalogMeta?.sectorType
        this.nbProducts = catalogMeta?.nbProducts
        this.marketingInsert = promotionInfo

        // Without clearAll the new products are appended after those already loaded.
        if (clearAll) {
            this.products.clear()
        }
        this.products.addAll(products)

        // The fields are set first because rebuildItems reads hasCrossSell and marketingInsert; a
        // null meta leaves no cross-sell row. loading is cleared before the full notify, so
        // pagination binds with it off.
        rebuildItems(items)
        loading = false
        notifyDataSetChanged()
    }

    fun release() {
        viewBinder.release()
    }

    private fun inflateView(@LayoutRes resId: Int, parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(resId, parent, false)
    }

    interface ProductCatalogItem {
        val itemId: Long
        val itemViewType: Int
    }
}
