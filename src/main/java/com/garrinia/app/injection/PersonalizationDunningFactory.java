/*
 * Dagger factory that builds a PersonalizationDunningEvaluator through ServiceModule from three
 * inputs: an AppLifecycleObserver, a CartDao and a PersonalizationConfig. get() reads all three
 * providers on every call and passes them to the static provideDunning. The evaluator therefore
 * sees whatever instances those providers hand out. In ApplicationComponentImpl the lifecycle
 * observer provider is memoised, so wiring that provider in would share one observer.
 */
package com.garrinia.app.injection;

import com.garrinia.app.AppLifecycleObserver;
import com.garrinia.datasource.CartDao;
import com.garrinia.datasource.config.PersonalizationConfig;
import com.garrinia.features.gdpr.personalization.dunning.PersonalizationDunningEvaluator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalizationDunningFactory implements Factory<PersonalizationDunningEvaluator> {
    public final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    public final Provider<CartDao> dataSourceProvider;

    public final Provider<PersonalizationConfig> personalizationConfigProvider;

    public PersonalizationDunningFactory(
            Provider<AppLifecycleObserver> appLifecycleObserverProvider,
            Provider<CartDao> dataSourceProvider,
            Provider<PersonalizationConfig> personalizationConfigProvider
    ) {
        this.appLifecycleObserverProvider = appLifecycleObserverProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.personalizationConfigProvider = personalizationConfigProvider;
    }

    @Override
    public PersonalizationDunningEvaluator get() {
        // The providers are read in argument order; a new evaluator is requested from the module
        // on every call.
        return provideDunning(this.appLifecycleObserverProvider.get(), this.dataSourceProvider.get(), this.personalizationConfigProvider.get());
    }

    public static PersonalizationDunningFactory create(
            Provider<AppLifecycleObserver> appLifecycleObserverProvider,
            Provider<CartDao> dataSourceProvider,
            Provider<PersonalizationConfig> personalizationConfigProvider
    ) {
        return new PersonalizationDunningFactory(appLifecycleObserverProvider, dataSourceProvider, personalizationConfigProvider);
    }

    /**
     * Static form for callers that already hold the three values; it throws NullPointerException
     * if ServiceModule returns null.
     */
    public static PersonalizationDunningEvaluator provideDunning(
            AppLifecycleObserver appLifecycleObserver, CartDao dataSource, PersonalizationConfig personalizationConfig
    ) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDunningEvaluator(appLifecycleObserver, dataSource, personalizationConfig));
    }
}
