package com.garrinia.marketplace

import com.garrinia.features.base.mvp.BasePresenter
import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Base presenter providing transformers that apply Rx schedulers to Single and Completable,
 * together with the Android main thread scheduler.
 */
abstract class SchedulerMvpPresenter<V> : BasePresenter<V>() {
    /**
     * Results are delivered on the Android main thread so view callbacks can run directly from the
     * subscriber.
     */
    fun completableTransformer(): CompletableTransformer {
        return CompletableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
    }

    /**
     * Same threading as completableTransformer, for a Single that emits a value.
     */
    fun <T> singleTransformer(): SingleTransformer<T, T> {
        return SingleTransformer<T, T> { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
    }
}
