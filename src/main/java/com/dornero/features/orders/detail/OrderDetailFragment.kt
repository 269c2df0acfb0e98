/*
 * Shows the progress of one order as a row of step views joined by separators. It loads the order
 * through OrderDetailViewModel and offers menu actions for a web view of the order and for help.
 * onCreate injects dependencies and reads OrderDetailParams from the arguments. onViewCreated sets
 * up the toolbar, starts observing the view model and then either fetches the order or, when the
 * ids are invalid, shows an unavailable dialog. Each Success state stores the order, binds it to
 * the views and sends a page-view event; the "Track Order" events all use one builder that
 * attaches the order's tracking model.
 */
package com.dornero.features.orders.detail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import com.dornero.features.orders.R
import com.dornero.features.orders.databinding.OrderDetailBinding
import com.dornero.features.orders.detail.webview.OrderDetailWebViewActivity
import com.dornero.kawaui.utils.resolveThemeAttrData
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.app.Constants
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.view.gone
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.datasource.PreferenceFlags
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.features.base.BaseFragment
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.features.deeplink.DeepLinkUri
import com.dornero.router.features.help.HelpSelectorParameter
import com.garrinia.router.intentbuilder.HelpIntentBuilder
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.ws.result.orders.OrderDetailResult
import com.dornero.features.orders.di.DaggerOrdersComponent
import javax.inject.Inject

/**
 * Implements OrderValidationViewListener so the validation step view can call onOrderCompleted
 * once it is registered in onViewCreated.
 */
