/*
 * Drives a paged product catalog. Pages are fetched with the shared queryParams and the current
 * filters, and each result is dispatched into the paginator. The paginator's state listener then
 * fills the list LiveData, the filter summary and a one-time catalog-view tracking call. The
 * paginator's side effects (LoadPage, Completed) set the offset and start the next fetch. Filter,
 * sorting and column-count streams either reload or redraw the list through paginator actions.
 * User actions are tracked and then emitted as one-shot Event navigation flows on actions.
 */
package com.dornero.catalog.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornero.catalog.domain.GetCatalogUseCase
import com.dornero.catalog.domain.CatalogPaginationUseCase
import com.dornero.catalog.domain.FiltersUseCase
import com.dornero.catalog.domain.entity.Banner
import com.dornero.catalog.domain.entity.Redirect
import com.dornero.catalog.domain.SortingUseCase
import com.dornero.catalog.presentation.CatalogContract2.PaginatorAction.PageError as Failure
import com.dornero.catalog.presentation.CatalogContract2.PaginatorAction.NewPage as Loaded
import com.dornero.catalog.presentation.CatalogContract2.PaginatorAction.RefreshAction
import com.dornero.catalog.presentation.CatalogContract2.PaginatorAction.ResetAction as ReloadAction
import com.dornero.catalog.presentation.CatalogContract2.PaginatorAction.NoopAction as RequestAction
import com.dornero.catalog.presentation.CatalogContract2.PaginatorAction.NextPageAction as RequestFilterAction
import com.dornero.catalog.presentation.CatalogContract2.PaginatorEffect
import com.dornero.catalog.presentation.CatalogContract2 as CatalogContract
import com.dornero.catalog.presentation.mapper.ProductMapper
import com.dornero.catalog.presentation.mapper.FilterStatus
import com.dornero.catalog.presentation.mapper.ProductsState
import com.dornero.catalog.presentation.mapper.SalesInfo
import com.dornero.catalog.presentation.mapper.FilterState
import com.dornero.catalog.presentation.mapper.CatalogStateMapper
import com.dornero.catalog.tracking.CatalogTracker
import com.dornero.catalog.ui.adapter.SpanCount
import com.dornero.catalog.ui.adapter.products.CatalogItem
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.alert.BrandAlertUseCase
import com.dornero.flashsales.core.entity.Filter
import com.dornero.flashsales.core.entity.FilterBody
import com.dornero.flashsales.core.entity.FiltersParameter as FilterParameter
import com.dornero.flashsales.core.entity.ProductInfo
import com.dornero.flashsales.core.entity.Sort
import com.dornero.flashsales.core.entity.SortOrder
import com.dornero.router.features.flashsales.SaleDisplayMode
import com.dornero.router.features.flashsales.CatalogFragmentParameter
import com.dornero.router.features.flashsales.CatalogSource
import com.garrinia.core.base.Event2 as Event
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * The constructor parameter catalogParameter only seeds the mutable field of the same name; every
 * later read goes through that field.
 */
