package com.garrinia.analytics.base.eventbus

import com.garrinia.analytics.base.eventbus.events.AnalyticsEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.a
import io.reactivex.functions.Consumer
import io.reactivex.subjects.b
import timber.log.Timber

object AnalyticsEventBus {
    private val eventSubject: b<AnalyticsEvent> = b.A0()
    private val observerDisposables: HashMap<AnalyticsEventsObserver, a> = HashMap()

    @JvmStatic
    fun publish(message: AnalyticsEvent) {
        eventSubject.g(message)
    }

    @JvmStatic
    fun subscribe(target: AnalyticsEventsObserver) {
        // Events are delivered to the observer on the Android main thread.
        val disposable = eventSubject
            .m0(AndroidSchedulers.mainThread())
            .subscribe(Consumer<AnalyticsEvent> { target.onEvent(it) }, Consumer<Throwable> { Timber.e(it) })

        // A second subscribe for the same observer adds another subscription, so each event then
        // reaches it twice.
        getOrCreateDisposable(target).b(disposable)
    }

    @JvmStatic
    fun subscribeIfNotSubscribed(target: AnalyticsEventsObserver) {
        // Guard against duplicate delivery when setup code may run more than once.
        if (!observerDisposables.containsKey(target)) {
            subscribe(target)
        }
    }

    @JvmStatic
    fun unsubscribe(target: AnalyticsEventsObserver) {
        // Removes the observer's entry; an unknown observer is ignored.
        observerDisposables.remove(target)?.e()
    }

    fun getOrCreateDisposable(observer: AnalyticsEventsObserver): a {
        var disposable: a? = observerDisposables[observer]
        if (disposable == null) {
            disposable = a()
            observerDisposables[observer] = disposable
        }
        return disposable
    }
}
