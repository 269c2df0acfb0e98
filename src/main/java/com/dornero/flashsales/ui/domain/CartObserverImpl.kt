/*
 * Adapts a CartToolbarBaseDelegate to CartObserver by handing each call to it.
 */
package com.dornero.flashsales.ui.domain

import android.app.Activity
import android.view.MenuItem
import androidx.lifecycle.LifecycleObserver
import com.dornero.flashsales.core.CartObserver
import com.garrinia.viewmodel.managers.CartToolbarBaseDelegate

/**
 * Exposes the cart toolbar delegate as a [CartObserver].
 */
internal class CartObserverImpl(
    val cartDelegate: CartToolbarBaseDelegate
) : CartObserver {
    /**
     * Returns the delegate itself, which is therefore the object added to the lifecycle.
     */
    override fun lifecycleObserver(): LifecycleObserver = cartDelegate

    /**
     * Forwards the arguments unchanged.
     */
    override fun bindMenuItem(activity: Activity, menu: MenuItem) {
        cartDelegate.bindMenuItem(activity, menu)
    }
}
