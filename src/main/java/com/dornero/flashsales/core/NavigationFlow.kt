/*
 * Defines the closed set of destinations and states that navigateToFlow hands to the host
 * activity, so a when over NavigationFlow can be checked for exhaustiveness. Data cases carry the
 * parameters their target needs and compare by value. The parameterless cases are objects, each a
 * single shared instance.
 */
package com.dornero.flashsales.core

import android.widget.ImageView
import com.dornero.flashsales.core.entity.EcoPartTaxParameter
import com.dornero.flashsales.core.entity.FiltersParameter
import com.dornero.flashsales.core.entity.PaymentInfo
import com.dornero.flashsales.core.entity.ProductInfo
import com.dornero.flashsales.core.entity.SealedParameter
import com.dornero.flashsales.core.entity.SortParameter
import com.dornero.router.features.flashsales.CatalogFragmentParameter
import com.dornero.router.features.flashsales.DeliveryParameter
import com.dornero.router.features.flashsales.ProductDetailsContainerFragmentParameter
import com.dornero.router.features.flashsales.SaleParameter

sealed class NavigationFlow {
    data class SalesClassic(val sales: SaleParameter) : NavigationFlow()
    data class MasterDetails(val sales: SaleParameter) : NavigationFlow()
    /**
     * clearBackStack defaults to false when a caller passes only the parameter.
     */
    data class Catalog(
        val parameter: CatalogFragmentParameter,
        val clearBackStack: Boolean = false
    ) : NavigationFlow()

    data class CatalogInsertRedirection(
        val url: String
    ) : NavigationFlow()

    data class Product(
        val parameter: ProductDetailsContainerFragmentParameter
    ) : NavigationFlow()

    data class ProductSelection(
        val productInfo: ProductInfo
    ) : NavigationFlow()

    data class CatalogFilters(
        val parameter: FiltersParameter
    ) : NavigationFlow()

    data class CatalogSorting(
        val parameter: SortParameter
    ) : NavigationFlow()

    data class Reinsurance(val reinsuranceType: SealedParameter) : NavigationFlow()
    /**
     * deliveryInfo is nullable, so any handler of this case must accept a missing delivery
     * parameter.
     */
    data class DeliveryInformation(val deliveryInfo: DeliveryParameter?) : NavigationFlow()
    data class EcoPart(val tax: EcoPartTaxParameter) : NavigationFlow()
    /**
     * sharedImageView is part of the constructor, so this data class's equals and hashCode include
     * the view reference as well as position and items.
     */
    data class Viewer(
        val position: Int,
        val items: List<ViewerItem>,
        val sharedImageView: ImageView?
    ) : NavigationFlow() {
        /**
         * Equality compares both the image URL and the transition name.
         */
        data class ViewerItem(
            val imageUrl: String,
            val transitionName: String
        )
    }

    data class MultiplePayment(val paymentInfo: PaymentInfo) : NavigationFlow()
    data class SizeGuide(val url: String) : NavigationFlow()
    /**
     * These four cases hold no data and are objects, so they are compared by identity.
     */
    object Empty : NavigationFlow()
    object Failure : NavigationFlow()
    object Loading : NavigationFlow()
    object Refreshing : NavigationFlow()
}
