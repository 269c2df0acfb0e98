/*
 * Turns a Retrofit provider into a provider of the postsales configuration service, which the help
 * component passes to the chat configuration repository.
 */
package com.garrinia.help.injection;

import com.garrinia.help.contactform.network.PostsalesConfigRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PostsalesConfigRetrofitServiceFactory implements Factory<PostsalesConfigRetrofitService> {

	public final Provider<Retrofit> provider;

	public PostsalesConfigRetrofitServiceFactory(Provider<Retrofit> provider) {
		this.provider = provider;
	}

	public static PostsalesConfigRetrofitServiceFactory create(Provider<Retrofit> provider) {
		return new PostsalesConfigRetrofitServiceFactory(provider);
	}

	/**
	 * Preconditions.checkNotNullFromProvides rejects a null service returned by ServiceFactory.
	 */
	public static PostsalesConfigRetrofitService providePostsalesConfigRetrofitService(Retrofit retrofit) {
		return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceFactory.Companion.createPostsalesConfigService(retrofit));
	}

	@Override
	public PostsalesConfigRetrofitService get() {
		return providePostsalesConfigRetrofitService(provider.get());
	}
}
