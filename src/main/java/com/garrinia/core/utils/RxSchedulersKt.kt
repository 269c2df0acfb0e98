/*
 * Supplies transformers for compose() that move upstream work onto the IO scheduler and deliver
 * results on the Android main thread, one for Observable streams and one for Single.
 */
@file:JvmName("RxSchedulersKt")

package com.garrinia.core.utils

import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> observableSchedulers() =
    ObservableTransformer<T, T> { observable ->
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

fun <T> singleSchedulers() =
    SingleTransformer<T, T> { single ->
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
