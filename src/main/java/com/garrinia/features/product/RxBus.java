/*
 * Lazily created shared event bus over one PublishSubject. Posting pushes an event to the current
 * subscribers; subscribe filters the stream by class, casts, logs errors through Timber and
 * records the subscription in disposables. unsubscribe disposes one subscription and, once none
 * are recorded, clears the shared instance, so the next getInstance builds a new bus.
 */
package com.garrinia.features.product;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;

public class RxBus {
    public static RxBus instance;
    public PublishSubject<Object> subject = PublishSubject.create();
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Synchronized so that concurrent first calls do not build two buses.
     */
    public synchronized static RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public void postEmpty() {
        subject.onNext(new EmptyEvent());
    }

    public void postValue(int value) {
        subject.onNext(new ValueEvent(value));
    }

    public void post(CounterEvent event) {
        subject.onNext(event);
    }

    public <T> Disposable subscribe(final Class<T> eventType, Consumer<T> onNext) {
        // For example, subscribe(ValueEvent.class, c) gets only the events from postValue;
        // PublishSubject replays nothing, so events posted before subscribing are missed.
        Disposable subscription = subject.filter(eventType::isInstance).cast(eventType).subscribe(onNext, Timber::e);
        disposables.add(subscription);
        return subscription;
    }

    public void unsubscribe(Disposable subscription) {
        if (subscription != null) {
            subscription.dispose();
            // delete only removes the already disposed subscription from the set, without
            // disposing it again.
            disposables.delete(subscription);
        }
        // Drop the shared instance once nothing is subscribed any more
        if (disposables.size() == 0) {
            instance = null;
        }
    }

    public static class ValueEvent {
        public int value;

        public ValueEvent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class CounterEvent {
        public int count;

        public CounterEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    public static class EmptyEvent {
        public EmptyEvent() {
        }
    }
}
