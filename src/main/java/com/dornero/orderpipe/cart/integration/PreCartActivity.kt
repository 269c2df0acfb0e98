/*
 * Decides where a cart entry point leads. It fetches the marketplace cart first, then either
 * refreshes the new order pipe cart or loads the regular cart, and opens the matching checkout
 * screen or an empty-cart alert. RxJava subscriptions fetch on the io scheduler and report on the
 * main thread, while the refresh path runs in a coroutine on a Main-dispatcher scope. Both kinds
 * of work are tied to the activity and torn down in onDestroy. Dependencies must be injected
 * before onCreate starts the flow.
 */
package com.dornero.orderpipe.cart.integration

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.dornero.cart.interaction.domain.CartRefreshInteractor
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.orderpipe.common.view.addtocartbanner.tracking.AddToCartErrorTracker
import com.dornero.router.features.marketplace.MktPurchaseLink
import com.dornero.router.features.orderpipe.orderpipeview.OrderPipeViewLink
import com.dornero.router.features.purchase.PurchaseActivityLink
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.route.Router
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.utils.Either
import com.garrinia.core.utils.kotlinx.android.app.setTransparentStatusBar
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.datasource.CartSessionManager
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.features.cart.CartProvidingService
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.manager.abtesting.CartAbTestChecker
import com.garrinia.ws.result.cart.GetCartResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class PreCartActivity : CoreActivity(R.layout.activity_pre_cart), CoroutineScope {

    lateinit var cartProvidingService: CartProvidingService
    lateinit var localCartModifier: CartSessionManager
    lateinit var cartRefreshInteractor: CartRefreshInteractor
    lateinit var newOrderPipeEnabledProvider: CartAbTestChecker
    lateinit var router: Router
    lateinit var generalErrorDialogHandler: LauncherErrorHandler
    lateinit var addToCartErrorTracking: AddToCartErrorTracker
    /**
     * Backs coroutineContext, so launch in this class runs on the main thread and cancel() in
     * onDestroy stops it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val progressBar: View by lazy { findViewById<View>(R.id.progress_bar) }
    /**
     * Holds every Rx subscription started here so that onDestroy can drop them all together.
     */
    private val disposables = CompositeDisposable()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Failure path of the new order pipe refresh: only an UnknownException gets the error dialog,
     * and any other CartException closes the screen without a message.
     */
    private fun handleCartInteraction(cartException: CartException) {
        progressBar.hide()
        when (cartException) {
            is CartException.UnknownException -> showError(cartException.exception)
            else -> finish()
        }
    }

    /**
     * The activity finishes only when the user cancels the dialog; the error listener logs the
     * throwable.
     */
    private fun showError(throwable: Throwable) {
        progressBar.hide()
        generalErrorDialogHandler
            .withCancelListener { finish() }
            .withErrorListener { Timber.e(throwable) }
            .handleError(this, throwable)
    }

    /**
     * A null datas counts as zero products, so a missing cart body is treated as empty.
     */
    private fun isCartEmpty(result: GetCartResult) = (result.datas?.nbProducts ?: 0) == 0

    /**
     * The three success outcomes navigate and then finish. The empty outcome shows an alert that
     * finishes the activity only when its button is pressed, so the screen stays open behind the
     * dialog.
     */
    private fun showCartDialog(setProgressVisible: (Boolean) -> Unit) = subscribeMarketplaceCart(
        mkp = {
            navigateToCheckout(isMarketPlaceCheckout = true)
            setProgressVisible(false)
            finish()
        },
        newOP = {
            navigateToCheckout(isMarketPlaceCheckout = false)
            setProgressVisible(false)
            finish()
        },
        fs = {
            navigateToCheckout(isMarketPlaceCheckout = false)
            setProgressVisible(false)
            finish()
        },
        emptyCart = {
            AlertDialogs.showEmptyCartAlert(this@PreCartActivity) { _, _ -> finish() }
            setProgressVisible(false)
        }
    )

    private fun navigateToCheckout(
        isMarketPlaceCheckout:Boolean,
        ) {
        // A marketplace checkout takes precedence. Otherwise the A/B flag, read again at this
        // moment, picks the new order pipe view when isCartEnabled is true or the legacy purchase
        // screen when it is false.
        startActivity(
            when {
                isMarketPlaceCheckout -> router.createIntent(this@PreCartActivity, MktPurchaseLink)
                newOrderPipeEnabledProvider.isCartEnabled -> router.createIntent(
                    this@PreCartActivity,
                    OrderPipeViewLink(),
                )
                else -> router.createIntent(this@PreCartActivity, PurchaseActivityLink())
            }
        )
    }

    private fun subscribeMarketplaceCart(
        mkp: () -> Unit,
        newOP: () -> Unit,
        fs: () -> Unit,
        emptyCart: () -> Unit
    ) {
        // The marketplace cart is checked first. Only when it has no products does the flow fall
        // back, choosing the new order pipe refresh or the regular cart load by isCartEnabled.
        val disposable = cartProvidingService
            .mktCart
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if (!isCartEmpty(result)) {
                        // datas is non-null here because isCartEmpty returned false. The cart is
                        // flagged as marketplace before it is stored locally, and then the
                        // marketplace checkout opens.
                        val cart = result.datas!!
                        cart.isMarketplace = true
                        localCartModifier.updateCart(cart)
                        mkp()
                    } else {
                        if (newOrderPipeEnabledProvider.isCartEnabled) {
                            updateNewOrderPipeCart(newOP)
                        } else {
                            loadCart(fs, emptyCart)
                        }
                    }
                },
                { e -> showError(e) }
            )
        disposables.add(disposable)
    }

    private fun loadCart(fs: () -> Unit, emptyCart: () -> Unit) {
        val disposable = cartProvidingService
            .cart
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    progressBar.hide()
                    // For example, nbProducts 3 stores the cart and runs fs, while nbProducts 0 or
                    // a null datas takes the empty branch.
                    if (!isCartEmpty(result)) {
                        val cart = result.datas!!
                        localCartModifier.updateCart(cart)
                        fs()
                    } else {
                        // The local cart is cleared first, then the cart update broadcast is sent,
                        // and only after that is the empty-cart alert shown.
                        localCartModifier.clearCart()
                        ToolbarBaseActivity.sendCartUpdateBroadcast(this@PreCartActivity)
                        emptyCart()
                    }
                },
                { e -> showError(e) }
            )
        disposables.add(disposable)
    }

    private fun updateNewOrderPipeCart(onCartRefreshed: () -> Unit) {
        launch {
            // refreshCart suspends inside the main-scope coroutine. A Failure is tracked before it
            // is handled, and a Success runs the callback, which opens checkout and finishes.
            when (val cart = cartRefreshInteractor.refreshCart()) {
                is Either.Failure -> {
                    addToCartErrorTracking.trackOrderpipeError()
                    handleCartInteraction(cart.value)
                }
                is Either.Success -> onCartRefreshed.invoke()
            }
        }
    }

    /**
     * Injection runs before super.onCreate, so every lateinit dependency is set before the cart
     * flow starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) = DaggerPreCartActivityComponent.builder()
        .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
        .build()
        .inject(this)
        .also {
            super.onCreate(savedInstanceState)
            setTransparentStatusBar()
            // showCartDialog only ever calls this lambda with false, which hides the progress bar
            // after each navigation or alert.
            showCartDialog { progress -> progressBar.isVisible = progress }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the disposables and cancelling the scope keep pending cart results from
        // navigating or showing dialogs after the activity is destroyed.
        disposables.clear()
        cancel()
    }
}
