/*
 * A stateless Factory whose get() returns a new DeliveryCarrierIconResolver on every call.
 * create() hands out the one factory kept in InstanceHolder; the JVM initializes that holder once,
 * on first access, so all callers share it.
 */
package com.dornero.features.returns.returns.presentation.common.manager;

import dagger.internal.Factory;

public final class ReturnDemandManagerImplFactory implements
    Factory<DeliveryCarrierIconResolver> {
  @Override
  public DeliveryCarrierIconResolver get() {
    return newInstance();
  }

  public static ReturnDemandManagerImplFactory create() {
    return InstanceHolder.getInstance();
  }

  public static DeliveryCarrierIconResolver newInstance() {
    return new DeliveryCarrierIconResolver();
  }

  public static final class InstanceHolder {
    public static final ReturnDemandManagerImplFactory INSTANCE = new ReturnDemandManagerImplFactory();

    public static ReturnDemandManagerImplFactory getInstance() {
      return INSTANCE;
    }
  }
}
