/*
 * Shows one home page as a list of modules fed by SingleHomeViewModel, either as a standalone
 * screen with its own toolbar or nested inside a parent fragment that implements
 * SingleHomeFragmentParent. Dependencies are injected in onAttach and the view models are obtained
 * in onCreate. onViewCreated then rebuilds the binding, toolbar animator, list initializer and
 * scroll listeners before it observes the view model state. handleViewState routes each Result,
 * and a success result first consumes any pending navigation event and binds content only when
 * none was consumed. Scroll offsets drive the toolbar colour and the background overlay, while
 * scroll state, header height and refresh requests go to the parent fragment when it provides
 * them.
 */
package com.garrinia.features.home.ui.singlehome

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus
import com.garrinia.analytics.base.eventbus.events.AnalyticsEvent
import com.garrinia.core.base.Event2
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.DeviceUtils
import com.garrinia.core.utils.ViewInsetsHelper
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.content.getAppCompatDrawable
import com.garrinia.core.utils.kotlinx.android.content.getColor as getColorCompat
import com.garrinia.core.utils.kotlinx.android.content.getDrawable as getDrawableCompat
import com.garrinia.core.utils.kotlinx.android.content.res.isLandscape
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet
import com.garrinia.core.utils.kotlinx.android.content.resolveAttrResourceId
import com.garrinia.core.utils.kotlinx.lang.DimensionUtils
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.domain.model.HomeBackgrounds
import com.garrinia.features.home.presentation.mixpanel.MixpanelPageEvent
import com.garrinia.features.home.presentation.model.BannerItem
import com.garrinia.features.home.presentation.model.BannerModuleView
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.HomeView
import com.garrinia.features.home.presentation.model.ModuleAnchor
import com.garrinia.features.home.presentation.model.ModuleAnchorsView
import com.garrinia.features.home.presentation.model.SpecialHomeView
import com.garrinia.features.home.presentation.model.SubCategoryView
import com.garrinia.features.home.presentation.singlehome.BackToHomesTarget
import com.garrinia.features.home.presentation.singlehome.DeepLinkNavigation
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.presentation.singlehome.ErrorResult
import com.garrinia.features.home.presentation.singlehome.UrlNavigation
import com.garrinia.features.home.presentation.singlehome.Navigation
import com.garrinia.features.home.presentation.singlehome.ItemClickNavigation
import com.garrinia.features.home.presentation.singlehome.OperationNavigation
import com.garrinia.features.home.presentation.singlehome.SectionBannerNavigation
import com.garrinia.features.home.presentation.singlehome.PageState
import com.garrinia.features.home.presentation.singlehome.ProductDetailNavigation
import com.garrinia.features.home.presentation.singlehome.RedirectToHomes
import com.garrinia.features.home.presentation.singlehome.Refreshing
import com.garrinia.features.home.presentation.singlehome.ModuleVisibilityNavigation
import com.garrinia.features.home.presentation.singlehome.ModuleAnchorsNavigation
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel
import com.garrinia.features.home.presentation.singlehome.Result
import com.garrinia.features.home.presentation.singlehome.SuccessResult
import com.garrinia.features.home.ui.HomeNavigator
import com.garrinia.features.home.ui.HomesActivity
import com.garrinia.features.home.ui.ModuleAnchorDialogFragment
import com.garrinia.features.home.ui.ModuleAnchorsParcelable
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.AnchorSelectionViewModel
import com.garrinia.features.home.ui.cart.CartToolbarDelegate
import com.garrinia.features.home.ui.databinding.FragmentSingleNewHomeBinding
import com.garrinia.features.home.ui.mainhome.DaggerMainHomeComponent
import com.garrinia.features.home.ui.mainhome.HeaderBottomYProvider
import com.garrinia.features.home.ui.mainhome.MainHomeComponent
import com.garrinia.features.home.ui.operationinfo.OperationInfoMapper
import com.garrinia.features.home.ui.singlehome.adapter.AdapterDelegateManager
import com.garrinia.features.home.ui.singlehome.adapter.DelegatingAdapter
import com.garrinia.features.home.ui.singlehome.adapter.OneDayCarouselAdapter
import com.garrinia.features.home.ui.singlehome.adapterdelegate.BannerAdapterDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.BannerHeaderDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.CategoryAdapterDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.CountdownBannerAdapterDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.HighlightModuleDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.HighlightSubmoduleDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.LastPageFooterDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.OneDayListDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.PaginatedFooterDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.PremiumMessageDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.ProductSubmoduleDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.SalesSubmoduleHeaderDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.SpacerAdapterDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.SpecialEventAdapterDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.SplitBannerDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.SubCategoriesDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.SubmoduleRedirectDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.TagCategoriesDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.TravelSearchAdapterDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.UniverseBannerAdapterDelegate
import com.garrinia.features.home.ui.singlehome.adapterdelegate.UniverseSubmoduleAdapterDelegate
import com.garrinia.features.home.ui.singlehome.list.ExactOffsetGridLayoutManager
import com.garrinia.features.home.ui.singlehome.list.BannerModuleListInitializer
import com.garrinia.features.home.ui.singlehome.list.LinearModuleListInitializer
import com.garrinia.features.home.ui.singlehome.list.ModuleListInitializer
import com.garrinia.features.home.ui.singlehome.list.ScrollStateListener
import com.garrinia.features.home.ui.singlehome.list.VisibleItemsPositionListener
import com.garrinia.features.home.ui.singlehome.listener.CategoryClickListener
import com.garrinia.features.home.ui.singlehome.listener.SpecialOperationsListener
import com.garrinia.features.home.ui.singlehome.listener.SubCategoriesClickListener
import com.garrinia.vpcore.tracking.medimetrie.MediametrieTracker
import com.garrinia.ws.model.ProductFamily
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements the click and scroll callbacks used by its adapter delegates, the anchor dialog and
 * the list helpers. Most of them only forward to the view model, so the fragment itself keeps just
 * view state.
 */
