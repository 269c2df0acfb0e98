/*
 * Builds a DorneroImageProvider from an Android Context and a base URL string, resolving both
 * providers only when get() is called. The base URL arrives as a plain Provider<String>. The
 * binding that supplies this provider therefore decides which string is used.
 */
package com.dornero.cart.presentation.image.dornero;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DorneroImageUrlProviderFactory implements Factory<DorneroImageProvider> {
	public final Provider<Context> contextProvider;
	public final Provider<String> baseUrlProvider;

	public DorneroImageUrlProviderFactory(Provider<Context> provider, Provider<String> provider2) {
		contextProvider = provider;
		baseUrlProvider = provider2;
	}

	public static DorneroImageUrlProviderFactory create(Provider<Context> provider, Provider<String> provider2) {
		return new DorneroImageUrlProviderFactory(provider, provider2);
	}

	public static DorneroImageProvider newInstance(Context context, String baseUrl) {
		return new DorneroImageProvider(context, baseUrl);
	}

	@Override
	public DorneroImageProvider get() {
		// Each call resolves the context and base URL again and constructs a new
		// DorneroImageProvider.
		return newInstance(contextProvider.get(), baseUrlProvider.get());
	}
}
