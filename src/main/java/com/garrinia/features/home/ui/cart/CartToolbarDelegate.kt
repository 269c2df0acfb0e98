/*
 * Drives a cart badge and countdown shown in a toolbar menu item, following the host's lifecycle.
 * bind attaches the menu item, its click navigation and a countdown observer; resume registers a
 * local broadcast receiver and refreshes the cart, and pause undoes both. A refresh reads counts
 * either from the local data source or, for a logged-in member, from the interactor inside a
 * main-thread coroutine. startTimer and stopTimer write into CartTimerState, whose
 * remainingSecondsLiveData the observer watches. An application-wide callback records the last
 * resumed activity between start and stop.
 */
package com.garrinia.features.home.ui.cart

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
import com.garrinia.authentication.LoginStatusManager
import com.garrinia.core.utils.Either
import com.garrinia.core.utils.kotlinx.android.content.getColorFromAttr
import com.garrinia.core.utils.lifecycle.ActivityLifecycleCallbacks
import com.garrinia.datasource.CartDataSource
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.features.shared.WaitDialog
import com.garrinia.features.home.ui.R
import com.garrinia.manager.abtesting.CartAbTestChecker
import com.garrinia.ui.cart.CartTimer.CartTimerState
import com.garrinia.utils.ResourceStrings
import com.garrinia.viewmodel.managers.CartToolbarViews
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

