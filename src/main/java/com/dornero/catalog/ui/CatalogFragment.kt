/*
 * Displays a sale's product catalog in a column grid with a header for sorting, filtering and
 * column choice, a brand-info popover and a cart banner. The Dagger component is built from the
 * fragment's router parameter and injected in onAttach, before onCreate registers the cart
 * lifecycle observer and the fragment-result listeners. In onViewCreated the fragment subscribes
 * to the view model's LiveData streams for list state, column count, sale info, filter summary,
 * filter status and navigation events, and renders each one. Clicks are forwarded to the view
 * model. Column choices return through getColumnCount and the list states, and both pass through
 * resolveLayout so that the toggles and the grid agree.
 */
package com.dornero.catalog.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import com.dornero.catalog.R
import com.dornero.catalog.databinding.FragmentCatalogBinding
import com.dornero.catalog.di.CatalogComponent
import com.dornero.catalog.di.CatalogDependencies
import com.dornero.catalog.di.DaggerCatalogComponent
import com.dornero.catalog.presentation.CatalogViewModel
import com.dornero.catalog.presentation.helper.ColumnResolver
import com.dornero.catalog.presentation.mapper.FilterState
import com.dornero.catalog.presentation.mapper.FilterStatus
import com.dornero.catalog.presentation.mapper.ProductsState
import com.dornero.catalog.presentation.mapper.SalesInfo
import com.dornero.catalog.ui.adapter.SpanCount
import com.dornero.catalog.ui.adapter.products.CatalogLayoutManager
import com.dornero.catalog.ui.adapter.products.CatalogProductAdapter
import com.dornero.flashsales.core.CartObserver
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.di.componentDependencies
import com.dornero.flashsales.core.navigateToFlow
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.kawaui.atom.popover.KawaUiPopover
import com.dornero.kawaui.atom.popover.PopoverStyle
import com.dornero.kawaui.atom.popover.gravity.PopoverGravity
import com.dornero.kawaui.atom.popover.gravity.PopoverGravityCopy
import com.dornero.kawaui.utils.resolveThemeDrawable
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.dornero.router.features.flashsales.CatalogFragmentParameter
import com.dornero.router.features.flashsales.CatalogSource
import com.dornero.vpcore.imageloader.load
import com.dornero.vpcore.route.requireParameterFromBundle
import com.dornero.vpcore.route.requireParameterFromFragment
import com.garrinia.core.base.Event2 as Event
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.content.res.isTabletLandscape
import com.garrinia.core.utils.kotlinx.android.view.applyInsetsTo
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

/**
 * Holds no list state of its own: the view model owns every state, and this class only maps the
 * emitted values onto views. The adapter is a field, so it outlives each view, while the layout
 * manager is rebuilt for every view.
 */
class CatalogFragment : ViewBindingFragment<FragmentCatalogBinding>() {

    /**
     * Used only by the lazy viewModel, so viewModel must not be read before onAttach has injected
     * this field.
     */
    @Inject
    lateinit var factory: ViewModelFactory<CatalogViewModel>

    /**
     * Passed into each CatalogLayoutManager as its marketingInsertSpanProvider.
     */
    @Inject
    lateinit var insertSpanProvider: ColumnResolver

    /**
     * Its lifecycle observer is added in onCreate, and it is bound to the toolbar's cart menu item
     * in onViewCreated.
     */
    @Inject
    lateinit var cartObserver: CartObserver
    /**
     * Null between onDestroyView and the next onViewCreated, so every use goes through ?. and is
     * skipped while there is no view.
     */
    private var layoutManager: CatalogLayoutManager? = null

    /**
     * Lazy because it needs the fragment's arguments and resources, which are only usable once the
     * fragment is attached; onAttach is its first reader.
     */
    private val catalogComponent: CatalogComponent by lazy {
        DaggerCatalogComponent.factory().create(
            componentDependencies<CatalogDependencies>(),
            flashSalesRouter,
            resources.isTabletLandscape,
        )
    }

    internal val flashSalesRouter by lazy {
        requireParameterFromFragment<CatalogFragmentParameter>()
    }

