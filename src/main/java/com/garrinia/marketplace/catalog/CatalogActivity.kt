/*
 * Shows a marketplace product catalogue as a grid whose column mode the user picks, with a
 * collapsing header image, a filter and sort bar, and a bottom sheet asking for personalization
 * consent. The activity is the passive side of a presenter contract: it forwards clicks and
 * lifecycle events to the injected presenter, and the presenter calls back into the view methods
 * to show products, the header, dialogs and other screens. The route parameter from the intent
 * seeds the presenter in onCreate, before any load. The presenter saves and restores its state
 * through the Parcelable SavedState. The filters screen and the express-purchase screen report
 * back through activity-result launchers, which lead to applying filters or showing a toast.
 */
package com.garrinia.marketplace.catalog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.dornero.router.features.marketplace.CatalogParameter
import com.dornero.vpcore.imageloader.ImageLoader
import com.dornero.vpcore.route.requireParameterFromActivity
import com.dornero.vpcore.route.putParameterIntoIntent
import com.dornero.kawaui.atom.toast.ToastPresenter
import com.dornero.kawaui.utils.resolveThemeAttrResourceId
import com.dornero.kawaui.utils.getThemePrimaryColor
import com.garrinia.core.media.BitmapUtils
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.features.gdpr.personalization.dunning.PersonalizationDunningView
import com.garrinia.features.shared.webview.WebViewActivity
import com.garrinia.manager.UserSettings
import com.garrinia.manager.abtesting.CatalogAbTestChecker
import com.garrinia.marketplace.R
import com.garrinia.marketplace.assurance.MktAssuranceActivity
import com.garrinia.marketplace.assurance.AssuranceType
import com.garrinia.marketplace.catalog.filters.MktCatalogFiltersActivity
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter
import com.garrinia.marketplace.catalog.filters.SelectedFilters
import com.garrinia.marketplace.catalog.products.adapter.ProductCatalogListAdapter
import com.garrinia.marketplace.catalog.products.adapter.binder.ViewBinders
import com.garrinia.marketplace.catalog.repository.Addons
import com.garrinia.marketplace.catalog.repository.Meta
import com.garrinia.marketplace.catalog.repository.PromotionalItemInfo
import com.garrinia.marketplace.catalog.repository.Product
import com.garrinia.marketplace.catalog.repository.ReassuranceProps
import com.garrinia.marketplace.catalog.sort.MkpSortOptionsDialogFragment
import com.garrinia.marketplace.catalog.sort.SortOptions
import com.garrinia.marketplace.catalog.util.getCatalogListAdapter
import com.garrinia.marketplace.catalog.util.tintColumnModeIcon
import com.garrinia.marketplace.expresspurchase.ExpressPurchaseActivity
import com.garrinia.marketplace.home.MktHomeActivity
import com.garrinia.marketplace.injection.MarketplaceComponentProvider
import com.garrinia.marketplace.productsheet.activity.MktProductSheetActivity
import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.utils.PriceFormatter
import com.garrinia.ui.anim.ScrollVisibilityListener
import com.garrinia.ui.common.sortdialog.SortDialog
import com.garrinia.ui.common.sortdialog.SortMethod
import com.garrinia.ui.kenburns.DefaultKenBurnsTransitionGenerator
import com.garrinia.ui.kenburns.KenBurnsView
import com.garrinia.utils.ResourceStrings
import com.garrinia.utils.UrlLauncher
import com.garrinia.utils.media.loadImage
import com.garrinia.vpcore.forms.LorroviaFeedbackManager
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import java.lang.ref.WeakReference
import javax.inject.Inject

class CatalogActivity : ToolbarBaseActivity(), CatalogContract.View {

    @Inject
    lateinit var presenter: CatalogPresenter
    @Inject
    lateinit var viewBinder: ViewBinders
    @Inject
    lateinit var getFeedbackEnabledProvider: CatalogAbTestChecker
    @Inject
    lateinit var iceFox: ResourceStrings
    @Inject
    lateinit var getFeedbackManager: LorroviaFeedbackManager
    @Inject
    lateinit var mktUtils: PriceFormatter
    /**
     * Replaced, not mutated, on each column change, because every instance is built for one fixed
     * column count.
     */
    lateinit var listDecorator: ProductCatalogSpacingDecoration
    @Inject
    lateinit var dialogsManager: MktDialogsManager

