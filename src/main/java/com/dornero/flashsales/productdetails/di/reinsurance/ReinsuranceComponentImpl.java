package com.dornero.flashsales.productdetails.di.reinsurance;

import com.dornero.flashsales.productdetails.ui.ReinsuranceFragment;
import com.dornero.flashsales.productdetails.ui.ReinsuranceFragmentInjector;

import dagger.internal.Preconditions;

/**
 * Keeps the dependencies given at creation and asks them for the CartObserver on each inject call.
 */
public final class ReinsuranceComponentImpl implements ReinsuranceComponent {
  public final ReinsuranceDependencies reinsuranceDependencies;

  public final ReinsuranceComponentImpl reinsuranceComponentImpl = this;

  public ReinsuranceComponentImpl(ReinsuranceDependencies reinsuranceDependenciesParam) {
    this.reinsuranceDependencies = reinsuranceDependenciesParam;
  }

  public static ReinsuranceComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ReinsuranceFragment instance) {
    injectReinsuranceFragment(instance);
  }

  public final ReinsuranceFragment injectReinsuranceFragment(ReinsuranceFragment instance) {
    // The CartObserver passes through Preconditions.checkNotNullFromComponent before it is set, so a null from getCartObserver stops
    // injection here.
    ReinsuranceFragmentInjector.injectCartObserver(instance, Preconditions.checkNotNullFromComponent(reinsuranceDependencies.getCartObserver()));
    return instance;
  }

  public static final class Factory implements ReinsuranceComponent.Factory {
    @Override
    public ReinsuranceComponent create(ReinsuranceDependencies deps) {
      // Checks deps with Preconditions.checkNotNull before construction, so a null argument is rejected at creation.
      Preconditions.checkNotNull(deps);
      return new ReinsuranceComponentImpl(deps);
    }
  }
}
