/*
 * Hosts the order flow's screens (cart, checkout and payment) in a navigation host and acts as the
 * callback target that those fragments reach through the contracts it implements. On creation,
 * dependencies are injected, the navigation graph is installed, and the order pipe parameter from
 * the launching intent chooses the first action: freeze the cart through the view model, or jump
 * straight to payment. After that, the view model's uiState drives navigation to checkout, to the
 * address form or to the cart-expired handling. Frozen-cart status changes open a single dialog,
 * held in the dialog field, that either routes to payment or discards the payment. The progress
 * bar, toolbar and notification area are shared by many callbacks, and each callback sets them
 * directly.
 */
package com.dornero.orderpipe.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.dornero.cart.interaction.ui.CartFrozenUiHandler
import com.dornero.cart.ui.CartFragmentContract
import com.dornero.cart.ui.CartItemsFragment
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.dornero.orderpipe.common.CartStatusNotificator
import com.dornero.orderpipe.common.OrderPipeBackButtonContract
import com.dornero.orderpipe.common.OrderPipeCartExpiredContract
import com.dornero.orderpipe.common.model.PaymentParameter
import com.dornero.orderpipe.common.view.CartRecoveryHardModal
import com.dornero.orderpipe.toolbar.NoSolidToolbarContract
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegate
import com.dornero.orderpipe.view.R
import com.dornero.orderpipe.view.databinding.ActivityOrderPipeBinding
import com.dornero.orderpipe.view.di.OrderPipeComponentFactory
import com.dornero.orderpipe.view.presentation.OrderPipeViewModel
import com.dornero.orderpipe.view.ui.OrderPipeViewState
import com.dornero.router.features.address.AddressConfigurationType
import com.dornero.router.features.address.editing.AddressFormParameter
import com.dornero.router.features.orderpipe.orderpipeview.OrderPipeParameter
import com.dornero.router.features.orderpipe.orderpipeview.OrderPipeParameter.FinishedParameter
import com.dornero.router.features.orderpipe.orderpipeview.OrderPipeParameter.FrozenCartPaymentParameter
import com.dornero.router.features.orderpipe.orderpipeview.OrderPipeParameter.IdleParameter
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.route.getParameterFromActivity
import com.dornero.vpcore.route.requireParameterFromIntent
import com.dornero.vpcore.route.toBundle
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.app.setAutoOrientation
import com.garrinia.features.checkout.ui.CheckoutFragmentContract
import com.garrinia.manager.abtesting.CatalogAbTestChecker
import com.garrinia.payment.feature.ui.PaymentFragmentContract
import com.garrinia.router.intentbuilder.AddressIntentBuilder
import com.garrinia.vpcore.forms.LorroviaFeedbackManager

/**
 * Most contract callbacks only toggle the progress bar, the toolbar or the notification queue,
 * while the payment ones navigate; several different callbacks lead to the same private helper.
 */
