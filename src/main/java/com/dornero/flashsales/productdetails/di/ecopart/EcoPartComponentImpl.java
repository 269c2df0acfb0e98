package com.dornero.flashsales.productdetails.di.ecopart;

import com.dornero.flashsales.productdetails.ui.EcoPartFragment;
import com.dornero.flashsales.productdetails.ui.EcoPartFragmentInjector;

import dagger.internal.Preconditions;

/**
 * Keeps the dependencies given at creation and asks them for the CartObserver each time a fragment
 * is injected.
 */
public final class EcoPartComponentImpl implements EcoPartComponent {
  public final EcoPartDependencies ecoPartDependencies;

  public final EcoPartComponentImpl ecoPartComponentImpl = this;

  public EcoPartComponentImpl(EcoPartDependencies ecoPartDependenciesParam) {
    this.ecoPartDependencies = ecoPartDependenciesParam;
  }

  public static EcoPartComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(EcoPartFragment instance) {
    injectEcoPartFragment(instance);
  }

  public final EcoPartFragment injectEcoPartFragment(EcoPartFragment instance) {
    // The CartObserver passes through Preconditions.checkNotNullFromComponent before it is set, so a null from getCartObserver stops
    // injection here.
    EcoPartFragmentInjector.injectCartObserver(instance, Preconditions.checkNotNullFromComponent(ecoPartDependencies.getCartObserver()));
    return instance;
  }

  public static final class Factory implements EcoPartComponent.Factory {
    @Override
    public EcoPartComponent create(EcoPartDependencies deps) {
      // Checks deps with Preconditions.checkNotNull before construction, so a null argument is rejected at creation.
      Preconditions.checkNotNull(deps);
      return new EcoPartComponentImpl(deps);
    }
  }
}
