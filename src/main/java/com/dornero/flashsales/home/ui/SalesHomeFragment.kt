/*
 * Renders a flash sale's home screen: a header with title, logo, background, closing date,
 * description and premium message, above a list of catalogs the user can pick. A lazily built
 * component injects the fragment in onAttach, and the presenter is then created from the injected
 * factory. The presenter's state LiveData drives loading, error and success rendering. Its
 * catalog-parameter events send the picked catalog either to a fragment result (tablet landscape)
 * or to a catalog navigation flow. The adapter exists only between a Success state and
 * onDestroyView, and it saves and restores its own state through the instance bundle.
 */
package com.dornero.flashsales.home.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import com.dornero.flashsales.core.CartObserver
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.di.componentDependencies
import com.dornero.flashsales.core.navigateToFlow
import com.dornero.flashsales.core.util.TextHighlighter
import com.dornero.flashsales.home.R
import com.dornero.flashsales.home.databinding.FragmentSalesHomeBinding
import com.dornero.flashsales.home.di.SalesHomeComponent
import com.dornero.flashsales.home.di.SalesHomeComponentImpl
import com.dornero.flashsales.home.di.SalesHomeDependencies
import com.dornero.flashsales.home.presentation.HomeListItem
import com.dornero.flashsales.home.presentation.SalesHomeData
import com.dornero.flashsales.home.presentation.SalesHomePresenter
import com.dornero.flashsales.home.presentation.SalesHomeState
import com.dornero.flashsales.home.tracker.entity.TrackingLabel
import com.dornero.flashsales.home.ui.adapter.SalesHomeAdapter
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.router.features.flashsales.CatalogFragmentParameter
import com.dornero.router.features.flashsales.PremiumInfo
import com.dornero.router.features.flashsales.SaleParameter
import com.dornero.vpcore.imageloader.load
import com.dornero.vpcore.route.requireParameterFromFragment
import com.dornero.vpcore.route.toBundle
import com.garrinia.core.base.Event2
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.core.utils.kotlinx.android.content.res.isTabletLandscape
import com.garrinia.core.utils.kotlinx.android.text.boldAll
import com.garrinia.core.utils.kotlinx.android.view.applyInsetsTo
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.utils.ResourceStrings
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class SalesHomeFragment : ViewBindingFragment<FragmentSalesHomeBinding>() {

    /**
     * Built on first access, which is the inject call in onAttach; requireParameterFromFragment
     * needs the SaleParameter to be present in this fragment's arguments by then.
     */
    private val componentLazy: Lazy<SalesHomeComponent> = lazy {
        val saleParameter = requireParameterFromFragment<SaleParameter>()
        SalesHomeComponentImpl.factory().create(
            componentDependencies<SalesHomeDependencies>(),
            saleParameter
        )
    }
    /**
     * Reads the injected factory, so first access must come after onAttach; the first access is in
     * onViewCreated.
     */
    private val presenterLazy: Lazy<SalesHomePresenter> = lazy { fragmentViewModel(SalesHomePresenter::class.java, factory) }

    private val component: SalesHomeComponent by componentLazy

    private val presenter: SalesHomePresenter by presenterLazy

    @Inject
    internal lateinit var factory: ViewModelFactory<SalesHomePresenter>

    @Inject
    lateinit var cartObserver: CartObserver

    /**
     * Nullable so the fragment drops the adapter while no view exists; between onDestroyView and
     * the next Success state, onSaveInstanceState saves nothing from it.
     */
    private var adapter: SalesHomeAdapter? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSalesHomeBinding
        get() = FragmentSalesHomeBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills factory and cartObserver before onCreate registers the observer and before
        // onViewCreated first touches the presenter.
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the fragment lifecycle rather than viewLifecycleOwner, so it is not
        // re-added when the view is recreated.
        lifecycle.addObserver(cartObserver.lifecycleObserver())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        adapter?.saveInstanceState(outState)
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle captured here is reused for every state this observer receives, so a later
        // Success on the same view restores adapter state again and, in tablet landscape,
        // navigates again.
        presenter.state.observe(viewLifecycleOwner, createStateObserver(savedInstanceState))
        presenter.catalogParameter.observe(viewLifecycleOwner, ::handleCatalogParameter)
        with(binding) {
            // Nullable binding fields mean the view exists only in some layout variants; on
            // layouts without a toolbar, the navigation and cart menu setup is skipped.
            toolbarSales?.apply {
                applyInsetsTo()
                setNavigationOnClickListener { navigateToFlow(NavigationFlow.Refreshing) }
                menu.findItem(R.id.cart).run {
                    cartObserver.bindMenuItem(requireActivity(), this)
                }
            }
            setupMotionLayout()
        }
    }

    /**
     * Loading only shows the progress bar and leaves existing content in place; Error hides it and
     * queues a notification instead of changing the list.
     */
    private fun createStateObserver(savedInstanceState: Bundle?) =
        Observer<SalesHomeState> { state ->
            when (state) {
                is SalesHomeState.Success -> showSuccess(state, savedInstanceState)
                SalesHomeState.Loading -> showLoading(true)
                SalesHomeState.Error -> {
                    showLoading(false)
                    showErrorNotification(R.string.checkout_errors_something_wrong_notification)
                }
            }
        }

    private fun createStyledText(textToStyle: String, stringToBold: String) =
        SpannableStringBuilder(textToStyle).apply {
            boldAll(stringToBold)
        }

    /**
     * The card's top padding shrinks linearly with transition progress while the title fades in.
     * With marginTop 16px, progress 0 gives 16px and alpha 0, progress 0.5 gives 8px and alpha
     * 0.5, and progress 1 gives 0px with a fully opaque title. The first call sets the start value
     * before any transition runs.
     */
    private fun setupMotionLayout() {
        val marginTop = resources.getDimensionPixelSize(R.dimen.spacing_medium)
        with(binding) {
            salesHomeCard?.setCardTopMargin(marginTop)
            motionLayout?.setupTransition { progress ->
                val marginDynamic = (marginTop * (1f - progress)).toInt()
                with(binding) {
                    salesHomeCard?.setCardTopMargin(marginDynamic)
                    salesTitle?.alpha = progress
                }
            }
        }
    }

    /**
     * In tablet landscape, the sale's own catalog is requested on every Success so the detail pane
     * gets content through handleCatalogParameter, and a restored state also re-enters the
     * MasterDetails flow. Each Success builds a new adapter that replaces the previous one.
     */
    private fun showSuccess(state: SalesHomeState.Success, savedInstanceState: Bundle?) {
        val isTabletLandscape = resources.isTabletLandscape
        if (savedInstanceState != null && isTabletLandscape) {
            navigateToFlow(NavigationFlow.MasterDetails(state.sales))
        }
        if (isTabletLandscape) {
            presenter.onCatalogSelected(state.catalogId, TrackingLabel.SUB_CATALOG)
        }
        showLoading(false)
        adapter = SalesHomeAdapter(
            catalogItems = state.items,
            onSubCatalogClick = { listItem ->
                when (listItem) {
                    is HomeListItem.SubCatalogItem ->
                        presenter.onCatalogSelected(listItem.id, TrackingLabel.SUB_CATALOG)

                    is HomeListItem.ShowAllProductsItem ->
                        presenter.onCatalogSelected(listItem.catalogId, TrackingLabel.VIEW_ALL)
                }
            },
            onEmptyCatalogClick = { catalogItem ->
                presenter.onCatalogSelected(catalogItem.id, TrackingLabel.CATALOG_ITEM)
            },
            onCatalogItemToggled = { catalogItem, isSelected ->
                presenter.onCatalogItemToggled(catalogItem, isSelected)
            }
        ).also { adapter ->
            adapter.restoreInstanceState(savedInstanceState)

            // On first creation in tablet landscape, preselect the sale's catalog.
            if (savedInstanceState == null && isTabletLandscape) {
                adapter.selectCatalog(state.catalogId)
            }
        }

        with(binding) {
            showAllProductsButton.apply {
                // The click listener is set even when the button is hidden, and it always uses
                // viewAllCatalogId rather than catalogId.
                if (state.showAllVisible) show() else hide()
                setOnClickListener {
                    presenter.onCatalogSelected(state.viewAllCatalogId, TrackingLabel.VIEW_ALL)
                }
            }
            // Loading after pre-draw means the header already has its measured size when the image
            // request starts; binding is read again inside the callback rather than captured.
            salesHeader?.doOnPreDraw {
                binding.salesHeader?.apply { load(state.data.backgroundUrl) }
            }
            salesLogo.apply { load(state.data.logoUrl) }
            catalogList.adapter = adapter
            bindHeader(state.data)
        }
    }

    /**
     * The title starts at alpha 0 to match transition progress 0 in setupMotionLayout. The
     * description and premium views are only touched when their data is non-null; otherwise they
     * keep their current visibility.
     */
    private fun bindHeader(data: SalesHomeData) {
        binding.salesTitle?.apply {
            text = data.title
            alpha = 0f
        }

        bindClosingDate(data.closingDate)

        data.description?.let {
            binding.brandsDescription.apply {
                show()
                setPlainContent(it, data.boldTexts)
            }
        }

        data.premiumInfo?.let { bindMemberPremium(it) }
    }

    private fun handleCatalogParameter(parameterEvent: Event2<CatalogFragmentParameter>) {
        // Acts only when getContentIfNotHandled returns content, so a re-delivered event after
        // view recreation does not navigate again once it has been consumed.
        parameterEvent.getContentIfNotHandled()?.let { parameter ->
            if (resources.isTabletLandscape) {
                // In tablet landscape, the parameter goes out as a fragment result under
                // "catalog_parameter_key" for a listener registered on that key; this fragment
                // does not navigate itself.
                setFragmentResult(
                    "catalog_parameter_key",
                    parameter.toBundle()
                )
            } else {
                navigateToFlow(NavigationFlow.Catalog(parameter))
            }
        }
    }

    /**
     * Content padding is used rather than a layout margin, so the card's bounds stay fixed and
     * only its content shifts.
     */
    private fun CardView.setCardTopMargin(marginPx: Int) {
        setContentPadding(0, marginPx, 0, 0)
    }

    private fun MotionLayout.setupTransition(onProgressChange: (Float) -> Unit) {
        // setTransitionListener installs a single listener, replacing any earlier one; only
        // progress changes are forwarded, and the other callbacks do nothing.
        setTransitionListener(
            object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int
                ) {
                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                    onProgressChange.invoke(progress)
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                }
            }
        )
    }

    private fun bindMemberPremium(premiumInfo: PremiumInfo) {
        val text = premiumInfo.text
        // A null or empty text hides both the message and the show-more link, so no link is shown
        // without a message.
        if (!text.isNullOrEmpty()) {
            val highlightTextColor = getColor(requireContext(), R.color.yellow_light)
            with(binding) {
                memberPremiumMessage.show()
                // The yellow_light color is resolved here and passed to TextHighlighter together
                // with the raw text.
                memberPremiumMessage.text = TextHighlighter.applyBoldSpans(text, highlightTextColor)
                bindShowMore(premiumInfo.link)
            }
        } else {
            binding.memberPremiumMessage.hide()
            binding.showMorePremiumText.hide()
        }
    }

    /**
     * The link value is displayed as the button label; a click opens the Empty flow and does not
     * use the value.
     */
    private fun bindShowMore(moreText: String?) {
        binding.showMorePremiumText.run {
            if (moreText.isNullOrEmpty()) {
                hide()
            } else {
                show()
                text = moreText
                setOnClickListener {
                    navigateToFlow(navigationFlow = NavigationFlow.Empty)
                }
            }
        }
    }

    /**
     * A null or empty date hides both the date and its divider. A non-empty value that does not
     * match the input pattern makes parse throw ParseException, which leaves this method. The
     * parsed instant is shown in device time: 22:00 UTC displays as 01:00 of the next day on a
     * UTC+3 device.
     */
    private fun bindClosingDate(closingDate: String?) {
        val checkClosingDate = !closingDate.isNullOrEmpty()

        if (checkClosingDate) {
            binding.closingDate.show()
            binding.divider.show()

            val pattern = ResourceStrings.getStringById(
                R.string.mobile_sales_home_text_date_format,
                requireContext()
            )
            // The input format is fixed ISO-8601 with a literal 'Z', so parsing must run in UTC;
            // the same instance is then re-patterned and switched to the device zone for display.
            val sdfLocalTimezone = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault()
            ).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

            // Parse data to show
            val dateToFormat = sdfLocalTimezone.parse(closingDate)
            // Reusing the parser keeps its locale for output; this must come after
            // parse, since parse uses the input pattern and UTC zone.
            sdfLocalTimezone.applyPattern(pattern)
            sdfLocalTimezone.timeZone = TimeZone.getDefault()

            dateToFormat?.let {
                val date = sdfLocalTimezone.format(it)
                // The resource string is expected to hold a format placeholder that receives the
                // formatted date; createStyledText then bolds every occurrence of that date string
                // in the result.
                val stringAvailable = ResourceStrings.getStringById(
                    R.string.mobile_sales_home_text_dates_to,
                    context
                )
                binding.closingDate.text = createStyledText(
                    stringAvailable.format(date),
                    stringToBold = date
                )
            }
        } else {
            binding.closingDate.hide()
            binding.divider.hide()
        }
    }

    /**
     * If the layout has no notification view, the message is silently dropped.
     */
    private fun showErrorNotification(@StringRes messageResId: Int) {
        with(binding) {
            salesHomeNotification?.enqueueResource(
                messageResId,
                NotificationType.ERROR
            )
        }
    }

    /**
     * With no progress bar in the current layout, both branches do nothing.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            with(binding) {
                salesHomeProgressBar?.show()
            }
        } else {
            with(binding) {
                salesHomeProgressBar?.hide()
            }
        }
    }
}
