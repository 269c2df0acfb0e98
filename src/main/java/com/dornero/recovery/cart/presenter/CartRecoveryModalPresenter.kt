/*
 * Shows the cart recovery bottom sheet in an activity whenever a cart-expired event arrives.
 * subscribeActivity stores the subscription under the activity's hashCode, and disposeActivity
 * must get the same activity to stop it.
 */
package com.dornero.recovery.cart.presenter

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dornero.recovery.cart.ReleaseMode
import com.dornero.recovery.cart.ui.CartRecoveryBottomSheet
import io.reactivex.disposables.Disposable
import timber.log.Timber

class CartRecoveryModalPresenter(private val presenter: CartExpiryObserver) {
    private val disposables = mutableMapOf<Int, Disposable>()

    fun disposeActivity(activity: FragmentActivity) {
        // Does nothing if the activity was never subscribed or was already disposed.
        disposables.remove(activity.hashCode())?.dispose()
    }


    fun subscribeActivity(activity: FragmentActivity, modalType: ReleaseMode) {
        disposables[activity.hashCode()] = presenter.cartExpiredEvents()
            .subscribe({ showBottomSheet(activity.supportFragmentManager, modalType) }, {
                Timber.e(it)
            })
    }

    private fun showBottomSheet(manager: FragmentManager, modalType: ReleaseMode) {
        val tag = CartRecoveryBottomSheet.TAG
        val currentFragment = manager.findFragmentByTag(tag)
        // Skips showing a second sheet while one with the same tag is already added.
        if (currentFragment == null || !currentFragment.isAdded) {
            CartRecoveryBottomSheet.newInstance(modalType).show(manager, tag)
        }
    }

}
