/*
 * Dagger factory that turns a Retrofit and a String into a PostSalesRetrofitService by delegating
 * to AccountRetrofitServices. get() pulls both values from their providers on every call, so
 * caching is left to the caller; DaggerAccountComponent wraps this factory in SingleCheck.
 */
package com.dornero.features.account.di;

import com.dornero.features.account.wallet.PostSalesRetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PostSalesRetrofitServiceFactory implements Factory<PostSalesRetrofitService> {
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<String> tokenProvider;

    public PostSalesRetrofitServiceFactory(Provider<Retrofit> retrofitProvider, Provider<String> tokenProvider) {
        this.retrofitProvider = retrofitProvider;
        this.tokenProvider = tokenProvider;
    }

    public static PostSalesRetrofitServiceFactory create(Provider<Retrofit> retrofitProvider, Provider<String> tokenProvider) {
        return new PostSalesRetrofitServiceFactory(retrofitProvider, tokenProvider);
    }

    /**
     * Throws NullPointerException if the creation method returns null; the token argument is
     * whatever tokenProvider yields, which in DaggerAccountComponent is the version name.
     */
    public static PostSalesRetrofitService provideService(Retrofit retrofit, String token) {
        return Preconditions.checkNotNullFromProvides(AccountRetrofitServices.Companion.createPostSalesService(retrofit, token));
    }

    @Override
    public PostSalesRetrofitService get() {
        return provideService(retrofitProvider.get(), tokenProvider.get());
    }
}
