/*
 * Injects a FlashSalesMasterDetailFlowFragment from a MasterDetailFlowDependencies object given at
 * creation: inject asks that object for a cart observer and writes it into the fragment.
 */
package com.dornero.flashsales.ui.di;

import dagger.internal.Preconditions;

import com.dornero.flashsales.ui.FlashSalesMasterDetailFlowFragment;
import com.dornero.flashsales.ui.FlashSalesMasterDetailFlowFragmentMembersInjector;

public final class DaggerMasterDetailFlowComponent implements MasterDetailFlowComponent {
  /**
   * Read on every inject call. When it is the main component, found under
   * MasterDetailFlowDependencies.class in that component's map, each call yields a new
   * CartObserverImpl.
   */
  public final MasterDetailFlowDependencies masterDetailFlowDependencies;

  public final DaggerMasterDetailFlowComponent self;

  public DaggerMasterDetailFlowComponent(
      MasterDetailFlowDependencies masterDetailFlowDependenciesParam) {
    this.self = this;
    this.masterDetailFlowDependencies = masterDetailFlowDependenciesParam;
  }

  public static MasterDetailFlowComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(FlashSalesMasterDetailFlowFragment fragment) {
    injectFlashSalesMasterDetailFlowFragment(fragment);
  }

  public final FlashSalesMasterDetailFlowFragment injectFlashSalesMasterDetailFlowFragment(
      FlashSalesMasterDetailFlowFragment instance) {
    // The observer from the dependencies is passed through Preconditions.checkNotNullFromComponent before it is assigned.
    FlashSalesMasterDetailFlowFragmentMembersInjector.injectCartObserver(instance, Preconditions.checkNotNullFromComponent(masterDetailFlowDependencies.getCartObserver()));
    return instance;
  }

  public static final class Factory implements MasterDetailFlowComponent.Factory {
    @Override
    public MasterDetailFlowComponent create(
        MasterDetailFlowDependencies masterDetailFlowDependencies) {
      // A null dependencies object is rejected here with NullPointerException; the constructor
      // stores whatever it is given.
      Preconditions.checkNotNull(masterDetailFlowDependencies);
      return new DaggerMasterDetailFlowComponent(masterDetailFlowDependencies);
    }
  }
}