class CartToolbarDelegate constructor(
    private val getCartInteractor: GetCartInteractor,
    private val cartMenuItemAnimator: CartToolbarViews,
    private val generalErrorDialogHandler: LauncherErrorHandler,
    private val cartDataSource: CartDataSource,
    private val cartExpirationManager: CartExpiryTooltips,
    private val application: Application,
    private val newOrderPipeEnabledProvider: CartAbTestChecker,
    private val router: Router,
    private val memberLoginStatusProvider: LoginStatusManager
) : LifecycleObserver, CoroutineScope {

    /**
     * Main-dispatcher scope; CoroutineScope() adds its own Job, so cancel() in unbind stops any
     * pending cart fetch.
     */
    override val coroutineContext: CoroutineContext = CoroutineScope(Dispatchers.Main).coroutineContext
    /**
     * Cleared on pause so it stays reusable, and disposed only on destroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept so unbind can detach the click listener.
     */
    private var menuItem: MenuItem? = null
    /**
     * Set by LifecycleCallbacks when an activity resumes and nulled on stop; it is read only when
     * coloring an expired cart.
     */
    private var activity: Activity? = null
    /**
     * Null until bind runs, so adding or removing it before then does nothing.
     */
    private var cartTimerObserver: Observer<Long>? = null
    private val lifecycleCallbacks = LifecycleCallbacks()
    private val intentFilter = IntentFilter().apply {
        addAction("INTENT_ACTION_UPDATE_CART")
        addAction("INTENT_ACTION_RESET_RESERVATION")
    }
    /**
     * Both actions trigger a refresh with the loader flag off. The expiry action this class sends
     * is not in the filter, so its own broadcast does not trigger a refresh here.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "INTENT_ACTION_UPDATE_CART", "INTENT_ACTION_RESET_RESERVATION" ->
                    updateCartItems(false)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun registerActivityCallbacks() {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unregisterActivityCallbacks() {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        // Drops the reference so a stopped activity is not kept alive.
        activity = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeCart() {
        // The receiver is registered only between resume and pause.
        LocalBroadcastManager.getInstance(application).registerReceiver(broadcastReceiver, intentFilter)
        updateCartItems(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseCart() {
        disposables.clear()
        LocalBroadcastManager.getInstance(application).unregisterReceiver(broadcastReceiver)
        cartExpirationManager.dismissAll()
        // After a pause, the observer returns only when a refresh finds an active cart with a
        // non-negative countdown.
        removeTimerObserver()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unbind() {
        menuItem?.actionView?.setOnClickListener(null)
        // Cancels the scope's Job; any later launch is cancelled at once.
        this.cancel()
        disposables.dispose()
    }

    fun bind(activity: Activity, menuItem: MenuItem) {
        cartMenuItemAnimator.bind(menuItem)
        // Resolved once per bind and captured by the observer below.
        val colorAccent = activity.getColorFromAttr(R.attr.colorPrimary)
        this.menuItem = menuItem

        menuItem.actionView?.let {
            it.setOnClickListener { activity.startActivity(router.createIntent(activity, NavigationActivityLink)) }
        }

        // The old observer must be removed before its reference is replaced, or it would stay
        // registered forever.
        removeTimerObserver()
        // If the timeout were 120, then 120 shows the tooltip (only when a timer view exists) and
        // recolors the text, 45 only recolors, 0 broadcasts expiry, and 300 or -1 changes nothing.
        cartTimerObserver = Observer { secondsLeft ->
            val tooltipTime = CartTimeouts.getTimeoutSeconds()

            when {
                secondsLeft == tooltipTime -> {
                    val view = cartMenuItemAnimator.currentTimer()

                    view?.let {
                        cartExpirationManager.showTooltip(it)
                        cartMenuItemAnimator.setTimerTextColor(colorAccent)
                    }
                }

                secondsLeft in 1 until CartTimeouts.getTimeoutSeconds() -> {
                    cartMenuItemAnimator.setTimerTextColor(colorAccent)
                }

                secondsLeft == 0L -> {
                    broadcastCartExpired()
                }
            }
        }

        setStyledTitle(activity, menuItem)

        updateCartItems(false)
    }

    /**
     * The current title is used as a resource name to look up the display string; a null or empty
     * title is left unchanged.
     */
    private fun setStyledTitle(context: Context, item: MenuItem) {
        val title = item.title?.toString()
        if (!title.isNullOrEmpty())
            item.title = ResourceStrings.getStringByName(context, title)
    }

    fun broadcastCartExpired() {
        val intent = Intent("INTENT_ACTION_CART_HAS_EXPIRED")
        LocalBroadcastManager.getInstance(application).sendBroadcast(intent)
    }

    private fun updateCartItems(useActivityLoader: Boolean) {
        // Marketplace carts, or carts with the check turned off, use local counts. Otherwise only
        // logged-in members fetch remotely; for anyone else the badge keeps its last state.
        if (cartDataSource.isMarketplace || !newOrderPipeEnabledProvider.isCartEnabled) {
            startTimer(cartDataSource.nbProducts, cartDataSource.expirationCountDown)
        } else if (memberLoginStatusProvider.isLoggedIn) {
            // The result is handled on the main thread, where the views can be touched.
            launch {
                when (val result = getCartInteractor.getCart()) {
                    is Either.Failure -> handleCartState(result.value)
                    is Either.Success -> handleOrderPipe(result.value, useActivityLoader)
                }
            }
        }
    }

    private fun handleOrderPipe(result: CartState, useActivityLoader: Boolean) {

        when (result) {

            is CartState.ActiveCart -> {
                // A null countdown counts as 0 and shows the badge at zero; a value such as -5
                // hides it.
                if ((result.expirationCountDown ?: 0L) < 0L) {
                    stopTimer()
                } else {
                    startTimer(result.itemCount, result.expirationCountDown ?: 0L)
                    // Removing before adding keeps the observer registered only once.
                    removeTimerObserver()
                    addTimerObserver()
                }
            }

            is CartState.ExpiredCart -> {
                // Null between stop and the next resume, in which case the recolor is skipped.
                activity?.apply {
                    cartMenuItemAnimator.setTimerTextColor(getColorFromAttr(R.attr.colorPrimary))
                }

                // Zero seconds with a count of 0 makes startTimer hide the badge.
                startTimer(result.recoverableItemsCount, 0L)
                if (useActivityLoader) {
                    broadcastCartExpired()
                }
            }

            else -> {

                stopTimer()
            }
        }
    }

    /**
     * Only UnknownException is reported; other failures just dismiss the wait dialog.
     */
    private fun handleCartState(error: CartException) {
        WaitDialog.hide()

        when (error) {
            is CartException.UnknownException -> reportError(error.exception)
            else -> {}
        }
    }

    private fun reportError(e: Throwable) {
        WaitDialog.hide()
        // The listener logs the throwable before the handler shows its error dialog.
        generalErrorDialogHandler.withErrorListener { Timber.e(e) }.handleError(application, e)
    }

    fun stopTimer() {
        cartMenuItemAnimator.hide()
        // -1 stands for "no running timer" in the shared state.
        CartTimerState.updateRemaining(-1L, ignoreCurrent = true)
    }

    fun startTimer(
        nbItems: Int,
        remainingSeconds: Long
    ) {
        when {
            // For example, (2, 0) shows the badge, while (0, 300) and (3, -1) hide it.
            remainingSeconds >= 0 && nbItems != 0 -> {
                cartMenuItemAnimator.show()
                cartMenuItemAnimator.setItemCount(nbItems.toString())
                CartTimerState.updateRemaining(remainingSeconds, ignoreCurrent = true)
            }

            else -> {
                stopTimer()
            }
        }
    }

    fun removeTimerObserver() {
        cartTimerObserver?.let {
            CartTimerState.remainingSecondsLiveData.removeObserver(it)
        }
    }

    fun addTimerObserver() {
        cartTimerObserver?.let {
            // observeForever is not tied to a lifecycle, so pauseCart must remove the observer.
            CartTimerState.remainingSecondsLiveData.observeForever(it)
        }
    }

    /**
     * Only the resumed callback is overridden, to track the current activity.
     */
    private inner class LifecycleCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            this@CartToolbarDelegate.activity = activity
        }
    }
}
