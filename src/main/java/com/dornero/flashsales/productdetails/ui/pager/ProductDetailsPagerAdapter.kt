/*
 * Turns a product container and a list of product ids into pager pages: one ProductDetailsFragment
 * per id, each receiving that id and the shared container as bundled arguments.
 */
package com.dornero.flashsales.productdetails.ui.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dornero.flashsales.core.entity.ProductDetailsParameter
import com.dornero.flashsales.core.entity.ProductsContainer
import com.dornero.flashsales.productdetails.ui.ProductDetailsFragment
import com.dornero.vpcore.route.toBundle

class ProductDetailsPagerAdapter(
    fragment: Fragment,
    private val productsContainer: ProductsContainer,
    private val productsIds: List<String>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = productsIds.size

    /**
     * FragmentStateAdapter expects a fresh fragment per call since it keeps and restores these
     * instances; position stays below productsIds.size via getItemCount.
     */
    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance in createFragment(int)
        val productDetailsFragment = ProductDetailsFragment()

        productDetailsFragment.arguments = ProductDetailsParameter(
            productsIds[position], productsContainer
        ).toBundle()

        return productDetailsFragment
    }
}
