/*
 * Sends Mixpanel analytics events for catalog screens. Each public subscribe method fetches
 * catalog data for a request from CatalogRepository. On success, a private track method builds an
 * MktMpEventBuilder event and passes it to MixPanelManager.applyPushPreferences; on failure, the
 * error is only logged through Timber. Most product-based events start from getMPEvent, which
 * copies catalog metadata and filter counts into the builder and also writes the shared
 * TrackingState mode and label. Each subscribe method returns the Disposable from subscribe, so
 * the caller decides when to cancel, while the Boost Perso events need no fetch and are sent
 * synchronously.
 */
package com.garrinia.marketplace.catalog

import android.content.Context
import com.garrinia.core.utils.kotlinx.CollectionUtils.sizeOrZero
import com.garrinia.manager.UserSettings
import com.garrinia.marketplace.catalog.filters.SelectedFilters
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter
import com.garrinia.marketplace.catalog.model.CatalogCrossSell
import com.garrinia.marketplace.catalog.model.WsCatalogMeta
import com.garrinia.marketplace.catalog.repository.Meta
import com.garrinia.marketplace.catalog.repository.CatalogRepository
import com.garrinia.marketplace.catalog.repository.CatalogRequest
import com.garrinia.marketplace.catalog.repository.Product
import com.garrinia.marketplace.tracking.TrackingState
import com.garrinia.marketplace.utils.MktMpEventBuilder
import com.garrinia.marketplace.utils.TrackingUtils
import com.garrinia.marketplace.ws.result.GetProductsResult
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.tracking.mixpanel.MixpanelPeopleTracker
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import timber.log.Timber

