/*
 * At the lowest initializer priority, builds the cart recovery chain and attaches it to the
 * application. A LocalBroadcastManager for the app feeds a CartExpiryObserver, which goes to the
 * modal presenter. The presenter is wrapped in activity lifecycle callbacks registered on the
 * Application, so they receive events from every activity. Each call to initialize registers
 * another set of callbacks.
 */
package com.dornero.recovery.cart

import android.app.Application
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dornero.recovery.cart.presenter.CartExpiryObserver
import com.dornero.recovery.cart.presenter.CartRecoveryLifecycleCallbacks
import com.dornero.recovery.cart.presenter.CartRecoveryModalPresenter
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer

class CartRecoveryBottomSheetInitializer() : BaseInitializer() {
    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.Lowest

    override fun initialize(app: Application) {
        val localBroadcastManager: LocalBroadcastManager =
            LocalBroadcastManager.getInstance(app)

        val cartExpiryObserver = CartExpiryObserver(localBroadcastManager)

        val cartRecoveryModalPresenter = CartRecoveryModalPresenter(cartExpiryObserver)
        val cartRecoveryLifecycleCallback = CartRecoveryLifecycleCallbacks(
            cartRecoveryModalPresenter
        )
        app.registerActivityLifecycleCallbacks(cartRecoveryLifecycleCallback)
    }
}
