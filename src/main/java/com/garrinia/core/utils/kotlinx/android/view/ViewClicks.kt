package com.garrinia.core.utils.kotlinx.android.view

import android.view.View
import io.reactivex.Observable

/**
 * The view's clicks as a stream: one Unit a click while subscribed; disposing removes the click
 * listener again.
 */
fun View.clicks(): Observable<Unit> =
    Observable.create { emitter ->
        setOnClickListener {
            if (!emitter.isDisposed) {
                emitter.onNext(Unit)
            }
        }
        emitter.setCancellable { setOnClickListener(null) }
    }
