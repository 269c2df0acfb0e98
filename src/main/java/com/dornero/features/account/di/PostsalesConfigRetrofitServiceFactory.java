/*
 * Dagger factory producing the PostsalesConfigRetrofitService from a Retrofit provider through
 * AccountRetrofitServices. Each get() reads the provider again and calls the creation method
 * again, keeping no cached instance.
 */
package com.dornero.features.account.di;

import com.dornero.features.account.PostsalesConfigRetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PostsalesConfigRetrofitServiceFactory implements Factory<PostsalesConfigRetrofitService> {
    public final Provider<Retrofit> retrofitProvider;

    public PostsalesConfigRetrofitServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static PostsalesConfigRetrofitServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new PostsalesConfigRetrofitServiceFactory(retrofitProvider);
    }

    /**
     * Throws NullPointerException when the created service is null, as Dagger requires of
     * non-nullable provisions.
     */
    public static PostsalesConfigRetrofitService provideService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AccountRetrofitServices.Companion.createPostsalesConfigService(retrofit));
    }

    @Override
    public PostsalesConfigRetrofitService get() {
        return provideService(retrofitProvider.get());
    }
}
