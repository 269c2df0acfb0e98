/*
 * Dagger factory that supplies the AppLifecycleObserver from AppModule. create() always hands out
 * the one factory held in InstanceHolder. Each get() asks the module again, so
 * ApplicationComponentImpl wraps this factory in DoubleCheck to share one observer.
 */
package com.garrinia.app.injection;

import com.garrinia.app.AppLifecycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppLifecycleObserverFactory implements Factory<AppLifecycleObserver> {
    public AppLifecycleObserverFactory() {
    }

    @Override
    public AppLifecycleObserver get() {
        return provideAppLifecycleObserver();
    }

    public static AppLifecycleObserverFactory create() {
        return InstanceHolder.instance();
    }

    public static AppLifecycleObserver provideAppLifecycleObserver() {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLifecycleObserver());
    }

    public static final class InstanceHolder {
        public static final AppLifecycleObserverFactory INSTANCE = new AppLifecycleObserverFactory();

        public static AppLifecycleObserverFactory instance() {
            return INSTANCE;
        }
    }
}
