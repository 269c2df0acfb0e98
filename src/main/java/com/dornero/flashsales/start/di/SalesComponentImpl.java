/*
 * Wires the sales screen's object graph from SalesDependencies and a SalesParameter. The
 * constructor runs initialize(), which chains providers in dependency order: Retrofit to SalesApi,
 * then SalesRemoteRepository, then SalesUseCase. It then combines that use case with a presenter
 * factory, the parameter and the schedulers into the SalesViewModel provider. inject() later wraps
 * that provider in a ViewModelFactory and writes it into the fragment.
 */
package com.dornero.flashsales.start.di;

import com.dornero.flashsales.start.SalesFragment;
import com.dornero.flashsales.start.SalesFragmentInjector;
import com.dornero.flashsales.start.data.SalesApi;
import com.dornero.flashsales.start.data.SalesRemoteRepository;
import com.dornero.flashsales.start.data.SalesRepositoryFactory;
import com.dornero.flashsales.start.domain.SalesUseCase;
import com.dornero.flashsales.start.domain.StartSalesUseCaseFactory;
import com.dornero.flashsales.start.presentation.SalesViewModel;
import com.dornero.flashsales.start.presentation.StartPresenterFactory;
import com.dornero.flashsales.start.presentation.StartViewModelFactory;
import com.dornero.router.features.flashsales.SalesParameter;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SalesComponentImpl implements SalesComponent {
  public final SalesComponentImpl self = this;

  public Provider<Retrofit> retrofitProvider;

  public Provider<SalesApi> salesApiProvider;

  public Provider<SalesRemoteRepository> salesRepositoryProvider;

  public Provider<SalesUseCase> salesUseCaseProvider;

  /**
   * Backed by InstanceFactory, so it always returns the one SalesParameter given at construction.
   */
  public Provider<SalesParameter> flashSalesRouterProvider;

  public Provider<SchedulersProvider> schedulersProviderProvider;

  /**
   * Despite its name, this yields SalesViewModel instances, not factories;
   * createViewModelWrapper() is what wraps it in a factory.
   */
  public Provider<SalesViewModel> viewModelFactoryProvider;

  public SalesComponentImpl(SalesDependencies salesDependenciesParam,
      SalesParameter flashSalesParam) {

    initialize(salesDependenciesParam, flashSalesParam);
  }

  public static SalesComponent.Factory factory() {
    return new SalesComponentFactoryImpl();
  }

  @Override
  public void inject(SalesFragment fragment) {
    injectSalesFragment(fragment);
  }

  /**
   * Order matters, because each provider is built from fields assigned just above it. Moving a
   * line earlier would pass a still-null field into a factory. Nothing here calls get(), so the
   * host's dependencies are not queried during wiring.
   */
  public final void initialize(final SalesDependencies salesDependenciesParam,
      final SalesParameter flashSalesParam) {
    this.retrofitProvider = new RetrofitProvider(salesDependenciesParam);
    this.salesApiProvider = SalesApiFactory.create(retrofitProvider);
    this.salesRepositoryProvider = SalesRepositoryFactory.create(salesApiProvider);
    this.salesUseCaseProvider = StartSalesUseCaseFactory.create((Provider) salesRepositoryProvider);
    this.flashSalesRouterProvider = InstanceFactory.create(flashSalesParam);
    // The schedulers lookup is deferred until a get() call on SchedulersProviderFactory.
    this.schedulersProviderProvider = new SchedulersProviderFactory(salesDependenciesParam);
    this.viewModelFactoryProvider = StartViewModelFactory.create(salesUseCaseProvider,
        StartPresenterFactory.create(), flashSalesRouterProvider, schedulersProviderProvider);
  }

  /**
   * Builds a new ViewModelFactory wrapper on each injection and returns the same fragment, so
   * calls can chain.
   */
  public final SalesFragment injectSalesFragment(SalesFragment instance) {
    SalesFragmentInjector.injectViewModel(instance, createViewModelWrapper());
    return instance;
  }

  public final ViewModelFactory<SalesViewModel> createViewModelWrapper() {
    return new ViewModelFactory<>(viewModelFactoryProvider);
  }

  /**
   * Rejects a null dependencies object or parameter up front. Failures then surface at creation
   * rather than at the first provider call.
   */
  public static final class SalesComponentFactoryImpl implements SalesComponent.Factory {
    @Override
    public SalesComponent create(SalesDependencies salesDependenciesParam,
        SalesParameter flashSalesParam) {
      Preconditions.checkNotNull(salesDependenciesParam);
      Preconditions.checkNotNull(flashSalesParam);
      return new SalesComponentImpl(salesDependenciesParam, flashSalesParam);
    }
  }

  /**
   * Asks SalesDependencies for Retrofit on every get(), not once at wiring time, and throws if the
   * host returns null.
   */
  public static final class RetrofitProvider implements Provider<Retrofit> {
    public final SalesDependencies salesDependencies;

    public RetrofitProvider(SalesDependencies salesDependencies) {
      this.salesDependencies = salesDependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(salesDependencies.getRetrofit());
    }
  }

  /**
   * Same pattern as RetrofitProvider: a SchedulersProvider is fetched on each get() and checked
   * for null.
   */
  public static final class SchedulersProviderFactory implements Provider<SchedulersProvider> {
    public final SalesDependencies salesDependencies;

    public SchedulersProviderFactory(SalesDependencies salesDependencies) {
      this.salesDependencies = salesDependencies;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNullFromComponent(salesDependencies.getSchedulersProvider());
    }
  }
}
