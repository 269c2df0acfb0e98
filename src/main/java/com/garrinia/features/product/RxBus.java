package com.garrinia.features.product;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * One process-wide bus; every subscription is tracked so the shared instance can be dropped once
 * the last one is removed.
 */
public class RxBus {
    public static RxBus instance;
    public io.reactivex.subjects.b<Object> subject = io.reactivex.subjects.b.A0();
    public io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();

    /**
     * Synchronized so that concurrent first calls create only one bus.
     */
    public synchronized static RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public void postEmpty() {
        subject.g(new EmptyEvent());
    }

    public void postValue(int value) {
        subject.g(new ValueEvent(value));
    }

    public void post(CounterEvent event) {
        subject.g(event);
    }

    public <T> Disposable subscribe(final Class<T> eventType, Consumer<T> onNext) {
        // Filtering by isInstance first makes the cast safe, so each subscriber gets only events
        // of its own type or subtypes; errors go to the logger.
        Disposable subscription = subject.G(eventType::isInstance).e(eventType).i0(onNext, timber.log.a::f);
        disposables.b(subscription);
        return subscription;
    }

    /**
     * A null subscription is skipped, but the empty check still runs.
     */
    public void unsubscribe(Disposable subscription) {
        if (subscription != null) {
            subscription.e();
            disposables.a(subscription);
        }
        // Drop the shared instance once nothing is subscribed any more
        if (disposables.h() == 0) {
            // Only the static reference is cleared; subscriptions made before this point stay on
            // the old subject and do not receive events posted on a new instance.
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
