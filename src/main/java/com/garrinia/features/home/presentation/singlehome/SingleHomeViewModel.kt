/*
 * Drives a single home screen. reloadHome fetches a home on the io scheduler, turns it through
 * HomeMapper and the module builders into a SuccessResult, and posts it to the state LiveData.
 * Each user action goes through runOnNextSuccess. It takes the latest success from a
 * BehaviorSubject, sets a copy of it with a new navigation target and tracking event wrapped in
 * Event2, and puts the result back into the subject for the next action. Selecting a sub-category
 * rebuilds the displayed items from banners tagged with that category. Loading a section's next
 * page starts a page load followed by an analytics event. An action that arrives before the first
 * successful load waits for that load, because the subject has no value until then.
 */
package com.garrinia.features.home.presentation.singlehome

import android.net.Uri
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
import com.garrinia.features.home.domain.model.EmptyHomeItem
import com.garrinia.features.home.domain.model.ExternalLinkRedirect
import com.garrinia.features.home.domain.model.HomePage
import com.garrinia.features.home.domain.model.Redirect2
import com.garrinia.features.home.domain.model.HomeRedirect
import com.garrinia.features.home.domain.model.InternalLinkRedirect
import com.garrinia.features.home.domain.model.SplitBanner2
import com.garrinia.features.home.presentation.mapper.HomeMapper
import com.garrinia.features.home.presentation.mapper.LocalizedMapper
import com.garrinia.features.home.presentation.mapper.toProductDetails
import com.garrinia.features.home.presentation.mixpanel.SeeMoreBannerEvent
import com.garrinia.features.home.presentation.mixpanel.CategoryBannerClickEvent
import com.garrinia.features.home.presentation.mixpanel.CarouselCategoryBannerClickEvent
import com.garrinia.features.home.presentation.mixpanel.AnchorMenuEvent
import com.garrinia.features.home.presentation.mixpanel.BusinessHomepageViewEvent
import com.garrinia.features.home.presentation.mixpanel.HomeCarouselEvent
import com.garrinia.features.home.presentation.mixpanel.MixpanelPageEvent
import com.garrinia.features.home.presentation.mixpanel.HomeAnchorUseEvent
import com.garrinia.features.home.presentation.mixpanel.HomeCategoryUseEvent
import com.garrinia.features.home.presentation.mixpanel.UnfoldMoreSalesEvent
import com.garrinia.features.home.presentation.mixpanel.ThumbnailCarouselClickEvent
import com.garrinia.features.home.presentation.mixpanel.ProductModuleClickEvent
import com.garrinia.features.home.presentation.mixpanel.SalesHighlightBannerClickEvent
import com.garrinia.features.home.presentation.mixpanel.SalesHighlightSubmoduleBannerClickEvent
import com.garrinia.features.home.presentation.mixpanel.SpecialEventHomepageEvent
import com.garrinia.features.home.presentation.mixpanel.MarketingBannerEvent
import com.garrinia.features.home.presentation.mixpanel.SubmoduleEvent
import com.garrinia.features.home.presentation.mixpanel.TravelSearchEvent
import com.garrinia.features.home.presentation.mixpanel.CarouselCategoryBannerInModuleClickEvent
import com.garrinia.features.home.presentation.mixpanel.ViewHomepageEvent
import com.garrinia.features.home.presentation.mixpanel.createBannerEvent
import com.garrinia.features.home.presentation.mixpanel.homePageName
import com.garrinia.features.home.presentation.model.BannerModuleData
import com.garrinia.features.home.presentation.model.BaseDisplayableItem
import com.garrinia.features.home.presentation.model.CampaignBannerView
import com.garrinia.features.home.presentation.model.BannerItem
import com.garrinia.features.home.presentation.model.BannerModuleView
import com.garrinia.features.home.presentation.model.CountdownBannerView
import com.garrinia.features.home.presentation.model.FilteredItems
import com.garrinia.features.home.presentation.model.TopProductsModuleView
import com.garrinia.features.home.presentation.model.HighlightBannerView
import com.garrinia.features.home.presentation.model.HighlightModuleView
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.features.home.presentation.model.SpecialHomeView
import com.garrinia.features.home.presentation.model.HomeView
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.ModuleAnchorsView
import com.garrinia.features.home.presentation.model.ModuleView
import com.garrinia.features.home.presentation.model.PaginatedModuleFooterView
import com.garrinia.features.home.presentation.model.PaginatedSectionModuleView
import com.garrinia.features.home.presentation.model.TextModuleView
import com.garrinia.features.home.presentation.model.ProductBannerView
import com.garrinia.features.home.presentation.model.SaleBannerView
import com.garrinia.features.home.presentation.model.SplitBannerView
import com.garrinia.features.home.presentation.model.SubCategoriesModuleView
import com.garrinia.features.home.presentation.model.SubCategoryView
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.model.TravelSearchButtonView
import com.garrinia.features.home.presentation.model.UniverseBannerView
import com.garrinia.features.home.presentation.model.UniverseModuleView
import com.garrinia.features.home.presentation.model.bannerToOperation
import com.garrinia.features.home.presentation.model.itemToOperation
import com.garrinia.features.home.presentation.model.summaryToOperation
import com.garrinia.features.product.base.model.ProductDetailData
import com.garrinia.tracking.mixpanel.PageSource
import com.garrinia.vpcore.tracking.CrashReporter
import com.garrinia.ws.model.Operation
import com.garrinia.ws.model.ProductFamily
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import kotlin.math.min

