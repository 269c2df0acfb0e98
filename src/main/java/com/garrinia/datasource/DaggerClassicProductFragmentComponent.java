/*
 * Builds the objects a classic product fragment needs, taking each shared service from a member
 * component and creating the rest on the spot, then sets them on the fragment. The Builder must be
 * given the member component before build; injectClassicProductFragment then wires one fragment
 * per call. Nothing is cached here: each call makes new helper objects, so two fragments share
 * only what the member component itself returns.
 */
package com.garrinia.datasource;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.features.cart.AddProductOfferHandler;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.product.classic.ClassicProductFragment;
import com.garrinia.features.product.classic.ClassicProductFragmentMembersInjector;
import com.garrinia.features.product.di.CatalogProductStockServiceFactory;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.manager.abtesting.CartAbTestChecker;
import com.garrinia.remote.CatalogProductStockRemoteImpl;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.utils.PriceDisplayHelper;

import dagger.internal.Preconditions;

/**
 * Injects the classic product fragment from the member component, wired as the cart component
 * wires it.
 */
public final class DaggerClassicProductFragmentComponent {
  /**
   * The sole source of services; the builder sets it once and it never changes.
   */
  private final MemberComponent memberComponent;

  private DaggerClassicProductFragmentComponent(MemberComponent memberComponent) {
    this.memberComponent = memberComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new instance on each call, so the price helper and the operations manager in one
   * injection each get their own OperationPreferences on the same context.
   */
  private OperationPreferences operationPreferences() {
    return new OperationPreferences(Preconditions.checkNotNullFromComponent(memberComponent.getContext()));
  }

  /**
   * Combines the member component's add-to-cart interactor and cart repository with a fresh
   * CartAbTestChecker and AddProductOfferHandler; checkNotNullFromComponent throws a
   * NullPointerException when the component returns null for a service.
   */
  private AddToCartWrapperInteractor addToCartWrapperInteractor() {
    return new AddToCartWrapperInteractor(
        Preconditions.checkNotNullFromComponent(memberComponent.getAddItemsToCartInteractor()),
        new CartAbTestChecker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), memberComponent.getSchedulerVersion()),
        Preconditions.checkNotNullFromComponent(memberComponent.getCartRepository()),
        new AddProductOfferHandler(Preconditions.checkNotNullFromComponent(memberComponent.getMarketplaceService()), Preconditions.checkNotNullFromComponent(memberComponent.getMemberStorage()), memberComponent.getSchedulerVersion()));
  }

  public void injectClassicProductFragment(ClassicProductFragment instance) {
    ClassicProductFragmentMembersInjector.injectCartWrapper(instance, addToCartWrapperInteractor());
    ClassicProductFragmentMembersInjector.injectProductPriceHelper(instance, new PriceDisplayHelper(operationPreferences(), memberComponent.getSchedulerVersion()));
    ClassicProductFragmentMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(memberComponent.getCacheSource()));
    // The stock remote store wraps a stock service that the factory makes from the member
    // component's Retrofit client.
    ClassicProductFragmentMembersInjector.injectStockRemoteStore(instance, new CatalogProductStockRemoteImpl(CatalogProductStockServiceFactory.provideCatalogProductStockService(Preconditions.checkNotNullFromComponent(memberComponent.getRetrofitClient()))));
    ClassicProductFragmentMembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(memberComponent.getLogger()));
    ClassicProductFragmentMembersInjector.injectLauncher(instance, new LauncherErrorHandler());
    ClassicProductFragmentMembersInjector.injectOperationsManager(instance, operationPreferences());
    ClassicProductFragmentMembersInjector.injectOperationService(instance, Preconditions.checkNotNullFromComponent(memberComponent.getOperationService()));
    ClassicProductFragmentMembersInjector.injectIntentBuilder(instance, new OrderPipeIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter())));
    ClassicProductFragmentMembersInjector.injectCartHelper(instance, Preconditions.checkNotNullFromComponent(memberComponent.getCartRepository()));
    ClassicProductFragmentMembersInjector.injectSourceId(instance, memberComponent.getSchedulerVersion());
    ClassicProductFragmentMembersInjector.injectStockManager(instance, new ProductStockQuantities());
  }

  public static final class Builder {
    private MemberComponent memberComponent;

    private Builder() {
    }

    public Builder memberComponent(MemberComponent memberComponent) {
      // A null member component fails here with a NullPointerException rather than later in build.
      this.memberComponent = Preconditions.checkNotNull(memberComponent);
      return this;
    }

    public DaggerClassicProductFragmentComponent build() {
      // Throws an IllegalStateException when memberComponent was never called, so every component
      // built has its source of services.
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      return new DaggerClassicProductFragmentComponent(memberComponent);
    }
  }
}
