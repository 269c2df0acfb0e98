/*
 * Shows the details of one past order and offers a help action whose target depends on the order
 * type. create() stores the order params and type in the arguments, and onCreate() injects
 * dependencies, builds the view model and reads those arguments back. onViewCreated() sets up the
 * two lists, starts observing state and asks the view model to fetch the order. Each Loading,
 * Success or Error state then drives the progress bar, binds the order into the views, or shows an
 * error dialog that leaves the screen when cancelled.
 */
package com.dornero.features.orders.detail.pastorders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.features.orders.databinding.PastOrderBinding
import com.dornero.features.orders.detail.OrderDetailAnalytics
import com.dornero.features.orders.detail.OrderDetailParams
import com.dornero.features.orders.detail.pastorders.PastOrderDetailViewModel.PastOrderDetailState
import com.dornero.features.orders.detail.pastorders.adapter.PastOrderAdapter
import com.dornero.features.orders.detail.pastorders.adapter.PastOrderCostBreakdownItem
import com.dornero.features.orders.detail.pastorders.adapter.PastOrderItemModel
import com.dornero.features.orders.detail.pastorders.adapter.PastOrderProductItem
import com.dornero.features.orders.detail.pastorders.adapter.PastOrderReturnedProductItem
import com.dornero.features.orders.di.DaggerOrdersComponent
import com.dornero.router.features.help.HelpSelectorLink
import com.dornero.router.features.help.HelpSelectorParameter
import com.dornero.router.features.help.PastOrderIds
import com.dornero.router.features.help.UnifiedContactFormLink
import com.dornero.router.features.help.UnifiedContactFormParameter
import com.dornero.vpcore.route.Router
import com.garrinia.R
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.base.BaseFragment
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.locale.LocaleManager
import com.garrinia.utils.PriceFormatUtils
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

