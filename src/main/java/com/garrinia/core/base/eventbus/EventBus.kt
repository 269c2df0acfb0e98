/*
 * Broadcasts events app-wide through one shared subject. Each observer's subscriptions are kept in
 * its own CompositeDisposable, so they can be disposed together. Events reach observers on the
 * main thread, and errors are logged rather than rethrown. Observers receive only events sent
 * after they subscribe.
 */
package com.garrinia.core.base.eventbus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.HashMap

object EventBus {

    private val subject = PublishSubject.create<Event>()
    private val observersByTarget = HashMap<EventObserver, CompositeDisposable>()

    fun subscribe(target: EventObserver) {
        // Every call adds another subscription, so subscribing twice delivers each event twice.
        getDisposables(target)
            .add(
                subject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { event: Event -> target.onEvent(event) }, Consumer { Timber.e(it) })
            )
    }

    fun subscribeIfAbsent(target: EventObserver) {
        // Targets are looked up by their equals and hashCode, so an already registered target is
        // skipped.
        if (!observersByTarget.containsKey(target)) {
            subscribe(target)
        }
    }

    fun unsubscribe(target: EventObserver) {
        // Disposes all of the target's subscriptions at once and forgets the target; an unknown
        // target is ignored.
        observersByTarget.remove(target)?.dispose()
    }

    private fun getDisposables(observer: EventObserver): CompositeDisposable {
        var disposables = observersByTarget[observer]
        if (disposables == null) {
            disposables = CompositeDisposable()
            observersByTarget[observer] = disposables
        }
        return disposables
    }
}