    /**
     * Holds the column mode rather than a literal column count: the click handlers store 1, 2, 4,
     * 8 or 16, and the grid span is derived from it through presenter.computeSpanCount. It stays 0
     * until initViews reads the stored mode.
     */
    private var columnCount = 0
    /**
     * Colour for the toolbar actions while the header is expanded; it starts as the default
     * actions colour and becomes white, or back to dark, when a header image is applied.
     */
    private var toolbarIconColor = 0

    private val appBarLayout: AppBarLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppBarLayout>(R.id.app_bar_layout) }
    private val toolbar: Toolbar by lazy(LazyThreadSafetyMode.NONE) { findViewById<Toolbar>(R.id.toolbar) }
    private val toolbarIcon: ImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.toolbar_icon) }
    private val toolbarIconLayout: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.toolbar_icon_layout) }
    private val toolbarTitle: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.toolbar_title) }
    private val headerImage: KenBurnsView by lazy(LazyThreadSafetyMode.NONE) { findViewById<KenBurnsView>(R.id.catalog_header_img) }
    private val homeHeaderBackground: ImageView? by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.home_header_bg) }
    private val oneColumnButton: ImageView? by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.catalog_1_column) }
    private val twoColumnsButton: ImageView? by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.catalog_2_columns) }
    private val threeColumnsButton: ImageView? by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.catalog_3_columns) }
    private val fourColumnsButton: ImageView? by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.catalog_4_columns) }
    private val mosaicButton: ImageView? by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.catalog_mosaic) }
    private val sortInfoIcon: ImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.catalog_sort_info_icon) }
    private val filterButton: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.catalog_filter_btn) }
    private val filtersBar: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.catalog_filters_bar) }
    private val filtersBarShadow: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.catalog_filters_bar_shadow) }
    private val sortButton: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.catalog_sort_btn) }
    private val productsList: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.catalog_products_list) }
    private val noResultView: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.catalog_noresult) }
    private val gdprDunningView: PersonalizationDunningView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<PersonalizationDunningView>(R.id.catalog_gdpr_dunning_bottom_sheet)
    }
    private val progressView: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.catalog_progress) }
    private val toolbarActionsColor: Int by lazy { getColor(R.color.toolbar_actions_color) }
    /**
     * Built on first use. initLayoutManager reads the RecyclerView's current layout manager, so
     * the first access must come after setContentView.
     */
    private val layoutManager: GridLayoutManager by lazy(::initLayoutManager)

    /**
     * Created on first access, so it captures whatever columnCount holds at that moment.
     * setupRecyclerView runs after initViews so that it gets the stored mode rather than 0. Later
     * mode changes reach it only through updateMarketingPosition.
     */
    private val adapter by lazy {
        ProductCatalogListAdapter(
            viewBinder,
            iceFox,
            columnCount,
            presenter::computeItemOffset
        )
    }

    /**
     * Both launchers are registered while the activity is being constructed, because the Activity
     * Result API refuses registration once the activity is STARTED.
     */
    private val expressPurchaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onExpressPurchaseResult(it)
    }

    private val filtersLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onFiltersResult(it)
    }

    companion object {

        private val CLASS_NAME = CatalogActivity::class.java.name
        /**
         * Prefixed with the class name so the entry cannot collide with keys the base activity
         * puts in the same Bundle.
         */
        private val SAVED_STATE_KEY = "$CLASS_NAME:SAVED_STATE"

        /**
         * Builds the plainest route, with only the entry point set. All other CatalogParameter
         * fields keep their defaults, so the category filter is not hidden.
         */
        @JvmStatic
        fun createIntent(context: Context, entryPoint: Int): Intent =
            Intent(context, CatalogActivity::class.java)
                .putParameterIntoIntent(
                    CatalogParameter(entryPoint)
                )

        /**
         * The columnCount argument is stored as saleId and entryPoint as homeCategoryId, and the
         * category filter is always hidden. initPresenterFromRoute reads the values back under
         * those same names.
         */
        @JvmStatic
        fun createIntentForColumns(context: Context, columnCount: Int, fromCancelledCart: Boolean, entryPoint: Int): Intent =
            Intent(context, CatalogActivity::class.java)
                .putParameterIntoIntent(
                    CatalogParameter(
                        saleId = columnCount,
                        fromCancelledCart = fromCancelledCart,
                        homeCategoryId = entryPoint,
                        hidesCategoryFilter = true
                    )
                )

        /**
         * Same as createIntentForColumns, but it also carries the category name, and broadId
         * becomes homeCategoryFilterId, so the presenter can start with that category preselected.
         */
        @JvmStatic
        fun createIntentForFilter(
            context: Context,
            columnCount: Int,
            fromCancelledCart: Boolean,
            entryPoint: Int,
            categoryName: String?,
            broadId: Int
        ): Intent =
            Intent(context, CatalogActivity::class.java)
                .putParameterIntoIntent(
                    CatalogParameter(
                        saleId = columnCount,
                        fromCancelledCart = fromCancelledCart,
                        homeCategoryId = entryPoint,
                        homeCategoryName = categoryName,
                        homeCategoryFilterId = broadId,
                        hidesCategoryFilter = true
                    )
                )
    }

    override fun injectMembers() {
        // The module receives only a weak reference to the activity, so objects in the
        // subcomponent do not keep a destroyed activity alive.
        MarketplaceComponentProvider
            .requireComponent()
            .catalogSubComponent(CatalogModule(WeakReference(this)))
            .inject(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Metadata is reloaded only on a fresh launch: what an earlier catalogue cached is dropped
        // first. After recreation, the saved state is used instead.
        if (savedInstanceState == null) {
            presenter.invalidateCatalogCache()
        }

        // The order below matters: listeners bind to views from this layout, and the view is
        // attached before the route initializes the presenter, so any callbacks during initialize
        // reach this activity. Products load only on a fresh launch.
        setContentView(R.layout.activity_mkt_catalog)
        bindListeners()
        presenter.attachView(this)
        initPresenterFromRoute(presenter)
        if (savedInstanceState == null) {
            presenter.loadProducts()
        }

        // Cancelled-cart feedback is sent once per launch, only when the feature flag is on and
        // the route says the user arrived from a cancelled cart. A recreation does not send it
        // again.
        if (savedInstanceState == null && getFeedbackEnabledProvider.isCatalogFlagEnabled) {
            val parameter = requireParameterFromActivity<CatalogParameter>()
            if (parameter.fromCancelledCart) {
                getFeedbackManager.sendCartIncompatibilityCancel(this)
            }
        }
        // Restoring after initPresenterFromRoute lets the saved page, sort and filter values
        // override what the route set.
        restoreState(savedInstanceState)
        initViews()
        setupRecyclerView()
        presenter.checkPersonalizationDunning()
        presenter.trackListView()

        // The sort dialog's listener is not kept in its arguments, so it is set again each time a
        // MkpSortOptionsDialogFragment attaches to this manager, including the attach caused by
        // show().
        supportFragmentManager.addFragmentOnAttachListener { manager, fragment ->
            onSortFragmentAttached(manager, fragment)
        }
    }

    override fun onDestroy() {
        // The adapter is released and the view detached before super.onDestroy, so presenter
        // callbacks stop reaching this instance while it is torn down.
        adapter.release()
        presenter.detachView()
        super.onDestroy()
    }

    // ----------------------------- INIT -----------------------------------------

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save view's state
        val savedState = presenter.saveState()
        outState.putParcelable(SAVED_STATE_KEY, savedState)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.getParcelable<SavedState>(SAVED_STATE_KEY)?.also {
            presenter.restoreState(it)
        }
    }

    private fun initPresenterFromRoute(presenter: CatalogContract.Presenter) {
        val parameter = requireParameterFromActivity<CatalogParameter>()
        // The same flag is passed twice, once negated and once as is, so the two presenter
        // arguments are always opposites.
        presenter.initialize(
            parameter.merchantId,
            parameter.saleId,
            !parameter.hidesCategoryFilter,
            parameter.hidesCategoryFilter,
            parameter.homeCategoryId,
            parameter.homeCategoryName,
            parameter.homeCategoryFilterId,
            parameter.filters
        )
    }

    private fun initViews() {
        // Reads the last column mode the user chose, which setColumnCount writes to UserSettings,
        // and lets the presenter turn it into the mode used here.
        columnCount = presenter.getFilterFlag(UserSettings.getMktplaceCatalogMode())

        toolbarIconColor = toolbarActionsColor
        toolbarTitle.apply {
            visibility = View.GONE
        }

        appBarLayout.addOnOffsetChangedListener(ScrollOffsetListener())

        // The immersive header with its image and icon is used only when the presenter reports
        // allFiltersEnabled; otherwise those views are gone.
        setImmersiveMode(presenter.allFiltersEnabled)

        updateColumnIcons(columnCount)
    }

    private fun setupRecyclerView() {
        // Configure the item decoration
        listDecorator = ProductCatalogSpacingDecoration(this, columnCount)
        // Fixed size is set because the list's bounds do not depend on its content. The
        // HeaderAnimator listener hides the filters bar while the list scrolls.
        productsList.apply {
            setHasFixedSize(true)
            addOnScrollListener(HeaderAnimator())
            addItemDecoration(listDecorator)
            layoutManager = this@CatalogActivity.layoutManager
            adapter = this@CatalogActivity.adapter
        }

        // Show empty state
        showProducts(null, emptyList(), false, null)
    }

    fun bindListeners() {

        findViewById<View>(R.id.catalog_noresult_seeall_btn).setOnClickListener {
            presenter.resetFilters()
        }

        // The column buttons store modes 1, 2, 4, 8 and 16, each a separate bit. updateColumnIcons
        // matches on the same five values, so a new button needs an entry in both places.
        oneColumnButton?.setOnClickListener {
            setColumnCount(1)
        }

        twoColumnsButton?.setOnClickListener {
            setColumnCount(2)
        }

        threeColumnsButton?.setOnClickListener {
            setColumnCount(4)
        }

        fourColumnsButton?.setOnClickListener {
            setColumnCount(8)
        }

        mosaicButton?.setOnClickListener {
            setColumnCount(16)
        }

        filterButton.setOnClickListener {
            presenter.openFilters()
        }

        sortButton.setOnClickListener {
            presenter.loadSortOptions()
        }
    }

    @Suppress("DEPRECATION")
    private fun getViewOffsetOnScreen(view: View): Int {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }

    //region view methods

    override fun setLoading(loadingEnabled: Boolean) {
        noResultView.isGone = !loadingEnabled
    }

    override fun setLoadingMoreVisible(enabled: Boolean) {
        progressView.isGone = !enabled
    }

    /**
     * Enabling shows the consent sheet with content from the presenter. The positive action goes
     * to executeInteraction, and the negative action is tracked before the sheet slides out. Each
     * enable also tracks a navigation event.
     */
    override fun setSwipeEnabled(enabled: Boolean) {
        gdprDunningView.apply {
            if (enabled) {
                isVisible = true
                setContent(presenter.createDunningDialog())
                setPositiveAction(presenter::executeInteraction)
                setNegativeAction {
                    presenter.trackClose()
                    gdprDunningView.slideOut()
                }
                presenter.trackNavigation()
            } else {
                isGone = true
            }
        }
    }

    override fun showProducts(meta: Meta?, products: List<Product>, loadingEnabled: Boolean, recommendation: PromotionalItemInfo?) {
        // Converted to a mutable copy because the adapter takes a MutableList. The second argument
        // is always true here.
        adapter.updateProducts(loadingEnabled, true, products.toMutableList(), meta, recommendation)
    }

    override fun scrollToPosition(index: Int, span: Int) {
        // Index 2 opens the marketplace home. Any other value opens a new catalogue, with span
        // passed as the entry point.
        val intent = when (index) {
            2 -> MktHomeActivity.createIntent(
                this,
                span
            )
            else -> createIntent(
                this,
                span
            )
        }

        startActivity(intent)
    }

    /**
     * Hands the link to whatever app handles ACTION_VIEW for its URI; showMessage does the same,
     * while showSnackbar opens it in the in-app web view.
     */
    override fun showTitle(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    override fun showMessage(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    override fun showSnackbar(link: String) {
        startActivity(WebViewActivity.createUrlIntent(this, link, null))
    }

    override fun showSortDialog(methods: Array<SortMethod<String>>, sortPosition: Int) {
        // Anchors the sort popup 32dp below the sort button's top edge. For example, a button at y
        // = 400px on a density-2 screen gives 400 + 64 = 464px.
        val anchorY = getViewOffsetOnScreen(sortButton) + ResourceUtils.dpToPx(this, 32)
        val arguments = SortOptions(methods, sortPosition, anchorY)
        val fragment = MkpSortOptionsDialogFragment()
        fragment.arguments = arguments.toBundle()
        fragment.show(supportFragmentManager, "sort_methods_dialog")
    }

    /**
     * Shows the ranking info icon and binds it to open the given legal link in the browser.
     */
    override fun showError(rankingLegalInfoLink: String) {
        sortInfoIcon.apply {
            isVisible = true
            setOnClickListener { onRankingInfoClick(rankingLegalInfoLink) }
        }
    }

    fun onViewAction() {
        presenter.reloadProducts()
    }

    override fun showAssurance(assuranceType: AssuranceType?) {
        // A missing type is logged as an error and the screen is not opened.
        if (assuranceType == null) {
            Timber.e(Throwable("Assurance type is missing"))
            return
        }
        startActivity(MktAssuranceActivity.createIntent(this, assuranceType))
    }

    override fun showFilters(filters: List<CatalogFilter>) {
        // Launched through filtersLauncher so that closing the filters screen with RESULT_OK makes
        // the presenter apply the new filters.
        val intent = MktCatalogFiltersActivity.newIntent(this, filters)
        filtersLauncher.launch(intent)
    }

    override fun showSuggestions(productFamilyId: String, bleed: Int, entryPoint: Int, productIds: List<String>) {
        startActivity(MktProductSheetActivity.createIntentWithList(this, productFamilyId, bleed, entryPoint, productIds))
    }

    override fun hideEmptyState() {
        gdprDunningView.slideOut()
    }

    override fun setEmptyVisible(isEmptyVisible: Boolean) {
        sortButton.isVisible = isEmptyVisible
    }

    override fun setFilterVisibility(filterVisible: Boolean, activeFilters: Boolean) {
        // The filter label uses the theme's primary colour while any filter is active, and the
        // default text colour otherwise.
        @ColorInt val color =
            if (activeFilters) getThemePrimaryColor() else getColor(R.color.text_default)
        filterButton.apply {
            setTextColor(color)
            isVisible = filterVisible
        }
    }

    override fun getSpanCount(): Int = columnCount

    override fun getTrackingScreenName(): String = presenter.getTrackingPageName()

    override fun showHeader(meta: Meta?) {
        toolbarTitle.text = meta?.name
        // The header image and the toolbar logo are loaded only in immersive mode and only when
        // highLight is non-empty. The logo therefore stays unloaded when highLight is empty, even
        // if logoUrl is set.
        if (presenter.allFiltersEnabled) {
            if (!meta?.highLight.isNullOrEmpty()) {
                meta?.highLight?.let {
                    headerImage.loadImage(it) {
                        setCrossfade(false)
                        // Hardware bitmaps are turned off so that applyHeaderImage can read the
                        // pixels for BitmapUtils.averageColor. The success callback also assumes
                        // the loader delivers a BitmapDrawable.
                        setAllowHardware(false)
                        setListener(object :
                            ImageLoader.ImageRequest.OnImageRequest {
                            override fun onSuccess(drawable: Drawable) {
                                super.onSuccess(drawable)
                                val headerBitmap = (drawable as BitmapDrawable).bitmap
                                applyHeaderImage(headerBitmap)
                            }
                        })
                        setPlaceholderResId(0)
                    }
                }
                meta?.logoUrl?.let {
                    toolbarIcon.loadImage(it) {
                        setPlaceholderResId(0)
                    }
                }
            }
        }
    }

    override fun showPath(productFamilyId: String, broadId: Int, entryPoint: Int) {
        // Launched for a result: RESULT_OK leads to the product-added toast. The transition
        // override must follow the launch to apply to it.
        val intent = ExpressPurchaseActivity.newIntent(this, productFamilyId, broadId, entryPoint, true)
        expressPurchaseLauncher.launch(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.fade_out)
    }

    override fun showSortMode(sortMode: Addons?) {
        // Only the reassurance part of the addons reaches the view, as the adapter's header; a
        // null sortMode or null props leaves the header as it was.
        sortMode?.reassuranceProps?.let { updateAdapterHeader(it) }
    }

    //endregion

    //region utils methods
    fun setColumnCount(requestedCount: Int) {
        // Each mode change rebuilds the decoration and span count and redraws every item, because
        // the item layout depends on the mode.
        columnCount = requestedCount

        productsList.removeItemDecoration(listDecorator)
        listDecorator = ProductCatalogSpacingDecoration(this, requestedCount)
        productsList.addItemDecoration(listDecorator)

        layoutManager.spanCount = presenter.computeSpanCount(requestedCount)
        adapter.updateMarketingPosition(requestedCount)
        adapter.notifyDataSetChanged()
        // Marketing positions are set for the new mode before the full redraw and then updated
        // again after it.
        adapter.updateMarketingPositions()

        // The cached catalogue metadata is dropped here as well as on a fresh launch.
        presenter.invalidateCatalogCache()

        // Keeps the item that was first on screen at the top after the layout change, instead of
        // letting the list jump.
        val firstVisibleIndex: Int =
            layoutManager.findFirstVisibleItemPosition()
        productsList.scrollToPosition(firstVisibleIndex)

        updateColumnIcons(requestedCount)
        // Stored so the next launch starts in this mode; initViews reads it back.
        UserSettings.setMktplaceCatalogMode(requestedCount)
    }

    fun updateColumnIcons(requestedCount: Int) {
        // All icons are reset first, so exactly one, or none for an unknown mode, ends up tinted.
        // The mosaic button reuses the four-column drawable.
        oneColumnButton?.setImageResource(R.drawable.ic_cata_1_col_vect)
        twoColumnsButton?.setImageResource(R.drawable.ic_cata_2cols_vect)
        threeColumnsButton?.setImageResource(R.drawable.ic_cata_3cols_vect)
        fourColumnsButton?.setImageResource(R.drawable.ic_cata_4cols_vect)
        mosaicButton?.setImageResource(R.drawable.ic_cata_4cols_vect)
        val view: ImageView? = when (requestedCount) {
            1 -> oneColumnButton
            2 -> twoColumnsButton
            4 -> threeColumnsButton
            8 -> fourColumnsButton
            16 -> mosaicButton
            else -> null
        }
        view?.tintColumnModeIcon()
    }

    fun setImmersiveMode(enable: Boolean) {
        if (enable) {
            appBarLayout.fitsSystemWindows = true
            headerImage.isVisible = true
            toolbarIconLayout.isVisible = true
            homeHeaderBackground?.isVisible = true
            // In immersive mode the status bar colour is set to 0, which is fully transparent, so
            // the header image shows through it.
            AndroidUtils.setStatusBarColor2(this, 0)
        } else {
            appBarLayout.fitsSystemWindows = false
            headerImage.isGone = true
            toolbarIconLayout.isGone = true
            homeHeaderBackground?.isGone = true
        }
    }

    fun applyHeaderImage(image: Bitmap?) {
        if (image == null) return

        headerImage.setTransitionGenerator(DefaultKenBurnsTransitionGenerator())
        toolbarIconColor = getColor(R.color.white)
        // Brightness is checked only when there is no separate header background. The check
        // averages the image over the toolbar's height. For example, RGB 200, 180, 100 averages
        // 480 / 3 = 160, which is at least 150, so the dark actions colour is used.
        if (homeHeaderBackground == null) {
            // Light header images get the darker toolbar actions color
            val rgbColor = BitmapUtils.averageColor(image, toolbar.measuredHeight)
            if ((rgbColor[0] + rgbColor[1] + rgbColor[2]) / 3 >= 150) {
                toolbarIconColor = toolbarActionsColor
            }
        }

        onHeaderColorChanged(toolbarIconColor)
    }

    private fun onRankingInfoClick(linkUrl: String) {
        UrlLauncher.openUrlInBrowser(this, linkUrl)
    }

    private fun initLayoutManager(): GridLayoutManager {
        val manager = productsList.layoutManager as GridLayoutManager
        manager.spanCount = presenter.computeSpanCount(columnCount)
        // Item types with any of the three lowest bits set take 1 span, the header type 128 takes
        // computeSpanCount(columnCount), and every other type takes the full manager.spanCount.
        // For example, type 5 has 5 and 7 = 5, so it takes 1 span; type 64 has 64 and 7 = 0 and is
        // not 128, so it takes the full row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Before the catalogue adapter is attached, every position spans the whole row.
                val adapter = productsList.getCatalogListAdapter() ?: return manager.spanCount
                val itemViewType = adapter.getItemViewType(position)
                var spanSize = presenter.computeSpanCount(columnCount)
                if (itemViewType.isFullSpan()) {
                    spanSize = 1
                } else if (!itemViewType.isHeader()) {
                    spanSize = manager.spanCount
                }
                return spanSize
            }

            private fun Int.isHeader() = this == 128

            // Item types with any of the three lowest bits set take a single span
            private fun Int.isFullSpan() = (this and 7) != 0
        }
        return manager
    }

    fun updateAdapterHeader(recommendation: ReassuranceProps?) {
        adapter.reassuranceProps = recommendation
    }

    //endregion

    private fun onExpressPurchaseResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Posted to the app bar so the toast is shown on a later main-thread pass, once the
            // activity is back in front with its views laid out.
            appBarLayout.post(::showProductAddedToast)
        }
    }

    private fun showProductAddedToast() {
        val anchorView = appBarLayout
        val title =
            iceFox.getStringByKeyId(R.string.mobile_marketplace_catalog_text_product_added)
        // The icon comes from a theme attribute, so each theme can supply its own add-to-cart
        // drawable.
        val icon = resolveThemeAttrResourceId(R.attr.mkpAddToCartToastIcon)
        ToastPresenter.from(anchorView).show(
            text = title,
            drawableId = icon,
        )
    }

    private fun onFiltersResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            presenter.applyFilters()
        }
    }

    inner class ScrollOffsetListener : AppBarLayout.OnOffsetChangedListener {
        /**
         * Tracks the last state applied, so each crossing of the threshold triggers the title,
         * icon and colour changes only once instead of on every offset event.
         */
        private var isCollapsed = false

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // Offset at which only the toolbar is left visible
            val threshold = -appBarLayout.totalScrollRange + toolbar.measuredHeight
            if (verticalOffset <= threshold && !isCollapsed) {
                toolbarTitle.visibility = View.VISIBLE
                toolbarIconLayout.animate().alpha(0f).setDuration(200L).start()
                onHeaderColorChanged(toolbarActionsColor)
                isCollapsed = true
            } else if (verticalOffset > threshold && isCollapsed) {
                toolbarTitle.visibility = View.GONE
                toolbarIconLayout.animate().alpha(1f).setDuration(200L).start()
                onHeaderColorChanged(toolbarIconColor)
                isCollapsed = false
                // Elevation is cleared only on expanding, so the expanded header sits flat against
                // the content.
                ViewCompat.setElevation(this@CatalogActivity.appBarLayout, 0f)
            }
        }
    }

    /**
     * Slides the filters bar and its shadow up out of view when the scroll listener asks to hide
     * them, and brings them back on show or 1.5 s after a hide.
     */
    inner class HeaderAnimator : ScrollVisibilityListener() {
        private val interpolator = AccelerateInterpolator()
        private val handler = Handler()
        /**
         * After the delay, the base listener is marked as shown before animating, so its state
         * matches the visible bar.
         */
        private val showAgain: () -> Unit = {
            setShown(true)
            show()
        }

        override fun hide() {
            animateFilters(-filtersBar.measuredHeight.toFloat(), showAgain)
        }

        override fun show() {
            animateFilters(0f, null)
        }

        private fun animateFilters(translationY: Float, then: (() -> Unit)?) {
            val animate: (View) -> Unit = {
                it.animate().translationY(translationY).setInterpolator(interpolator).setDuration(300L).start()
            }
            animate(filtersBar)
            animate(filtersBarShadow)
            // Filters bar comes back after a delay once hidden
            then?.let { handler.postDelayed(it, 1500L) } ?: handler.removeCallbacksAndMessages(null)
        }
    }

    inner class SortListener : SortDialog.Listener<String> {
        override fun onSelected(value: SortMethod<out String>) {
            // A new sort reloads through the presenter, and the list scrolls back to the top to
            // show the first results.
            presenter.applySearch(value.key as String)
            productsList.smoothScrollToPosition(0)
        }

        override fun onDismiss() {}
    }

    private fun onSortFragmentAttached(manager: FragmentManager, fragment: Fragment) {
        if (fragment is MkpSortOptionsDialogFragment) {
            fragment.setListener(SortListener())
        }
    }

    /**
     * Fields a presenter can save and later restore across recreation: paging, the selected and
     * requested sort keys, active filters and the home category. Every field has a default, so a
     * partial snapshot is still valid.
     */
    @Parcelize
    data class SavedState(
        val page: Int = 0,
        val requestedPage: Int = 0,
        val selectedSortKey: String? = null,
        val requestedSortKey: String? = null,
        val selectedFilters: List<SelectedFilters.SelectedFilter> = emptyList(),
        val homeCategoryFilterId: Int = 0,
        val homeCategoryName: String? = null,
        val homeCategoryId: Int = 0
    ) : Parcelable

}
