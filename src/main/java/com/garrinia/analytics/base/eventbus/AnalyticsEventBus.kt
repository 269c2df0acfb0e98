/*
 * Broadcasts analytics events through one subject to registered observers, delivering each on the
 * Android main thread. Each subscription goes into that observer's CompositeDisposable, so
 * unsubscribe disposes all of them at once. A PublishSubject replays nothing, so observers see
 * only events published after they subscribe.
 */
package com.garrinia.analytics.base.eventbus

import com.garrinia.analytics.base.eventbus.events.AnalyticsEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

object AnalyticsEventBus {
    private val eventSubject: PublishSubject<AnalyticsEvent> = PublishSubject.create()
    private val observerDisposables: HashMap<AnalyticsEventsObserver, CompositeDisposable> = HashMap()

    @JvmStatic
    fun publish(message: AnalyticsEvent) {
        eventSubject.onNext(message)
    }

    @JvmStatic
    fun subscribe(target: AnalyticsEventsObserver) {
        val disposable = eventSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<AnalyticsEvent> { target.onEvent(it) }, Consumer<Throwable> { Timber.e(it) })

        getOrCreateDisposable(target).add(disposable)
    }

    @JvmStatic
    fun subscribeIfNotSubscribed(target: AnalyticsEventsObserver) {
        // Calling subscribe twice adds a second subscription, so the observer receives each event
        // twice.
        if (!observerDisposables.containsKey(target)) {
            subscribe(target)
        }
    }

    @JvmStatic
    fun unsubscribe(target: AnalyticsEventsObserver) {
        observerDisposables.remove(target)?.dispose()
    }

    /**
     * Observers are map keys, so their equals and hashCode decide which entry is found.
     */
    fun getOrCreateDisposable(observer: AnalyticsEventsObserver): CompositeDisposable {
        var disposable: CompositeDisposable? = observerDisposables[observer]
        if (disposable == null) {
            disposable = CompositeDisposable()
            observerDisposables[observer] = disposable
        }
        return disposable
    }
}