    /**
     * Created on first access. The adapter's callbacks read it only when they fire, so building
     * the adapter at field init does not touch it.
     */
    private val viewModel: CatalogViewModel by lazy {
        fragmentViewModel(
            modelClass = CatalogViewModel::class.java,
            factory = factory,
        )
    }

    private val saleObserver = Observer<ProductsState> { handleState(it) }
    private val saleInfoObserver = Observer<SalesInfo> { handleSaleInfo(it) }

    /**
     * Runs for each SalesInfo emission: the logo URL goes both to the adapter's alert title and to
     * the header logo image.
     */
    private fun handleSaleInfo(it: SalesInfo) {
        adapter.setAlertTitle(it.salesLogoUrl)
        this.binding.saleLogo.load(url = it.salesLogoUrl)
        showBrandInfo(it)
    }

    /**
     * Leaves the brand-info button in whatever state it had unless both the description and the
     * name are non-null. A new popover and click listener are built on each call, replacing the
     * previous listener.
     */
    private fun showBrandInfo(it: SalesInfo) {
        it.salesDescription ?: return
        it.salesName ?: return

        binding.catalogBrandInfo.show()
        val popover = createBrandInfoPopover(
            activeIcon = requireContext().resolveThemeDrawable(R.attr.fsCatalogBrandInfoActiveIcon),
            inactiveIcon = requireContext().getDrawable(R.drawable.ic_brand_info_inactive),
            title = it.salesName!!, text = it.salesDescription!!, anchorView = binding.catalogBrandInfo
        )

        binding.catalogBrandInfo.setOnClickListener {
            popover.show()
        }
    }

    /**
     * The anchor's icon follows the popover's visibility: activeIcon is set on show and
     * inactiveIcon on dismiss, so the button looks pressed only while the popover is open.
     */
    private fun createBrandInfoPopover(
        activeIcon: Drawable?,
        inactiveIcon: Drawable?,
        title: String,
        text: String,
        anchorView: View
    ): KawaUiPopover {
        val style = PopoverStyle.ALTERNATIVE
        val gravity = PopoverGravityCopy.BOTTOM_END
        val arrowGravity = PopoverGravity.TOP_END

        return KawaUiPopover.Builder(context = requireContext())
            .anchorView(anchorView)
            .titleIfPresent(title)
            .textIfPresent(text)
            .popoverType(style)
            .gravity(gravity)
            .arrowGravity(arrowGravity)
            .outsideTouchable(true)
            .onShowListener {
                binding.catalogBrandInfo.setImageDrawable(activeIcon)
            }
            .onDismissListener {
                binding.catalogBrandInfo.setImageDrawable(inactiveIcon)
            }
            .build()
    }

    /**
     * Field-initialised, so the same instance is reattached to each new RecyclerView.
     * onDestroyView detaches it from the old one.
     */
    private val adapter = CatalogProductAdapter(
        loadMoreCallback = { viewModel.onFiltersClicked() },
        onProductClick = { viewModel.onInfoRequested(it) },
        onProductAction = { viewModel.onSelectionCounted(it) },
        marketingCallback = { viewModel.onInsertClicked(it) },
        alertClickCallback = { viewModel.subscribeBrandAlert() },
    )

