package com.garrinia.features.home.presentation.singlehome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrinia.analytics.base.eventbus.events.AnalyticsEvent
import com.garrinia.analytics.base.eventbus.events.SearchEvent
import com.garrinia.analytics.base.eventbus.events.SessionEndEvent
import com.garrinia.core.base.Event2
import com.garrinia.core.base.scheduler.SchedulersProvider
import com.garrinia.core.base.viewmodel.SchedulersViewModel
import com.garrinia.features.deeplink.DeepLinkUri
import com.garrinia.features.home.domain.PaginationHelper
import com.garrinia.features.home.domain.interactor.AnalyticsInteractor
import com.garrinia.features.home.domain.interactor.NextPageLoadedInteractor
import com.garrinia.features.home.domain.interactor.RetrieveHomeInteractor
import com.garrinia.features.home.domain.interactor.TrackCampaignInteractor
import com.garrinia.features.home.domain.model.ExternalLinkRedirect
import com.garrinia.features.home.domain.model.HomePage
import com.garrinia.features.home.domain.model.HomeRedirect
import com.garrinia.features.home.domain.model.InternalLinkRedirect
import com.garrinia.features.home.domain.model.Pagination
import com.garrinia.features.home.domain.model.PaginationRequest
import com.garrinia.features.home.domain.model.SimpleOperation
import com.garrinia.features.home.domain.model.SplitBanner2
import com.garrinia.features.home.presentation.mapper.HomeMapper
import com.garrinia.features.home.presentation.mapper.LocalizedMapper
import com.garrinia.features.home.presentation.mapper.toProductDetailData
import com.garrinia.features.home.presentation.mixpanel.BannerViewedEvent
import com.garrinia.features.home.presentation.mixpanel.CarouselCategoryEvent
import com.garrinia.features.home.presentation.mixpanel.CategoryBannerEvent
import com.garrinia.features.home.presentation.mixpanel.HomeLinkClickEvent
import com.garrinia.features.home.presentation.mixpanel.HomepageEvent
import com.garrinia.features.home.presentation.mixpanel.HomepageLinkEvent
import com.garrinia.features.home.presentation.mixpanel.MixpanelPageEvent
import com.garrinia.features.home.presentation.mixpanel.ModuleClickEvent
import com.garrinia.features.home.presentation.mixpanel.ModuleFilterEvent
import com.garrinia.features.home.presentation.mixpanel.PaginatedEvent
import com.garrinia.features.home.presentation.mixpanel.ProductFamilyClickEvent
import com.garrinia.features.home.presentation.mixpanel.ProductSubmoduleBannerEvent
import com.garrinia.features.home.presentation.mixpanel.SalesHighlightBannerClickEvent
import com.garrinia.features.home.presentation.mixpanel.SalesHighlightSubmoduleBannerClickEvent
import com.garrinia.features.home.presentation.mixpanel.SpecialEventHomepageEvent
import com.garrinia.features.home.presentation.mixpanel.SplitBannerEvent
import com.garrinia.features.home.presentation.mixpanel.SubmoduleClickEvent
import com.garrinia.features.home.presentation.mixpanel.TravelSearchEvent
import com.garrinia.features.home.presentation.mixpanel.UniverseBannerEvent
import com.garrinia.features.home.presentation.mixpanel.ViewHomepageEvent
import com.garrinia.features.home.presentation.mixpanel.createBannerEvent
import com.garrinia.features.home.presentation.mixpanel.homePageName
import com.garrinia.features.home.presentation.model.BannerItem
import com.garrinia.features.home.presentation.model.BannerModuleData
import com.garrinia.features.home.presentation.model.BannerView
import com.garrinia.features.home.presentation.model.CampaignBannerView
import com.garrinia.features.home.presentation.model.CarouselBannerView
import com.garrinia.features.home.presentation.model.CarouselModuleView
import com.garrinia.features.home.presentation.model.CountdownBannerView
import com.garrinia.features.home.presentation.model.FilteredItems
import com.garrinia.features.home.presentation.model.HeaderModuleView
import com.garrinia.features.home.presentation.model.HighlightBannerView
import com.garrinia.features.home.presentation.model.HighlightModuleView
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.features.home.presentation.model.HomePageView
import com.garrinia.features.home.presentation.model.ModuleAnchorsView
import com.garrinia.features.home.presentation.model.ModuleView
import com.garrinia.features.home.presentation.model.PaginatedModuleFooterView
import com.garrinia.features.home.presentation.model.PaginatedSectionModuleView
import com.garrinia.features.home.presentation.model.PlaceholderModuleView
import com.garrinia.features.home.presentation.model.ProductBannerView
import com.garrinia.features.home.presentation.model.SaleBannerView
import com.garrinia.features.home.domain.model.SectionItem
import com.garrinia.features.home.presentation.model.SplitBannerView
import com.garrinia.features.home.presentation.model.SubCategoriesModuleView
import com.garrinia.features.home.presentation.model.SubCategoryView
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.model.TravelSearchButtonView
import com.garrinia.features.home.presentation.model.UniverseBannerView
import com.garrinia.features.home.presentation.model.UniverseModuleView
import com.garrinia.features.home.presentation.model.toHighlightOperation
import com.garrinia.features.home.presentation.model.toOperation
import com.garrinia.features.home.presentation.model.toProductOperation
import com.garrinia.features.home.presentation.model.toSplitBannerOperation
import com.garrinia.features.product.base.model.ProductDetailData
import com.garrinia.tracking.mixpanel.PageSource
import com.garrinia.vpcore.tracking.CrashReporter
import com.garrinia.ws.model.Operation
import com.garrinia.ws.model.ProductFamily
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import kotlin.math.min

