/*
 * Keeps a toolbar cart badge (item count plus countdown timer) in step with the cart, and opens
 * the cart screen on tap. The owner's lifecycle drives it: start and stop track the resumed
 * activity, resume and pause subscribe to cart broadcasts and the shared timer LiveData, and
 * destroy cancels coroutines and disposes. Cart data comes either from the interactor inside a
 * main-thread coroutine or synchronously from the data source, and both paths end in showCartTimer
 * or resetCartDisplay. CartTimerState then feeds remaining seconds back to an observer that
 * colours the timer, shows a tooltip and broadcasts expiry, so bindMenuItem must run before that
 * observer exists.
 */
package com.garrinia.viewmodel.managers

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dornero.cart.events.CartExpiryTooltips
import com.dornero.cart.interaction.domain.GetCartInteractor
import com.dornero.cart.interaction.domain.model.CartException
import com.dornero.orderpipe.abstraction.dto.CartState
import com.dornero.router.features.navigation.NavigationActivityLink
import com.dornero.vpcore.route.Router
import com.garrinia.R
import com.garrinia.core.utils.Either
import com.garrinia.core.utils.kotlinx.android.content.getColorFromAttr
import com.garrinia.core.utils.lifecycle.ActivityLifecycleCallbacks
import com.garrinia.datasource.CartDataSource
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.features.shared.WaitDialog
import com.garrinia.manager.abtesting.CartAbTestChecker
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder
import com.garrinia.ui.cart.CartTimer.CartTimerState
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Delegate handling toolbar cart icon' events. This sets the visibility of a Cart Timer associated
 * to the Toolbar AND Router click listener.
 */