class SingleHomeFragment :
    Fragment(R.layout.fragment_single_new_home),
    SpecialOperationsListener,
    ModuleAnchorDialogFragment.FiltersListener,
    OneDayCarouselAdapter.OneDayClickListener,
    SubCategoriesClickListener,
    CategoryClickListener,
    OnScrollStateListener,
    HeaderBottomYProvider,
    VisibleItemsPositionListener {
    
    /**
     * The injected fields below are set by mainHomeComponent in onAttach, so none of them can be
     * read before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SingleHomeViewModel>
    
    @Inject
    lateinit var sharedViewModelFactory: ViewModelFactory<AnchorSelectionViewModel>
    
    @Inject
    lateinit var router: HomeNavigator
    
    @Inject
    lateinit var statusBarHeightProvider: ViewInsetsHelper
    
    @Inject
    lateinit var cartDelegate: CartToolbarDelegate
    
    @Inject
    lateinit var operationInfoMapper: OperationInfoMapper
    
    /**
     * Fragment-scoped, so it survives view recreation and configuration changes. A non-null
     * state.value is what stops loadInitialData from reloading.
     */
    private lateinit var viewModel: SingleHomeViewModel
    /**
     * Activity-scoped, so the anchor selection it carries is shared across fragments of the same
     * activity. This fragment observes only the entry for its homeId.
     */
    private lateinit var sharedViewModel: AnchorSelectionViewModel
    
    /**
     * Reassigned in every onViewCreated. isShowingSingleHome and most helpers read it, so they can
     * only run once a view exists.
     */
    private lateinit var binding: FragmentSingleNewHomeBinding
    /**
     * Recreated for each view, together with overlayScrollListener and recyclerViewInitializer,
     * because each of them holds binding.moduleList.
     */
    private lateinit var mainScrollListener: ScrollStateListener
    private lateinit var overlayScrollListener: OverlayScrollListener
    private lateinit var recyclerViewInitializer: ModuleListInitializer
    
    /**
     * Built once per fragment on first access, which happens in createRecyclerViewInitializer
     * during onViewCreated. The method references capture viewModel, so onCreate must set
     * viewModel before that first access. The adapter then outlives the views and is reused when
     * the view is recreated.
     */
    private val adapter by lazy {
        val delegates = listOf(
            SpacerAdapterDelegate(),
            BannerAdapterDelegate(viewModel::onBannerShown, viewModel::onBannerViewed),
            CountdownBannerAdapterDelegate(viewModel::onBannerShown),
            SplitBannerDelegate(viewModel::onSplitBannerClicked),
            OneDayListDelegate(this),
            SpecialEventAdapterDelegate(this),
            TagCategoriesDelegate(this),
            CategoryAdapterDelegate(this),
            SubCategoriesDelegate(this),
            PaginatedFooterDelegate(viewModel::loadNextPageOfModule, viewModel::updateModuleItems),
            LastPageFooterDelegate(viewModel::updateModuleItems),
            HighlightModuleDelegate(viewModel::onBannerClicked),
            HighlightSubmoduleDelegate(viewModel::onSubmoduleClicked, viewModel::onMarketingBannerClicked),
            BannerHeaderDelegate(),
            SalesSubmoduleHeaderDelegate(),
            SubmoduleRedirectDelegate(viewModel::onSubmoduleViewClicked),
            ProductSubmoduleDelegate(viewModel::onProductSubmoduleClicked),
            UniverseBannerAdapterDelegate(viewModel::onCategoryBannerClicked),
            UniverseSubmoduleAdapterDelegate(viewModel::onModuleBannerClicked),
            TravelSearchAdapterDelegate(viewModel::onButtonClicked),
            PremiumMessageDelegate()
        )
        // Wraps the delegate list in an AdapterDelegateManager typed on DisplayableItem, which is
        // the item type that getDisplayItems produces.
        DelegatingAdapter(AdapterDelegateManager<DisplayableItem>().apply { addDelegates(delegates) })
    }
    
    /**
     * This is rebuilt in onViewCreated for each view because it reads binding views. Large screens
     * get a no-op animator, so toolbar colour never changes there.
     */
    private lateinit var toolbarColorAnimator: ToolbarColorAnimator

    /**
     * Called from onViewCreated after binding is set, because the fader takes the toolbar, its
     * shadow and its title from the new binding.
     */
    private fun createToolbarColorAnimator(): ToolbarColorAnimator {
        return if (DeviceUtils.isLargeScreen(context)) {
            NoOpToolbarColorAnimator()
        } else {
            requireActivity().let {
                ToolbarColorFader(it, binding.toolbar, binding.toolbarShadow, binding.toolbarTitle)
            }
        }
    }
    
    /**
     * Parcelable background URLs for phone and tablet. They are read from the arguments in
     * onCreate and rebuilt from the loaded home in setupContent when no single-home background is
     * showing. Null means no background.
     */
    private var headerState: SingleHomeBackgrounds? = null
    
    /**
     * The last state handled by onScrollStateChanged. It starts as null, so the first reported
     * state always triggers an animation.
     */
    private var scrollState: ScrollState? = null
    
    /**
     * The home loaded by loadInitialData. onCreate overwrites it from ARG_HOME_ID when arguments
     * exist. It also keys the shared anchor selection and the Mediametrie check.
     */
    private var homeId: Long = 1L
    
    /**
     * The sub-category passed to the first load. The default is -1 both here and in getInstance.
     */
    private var selectedSubCategoryId: Int = -1

    /**
     * The id of the current selected subCategory.
     * **Note:** This variable will only be valid after the selected home has been loaded.
     */
    private var currentSubCategoryIndex: Int = -1
    
    /**
     * Holds the status-bar subscriptions. onDestroyView clears it rather than disposing it, so the
     * same container can take new subscriptions for the next view.
     */
    private val disposables = CompositeDisposable()
    
    /**
     * True only when the app is not in multi-window mode and the background for the current device
     * size has a non-empty image URL for the current orientation. Example: a phone in portrait
     * whose headerState.phone.portraitImageUrl is empty gives false, even when the landscape URL
     * is set. It reads binding, so it is valid only after onViewCreated.
     */
    private val isShowingSingleHome: Boolean
        get() {
            if (isInMultiWindowMode) {
                return false
            }

            val textBackgrounds = headerState
            
            return if (DeviceUtils.isLargeScreen(binding.homeBackground.context)) {
                val singleHomeBackground = textBackgrounds?.tablet
                singleHomeBackground.hasLocalizedText()
            } else {
                val singleHomeBackground = textBackgrounds?.phone
                singleHomeBackground.hasLocalizedText()
            }
        }
    
    /**
     * Null when this fragment is shown on its own. In that case isRootFragment is true and the
     * fragment owns its toolbar, its component and its scroll state.
     */
    private val parentHost: SingleHomeFragmentParent?
        get() = parentFragment as? SingleHomeFragmentParent
    
    private val isRootFragment: Boolean
        get() = parentHost == null
    
    /**
     * Multi-window mode exists only from API 24 (N), so older devices always count as full-window
     * here.
     */
    private val isInMultiWindowMode: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && requireActivity().isInMultiWindowMode
    
    /* implementation of callbacks */
    
    override fun getHeaderBottomY(): Float {
        // Serves as the header bottom when there is no parent provider. It is the toolbar's
        // measured height in pixels, which is 0 before layout.
        return binding.toolbar.height.toFloat()
    }
    
    override fun onAnchorSelected(homeId: Long, segmentName: String) {
        viewModel.onModuleClicked(homeId, segmentName)
    }
    
    override fun onAttach(context: Context) {
        // Injection must run before super.onAttach and before onCreate, which reads
        // viewModelFactory. A nested fragment gets the component from its parent host; a
        // standalone one builds it from the HomesActivity component.
        mainHomeComponent.injectSingleHomeFragment(this)
        super.onAttach(context)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    
        viewModel = fragmentViewModel(SingleHomeViewModel::class.java, viewModelFactory)
        sharedViewModel = requireActivity().activityViewModel(AnchorSelectionViewModel::class.java, sharedViewModelFactory)
    
        // Without arguments, homeId stays 1 and no header background is set. Bundle getters return
        // 0 for a missing long or int key, so a bundle lacking those keys gives 0 for both values.
        arguments?.let {
            homeId = it.getLong(ARG_HOME_ID)
            selectedSubCategoryId = it.getInt(SELECTED_SUB_CATEGORY_SAVED_STATE)
            headerState = arguments?.getParcelable(backgroundKey)
        }

        // Bound to the fragment lifecycle rather than the view lifecycle, so this observer is
        // registered once per fragment instance and not again for each new view.
        sharedViewModel.observeSelection(homeId).observe(this) { viewModel.selectSubCategory(it) }

        // cartDelegate follows the fragment lifecycle from here on. setupToolbar binds it to the
        // cart menu item, but only for root fragments.
        lifecycle.addObserver(cartDelegate)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the listeners from the old list so they are not left on a view that the next
        // onViewCreated replaces. At this point binding still points to that old view.
        detachScrollListeners()
        
        disposables.clear()
    }
    
    override fun onResume() {
        super.onResume()
        
        // Re-emits the current scroll state so the toolbar colour and the parent match the list
        // position after returning to the screen. The listener lambda ignores it unless the
        // fragment is resumed.
        mainScrollListener.notifyScrollState()
        
        // Tracking happens on every resume, but only for the tab whose homeId equals
        // MEDIAMETRIE_ENABLED_TAB_ID.
        if (isMedimetrieEnabled()) {
            MediametrieTracker.trackHomeTravelTabShown()
        }
    }
    
    override fun onStart() {
        super.onStart()
        
        (viewModel.state.value as? SuccessResult)?.let {
            // A success state that is already present is tracked again on each start. A pending
            // one-shot event is sent if there is one; otherwise root fragments resend the page
            // view.
            handleMixpanel(it)
        }
        
        // Paired with resetDelegate in onStop, which runs before super.onStop.
        adapter.refreshDelegate()
    }
    
    override fun onStop() {
        adapter.resetDelegate()
        
        super.onStop()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Fragment constructor's layout id inflates the view; binding only wraps it.
        binding = FragmentSingleNewHomeBinding.bind(view)
        toolbarColorAnimator = createToolbarColorAnimator()
        
        recyclerViewInitializer = createRecyclerViewInitializer()
        
        // Watches the list and reports scroll states, and the lambda forwards them to
        // scrollStateListenerOf only while the fragment is resumed. Without a single-home
        // background it always reports SCROLLED, so the toolbar keeps its scrolled colour over the
        // plain white list.
        mainScrollListener = ScrollStateListener(
            binding.moduleList,
            recyclerViewInitializer,
            headerBottomYProvider,
            this
        ) { newScrollState ->
            if (isResumed) {
                if (isShowingSingleHome) {
                    scrollStateListenerOf.onScrollStateChanged(newScrollState)
                } else {
                    scrollStateListenerOf.onScrollStateChanged(ScrollState.SCROLLED)
                }
            }
        }

        overlayScrollListener = OverlayScrollListener()
        
        setupSwipeRefresh(binding.homeRefreshLayout)
        
        // Observed with viewLifecycleOwner, so each view gets one observer and the latest state is
        // redelivered to a new view, which handleViewState then rebinds.
        viewModel.state.observe(
            viewLifecycleOwner,
            createViewStateObserver()
        )
        
        // Only a standalone fragment owns the toolbar. It starts in the scrolled colour and gets
        // the back button, the cart item and the status-bar padding.
        if (isRootFragment) {
            toolbarColorAnimator.animateToScrolled()
            setupToolbar()
        }
        // When the arguments already carry a usable background, the list is set up now. Otherwise
        // setupContent does it after the home loads.
        if (isShowingSingleHome) {
            setupSingleHome()
        }
        
        // Runs last, so the state observer above is registered before any load starts.
        loadInitialData()
    }

    /* implementation of other class callbacks */
    
    private fun onRefreshRequested() {
        viewModel.refresh()
    }
    
    /**
     * Carousel item clicks are forwarded to onBannerShown, the same call that the banner delegates
     * make.
     */
    override fun onItemClicked(banner: HomeModuleItem) {
        viewModel.onBannerShown(banner)
    }
    
    override fun onSubCategoryClick(subCategory: SubCategoryView) {
        viewModel.onSubCategoryClicked(subCategory)
    }
    
    override fun onSpecialOperationClick() {
        viewModel.onBannerLinkClicked()
    }
    
    override fun onCategoryClick(
        categoryBanner: BannerItem,
        categoryModule: BannerModuleView
    ) {
        viewModel.onCarouselBannerClicked(categoryBanner, categoryModule)
    }
    
    /**
     * Receives the first and last visible adapter positions so the adapter can mark that range as
     * visible.
     */
    override fun updateVisibleRange(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
        adapter.markRangeVisible(firstVisibleItemPosition, lastVisibleItemPosition)
    }
    
    override fun onRetryClicked() {
        viewModel.refresh()
    }
    
    override fun onProductFamilySelected(productFamily: ProductFamily) {
        viewModel.onProductFamilyClicked(productFamily)
    }
    
    override fun onScrollStateChanged(scrollState: ScrollState) {
        // Acts only when the state changes. A state other than NOT_SCROLLED or SCROLLED runs no
        // animation but is still stored, so a following SCROLLED still counts as a change.
        if (scrollState != this.scrollState) {
            when (scrollState) {
                ScrollState.NOT_SCROLLED -> toolbarColorAnimator.animateToNotScrolled()
                ScrollState.SCROLLED -> toolbarColorAnimator.animateToScrolled()
                else -> {
                }
            }
            this.scrollState = scrollState
        }
    }
    
    /**
     * Passed as the submitList callback. It waits for the next layout, so scroll offsets reflect
     * the new items before the toolbar state and the overlay are recomputed.
     */
    private fun onModulesLaidOut() {
        binding.errorView.visibility = View.GONE
        
        binding.moduleList.doOnLayout {
            mainScrollListener.notifyScrollState()
            overlayScrollListener.update()
        }
    }
    
    private fun scrollToItem(
        recyclerView: RecyclerView,
        moduleId: Long,
        topMargin: Int
    ) {
        // findPositionById returns -1 for a module that is not in the current list, and then
        // nothing scrolls.
        val position = adapter.findPositionById(moduleId)

        if (position != -1 && recyclerView.layoutManager != null) {
            val layoutManager = recyclerView.layoutManager as ExactOffsetGridLayoutManager

            // Places the module's top topMargin pixels below the top of the list, just under the
            // header. Example: a 168 px toolbar puts the module at y = 168.
            layoutManager.scrollToPositionWithOffset(position, topMargin)
        }
    }
    
    /**
     * Stops the pull-to-refresh spinner and shows the error view. The list keeps its last items.
     */
    private fun showError() {
        binding.homeRefreshLayout.isRefreshing = false
        binding.errorView.visibility = View.VISIBLE
    }
    
    /**
     * Dispatches each state from the view model. Any Result type not listed here is ignored.
     */
    private fun handleViewState(state: Result) {
        when (state) {
            is SuccessResult -> showContent(state)
            is RedirectToHomes -> openHomesActivity(state)
            is ErrorResult -> showError()
            is Refreshing -> requestParentRefresh(state.homeId)
            else -> {
            }
        }
    }

    /**
     * A pending one-shot trackingEvent takes priority. Only when it is absent does a root fragment
     * send the page-view event and publish the analytics event; nested fragments send nothing in
     * that case.
     */
    private fun handleMixpanel(result: SuccessResult) {
        val mixpanelEvent = result.trackingEvent?.getContentIfNotHandled()
        when {
            mixpanelEvent != null -> {
                trackMixpanelEvent(mixpanelEvent)
            }
            isRootFragment -> {
                trackMixpanel(result.viewHomepageEvent, result.viewHomepageAnalyticsEvent)
            }
        }
    }
    
    private fun showContent(result: SuccessResult) {
        binding.errorView.visibility = View.GONE
        binding.homeRefreshLayout.isRefreshing = false
        
        handleMixpanel(result)

        // handleNavigation returns the navigation consumed from this result. If one was consumed,
        // the content is not rebound; if none was, or it had already been handled, the home is
        // bound.
        if (handleNavigation(result.navigationTarget) == null) {
            setupContent(result)
        }
    }
    
    /**
     * Order matters here: the header state must be built before setupSingleHome, because its steps
     * read isShowingSingleHome.
     */
    private fun setupContent(result: SuccessResult) {
        setupContentHeader(result.home)
        
        // When the fragment was created without a usable background, it takes the one from the
        // loaded home's universe. If that one also has no URL for this orientation,
        // updateBackground falls back to white and no scroll listeners are attached.
        if (!isShowingSingleHome) {
            headerState = buildHeaderState(result.home.universe)
            setupSingleHome()
        }
        if (isRootFragment) {
            bindTitle(result.home)
        }

        currentSubCategoryIndex = result.selectedSubCategory

        adapter.submitList(getDisplayItems(result.home), this::onModulesLaidOut)
    }
    
    private fun setupSingleHome() {
        updateBackground()
        setupRecyclerView()
        attachScrollListeners()
    }
    
    /**
     * The cases are checked in order. Tablets and special homes never show the anchors button;
     * otherwise it shows only when there is more than one sticky anchor. Example: anchors [sticky,
     * not sticky, sticky] count as 2, so the button shows and its click goes to onDeepLinkClicked.
     */
    private fun setupContentHeader(home: HomeContent) {
        when {
            resources.isTablet -> binding.anchorsButton.hide()
            home is SpecialHomeView -> binding.anchorsButton.hide()
            home.banners.countVisibleItems() > 1 -> {
                binding.anchorsButton.setOnClickListener { viewModel.onDeepLinkClicked() }
                binding.anchorsButton.show()
            }
            else -> binding.anchorsButton.hide()
        }
    }
    
    private fun bindTitle(home: HomeContent) {
        // An empty display name hides the title instead of leaving an empty view.
        binding.toolbarTitle.visibility = if (home.displayName.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        
        binding.toolbarTitle.text = home.displayName
    }

    private fun trackMixpanelEvent(event: MixpanelEvent) {
        event.tracker.track(context)
    }
    
    private fun trackMixpanel(tracking: MixpanelPageEvent?, event: AnalyticsEvent?) {
        // Either argument may be null, and a null one is simply skipped.
        tracking?.tracker?.track(context)
        if (event != null) {
            AnalyticsEventBus.publish(event)
        }
    }
    
    private fun createViewStateObserver(): Observer<Result> {
        return Observer(this::handleViewState)
    }
    
    /**
     * Creates a new instance of ModuleListInitializer depending on the type of device running the app.
     * This must be called after the binding field has been initialized.
     */
    private fun createRecyclerViewInitializer(): ModuleListInitializer {
        return when {
            // Large screens use the grid initializer
            DeviceUtils.isLargeScreen(context) -> {
                BannerModuleListInitializer(binding.moduleList, adapter)
            }
            
            else -> {
                LinearModuleListInitializer(binding.moduleList, adapter)
            }
        }
    }
    
    private fun getDisplayItems(home: HomeContent): List<DisplayableItem> {
        // The sub-category row goes first. Example: a HomeView with 3 displayable items and
        // non-empty sub-categories yields 4 items, with the sub-category module at position 0. A
        // SpecialHomeView yields its items unchanged.
        return if (hasSubCategories(home)) {
            // The cast holds because hasSubCategories has already checked the type.
            listOf((home as HomeView).subCategoriesModule) + home.displayableItems
        } else {
            home.displayableItems
        }
    }
    
    private fun hasSubCategories(home: HomeContent): Boolean {
        return home is HomeView && home.subCategoriesModule.subCategories.isNotEmpty()
    }
    
    /**
     * Counts only sticky anchors, and an empty list gives 0. The type filter keeps every element,
     * because the list is already typed as ModuleAnchor.
     */
    private fun List<ModuleAnchor>.countVisibleItems(): Int {
        return filterIsInstance<ModuleAnchor>()
            .takeIf { it.isNotEmpty() }
            ?.filterNot { item -> !item.sticky }
            ?.size ?: 0
    }
    
    /**
     * Copies only the landscape and portrait image URLs of each device size into the parcelable
     * form kept in headerState and in the arguments.
     */
    private fun buildHeaderState(backgrounds: HomeBackgrounds): SingleHomeBackgrounds {
        return SingleHomeBackgrounds(
            SingleHomeBackground(landscapeImageUrl = backgrounds.phone.landscapeImageUrl, portraitImageUrl = backgrounds.phone.portraitImageUrl),
            SingleHomeBackground(landscapeImageUrl = backgrounds.tablet.landscapeImageUrl, portraitImageUrl = backgrounds.tablet.portraitImageUrl)
        )
    }
    
    /**
     * Uses the landscape URL in landscape and the portrait URL otherwise. A null background, or a
     * null or empty URL, gives false.
     */
    private fun SingleHomeBackground?.hasLocalizedText(): Boolean {
        val text: CharSequence? = if (resources.isLandscape) {
            this?.landscapeImageUrl
        } else {
            this?.portraitImageUrl
        }
        return !text.isNullOrEmpty()
    }
    
    /**
     * Passed to the list initializer as its callback. With a single-home background, the overlay
     * is shown and, once it is laid out with the status-bar height, resized to the current scroll
     * offset; without one, the overlay is hidden.
     */
    internal fun setupBackgroundOverlay() {
        if (isShowingSingleHome) {
            binding.backgroundOverlay.visibility = View.VISIBLE
            binding.backgroundOverlay.runWhenLaidOut(recyclerViewInitializer.statusBarHeight) {
                overlayScrollListener.update()
            }
        } else {
            binding.backgroundOverlay.visibility = View.GONE
        }
    }
    
    private fun setupToolbar() {
        binding.toolbar.run {
            inflateMenu(R.menu.menu_hidden_home)
            navigationIcon = createNavigationIcon(requireContext())
            // The back button pops the back stack immediately, which removes this fragment.
            setNavigationOnClickListener { parentFragmentManager.popBackStackImmediate() }

            visibility = View.VISIBLE
            
            // The cart menu item comes from menu_hidden_home, so the menu must be inflated first.
            menu.findItem(R.id.action_cart_home).let {
                cartDelegate.bind(requireActivity(), it)
            }
        }
        
        // Pull-to-refresh is disabled on standalone homes; nested homes keep it.
        binding.homeRefreshLayout.isEnabled = false
        
        setupStatusBarPadding()
    }
    
    /**
     * Typical setup for pull-to-refresh.
     */
    private fun setupSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
        // The refresh colours come from the theme's primary colours. setProgressViewOffset(false,
        // start, end) keeps the spinner unscaled and moves it between the two dimension offsets.
        swipeRefreshLayout.run {
            setColorSchemeResources(
                context.resolveAttrResourceId(R.attr.colorPrimary),
                context.resolveAttrResourceId(R.attr.colorPrimaryDark)
            )
            
            setOnRefreshListener(this@SingleHomeFragment::onRefreshRequested)
            
            setProgressViewOffset(
                false,
                resources.getDimensionPixelOffset(R.dimen.swipe_refresh_offset_start),
                resources.getDimensionPixelOffset(R.dimen.swipe_refresh_offset_end)
            )
        }
    }
    
    /**
     * Makes the module list transparent and binds the header backgrounds when the single home
     * background is shown, otherwise gives the module list a white background.
     */
    private fun updateBackground() {
        if (isShowingSingleHome) {
            binding.moduleList.setBackgroundColor(requireContext().getColorCompat(android.R.color.transparent))
            binding.homeBackground.bindBackground(headerState)
        } else {
            binding.moduleList.setBackgroundColor(requireContext().getColorCompat(R.color.white_100))
        }
    }
    
    private fun setupRecyclerView() {
        // Only the first call configures the list. Once a layout manager is set, later
        // setupSingleHome calls leave it alone. The shared recycled view pool is available only
        // when the fragment is nested.
        if (binding.moduleList.layoutManager == null) {
            recyclerViewInitializer.observeStatusBarHeight(
                isShowingSingleHome,
                parentHost?.recycledViewPool,
                disposables,
                this::setupBackgroundOverlay
            )
        }
    }
    
    private fun attachScrollListeners() {
        if (isShowingSingleHome) {
            // setupSingleHome may run more than once per view, so the listeners are removed first
            // to keep each one added only once. Without a single-home background none are
            // attached.
            detachScrollListeners()
            binding.moduleList.addOnScrollListener(mainScrollListener)
            binding.moduleList.addOnScrollListener(overlayScrollListener)
        }
    }
    
    private fun detachScrollListeners() {
        binding.moduleList.removeOnScrollListener(mainScrollListener)

        binding.moduleList.removeOnScrollListener(overlayScrollListener)
    }
    
    private fun loadInitialData() {
        // Skipped when the view model already holds a state, so a recreated view reuses the loaded
        // home instead of reloading it.
        if (viewModel.state.value == null) {
            viewModel.setLoadingAndReload(homeId, isRootFragment, selectedSubCategoryId)
        }
    }
    
    /**
     * Public entry point for a parent to switch this fragment to another home. The selected
     * sub-category is not passed here.
     */
    fun loadHome(homeId: Long) {
        viewModel.setLoadingAndReload(homeId, isRootFragment)
    }
    
    private fun isMedimetrieEnabled() = homeId == MEDIAMETRIE_ENABLED_TAB_ID
    
    /**
     * Shows the spinner and lets the parent select the operation for homeId. Without a parent,
     * only the spinner changes.
     */
    private fun requestParentRefresh(homeId: Long) {
        binding.errorView.visibility = View.GONE
        binding.homeRefreshLayout.isRefreshing = true
        parentHost?.onOperationSelected(homeId)
    }
    
    /**
     * A standalone fragment leaves the back stack first. The activity then receives this
     * fragment's tag paired with the redirect target.
     */
    private fun openHomesActivity(state: RedirectToHomes) {
        binding.errorView.visibility = View.GONE
        binding.homeRefreshLayout.isRefreshing = false
        if (isRootFragment) {
            parentFragmentManager.popBackStack()
        }
        homesActivity.showError("home.ui.singlehome.SingleHomeFragment" to state.target)
    }
    
    private fun createNavigationIcon(context: Context): Drawable {
        val rippleAttr = TypedValue().apply {
            context.theme.resolveAttribute(R.attr.actionBarItemBackground, this, true)
        }
        
        val ripple = context.getAppCompatDrawable(rippleAttr.resourceId)
        val background = context.getDrawableCompat(R.drawable.ic_circle_white_background)
        val arrow = context.getAppCompatDrawable(R.drawable.ic_arrow_back_kawa_ui)
        
        // 12 dp converted to pixels, used to inset only the arrow layer.
        val padding = DimensionUtils.dpToPx(12)
        
        // The layers are drawn bottom to top: white circle, theme ripple, then arrow. Index 2 in
        // setLayerInset is the arrow.
        return LayerDrawable(arrayOf(background, ripple, arrow)).apply {
            setLayerInset(2, padding, padding, padding, padding)
        }
    }
    
    private fun setupStatusBarPadding() {
        val toolbar = binding.toolbar
        
        // Each emitted top inset becomes the toolbar's top padding, so the toolbar sits below the
        // status bar. Errors are only logged, and the subscription ends when onDestroyView clears
        // disposables.
        statusBarHeightProvider.windowInsetTop(toolbar)
            .subscribe(::applyToolbarTopPadding, Timber::e)
            .addTo(disposables)
    }
    
    private fun applyToolbarTopPadding(padding: Int) {
        binding.toolbar.apply {
            // Only the top padding changes; left, right and bottom keep their current values.
            setPadding(paddingLeft, padding, paddingRight, paddingBottom)
        }
    }
    
    /**
     * The parent fragment takes over when it implements the interface; otherwise this fragment
     * handles scroll states itself.
     */
    private val scrollStateListenerOf: OnScrollStateListener
        get() = parentFragment as? OnScrollStateListener ?: this
    
    private val headerBottomYProvider: HeaderBottomYProvider
        get() = parentFragment as? HeaderBottomYProvider ?: this
    
    /**
     * Read in onAttach. A nested fragment reuses its parent's component, while a standalone one
     * builds a new component from the activity's component.
     */
    private val mainHomeComponent: MainHomeComponent
        get() = parentHost?.mainHomeComponent ?: buildMainHomeComponent()
    
    private fun buildMainHomeComponent(): MainHomeComponent {
        return DaggerMainHomeComponent.builder()
            .setHomesComponent(homesActivity.homesComponent)
            .build()
    }
    
    /**
     * The cast throws when the host activity is not a HomesActivity. buildMainHomeComponent and
     * openHomesActivity both rely on it.
     */
    private val homesActivity: HomesActivity
        get() = (activity as HomesActivity)
    
    private fun showModuleAnchorsDialog(anchors: ModuleAnchorsView) {
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        ModuleAnchorDialogFragment.createInstance(ModuleAnchorsParcelable.fromModuleAnchors(anchors))
            .show(childFragmentManager, "ModuleAnchorsDialogFragment")
    }
    
    /**
     * Returns the navigation taken from the event, or null when the event is null or yields no
     * content. Every non-null value is logged, and types not listed below are returned without any
     * action.
     */
    private fun handleNavigation(navigation: Event2<out Navigation>?): Navigation? {
        var result: Navigation? = null
        if (navigation != null) {
            result = navigation.getContentIfNotHandled()
            if (result != null) {
                Timber.d(
                    "handleNavigation NavigationTarget: $result"
                )
                when (result) {
                    is OperationNavigation -> router.openOperation(requireActivity(), result.operation, result.enterOperationAccess)
                    is ItemClickNavigation -> router.openHomeWithSource(result.index, result.clickEventSource)
                    is PageState -> router.openHome(result.pageIndex)
                    is DeepLinkNavigation -> router.openDeepLink(requireActivity(), result.deepLink, result.enterOperationAccess)
                    is ProductDetailNavigation -> router.openProductDetail(result.productDetailData, result.productFamily)
                    is SectionBannerNavigation -> router.openOperationInfo(
                        operationInfoMapper.mapToOperationInfoParams(result.sectionBannerView),
                        result.enterOperationAccess
                    )
                    is ModuleAnchorsNavigation -> showModuleAnchorsDialog(result.moduleAnchors)
                    is ModuleVisibilityNavigation -> {
                        // Uses the parent's header bottom when the parent provides one, otherwise
                        // this toolbar's height, so the module lands just below the header.
                        val topMargin = headerBottomYProvider.headerBottomY.toInt()
                        scrollToItem(binding.moduleList, result.moduleId, topMargin)
                    }
                    is BackToHomesTarget -> router.backToHomes()
                    is UrlNavigation -> router.openTravel(result.url)
                    else -> {
                    }
                }
            }
        }
        return result
    }
    
    companion object {
        private const val ARG_HOME_ID = "HOME_ID"
        private const val SELECTED_SUB_CATEGORY_SAVED_STATE = "SELECTED_SUB_CATEGORY_SAVED_STATE"
        /**
         * The tab id for which onResume sends Mediametrie tracking.
         */
        private const val MEDIAMETRIE_ENABLED_TAB_ID = 64L

        /**
         * The argument key for the header background. It is the string of this class's package
         * plus a suffix, and onCreate reads it back.
         */
        private val backgroundKey: String = SingleHomeFragment::class.java.`package`.toString() + "_BACKGROUND"

        /**
         * Stores the home id, the selected sub-category and, when backgrounds are given, their
         * parcelable header form in the arguments that onCreate reads. Without backgrounds the
         * stored value is null.
         */
        fun getInstance(
            homeId: Long,
            backgrounds: HomeBackgrounds? = null,
            selectedSubCategoryId: Int = -1
        ): SingleHomeFragment {
            Timber.d(
                "\n                |SingleHomeFragment.newInstance(): homeId $homeId, \n                |subCategoryId $selectedSubCategoryId\n                |".trimMargin()
            )
            
            val fragment = SingleHomeFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(backgroundKey, backgrounds?.let { fragment.buildHeaderState(it) })
                putLong(ARG_HOME_ID, homeId)
                putInt(SELECTED_SUB_CATEGORY_SAVED_STATE, selectedSubCategoryId)
            }
            return fragment
        }
    }

    
    /**
     * Keeps the background overlay in step with the list. It passes the list's current vertical
     * scroll offset to updateLayout on every scroll, and also on demand through update after
     * layout or setup. Example: after scrolling 300 px, updateLayout receives 300.
     */
    inner class OverlayScrollListener : RecyclerView.OnScrollListener() {
    
        fun update() {
            onScrolledNotify()
        }
    
        fun onScrolledNotify() {
            binding.backgroundOverlay.updateLayout(binding.moduleList.computeVerticalScrollOffset())
        }
    
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            onScrolledNotify()
        }
    }

}
