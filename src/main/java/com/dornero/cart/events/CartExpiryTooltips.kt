/*
 * Shows a cart-about-to-expire tooltip under an anchor view and closes it five seconds later. The
 * map records which anchors have a visible tooltip, and each timer lives in the shared
 * CompositeDisposable so that dismissAll can cancel it. Timer callbacks run on the main thread and
 * dismiss only the tooltip instance they were scheduled for.
 */
package com.dornero.cart.events

import android.view.Gravity
import android.view.View
import com.dornero.kawaui.atom.tooltip.Tooltip
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.tracking.CrashReporter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CartExpiryTooltips(
    private val errorTracking: CrashReporter
) {

    /**
     * Keyed by anchor view, and an entry exists only while its tooltip is shown, which lets
     * showTooltip skip duplicates.
     */
    private val tooltips: MutableMap<View, Tooltip> = mutableMapOf()
    private val disposables = CompositeDisposable()

    fun dismissAll() {
        tooltips.forEach { it.value.dismiss() }
        tooltips.clear()
        // Disposes pending timers while leaving the composite reusable for later timers.
        disposables.clear()
    }

    fun showTooltip(anchorView: View) {
        // If the tooltip is already visible, don't show it again
        if (tooltips.contains(anchorView)) {
            return
        }

        val tooltip = Tooltip.Builder(anchorView.context)
            .anchor(anchorView)
            .text(ResourceStrings.getStringById(R.string.checkout_cart_notification_about_to_expire, anchorView.context))
            .margin(right = 16)
            .gravity(Gravity.BOTTOM)
            .autoDismiss(false)
            .build()
        tooltips[anchorView] = tooltip
        tooltip.show()
        // Must run after the map insert because scheduleAutoDismiss reads the tooltip back from
        // the map.
        scheduleAutoDismiss(anchorView)
    }

    fun scheduleAutoDismiss(anchorView: View) {
        // Captured so that a stale timer, left over after a dismiss and re-show within five
        // seconds, finds a different instance and leaves the new tooltip alone.
        val tooltip = tooltips[anchorView]
        disposables.add(
            // Dismiss after 5 seconds
            Flowable
                .timer(5, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (tooltips[anchorView] === tooltip) onDelayElapsed(anchorView, it) }, { errorTracking.logException(it) })
        )
    }

    private fun onDelayElapsed(anchorView: View, time: Long?) {
        dismissTooltip(anchorView)
    }

    /**
     * Does nothing for a view with no tooltip, and it does not cancel that view's pending timer.
     */
    fun dismissTooltip(view: View) {
        tooltips[view]?.dismiss()
        tooltips.remove(view)
    }
}