/**
 * Holds three pieces of mutable state: stateLiveData, successSubject and trackingEnabled. Reloads
 * and user actions update them in turn.
 */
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

    /**
     * Every write goes through the value setter, which LiveData only accepts on the main thread.
     * The async paths reach it after observeOn(mainScheduler). setLoadingAndReload and refresh
     * write it directly, so their callers must already be on the main thread.
     */
    private val stateLiveData: MutableLiveData<Result> = MutableLiveData()
    val state: LiveData<Result>
        get() = stateLiveData

    /**
     * Only successes enter this subject: mapFrameToState pushes each fresh load, and
     * runOnNextSuccess pushes the state left after an action. EmptyState, Refreshing and
     * ErrorResult never do. After a failed reload the handlers therefore still act on the last
     * good home.
     */
    private val successSubject = BehaviorSubject.create<SuccessResult>()
    /**
     * Set only by setLoadingAndReload. reloadHome and refresh keep whatever the last value was. It
     * gates the page events built in mapFrameToState and is passed as the special-event flag to
     * trackingEventFor.
     */
    private var trackingEnabled: Boolean = false

    /**
     * scrollPosition is used as the selected sub-category position, and -1 means no filter. Errors
     * from retrieval or mapping are logged and then turned into an ErrorResult holding homeId, so
     * refresh can later retry the same home. That means the stream ends with a value, not an
     * error.
     */
    fun reloadHome(homeId: Long, scrollPosition: Int = -1) {
        // The map step runs before observeOn, so mapFrameToState, including its push into
        // successSubject and its sub-category mutation, runs on the io scheduler. Only the
        // LiveData write happens on main.
        val disposable = homeInteractor.retrieveHome(homeId)
            .map { mapFrameToState(mapper.mapHome(it), scrollPosition) }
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
     * EmptyState is posted synchronously before the async load starts, so observers see the
     * loading state first. The tracking flag is stored before reloadHome so mapFrameToState reads
     * the new value.
     */
    fun setLoadingAndReload(homeId: Long, trackingEnabled: Boolean = false, scrollPosition: Int = -1) {
        stateLiveData.value = EmptyState.INSTANCE
        this.trackingEnabled = trackingEnabled
        reloadHome(homeId, scrollPosition)
    }

    /**
     * Only a success, refreshing or error state carries a home id. With EmptyState or no state at
     * all, nothing happens. The reload uses the default position -1, so a refresh drops any
     * selected sub-category filter.
     */
    fun refresh() {
        extractItemId(stateLiveData.value)?.let {
            stateLiveData.value = Refreshing(it)
            reloadHome(it)
        }
    }

    /**
     * Like the other handlers built on runOnNextSuccess, this only runs once a success exists, and
     * it posts a copy that keeps every other field of that success.
     */
    fun onModuleClicked(moduleId: Long, moduleName: String) = runOnNextSuccess {
        stateLiveData.value = it.copy(
            navigationTarget = Event2(ModuleVisibilityNavigation(moduleId, moduleName)),
            trackingEvent = Event2(HomeAnchorUseEvent(it.home, moduleName))
        )
    }

    /**
     * The anchors view is built from the home's display name and its current banners, so after a
     * sub-category filter it reflects the filtered banner modules.
     */
    fun onDeepLinkClicked() = runOnNextSuccess {
        stateLiveData.value = it.copy(
            navigationTarget = Event2(ModuleAnchorsNavigation(ModuleAnchorsView(it.home.displayName, it.home.banners))),
            trackingEvent = Event2(AnchorMenuEvent(it.home.displayName))
        )
    }

    fun onProductFamilyClicked(productFamily: ProductFamily) = runOnNextSuccess {
        // Continues only when the first module is a TopProductsModuleView with an operation.
        // Otherwise the handler returns and the state is left as it was.
        val product = firstHeaderModule(it)?.operation ?: return@runOnNextSuccess
        stateLiveData.value = it.copy(
            navigationTarget = productNavigation(product.toProductDetails(), productFamily),
            trackingEvent = Event2(ThumbnailCarouselClickEvent(productFamily, product, it.home))
        )
    }

    fun updateModuleItems(moduleId: Long) = runOnNextSuccess { success ->
        val frame = success.home
        // Only the footer of the given module is touched. Its progress animation is cleared while the
        // other items keep their identity.
        val newItems = replaceItemById(frame.displayableItems, moduleId)
        // Only the item list changes; the banners are passed through unchanged.
        val newFrame = frame.copyOf(FilteredItems(newItems, frame.banners))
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

        // No tracking event is set here, so the copy carries over whatever trackingEvent the
        // previous success held.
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
                    trackingEvent = Event2(SubmoduleEvent(submodule, success.home))
                )
            }
        }

    /**
     * Clears the filter. Every sub-category is marked unselected, every module is rebuilt without
     * banner filtering, banners are remapped with -1, and the selection is reset to -1. The
     * tracking event carries false for the selection state together with the given name.
     */
    private fun onFilterChanged(subCategory: String) = runOnNextSuccess { success ->
        val frame = success.home
        (frame as? HomeView)?.subCategoriesModule?.let {
            // Assigns a new list to the subCategories property of the module object held by the
            // current frame.
            it.subCategories = mapSubCategories(it)
        }

        val modules = success.home.items
        val filteredItems = modules
        .map { module ->
            val moduleItems = moduleItemBuilder.buildItems(module, modules, null)
            // Same rule as in buildModuleItems: an empty non-text module contributes nothing, not
            // even its header.
            if (moduleItems.isEmpty() && module !is TextModuleView) {
                emptyList<DisplayableItem>()
            } else {
                addModuleHeader(module, moduleItems)
            }
        }.flatten()

        // -1 asks the mapper for banners without a sub-category filter, matching the -1 stored as
        // selectedSubCategory below.
        val items = moduleMapper.mapBannerModules(success.home.items, -1)
        val newFrame = success.home.copyOf(FilteredItems(filteredItems, items))
        stateLiveData.value = success.copy(
            home = newFrame,
            selectedSubCategory = -1,
            trackingEvent = Event2(HomeCategoryUseEvent(success.home.displayName, false, subCategory))
        )
    }

    /**
     * Example: with currentPage 0 and a page count of 3, the next page is 1. With currentPage 2,
     * min(3, 2) keeps it at 2.
     */
    fun loadNextPageOfModule(moduleId: Long) = runOnNextSuccess { success ->
        val modules = success.home.items.map {
            if (it is PaginatedSectionModuleView && it.id == moduleId) {
                // Pages are zero-based and capped at the last one, so asking past the last page
                // re-requests the last page rather than overflowing. Page numbers are used as a
                // multiplier for offsets, so page 1 starts after the first pageSize items.
                val pageCount = paginationHelper.getItemCount(it.pagination.progress)
                val page = min(it.currentPage + 1, pageCount - 1)
                // The page load and its tracking start here as a side effect inside the map. The
                // returned copy only records the new page number.
                loadNextPage(it, page, success.home)
                it.copy(currentPage = page)
            } else {
                it
            }
        }
        // The rebuild keeps the current sub-category filter, so paging does not reset the user's
        // selection.
        val updatedModules = buildModuleItems(modules, success.selectedSubCategory)
        // The updated module list is passed along with the items, so the stored currentPage is
        // what the next call to this method starts from.
        val updateHome = success.home.copyOf(FilteredItems(updatedModules, success.home.banners), modules)
        stateLiveData.value = success.copy(home = updateHome)
    }

    /**
     * Passing trackingEnabled as the special-event flag makes any home other than a
     * SpecialHomeView report the Homepage source while tracking is on.
     */
    fun onCategoryBannerClicked(module: UniverseModuleView, banner: UniverseBannerView) = runOnNextSuccess { success ->
        val action = createAction(
            banner.redirect,
            "Click Category Banner",
            trackingEventFor(success.home, isSpecialEvent = trackingEnabled)
        )
        action?.let {
            stateLiveData.value = success.copy(
                navigationTarget = Event2(it),
                trackingEvent = Event2(CarouselCategoryBannerClickEvent(banner, module, success.home))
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
                    trackingEvent = Event2(CarouselCategoryBannerInModuleClickEvent(banner, module, success.home))
                )
            }
        }

    /**
     * Only sales and product submodules are handled here. Highlight and universe submodules go
     * through their own public handlers, and any other kind is ignored.
     */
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
                trackingEvent = Event2(SubmoduleEvent(submoduleView, success.home))
            )
        }
    }

    fun onSplitBannerClicked(banner: SplitBannerView, clickedPart: SplitBanner2.RedirectHolder) =
        runOnNextSuccess { success ->
            val pageSource = trackingEventFor(success.home, isSpecialEvent = trackingEnabled)
            // The operation is built from the clicked half's URL, so an external link opens the
            // half that was tapped and not the banner as a whole.
            val action = createAction(
                clickedPart.redirect,
                "Split Banner",
                pageSource,
                banner.itemToOperation(clickedPart.redirect.url)
            )

            action?.let {
                stateLiveData.value = success.copy(
                    navigationTarget = Event2(it),
                    trackingEvent = Event2(
                        MarketingBannerEvent(
                            banner,
                            clickedPart,
                            success.home.homePageName(),
                            success.home.items,
                            success.home.displayableItems
                        )
                    )
                )
            }
        }

    fun onCarouselBannerClicked(banner: BannerItem, module: BannerModuleView) =
        runOnNextSuccess { success ->
            val pageSource = trackingEventFor(success.home, isSpecialEvent = trackingEnabled)
            // No operation is passed, so an external or empty redirect yields no navigation here.
            // Only internal and home redirects navigate.
            val action = createAction(banner.redirect, "Carousel Category", pageSource)
            action?.let {
                stateLiveData.value = success.copy(
                    navigationTarget = Event2(it),
                    trackingEvent = Event2(CategoryBannerClickEvent(banner, module, success.home))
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

    fun onBannerViewed(banner: HomeModuleItem) = runOnNextSuccess {
        // The source is computed the same way as for banner clicks, and it is passed to
        // SectionBannerNavigation with the banner itself.
        val source = trackingEventFor(it.home, isSpecialEvent = trackingEnabled)
        stateLiveData.value = it.copy(
            navigationTarget = Event2(SectionBannerNavigation(banner, source)),
            trackingEvent = Event2(SeeMoreBannerEvent(banner, it.home))
        )
    }

    fun onBannerLinkClicked() = runOnNextSuccess { success ->
        val link = firstHeaderModule(success)?.deepLink ?: return@runOnNextSuccess
        if (link.isNotEmpty()) {
            // The source is always Homepage here. trackingEventFor is not consulted, even on
            // business or special homes.
            val newPageSource = PageSource.Homepage
            stateLiveData.value = success.copy(
                navigationTarget = Event2(DeepLinkNavigation(link, newPageSource)),
                trackingEvent = Event2(HomeCarouselEvent(success.home))
            )
        }
    }

    fun onSubCategoryClicked(subCategory: SubCategoryView) {
        // The sub-category's id is passed as the position. selectSubCategory and
        // updateSubCategorySelection compare against ids, so both sides use the same number.
        selectSubCategory(subCategory.id, subCategory.name)
    }

    fun selectSubCategory(subCatPosition: Int, selectedSubCategoryName: String = "") = runOnNextSuccess { success ->
        // Selecting the current sub-category again removes the filter
        if (subCatPosition == success.selectedSubCategory) {
            // The nested call is itself a runOnNextSuccess, so the filter reset runs as a later,
            // separate pass on the latest success. This pass returns without posting anything.
            onFilterChanged(selectedSubCategoryName)
            return@runOnNextSuccess
        }

        val home = success.home
        (home as? HomeView)?.subCategoriesModule?.let {
            updateSubCategorySelection(it, subCatPosition)
        }
        val newFrame = home.copyOf(
            FilteredItems(
                buildModuleItems(home.items, subCatPosition),
                moduleMapper.mapBannerModules(home.items, subCatPosition)
            )
        )
        stateLiveData.value = success.copy(
            home = newFrame,
            selectedSubCategory = subCatPosition,
            trackingEvent = Event2(HomeCategoryUseEvent(home.displayName, true, selectedSubCategoryName))
        )
    }

    fun onButtonClicked(button: TravelSearchButtonView) = runOnNextSuccess { success ->
        val action = UrlNavigation(button.url)
        stateLiveData.value = success.copy(
            navigationTarget = Event2(action),
            trackingEvent = Event2(TravelSearchEvent(success.home))
        )
    }

    private fun onCampaignClicked(banner: CampaignBannerView) {
        // Tracking is sent only when the redirect URL's scheme is not one that DeepLinkUri
        // supports. The result is ignored and failures are only logged.
        if (!DeepLinkUri.isSupportedScheme(Uri.parse(banner.redirect.url))) {
            val disposable = campaignInteractor.trackCampaign(banner.bannerViewHolder.name)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({}, errorTracking::logException)
            addDisposable(disposable)
        }
    }

    fun clearSelection() = runOnNextSuccess {
        // Replaces the pending navigation with LoadingState and keeps the rest of the success
        // unchanged.
        stateLiveData.value = it.copy(
            navigationTarget = Event2(LoadingState.INSTANCE)
        )
    }

    fun onBannerShown(banner: HomeModuleItem) = runOnNextSuccess { success ->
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
            val navigation = OperationNavigation(banner.summaryToOperation(), PageSource.ProductModulePage)
            stateLiveData.value = success.copy(
                navigationTarget = Event2(navigation),
                trackingEvent = Event2(ProductModuleClickEvent(banner, productSubmodule, success.home))
            )
        }

    private fun loadNextPage(module: PaginatedSectionModuleView, newPage: Int, frame: HomeContent) {
        // Example: 25 banners with pageBannerMaxCount 10 and newPage 1 give totalItems 15 and an
        // offset of 10. The count sent is everything from the offset to the end, not one page.
        val totalItems = remainingItemCount(module.banners, module.pagination, newPage)

        val trackingEvent = UnfoldMoreSalesEvent(module, frame.homePageName(), totalItems)

        val offset = newPage * module.pagination.pageBannerMaxCount

        // The request addresses the section within its home by the two ids, starting at the
        // computed offset.
        val pagination = HomePage(
            homeId = frame.id,
            sectionId = module.id,
            startIndex = offset,
            count = totalItems
        )

        // andThen subscribes to the analytics event only after the page load completes. A failed
        // load skips the tracking and goes straight to the logged error.
        val disposable: Disposable = nextPageLoadedInteractor.loadNextPage(newPage, pagination)
            .andThen(analyticsInteractor.trackEvent(trackingEvent))
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                {},
                errorTracking::logException
            )
        addDisposable(disposable)
    }

    /**
     * Counts the banners from the start of newPage to the end of the list: size minus newPage
     * times the page size.
     */
    private fun remainingItemCount(items: List<HomeModuleItem>, pagination: com.garrinia.features.home.domain.model.Pagination, newPage: Int) =
        items.size - newPage * pagination.pageBannerMaxCount

    /**
     * Turns a freshly loaded frame into the success state. The position selects both the
     * highlighted sub-category and the banner filter.
     */
    private fun mapFrameToState(frame: HomeContent, scrollPosition: Int): Result {
        (frame as? HomeView)?.subCategoriesModule?.let {
            // Assigns a new selection list on the module object before the frame is copied, so the
            // copy is built from the updated selection.
            updateSubCategorySelection(it, scrollPosition)
        }
        val state = SuccessResult(
            home = frame.copyOf(
                FilteredItems(
                    addSpacers(buildModuleItems(frame.items, scrollPosition)), moduleMapper.mapBannerModules(
                        frame.items,
                        scrollPosition
                    )
                )
            ),
            selectedSubCategory = scrollPosition,
            viewHomepageEvent = buildMixpanelEvent(frame),
            viewHomepageAnalyticsEvent = buildAnalyticsEvent(frame)
        )
        // Pushing here, on the io thread, releases any actions that were waiting for the first
        // success. The caller still posts the same state to LiveData on main.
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
            // With no filter, each module builds from its full data and gets null in place of a
            // banner list.
            modules.map { module ->
                val moduleItems = moduleItemBuilder.buildItems(module, modules, null)
                // A module that builds no items is dropped entirely, header included. Text
                // modules are the exception and keep their header even when empty.
                if (moduleItems.isEmpty() && module !is TextModuleView) {
                    emptyList<DisplayableItem>()
                } else {
                    addModuleHeader(module, moduleItems)
                }
            }.flatten()
        } else {
            modules.map { module ->
                val data = module as? BannerModuleData<HomeModuleItem>
                val moduleItems = moduleItemBuilder.buildItems(
                    module,
                    modules,
                    if (data == null) emptyList() else filterBanners(data, subCategory)
                )
                if (moduleItems.isEmpty() && module !is TextModuleView) {
                    emptyList<DisplayableItem>()
                } else {
                    addModuleHeader(module, moduleItems)
                }
            }.flatten()
        }

    /**
     * Example: a banner tagged with categories 2 and 5 survives a filter on 5 and is dropped for
     * 3.
     */
    private fun filterBanners(data: BannerModuleData<HomeModuleItem>, subCategory: Int): List<DisplayableItem> =
        data.banners.filter { it.bannerViewHolder.categories.contains(subCategory) }

    private fun addModuleHeader(module: ModuleView, moduleItems: List<DisplayableItem>): List<DisplayableItem> {
        val header = module.header
        // The header, when present, always comes first, followed by the module's own items.
        return if (header != null) {
            listOf<DisplayableItem>(header) + moduleItems
        } else {
            moduleItems
        }
    }

    /**
     * Returns a fully deselected copy of the list. The caller assigns it back to the module.
     */
    private fun mapSubCategories(module: SubCategoriesModuleView) = module.subCategories.map { subCategory ->
        subCategory.copy(isSelected = false)
    }

    private fun replaceItemById(items: List<DisplayableItem>, id: Long): List<DisplayableItem> {
        return items.map {
            when {
                // Matches on both type and id, so other footers and any other item with the same
                // id keep their identity.
                it is PaginatedModuleFooterView && it.id == id -> it.resetPage()
                else -> it
            }
        }
    }

    private fun PaginatedModuleFooterView.resetPage(): PaginatedModuleFooterView {
        // The when has no else branch, so these two footer kinds must cover every case for the
        // expression to compile.
        return when (this) {
            is PaginatedModuleFooterView.DefaultPaginatedModuleFooterView -> copy(animateProgressTransition = false)
            is PaginatedModuleFooterView.LastPagePaginatedModuleFooterView -> copy(animateProgressTransition = false)
        }
    }

    private fun updateSubCategorySelection(frame: SubCategoriesModuleView, selectedSubCategoryPosition: Int) {
        // Example: with ids 1, 2 and 3 and a selection of 2, only id 2 is flagged. A selection of
        // -1 flags none, unless some sub-category uses -1 as its id.
        frame.subCategories = frame.subCategories.map { it.copy(isSelected = it.id == selectedSubCategoryPosition) }
    }

    /**
     * Gives refresh the home to reload. Any other state has no id, so the result is null.
     */
    private fun extractItemId(state: Result?): Long? {
        return when (state) {
            is SuccessResult -> state.home.id
            is Refreshing -> state.homeId
            is ErrorResult -> state.homeId
            else -> null
        }
    }

    private fun firstHeaderModule(success: SuccessResult): TopProductsModuleView? =
        success.home.items.firstOrNull() as? TopProductsModuleView

    // Runs on the latest success state, then republishes the resulting state for the next action
    private fun runOnNextSuccess(run: (SuccessResult) -> Unit) {
        // firstOrError takes the subject's current value at once if there is one, and otherwise
        // waits for the next push. Each handler call takes exactly one success.
        val disposable = successSubject.firstOrError()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({
                // run executes on the main thread because of observeOn. That is what allows the
                // LiveData writes inside each handler.
                run(it)
                // Whatever run left in LiveData is pushed back only if it is still a success. If
                // run posted nothing, the unchanged success is pushed again. During a reload the
                // current value is EmptyState or Refreshing and nothing is pushed.
                stateLiveData.value?.let { state ->
                    if (state is SuccessResult) {
                        successSubject.onNext(state)
                    }
                }
            }, errorTracking::logException)
        addDisposable(disposable)
    }

    /**
     * No page events are built while tracking is disabled. The order matters: a SpecialHomeView wins
     * even when it is also the singleton home.
     */
    private fun buildMixpanelEvent(frame: HomeContent): MixpanelPageEvent? = when {
        !trackingEnabled -> null
        frame is SpecialHomeView -> SpecialEventHomepageEvent(frame)
        // Reached only for homes that are not special. A business home reports its display name
        // and whether it has a product submodule.
        !frame.isSingleton -> BusinessHomepageViewEvent(frame.displayName, isKingfoodHomeEnabled = frame.hasProductSubmodule)
        else -> ViewHomepageEvent(isOperationPreopened = frame.hasPremiumSection, hasProductModule = frame.hasProductSubmodule)
    }

    /**
     * Like the page event, this is only built while tracking is enabled. A singleton home yields
     * SessionEndEvent.INSTANCE and any other home yields a new SearchEvent.
     */
    private fun buildAnalyticsEvent(frame: HomeContent): AnalyticsEvent? = when {
        !trackingEnabled -> null
        frame.isSingleton -> SessionEndEvent.INSTANCE
        else -> SearchEvent()
    }

    /**
     * The order of these checks matters. A SpecialHomeView always maps to a special event page, and
     * the special-event flag takes precedence over isSingleton.
     */
    private fun trackingEventFor(frame: HomeContent, isSpecialEvent: Boolean): PageSource = when {
        frame is SpecialHomeView -> PageSource.SpecialEventPage(frame.displayName)
        // Example: a business home that is not a singleton, with the flag on, reports Homepage
        // instead of BusinessPage.
        isSpecialEvent -> PageSource.Homepage
        !frame.isSingleton -> PageSource.BusinessPage(frame.displayName)
        else -> PageSource.Homepage
    }

    /**
     * Sale banners always navigate to their operation. Campaign, countdown and highlight banners
     * go through createAction with their own operation. Any other type returns null, and the
     * caller then posts nothing.
     */
    private fun createBannerAction(banner: BaseDisplayableItem, pageSource: PageSource): Navigation? = when (banner) {
        is SaleBannerView -> OperationNavigation(banner.itemToOperation(), pageSource)
        is CampaignBannerView -> createAction(
            banner.redirect,
            "Marketing Banner",
            pageSource,
            banner.itemToOperation()
        )
        is CountdownBannerView -> createAction(
            banner.redirect,
            "Marketing Banner",
            pageSource,
            banner.itemToOperation()
        )
        is HighlightBannerView -> createAction(
            banner.redirect,
            "Sales Highlight Module",
            pageSource,
            banner.bannerToOperation()
        )
        else -> null
    }

    private fun createAction(
        redirect: Redirect2,
        name: String,
        pageSource: PageSource,
        operation: Operation? = null
    ): Navigation? = when {
        // Internal links open a page and home redirects open an item, both by the id at the end of
        // the URL. The name is used only for home redirects. The operation is needed only for
        // external links or EmptyHomeItem, and without it there is no navigation.
        redirect is InternalLinkRedirect -> extractId(redirect.url)?.let { PageState(it) }
        redirect is HomeRedirect -> extractId(redirect.url)?.let { ItemClickNavigation(it, name) }
        (redirect is ExternalLinkRedirect || redirect == EmptyHomeItem) && operation != null ->
            OperationNavigation(operation, pageSource)
        else -> null
    }

    // The id is the last path segment of the link
    private fun extractId(url: String): Int? = url.substringAfterLast("/").toIntOrNull()

    /**
     * Wraps the detail navigation in Event2 so it can be assigned directly as the success's
     * navigation target.
     */
    private fun productNavigation(product: ProductDetailData, family: ProductFamily): Event2<Navigation> =
        Event2(ProductDetailNavigation(product, family))
}
