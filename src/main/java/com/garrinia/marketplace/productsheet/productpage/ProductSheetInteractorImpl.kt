/*
 * Implements ProductSheet.Interactor by handing each call to a collaborator. Events go to the
 * MixPanel manager, and add-to-cart requests become a marketplace cart item for the cart wrapper.
 * Product sheet loads go to the catalog Retrofit service. No state is kept apart from the paging
 * values.
 */
package com.garrinia.marketplace.productsheet.productpage

import com.garrinia.features.cart.wrapper.AddToCartItem
import com.garrinia.features.cart.wrapper.AddToCartResult
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor
import com.garrinia.marketplace.ws.result.GetProductSheetResult
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit
import com.garrinia.marketplace.ws.service.SiteIdMapper
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

import io.reactivex.Single

class ProductSheetInteractorImpl(
    private val addToCartWrapperInteractor: AddToCartWrapperInteractor,
    private val catalogServiceRetrofit: CatalogServiceRetrofit,
    private val mixPanelManager: MixPanelManager,
    private val pageNumber: Int,
    private val pageSize: Int,
) : ProductSheet.Interactor {

    override fun trackEvent(mpEvent: MixpanelEvent2) {
        mixPanelManager.applyPushPreferences(mpEvent)
    }

    /**
     * The raw siteId goes through SiteIdMapper before it reaches the cart item. The other
     * arguments are passed through in the same order.
     */
    override fun addToCart(
        offerId: String?,
        productOfferId: String?,
        price: Int,
        quantity: Int,
        catalogId: Int,
        siteId: Int
    ): Single<AddToCartResult> = addToCartWrapperInteractor.addToCart(AddToCartItem.MarketPlaceItem(
        offerId,
        productOfferId,
        price,
        quantity,
        catalogId,
        SiteIdMapper.mapSiteId(siteId)
    ))

    /**
     * Every call uses the page number and page size given at construction, so only the product
     * family changes between requests.
     */
    override fun getProductSheet(productFamilyId: String): Single<GetProductSheetResult> {
        return catalogServiceRetrofit.getProductSheet(productFamilyId, pageNumber, pageSize)
    }
}
