/*
 * Dagger factory that builds a ProductSheet.Interactor through
 * MktProductSheetModule.provideProductSheetInteractor. It uses a cart wrapper, a Retrofit catalog
 * service, a Mixpanel manager and two Integer values, all read from their providers when get()
 * runs. The constructor and create only store references, so nothing is resolved before get(), and
 * every get() reads each provider again.
 */
package com.garrinia.marketplace.productsheet.productpage;

import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link ProductSheet.Interactor}
 */
public final class ProductSheetInteractorFactory implements Factory<ProductSheet.Interactor> {
  public final MktProductSheetModule module;
  public final Provider<AddToCartWrapperInteractor> cartWrapperProvider;
  public final Provider<CatalogServiceRetrofit> retrofitProvider;
  public final Provider<MixPanelManager> mixpanelProvider;
  /**
   * Unboxed in get(); its value becomes the module's line argument.
   */
  public final Provider<Integer> quantityProvider;
  /**
   * Unboxed in get(); its value becomes the module's saleId argument.
   */
  public final Provider<Integer> sourceIdProvider;

  public ProductSheetInteractorFactory(MktProductSheetModule module, Provider<AddToCartWrapperInteractor> cartWrapperProvider, Provider<CatalogServiceRetrofit> retrofitProvider, Provider<MixPanelManager> mixpanelProvider, Provider<Integer> quantityProvider, Provider<Integer> sourceIdProvider) {
    this.module = module;
    this.cartWrapperProvider = cartWrapperProvider;
    this.retrofitProvider = retrofitProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.quantityProvider = quantityProvider;
    this.sourceIdProvider = sourceIdProvider;
  }

  @Override
  public ProductSheet.Interactor get() {
    // If either Integer provider returns null, intValue() throws NullPointerException before the
    // module is reached.
    return proxyProvideInteractor(module, cartWrapperProvider.get(), retrofitProvider.get(), mixpanelProvider.get(), quantityProvider.get().intValue(), sourceIdProvider.get().intValue());
  }

  public static ProductSheetInteractorFactory create(MktProductSheetModule module, Provider<AddToCartWrapperInteractor> cartWrapperProvider, Provider<CatalogServiceRetrofit> retrofitProvider, Provider<MixPanelManager> mixpanelProvider, Provider<Integer> quantityProvider, Provider<Integer> sourceIdProvider) {
    return new ProductSheetInteractorFactory(module, cartWrapperProvider, retrofitProvider, mixpanelProvider, quantityProvider, sourceIdProvider);
  }

  public static ProductSheet.Interactor proxyProvideInteractor(MktProductSheetModule instance, AddToCartWrapperInteractor cartWrapper, CatalogServiceRetrofit retrofit, MixPanelManager mixpanel, int line, int saleId) {
    // Preconditions.checkNotNullFromProvides wraps the module's interactor before it is handed to the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideProductSheetInteractor(cartWrapper, retrofit, mixpanel, line, saleId));
  }
}
