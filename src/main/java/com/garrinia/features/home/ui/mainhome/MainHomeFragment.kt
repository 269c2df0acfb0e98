/*
 * Shows a set of home pages in a ViewPager2 with a linked TabLayout, driven by the states that
 * MainHomeViewModel emits. onCreate reads the homes and ids from the arguments and lets saved
 * state override the ids. It asks the view model to load only when the view model has no state
 * yet. Each Success state rebuilds the pager adapter and tab mediator only when the home list
 * changed, tracks the page view and runs a pending search navigation. Every page change is
 * reported back with its cause through pageChangeSource, which falls back to SWIPE after each
 * change. Scroll states reported by child pages drive the toolbar and logo animations and survive
 * recreation through the saved state.
 */
package com.garrinia.features.home.ui.mainhome

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus
import com.garrinia.core.base.Event2
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.core.utils.ViewInsetsHelper
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.os.putIntValue
import com.garrinia.core.utils.kotlinx.android.os.putSerializableValue
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.datasource.PreferenceFlags
import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.mainhome.HomeInteractionType
import com.garrinia.features.home.presentation.mainhome.MainHomeState
import com.garrinia.features.home.presentation.mainhome.MainHomeViewModel
import com.garrinia.features.home.presentation.mainhome.NavigationTarget
import com.garrinia.features.home.presentation.mainhome.SearchNavigation
import com.garrinia.features.home.presentation.mixpanel.BusinessHomeSwipeEvent
import com.garrinia.features.home.presentation.mixpanel.HeaderTabClickEvent
import com.garrinia.features.home.presentation.model.HomeBase
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.features.home.ui.AnchorSelectionViewModel
import com.garrinia.features.home.ui.HomeNavigator
import com.garrinia.features.home.ui.HomesActivity
import com.garrinia.features.home.ui.HomesFragment
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.cart.CartToolbarDelegate
import com.garrinia.features.home.ui.singlehome.OnScrollStateListener
import com.garrinia.features.home.ui.singlehome.ScrollState
import com.garrinia.features.home.ui.singlehome.SingleHomeFragmentParent
import com.garrinia.features.home.ui.singlehome.misc.HomeListItemPadding
import com.garrinia.vpcore.tracking.accengage.AccengageTracker
import com.garrinia.viewmodel.managers.CartToolbarViews
import com.garrinia.ws.volley.Requestable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class MainHomeFragment :
    Fragment(R.layout.fragment_main_new_home),
    HomesFragment,
    SingleHomeFragmentParent,
    Requestable,
    OnScrollStateListener,
    HeaderBottomYProvider {

    /**
     * Keys shared by the argument bundle and the saved-state bundle; HOME_ID and CATEGORY_ID are
     * written to both, so saved values override the arguments in onCreate.
     */
    companion object {
        private const val HOME_ID = "HOME_ID"
        private const val CATEGORY_ID = "CATEGORY_ID"
        private const val HOMES = "HOMES"
        private const val SCROLL_STATE = "SCROLL_STATE"
        private const val TAG = "MainHomeFragment"

        /**
         * The homes are copied into an ArrayList because putParcelableArrayList only accepts that
         * type. onCreate casts HOMES back without a null check, so a fragment built without these
         * arguments fails there.
         */
        fun newInstance(
            homeId: Long,
            categoryId: Int,
            homes: List<HomeBase>
        ): MainHomeFragment {
            Timber.d(
                "MainHomeFragment.newInstance(): homeId $homeId, categoryId $categoryId"
            )
            val fragment = MainHomeFragment()
            val arguments = Bundle().apply {
                putSerializableValue(HOME_ID, homeId)
                putIntValue(CATEGORY_ID, categoryId)
                putParcelableArrayList(HOMES, ArrayList(homes))
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun getRequestTag(): String = TAG
    override fun getRequestContext(): Context? = context
    /**
     * Built on first use, in onAttach, from the host's component; hostActivity casts the activity,
     * so any host other than HomesActivity throws ClassCastException.
     */
    private val homeComponent: MainHomeComponent by lazy {
        DaggerMainHomeComponent.builder()
            .setHomesComponent(hostActivity.homesComponent)
            .build()
    }
    override fun getMainHomeComponent() = homeComponent

    /**
     * Holds per-view subscriptions; it is cleared, not disposed, in onDestroyView, so it can be
     * reused for the next view.
     */
    private val disposables = CompositeDisposable()
    private lateinit var viewModel: MainHomeViewModel
    private lateinit var sharedViewModel: AnchorSelectionViewModel
    /**
     * Set in onCreate from saved state, or NOT_SCROLLED by default; saved again in
     * onSaveInstanceState.
     */
    private lateinit var currentScrollState: ScrollState

    private val hostActivity: HomesActivity by lazy {
        activity as HomesActivity
    }
    /**
     * Handles both Success and Error states, not only scroll changes; it is created at
     * construction but touches the view fields only when a state arrives.
     */
    private val scrollStateObserver: Observer<MainHomeState> = createScrollStateObserver()
    private lateinit var homePager: ViewPager2
    private lateinit var homeTabs: HomeTabLayout
    @Inject
    internal lateinit var cartMenuItemAnimator: CartToolbarViews
    private lateinit var homeViewsAnimator: HomeToolbarAnimator
    private lateinit var appBar: AppBarLayout
    private lateinit var loader: View
    private lateinit var toolbar: Toolbar
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MainHomeViewModel>
    @Inject
    lateinit var sharedViewModelFactory: ViewModelFactory<AnchorSelectionViewModel>
    @Inject
    lateinit var router: HomeNavigator
    @Inject
    lateinit var cartDelegate: CartToolbarDelegate
    @Inject
    lateinit var statusBarHeightProvider: ViewInsetsHelper

    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Defaults only; onCreate overwrites these three from the arguments.
     */
    private var homeId: Long = 1L
    private var categoryId: Int = -1
    private var homes: ArrayList<HomeBase> = arrayListOf()
    /**
     * Empty when the pager has no adapter or a different adapter type; updateTabs compares it with
     * the new state to decide whether to rebuild.
     */
    private val currentHomes: List<HomeContent>
        get() = homePager.adapter?.let {
            if (it is HomeFragmentAdapter) it.homeItems else null
        } ?: emptyList()

    /**
     * Set just before a programmatic or header-tab page change so that the next onPageSelected
     * reports the right cause. The callback then resets it to SWIPE, and clickEventSource to
     * empty.
     */
    private var pageChangeSource: HomeInteractionType = HomeInteractionType.SWIPE
    private var clickEventSource: String = ""
    private var tabMediator: TabLayoutMediator? = null
    private var statusBarPaddingDisposable: Disposable? = null
    private val homeAdapter: HomeFragmentAdapter?
        get() = homePager.adapter?.let { it as? HomeFragmentAdapter }
    /**
     * Positions outside the adapter's homeItems are not reported to the view model, but the
     * matching tab is still selected. Without an adapter it returns before resetting the sources.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            with(homeAdapter ?: return) {
                if (position in 0..homeItems.lastIndex) {
                    viewModel.switchHome(homeItems[position], pageChangeSource, clickEventSource)
                }
            }
            pageChangeSource = HomeInteractionType.SWIPE
            clickEventSource = ""
            homeTabs.getTabAt(position)?.select()
        }
    }
    /**
     * Unsynchronised lazy lookup, only safe on the main thread; requireNotNull throws if first
     * read while the fragment has no view.
     */
    private val animatedLogoView: AnimatedLogoView by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(view).findViewById<AnimatedLogoView>(R.id.animated_logo_view)
    }
    private val toolbarShadow: View by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(view).findViewById<View>(R.id.toolbar_shadow)
    }

    /**
     * Repeated identical states are ignored, so the animators run only on an actual transition.
     */
    override fun onScrollStateChanged(scrollState: ScrollState) {
        if (scrollState == currentScrollState) return
        currentScrollState = scrollState

        updateAnimationsForScrollState()
    }

    override fun onOperationSelected(homeId: Long) = hostActivity.onHomeSelected(homeId)

    /**
     * True only while child content reports SCROLLED.
     */
    override fun isHomeVisible(): Boolean = currentScrollState == ScrollState.SCROLLED

    override fun getRecycledViewPool(): RecyclerView.RecycledViewPool? = recycledViewPool

    /**
     * True exactly when the pager shows its first page.
     */
    override fun hasHomes(): Boolean = homePager.currentItem == 0

    /**
     * Jumps to page 0 only if tabs exist, and tags the change as OTHER for the page callback.
     */
    override fun refreshHomes() {
        if (homeTabs.tabCount > 0) {
            pageChangeSource = HomeInteractionType.OTHER
            homePager.currentItem = 0
        }
    }

    /**
     * Only forwards to the view model; the UI changes arrive later through the state observer.
     */
    fun updateHomes(homes: List<HomeBase>, homeId: Long) {
        viewModel.refreshHomes(homes, homeId)
    }

    private fun createScrollStateObserver(): Observer<MainHomeState> {
        return Observer { state ->
            when (state) {
                is MainHomeState.Success -> handleLoaded(state)
                is MainHomeState.Error -> showError(state)
            }
        }
    }

    /**
     * Tracking runs before updateTabs rebuilds the pager, and a pending navigation runs last.
     */
    private fun handleLoaded(state: MainHomeState.Success) {
        AccengageTracker.unlockInAppDisplay(requireContext())
        loader.visibility = View.GONE
        trackPageView(state)
        updateTabs(state)
        resolveViewState(state.navigationTarget)
    }

    private fun showError(state: MainHomeState.Error) {
        AccengageTracker.unlockInAppDisplay(requireContext())
        loader.visibility = View.GONE
        hostActivity.showError(TAG to state.throwable, state.closeApp)
    }

    /**
     * Acts only on content that getContentIfNotHandled returns; a null event or null content does
     * nothing. Only SearchNavigation opens a screen; other targets are just returned.
     */
    private fun resolveViewState(navigationEvent: Event2<out NavigationTarget>?): NavigationTarget? {
        return navigationEvent?.getContentIfNotHandled()?.also { target ->
            when (target) {
                is SearchNavigation -> router.openSearch(target.searchTerm)
            }
        }
    }

    /**
     * Any Mixpanel event carried by the state is tracked first. The homepage events and the
     * Accengage view are then sent when there is no tracking content, or when it is a swipe or
     * header-tab event; for selectedHome 3 the view name is "page_accueil_3". onStart calls this
     * again for the current state.
     */
    private fun trackPageView(state: MainHomeState.Success) {
        val trackingEvent = state.trackingEvent?.getContentIfNotHandled()
        val mixpanelEvent = trackingEvent?.tracker
        mixpanelEvent?.track(context)

        if (trackingEvent == null || trackingEvent.isMixpanelEventSkipped()) {
            state.trackAnalytics()
            AccengageTracker.trackView(context, "page_accueil_%d".format(state.selectedHome))
        }
    }

    /**
     * Also true for a null receiver? No: a null MixpanelEvent fails both is checks, so this
     * returns false for null.
     */
    private fun MixpanelEvent?.isMixpanelEventSkipped(): Boolean {
        return this is BusinessHomeSwipeEvent || this is HeaderTabClickEvent
    }

    /**
     * Both events are optional; each is sent only when present.
     */
    private fun MainHomeState.Success.trackAnalytics() {
        viewHomepageEvent?.tracker?.track(context)
        viewHomepageAnalyticsEvent?.let { AnalyticsEventBus.publish(it) }
    }

    // region Fragment LifeCycle
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every @Inject field, including the view model
        // factories, is ready in onCreate.
        getMainHomeComponent().injectMainHomeFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The main view model is fragment-scoped; the AnchorSelectionViewModel comes from
        // requireActivity() and receives the tab selections made in selectTabAndNotify.
        viewModel = fragmentViewModel(modelClass = MainHomeViewModel::class.java, factory = viewModelFactory)
        sharedViewModel =
            requireActivity().activityViewModel(modelClass = AnchorSelectionViewModel::class.java, factory = sharedViewModelFactory)

        arguments?.let {
            homeId = it.getLong(HOME_ID)
            categoryId = it.getInt(CATEGORY_ID)
            homes = it.getParcelableArrayList<HomeBase>(HOMES) as ArrayList<HomeBase>
        }

        savedInstanceState?.let {
            if (it.containsKey(HOME_ID)) {
                homeId = it.getLong(HOME_ID)
            }
            if (it.containsKey(CATEGORY_ID)) {
                categoryId = it.getInt(CATEGORY_ID)
            }
        }

        // Loads homes only when the view model has no state yet, so a view model that is still
        // alive keeps its current state and pages.
        if (viewModel.state.value == null) {
            viewModel.showHomes(homes, homeId, categoryId)
        }

        setHasOptionsMenu(true)

        lifecycle.addObserver(cartDelegate)

        currentScrollState = savedInstanceState?.getSerializable(SCROLL_STATE) as? ScrollState
            ?: ScrollState.NOT_SCROLLED
    }

    /**
     * The scroll state is re-applied after inflating so the newly bound menu and cart item match
     * the current toolbar look.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_home, menu)

        menu.findItem(R.id.action_search_home).isVisible = PreferenceFlags.isSearchActive()
        cartDelegate.bind(requireActivity(), menu.findItem(R.id.action_cart_home))

        applyScrollState()
    }

    /**
     * Clearing here also drops the status-bar padding subscription, which onPrepareOptionsMenu
     * creates again for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /**
     * Returns true for every item, so this fragment consumes all option selections, not only
     * search.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        if (item.itemId == R.id.action_search_home) {
            viewModel.search()
        }
        return true
    }

    /**
     * Called each time the menu is prepared; subscribeStatusBarPadding replaces the prior
     * subscription instead of stacking another.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setupWindowInsets()
        subscribeStatusBarPadding()
    }

    /**
     * The scroll state is written before the home ids so it is saved even when the index lookup
     * below throws.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(SCROLL_STATE, currentScrollState)
        super.onSaveInstanceState(outState)
        try {
            // Selected tab position indexes the homes list from the arguments, not the adapter's
            // current homes, so the position can fall outside it. Saving the home is then skipped
            // and only logged. categoryId is reset to -1 so a restore targets the
            // home only.
            homeId = homes[homeTabs.selectedTabPosition].id
            outState.putLong(HOME_ID, homeId)
            categoryId = -1
            outState.putInt(CATEGORY_ID, categoryId)
        } catch (ex: IndexOutOfBoundsException) {
            Timber.e(ex)
        }
    }

    /**
     * Re-sends page-view tracking for an existing Success state and re-applies the scroll look,
     * with no animation, on every start.
     */
    override fun onStart() {
        super.onStart()
        when (val state = viewModel.state.value) {
            is MainHomeState.Success -> trackPageView(state)
            else -> Unit
        }
        applyScrollState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homePager = view.findViewById(R.id.home_viewpager)
        homeTabs = view.findViewById(R.id.home_tabs)

        appBar = view.findViewById(R.id.appbar)
        // Made the support action bar below, so the options menu callbacks of this fragment
        // inflate into this toolbar.
        toolbar = view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_hamburger)
            setNavigationOnClickListener { onNavigationClick(it) }
        }

        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
        }

        loader = view.findViewById(R.id.main_home_loader)

        // Reading toolbarShadow here triggers its lazy lookup against the current view.
        homeViewsAnimator = HomeToolbarAnimator(
            requireActivity(),
            cartMenuItemAnimator,
            toolbar,
            homeTabs,
            toolbarShadow,
            appBar
        )

        // Bound to the view lifecycle. A recreated view has a pager without an adapter, so
        // currentHomes is empty and the next Success rebuilds the pages, unless state.homes is
        // also empty.
        viewModel.state.observe(viewLifecycleOwner, scrollStateObserver)
    }
    // endregion

    /**
     * Calculate the extra padding to apply on left and right on the Tab layout
     *
     * @param layoutWidth  The width of the layout
     * @param contentWidth The width available for the content (it takes into account the current screen width and
     * the list item padding of the application)
     * @param screenWidth  The width of the screen
     */
    private fun calculateTabPadding(
        layoutWidth: Int,
        contentWidth: Int,
        screenWidth: Int
    ): Int {
        // Equivalent to layoutWidth - screenWidth + 2 * contentWidth; for layoutWidth 1080,
        // screenWidth 1080 and contentWidth 40 this gives (1080 - 1000) / 2 = 40. Integer division
        // drops any odd pixel.
        val leftOverWidth = layoutWidth - (screenWidth - contentWidth * 2)
        return leftOverWidth / 2
    }

    private fun calculateTabContentWidth(resources: Resources, context: Context): Int {
        val horizontalIndicatorPadding =
            resources.getDimensionPixelSize(R.dimen.sliding_tabs_horizontal_padding)
        val listItemPadding = HomeListItemPadding.getListItemPadding(context)
        // Can be zero or negative when the indicator padding exceeds the list item padding; the
        // caller then skips padding.
        return listItemPadding - horizontalIndicatorPadding
    }

    private fun applyTabPadding(tabs: TabLayout) {
        val screenWidth = AndroidUtils.getScreenSize(tabs.context).x
        val contentWidth = calculateTabContentWidth(tabs.resources, tabs.context)
        val tabPadding = calculateTabPadding(tabs.width, contentWidth, screenWidth)
        // Zero or negative results leave the existing padding untouched.
        if (tabPadding > 0) {
            tabs.setPadding(
                tabPadding,
                tabs.paddingTop,
                tabPadding,
                tabs.paddingBottom
            )
        }
    }

    /**
     * Deferred with post so tabs.width is measured; before layout it is 0 and the padding would be
     * wrong.
     */
    private fun scheduleTabPadding(tabs: TabLayout) {
        tabs.post { applyTabPadding(tabs) }
    }

    /**
     * Does nothing without an adapter. clickEventSource is stored even when the id is not found,
     * so the next page change reports it. The selection is posted so it runs after pending tab
     * layout, such as the mediator attach in updateTabs.
     */
    override fun showHome(homeId: Long, categoryId: Int, clickEventSource: String) {
        val adapter = homeAdapter ?: return
        val index = adapter.indexOfHomeId(homeId)
        this.clickEventSource = clickEventSource
        if (index != -1) {
            pageChangeSource = HomeInteractionType.OTHER
            homeTabs.post { selectTabAndNotify(index, homeId, categoryId) }
        }
    }

    /**
     * Bottom edge of the tab strip in its parent's coordinates.
     */
    override fun getHeaderBottomY(): Float = homeTabs.y + homeTabs.height

    private fun applyToolbarTopPadding(inset: Int) {
        toolbar.setPadding(0, inset, 0, 0)
    }

    /**
     * Each call replaces the previous subscription. It is disposed when the view is destroyed.
     */
    private fun subscribeStatusBarPadding() {
        // CompositeDisposable.remove also disposes the old subscription, so only one inset
        // listener stays active.
        statusBarPaddingDisposable?.let { disposables.remove(it) }
        statusBarPaddingDisposable = statusBarHeightProvider
            .windowInsetTop(toolbar)
            .subscribe(
                { applyToolbarTopPadding(it) },
                { Timber.e(it) }
            )
            .also { it.addTo(this.disposables) }
    }

    private fun setupWindowInsets() {
        AndroidUtils.StatusBarUtils.setStatusBarColor2(activity, Color.TRANSPARENT)
    }

    /**
     * Used on the move to SCROLLED: plays the toolbar animator forward and switches to the black
     * logo.
     */
    private fun pauseAnimations() {
        homeViewsAnimator.start()
        animatedLogoView.showBlackLogo()
    }

    /**
     * Used on the move back to NOT_SCROLLED: plays the animator in reverse and switches to the
     * white logo.
     */
    private fun resumeAnimations() {
        homeViewsAnimator.reverse()
        animatedLogoView.showWhiteLogo()
    }

    /**
     * forceRefresh is consumed before branching, so it is used up even when the adapter gets
     * rebuilt. Changed homes rebuild the adapter and mediator; an unchanged list is only updated
     * in place when forceRefresh is true.
     */
    private fun updateTabs(state: MainHomeState.Success) {
        val forceRefresh = state.forceRefresh?.getContentIfNotHandled()
        if (state.homes != currentHomes) {
            val adapter = createHomeAdapter(state)
            homePager.adapter = adapter
            // Avoid a second registration, which would report every page change twice
            homePager.unregisterOnPageChangeCallback(pageChangeCallback)
            homePager.registerOnPageChangeCallback(pageChangeCallback)
            tabMediator?.detach()
            // With autoRefresh true the tabs are rebuilt when the adapter data changes;
            // smoothScroll false makes tab clicks jump straight to the page.
            tabMediator = TabLayoutMediator(
                homeTabs,
                homePager,
                true,
                false
            ) { tab, position -> configureTab(adapter, tab, position) }.also { it.attach() }
            // Must run after attach, because the mediator has just created the tab views that
            // receive the listeners.
            attachTabClickListeners()
            // Selects the state's home with category -1 and no click source, which also posts the
            // selection to the shared view model.
            showHome(state.selectedHome, -1, "")
        } else if (forceRefresh == true) {
            homeAdapter?.updateHomes(state.homes)
        }
        // Badges are reapplied to every tab on each Success, whichever branch ran.
        state.homes.forEachIndexed { i, home -> homeTabs.setTabBadge(i, home.upperDisplayName) }
        scheduleTabPadding(homeTabs)
    }

    private fun configureTab(adapter: HomeFragmentAdapter, tab: TabLayout.Tab, position: Int) {
        tab.text = adapter.getHomeName(position)
    }

    private fun createHomeAdapter(
        state: MainHomeState.Success
    ) = HomeFragmentAdapter(this, state.homes, state.selectedHome, state.selectedCategory)

    /**
     * Relies on the TabLayout's first child being the container of the tab views; the listeners
     * only flag the click source for the following onPageSelected.
     */
    private fun attachTabClickListeners() {
        if (homeTabs.childCount <= 0) return
        val container = homeTabs.getChildAt(0) as ViewGroup
        repeat(times = container.childCount) { i ->
            container.getChildAt(i).setOnClickListener { onHeaderTabClick(it) }
        }
    }

    private fun onNavigationClick(ignored: View) = hostActivity.openDrawer()

    private fun onHeaderTabClick(ignored: View) {
        pageChangeSource = HomeInteractionType.HEADER_TAB_CLICK
    }

    /**
     * Selecting the tab moves the pager through the mediator; the shared view model is then told
     * the home and category.
     */
    private fun selectTabAndNotify(index: Int, homeId: Long, categoryId: Int) {
        homeTabs.getTabAt(index)?.select()
        sharedViewModel.postSelection(homeId, categoryId)
    }

    /**
     * Instant counterpart of updateAnimationsForScrollState, used when menus are created and on
     * start, where no transition should play.
     */
    private fun applyScrollState() {
        when (currentScrollState) {
            ScrollState.SCROLLED -> showAnimations()
            ScrollState.NOT_SCROLLED -> hideAnimations()
            else -> Unit // Do nothing
        }
    }

    private fun updateAnimationsForScrollState() {
        when (currentScrollState) {
            ScrollState.SCROLLED -> pauseAnimations()
            ScrollState.NOT_SCROLLED -> resumeAnimations()
            else -> Unit // Do nothing
        }
    }

    /**
     * Snaps the toolbar to its scrolled look with the black logo, without animating.
     */
    private fun showAnimations() {
        homeViewsAnimator.show()
        animatedLogoView.resetToBlackLogo()
    }

    /**
     * Snaps the toolbar to its unscrolled look with the white logo, without animating.
     */
    private fun hideAnimations() {
        homeViewsAnimator.hide()
        animatedLogoView.resetToWhiteLogo()
    }
}
