/*
 * Carries one product's data for the home feature: retail and current prices, quantity-price
 * variants and their type, extra amounts, cart limit, stock, and optional payment information and
 * external link.
 */
package com.garrinia.features.home.domain.model

data class Product2(
    val id: Int,
    val retailPrice: Float,
    val price: Float,
    val name: String?,
    val designation: String?,
    val maxInCart: Int,
    val productFamilyId: Int,
    val qtPrice: Float,
    val qtRetailPrice: Float,
    val qtPriceType: Int,
    val ecoContributionAmount: Float,
    val externalDestinationURL: String?,
    val isPercentSaving: Boolean,
    val privateCopyAmount: Float,
    val paymentProductInfo: PaymentProductInfo?,
    val stock: Int,
    val stockInCart: Int
) {
    /**
     * Lists every constructor field and labels the output Product rather than Product2; nullable
     * fields such as name, designation or paymentProductInfo print as null when absent.
     */
    override fun toString(): String =
        "Product(id=$id, retailPrice=$retailPrice, price=$price, name=$name, designation=$designation" +
            ", maxInCart=$maxInCart, productFamilyId=$productFamilyId, qtPrice=$qtPrice, qtRetailPrice=$qtRetailPrice" +
            ", qtPriceType=$qtPriceType, ecoContributionAmount=$ecoContributionAmount, externalDestinationURL=$externalDestinationURL" +
            ", isPercentSaving=$isPercentSaving, privateCopyAmount=$privateCopyAmount, paymentProductInfo=$paymentProductInfo, stock=$stock" +
            ", stockInCart=$stockInCart)"
}
