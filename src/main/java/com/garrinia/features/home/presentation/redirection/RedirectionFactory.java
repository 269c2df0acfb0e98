/*
 * Dagger factory for NavigationRedirectionDelegate, which takes no dependencies. create always
 * returns the single factory held in InstanceHolder, and get builds a new delegate through
 * newInstance on each call.
 */
package com.garrinia.features.home.presentation.redirection;

import dagger.internal.Factory;

public final class RedirectionFactory implements Factory<NavigationRedirectionDelegate> {

    public static final class InstanceHolder {
        public static final RedirectionFactory INSTANCE = new RedirectionFactory();

        public static RedirectionFactory instance() {
            return INSTANCE;
        }
    }

    public static RedirectionFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NavigationRedirectionDelegate newInstance() {
        return new NavigationRedirectionDelegate();
    }

    @Override
    public NavigationRedirectionDelegate get() {
        return newInstance();
    }

}
