/*
 * Dagger factory that builds a DeepLinkRouter2 from two RedirectionDelegate instances. Both fields
 * have the same type, so only their order tells them apart. firstDelegate becomes the router's
 * first constructor argument and secondDelegate its second, and swapping the providers passed to
 * create would swap the delegates without any compile error. get resolves both providers on every
 * call.
 */
package com.garrinia.features.home.presentation.redirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DualRedirectionFactory implements Factory<DeepLinkRouter2> {
    public final Provider<RedirectionDelegate> firstDelegate;
    public final Provider<RedirectionDelegate> secondDelegate;

    public DualRedirectionFactory(Provider<RedirectionDelegate> firstDelegate,
            Provider<RedirectionDelegate> secondDelegate) {
        this.firstDelegate = firstDelegate;
        this.secondDelegate = secondDelegate;
    }

    public static DualRedirectionFactory create(Provider<RedirectionDelegate> first,
            Provider<RedirectionDelegate> second) {
        return new DualRedirectionFactory(first, second);
    }

    public static DeepLinkRouter2 newInstance(RedirectionDelegate redirectionDelegate,
            RedirectionDelegate redirectionDelegate2) {
        return new DeepLinkRouter2(redirectionDelegate, redirectionDelegate2);
    }

    @Override
    public DeepLinkRouter2 get() {
        return newInstance(firstDelegate.get(), secondDelegate.get());
    }
}
