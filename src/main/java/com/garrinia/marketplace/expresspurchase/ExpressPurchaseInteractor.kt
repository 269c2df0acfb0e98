/*
 * Serves the express purchase screen by delegating to three collaborators: it adds a marketplace
 * offer to the cart, fetches a product family's express purchase data and passes tracking events
 * to the Mixpanel manager. It keeps no mutable state. The site and language ids are fixed at
 * construction and sent with every product fetch.
 */
package com.garrinia.marketplace.expresspurchase

import com.garrinia.features.cart.wrapper.AddToCartItem
import com.garrinia.features.cart.wrapper.AddToCartResult
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor
import com.garrinia.marketplace.ws.result.GetProductExpressPurchaseResult
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit
import com.garrinia.marketplace.ws.service.SiteIdMapper
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

import io.reactivex.Single

class ExpressPurchaseInteractor (
    private val catalogServiceRetrofit: CatalogServiceRetrofit,
    private val addToCartWrapperInteractor: AddToCartWrapperInteractor,
    private val mixPanelManager: MixPanelManager,
    private val siteId: Int,
    private val languageId: Int
) : ExpressPurchase.Interactor {

    /**
     * The arguments are wrapped in a MarketPlaceItem in declared order, and only sourceSite is
     * first converted through SiteIdMapper. The constructor's siteId is not used here, and the
     * offer id and code may be null.
     */
    override fun addToCart(
        marketplaceOfferId: String?,
        marketplaceOfferCode: String?,
        catalogItemId: Int,
        quantity: Int,
        tradeInformationId: Int,
        sourceSite: Int
    ): Single<AddToCartResult> = addToCartWrapperInteractor.addToCart(AddToCartItem.MarketPlaceItem(
        marketplaceOfferId,
        marketplaceOfferCode,
        catalogItemId,
        quantity,
        tradeInformationId,
        SiteIdMapper.mapSiteId(sourceSite)
    ))

    /**
     * Because the site and language come from the constructor, one instance always fetches for a
     * single site and language pair.
     */
    override fun fetchProduct(productFamilyId: String): Single<GetProductExpressPurchaseResult> {
        return catalogServiceRetrofit.getExpressPurchase(productFamilyId, siteId, languageId)
    }

    /**
     * The event is handed unchanged to applyPushPreferences, and nothing is returned.
     */
    override fun setTrackingService(event: MixpanelEvent2) {
        mixPanelManager.applyPushPreferences(event)
    }
}
