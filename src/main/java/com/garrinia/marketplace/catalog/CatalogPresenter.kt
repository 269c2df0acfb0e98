/*
 * Drives a marketplace catalog screen for either a merchant or a thematic catalog: it holds the
 * selected filters, sort key and page, turns them into catalog and product requests, fetches
 * through the repository as Rx Singles and pushes the results to the view, reporting events
 * through the tracker. initialize must run first, since it sets the catalog ids and the deeplink
 * filters that loadProducts later resolves by name from the first response. Filter and sort
 * changes clear the repository cache and reload page 1, while onStart requests the page after
 * requestedPage. A merchantId other than -1 makes the presenter treat the catalog as a merchant
 * catalog in request building. The shared SelectedFilters list is filled from the presenter's own
 * list in openFilters and copied back in applyFilters.
 */
package com.garrinia.marketplace.catalog

import com.garrinia.core.utils.StringUtils
import com.garrinia.datasource.MemberStore
import com.garrinia.features.gdpr.personalization.dunning.PersonalizationDunningContent
import com.garrinia.features.gdpr.personalization.dunning.PersonalizationDunningEvaluator
import com.garrinia.marketplace.R
import com.garrinia.marketplace.SchedulerMvpPresenter
import com.garrinia.marketplace.assurance.AssuranceDataFactory
import com.garrinia.marketplace.catalog.filters.SelectedFilters
import com.garrinia.marketplace.catalog.filters.SelectedFilters.SelectedFilter
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter
import com.garrinia.marketplace.catalog.model.CatalogCrossSell
import com.garrinia.marketplace.catalog.repository.Addons
import com.garrinia.marketplace.catalog.repository.Meta
import com.garrinia.marketplace.catalog.repository.CatalogRepository
import com.garrinia.marketplace.catalog.repository.CatalogRequest
import com.garrinia.marketplace.catalog.repository.PromotionalItemInfo
import com.garrinia.marketplace.catalog.repository.Product
import com.garrinia.marketplace.catalog.repository.ProductsRequest
import com.garrinia.marketplace.catalog.repository.ProductsResponse
import com.garrinia.marketplace.catalog.repository.Type
import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.ui.common.sortdialog.SortMethod
import com.garrinia.utils.ResourceStrings
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.IOException
import timber.log.Timber

/**
 * Presenter of a merchant or thematic marketplace catalog.
 */
