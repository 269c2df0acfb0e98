/*
 * Loads the cross-sell items for a theme on an IO thread, receives them on the main thread, and
 * fills the section's list with an adapter whose item clicks go to the presenter. Without a theme,
 * on an empty result or on an error, the section is hidden instead. Once a list has an adapter,
 * later bind calls for that holder return early. release cancels pending loads and drops the
 * presenter, so later clicks reach nothing.
 */
package com.garrinia.marketplace.catalog.products.adapter.binder

import android.view.View
import com.garrinia.marketplace.R
import com.garrinia.marketplace.catalog.CatalogContract
import com.garrinia.marketplace.catalog.model.CatalogCrossSell
import com.garrinia.marketplace.catalog.products.adapter.crosssell.CrossSellAdapter2
import com.garrinia.marketplace.catalog.products.adapter.crosssell.CrossSellSectionViewHolder
import com.garrinia.marketplace.catalog.repository.CatalogRepository
import com.garrinia.utils.ResourceStrings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Binds the CrossSell view to CrossSellSectionViewHolder
 */
class CrossSellViewBinder constructor(
        private var presenter: CatalogContract.Presenter?,
        private val repository: CatalogRepository,
        private val iceFox: ResourceStrings
) {

    /**
     * Holds every in-flight theme request so that release can cancel them together; once disposed,
     * any request added later is disposed at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun bind(viewHolder: CrossSellSectionViewHolder, themeId: Int?) {
        // An adapter on the list means an earlier call already filled it, so no second request is
        // made and the holder keeps its first list.
        if (viewHolder.crossSellList.adapter != null) {
            return
        }
        // A null themeId becomes -1, so null and -1 both hide the section without making a
        // request.
        val theme = themeId ?: -1
        if (theme == -1) {
            bindCrossSellList(viewHolder, null)
            return
        }
        // The error callback hides the section, just as an empty result does.
        disposables.add(repository.getCrossSellByTheme(theme)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ catalogCrossSells -> bindCrossSellList(viewHolder, catalogCrossSells.datas) }, { bindCrossSellList(viewHolder, null) }))
    }

    /**
     * For example, 3 items make the section visible and pass 3 to the sales text. A null or empty
     * list sets it GONE and leaves the adapter null, so a later bind requests again.
     */
    fun bindCrossSellList(viewHolder: CrossSellSectionViewHolder, catalogCrossSells: List<CatalogCrossSell>?) {
        if (catalogCrossSells != null && catalogCrossSells.isNotEmpty()) {
            viewHolder.setItemVisibility(View.VISIBLE)
            viewHolder.salesCountView.text = iceFox
                .getFormattedString(R.string.mobile_marketplace_catalog_cross_selling_number_sales_text, catalogCrossSells.size)
            viewHolder.crossSellList.adapter = CrossSellAdapter2(catalogCrossSells) { crossSell, position ->
                onCrossSellListItemClicked(crossSell, position)
            }
        } else {
            viewHolder.setItemVisibility(View.GONE)
        }
    }

    fun release() {
        disposables.dispose()
        presenter = null
    }

    private fun onCrossSellListItemClicked(crossSell: CatalogCrossSell, position: Int) {
        presenter?.onCrossSellClick(crossSell, position)
    }
}
