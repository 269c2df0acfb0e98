/*
 * Produces the CartEmptyImageSelector from the App value and two brand image providers. The three
 * providers are stored unresolved. get() resolves all three on each call and forwards them to
 * newInstance(), which calls the selector constructor with the same argument order.
 */
package com.dornero.cart.presentation.image;

import com.dornero.cart.presentation.image.privalia.PrivaliaImageProvider;
import com.dornero.cart.presentation.image.dornero.DorneroImageProvider;
import com.dornero.vpcore.app.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartEmptyImageUrlProviderFactory implements Factory<CartEmptyImageSelector> {
	public final Provider<App> appProvider;
	public final Provider<DorneroImageProvider> dorneroProvider;
	public final Provider<PrivaliaImageProvider> privaliaProvider;

	public CartEmptyImageUrlProviderFactory(Provider<App> provider, Provider<DorneroImageProvider> provider2, Provider<PrivaliaImageProvider> provider3) {
		appProvider = provider;
		dorneroProvider = provider2;
		privaliaProvider = provider3;
	}

	public static CartEmptyImageUrlProviderFactory create(Provider<App> provider, Provider<DorneroImageProvider> provider2, Provider<PrivaliaImageProvider> provider3) {
		return new CartEmptyImageUrlProviderFactory(provider, provider2, provider3);
	}

	/**
	 * The argument order here (app, then DorneroImageProvider, then PrivaliaImageProvider) must
	 * match the CartEmptyImageSelector constructor.
	 */
	public static CartEmptyImageSelector newInstance(App app, DorneroImageProvider dorneroImageProvider, PrivaliaImageProvider privaliaImageProvider) {
		return new CartEmptyImageSelector(app, dorneroImageProvider, privaliaImageProvider);
	}

	@Override
	public CartEmptyImageSelector get() {
		// Both image providers are resolved on every call, whichever one the selector ends up
		// using.
		return newInstance(appProvider.get(), dorneroProvider.get(), privaliaProvider.get());
	}
}