class CatalogPresenter(
    val interactor: CatalogContract.Interactor,
    val repository: CatalogRepository,
    val iceFox: ResourceStrings,
    val dialogsManager: MktDialogsManager?,
    val personalizationDunningEvaluator: PersonalizationDunningEvaluator,
    private val catalogType: Int,
    private val tracker: CatalogEventTracker
) : SchedulerMvpPresenter<CatalogContract.View>(),
    CatalogContract.Presenter {

    /**
     * KEY_RELEVANCE is the starting value of both sortOrder and keyword; filters whose template
     * equals TEMPLATE_SIZE_FILTER are dropped by sortFilters and checked by hasMatchingFilter.
     */
    companion object {
        private const val KEY_RELEVANCE = "relevance"
        private const val TEMPLATE_SIZE_FILTER = 1
    }

    /**
     * -1 means unset; any other value picks the merchant branch in getProducts,
     * buildCatalogRequest, catalogTypeValue and isMerchantCatalog, ahead of thematicId.
     */
    private var merchantId = -1
    /**
     * Used for requests only while merchantId is -1, but onProductClick and getTrackingPageName
     * test thematicId first.
     */
    private var thematicId = -1
    /**
     * Together with isMerchantCatalog, decides hasActiveFilters and allFiltersEnabled.
     */
    private var showAllFilters = true
    /**
     * When true, initialize starts the selection from an empty list, applyFilters re-adds the
     * deeplink filter, and renderCatalog ignores size-template filters when deciding filter
     * visibility.
     */
    private var isDeeplink = false
    /**
     * deeplinkFilterId, filterName and deeplinkFilterTemplate describe one filter;
     * hasDeeplinkFilter needs all three set before it is added.
     */
    private var deeplinkFilterId = -1
    private var filterName: String? = null
    private var deeplinkFilterTemplate = -1
    /**
     * Written only in getProducts' success step, so after a failed request it keeps the previous
     * page; saved with saveState.
     */
    private var loadedPage = 1
    // Page of the last request; loadedPage is only updated once the request succeeds
    private var requestedPage = 1
    /**
     * Sort key of the last successful load; buildCatalogRequest and the sort dialog pre-selection
     * read this one, not keyword.
     */
    private var sortOrder: String? = KEY_RELEVANCE
    /**
     * Sort key of the last request, set as soon as getProducts is called and used as its default.
     */
    private var keyword: String? = KEY_RELEVANCE
    /**
     * Deeplink pairs of filter type ID and value ID, after dropping pairs that were not both
     * integers.
     */
    private var deeplinkFilters: List<Pair<Int, Int>> = emptyList()
    /**
     * The presenter's own selection, separate from the SelectedFilters singleton list; saveState
     * passes this list itself, not a copy.
     */
    private val selectedFilters: MutableList<SelectedFilter> by lazy { ArrayList<SelectedFilter>() }

    /**
     * Tracks the click, then builds a products request for requestedPage and asks the repository
     * for product detail; on success the view gets the ids of the returned products, or only this
     * product's id when the response has no product list.
     */
    override fun onProductBound(product: Product, position: Int) {
        // source of event is catalog request on which the product was listed
        addDisposable(tracker.subscribeProductClick(buildCatalogRequest(), product, position))
        addDisposable(
            getProductsRequest(buildCatalogRequest(), requestedPage)
                .flatMap { request -> repository.getProductDetail(request) }
                .compose(singleTransformer())
                .subscribe(
                    {
                        // catalogTypeValue and getCatalogId share the codes 1 and 2, so a merchant
                        // catalog sends 1 with merchantId and a thematic one sends 2 with
                        // thematicId.
                        view?.showSuggestions(
                            product.id,
                            catalogTypeValue,
                            getCatalogId(catalogTypeValue),
                            it.products?.map { it.id } ?: listOf(product.id)
                        )
                    },
                    { handleError(it, "Error navigating to item from catalog") }
                )
        )
    }

    /**
     * Only reports the merchant click for the current request; nothing is loaded.
     */
    override fun onPageSelected(position: Int) {
        addDisposable(tracker.subscribeMerchantClick(buildCatalogRequest(), position))
    }
    /**
     * 1 for a merchant catalog, 2 otherwise; these are the codes getCatalogId resolves back to an
     * id.
     */
    private val catalogTypeValue: Int
        get() = if (merchantId != -1) 1 else 2

    /**
     * With a deeplink filter id set, true when any selected filter has another filterTypeId.
     * Otherwise, if the catalog has a size-template filter, true when any selection is not of that
     * filter's id; with no such filter or a null list, true when anything is selected. Example:
     * selected types [3, 5] with deeplinkFilterId 3 leaves [5], so true; selected [3] alone gives
     * false.
     */
    private fun hasMatchingFilter(
        selectedFilters: List<SelectedFilter>,
        catalogFilters: List<CatalogFilter>?
    ) =
        when {
            deeplinkFilterId != -1 -> selectedFilters.filterById(deeplinkFilterId).isNotEmpty()
            else -> catalogFilters
                ?.find { it.template == TEMPLATE_SIZE_FILTER }
                ?.let { selectedFilters.filterById(it.id).isNotEmpty() }
                ?: selectedFilters.isNotEmpty()
        }

    /**
     * Returns a new list without the entries whose filterTypeId equals id; the receiver is not
     * changed.
     */
    private fun List<SelectedFilter>.filterById(id: Int) =
        toMutableList().apply { removeAll { it.filterTypeId == id } }.toList()

    /**
     * Same test as catalogTypeValue: a set merchantId wins even when thematicId is also set.
     */
    private val isMerchantCatalog: Boolean
        get() = merchantId != -1

    /**
     * Loads the catalog products for the current merchant or thematic catalog.
     * Without arguments the current filters, sort key and page are requested again.
     */
    private fun getProducts(
        activeFilters: List<SelectedFilter> = selectedFilters,
        requestedSortKey: String? = keyword,
        requestedPage: Int = this.requestedPage
    ): Single<ProductsResponse> {
        // requestedPage and keyword are written when getProducts is called, before any
        // subscription, so they reflect the request even if it later fails.
        this.requestedPage = requestedPage
        keyword = requestedSortKey

        val (type, id) = if (merchantId != -1) {
            Type.MERCHANT to merchantId
        } else {
            Type.THEMATIC to thematicId
        }
        // The filters are copied into an array here, so edits to selectedFilters after this call
        // do not change this request.
        val catalogRequest = CatalogRequest(
            type,
            id,
            activeFilters.toTypedArray(),
            requestedSortKey
        )
        // The catalog insert is fetched first because its content changes the offset; the product
        // detail is then requested with that page.
        return getProductsRequest(catalogRequest, requestedPage)
            .flatMap { request -> repository.getProductDetail(request) }
            .doOnSuccess {
                // Only a successful response commits the page and sort key that were asked for.
                loadedPage = requestedPage
                sortOrder = requestedSortKey
                // A null or empty product list is reported as an empty filtered catalog, anything
                // else as a catalog view.
                if (it.products.isNullOrEmpty()) {
                    addDisposable(tracker.subscribeEmptyFilteredCatalog(catalogRequest))
                } else {
                    addDisposable(tracker.subscribeCatalogView(catalogRequest))
                }
            }
            .compose(singleTransformer())
    }

    /**
     * Maps the codes from catalogTypeValue back to the id; any other code gives -1.
     */
    private fun getCatalogId(type: Int): Int =
        when (type) {
            1 -> merchantId
            2 -> thematicId
            else -> -1
        }

    /**
     * Waits for the catalog insert, then builds a page with initialPage and an offset from the
     * view's span count, or 1 when no view is attached.
     */
    private fun getProductsRequest(catalogRequest: CatalogRequest, requestedPage: Int): Single<ProductsRequest> {
        return getCatalogInsert(catalogRequest).map { catalogInsert ->
            val contentFillsBanner = catalogInsert.hasTitleAndContent()
            ProductsRequest(
                catalogRequest,
                ProductsRequest.Page(
                    initialPage,
                    computeOffset(requestedPage, contentFillsBanner, view?.getSpanCount() ?: 1)
                )
            )
        }
    }

    /**
     * Always 0; the requested page only changes the offset.
     */
    private val initialPage: Int
        get() = 0

    /**
     * The result is the largest value at or below page * 50 for which result plus spanSize (only
     * when requiresSpan) is a multiple of pageSize. Example with catalogType other than 8,
     * spanCount 4, page 2: spanSize 1, pageSize 3, raw 100; with span (1 + 100) % 3 = 2 gives 98,
     * without span 100 % 3 = 1 gives 99.
     */
    private fun computeOffset(page: Int, requiresSpan: Boolean, spanCount: Int): Int {
        val spanSize = computeSpanCount(spanCount)
        val pageSize = computePageSize(spanCount)

        // A page holds 50 products
        val rawOffset = page * 50
        return rawOffset - ((if (requiresSpan) spanSize else 0) + rawOffset) % pageSize
    }

    /**
     * Span counts 2, 4, 8 and 16 map to 2, 3, 4 and 4; every other count gives 1, so the modulo in
     * computeOffset never divides by zero.
     */
    override fun computePageSize(spanCount: Int): Int =
        when (spanCount) {
            2 -> 2
            4 -> 3
            8, 16 -> 4
            else -> 1
        }

    /**
     * catalogType 8 selects the second table of resolveSpanCount.
     */
    fun computeSpanCount(spanCount: Int): Int = resolveSpanCount(catalogType == 8, spanCount)

    /**
     * Other catalog types map span 2 to 2 and 16 to 4; catalogType 8 maps only span 8 to 2; every
     * other case gives 1.
     */
    private fun resolveSpanCount(isType8: Boolean, spanCount: Int): Int =
        if (!isType8) {
            when (spanCount) {
                2 -> 2
                16 -> 4
                else -> 1
            }
        } else {
            if (spanCount == 8) 2 else 1
        }

    /**
     * Item offset for the given span count, chosen by whether catalogType is 8.
     */
    fun computeItemOffset(spanCount: Int): Int = resolveItemOffset(catalogType == 8, spanCount)

    /**
     * Other catalog types map spans 1, 2 and 16 to 5, 6 and 8; catalogType 8 maps 4 to 5 and 8 to
     * 6; all other spans give -1.
     */
    private fun resolveItemOffset(isType8: Boolean, spanCount: Int): Int =
        if (!isType8) {
            when (spanCount) {
                1 -> 5
                2 -> 6
                16 -> 8
                else -> -1
            }
        } else {
            when (spanCount) {
                4 -> 5
                8 -> 6
                else -> -1
            }
        }

    /**
     * For catalogType 8, templates 8 and 16 give 8 and the rest 4; otherwise template 1 gives 1, 8
     * or 16 give 16, and any other template 2.
     */
    override fun getFilterFlag(requestedTemplate: Int): Int =
        if (catalogType == 8) {
            if (requestedTemplate == 8 || requestedTemplate == 16) 8 else 4
        } else {
            when (requestedTemplate) {
                1 -> 1
                8, 16 -> 16
                else -> 2
            }
        }

    /**
     * Because getProducts writes requestedPage at call time, each onStart moves it forward by one,
     * even when an earlier load failed.
     */
    override fun onStart() {
        addDisposable(tracker.subscribeViewMoreProducts(buildCatalogRequest()))
        addDisposable(
            // Loads the next page
            getProducts(requestedPage = requestedPage + 1)
                .compose(singleTransformer())
                .subscribe(
                    { renderCatalog(it) },
                    { onCatalogLoadError(it) }
                )
        )
    }

    /**
     * Shared error path for every catalog product load.
     */
    private fun onCatalogLoadError(error: Throwable) {
        handleError(error, "Error while loading catalog products")
    }

    /**
     * Tracks the express add, then opens the product path; no request is made here.
     */
    override fun onProductClick(product: Product, position: Int) {
        // source of event is catalog request on which the product was listed
        addDisposable(tracker.subscribeExpressAddToCart(buildCatalogRequest(), product, position))
        // thematicId is tested first here, the reverse of catalogTypeValue: with merchantId 5 and
        // thematicId 7 the view gets type 2 and id 7.
        val type: Int = if (thematicId != -1) {
            2
        } else {
            1
        }
        // Source of the event is the product
        view?.showPath(product.id, type, getCatalogId(type))
    }

    /**
     * Converts the code with AssuranceDataFactory and shows it; the catalog is not reloaded.
     */
    override fun onFilterChanged(assurance: Int) {
        view?.showAssurance(AssuranceDataFactory.typeFromCode(assurance))
    }

    /**
     * Tracks the cross-sell click and scrolls the view to it; nothing is reloaded.
     */
    override fun onCrossSellClick(crossSell: CatalogCrossSell, position: Int) {
        // source of event is catalog request on which the product was listed
        addDisposable(tracker.subscribeCrossSellClick(buildCatalogRequest(), crossSell, position))
        view?.scrollToPosition(crossSell.type, crossSell.id)
    }

    /**
     * locationType 0, 1 and 2 send the string to a message, a snackbar or the title; any other
     * value does nothing.
     */
    override fun onSortSelected(link: String, locationType: Int) {
        when (locationType) {
            0 -> view?.showMessage(link)
            1 -> view?.showSnackbar(link)
            2 -> view?.showTitle(link)
        }
    }

    /**
     * Stores the catalog ids and deeplink data and seeds selectedFilters; run before the loading
     * methods, which read these fields.
     */
    override fun initialize(
        merchantId: Int,
        thematicId: Int,
        showAllFilters: Boolean,
        isDeeplink: Boolean,
        deeplinkFilterId: Int,
        filterName: String?,
        filterTemplate: Int,
        deeplinkFilters: Set<Pair<String, String>>
    ) {
        this.merchantId = merchantId
        this.thematicId = thematicId
        this.showAllFilters = showAllFilters
        this.isDeeplink = isDeeplink
        this.deeplinkFilterId = deeplinkFilterId
        this.filterName = filterName
        this.deeplinkFilterTemplate = filterTemplate
        // A pair is kept only if both parts parse as integers; ("12", "x") is dropped with a debug
        // log.
        this.deeplinkFilters = deeplinkFilters.mapNotNull {
            val filterId = it.first.toIntOrNull()
            val valueId = it.second.toIntOrNull()
            if (filterId != null && valueId != null) {
                filterId to valueId
            } else {
                Timber.d("Provided deeplink params are not integers: ${it.first}, ${it.second}")
                null
            }
        }
        // Outside deeplinks the existing selection, such as restored filters, is kept and the
        // deeplink pairs are appended to it.
        if (isDeeplink) {
            selectedFilters.clear()
            if (hasDeeplinkFilter()) {
                addDeeplinkFilter(selectedFilters)
            }
        }

        // Deeplink filters only carry IDs until the catalog filters are loaded
        this.deeplinkFilters.forEach {
            // These placeholders have an empty name; applyDeeplinkFilters removes each one when a
            // named filter with the same type and id is found in a response.
            val selectedFilter = SelectedFilter(it.first, "", "", it.second)
            selectedFilters.add(selectedFilter)
        }
    }

    /**
     * All three deeplink fields must be set: a filterName of "" or a template of -1 makes this
     * false.
     */
    private fun hasDeeplinkFilter() = deeplinkFilterId != -1 &&
        !filterName.isNullOrEmpty() && deeplinkFilterTemplate != -1

    /**
     * Any entry of the same filter type is removed first, so repeated calls leave one entry for
     * that type; the list passed in is changed and returned.
     */
    private fun addDeeplinkFilter(filters: MutableList<SelectedFilter>): MutableList<SelectedFilter> {
        filters.removeAll { it.filterTypeId == deeplinkFilterId }
        filters.add(SelectedFilter(deeplinkFilterId, filterName, "", deeplinkFilterTemplate))
        return filters
    }

    /**
     * Loads the catalog through the interactor, then hides the personal popin, with loading shown
     * around the whole chain; success tracks the screen and hides the empty state, and any error
     * only clears dialogs.
     */
    override fun executeInteraction() {
        addDisposable(
            interactor.loadCatalog()
                .andThen(
                    MemberStore.hidePersonalPopinCompletable()
                )
                .compose(completableTransformer())
                .doOnSubscribe { setLoading(true) }
                .doFinally { setLoading(false) }
                .subscribe({ trackScreen(); view?.hideEmptyState() }, { dialogsManager?.clearDialogs() })
        )
    }

    /**
     * Always starts from page 1; the deeplink placeholders are replaced with named filters before
     * rendering, so hasMatchingFilter sees the resolved list.
     */
    override fun loadProducts() {
        view?.setLoading(true)
        addDisposable(
            getProducts(requestedPage = 1)
                .compose(singleTransformer())
                .subscribe(
                    { response ->
                        applyDeeplinkFilters(response, deeplinkFilters)
                        renderCatalog(response)
                    },
                    { onCatalogLoadError(it) }
                )
        )
    }

    /**
     * Takes the selection edited in the shared list since openFilters and re-adds the deeplink
     * filter, so a deeplinked catalog keeps that filter after any edit.
     */
    override fun applyFilters() {
        val allFilters = SelectedFilters.getInstance().selectedFilters
        selectedFilters.clear()
        if (allFilters.isNotEmpty()) {
            selectedFilters.addAll(allFilters)
        }
        if (isDeeplink && hasDeeplinkFilter()) {
            addDeeplinkFilter(selectedFilters)
        }
        view?.setLoading(true)
        // getProducts is called right away, so requestedPage becomes 1 at once, but its request is
        // only subscribed after clearCache completes.
        addDisposable(
            repository.clearCache()
                .compose(completableTransformer())
                .andThen(getProducts(requestedPage = 1))
                .compose(singleTransformer())
                .subscribe({ renderCatalog(it) }, { onCatalogLoadError(it) })
        )
    }

    /**
     * Clears the repository cache without reloading; errors are only logged.
     */
    fun invalidateCatalogCache() {
        addDisposable(
            repository.clearCache()
                .compose(completableTransformer())
                .subscribe({}, { Timber.e(it, "Error invalidating MKP catalog cache") })
        )
    }

    /**
     * Replaces deeplink placeholders with named filters found in the response's top-level filters;
     * pairs not found are only logged and their placeholders stay.
     */
    private fun applyDeeplinkFilters(
        productsResult: ProductsResponse,
        deeplinkFilters: List<Pair<Int, Int>>?
    ) {
        val topLevelFilters = productsResult.catalogResponse.filters

        /**
         * Deeplink filters only carry a filter type ID and a value ID, so the matching value is looked up
         * in the top-level filters to get its name.
         *
         * @param filterTypeId The ID of the filter group
         * @param filterValueId The ID of the filter value
         * @param catalogFilters The top-level catalog filters
         */
        fun findFilter(
            filterTypeId: Int,
            filterValueId: Int,
            catalogFilters: List<CatalogFilter>
        ): SelectedFilter? {
            // Looks through every group with the requested id, checking its direct values before
            // values nested one level down; the first match wins, and a nested match also carries
            // its parent value's name.
            val topLevelFilters = catalogFilters.filter { it.id == filterTypeId }
            topLevelFilters.forEach {
                val filterValue = it.values.find { it.id == filterValueId }
                if (filterValue != null) {
                    return SelectedFilter(filterTypeId, filterValue.name, null, filterValueId)
                }
                // The value may also be nested one level deeper
                it.values.forEach {
                    val nestedValue = it.values.find { it.id == filterValueId }
                    if (nestedValue != null) {
                        return SelectedFilter(filterTypeId, nestedValue.name, it.name, filterValueId)
                    }
                }
            }
            return null
        }

        // With no filters in the response nothing is resolved and the placeholders stay as they
        // are.
        topLevelFilters ?: return
        deeplinkFilters?.forEach {
            val filterTypeId = it.first
            val filterValueId = it.second
            val matchingFilter = findFilter(filterTypeId, filterValueId, topLevelFilters)
            if (matchingFilter != null) {
                // Only unnamed entries of the same type and id are removed before the named filter
                // is added.
                selectedFilters.removeAll { it.name.isEmpty() && it.filterTypeId == matchingFilter.filterTypeId && it
                    .id == matchingFilter.id }
                selectedFilters.add(matchingFilter)
            } else {
                Timber.d("Filter with $filterTypeId ID not found in top-level filters list.")
            }
        }
    }

    /**
     * Uses sortOrder, the key of the last successful load, and a copy of selectedFilters, so
     * tracked events describe the catalog as last shown.
     */
    fun buildCatalogRequest(): CatalogRequest {
        val (type, id) = if (merchantId != -1) {
            Type.MERCHANT to merchantId
        } else {
            Type.THEMATIC to thematicId
        }
        return CatalogRequest(
            type,
            id,
            selectedFilters.toTypedArray(),
            sortOrder
        )
    }

    /**
     * Shows the filter screen: the shared list is reset to the presenter's selection, then the
     * current request is fetched to read the available filters.
     */
    override fun openFilters() {
        val activeFilters = SelectedFilters.getInstance()
            .selectedFilters
        addDisposable(tracker.subscribeFilters(buildCatalogRequest(), activeFilters))
        // Fill the shared filters list with the current selection, so it can be edited
        // without changing the presenter state until it is confirmed.
        activeFilters.apply {
            clear()
            addAll(selectedFilters)
        }
        addDisposable(
            repository.getProducts(buildCatalogRequest())
                .compose(singleTransformer())
                .doOnSubscribe { view?.setLoading(true) }
                .doFinally { view?.setLoading(false) }
                .subscribe(
                    {
                        it.datas?.filters?.let {
                            // For merchant catalogs, or when not all filters are shown,
                            // size-template filters are dropped from the list.
                            val filters = if (hasActiveFilters()) {
                                it.sortFilters()
                            } else {
                                it
                            }
                            view?.showFilters(filters)
                        }
                    },
                    { handleError(it, "Error navigating to filters") }
                )
        )
    }

    /**
     * Fetches the sort options for the current request and opens the sort dialog with the current
     * key pre-selected.
     */
    override fun loadSortOptions() {
        addDisposable(
            repository.getCrossSellItems(buildCatalogRequest())
                .compose(singleTransformer())
                .subscribe(
                    { items ->
                        // Will pre-select the initially selected sort option
                        val currentlySelected = if (sortOrder != null) {
                            // The index is taken among options that have both a label and a key,
                            // the same list the dialog shows; it is -1 when sortOrder is not among
                            // them. Example: options [relevance, unlabeled, price] with sortOrder
                            // "price" filter to [relevance, price] and give 1.
                            items.filter { it.label != null && it.key != null }.indexOfFirst { it.key == sortOrder }
                        } else {
                            0
                        }
                        // Options without a label or key are dropped, as they are when computing
                        // the index above.
                        val methods = items.mapNotNull { item ->
                            item.label?.let { label -> item.key?.let { key -> SortMethod(label, key) } }
                        }

                        val sortMethods = methods.toTypedArray()

                        view?.showSortDialog(sortMethods, currentlySelected)
                    },
                    { handleError(it, "Error displaying sort methods") }
                )
        )
    }

    /**
     * The event is tracked with the request built before the change, so it carries the previous
     * sortOrder; keyword becomes key at once and sortOrder only after the load succeeds.
     */
    override fun applySearch(key: String) {
        addDisposable(tracker.subscribeCatalogSort(buildCatalogRequest(), key))
        view?.setLoading(true)
        addDisposable(
            repository.clearCache()
                .compose(completableTransformer())
                .andThen(getProducts(requestedSortKey = key, requestedPage = 1))
                .compose(singleTransformer())
                .subscribe(
                    {
                        renderCatalog(it)
                    },
                    {
                        onCatalogLoadError(it)
                    }
                )
        )
    }

    /**
     * Removes the filters with the size template.
     */
    private fun List<CatalogFilter>.sortFilters() =
        toMutableList().apply {
            removeAll { it.template == TEMPLATE_SIZE_FILTER }
        }.toList()

    /**
     * Unlike applyFilters this does not re-add the deeplink filter, so every selection is cleared
     * before page 1 is reloaded.
     */
    override fun resetFilters() {
        clearFilters()
        view?.setLoading(true)
        addDisposable(
            repository.clearCache()
                .compose(completableTransformer())
                .andThen(getProducts(requestedPage = 1))
                .compose(singleTransformer())
                .subscribe({ renderCatalog(it) }, { onCatalogLoadError(it) })
        )
    }

    /**
     * True for merchant catalogs or when showAllFilters is false; openFilters then hides
     * size-template filters.
     */
    private fun hasActiveFilters() = isMerchantCatalog || !showAllFilters

    /**
     * Repeats the last request with the current filters, keyword and requestedPage; the cache is
     * not cleared and no loading state is set here.
     */
    override fun reloadProducts() {
        addDisposable(
            getProducts()
                .compose(singleTransformer())
                .subscribe(
                    {
                        renderCatalog(it)
                    },
                    { onCatalogLoadError(it) }
                )
        )
    }

    /**
     * Saving relevant presenter state to retain applied filters and pagination depth
     */
    fun saveState(): CatalogActivity.SavedState =
        CatalogActivity.SavedState(
            loadedPage,
            requestedPage,
            sortOrder,
            keyword,
            selectedFilters,
            deeplinkFilterId,
            filterName,
            deeplinkFilterTemplate
        )

    /**
     * Clears both the shared singleton selection and the presenter's own list.
     */
    fun clearFilters() {
        SelectedFilters.getInstance()
            .clear()
        selectedFilters.clear()
    }

    /**
     * thematicId is tested first, so when both ids are set the thematic page name is used.
     */
    override fun getTrackingPageName(): String = if (thematicId != -1) {
        StringUtils.formatSafe("page_catalog_mkt_thematic_%d", thematicId)
    } else {
        StringUtils.formatSafe("page_catalog_mkt_marchand_%d", merchantId)
    }

    /**
     * selectedFilters is not cleared first, so entries already added, for example by initialize,
     * remain next to the restored ones.
     */
    fun restoreState(savedState: CatalogActivity.SavedState) {
        loadedPage = savedState.page
        requestedPage = savedState.requestedPage
        sortOrder = savedState.selectedSortKey
        keyword = savedState.requestedSortKey

        selectedFilters
            .addAll(savedState.selectedFilters)
    }

    override fun trackScreen() {
        tracker.trackBoostPersoOk()
    }

    /**
     * Reports a catalog view for the current request without loading anything.
     */
    override fun trackListView() {
        addDisposable(tracker.subscribeCatalogView(buildCatalogRequest()))
    }

    /**
     * The shown timestamp is reset before asking the evaluator; swipe is enabled only when the
     * popin should show and disabled on error.
     */
    override fun checkPersonalizationDunning() {
        personalizationDunningEvaluator.resetShownTimestamp()

        addDisposable(
            personalizationDunningEvaluator.observeShouldShowPopin()
                .compose(singleTransformer())
                .subscribe(
                    { shouldShowPopin ->
                        if (shouldShowPopin) {
                            view?.setSwipeEnabled(true)
                        } else {
                            view?.setSwipeEnabled(false)
                        }
                    },
                    { view?.setSwipeEnabled(false) }
                )
        )
    }

    override fun trackClose() {
        tracker.trackBoostPersoKo()
    }

    override fun trackNavigation() {
        tracker.trackBoostPersoPopin()
    }

    /**
     * Updates the view with a products response.
     */
    private fun renderCatalog(productsResponse: ProductsResponse) {
        val res = productsResponse
        // Loading ends first; setLoadingMoreVisible receives true when the page has a null or
        // empty product list.
        view?.setLoading(false)
        res.products.let {
            view?.setLoadingMoreVisible(it.isNullOrEmpty())
        }

        view?.showSortMode(res.catalogResponse.addons)
        view?.showHeader(res.catalogResponse.meta)
        // The legal link, when present, is handed to view.showError; its absence is only logged.
        val marketingInsert = res.catalogResponse.legal?.link
        if (marketingInsert != null) {
            view?.showError(marketingInsert)
        } else {
            Timber.d("Received null sorting legal info")
        }

        // The insert is rebuilt from this response with the same rules as getCatalogInsert, but
        // may be null here.
        val catalogInsert2 = resolveCatalogInsert(res.catalogResponse.meta, res.catalogResponse.addons)
        val newListPage = res.products
        view?.showProducts(
            res.catalogResponse.meta,
            newListPage ?: emptyList(),
            isMerchantCatalog,
            catalogInsert2
        )
        // For deeplinks only non-size filters count: a list holding just a size-template filter
        // gives false here and true outside deeplinks.
        val hasFilters = if (isDeeplink) {
            // Deeplinks do not count the size filters
            res.catalogResponse.filters?.sortFilters()?.isNullOrEmpty() == false
        } else {
            !res.catalogResponse.filters.isNullOrEmpty()
        }

        // The second flag comes from hasMatchingFilter on the presenter's current selection.
        view?.setFilterVisibility(
            hasFilters,
            hasMatchingFilter(selectedFilters, res.catalogResponse.filters)
        )

        // setEmptyVisible receives true when the response has a non-empty sorts list.
        val addons = res.catalogResponse.sorts
        view?.setEmptyVisible(!addons.isNullOrEmpty())
    }

    /**
     * Combines the catalog meta and addons into the catalog insert.
     */
    fun getCatalogInsert(catalogRequest: CatalogRequest): Single<PromotionalItemInfo> {
        // Both repository calls are zipped, so the insert fails if either fails; a null result
        // becomes an empty PromotionalItemInfo because an RxJava 2 zipper may not return null.
        return Single.zip(
            repository.getCatalogMeta(catalogRequest),
            repository.getCatalogDetail(catalogRequest),
            BiFunction { meta: Meta, addons: Addons -> resolveCatalogInsert(meta, addons) ?: PromotionalItemInfo() }
        )
    }

    /**
     * Thematic catalogs use the marketing insert from addons; merchant catalogs build one from the
     * localized about-seller title and the meta highlight and about link; either way it is null
     * unless it has both title and content.
     */
    private fun resolveCatalogInsert(meta: Meta?, addons: Addons?): PromotionalItemInfo? {
        return if (!isMerchantCatalog) {
            addons?.marketingInsert?.takeIf { it.hasTitleAndContent() }
        } else {
            PromotionalItemInfo(
                iceFox.getStringByKeyId(R.string.mobile_marketplace_catalog_block_catalog_about_seller_title),
                meta?.highLight,
                meta?.aboutUrl
            ).takeIf { it.hasTitleAndContent() }
        }
    }

    /**
     * True when all filters are shown or the catalog is a merchant catalog.
     */
    val allFiltersEnabled: Boolean
        get() = showAllFilters || isMerchantCatalog

    /**
     * Loading always ends; an IOException only dismisses dialogs, while any other error clears
     * dialogs and is logged with the message.
     */
    private fun handleError(t: Throwable, message: String) {
        setLoading(false)
        if (t !is IOException) {
            dialogsManager?.clearDialogs()
            Timber.e(t, message)
        } else {
            dialogsManager?.dismissDialogs()
        }
    }

    /**
     * Builds the dunning popin from four localized strings: title, text, accept button and decline
     * button.
     */
    override fun createDunningDialog(): PersonalizationDunningContent = PersonalizationDunningContent(
        iceFox.getStringByKeyId(R.string.mobile_gdpr_perso_perso_dunning_title),
        iceFox.getStringByKeyId(R.string.mobile_gdpr_perso_perso_dunning_text),
        iceFox.getStringByKeyId(R.string.mobile_gdpr_perso_perso_dunning_buttonok),
        iceFox.getStringByKeyId(R.string.mobile_gdpr_perso_perso_dunning_buttonko)
    )
}
