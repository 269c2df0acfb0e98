/*
 * Builds a PrivaliaImageProvider from an Android Context and a base URL string, resolving both
 * providers only when get() is called. The base URL arrives as a plain Provider<String>. The
 * binding that supplies this provider therefore decides which string is used.
 */
package com.dornero.cart.presentation.image.privalia;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivaliaImageUrlProviderFactory implements Factory<PrivaliaImageProvider> {
	public final Provider<Context> contextProvider;
	public final Provider<String> baseUrlProvider;

	public PrivaliaImageUrlProviderFactory(Provider<Context> provider, Provider<String> provider2) {
		contextProvider = provider;
		baseUrlProvider = provider2;
	}

	public static PrivaliaImageUrlProviderFactory create(Provider<Context> provider, Provider<String> provider2) {
		return new PrivaliaImageUrlProviderFactory(provider, provider2);
	}

	public static PrivaliaImageProvider newInstance(Context context, String baseUrl) {
		return new PrivaliaImageProvider(context, baseUrl);
	}

	@Override
	public PrivaliaImageProvider get() {
		// Each call resolves the context and base URL again and constructs a new
		// PrivaliaImageProvider.
		return newInstance(contextProvider.get(), baseUrlProvider.get());
	}
}
