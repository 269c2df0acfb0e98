package com.garrinia.marketplace.catalog.products.adapter.binder

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import com.garrinia.marketplace.R
import com.garrinia.marketplace.catalog.CatalogContract
import com.garrinia.marketplace.catalog.products.adapter.PaginationViewHolder
import com.garrinia.utils.ResourceStrings
import com.dornero.orderpipe.common.utils.SafeSpannableString

/**
 * Binds the Pagination view to PaginationViewHolder
 */
class PaginationViewBinder(private var presenter: CatalogContract.Presenter?,
                           private val iceFox: ResourceStrings) {

    fun bind(viewHolder: PaginationViewHolder, itemsCount: Int, itemsTotal: Int, isLoading: Boolean) {
        // isLoading here records whether more items remain, for example 20 of 45 gives true; it
        // later decides whether the button shows.
        viewHolder.isLoading = itemsCount < itemsTotal
        showSeenCount(viewHolder, itemsCount, itemsTotal)
        // The button offers at most 50 more items, for example 45 total and 20 shown gives 25, 10
        // shown and 100 total gives 50.
        viewHolder.seeMoreView.text = iceFox
            .getFormattedString(R.string.mobile_marketplace_catalog_button_load_more,
                Math.min(itemsTotal - itemsCount, 50))

        // Tapping switches to the loading state at once, before the presenter answers.
        viewHolder.seeMoreView.setOnClickListener {
            setLoadingState(viewHolder, true)
            presenter?.onStart()
        }
        // The caller's loading flag is applied last so it overrides the idle state set above.
        setLoadingState(viewHolder, isLoading)
    }

    fun release() {
        presenter = null
    }

    /**
     * Gère le loader au dessus des produits.
     *
     * @param loading vrai si le loader est visible
     */
    private fun setLoadingState(viewHolder: PaginationViewHolder, loading: Boolean) {
        if (loading) {
            viewHolder.progressView.visibility = View.VISIBLE
            viewHolder.titleView.visibility = View.INVISIBLE
            viewHolder.seeMoreView.visibility = View.INVISIBLE
        } else {
            viewHolder.progressView.visibility = View.GONE
            viewHolder.titleView.visibility = View.VISIBLE
            // The button only appears when items remain, as recorded in viewHolder.isLoading by
            // bind.
            viewHolder.seeMoreView.visibility = if (viewHolder.isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Affichage du nombre de produit en cours de chargement et du nombre de produit total.
     *
     * @param productsCount le nombre de produit en cours de chargement
     * @param productsTotal le nombre de produit total
     */
    private fun showSeenCount(viewHolder: PaginationViewHolder, productsCount: Int, productsTotal: Int) {
        // Counts of 0 and 1 take the singular text.
        val stringResId = if (productsCount >= 2) {
            R.string.mobile_marketplace_catalog_number_product_seen_text
        } else {
            R.string.mobile_marketplace_catalog_number_product_seen_sing_text
        }
        val numberSeenText = iceFox.getStringByKeyId(stringResId)
        val productsCountStr = productsCount.toString()
        val productsTotalStr = productsTotal.toString()

        val title = "$productsCountStr $numberSeenText $productsTotalStr"
        val textTitle = SafeSpannableString(title)
        // The count opens the title and the total ends it, so the total is searched from the end,
        // for example "5 ... 5" bolds both numbers.
        val iCount = title.indexOf(productsCountStr)
        val iTotal = title.lastIndexOf(productsTotalStr)
        textTitle.setSpan(StyleSpan(Typeface.BOLD), iCount, iCount + productsCountStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textTitle.setSpan(StyleSpan(Typeface.BOLD), iTotal, iTotal + productsTotalStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewHolder.titleView.text = textTitle
    }
}