class SingleHomeViewModel(
    private val homeInteractor: RetrieveHomeInteractor,
    private val campaignInteractor: TrackCampaignInteractor,
    private val nextPageLoadedInteractor: NextPageLoadedInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val mapper: HomeMapper,
    private val moduleItemBuilder: DisplayableItemDispatcher,
    private val moduleMapper: LocalizedMapper,
    private val paginationHelper: PaginationHelper,
    private val errorTracking: CrashReporter,
    schedulers: SchedulersProvider
) : SchedulersViewModel(schedulers) {

    private val stateLiveData: MutableLiveData<Result> = MutableLiveData()
    val state: LiveData<Result>
        get() = stateLiveData

    private val successSubject = BehaviorSubject.create<SuccessResult>()
    private var trackingEnabled: Boolean = false

    fun reloadHome(homeId: Long, scrollPosition: Int = -1) {
        // The mapping, including the Success publication, runs off the main thread. A failure is
        // logged and then turned into ErrorResult carrying homeId, so refresh() can still find
        // which home to reload.
        val disposable = homeInteractor.retrieveHome(homeId)
            .map { mapFrameToState(mapper.mapFrame(it), scrollPosition) }
            .doOnError(errorTracking::logException)
            .onErrorReturn { ErrorResult(it, homeId) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { stateLiveData.value = it },
                errorTracking::logException
            )

        addDisposable(disposable)
    }

    /**
     * The tracking flag must be set before reloadHome, because mapFrameToState reads it to decide
     * whether page-view events are built at all.
     */
    fun setLoadingAndReload(homeId: Long, trackingEnabled: Boolean = false, scrollPosition: Int = -1) {
        stateLiveData.value = LoadingState
        this.trackingEnabled = trackingEnabled
        reloadHome(homeId, scrollPosition)
    }

    fun refresh() {
        // This only works once a Success, Refreshing or ErrorResult has been set. While loading or
        // before any load, nothing is reloaded. The reload drops scrollPosition back to its
        // default -1, which clears any sub-category filter.
        extractItemId(stateLiveData.value)?.let {
            stateLiveData.value = Refreshing(it)
            reloadHome(it)
        }
    }

    fun onModuleClicked(moduleId: Long, moduleName: String) = runOnNextSuccess {
        stateLiveData.value = it.copy(
            navigationTarget = Event2(ModuleVisibilityNavigation(moduleId, moduleName)),
            trackingEvent = Event2(ModuleClickEvent(it.home, moduleName))
        )
    }

    fun onDeepLinkClicked() = runOnNextSuccess {
        stateLiveData.value = it.copy(
            navigationTarget = Event2(SuccessNavigation(SectionItem(it.home.deeplink, it.home.anchors))),
            trackingEvent = Event2(HomeLinkClickEvent(it.home.deeplink))
        )
    }

    fun onProductFamilyClicked(productFamily: ProductFamily) = runOnNextSuccess {
        // Nothing happens unless the first module is a header carrying a product.
        val product = firstHeaderModule(it)?.product ?: return@runOnNextSuccess
        stateLiveData.value = it.copy(
            navigationTarget = productNavigation(toProductDetailData(product), productFamily),
            trackingEvent = Event2(ProductFamilyClickEvent(productFamily, product, it.home))
        )
    }

    fun updateModuleItems(moduleId: Long) = runOnNextSuccess { success ->
        val frame = success.home
        // Only the footer of the given module is touched. Its loading flag is cleared while the
        // other items keep their identity.
        val newItems = replaceItemById(frame.items, moduleId)
        val newFrame = frame.updateItems(FilteredItems(newItems, frame.anchors))
        stateLiveData.value = success.copy(
            home = newFrame
        )
    }

    private fun onProductBannerClicked(submodule: SubmoduleView.ProductSubmoduleView) = runOnNextSuccess { success ->
        val operation = Operation().apply {
            deepLink = submodule.redirect.url
            manualBanner = true
            dynamicBanner = true
        }
        val action = createAction(
            submodule.redirect,
            "Marketing Banner",
            PageSource.ProductModulePage,
            operation
        )

        action?.let {
            stateLiveData.value = success.copy(navigationTarget = Event2(it))
        }
    }

    fun onSubmoduleClicked(banner: HighlightBannerView, submodule: SubmoduleView.HighlightSubmoduleView) =
        runOnNextSuccess { success ->
            (banner as? CampaignBannerView)?.let(::onCampaignClicked)
            val action = createBannerAction(
                banner,
                PageSource.SalesHighlightModulePage
            )
            action?.let {
                stateLiveData.value = success.copy(
                    navigationTarget = Event2(it),
                    trackingEvent = Event2(SalesHighlightSubmoduleBannerClickEvent(banner, submodule, success.home))
                )
            }
        }

    fun onMarketingBannerClicked(submodule: SubmoduleView.HighlightSubmoduleView) =
        runOnNextSuccess { success ->
            val action = createAction(
                submodule.redirect,
                "Marketing Banner",
                PageSource.SalesHighlightModulePage
            )
            action?.let {
                stateLiveData.value = success.copy(
                    navigationTarget = Event2(it),
                    trackingEvent = Event2(SubmoduleClickEvent(submodule, success.home))
                )
            }
        }

    /**
     * Rebuilds every module unfiltered and clears all selection flags, the same as
     * buildModuleItems with -1. Spacers are not re-added here, unlike the initial mapping.
     */
    private fun onFilterChanged(subCategory: String) = runOnNextSuccess { success ->
        val frame = success.home
        (frame as? SubCategoriesModuleView)?.let {
            // This replaces the sub-category list with one where every entry is deselected,
            // mutating the frame in place.
            it.subCategories = ModuleAnchorsView(it.id, it.title, mapSubCategories(it))
        }

        val modules = success.home.modules
        val filteredItems = modules
        .map { module ->
            val moduleItems = moduleItemBuilder.buildItems(module, modules, null)
            if (moduleItems.isEmpty() && module !is PlaceholderModuleView) {
                emptyList<DisplayableItem>()
            } else {
                addModuleHeader(module, moduleItems)
            }
        }.flatten()

        // Passing -1 asks the mapper for anchors with no sub-category selected.
        val items = moduleMapper.mapAnchors(success.home.modules, -1)
        val newFrame = success.home.updateItems(FilteredItems(filteredItems, items))
        stateLiveData.value = success.copy(
            home = newFrame,
            scrollPosition = -1,
            trackingEvent = Event2(ModuleFilterEvent(success.home.deeplink, false, subCategory))
        )
    }

    fun loadNextPageOfModule(moduleId: Long) = runOnNextSuccess { success ->
        val modules = success.home.modules.map {
            if (it is PaginatedSectionModuleView && it.id == moduleId) {
                // The page is capped at pageCount, so asking past the last page re-requests the
                // last page rather than overflowing. Page numbers are used as a multiplier for
                // offsets, so page 1 starts after the first pageSize items.
                val pageCount = paginationHelper.pageCount(it.pagination.itemCount)
                val page = min(it.page + 1, pageCount)
                // This starts the network and tracking call as a side effect inside map, once per
                // matching module. The copy below only records the new page number locally.
                loadNextPage(it, page, success.home)
                it.copy(page = page)
            } else {
                it
            }
        }
        // Passing the current scrollPosition keeps an active sub-category filter applied to the
        // rebuilt items.
        val updatedModules = buildModuleItems(modules, success.scrollPosition)
        val updateHome = success.home.updateItems(FilteredItems(updatedModules, success.home.anchors), modules)
        stateLiveData.value = success.copy(home = updateHome)
    }

    fun onCategoryBannerClicked(module: UniverseModuleView, banner: UniverseBannerView) = runOnNextSuccess { success ->
        val action = createAction(
            banner.redirect,
            "Click Category Banner",
            trackingEventFor(success.home, isSpecialEvent = trackingEnabled)
        )
        action?.let {
            stateLiveData.value = success.copy(
                navigationTarget = Event2(it),
                trackingEvent = Event2(CategoryBannerEvent(banner, module, success.home))
            )
        }
    }

    fun onModuleBannerClicked(module: SubmoduleView.UniverseSubmoduleView, banner: UniverseBannerView) =
        runOnNextSuccess { success ->
            val action = createAction(
                banner.redirect,
                "Click Category Banner",
                trackingEventFor(success.home, isSpecialEvent = trackingEnabled)
            )
            action?.let {
                stateLiveData.value = success.copy(
                    navigationTarget = Event2(it),
                    trackingEvent = Event2(UniverseBannerEvent(banner, module, success.home))
                )
            }
        }

    fun onSubmoduleViewClicked(submoduleView: SubmoduleView) {
        when (submoduleView) {
            is SubmoduleView.SalesSubmoduleView -> onCarouselSubmoduleClicked(submoduleView)
            is SubmoduleView.ProductSubmoduleView -> onProductBannerClicked(submoduleView)
            else -> Unit
        }
    }

    private fun onCarouselSubmoduleClicked(submoduleView: SubmoduleView.SalesSubmoduleView) = runOnNextSuccess { success ->
        val action = createAction(
            submoduleView.redirect,
            "Marketing Banner",
            PageSource.SalesHighlightModulePage
        )
        action?.let {
            stateLiveData.value = success.copy(
                navigationTarget = Event2(it),
                trackingEvent = Event2(SubmoduleClickEvent(submoduleView, success.home))
            )
        }
    }

    fun onSplitBannerClicked(banner: SplitBannerView, clickedPart: SplitBanner2.Item) =
        runOnNextSuccess { success ->
            val pageSource = trackingEventFor(success.home, isSpecialEvent = trackingEnabled)
            val action = createAction(
                clickedPart.redirect,
                "Split Banner",
                pageSource,
                toSplitBannerOperation(banner, clickedPart.redirect.url)
            )

            action?.let {
                stateLiveData.value = success.copy(
                    navigationTarget = Event2(it),
                    trackingEvent = Event2(
                        SplitBannerEvent(
                            banner,
                            clickedPart,
                            success.home.homePageName(),
                            success.home.modules,
                            success.home.items
                        )
                    )
                )
            }
        }

    fun onCarouselBannerClicked(banner: CarouselBannerView, module: CarouselModuleView) =
        runOnNextSuccess { success ->
            val pageSource = trackingEventFor(success.home, isSpecialEvent = trackingEnabled)
            val action = createAction(banner.redirect, "Carousel Category", pageSource)
            action?.let {
                stateLiveData.value = success.copy(
                    navigationTarget = Event2(it),
                    trackingEvent = Event2(CarouselCategoryEvent(banner, module, success.home))
                )
            }
        }

    fun onBannerClicked(banner: HighlightBannerView, module: HighlightModuleView) =
        runOnNextSuccess { success ->
            val action = createBannerAction(banner, PageSource.SalesHighlightModulePage)
            action?.let {
                stateLiveData.value = success.copy(
                    navigationTarget = Event2(it),
                    trackingEvent = Event2(SalesHighlightBannerClickEvent(banner, module, success.home))
                )
            }
        }

    fun onBannerViewed(banner: BannerItem) = runOnNextSuccess {
        val source = trackingEventFor(it.home, isSpecialEvent = trackingEnabled)
        stateLiveData.value = it.copy(
            navigationTarget = Event2(BannerNavigation(banner, source)),
            trackingEvent = Event2(BannerViewedEvent(banner, it.home))
        )
    }

    fun onBannerLinkClicked() = runOnNextSuccess { success ->
        val link = firstHeaderModule(success)?.link ?: return@runOnNextSuccess
        if (link.isNotEmpty()) {
            val newPageSource = PageSource.HomepageLink(success.home.deeplink)
            stateLiveData.value = success.copy(
                navigationTarget = Event2(HomepageLinkNavigation(link, newPageSource)),
                trackingEvent = Event2(HomepageLinkEvent(success.home))
            )
        }
    }

    fun onSubCategoryClicked(subCategory: SubCategoryView) {
        selectSubCategory(subCategory.id, subCategory.label)
    }

    fun selectSubCategory(subCatPosition: Int, selectedSubCategoryName: String = "") = runOnNextSuccess { success ->
        // Selecting the current sub-category again removes the filter
        if (subCatPosition == success.scrollPosition) {
            onFilterChanged(selectedSubCategoryName)
            return@runOnNextSuccess
        }

        val home = success.home
        (home as? SubCategoriesModuleView)?.let {
            updateSubCategorySelection(it, subCatPosition)
        }
        val newFrame = home.updateItems(
            FilteredItems(
                buildModuleItems(home.modules, subCatPosition),
                moduleMapper.mapAnchors(home.modules, subCatPosition)
            )
        )
        stateLiveData.value = success.copy(
            home = newFrame,
            scrollPosition = subCatPosition,
            trackingEvent = Event2(ModuleFilterEvent(home.deeplink, true, selectedSubCategoryName))
        )
    }

    fun onButtonClicked(button: TravelSearchButtonView) = runOnNextSuccess { success ->
        val action = TravelSearchNavigation(button.link)
        stateLiveData.value = success.copy(
            navigationTarget = Event2(action),
            trackingEvent = Event2(TravelSearchEvent(success.home))
        )
    }

    private fun onCampaignClicked(banner: CampaignBannerView) {
        // Campaign tracking is skipped for links that DeepLinkUri treats as internal. Its result
        // is ignored and only failures are logged.
        if (!DeepLinkUri.isInternalLink(banner.redirect.url)) {
            val disposable = campaignInteractor.trackCampaign(banner.metadata.campaignId)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({}, errorTracking::logException)
            addDisposable(disposable)
        }
    }

    fun clearSelection() = runOnNextSuccess {
        stateLiveData.value = it.copy(
            navigationTarget = Event2(NoNavigation)
        )
    }

    fun onBannerShown(banner: BannerItem) = runOnNextSuccess { success ->
        val source = trackingEventFor(success.home, isSpecialEvent = trackingEnabled)
        (banner as? CampaignBannerView)?.let(::onCampaignClicked)
        createBannerAction(banner, source)?.let { action ->
            stateLiveData.value = success.copy(
                navigationTarget = Event2(action),
                trackingEvent = Event2(createBannerEvent(banner, success.home))
            )
        }
    }

    fun onProductSubmoduleClicked(productSubmodule: SubmoduleView.ProductSubmoduleView, banner: ProductBannerView) =
        runOnNextSuccess { success ->
            val navigation = SimpleOperationNavigation(toProductOperation(banner), PageSource.ProductModulePage)
            stateLiveData.value = success.copy(
                navigationTarget = Event2(navigation),
                trackingEvent = Event2(ProductSubmoduleBannerEvent(banner, productSubmodule, success.home))
            )
        }

    private fun loadNextPage(module: PaginatedSectionModuleView, newPage: Int, frame: HomeContent) {
        // Counts banners not yet covered by the first newPage pages. For example, with 25 banners,
        // pageSize 10 and newPage 2, the result is 25 - 20 = 5. The result can be zero or negative
        // when newPage is already at or beyond the end.
        val totalItems = remainingItemCount(module.banners, module.pagination, newPage)

        val trackingEvent = PaginatedEvent(module, frame.homePageName(), totalItems)

        // For example, with newPage 2 and pageSize 10, the offset is 20, the same boundary used in
        // remainingItemCount.
        val offset = newPage * module.pagination.pageSize

        val pagination = PaginationRequest(
            home = frame.id,
            moduleId = module.id,
            offset = offset,
            numberOfItemsNextPage = totalItems
        )

        // Analytics is only tracked after the page-loaded step completes. If that step fails, the
        // error is logged and no tracking event is sent.
        val disposable: Disposable = nextPageLoadedInteractor.onNextPageLoaded(newPage, pagination)
            .andThen(analyticsInteractor.track(trackingEvent))
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                {},
                errorTracking::logException
            )
        addDisposable(disposable)
    }

    private fun remainingItemCount(items: List<BannerItem>, pagination: Pagination, newPage: Int) =
        items.size - newPage * pagination.pageSize

    private fun mapFrameToState(frame: HomeContent, scrollPosition: Int): Result {
        (frame as? SubCategoriesModuleView)?.let {
            updateSubCategorySelection(it, scrollPosition)
        }
        val state = SuccessResult(
            home = frame.updateItems(
                FilteredItems(
                    addSpacers(buildModuleItems(frame.modules, scrollPosition)), moduleMapper.mapAnchors(
                        frame.modules,
                        scrollPosition
                    )
                )
            ),
            scrollPosition = scrollPosition,
            viewHomepageEvent = buildMixpanelEvent(frame),
            viewHomepageAnalyticsEvent = buildAnalyticsEvent(frame)
        )
        // Publishing before returning makes every action queued in runOnNextSuccess resume with
        // this freshly mapped state. This happens on the io scheduler inside map, before the state
        // reaches stateLiveData.
        successSubject.onNext(state)
        return state
    }

    /**
     * Builds the displayed items of every module; a sub-category other than -1 keeps
     * only the banners of that sub-category.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildModuleItems(modules: List<ModuleView>, subCategory: Int): List<DisplayableItem> =
        if (subCategory == -1) {
            modules.map { module ->
                val moduleItems = moduleItemBuilder.buildItems(module, modules, null)
                // A module that builds no items is dropped entirely, header included. Placeholder
                // modules are the exception and keep their header even when empty.
                if (moduleItems.isEmpty() && module !is PlaceholderModuleView) {
                    emptyList<DisplayableItem>()
                } else {
                    addModuleHeader(module, moduleItems)
                }
            }.flatten()
        } else {
            modules.map { module ->
                val data = module as? BannerModuleData<BannerItem>
                val moduleItems = moduleItemBuilder.buildItems(
                    module,
                    modules,
                    if (data == null) emptyList() else filterBanners(data, subCategory)
                )
                if (moduleItems.isEmpty() && module !is PlaceholderModuleView) {
                    emptyList<DisplayableItem>()
                } else {
                    addModuleHeader(module, moduleItems)
                }
            }.flatten()
        }

    private fun filterBanners(data: BannerModuleData<BannerItem>, subCategory: Int): List<DisplayableItem> =
        data.banners.filter { it.metadata.subCategoryIds.contains(subCategory) }

    private fun addModuleHeader(module: ModuleView, moduleItems: List<DisplayableItem>): List<DisplayableItem> {
        val header = module.header
        // The header, when present, is always placed first, ahead of the module's items.
        return if (header != null) {
            listOf<DisplayableItem>(header) + moduleItems
        } else {
            moduleItems
        }
    }

    private fun mapSubCategories(module: SubCategoriesModuleView) = module.subCategories.items.map { subCategory ->
        subCategory.copy(isSelected = false)
    }

    private fun replaceItemById(items: List<DisplayableItem>, id: Long): List<DisplayableItem> {
        return items.map {
            when {
                it is PaginatedModuleFooterView && it.moduleId == id -> it.resetPage()
                else -> it
            }
        }
    }

    private fun PaginatedModuleFooterView.resetPage(): PaginatedModuleFooterView {
        return when (this) {
            is PaginatedModuleFooterView.DefaultPaginatedModuleFooterView -> copy(isLoading = false)
            is PaginatedModuleFooterView.LastPagePaginatedModuleFooterView -> copy(isLoading = false)
        }
    }

    private fun updateSubCategorySelection(frame: SubCategoriesModuleView, selectedSubCategoryPosition: Int) {
        // Exactly the entry whose id equals the position is marked selected. Passing -1 deselects
        // all of them, assuming no entry has id -1.
        frame.subCategories = ModuleAnchorsView(
            frame.id,
            frame.title,
            frame.subCategories.items.map { it.copy(isSelected = it.id == selectedSubCategoryPosition) }
        )
    }

    private fun extractItemId(state: Result?): Long? {
        return when (state) {
            is SuccessResult -> state.home.id
            is Refreshing -> state.homeId
            is ErrorResult -> state.homeId
            else -> null
        }
    }

    private fun firstHeaderModule(success: SuccessResult): HeaderModuleView? =
        success.home.modules.firstOrNull() as? HeaderModuleView

    // Runs on the latest success state, then republishes the resulting state for the next action
    private fun runOnNextSuccess(run: (SuccessResult) -> Unit) {
        // Waits for the next Success published into successSubject; because it is a
        // BehaviorSubject, that is the latest one if any exists. Before the first load has
        // produced a Success, actions are queued until one arrives. Each action gets its own
        // one-shot subscription, so two clicks in a row both read the same snapshot unless the
        // first one republishes in between.
        val disposable = successSubject.firstOrError()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({
                run(it)
                // The action writes stateLiveData synchronously on the main thread, so reading it
                // back here yields the state the action just set. Republishing it keeps the next
                // action working from the updated home, selection and scroll position instead of a
                // stale snapshot. Refreshing, loading and error states are never pushed into the
                // subject.
                stateLiveData.value?.let { state ->
                    if (state is SuccessResult) {
                        successSubject.onNext(state)
                    }
                }
            }, errorTracking::logException)
        addDisposable(disposable)
    }

    /**
     * No page events are built while tracking is disabled. The order matters: a HomePageView wins
     * even when it is also a campaign.
     */
    private fun buildMixpanelEvent(frame: HomeContent): MixpanelPageEvent? = when {
        !trackingEnabled -> null
        frame is HomePageView -> HomepageEvent(frame)
        frame.isCampaign -> SpecialEventHomepageEvent(campaignId = frame.campaignId, trackingId = frame.trackingId)
        else -> ViewHomepageEvent(frame.deeplink, trackingId = frame.trackingId)
    }

    private fun buildAnalyticsEvent(frame: HomeContent): AnalyticsEvent? = when {
        !trackingEnabled -> null
        frame.isCampaign -> SessionEndEvent.INSTANCE
        else -> SearchEvent()
    }

    /**
     * The order of these checks matters. A HomePageView always maps to a hidden home page, and the
     * special-event flag takes precedence over isCampaign.
     */
    private fun trackingEventFor(frame: HomeContent, isSpecialEvent: Boolean): PageSource = when {
        frame is HomePageView -> PageSource.HiddenHomePage(frame.deeplink)
        isSpecialEvent -> PageSource.Homepage(frame.deeplink)
        frame.isCampaign -> PageSource.BusinessPage
        else -> PageSource.ModulePage(frame.deeplink)
    }

    /**
     * Banner types not listed here produce no navigation, so the click handlers that use this
     * publish nothing for them.
     */
    private fun createBannerAction(banner: BannerView, pageSource: PageSource): NavigationTarget? = when (banner) {
        is SaleBannerView -> SimpleOperationNavigation(toOperation(banner as BannerItem), pageSource)
        is CampaignBannerView -> createAction(
            banner.redirect,
            "Marketing Banner",
            pageSource,
            toOperation(banner as BannerItem)
        )
        is CountdownBannerView -> createAction(
            banner.redirect,
            "Marketing Banner",
            pageSource,
            toOperation(banner as BannerItem)
        )
        is HighlightBannerView -> createAction(
            banner.redirect,
            "Sales Highlight Module",
            pageSource,
            toHighlightOperation(banner)
        )
        else -> null
    }

    private fun createAction(
        redirect: HomeRedirect,
        name: String,
        pageSource: PageSource,
        operation: Operation? = null
    ): NavigationTarget? = when {
        redirect is InternalLinkRedirect -> extractId(redirect.url)?.let { InternalLinkNavigation(it) }
        redirect is HomePage -> extractId(redirect.url)?.let { ModuleLinkNavigation(it, name) }
        (redirect is ExternalLinkRedirect || redirect is SimpleOperation) && operation != null ->
            SimpleOperationNavigation(operation, pageSource)
        else -> null
    }

    // The id is the last path segment of the link
    private fun extractId(url: String): Int? = url.substringAfterLast("/").toIntOrNull()

    private fun productNavigation(product: ProductDetailData, family: ProductFamily): Event2<ProductNavigation> =
        Event2(ProductNavigation(product, family))
}
