/*
 * Supplies a CartAbTestChecker through Dagger's Factory interface. create() stores a context
 * provider and a version provider, and each get() takes one value from each and passes them to
 * provideInstance().
 */
package com.garrinia.manager.abtesting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbTestConfigFactory implements Factory<CartAbTestChecker> {

    public final Provider<Context> contextProvider;
    public final Provider<Integer> versionProvider;

    public AbTestConfigFactory(Provider<Context> contextProvider, Provider<Integer> versionProvider){
        this.contextProvider = contextProvider;
        this.versionProvider = versionProvider;
    }

    public static AbTestConfigFactory create(Provider<Context> contextProvider, Provider<Integer> versionProvider){
        return new AbTestConfigFactory(contextProvider, versionProvider);
    }

    /**
     * Always constructs a new checker, since nothing is cached here.
     */
    public static CartAbTestChecker provideInstance(Context context, int version) {
        return new CartAbTestChecker(context, version);
    }

    @Override
    public CartAbTestChecker get() {
        // The Integer from versionProvider is unboxed to int, so a null version throws
        // NullPointerException.
        return provideInstance(this.contextProvider.get(), this.versionProvider.get());
    }

}