    /**
     * Update adapter to show new product list/ staggered view
     */
    private fun handleState(it: ProductsState) {
        // Loading is the only state that hides the list and shows the progress bar. The swipe
        // spinner stays on only for Refresh and NewProductsLoading. Loading, Idle and Error clear
        // the list.
        when (it) {
            ProductsState.Loading -> {
                binding.swipeRefreshLayout.isRefreshing = false
                // The progress bar and notification views are nullable in the binding, so they
                // exist only in some layout variants; ?. skips them otherwise.
                binding.catalogProgressBar?.show()
                binding.swipeRefreshLayout.hide()
                adapter.submitList(emptyList())
            }
            is ProductsState.NewData -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.catalogProgressBar?.hide()
                binding.swipeRefreshLayout.show()
                // The span count is applied in submitList's commit callback, so the new column
                // count takes effect only once the new items are in place.
                adapter.submitList(it.data) { updateSpanCount(it.columnCount) }
            }
            is ProductsState.Refresh -> {
                binding.swipeRefreshLayout.isRefreshing = true
                binding.catalogProgressBar?.hide()
                binding.swipeRefreshLayout.show()
                adapter.submitList(it.data) { updateSpanCount(it.columnCount) }
            }
            is ProductsState.NewProductsLoading -> {
                binding.swipeRefreshLayout.isRefreshing = true
                binding.catalogProgressBar?.hide()
                binding.swipeRefreshLayout.show()
                adapter.submitList(it.data) { updateSpanCount(it.columnCount) }
            }
            is ProductsState.FullProducts -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.catalogProgressBar?.hide()
                binding.swipeRefreshLayout.show()
                adapter.submitList(it.data) { updateSpanCount(it.columnCount) }
            }
            ProductsState.Idle -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.catalogProgressBar?.hide()
                binding.swipeRefreshLayout.show()
                adapter.submitList(emptyList())
            }
            is ProductsState.Error -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.catalogProgressBar?.hide()
                binding.swipeRefreshLayout.show()
                adapter.submitList(emptyList())
                // The list is cleared before the notification is queued, so no items from earlier
                // data remain under the error message.
                showError(R.string.checkout_errors_something_wrong_notification)
            }
        }
    }

    /**
     * Converts the requested count through resolveLayout before applying it, and does nothing
     * while there is no layout manager.
     */
    fun updateSpanCount(columnCount: SpanCount) {
        layoutManager?.columnCount = resolveLayout(columnCount)
    }

    /**
     * Three columns become two except in tablet landscape, and one column becomes two only in
     * tablet landscape. Examples: THREE on a phone gives TWO, THREE in tablet landscape stays
     * THREE, ONE in tablet landscape gives TWO, ONE on a phone stays ONE, and FOUR is never
     * changed.
     */
    fun resolveLayout(columnCount: SpanCount) =
        if (columnCount != SpanCount.THREE || resources.isTabletLandscape) {
            if (columnCount == SpanCount.ONE && resources.isTabletLandscape) {
                SpanCount.TWO
            } else {
                columnCount
            }
        } else {
            SpanCount.TWO
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCatalogBinding =
        FragmentCatalogBinding::inflate

    /**
     * ACTIVE attaches the refine listener and DISABLED removes it. Any other status leaves both
     * the colour and the listener as they were.
     */
    fun updateFilterEnabled(status: FilterStatus) {
        val filterText = binding.catalogHeaderLayout.headerFilterText
        when (status) {
            FilterStatus.ACTIVE -> {
                filterText.setTextColor(requireContext().getColor(R.color.gray_dark))
                filterText.setOnClickListener { onRefineClick() }
            }
            FilterStatus.DISABLED -> {
                filterText.setTextColor(requireContext().getColor(R.color.gray_light))
                filterText.setOnClickListener(null)
            }
            else -> Unit
        }
    }

    /**
     * For Applied with selectedFiltersCount 3, the text is the localized label, a space, then 3.
     * The product count is inserted into the items string with String.format.
     */
    fun showFilterCount(state: FilterState) {
        binding.catalogAppliedFiltersLayout.run {
            when (state) {
                FilterState.Initial -> {
                    root.hide()
                }
                is FilterState.Applied -> {
                    root.show()
                    val filter = ResourceStrings.getStringById(R.string.mobile_sales_catalog_text_filter_number_of_filters2, requireContext())
                    appliedFiltersText.text = "$filter ${state.selectedFiltersCount}"
                    val products = ResourceStrings.getStringById(R.string.mobile_destin_catalog_text_nbitems, requireContext())
                    productsCount.text = String.format(products, state.productsCount)
                }
            }
        }
    }

    private fun onRefineClick() {
        viewModel.openFilters()
    }

    /**
     * The column handlers only tell the view model. The layout changes when the view model emits a
     * new column count or list state back to this fragment.
     */
    private fun onOneColumnClick() {
        selectLayout(SpanCount.ONE)
    }

    private fun onTwoColumnClick() {
        selectLayout((SpanCount.TWO))
    }

    private fun onThreeColumnClick() {
        selectLayout((SpanCount.THREE))
    }

    private fun onFourColumnClick() {
        selectLayout((SpanCount.FOUR))
    }

    private fun onRefresh() {
        viewModel.onInStockChecked()
    }

    private fun onSortClick() {
        viewModel.onSaleInfoRequested()
    }

    private fun onBackClick() {
        viewModel.onBackPressed()
    }

    /**
     * Public entry point for a column change: it only reports the request to the view model.
     */
    fun selectLayout(columnCount: SpanCount) {
        viewModel.onColumnCountChanged(columnCount)
    }

    private fun onLayoutChanged(columnCount: SpanCount) {
        updateLayoutToggles(columnCount)
    }

    /**
     * Highlights the toggle for the resolved count, not the requested one. For example, tapping
     * three columns on a phone lights the two-column toggle, matching the grid. The one-column and
     * three-column toggles may be absent from the layout.
     */
    fun updateLayoutToggles(columnCount: SpanCount) {
        when (resolveLayout(columnCount)) {
            SpanCount.ONE -> {
                binding.catalogHeaderLayout.catalog1Column?.tintIcon(true)
                binding.catalogHeaderLayout.catalog2Columns.tintIcon(false)
                binding.catalogHeaderLayout.catalog3Columns?.tintIcon(false)
                binding.catalogHeaderLayout.catalog4Columns.tintIcon(false)
            }
            SpanCount.TWO -> {
                binding.catalogHeaderLayout.catalog1Column?.tintIcon(false)
                binding.catalogHeaderLayout.catalog2Columns.tintIcon(true)
                binding.catalogHeaderLayout.catalog3Columns?.tintIcon(false)
                binding.catalogHeaderLayout.catalog4Columns.tintIcon(false)
            }
            SpanCount.THREE -> {
                binding.catalogHeaderLayout.catalog1Column?.tintIcon(false)
                binding.catalogHeaderLayout.catalog2Columns.tintIcon(false)
                binding.catalogHeaderLayout.catalog3Columns?.tintIcon(true)
                binding.catalogHeaderLayout.catalog4Columns.tintIcon(false)
            }
            SpanCount.FOUR -> {
                binding.catalogHeaderLayout.catalog1Column?.tintIcon(false)
                binding.catalogHeaderLayout.catalog2Columns.tintIcon(false)
                binding.catalogHeaderLayout.catalog3Columns?.tintIcon(false)
                binding.catalogHeaderLayout.catalog4Columns.tintIcon(true)
            }
        }
    }

    /**
     * Tints the ImageView's current drawable in place: gray_dark marks the active toggle and
     * gray_light the others.
     */
    private fun ImageView.tintIcon(activated: Boolean) {
        DrawableCompat.setTint(
            drawable,
            ContextCompat.getColor(
                requireContext(),
                if (activated) {
                    R.color.gray_dark
                } else {
                    R.color.gray_light
                }
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before super-dependent setup in onCreate reads cartObserver, and before
        // the lazy viewModel is first built.
        catalogComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance in onCreate rather than per view, so the observer
        // follows the fragment's whole lifecycle.
        lifecycle.addObserver(cartObserver.lifecycleObserver())
        registerResultListeners()
    }

    /**
     * Both listeners are registered in onCreate. Results are delivered once the fragment is
     * started, and by then the view and its binding exist.
     */
    private fun registerResultListeners() {
        // Results without an ActiveCart parcelable under that key are ignored, and the banner is
        // left unchanged.
        setFragmentResultListener("product_added_to_cart") { _, result ->
            result
                .getParcelable<CartStatus.ActiveCart>("active_cart_result_key")
                ?.let { activeCart ->
                    binding.addToCartBanner.showCartState(activeCart)
                }
        }

        // Each new catalog parameter is passed to the view model together with true.
        setFragmentResultListener("catalog_parameter_key") { _, result ->
            viewModel.setCatalogParameter(result.requireParameterFromBundle<CatalogFragmentParameter>(), true)
        }
    }

    override fun onDestroyView() {
        // Clears the per-view layout manager and detaches the long-lived adapter before calling
        // super, so neither one stays tied to the destroyed RecyclerView.
        layoutManager = null
        binding.productsList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same tablet-landscape and ClassicSource condition as forwardFlashSalesRoute,
        // which redirects that case on restore.
        if (resources.isTabletLandscape && flashSalesRouter.template is CatalogSource.ClassicSource) {
            binding.toolbarCatalog.hide()
        } else {
            binding.toolbarCatalog.show()
        }

        // Runs only when the fragment is being restored, never on a first creation.
        savedInstanceState?.let { forwardFlashSalesRoute(it) }

        // Starts at two columns. The first list state's commit callback then sets the count the
        // view model has chosen.
        layoutManager = CatalogLayoutManager(
            context = requireContext(),
            columnCount = SpanCount.TWO,
            marketingInsertSpanProvider = insertSpanProvider
        )
        binding.toolbarCatalog.run {
            applyInsetsTo()
            setNavigationOnClickListener { onBackClick() }
            // Links the toolbar's cart menu item to the cart observer.
            cartObserver.bindMenuItem(requireActivity(), menu.findItem(R.id.cart))
        }
        // All subscriptions use viewLifecycleOwner, so they stop when the view is destroyed and
        // are made again for the next view.
        viewModel.getListState().observe(viewLifecycleOwner, saleObserver)
        viewModel.getColumnCount().observe(viewLifecycleOwner, ::onLayoutChanged)
        viewModel.getSelectedProduct().observe(viewLifecycleOwner, saleInfoObserver)
        viewModel.getFilterSummary().observe(viewLifecycleOwner, ::showFilterCount)
        viewModel.getFilterStatus().observe(viewLifecycleOwner, ::updateFilterEnabled)
        viewModel.getActions().observe(viewLifecycleOwner, ::handleFlashSalesEvent)
        binding.productsList.run {
            // Qualified with this@CatalogFragment because, inside run, a bare layoutManager or
            // adapter would refer to the RecyclerView's own properties.
            layoutManager = this@CatalogFragment.layoutManager
            adapter = this@CatalogFragment.adapter
        }

        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }

        binding.catalogHeaderLayout.run {
            headerSortText.setOnClickListener { onSortClick() }
        }
        // Tapping the add-to-cart banner navigates to NavigationFlow.Failure.
        binding.addToCartBanner.onClickNavigation = { navigateToFlow(navigationFlow = NavigationFlow.Failure) }
        bindLayoutButtons()
        registerBackHandler()
    }

    /**
     * Disables itself on the first back press and hands it over to the view model
     */
    private fun registerBackHandler() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // registered again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    isEnabled = false
                    if (!isEnabled) {
                        viewModel.onBackPressed()
                    }
                }
            }
        )
    }

    /**
     * Route to MasterDetails when a classic catalog is restored in tablet landscape
     */
    private fun forwardFlashSalesRoute(savedState: Bundle) {
        // Navigates to MasterDetails with the router's sale parameter only in tablet landscape for
        // a ClassicSource template. In every other case the saved state is ignored here.
        savedState.takeIf {
            resources.isTabletLandscape &&
                flashSalesRouter.template is CatalogSource.ClassicSource
        }?.let {
            navigateToFlow(navigationFlow = NavigationFlow.MasterDetails(flashSalesRouter.saleParameter))
        }
    }

    private fun handleFlashSalesEvent(event: Event<NavigationFlow>) {
        // Navigates only when getContentIfNotHandled returns a value, and otherwise does nothing.
        event.getContentIfNotHandled()?.let { navigateToFlow(navigationFlow = it) }
    }

    private fun bindLayoutButtons() {
        // The one-column and three-column buttons are nullable, so their listeners are set only
        // when the layout contains them.
        binding.catalogHeaderLayout.catalog1Column?.setOnClickListener { onOneColumnClick() }
        binding.catalogHeaderLayout.catalog2Columns.setOnClickListener { onTwoColumnClick() }
        binding.catalogHeaderLayout.catalog3Columns?.setOnClickListener { onThreeColumnClick() }
        binding.catalogHeaderLayout.catalog4Columns.setOnClickListener { onFourColumnClick() }
    }

    private fun showError(@StringRes error: Int) {
        // Queues the message without an icon, and is skipped in layouts that have no notification
        // view.
        binding.catalogNotification?.enqueueResource(error, NotificationType.ERROR, showIcon = false)
    }
}