internal class CartToolbarBaseDelegate(
    private val getCartInteractor: GetCartInteractor,
    private val orderPipeIntentBuilder: OrderPipeIntentBuilder,
    private val generalErrorDialogHandler: LauncherErrorHandler,
    private val cartDataSource: CartDataSource,
    private val cartExpirationManager: CartExpiryTooltips,
    private val applicationContext: Context,
    private val application: Application,
    private val newOrderPipeEnabledProvider: CartAbTestChecker,
    private val router: Router
) : LifecycleObserver,
    CoroutineScope {

    /**
     * Main dispatcher, so cart results touch views on the UI thread; coroutineContext delegates
     * here, so launch and cancel() in this class act on this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Latest activity resumed anywhere in the application, set by ActivityLifecycleListener
     * between ON_START and ON_STOP and cleared on stop; only the expired-cart branch reads it.
     */
    private var activity: Activity? = null

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val cartToolbarViews = CartToolbarViews()

    private var cartMenuItem: MenuItem? = null
    private val disposables = CompositeDisposable()
    private val activityCallbacks = ActivityLifecycleListener()

    /**
     * Assigned in bindMenuItem; until then the add and remove helpers do nothing.
     */
    internal lateinit var timerObserver: Observer<Long>

    private val intentFilter = IntentFilter().apply {
        addAction("INTENT_ACTION_UPDATE_CART")
        addAction("INTENT_ACTION_RESET_RESERVATION")
    }

    /**
     * Both actions refresh with expireOnEmpty false, so a broadcast-triggered refresh never sends
     * the expiry broadcast from the expired-cart branch.
     */
    private val cartReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "INTENT_ACTION_UPDATE_CART",
                "INTENT_ACTION_RESET_RESERVATION" -> updateCartItems(expireOnEmpty = false)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun registerActivityCallbacks() {
        application.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unregisterActivityCallbacks() {
        application.unregisterActivityLifecycleCallbacks(activityCallbacks)
        activity = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeCart() {
        // Registered only while resumed and unregistered in pauseCart, so broadcasts sent while
        // paused are missed; the refresh right after catches up.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(cartReceiver, intentFilter)
        updateCartItems()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseCart() {
        // clear() leaves the container usable after the next resume, unlike dispose() in unbind.
        disposables.clear()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(cartReceiver)
        cartExpirationManager.dismissAll()
        // observeForever is not tied to a lifecycle, so without this the timer observer would keep
        // firing while paused.
        removeTimerObserver()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unbind() {
        cartMenuItem?.actionView?.setOnClickListener(null)

        // Cancels this scope and any in-flight getCart coroutine, so its result never reaches the
        // views; nothing can be launched afterwards.
        cancel()
        disposables.dispose()
    }

    /**
     * Binds this delegate to the toolbar cart menu item.
     */
    fun bindMenuItem(activity: Activity, menuItem: MenuItem) {
        cartToolbarViews.bind(menuItem)
        cartMenuItem = menuItem
        menuItem.actionView?.setOnClickListener {
            openCart(activity)
        }
        val startColor = activity.getColorFromAttr(R.attr.colorPrimary)
        // The old observer must be removed before timerObserver is reassigned, because
        // removeObserver needs that same instance and it would otherwise stay registered.
        removeTimerObserver()
        // Tooltip when the countdown starts, timer colour while it runs, expiry broadcast at zero.
        timerObserver = Observer { remainingSeconds ->
            if (remainingSeconds == SessionTimeout.timeoutSeconds) {
                // currentTimer is null if bind found no countdown view, and then neither the
                // tooltip nor the colour is applied.
                cartToolbarViews.currentTimer()?.apply {
                    cartExpirationManager.showTooltip(this)
                    cartToolbarViews.setTimerTextColor(startColor)
                }
            } else if (remainingSeconds in 1 until SessionTimeout.timeoutSeconds) {
                cartToolbarViews.setTimerTextColor(startColor)
            } else if (remainingSeconds == 0L) {
                // Reached when the countdown hits zero; negative values, such as the -1 from
                // resetCartDisplay, match none of the three branches.
                broadcastCartExpired()
            }
        }
        // Initial refresh for the newly bound views; an ActiveCart result registers the observer
        // just created.
        updateCartItems()
    }

    internal fun updateCartItems(expireOnEmpty: Boolean=false) {
        // Marketplace carts, or a failed cart check, skip the interactor and read count and
        // countdown synchronously from cartDataSource.
        if (!cartDataSource.isMarketplace  && newOrderPipeEnabledProvider.isCartEnabled) {
            launch {
                val result = getCartInteractor.getCart()
                // A Failure goes to error handling and a Success to state handling; any other
                // result is ignored.
                if (result is Either.Failure) {
                    handleCartModel(result.value)
                } else if (result is Either.Success) {
                    handleOrderPipeResult(result.value, expireOnEmpty)
                }
            }
        } else {
            showCartTimer(cartItemCount = cartDataSource.nbProducts,
                remainingSeconds = cartDataSource.expirationCountDown)
        }
    }

    private fun addTimerObserver() {
        // Guards the lateinit field: before bindMenuItem there is nothing to register.
        if (::timerObserver.isInitialized) {
            CartTimerState.remainingSecondsLiveData
                .observeForever(timerObserver)
        }
    }

    private fun removeTimerObserver() {
        if (::timerObserver.isInitialized) {
            CartTimerState.remainingSecondsLiveData
                .removeObserver(timerObserver)
        }
    }

    private fun handleCartModel(cartException: CartException) {
        // The wait dialog is hidden for every failure, but only UnknownException shows an error
        // dialog; other cart exceptions leave the badge unchanged.
        WaitDialog.hide()
        when (cartException) {
            is CartException.UnknownException -> showCartError(cartException.exception)
            else -> {}
        }
    }

    private fun handleOrderPipeResult(
        cartState: CartState,
        expireOnEmpty: Boolean
    ) {
        when (cartState) {
            is CartState.ActiveCart -> {
                // A null countdown becomes 0, so an active cart with 2 items and no countdown
                // still shows "2" and pushes 0 into CartTimerState.
                showCartTimer(
                    cartState.itemCount,
                    cartState.expirationCountDown ?: 0L
                )
                // Removing and then adding keeps a single registration of the current observer
                // however often the cart refreshes.
                removeTimerObserver()
                addTimerObserver()
            }
            is CartState.ExpiredCart -> {
                // The primary colour is restored only when some activity has resumed since
                // ON_START; otherwise the timer keeps its current colour.
                activity?.let {
                    cartToolbarViews.setTimerTextColor(it.getColorFromAttr(R.attr.colorPrimary))
                }
                // Recoverable items are shown with zero seconds left; zero recoverable items hides
                // the badge through showCartTimer.
                showCartTimer(cartState.recoverableItemsCount, 0)
                if (expireOnEmpty) broadcastCartExpired()
            }
            else -> {
                // Any other cart state hides the badge and resets the timer state.
                resetCartDisplay()
            }
        }
    }


    private fun showCartTimer(cartItemCount: Int, remainingSeconds: Long) {
        when {
            // Example: 3 items and 120 seconds shows "3" and pushes 120; 0 items, or -5 seconds,
            // hides everything. Zero seconds with items still shows the badge.
            cartItemCount == 0 || remainingSeconds < 0 -> resetCartDisplay()
            else -> {
                cartToolbarViews.show()
                cartToolbarViews.setItemCount(cartItemCount.toString())
                CartTimerState.updateRemaining(remainingSeconds, false)
            }
        }
    }

    private fun showCartError(exception: Throwable) {
        WaitDialog.hide()
        // The error is reported with the application context, not an activity.
        generalErrorDialogHandler.handleError(applicationContext, exception)
    }

    private fun resetCartDisplay() {
        cartToolbarViews.hide()
        // -1 is negative, so the timer observer takes no branch for it.
        CartTimerState.updateRemaining(-1, true)
    }


    private fun broadcastCartExpired() {
        // Sent locally; the receiver in this class does not listen for this action.
        val intent = Intent("INTENT_ACTION_CART_HAS_EXPIRED")
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }


    fun openCart(
        activity: Activity
    ) {
        // Opens the router's navigation link whatever the cart state.
        val activityIntent = router.createIntent(activity, NavigationActivityLink)
        activity.startActivity(activityIntent)
    }
    /**
     * Only onActivityResumed is overridden; it records any resumed activity of the app, not only
     * the one owning this delegate.
     */
    inner class ActivityLifecycleListener : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            this@CartToolbarBaseDelegate.activity = activity
        }
    }

}
