package com.dornero.flashsales.productdetails.di.delivery;

import com.dornero.flashsales.productdetails.ui.DeliveryInfoFragment;
import com.dornero.flashsales.productdetails.ui.DeliveryInfoFragmentInjector;

import dagger.internal.Preconditions;

/**
 * Holds the dependencies given at creation and reads the CartObserver from them on each inject
 * call, so every injection gets whatever the dependencies return at that moment.
 */
public final class DeliveryInfoComponentImpl implements DeliveryInfoComponent {
  public final DeliveryInfoDependencies deliveryInfoDependencies;

  public final DeliveryInfoComponentImpl deliveryInfoComponentImpl = this;

  public DeliveryInfoComponentImpl(DeliveryInfoDependencies deliveryInfoDependenciesParam) {
    this.deliveryInfoDependencies = deliveryInfoDependenciesParam;
  }

  public static DeliveryInfoComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(DeliveryInfoFragment deliveryInfoFragment) {
    injectDeliveryInfoFragment(deliveryInfoFragment);
  }

  public final DeliveryInfoFragment injectDeliveryInfoFragment(DeliveryInfoFragment instance) {
    // The CartObserver is checked by Preconditions.checkNotNullFromComponent before it is set on the fragment, so a null from
    // getCartObserver stops injection here.
    DeliveryInfoFragmentInjector.injectCartObserver(instance, Preconditions.checkNotNullFromComponent(deliveryInfoDependencies.getCartObserver()));
    return instance;
  }

  public static final class Factory implements DeliveryInfoComponent.Factory {
    @Override
    public DeliveryInfoComponent create(DeliveryInfoDependencies deliveryInfoDependencies) {
      // Checks the dependencies argument with Preconditions.checkNotNull before the component is built, so a null
      // argument is rejected at creation.
      Preconditions.checkNotNull(deliveryInfoDependencies);
      return new DeliveryInfoComponentImpl(deliveryInfoDependencies);
    }
  }
}
