/*
 * Dagger factory that supplies an AccountRetrofitService built from a Retrofit obtained through
 * the injected provider. get() reads the provider and calls provideService on every request with
 * no caching, and provideService turns a null result into a NullPointerException.
 */
package com.dornero.features.account.di;

import com.dornero.features.account.AccountRetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountRetrofitServiceFactory implements Factory<AccountRetrofitService> {
    public final Provider<Retrofit> retrofitProvider;

    public AccountRetrofitServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static AccountRetrofitServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new AccountRetrofitServiceFactory(retrofitProvider);
    }

    public static AccountRetrofitService provideService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AccountRetrofitServices.Companion.createAccountService(retrofit));
    }

    @Override
    public AccountRetrofitService get() {
        return provideService(retrofitProvider.get());
    }
}
