/*
 * Attaches the delegate to a lifecycle as an observer, then returns it typed as the interface.
 */
package com.dornero.orderpipe.toolbar

import androidx.lifecycle.Lifecycle

object NoSolidToolbarBinder {
    @JvmStatic
    fun bind(noSolidToolbarDelegate: NoSolidToolbarDelegateImpl, lifecycle: Lifecycle): NoSolidToolbarDelegate {
        lifecycle.addObserver(noSolidToolbarDelegate)
        return noSolidToolbarDelegate
    }
}
