/*
 * Ties RxJava disposables to their owners: bindToLifecycle disposes when the lifecycle reaches
 * ON_DESTROY, and addTo hands the disposable to a CompositeDisposable and returns its add result.
 */
@file:JvmName("DisposableExtKt")

package com.garrinia.core.utils.kotlinx.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.bindToLifecycle(lifecycle: Lifecycle) {
    lifecycle.addObserver(object : LifecycleObserver {

        @Suppress("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            this@bindToLifecycle.dispose()
            // Removing the observer stops the lifecycle from holding it once disposal is done.
            lifecycle.removeObserver(this)
        }
    })
}

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Boolean = compositeDisposable.add(this)