class CatalogViewModel(
    private val catalogItemsUseCase: GetCatalogUseCase,
    private val catalogProductsColumnUseCase: CatalogPaginationUseCase,
    private val paginator: CatalogContract.CatalogData,
    catalogParameter: CatalogFragmentParameter,
    private val catalogMapper: ProductMapper,
    private val catalogFiltersUseCase: FiltersUseCase,
    private val sortingUseCase: SortingUseCase,
    private val alertUseCase: BrandAlertUseCase,
    private val insertManager: CatalogStateMapper,
    private val insertsEnabled: Boolean,
    private val tracker: CatalogTracker,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    /**
     * Holds the single page request in flight, so loadItems can dispose of it before starting a
     * new one.
     */
    private var requestDisposable: Disposable? = null
    /**
     * Replaced by setCatalogParameter. The state listener reads this field on each state, so a
     * changed brandAlertState is used from the next mapped state on.
     */
    private var catalogParameter: CatalogFragmentParameter = catalogParameter

    private val listState = MutableLiveData<ProductsState>()
    private val columnCount = MutableLiveData<SpanCount>()
    private val selectedProduct = MutableLiveData<SalesInfo>()
    private val filterSummary = MutableLiveData<FilterState>()
    private val filterStatus = MutableLiveData<FilterStatus>()
    private val actions = MutableLiveData<Event<NavigationFlow>>()
    /**
     * Request parameters shared by every fetch and changed from several places. offset takes the
     * paginator's page value, inStock is switched by effects and user actions, and requestId is
     * overwritten by each response and sent with the next request.
     */
    private val queryParams: MutableMap<String, String> = mutableMapOf(
        "inStock" to "true",
        "sort" to SortOrder.PERTINENCE.value.toString(),
        "offset" to "0",
        "limit" to "50",
        "requestId" to ""
    )
    /**
     * Replaced on each filter-stream emission and sent with every catalog request. It is also used
     * to count the selected values in the filter summary.
     */
    private var selectedFilters: List<FilterBody> = emptyList()
    private var banners: List<Banner> = emptyList()
    /**
     * Collects the product ids of every loaded page and is passed in full to toFlashSalesRequest.
     */
    private val productIds = mutableSetOf<String>()
    /**
     * Set to the sale header image URL only when insertsEnabled is true and saleMedia is present;
     * otherwise null. The value is passed into every state mapping.
     */
    private val presetId = if (insertsEnabled) {
        catalogParameter.saleMedia?.saleHeaderImageUrl
    } else {
        null
    }

    // Products display is tracked only once, on the first non-empty page
    private var trackingPending = true

    /**
     * renderCatalogParameter runs first: it publishes the selection info and dispatches
     * ReloadAction. Only after that are the state listener assigned and the filter, column-count
     * and sorting streams subscribed.
     */
    init {
        renderCatalogParameter(catalogParameter, true)
        // For each paginator state, the filter summary is updated first. The state is then mapped
        // with the current alert state, banners, column count (TWO while unset) and presetId, and
        // tracking runs last.
        paginator.stateListener = { state ->
            applyState(state)
            listState.setValue(
                insertManager.mapState(
                    state,
                    this.catalogParameter.saleParameter.brandAlertState,
                    banners,
                    columnCount.value ?: SpanCount.TWO,
                    presetId
                )
            )
            applyTracking(state)
        }
        observePaginator()
        observeFilters()
        observeColumnCount()
        observeSorting()
    }

    /**
     * Maps each state to a product total. IdleState gives 0 and every other unlisted state gives
     * -1, which makes updateFilterSummary fall back to Initial.
     */
    private fun applyState(state: CatalogContract.CatalogState) {
        when (state) {
            is CatalogContract.CatalogState.Refresh -> updateFilterSummary(state.total)
            is CatalogContract.CatalogState.NewPageProgress -> updateFilterSummary(state.total)
            is CatalogContract.CatalogState.FullData -> updateFilterSummary(state.total)
            is CatalogContract.CatalogState.Data -> updateFilterSummary(state.total)
            is CatalogContract.CatalogState.IdleState -> updateFilterSummary(0)
            else -> updateFilterSummary(-1)
        }
    }

    private fun applyTracking(state: CatalogContract.CatalogState) {
        if (!trackingPending) {
            return
        }
        // Only paginating, full-data and empty states carry products to track. Other states leave
        // trackingPending set, so tracking waits for a later state.
        val products: List<CatalogItem> = when (state) {
            is CatalogContract.CatalogState.NewPageProgress -> state.data
            is CatalogContract.CatalogState.FullData -> state.data
            is CatalogContract.CatalogState.Data -> state.data
            else -> emptyList()
        }
        // An empty first page does not count as tracked. For example, a Data state with zero items
        // keeps trackingPending true until a later state carries products.
        if (products.isNotEmpty()) {
            tracker.trackCatalogView(
                catalogParameter,
                getColumnCount().value ?: SpanCount.TWO,
                products,
                banners
            )
            // Cleared only after a successful track call, which also turns off filter removal in
            // buildFilterCompletable.
            trackingPending = false
        }
    }

    /**
     * Threads are switched on purpose. Filters and sorting are saved on the io thread, then
     * requestId and filter status are updated on the main thread. Mapping runs back on io, and the
     * resulting page is dispatched on the main thread.
     */
    internal fun loadItems(saleId: String, catalogSource: CatalogSource) {
        // Cancels the previous page request, so a slower older response cannot be dispatched after
        // a newer one.
        requestDisposable?.dispose()
        requestDisposable = catalogItemsUseCase.getCatalog(saleId, catalogSource, queryParams, selectedFilters)
            .doOnSuccess { entity ->
                saveFilters(entity.filters)
                // Runs in the same io-thread step as saveFilters, before the main-thread step
                // below.
                saveSorting(entity.sort)
            }
            .observeOn(mainScheduler)
            .doOnSuccess { entity ->
                queryParams["requestId"] = entity.requestId
                updateFilterStatus(entity.filters)
            }
            .observeOn(ioScheduler)
            .map { catalogEntity ->
                banners = catalogEntity.inserts.banners
                // The inStock flag defaults to true when the parameter is missing or cannot be
                // read as a boolean.
                catalogMapper.toCatalogPage(
                    catalogEntity,
                    queryParams["inStock"]?.toBoolean() ?: true
                )
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { catalog ->
                    queryParams["offset"]?.toInt()?.let { offset ->
                        productIds.addAll(catalogMapper.getProductIds(catalog.products))
                        // pageNumber is the offset value itself. For example, a LoadPage effect
                        // with currentPage 2 writes "2" to offset, and the resulting page is
                        // dispatched with pageNumber 2.
                        paginator.dispatch(
                            Loaded(
                                pageNumber = offset,
                                items = catalog.products,
                                total = catalog.total
                            )
                        )
                    }
                },
                { error ->
                    paginator.dispatch(Failure(error))
                }
            )
        // Also registered with the view model's disposables, so the request is cleared with the
        // view model as well as cancelled by the next loadItems call.
        requestDisposable?.let(::addDisposable)
    }

    /**
     * Each stored column count is turned into a SpanCount. The count is set before redrawProducts,
     * so any state mapped afterwards uses it.
     */
    private fun observeColumnCount() {
        catalogProductsColumnUseCase
            .observeCatalogCount()
            .map { catalogMapper.fromColumnCount(it) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { count ->
                    columnCount.setValue(count)
                    redrawProducts()
                },
                {
                    // Errors are logged only. Because Rx ends a stream after onError, column-count
                    // updates stop from that point.
                    Timber.e(it)
                }
            )
            .let(::addDisposable)
    }

    /**
     * LoadPage fetches the requested page as it is. Completed does the same but first sets inStock
     * to false for the following requests. ErrorEvent writes the Error state straight to the list,
     * bypassing the state listener.
     */
    private fun observePaginator() {
        paginator.sideEffectStream.subscribe(
            { effect ->
                when (effect) {
                    is PaginatorEffect.LoadPage -> {
                        queryParams["offset"] = effect.currentPage.toString()
                        loadItems(catalogParameter.saleParameter.id, catalogParameter.template)
                    }
                    is PaginatorEffect.Completed -> {
                        queryParams["offset"] = effect.currentPage.toString()
                        queryParams["inStock"] = "false"
                        loadItems(catalogParameter.saleParameter.id, catalogParameter.template)
                    }
                    is PaginatorEffect.ErrorEvent -> {
                        listState.setValue(ProductsState.Error(effect.error))
                    }
                }
            },
            {
                Timber.e(it)
            }
        ).let(::addDisposable)
    }

    /**
     * Each emitted filter list replaces the selected filters, resets inStock to true and asks the
     * paginator to reload.
     */
    private fun observeFilters() {
        catalogFiltersUseCase.getFilters()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                this::applyFilterBodies,
                {
                    Timber.e(it)
                }
            )
            .let(::addDisposable)
    }

    /**
     * Each emitted sort value triggers a reload through onSortChanged.
     */
    private fun observeSorting() {
        sortingUseCase
            .observeSortingCount()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                this::onSortChanged,
                { Timber.e(it) }
            ).let(::addDisposable)
    }

    /**
     * The logo URL comes from the latest selection info and is null until selectedProduct has been
     * set.
     */
    internal fun onSelectionCounted(product: CatalogItem.ProductItem) {
        tracker.trackFastStartAddToCart(catalogParameter, product, currentProducts())
        val info: ProductInfo = catalogMapper.toProductInfo(product, selectedProduct.value?.salesLogoUrl, catalogParameter, currentProducts())
        actions.setValue(Event(NavigationFlow.ProductSelection(info)))
    }

    fun openFilters() {
        // Only ProductItem entries are counted, so other catalog items such as marketing inserts
        // are left out.
        val productCount = currentProducts().filterIsInstance<CatalogItem.ProductItem>().size
        val parameter = FilterParameter(catalogParameter, productCount)
        actions.setValue(Event(NavigationFlow.CatalogFilters(parameter)))
    }

    /**
     * The click is tracked even when the banner has no redirect, but navigation is emitted only
     * when a redirect exists.
     */
    fun onInsertClicked(insert: CatalogItem.MarketingInsertItem) {
        trackInsertClick(insert)
        val redirect: Redirect? = insert.banner.redirect
        if (redirect != null) {
            actions.setValue(Event(NavigationFlow.CatalogInsertRedirection(redirect.url)))
        }
    }

    /**
     * Filters are cleared first only when some are selected and the template itself carries no
     * preset filter ids. Refreshing is emitted on both success and failure, so leaving the screen
     * never waits on a failed clear.
     */
    internal fun onBackPressed() {
        if (selectedFilters.isNotEmpty() && selectedFilterValues().isEmpty()) {
            catalogFiltersUseCase
                .clearFilters()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { emitFailure() },
                    { error ->
                        Timber.e(error)
                        emitFailure()
                    }
                )
                .let(::addDisposable)
        } else {
            emitFailure()
        }
    }

    private fun emitFailure() {
        actions.setValue(Event(NavigationFlow.Refreshing))
    }

    /**
     * The thumbnail click is tracked before navigation, and the request uses every product id
     * loaded so far.
     */
    internal fun onInfoRequested(product: CatalogItem.ProductItem) {
        onMarketingInsertClick(product)
        val flow = catalogMapper.toFlashSalesRequest(product, catalogParameter, productIds)
        actions.setValue(Event(flow))
    }

    fun onSaleInfoRequested() {
        val flow = catalogMapper.toTrackingInfo(catalogParameter)
        actions.setValue(Event(flow))
    }

    /**
     * Forces inStock back to true before dispatching RefreshAction, so the refreshed list is
     * fetched with that setting.
     */
    internal fun onInStockChecked() {
        queryParams["inStock"] = "true"
        paginator.dispatch(RefreshAction)
    }

    /**
     * Dispatches RequestAction, which does not change the query parameters. It is used for
     * column-count changes and parameter updates that need no refetch.
     */
    private fun redrawProducts() {
        paginator.dispatch(RequestAction)
    }

    private fun requestReload() {
        paginator.dispatch(ReloadAction)
    }

    /**
     * No scheduler is set here, so the save runs on the calling thread; from loadItems that is the
     * io thread. The filters are saved first, then buildFilterCompletable may remove the
     * template's preset values.
     */
    private fun saveFilters(filters: List<Filter>) {
        catalogFiltersUseCase
            .saveFilters(filters)
            .andThen(buildFilterCompletable())
            .subscribe(
                {
                    Timber.d("Filters are saved")
                },
                {
                    Timber.e(it)
                }
            ).let(::addDisposable)
    }

    /**
     * Only tracks the click and persists the count. The column-count LiveData is not set here; it
     * is updated by the observeColumnCount stream.
     */
    fun onColumnCountChanged(columnCount: SpanCount) {
        tracker.trackColumnCountClick(catalogParameter, columnCount)
        catalogProductsColumnUseCase
            .saveCatalogPage(columnCount.spanCount)
            .subscribeOn(ioScheduler)
            .subscribe({}, { Timber.e(it) })
            .let(::addDisposable)
    }

    /**
     * Tracked as a see-more-sold-out click, then asks the paginator for its next page.
     */
    internal fun onFiltersClicked() {
        tracker.trackSeeMoreSoldOut(catalogParameter)
        paginator.dispatch(RequestFilterAction)
    }

    /**
     * Like saveFilters, this runs on the io thread of the loadItems chain.
     */
    private fun saveSorting(sort: List<Sort>) {
        sortingUseCase
            .saveSorting(sort)
            .subscribe(
                { Timber.d("Sorting list are saved") },
                { error -> Timber.e(error) }
            ).let(::addDisposable)
    }

    private fun trackInsertClick(insert: CatalogItem.MarketingInsertItem) {
        tracker.trackMarketingInsertClick(catalogParameter, insert, currentProducts())
    }

    private fun onMarketingInsertClick(viewData: CatalogItem.ProductItem) {
        tracker.trackProductThumbnailClick(catalogParameter, viewData, currentProducts())
    }

    /**
     * inStock is reset so that a new filter set always starts from the in-stock listing.
     */
    private fun applyFilterBodies(filterBodies: List<FilterBody>) {
        selectedFilters = filterBodies
        queryParams["inStock"] = "true"
        requestReload()
    }

    /**
     * Counts individual selected values across all filter bodies. For example, bodies with 2 and 1
     * selected values and a total of 80 give Applied(3, 80); no filters or a total of -1 give
     * Initial.
     */
    private fun updateFilterSummary(totalProducts: Int) {
        if (selectedFilters.isEmpty() || totalProducts < 0) {
            filterSummary.setValue(FilterState.Initial)
        } else {
            filterSummary.setValue(FilterState.Applied(selectedFilters.flatMap { it.selectedValues }.size, totalProducts))
        }
    }

    /**
     * Only SpecialEventSource templates carry preset filter ids; any other template gives an empty
     * list.
     */
    private fun selectedFilterValues(): List<String> {
        return (catalogParameter.template as? CatalogSource.SpecialEventSource)?.selectedFiltersIds ?: emptyList()
    }

    /**
     * On success, only brandAlertState changes, to GridMode. The list is redrawn with
     * refreshProducts set to false, so no page is refetched.
     */
    internal fun subscribeBrandAlert() {
        alertUseCase.subscribe(catalogParameter.saleParameter.id)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                {
                    val newParams = catalogParameter.copy(
                        saleParameter = catalogParameter.saleParameter.copy(
                            brandAlertState = SaleDisplayMode.GridMode.instance
                        )
                    )
                    setCatalogParameter(newParams, false)
                },
                { given ->
                    Timber.e(given)
                }
            ).let(::addDisposable)
    }

    fun getFilterSummary(): LiveData<FilterState> = filterSummary

    fun getListState(): LiveData<ProductsState> = listState

    /**
     * The selection info is published on every call. refreshProducts chooses between ReloadAction,
     * which refetches, and RequestAction, which redraws.
     */
    private fun renderCatalogParameter(catalogParameter: CatalogFragmentParameter, refreshProducts: Boolean) {
        selectedProduct.setValue(catalogMapper.toSelectionInfo(catalogParameter))
        if (refreshProducts) requestReload() else redrawProducts()
    }

    fun getColumnCount(): LiveData<SpanCount> = columnCount

    /**
     * The field is assigned before rendering, so states produced by the dispatched action already
     * map with the new parameter.
     */
    fun setCatalogParameter(catalogParameter: CatalogFragmentParameter, refreshProducts: Boolean) {
        this.catalogParameter = catalogParameter
        renderCatalogParameter(catalogParameter, refreshProducts)
    }

    fun getFilterStatus(): LiveData<FilterStatus> = filterStatus

    /**
     * The template's preset filter values are removed only while catalog tracking is still pending
     * and the template lists such values; otherwise the returned Completable completes at once.
     */
    private fun buildFilterCompletable(): Completable {
        val values = selectedFilterValues()
        return if (trackingPending && values.isNotEmpty()) {
            catalogFiltersUseCase.removeFilters(values)
        } else {
            Completable.complete()
        }
    }

    fun getActions(): LiveData<Event<NavigationFlow>> = actions

    /**
     * Derived from the last published list state. Idle, Loading, Error and a not-yet-set value all
     * give an empty list.
     */
    fun currentProducts(): List<CatalogItem> = when (val state = listState.value) {
        is ProductsState.FullProducts -> state.data
        is ProductsState.NewData -> state.data
        is ProductsState.NewProductsLoading -> state.data
        ProductsState.Idle -> emptyList()
        ProductsState.Loading -> emptyList()
        is ProductsState.Refresh -> state.data
        is ProductsState.Error -> emptyList()
        null -> emptyList()
    }

    fun getSelectedProduct(): LiveData<SalesInfo> = selectedProduct

    /**
     * A null or empty filter list from the response disables filtering in the UI; anything else
     * marks it active.
     */
    private fun updateFilterStatus(filters: List<Filter>?) {
        filterStatus.setValue(if (filters.isNullOrEmpty()) FilterStatus.DISABLED else FilterStatus.ACTIVE)
    }

    /**
     * A null sort is written into the parameters as the text "null". In every case inStock is
     * reset to true and a reload is requested.
     */
    private fun onSortChanged(sort: Int?) {
        queryParams["sort"] = sort.toString()
        queryParams["inStock"] = "true"
        requestReload()
    }
}