class PastOrderFragment : BaseFragment() {
    /**
     * Registered as a field initializer because the launcher must exist before the fragment is
     * created; its result is handled by onHelpResult.
     */
    private val helpResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onHelpResult(it) }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PastOrderDetailViewModel>

    @Inject
    lateinit var generalErrorDialogHandler: LauncherErrorHandler

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var orderDetailsEventTracker: OrderDetailAnalytics

    /**
     * Set in onCreateView; every binding access, including the state callbacks, assumes the view
     * has been inflated.
     */
    private lateinit var binding: PastOrderBinding
    private lateinit var viewModel: PastOrderDetailViewModel
    private lateinit var orderDetailParams: OrderDetailParams
    private lateinit var pastOrderType: PastOrderType

    /**
     * The contact form opens only when both the order id and the Mirakl order id are non-null; if
     * either is missing, the click does nothing.
     */
    private fun onPrivaliaHelpClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val pastOrder = viewModel.pastOrder
        val orderId = pastOrder.orderId
        val miraklOrderId = pastOrder.miraklOrderId

        if (orderId != null && miraklOrderId != null) {
            val helpIntent: Intent = router.createIntent(
                requireActivity(),
                UnifiedContactFormLink(
                    UnifiedContactFormParameter(PastOrderIds(orderId, miraklOrderId))
                )
            )
            // Launched through the result launcher, so a RESULT_OK from the form closes this
            // screen.
            helpResultLauncher.launch(helpIntent)
        }
    }

    private fun onVexHelpClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val helpIntent: Intent = router.createIntent(requireActivity(), HelpSelectorLink(HelpSelectorParameter.VEX_PAST_ORDER))
        // Started without a result launcher, so closing the help selector never closes this
        // screen.
        startActivity(helpIntent)
    }

    // Leaves this screen when the contact form finished with RESULT_OK
    private fun onHelpResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            requireActivity().onBackPressed()
        }
    }

    private fun onViewStateChanged(state: PastOrderDetailState) {
        when (state) {
            is PastOrderDetailState.Loading -> setLoading(true)
            is PastOrderDetailState.Success -> {
                setLoading(false)
                bindOrderState(state)
            }
            is PastOrderDetailState.Error -> {
                setLoading(false)
                // The cancel listener is set before handleError is called, so cancelling the error
                // dialog pops this fragment off the back stack.
                generalErrorDialogHandler.withCancelListener {
                    activity?.supportFragmentManager?.popBackStack()
                }
                generalErrorDialogHandler.handleError(binding.ctaButton.context, state.error)
            }
        }
    }

    private fun applyTextFormatting() {
        binding.orderStatusText.text = formatLabel(binding.orderStatusText.text.toString())
        binding.deliveryText.text = formatLabel(binding.deliveryText.text.toString())
    }

    /**
     * Builds the rows for the main list in a fixed order: one row per product, then the subtotal,
     * then one row per cost. For example, three items and two costs give six rows, and isLastItem
     * is true only for the product at index 2.
     */
    private fun buildProductAndCostItems(
        items: List<PastOrderItem>,
        costs: List<OrderCost>,
        subtotalAmount: Double
    ): List<PastOrderItemModel> {
        val out = ArrayList<PastOrderItemModel>()

        // A null product name becomes an empty string and a null unit price is formatted as 0.0. A
        // quantity of 2 is shown as "x2".
        items.forEachIndexed { index, item ->
            out += PastOrderProductItem(
                productName = item.productName.orEmpty(),
                isLastItem = index == items.lastIndex,
                productSize = item.productSize,
                productQuantity = "x" + item.quantity,
                imageUrl = item.imageUrl,
                productPrice = PriceFormatUtils.formatPrice(item.unitPrice ?: 0.0, context, true, null, true)
            )
        }

        // The subtotal row always appears, even when items and costs are empty.
        out += PastOrderCostBreakdownItem(
            costName = ResourceStrings.getStringById(R.string.checkout_order_detail_cost_breakdown_subtotal, context),
            value = PriceFormatUtils.formatPrice(subtotalAmount, context, true, null, true)
        )

        costs.forEach { cost ->
            out += PastOrderCostBreakdownItem(
                costName = cost.description.orEmpty(),
                value = PriceFormatUtils.formatPrice(cost.value ?: 0.0, context, true, null, true)
            )
        }

        // Returns a read-only copy, so the adapter does not share the mutable list.
        return out.toList()
    }

    private fun buildReturnedItems(items: List<PastOrderItem>): List<PastOrderItemModel> {
        // Capacity matches the input size because each item maps to exactly one returned-product
        // row.
        val out = ArrayList<PastOrderItemModel>(items.size)
        for (item in items) {
            out += PastOrderReturnedProductItem(
                productName = item.productName.orEmpty(),
                productSize = item.productSize,
                productQuantity = "x" + item.quantity,
                imageUrl = item.imageUrl
            )
        }
        return out
    }

    private fun bindReturnedItems(state: PastOrderDetailState.Success) {
        // The title and the list are shown or hidden together, so an empty return list leaves no
        // header behind.
        if (state.returnItemList.isNotEmpty()) {
            binding.returnedItemListTitle.show()
            binding.returnedItemList.show()
            binding.returnedItemList.adapter = PastOrderAdapter(buildReturnedItems(state.returnItemList))
        } else {
            binding.returnedItemListTitle.hide()
            binding.returnedItemList.hide()
        }
    }

    private fun bindOrderState(state: PastOrderDetailState.Success) {
        // Runs on every Success state and rebinds all views from that state.
        setToolbarTitle(state.campaignName)

        val ctx = binding.ctaButton.context
        binding.orderDescriptionText.text = formatOrderSummary(ctx, state.orderDescriptionValues)
        // The delivery label and its value share one flag, so they are always shown or hidden
        // together.
        binding.deliveryText.visibility = if (state.deliveryWindowVisible) View.VISIBLE else View.GONE
        binding.deliveryResultText.visibility = if (state.deliveryWindowVisible) View.VISIBLE else View.GONE
        binding.deliveryResultText.text = state.deliveryWindow
        binding.orderStatusResultText.text = state.orderStatus

        binding.itemList.adapter = PastOrderAdapter(
            buildProductAndCostItems(
                items = state.itemList,
                costs = state.orderCostList,
                subtotalAmount = state.subtotalAmount
            )
        )

        binding.orderTotalAmount.text = formatTotal(ctx, state.totalAmount)

        binding.deliveryName.text = state.deliveryAddressName
        // When the address is null, the view keeps whatever text it already had.
        state.deliveryAddress?.let {
            binding.deliveryAddress.text = formatAddress(ctx, it)
        }

        // The listener is replaced on each bind. For any other order type, no listener is set
        // here.
        when (pastOrderType) {
            PastOrderType.PRIVALIA -> binding.ctaButton.setOnClickListener { onPrivaliaHelpClick(it) }
            PastOrderType.VEX -> binding.ctaButton.setOnClickListener { onVexHelpClick(it) }
            else -> Unit
        }

        bindReturnedItems(state)
    }

    private fun setLoading(loading: Boolean) {
        binding.orderDetailProgress.visibility = when (loading) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    /**
     * A null title leaves the toolbar unchanged. The host activity must be a ToolbarBaseActivity,
     * or the cast throws.
     */
    private fun setToolbarTitle(title: String?) {
        title?.let {
            (activity as ToolbarBaseActivity).showToolbarTitle(it)
        }
    }

    private fun setupToolbar() {
        val baseActivity = activity as ToolbarBaseActivity
        baseActivity.animateToBackArrow()
        baseActivity.restoreNavigationIcon()
    }

    private fun observeViewModel() {
        // Uses the view's lifecycle, so the observer is removed when the view is destroyed and
        // callbacks never reach a destroyed binding.
        viewModel.state.observe(viewLifecycleOwner) { onViewStateChanged(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the lines below, which read
        // viewModelFactory and localeManager.
        DaggerOrdersComponent.builder()
            .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build()
            .injectPastOrderFragment(this)

        super.onCreate(savedInstanceState)

        viewModel = fragmentViewModel(PastOrderDetailViewModel::class.java, viewModelFactory)
        // getBestDateTimePattern takes the fields in DATE_PATTERN and orders them for the current
        // locale, so dates follow local conventions.
        viewModel.setOutputPattern(DateFormat.getBestDateTimePattern(
            localeManager.getCurrentLocale(),
            DATE_PATTERN
        ))

        // Without arguments or order params the screen cannot be shown
        arguments?.let { args ->
            val params = args.getParcelable<OrderDetailParams>(ARG_ORDER_DETAILS_PARAMS)
            // create() always stores the type, so this cast assumes the fragment was built through
            // create().
            pastOrderType = args.getSerializable(ARG_PAST_ORDER_TYPE) as PastOrderType
            params?.let {
                orderDetailParams = it
            } ?: consumesBackPress()
        } ?: consumesBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PastOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // Both lists use a vertical LinearLayoutManager with nested scrolling turned off.
        binding.itemList.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }

        binding.returnedItemList.apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
        }

        // Applies formatLabel to the two static labels from the layout. It runs once, after
        // inflation.
        applyTextFormatting()

        // The observer is attached before the fetch, so the states produced by the request are
        // delivered to this view.
        observeViewModel()
        orderDetailsEventTracker.trackOrderDetailView(orderDetailParams)
        // The order id is passed to the view model as a string, together with the type that
        // decides which order source is used.
        viewModel.fetchPastOrderDetails(orderDetailParams.orderId.toString(), pastOrderType)
    }

    override fun getScreenName(): String = "PastOrderFragment"

    companion object {
        private const val ARG_ORDER_DETAILS_PARAMS = "ARG_ORDER_DETAILS_PARAMS"
        private const val ARG_PAST_ORDER_TYPE = "ARG_PAST_ORDER_TYPE"
        private const val DATE_PATTERN = "EEEE dd MMMM yyyy"

        /**
         * This is the entry point that fills the arguments onCreate() expects. Building the
         * fragment another way leaves the type argument missing.
         */
        fun create(orderDetailParams: OrderDetailParams, pastOrderType: PastOrderType): PastOrderFragment {
            return PastOrderFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ORDER_DETAILS_PARAMS, orderDetailParams)
                    putSerializable(ARG_PAST_ORDER_TYPE, pastOrderType)
                }
            }
        }
    }
}
