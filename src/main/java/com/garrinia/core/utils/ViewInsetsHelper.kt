package com.garrinia.core.utils

import android.view.View
import androidx.core.view.ViewCompat
import io.reactivex.Single

class ViewInsetsHelper {

    /**
     * Emits the top inset from the first insets dispatch only; later dispatches are ignored once
     * the Single has completed.
     */
    fun windowInsetTop(view: View): Single<Int> =
        Single.create { emmiter ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                if (!emmiter.isDisposed) {
                    emmiter.onSuccess(insets.systemWindowInsetTop)
                }
                insets
            }
            emmiter.setCancellable { ViewCompat.setOnApplyWindowInsetsListener(view, null) }
            // A view attached after the window's last insets dispatch hears nothing until the next
            // one, so the insets the window already has are taken at once.
            ViewCompat.getRootWindowInsets(view)?.let { insets ->
                if (!emmiter.isDisposed) {
                    emmiter.onSuccess(insets.systemWindowInsetTop)
                }
            }
        }
}
