/*
 * Groups the five binders so that an adapter can hold a single object. Each bind method only
 * delegates to its matching binder, and release releases all five.
 */
package com.garrinia.marketplace.catalog.products.adapter.binder

import com.garrinia.marketplace.catalog.products.adapter.PaginationViewHolder
import com.garrinia.marketplace.catalog.products.adapter.ProductViewHolder
import com.garrinia.marketplace.catalog.products.adapter.PromotionViewHolder
import com.garrinia.marketplace.catalog.products.adapter.ReassuranceViewHolder
import com.garrinia.marketplace.catalog.products.adapter.crosssell.CrossSellSectionViewHolder
import com.garrinia.marketplace.catalog.repository.PromotionalItemInfo

class ViewBinders(
    val productViewBinder: ProductViewBinder,
    val insertViewBinder: InsertViewBinder,
    val paginationViewBinder: PaginationViewBinder,
    val crossSellViewBinder: CrossSellViewBinder,
    val reassuranceViewBinder: ReassuranceViewBinder
) {

    /**
     * The cross-sell binder may fill the holder later, once its theme request completes.
     */
    fun bindCrossSell(viewHolder: CrossSellSectionViewHolder, themeId: Int?) =
        crossSellViewBinder.bind(viewHolder, themeId)

    fun bindPagination(viewHolder: PaginationViewHolder, itemsCount: Int, itemsTotal: Int, isLoading: Boolean) =
        paginationViewBinder.bind(viewHolder, itemsCount, itemsTotal, isLoading)

    fun bindProduct(holder: ProductViewHolder, item: ProductViewHolder.ProductItem) =
        productViewBinder.bindProduct(holder, item)

    fun bindInsert(viewHolder: PromotionViewHolder, marketingInsert: PromotionalItemInfo?, showAboutLink: Boolean) =
        insertViewBinder.bind(viewHolder, marketingInsert, showAboutLink)

    fun bindReassurance(viewHolder: ReassuranceViewHolder) =
        reassuranceViewBinder.bind(viewHolder)

    /**
     * The binders are not rebuilt after this. Later binds still set views but report no clicks,
     * and any cross-sell request they start is cancelled at once.
     */
    fun release() {
        productViewBinder.release()
        insertViewBinder.release()
        paginationViewBinder.release()
        crossSellViewBinder.release()
        reassuranceViewBinder.release()
    }
}
