/*
 * Reports whether the soft keyboard is open as an RxJava stream. It listens to global layout
 * passes on the activity's content view and compares that view's height with the full screen
 * height. The subscriber stays attached until the stream is disposed.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.util

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class KeyboardStatusObserver(private val activity: Activity) {

    private val contentView by lazy {
        activity.findViewById<View>(android.R.id.content)
    }

    /**
     * Each subscription adds its own layout listener, and nothing is emitted until the next layout
     * pass. Layout passes fire often, so distinctUntilChanged passes on only real changes between
     * OPEN and CLOSED.
     */
    fun observeKeyboardStatus(): Observable<KeyboardStatus> {
        return Observable
            .create<KeyboardStatus> { emitter -> registerLayoutListener(emitter) }
            .distinctUntilChanged()
    }

    private fun registerLayoutListener(emitter: ObservableEmitter<KeyboardStatus>) {
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { notifyKeyboardState(emitter) }
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        // Disposing the subscription removes the listener, so the view tree no longer holds the
        // emitter.
        emitter.setCancellable { unregisterLayoutListener(layoutListener) }
    }

    // The keyboard counts as open when the hidden part of the screen exceeds 15% of the content height
    private fun notifyKeyboardState(emitter: ObservableEmitter<KeyboardStatus>) {
        // Example: a 2000 px screen with a 1200 px content view gives a diff of 800, which is
        // above 180, so OPEN. A 1900 px content view gives 100 against 285, so CLOSED.
        val maxDiff = Resources.getSystem().displayMetrics.heightPixels - contentView.height
        val maxVisibility = contentView.height * 0.15

        if (maxDiff > maxVisibility) {
            emitter.onNext(KeyboardStatus.OPEN)
        } else {
            emitter.onNext(KeyboardStatus.CLOSED)
        }
    }

    private fun unregisterLayoutListener(layoutListener: ViewTreeObserver.OnGlobalLayoutListener) {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