class CatalogEventTracker(
    private val repository: CatalogRepository,
    private val context: Context,
    private val mixpanelManager: MixPanelManager,
    private val displayMode: Int
) {
    /**
     * Fetches the products for the request and tracks the catalog view once they arrive; a fetch
     * error sends nothing and is only logged under "displayedCatalog".
     */
    fun subscribeCatalogView(request: CatalogRequest) = repository.getProducts(request)
        .compose(ioTransformer())
        .subscribe({ response ->
            trackCatalogView(request, response)
        }, ::onDisplayedCatalogError)

    private fun trackCatalogView(request: CatalogRequest, response: GetProductsResult) {
        // Null when the response has no template-1 filter; otherwise the label of the selected
        // universe, or "view all" when no value matches.
        val selectedFilter = getSelectedFilterLabel(request.filters, response.datas?.filters)

        val eventBuilder = getMPEvent(response, "View Catalogue Page")
            .marketplaceUniverse(selectedFilter)

        val event = eventBuilder.event
        // The built event is stored on the manager as a property before it is sent, so the same
        // catalog-view event is both kept and pushed.
        mixpanelManager.addProperty("MKT_CATALOG_EVENT", event)

        // create can yield null, and then the people-profile update is skipped while the event
        // below is still sent.
        MixpanelPeopleTracker.create(context)
            ?.trackMarketplaceView(response.datas?.metas?.name)

        mixpanelManager.applyPushPreferences(event)
    }

    private fun onDisplayedCatalogError(e: Throwable) = logTrackingError(e, "displayedCatalog")

    /**
     * Sent immediately without a repository call, so it runs on the caller's thread.
     */
    fun trackBoostPersoPopin() {
        MktMpEventBuilder.viewPage("Boost Perso Popin")
            .event
            .let {
                mixpanelManager.applyPushPreferences(it)
            }
    }

    fun trackBoostPersoOk() {
        MktMpEventBuilder.click("Boost Perso OK")
            .event
            .let {
                mixpanelManager.applyPushPreferences(it)
            }
    }

    fun trackBoostPersoKo() {
        MktMpEventBuilder.click("Boost Perso KO")
            .event
            .let {
                mixpanelManager.applyPushPreferences(it)
            }
    }

    fun subscribeViewMoreProducts(request: CatalogRequest) = repository.getProducts(request)
        .compose(ioTransformer())
        .subscribe({ response ->
            trackViewMoreProducts(response)
        }, ::onLoadNextPageError)

    private fun trackViewMoreProducts(response: GetProductsResult) {
        // Built without getMPEvent, so it reads TrackingState.mode as left by an earlier call
        // rather than setting it, and carries no catalog counts.
        MktMpEventBuilder
            .click("View more products catalogue page")
            .withSourceAndId(TrackingState.mode, response.datas?.metas?.name)
            .marketplace()
            .event
            .let {
                mixpanelManager.applyPushPreferences(it)
            }
    }

    private fun onLoadNextPageError(e: Throwable) = logTrackingError(e, "loadNextPage")

    /**
     * Only catalog metadata is fetched, since the event needs just the catalog name.
     */
    fun subscribeEmptyFilteredCatalog(request: CatalogRequest) = repository.getCatalogMeta(request)
        .compose(ioTransformer())
        .subscribe({
            trackEmptyFilteredCatalog(it)
        }, ::onEmptyFilteredCatalogError)

    private fun trackEmptyFilteredCatalog(metas: Meta) {
        MktMpEventBuilder.event("Filters No Result")
            .withSourceAndId(TrackingState.mode, metas.name)
            .event
            .let {
                mixpanelManager.applyPushPreferences(it)
            }
    }

    private fun onEmptyFilteredCatalogError(e: Throwable) =
        logTrackingError(e, "displayedEmptyFilteredCatalog")

    /**
     * No ioTransformer is composed here, so threading depends on the Single returned by
     * getProducts and on the calling thread.
     */
    fun subscribeProductClick(
        request: CatalogRequest,
        product: Product,
        position: Int
    ) = repository.getProducts(request)
        .subscribe({ response ->
            trackProductClick(request, product, position, response)
        }, ::onProductClickedError)

    private fun trackProductClick(
        request: CatalogRequest,
        product: Product,
        position: Int,
        response: GetProductsResult
    ) {
        val selectedFilter = getSelectedFilterLabel(request.filters, response.datas?.filters)

        // Product-level properties are layered on the shared catalog properties from getMPEvent; a
        // missing brandName gives an empty brand list, while merchantName is always wrapped in a
        // one-element list.
        getMPEvent(response, "Click Product Thumbnail")
            .marketplaceBrand(listOfNotNull(product.brandName))
            .marketplaceMerchant(listOf(product.merchantName))
            .withCatalogItem(product)
            .withProductFrontId(product.id)
            .withProductVariationId(product.trackingProductVariationId)
            .marketplaceUniverse(selectedFilter)
            .productPosition(position)
            .stockStatus(product.hasStock)
            .event
            .let {
                mixpanelManager.applyPushPreferences(it)
            }
    }

    private fun onProductClickedError(e: Throwable) = logTrackingError(e, "productClicked")

    fun subscribeFilters(request: CatalogRequest, selectedFilters: List<SelectedFilters.SelectedFilter>) =
        repository.getProducts(request)
            .compose(ioTransformer())
            .subscribe({ result ->
                trackFiltersUsed(selectedFilters, result)
            }, ::onDisplayFiltersError)

    private fun trackFiltersUsed(
        filters: List<SelectedFilters.SelectedFilter>,
        response: GetProductsResult
    ) {
        val builder = getMPEvent(response, "Use Catalogue Filters")
            .stage("Access")
        // The builder already carries the catalog properties and the Access stage;
        // TrackingUtils.applyFilters adds the chosen filters, resolved against the filter
        // definitions in the response.
        val event = TrackingUtils.applyFilters(builder, filters, response.datas?.filters).event
        mixpanelManager.applyPushPreferences(event)
    }

    private fun onDisplayFiltersError(e: Throwable) = logTrackingError(e, "displayFilters")

    /**
     * key is the chosen sort option and is sent unchanged as the sorting category.
     */
    fun subscribeCatalogSort(request: CatalogRequest, key: String) =
        repository.getProducts(request)
            .compose(ioTransformer())
            .subscribe({ result ->
                trackCatalogSort(result, key)
            }, ::onApplySortingError)

    private fun trackCatalogSort(response: GetProductsResult, key: String) {
        getMPEvent(response, "Sort Catalogue")
            .withSortingCategory(key)
            .event
            .let {
                mixpanelManager.applyPushPreferences(it)
            }
    }

    private fun onApplySortingError(e: Throwable) = logTrackingError(e, "applySorting")

    /**
     * Like subscribeProductClick, this composes no ioTransformer.
     */
    fun subscribeExpressAddToCart(
        request: CatalogRequest,
        product: Product,
        position: Int
    ) = repository.getProducts(request)
        .subscribe({ response ->
            trackFastStartAddToCart(product, position, response)
        }, ::onExpressAddToCartError)


    private fun trackFastStartAddToCart(
        product: Product,
        position: Int,
        result: GetProductsResult
    ) {
        val meta = result.datas?.metas
        // Writes the clicked position and the catalog's product count into the shared
        // TrackingState before the event is built; total falls back to 0 when the response has no
        // metadata.
        TrackingState.count = position
        TrackingState.total = meta?.nbProducts ?: 0

        getMPEvent(result, "Fast Start Add To Cart")
            .marketplaceBrand(listOfNotNull(product.brandName))
            .marketplaceMerchant(listOf(product.merchantName))
            .withCatalogItem(product)
            .productPosition(position)
            .event
            .let { mixpanelManager.applyPushPreferences(it) }
    }

    private fun onExpressAddToCartError(e: Throwable) =
        logTrackingError(e, "expressAddToCart")

    fun subscribeMerchantClick(request: CatalogRequest, position: Int) =
        repository.getProducts(request)
            .compose(ioTransformer())
            .subscribe({ response ->
                trackMerchantClick(position, response)
            }, ::onAboutMerchantError)

    private fun trackMerchantClick(position: Int, response: GetProductsResult) {
        // The category is added only when metadata exists; without metadata, getMPEvent has
        // already returned a bare builder, so the click properties go onto an event with no
        // catalog properties.
        getMPEvent(response, "Click")
            .apply { response.datas?.metas?.let { withMarketplaceCategory(it.sectorType) } }
            .clickName("Click Merchant Thumbnail")
            .merchantPosition(position)
            .marketplaceMerchant(response.datas?.metas?.merchantNames)
            .event
            .let {
                mixpanelManager.applyPushPreferences(it)
            }
    }

    private fun onAboutMerchantError(e: Throwable) =
        logTrackingError(e, "aboutMerchantClicked")

    fun subscribeCrossSellClick(
        request: CatalogRequest,
        crossSell: CatalogCrossSell,
        position: Int
    ) = repository.getCatalogMeta(request)
        .compose(ioTransformer())
        .subscribe({
            trackCrossSellClick(crossSell, position, it)
        }, ::onCrossSellClickError)

    private fun trackCrossSellClick(
        crossSell: CatalogCrossSell,
        position: Int,
        meta: Meta
    ) {
        // Built from Meta rather than a GetProductsResult, so getMPEvent's filter counts and
        // TrackingState writes do not happen for this event.
        MktMpEventBuilder
            .event("Click Cross Thematic")
            .withSourceAndId(TrackingState.mode, meta.name)
            .marketplaceBrand(crossSell.brandNames)
            .marketplaceMerchant(crossSell.merchantNames)
            .withMarketplaceCategory(meta.sectorType)
            .withCrossSell(crossSell, position)
            .event
            .let {
                mixpanelManager.applyPushPreferences(it)
            }
    }

    private fun onCrossSellClickError(e: Throwable) =
        logTrackingError(e, "crossSellClicked")

    //region Common
    /// region Tracking utils
    private fun getMPEvent(
        response: GetProductsResult,
        eventName: String
    ): MktMpEventBuilder {
        val eventBuilder = MktMpEventBuilder.event(eventName)
        // Without metadata, the bare named event is returned with none of the catalog properties
        // below, and TrackingState is left untouched.
        val meta: WsCatalogMeta? = response.datas?.metas ?: return eventBuilder

        // count is the number of values of a template-1 filter, and the last such filter wins if
        // there are several. rank totals the sub-values of every filter's values, falling back to
        // the value count when those values have no sub-values. Example: filter A (template 1,
        // values holding 3 and 2 sub-values) and filter B (4 values, none nested) give count 2 and
        // rank 5 + 4 = 9.
        var count = 0
        var rank = 0
        // Collects every filter name, in response order, for filterUniverseName.
        val jsonNames = JSONArray()
        response.datas?.filters?.run {
            forEach { filter ->
                jsonNames.put(filter.name)
                if (filter.template == 1) {
                    count = sizeOrZero(filter.values)
                }
                filter.values?.run {
                    val innerCount = fold(0) { acc, value -> acc + sizeOrZero(value.values) }
                    rank += if (innerCount > 0) innerCount else sizeOrZero(this)
                }
            }
        }
        // meta is non-null here because of the early return above. The shared mode is re-set with
        // this catalog's name and the label is set to its merchandising context before
        // withSourceAndId reads TrackingState.mode.
        TrackingState.INSTANCE.setMode(TrackingState.mode, meta!!.name)
        TrackingState.label = meta.merchandisingContextId

        // The thumbnail label combines the stored catalog mode with whether displayMode is 8, and
        // access is always "Arborescence".
        return eventBuilder.withSourceAndId(TrackingState.mode, meta.name)
            .withMarketplaceCategory(meta.sectorType)
            .marketplaceBrand(meta.brandNames)
            .marketplaceMerchant(meta.merchantNames)
            .withMarketplaceContextId(meta.merchandisingContextId)
            .referencesCount(meta.nbProducts)
            .filterUniversesCount(count)
            .filterSubUniversesCount(rank)
            .filterUniverseName(jsonNames)
            .display(
                TrackingUtils.getThumbnailLabel(
                    UserSettings.getMktplaceCatalogMode(),
                    displayMode == 8
                )
            )
            .access("Arborescence")
    }

    private fun getSelectedFilterLabel(
        selectedFilters: Array<SelectedFilters.SelectedFilter>,
        filters: List<CatalogFilter>?
    ): String? {
        // Only the first filter with template 1 is considered; with no such filter, or no filters
        // at all, the result is null.
        val selectedFilterType = filters?.firstOrNull { filterType ->
            filterType.template == 1
        } ?: return null

        // filterId is null when no selected filter belongs to that filter type.
        val filterId = selectedFilters.firstOrNull { selectedFilter ->
            selectedFilterType.id == selectedFilter.filterTypeId
        }?.id

        // Sub-values are checked before their parent, so a selected child gives "Parent:Child"
        // (for example "Shoes:Sneakers") and a selected parent gives just its own name; with no
        // match the loop falls through to "view all".
        selectedFilterType.values.forEach { filter ->
            filter.values.forEach { value ->
                if (value.id == filterId) return "${filter.name}:${value.name}"
            }
            if (filter.id == filterId) return filter.name
        }
        return "view all"
    }
    //endregion

    /// region Errors
    private fun logTrackingError(e: Throwable, place: String) =
        Timber.e(e, "Error while tracking %s", place)
    // endregion
    //endregion

    /// region Schedulers
    private fun <T> ioTransformer() = SingleTransformer<T, T> { single -> scheduleOnIoThread(single) }

    /**
     * Both subscription and result delivery move to the io scheduler, so the track methods and
     * their TrackingState writes run off the main thread.
     */
    private fun <T> scheduleOnIoThread(stream: Single<T>): Single<T> = stream
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
    /// endregion
}