internal class OrderDetailFragment : BaseFragment(), OrderValidationView.OrderValidationViewListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<OrderDetailViewModel>

    @Inject
    lateinit var helpIntentFactory: HelpIntentBuilder

    @Inject
    lateinit var router: Router

    /**
     * Taken from the application component when the fragment is constructed, not injected. It is
     * used only by onOrderCompleted.
     */
    private val deepLinkFactory: DeepLinkUri = ApplicationComponentHolder.getComponent().getDeeplinkHandler()

    private lateinit var binding: OrderDetailBinding
    private lateinit var viewModel: OrderDetailViewModel
    /**
     * Stays null until the first Success state. While it is null, page-view tracking is skipped
     * and the order details menu item is not handled.
     */
    private var orderDetail: OrderDetailResult.OrderDetail? = null

    /**
     * With these defaults the ids are Constants.INVALID_ID and -1. So when no arguments are
     * supplied, onViewCreated shows the unavailable dialog instead of fetching.
     */
    private var params: OrderDetailParams = OrderDetailParams()

    override fun getScreenName(): String = OrderDetailFragment::class.java.name

    override fun isTrackingEnabled(): Boolean {
        // Has a side effect beyond its return value: once an order is loaded it sends a "Page
        // view" event. handleViewState also calls it directly after each Success. The returned
        // value comes only from the base class.
        if (orderDetail != null) {
            buildTrackingEvent("Page view")
                .track(binding.root.context)
        }

        return super.isTrackingEnabled()
    }

    /**
     * Reads orderDetail at call time. The help menu item can call it before any order has loaded,
     * in which case the mapper receives null.
     */
    private fun buildTrackingEvent(actionName: String) =
        MixpanelEvent2.EventBuilder
            .forEvent("Track Order")
            .action(actionName)
            .exclusivity(MixpanelTrackingMapper.toOrderTrackingModel(orderDetail))

    /**
     * Registered as a property initializer, that is, during construction. AndroidX requires this
     * to happen before the fragment is created.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult()) { onResultReturned(it) }

    private fun onResultReturned(result: ActivityResult) {
        // Result code 3 from the order web view closes this screen as well
        if (result.resultCode == 3) {
            // Any other result code, including a cancel, leaves this screen open.
            requireActivity().onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. This means the injected fields are already set for
        // the base class's onCreate and for onCreateView, which needs viewModelFactory.
        injectDependencies()
        super.onCreate(savedInstanceState)
        // If there are no arguments or no params entry, params keeps its defaults and the screen
        // later shows the unavailable dialog.
        arguments?.let { arguments ->
            arguments.getParcelable<OrderDetailParams>(ARG_PARAMS)?.let {
                params = it
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first leaves only the items from menu_order_detail, rather than adding them on
        // top of items already in the menu.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_order_detail, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderDetailBinding.inflate(inflater, container, false)
        // Needs viewModelFactory to be set already, which injectDependencies guarantees from
        // onCreate.
        viewModel = fragmentViewModel(OrderDetailViewModel::class.java, viewModelFactory)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Only handled once an order has loaded. The web view is opened through resultLauncher
            // so that result code 3 can close this screen. Returning false leaves the tap
            // unhandled.
            R.id.menu_orders_details -> {
                if (orderDetail != null) {
                    buildTrackingEvent("Order detail")
                        .track(binding.root.context)
                    val intent = OrderDetailWebViewActivity.createIntent(binding.root.context, params)

                    resultLauncher.launch(intent)
                    true
                } else { false }
            }
            // Always handled, whether or not an order has loaded.
            R.id.menu_orders_help -> {
                buildTrackingEvent("Need help")
                    .track(binding.root.context)
                startActivity(helpIntentFactory.helpIntent(requireActivity(), HelpSelectorParameter.FLASH_SALE_ORDER_DETAIL))
                true
            }
            else -> {
                false
            }
        }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Titles are set from localized strings each time the menu is prepared, replacing those in
        // the menu resource.
        menu.findItem(R.id.menu_orders_details)
            .setTitle(getLocalizedString(R.string.mobile_menu_orders_tracker_orderinfo_button))

        val orderHelp = menu.findItem(R.id.menu_orders_help)
        orderHelp.setTitle(getLocalizedString(R.string.mobile_menu_orders_help_button))
        // This only ever makes the item visible. When the flag is off, the item keeps the
        // visibility given by the menu resource.
        if (PreferenceFlags.isOrderButtonHelpContact()) {
            orderHelp.isVisible = true
        }

        (activity as ToolbarBaseActivity).showToolbarTitle(params.operationName)
    }

    /**
     * Closing the unavailable dialog leaves the screen through the same back navigation used for
     * result code 3.
     */
    private fun onDialogDismissed(dialog: DialogInterface) {
        requireActivity().onBackPressed()
    }

    private fun injectDependencies() {
        DaggerOrdersComponent.builder()
            .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build()
            .injectOrderDetailFragment(this)
    }

    private fun setupToolbar() {
        // The host activity must be a ToolbarBaseActivity, otherwise the cast throws.
        // setHasOptionsMenu makes the menu callbacks above run.
        val activity = activity as ToolbarBaseActivity
        activity.initToolbar()
        activity.restoreNavigationIcon()
        setHasOptionsMenu(true)
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties updates to the view's lifetime. When the view is
        // recreated, LiveData delivers the last state again, so a loaded order is bound to the new
        // views.
        viewModel.state.observe(viewLifecycleOwner) { viewState -> handleViewState(viewState) }
    }

    private fun handleViewState(viewState: OrderDetailViewModel.ViewState) {
        when (viewState) {
            OrderDetailViewModel.ViewState.Loading -> {
                binding.progressBar.show()
            }
            OrderDetailViewModel.ViewState.Error -> {
                // An error only hides the progress bar. No message is shown and any earlier order
                // stays on screen.
                binding.progressBar.gone()
            }
            is OrderDetailViewModel.ViewState.Success -> {
                binding.progressBar.gone()
                // Stored before binding and tracking so that isTrackingEnabled and
                // buildTrackingEvent see the new order.
                orderDetail = viewState.orderDetail
                bindOrderDetail(viewState.orderDetail)
                isTrackingEnabled()
            }
        }
    }

    private fun bindOrderDetail(orderDetail: OrderDetailResult.OrderDetail) {
        val ctx = binding.root.context
        // The accent colour is resolved from the theme once per bind and shared by the step views
        // and the separators.
        val color = ctx.resolveThemeAttrData(R.attr.iconAccentColor)

        binding.statusView.bind(orderDetail)
        binding.validationStep.bind(orderDetail, params.operationName, color)
        binding.dealerStep.updateStatus(orderDetail, color)
        binding.preparationStep.updateStatus(orderDetail, color)
        binding.expeditionStep.updateStatus(orderDetail, color)
        binding.deliveryStep.updateStatus(orderDetail, color)

        // The status picks how many separators get the accent colour. For example, status 2
        // colours separators 1 and 2, status 3 or 4 colours 1 to 3, and 7, 8 or 9 colours all
        // four. Any other value, such as 5 or 6, colours none and leaves the layout's look.
        when (orderDetail.status) {
            1 -> {
                binding.separator1.setBackgroundColor(color)
            }
            2 -> {
                binding.separator1.setBackgroundColor(color)
                binding.separator2.setBackgroundColor(color)
            }
            3, 4 -> {
                binding.separator1.setBackgroundColor(color)
                binding.separator2.setBackgroundColor(color)
                binding.separator3.setBackgroundColor(color)
            }
            7, 8, 9 -> kotlin.run {
                binding.separator1.setBackgroundColor(color)
                binding.separator2.setBackgroundColor(color)
                binding.separator3.setBackgroundColor(color)
                binding.separator4.setBackgroundColor(color)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeViewModel()
        binding.validationStep.setValidationViewListener(this)
        // The host activity must implement OrdersViewsListener, or these casts throw.
        binding.expeditionStep.setOrderExpeditionListener(activity as OrdersViewsListener)
        binding.deliveryStep.setOrderDeliveryListener(activity as OrdersViewsListener)
        // These are the default ids of OrderDetailParams. If either is still at its default, no
        // request is made and the dialog closes the screen.
        if (params.orderId == Constants.INVALID_ID || params.operationId == -1) {
            AlertDialogs.showUnavailableDialog(view.context) { dialog -> onDialogDismissed(dialog) }
        } else {
            viewModel.fetchOrderDetail(requireActivity(), params)
        }
    }

    override fun onOrderCompleted() {
        // Called by the validation step. It builds the operation link from params.operationId and
        // hands it to the router with the host activity.
        val orderDetailLink: UriDeepLink = deepLinkFactory.getOperationLink(params.operationId)
        router.route(requireActivity(), orderDetailLink)
    }

    /**
     * newInstance stores the params under ARG_PARAMS, the same key onCreate reads them back from.
     */
    companion object FACTORY {
        private const val ARG_PARAMS = "ARG_PARAMS"

        fun newInstance(parameters: OrderDetailParams) =
            OrderDetailFragment().apply {
                arguments = bundleOf(ARG_PARAMS to parameters)
            }
    }
}
