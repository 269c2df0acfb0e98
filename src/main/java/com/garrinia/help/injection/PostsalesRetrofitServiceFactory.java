/*
 * Combines a Retrofit provider with a version name provider to supply the postsales service used
 * by the help contact form view model.
 */
package com.garrinia.help.injection;

import com.garrinia.help.contactform.network.PostsalesRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PostsalesRetrofitServiceFactory implements Factory<PostsalesRetrofitService> {

	public final Provider<Retrofit> retrofitProvider;
	/**
	 * In the help component this is StringProvider, which yields the member component's version
	 * name.
	 */
	public final Provider<String> stringProvider;

	public PostsalesRetrofitServiceFactory(Provider<Retrofit> retrofitProvider, Provider<String> stringProvider) {
		this.retrofitProvider = retrofitProvider;
		this.stringProvider = stringProvider;
	}

	public static PostsalesRetrofitServiceFactory create(Provider<Retrofit> retrofitProvider, Provider<String> stringProvider) {
		return new PostsalesRetrofitServiceFactory(retrofitProvider, stringProvider);
	}

	/**
	 * Preconditions.checkNotNullFromProvides rejects a null service returned by ServiceFactory.
	 */
	public static PostsalesRetrofitService providePostsalesRetrofitService(Retrofit retrofit, String versionName) {
		return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceFactory.Companion.createPostsalesService(retrofit, versionName));
	}

	@Override
	public PostsalesRetrofitService get() {
		return providePostsalesRetrofitService(retrofitProvider.get(), stringProvider.get());
	}
}