internal class OrderPipeActivity : CoreActivity(),
    CartFragmentContract,
    CheckoutFragmentContract,
    PaymentFragmentContract,
    CartStatusNotificator,
    NoSolidToolbarContract,
    CartRecoveryHardModal {

    private lateinit var binding: ActivityOrderPipeBinding

    lateinit var viewModelFactory: ViewModelFactory<OrderPipeViewModel>

    private lateinit var viewModel: OrderPipeViewModel

    lateinit var navigator: AddressIntentBuilder

    lateinit var noSolidToolbarDelegate: NoSolidToolbarDelegate

    lateinit var feedbackEnabledProvider: CatalogAbTestChecker

    lateinit var feedbackManager: LorroviaFeedbackManager

    lateinit var cartFrozenUiHandler: CartFrozenUiHandler

    /**
     * Holds the open frozen-cart dialog; while it is non-null, onCartStatusChanged creates no
     * other dialog, and each dialog button sets it back to null so a later status change can open
     * a new one.
     */
    private var dialog: AlertDialog? = null

    override fun setLoading(isLoading: Boolean) {
        // Loading is forwarded to the view model as the cart-frozen flag rather than shown here;
        // an IdleParameter deep link also arrives through this path with true.
        viewModel.setCartFrozen(isFrozen = isLoading)
    }

    override fun setEmptyState(isEmptyState: Boolean) {
        setBottomBarVisible(isEmptyState)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        setProgressBarVisible(isVisible)
    }

    override fun setInteractionEnabled(isVisible: Boolean) {
        setProgressBarVisible(isVisible)
    }

    fun setLoaderVisible(isVisible: Boolean) {
        setProgressBarVisible(isVisible)
    }

    override fun showNotification(id: Int, notificationType: NotificationType, isVisible: Boolean) {
        setNotification(id, notificationType, isVisible)
    }

    override fun showNotification2(id: Int, notificationType: NotificationType, isVisible: Boolean) {
        setNotification(id, notificationType, isVisible)
    }

    override fun showError() {
        onBackPressed()
    }

    override fun onRetry() {
        navigateToAddress()
    }

    override fun showEmptyCart() {
        binding.orderPipeToolbar.showElevationVisible()
    }

    override fun hideCart() {
        binding.orderPipeToolbar.hideElevationVisible()
    }

    override fun showOrder(payment: PaymentParameter) {
        setProgressBarVisible(true)
        val parameter: Bundle = payment.toBundle()
        // Uses the checkout-to-payment action, so the current destination must offer that action;
        // NavController throws IllegalArgumentException when it does not.
        getNavController().navigate(R.id.from_checkout_to_payment, parameter)
    }

    override fun getToolbarDelegate(): NoSolidToolbarDelegate = noSolidToolbarDelegate

    override fun onBackRequested() {
        onBackPressed()
    }

    private fun getBackButtonContract(): OrderPipeBackButtonContract? {
        // Returns the topmost child fragment of the nav host only when it implements the
        // back-button contract, otherwise null.
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager
            ?.fragments
            ?.last() as? OrderPipeBackButtonContract
    }

    override fun onBackPressed() {
        // The top fragment is told about the back press before the default handling pops the back
        // stack or finishes the activity; showError and onBackRequested both take this same path.
        getBackButtonContract()?.onBackClicked()
        super.onBackPressed()
    }

    private fun getCartExpiredContract(): OrderPipeCartExpiredContract? {
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager
            ?.fragments
            ?.last() as? OrderPipeCartExpiredContract
    }

    fun onCartRecoveryDismissed() {
        binding.orderPipeToolbar.showElevationVisible()
    }

    @Suppress("LongMethod")
    override fun onCartStatusChanged(payment: PaymentParameter) {
        // Only one dialog can exist at a time, and only FrozenPayment creates it; every other
        // PaymentParameter is ignored.
        if (dialog == null) {
            when (payment) {
                is PaymentParameter.FrozenPayment -> {
                    // Each button first dismisses the dialog and clears the field, then either
                    // stops tracking and routes to payment (positive) or asks the view model to
                    // discard the payment (negative).
                    dialog = cartFrozenUiHandler.createFrozenCartDialog(
                        CartStatus.FrozenCart(
                            payment.paymentUrl,
                            payment.failureRegex,
                            payment.successRegex
                        ),
                        activity = this,
                        onPositiveButtonClick = {
                            dialog?.dismiss()
                            dialog = null
                            routeToPayment(payment)
                        },
                        onNegativeButtonClick = {
                            dialog?.dismiss()
                            dialog = null
                            viewModel.discardPayment()
                        }
                    )
                }
                else -> Unit
            }
        }
    }

    override fun onCartCleared() {
        // Only receivers registered with LocalBroadcastManager in this process for this exact
        // action string receive the event.
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("INTENT_ACTION_CART_HAS_EXPIRED"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the lateinit fields, including
        // viewModelFactory used two lines later, are already set by then.
        OrderPipeComponentFactory.createOrderPipeComponent(lifecycle).inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get()
        setAutoOrientation()
        binding = ActivityOrderPipeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The graph can only be set after setContentView, because getNavController looks up the
        // nav host inside the inflated layout.
        getNavController().setGraph(R.xml.order_pipe_nav_graph)
        binding.orderPipeToolbar.compact = false
        observeViewState()

        // When the activity is recreated from saved state, the launching parameter is not handled
        // again, so the deep link is not replayed on rotation or process restore.
        handleIntent(intent, savedInstanceState == null)

        // The feedback request is sent once per fresh launch, and only when the catalog flag is on
        // and the launch parameter is a FinishedParameter.
        if (savedInstanceState == null && feedbackEnabledProvider.isCatalogFlagEnabled &&
            getParameterFromActivity<OrderPipeParameter>() is FinishedParameter
        ) {
            feedbackManager.sendCartIncompatibilityConfirm(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun observeViewState() {
        viewModel.uiState.observe(this, createStateObserver())
    }

    private fun createStateObserver(): Observer<in OrderPipeViewState> =
        Observer {
            when (it) {
                is OrderPipeViewState.Discarding -> setProgressBarVisible(true)
                is OrderPipeViewState.Refreshed -> onCartExpired()
                is OrderPipeViewState.Frozen -> {
                    // Navigation happens only if the current destination declares the
                    // go_to_checkout action; otherwise the state has no effect and the progress
                    // bar is left unchanged. The navigation uses the action's destination id
                    // directly.
                    getNavController().currentDestination?.getAction(R.id.go_to_checkout)
                        ?.let { action ->
                            setProgressBarVisible(true)
                            getNavController().navigate(action.destinationId)
                        }
                }
                is OrderPipeViewState.Unfrozen -> {
                    navigateToAddress()
                }
                else -> {
                }
            }
        }

    private fun navigateToAddress() {
        setProgressBarVisible(true)
        val addressParameter = AddressFormParameter(
            configurationType = AddressConfigurationType.CHECKOUT,
            firstTimeAddress = true
        )
        startActivity(navigator.editAddressIntent(this, addressParameter))
        setProgressBarVisible(false)
    }

    private fun onCartExpired() {
        getCartExpiredContract()?.onCartExpired()
        binding.orderPipeToolbar.compact = false
    }

    /**
     *  Handles the order pipe parameter carried by an intent.
     *  @param intent : the intent containing the data.
     *  @param clearCart : if false, the intent is ignored.
     */
    private fun handleIntent(intent: Intent, clearCart: Boolean = true) {
        // Both onCreate on a fresh launch and onNewIntent (through the default true) reach
        // handleDeepLink; requireParameterFromIntent is expected to yield an OrderPipeParameter.
        if (clearCart) { handleDeepLink(intent.requireParameterFromIntent()) }
    }

    private fun handleDeepLink(parameter: OrderPipeParameter) {
        // IdleParameter freezes the cart through setLoading, FrozenCartPaymentParameter jumps to
        // payment, and any other parameter, FinishedParameter included, does nothing here.
        when (parameter) {
            is IdleParameter -> setLoading(true)
            is FrozenCartPaymentParameter -> {
                val paymentOptions = PaymentParameter.FrozenPayment(
                    paymentUrl = parameter.paymentUrl,
                    failureRegex = parameter.failureRegex,
                    successRegex = parameter.successRegex
                )
                navigateToPaymentWithOptions(paymentOptions)
            }
            else -> Unit
        }
    }

    private fun navigateToPaymentWithOptions(paymentOptions: PaymentParameter) {
        // Pops up to and including the cart items fragment, so pressing back from payment does not
        // return to the cart.
        val clearInclusive = NavOptions
            .Builder()
            .setPopUpTo(R.id.cartItemsFragment, true).build()

        val parameter: Bundle = paymentOptions.toBundle()

        getNavController().navigate(
            R.id.from_cart_to_payment,
            parameter,
            clearInclusive
        )
    }

    /**
     * Unlike navigateToPaymentWithOptions, this keeps the cart on the back stack.
     */
    fun navigateToPayment(payment: PaymentParameter) {
        val parameter: Bundle = payment.toBundle()
        getNavController().navigate(
            R.id.from_cart_to_payment,
            parameter
        )
    }

    private fun routeToPayment(paymentOptions: PaymentParameter) {

        // Frozen-cart tracking is stopped before any navigation begins.
        viewModel.stopFrozenCartTracking()

        val currentFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager
            ?.fragments?.last()

        // The CartItemsFragment branch is checked first, so it wins even if that fragment also
        // implements the back-button contract. With any other top fragment, no navigation happens.
        when (currentFragment) {
            is CartItemsFragment -> navigateToPayment(paymentOptions)
            is OrderPipeBackButtonContract -> showOrder(paymentOptions)
            else -> {
            }
        }
    }

    private fun setProgressBarVisible(isVisible: Boolean) {
        binding.orderPipeProgressBar.isVisible = isVisible
    }

    private fun setBottomBarVisible(isVisible: Boolean) {
        binding.orderPipeToolbar.isVisible = isVisible
    }

    private fun setNotification(id: Int, type: NotificationType, isVisible: Boolean) {
        // The queue is cleared first, so only the newest notification remains queued.
        binding.notification.clearAll()
        binding.notification.enqueueResource(id, type, isVisible)
    }

    /**
     * The non-null cast throws if called before setContentView or if the container is not a
     * NavHostFragment, so every navigation helper depends on onCreate having run.
     */
    private fun getNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
}
