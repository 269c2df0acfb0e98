/*
 * Pager adapter for search results with either one tab, sales, or two tabs, products first and
 * then sales, depending on whether the search found products. Page count, titles and fragments all
 * derive from the same SearchState. Each page fragment receives a tracking event built from that
 * state, and each title formats a localized string with the matching count.
 */
package com.garrinia.features.search

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.garrinia.core.utils.StringUtils
import com.garrinia.features.search.products.SearchProductsFragment
import com.garrinia.features.search.sales.SearchSalesFragment
import com.garrinia.utils.ResourceStrings
import com.garrinia.ws.model.OperationSearch

internal class SearchResultsPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val searchState: SearchState,
    private val operationSearches: List<OperationSearch>
) : FragmentStatePagerAdapter(fm) {

    /**
     * The products tab exists only when productCount is above zero, through hasProducts.
     */
    override fun getCount(): Int {
        return if (searchState.hasProducts) 2 else 1
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Position 0 is the products tab only when products exist, and every other case, including
        // a lone tab, is sales. For example, hasProducts false at position 0 gives the sales
        // title.
        return if (!searchState.hasProducts || position != 0) {
            salesTabTitle
        } else {
            productsTabTitle
        }
    }

    override fun getItem(position: Int): Fragment {
        // A fresh tracking event is built for each fragment the adapter creates.
        val event = searchState.toSearchEvent()
        return if (!searchState.hasProducts || position != 0) {
            SearchSalesFragment.newInstance(event, operationSearches)
        } else {
            SearchProductsFragment.newInstance(event)
        }
    }

    /**
     * tabTitle is a string resource id whose format string receives the count.
     */
    private fun formatCountLabel(tabTitle: Int, count: Int): String {
        return StringUtils.format(
            ResourceStrings.getStringById(tabTitle, context),
            count
        )
    }

    val productsTabTitle: String
        get() {
            // The singular string covers counts of 0 or 1 and the plural covers anything above 1.
            // For example, 3 products picks the products tab string and formats 3 into it.
            val tabResourceId = if (searchState.productCount > 1)
                R.string.mobile_sales_home_searchengine_products_tab
            else
                R.string.mobile_sales_home_searchengine_product_tab
            return formatCountLabel(tabResourceId, searchState.productCount)
        }

    val salesTabTitle: String
        get() {
            val tabResourceId = if (searchState.saleCount > 1)
                R.string.mobile_sales_home_searchengine_sales_tab
            else
                R.string.mobile_sales_home_searchengine_sale_tab
            return formatCountLabel(tabResourceId, searchState.saleCount)
        }
}
