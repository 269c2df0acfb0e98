/*
 * Keeps the toolbar's cart and timer state in LiveData that the UI reads through the interface
 * getters. Lifecycle events drive it: start and stop register application-wide activity callbacks
 * that track the resumed activity for openCart, while resume and pause attach the timer observer
 * and local broadcast receiver and refresh the cart. A refresh reads the cart either through the
 * interactor in a main-thread coroutine or straight from the data source, chosen by the
 * marketplace flag and the A/B check, and both paths end by setting item count and visibility.
 * Timer ticks toggle timer visibility, and a finished timer sends an expired-cart local broadcast.
 */
package com.dornero.orderpipe.toolbar

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dornero.cart.interaction.domain.GetCartInteractor
import com.dornero.orderpipe.abstraction.dto.CartState
import com.dornero.orderpipe.common.view.TimerState
import com.dornero.orderpipe.common.view.TimerStatusProvider
import com.dornero.router.features.navigation.NavigationActivityLink
import com.dornero.vpcore.route.Router
import com.garrinia.core.utils.Either
import com.garrinia.core.utils.lifecycle.ActivityLifecycleCallbacks
import com.garrinia.datasource.CartDataSource
import com.garrinia.manager.abtesting.CartAbTestChecker
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class NoSolidToolbarDelegateImpl internal constructor(
    private val context: Context,
    private val cartInteractor: GetCartInteractor,
    private val cartTimerStatusProvider: TimerStatusProvider,
    private val cartDataSource: CartDataSource,
    private val newOrderPipeEnabledProvider: CartAbTestChecker,
    private val router: Router,
    private val application: Application
) : NoSolidToolbarDelegate, LifecycleObserver, CoroutineScope {

    /**
     * Delegates to a Main-dispatcher scope, so coroutines started by launch set LiveData values on
     * the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * Set only by the activity callbacks on resume and cleared on stop, so it is non-null only
     * between a resume and the next stop of the observed lifecycle.
     */
    private var currentActivity: Activity? = null

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    private val timerVisible: MutableLiveData<Boolean> = MutableLiveData()
    private val cartVisible: MutableLiveData<Boolean> = MutableLiveData()
    override fun getTimerVisible(): LiveData<Boolean> = timerVisible
    override fun getCartVisible(): LiveData<Boolean> = cartVisible

    private val cartItemCount: MutableLiveData<Int> = MutableLiveData()
    private val itemsVisible: MutableLiveData<Boolean> = MutableLiveData()
    override fun getCartItemCount(): LiveData<Int> = cartItemCount
    override fun getItemsVisible(): LiveData<Boolean> = itemsVisible

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    private val activityCallbacks = ActivityCallbacks()

    /**
     * One lazily built instance is shared by observeForever and removeObserver, so pause can
     * detach exactly what resume attached.
     */
    private val cartObserver: Observer<TimerState> by lazy {
        Observer<TimerState> { state ->
            when (state) {
                is TimerState.Progress -> {
                    // Remaining time is in seconds against a 300-second threshold, so 299 shows
                    // the timer and 301 hides it.
                    val isTimerVisible = state.currentTime.isExpiringSoon()
                    timerVisible.value = isTimerVisible
                }
                is TimerState.Finished -> sendCartExpiredBroadcast()
                else -> Unit
            }
        }
    }

    private val intentFilter = IntentFilter().apply {
        addAction("INTENT_ACTION_UPDATE_CART")
        addAction("INTENT_ACTION_RESET_RESERVATION")
    }

    /**
     * The filter already limits delivery to these two actions; each one triggers a full cart
     * refresh.
     */
    private val cartReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                intent.action == "INTENT_ACTION_UPDATE_CART" ||
                        intent.action == "INTENT_ACTION_RESET_RESERVATION" ->
                    refreshCartItems()
            }
        }
    }

    /**
     * Requires currentActivity to be set; called before any activity resume or after stop, the !!
     * throws NullPointerException.
     */
    override fun openCart() =
        router.createIntent(currentActivity!!, NavigationActivityLink).run {
            currentActivity!!.startActivity(this)
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun registerActivityCallbacks() {
        application.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun removeObserver() {
        // observeForever is not tied to a lifecycle, so the observer must be removed here or it
        // keeps receiving ticks while paused.
        cartTimerStatusProvider.status.removeObserver(cartObserver)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(cartReceiver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun startObserver() {
        cartTimerStatusProvider.status.observeForever(cartObserver)
        LocalBroadcastManager.getInstance(context).registerReceiver(cartReceiver, intentFilter)
        // Refreshing on resume picks up cart changes whose broadcasts arrived while the receiver
        // was unregistered.
        refreshCartItems()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun unregisterActivityCallbacks() {
        application.unregisterActivityLifecycleCallbacks(activityCallbacks)
        // Drops the activity reference so the delegate does not hold it once the lifecycle is
        // stopped.
        currentActivity = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun dispose() = disposables.clear()

    private inner class ActivityCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }
    }

    private fun Long.isExpiringSoon() = this <= TimeUnit.MINUTES.toSeconds(
        COMMON_CART_TIMER_EXPIRING_SOON_DELAY_IN_MINUTE
    )

    private fun sendCartExpiredBroadcast() {
        val intent = Intent("INTENT_ACTION_CART_HAS_EXPIRED")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    private fun updateCartState(itemCount: Int, expirationCountdown: Long) {
        // Shows the cart only for a non-zero count and a non-negative countdown: 3 items with 120
        // shows count 3, while 0 items or a countdown of -1 hides both flags and leaves the
        // previous count untouched.
        if (
            itemCount != 0 &&
            expirationCountdown >= 0) {
            cartItemCount.value = itemCount
            cartVisible.value = true
            this.itemsVisible.value = true
        } else {
            cartVisible.value = false
            this.itemsVisible.value = false
        }
    }

    private fun refreshCartItems() {
        // The new order pipe reads the cart through the interactor, otherwise the local data source is used
        if(!cartDataSource.isMarketplace && newOrderPipeEnabledProvider.isCartEnabled) {
            launch {
                // A failure is only logged, so the LiveData keep whatever values they already had.
                when (val cart = cartInteractor.getCart()) {
                    is Either.Failure -> Timber.e(
                        cart.value,
                        "Error while retrieving the local cart inside ${this::class.java.canonicalName}"
                    )
                    is Either.Success -> cart.value.apply()
                }
            }
        } else {
            updateCartState(
                cartDataSource.nbProducts,
                cartDataSource.expirationCountDown
            )
        }
    }

    private fun onItemCountChanged(itemCount: Int?) {
        // Only null hides the cart here; a count of 0 still shows it with count 0, unlike the zero
        // check in updateCartState.
        if(itemCount == null) {
            this.itemsVisible.value = false
            cartVisible.value = false
        } else {
            cartItemCount.value = itemCount
            this.itemsVisible.value = true
            cartVisible.value = true
        }
    }

    /**
     * An active cart uses its item count, an expired one its recoverable count, and any other
     * state hides the cart.
     */
    private fun CartState.apply() = when (this) {
        is CartState.ActiveCart -> onItemCountChanged(this.itemCount)
        is CartState.ExpiredCart -> onItemCountChanged(this.recoverableItemsCount)
        else -> hideCart()
    }

    companion object {
        /**
         * Five minutes, converted to 300 seconds by isExpiringSoon.
         */
        const val COMMON_CART_TIMER_EXPIRING_SOON_DELAY_IN_MINUTE = 5L
    }

    private fun hideCart() {
        this.itemsVisible.value = false
        cartVisible.value = false
    }
}
