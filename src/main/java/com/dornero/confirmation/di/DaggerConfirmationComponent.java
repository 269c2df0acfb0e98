/*
 * Builds the confirmation screen's object graph from one MemberComponent. The constructor's
 * initialize call chains providers in this order: the member component's Retrofit and IO scheduler
 * feed the service and remote data source, which feed the use-case provider. A cart mapper feeds
 * the use-case mapper. Those, plus analytics and schedulers, feed the view-model provider. inject
 * then hands the activity a view-model factory, a background image resolver, an order-pipe intent
 * factory, router-backed intent builders, a locale and a web view client. Every getter builds new
 * objects on each call, while the provider fields are created once per component.
 */
package com.dornero.confirmation.di;

import com.dornero.confirmation.data.remote.ConfirmationRemoteDataSource;
import com.dornero.confirmation.data.remote.ConfirmationService;
import com.dornero.confirmation.data.remote.RemoteDataSourceFactory;
import com.dornero.confirmation.domain.ConfirmationRepositoryFactory;
import com.dornero.confirmation.domain.ConfirmationUseCase;
import com.dornero.confirmation.presentation.ConfirmationPresenterFactory;
import com.dornero.confirmation.presentation.ConfirmationUseCaseMapper;
import com.dornero.confirmation.presentation.ConfirmationViewModel;
import com.dornero.confirmation.presentation.ConfirmationViewModelFactory;
import com.dornero.confirmation.presentation.ConfirmationWebViewClient;
import com.dornero.confirmation.presentation.image.ConfirmationBackgroundImageResolver;
import com.dornero.confirmation.presentation.image.privalia.PrivaliaBackgroundImageUrlProvider;
import com.dornero.confirmation.presentation.image.dornero.DorneroBackgroundImageUrlProvider;
import com.dornero.confirmation.ui.ConfirmationActivity;
import com.dornero.confirmation.ui.ConfirmationActivityInjector;
import com.dornero.orderpipe.common.OrderPipeIntentFactory;
import com.dornero.orderpipe.common.mapper.CartMapper;
import com.dornero.orderpipe.common.mapper.MapperFactory;
import com.dornero.orderpipe.common.mapper.ResultMapperFactory;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.router.intentbuilder.AddressIntentBuilder;
import com.garrinia.router.intentbuilder.BillingViewIntentBuilder;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.PickupPointIntentBuilder;
import com.garrinia.router.intentbuilder.PromotionsIntentBuilder;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;
import com.garrinia.vpcore.tracking.AnalyticsFactory;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerConfirmationComponent implements ConfirmationComponent {
  public final DaggerConfirmationComponent componentInstance = this;

  /**
   * The provider fields are null until initialize runs from the constructor and are never
   * reassigned afterwards.
   */
  public Provider<Retrofit> retrofitProvider;

  public Provider<ConfirmationService> confirmationServiceProvider;

  public Provider<Scheduler> rxSchedulerProvider;

  public Provider<ConfirmationRemoteDataSource> remoteDataSourceProvider;

  public Provider<ConfirmationUseCase> domainUseCaseProvider;

  public Provider<CartMapper> mapperProvider;

  public Provider<ConfirmationUseCaseMapper> presenterProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<ConfirmationViewModel> viewModelProvider;

  public final MemberComponent memberComponent;

  /**
   * The field is stored before initialize so that the getters can read it later; initialize itself
   * works only from the parameter.
   */
  public DaggerConfirmationComponent(MemberComponent memberComponentParam) {
    this.memberComponent = memberComponentParam;
    initialize(memberComponentParam);

  }

  public static ConfirmationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A new URL provider is built on each call from the member component's context and version name.
   * checkNotNullFromComponent throws NullPointerException if either is null.
   */
  public final DorneroBackgroundImageUrlProvider getDorneroImagePresenter() {
    return new DorneroBackgroundImageUrlProvider(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), Preconditions.checkNotNullFromComponent(memberComponent.getVersionName()));
  }

  public final PrivaliaBackgroundImageUrlProvider getPrivaliaImagePresenter() {
    return new PrivaliaBackgroundImageUrlProvider(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), Preconditions.checkNotNullFromComponent(memberComponent.getVersionName()));
  }

  /**
   * The resolver receives the app info together with both URL providers, so the two providers are
   * constructed on every resolver build even if only one is used.
   */
  public final ConfirmationBackgroundImageResolver getImagePresenter() {
    return new ConfirmationBackgroundImageResolver(Preconditions.checkNotNullFromComponent(memberComponent.getAppInfo()), getDorneroImagePresenter(), getPrivaliaImagePresenter());
  }

  /**
   * Like the next four getters, this wraps the member component's router in a fresh builder and
   * fails with NullPointerException if the router is null.
   */
  public final AddressIntentBuilder getRouterIntentBuilder() {
    return new AddressIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  public final PromotionsIntentBuilder getPromotionsIntentBuilder() {
    return new PromotionsIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  public final BillingViewIntentBuilder getBillingViewIntentBuilder() {
    return new BillingViewIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  public final PickupPointIntentBuilder getPickupPointIntentBuilder() {
    return new PickupPointIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  public final HelpIntentBuilder getHelpIntentBuilder() {
    return new HelpIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  /**
   * Combines five freshly built intent builders, so one call fetches the router from the member
   * component five times.
   */
  public final OrderPipeIntentFactory getOrderPipeIntentBuilder() {
    return new OrderPipeIntentFactory(getRouterIntentBuilder(), getPickupPointIntentBuilder(), getPromotionsIntentBuilder(), getBillingViewIntentBuilder(), getHelpIntentBuilder());
  }

  public final OrdersIntentBuilder getPostSalesIntentBuilder() {
    return new OrdersIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  /**
   * The factory wraps viewModelProvider rather than a ready view model, so each instance comes
   * from the provider chain set up in initialize.
   */
  public final ViewModelFactory<ConfirmationViewModel> getViewModelHolder() {
    return new ViewModelFactory<ConfirmationViewModel>(viewModelProvider);
  }

  /**
   * Each assignment uses providers assigned before it. For example, moving the
   * remoteDataSourceProvider line above the confirmationServiceProvider line would pass null into
   * RemoteDataSourceFactory.create.
   */
  public final void initialize(final MemberComponent memberComponentParam) {
    this.retrofitProvider = new RetrofitFactory(memberComponentParam);
    this.confirmationServiceProvider = ConfirmationServiceFactory.create(retrofitProvider);
    this.rxSchedulerProvider = new RxSchedulerFactory(memberComponentParam);
    this.remoteDataSourceProvider = RemoteDataSourceFactory.create(confirmationServiceProvider, rxSchedulerProvider);
    // The raw Provider cast bypasses generic type checking when handing the data source provider
    // to the repository factory.
    this.domainUseCaseProvider = ConfirmationRepositoryFactory.create((Provider) remoteDataSourceProvider);
    // The mapper chain has no dependency on the member component; it is built only from
    // ResultMapperFactory.
    this.mapperProvider = MapperFactory.create(ResultMapperFactory.create());
    this.presenterProvider = ConfirmationPresenterFactory.create(mapperProvider);
    this.schedulersProvider = new SchedulersProviderFactory(memberComponentParam);
    this.viewModelProvider = ConfirmationViewModelFactory.create(domainUseCaseProvider, presenterProvider, AnalyticsFactory.getInstance(), schedulersProvider);
  }

  @Override
  public void inject(ConfirmationActivity activity) {
    injectActivity(activity);
  }

  /**
   * Seven dependencies are set on the given activity, which is then returned. All but the locale
   * and the intent builder are newly built per call, including a new ConfirmationWebViewClient.
   */
  public final ConfirmationActivity injectActivity(ConfirmationActivity instance) {
    ConfirmationActivityInjector.injectViewModelFactory(instance, getViewModelHolder());
    ConfirmationActivityInjector.injectBackgroundImageUrlProvider(instance, getImagePresenter());
    ConfirmationActivityInjector.injectOrderPipe(instance, getOrderPipeIntentBuilder());
    ConfirmationActivityInjector.injectIntentBuilder(instance, Preconditions.checkNotNullFromComponent(memberComponent.getIntentBuilder()));
    ConfirmationActivityInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(memberComponent.getLocale()));
    ConfirmationActivityInjector.injectPostsalesIntentBuilder(instance, getPostSalesIntentBuilder());
    ConfirmationActivityInjector.injectPresenter(instance, new ConfirmationWebViewClient());
    return instance;
  }

  /**
   * memberComponent(null) throws NullPointerException at once, and calling build before setting a
   * member component throws IllegalStateException through checkBuilderRequirement.
   */
  public static final class Builder implements ConfirmationComponent.Builder {
    public MemberComponent memberComponent;

    public Builder() {
    }

    @Override
    public Builder memberComponent(MemberComponent memberComponent) {
      this.memberComponent = Preconditions.checkNotNull(memberComponent);
      return this;
    }

    @Override
    public ConfirmationComponent build() {
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      return new DaggerConfirmationComponent(memberComponent);
    }
  }

  /**
   * Defers to the member component's operation Retrofit on each get. It keeps no cache and throws
   * NullPointerException if that Retrofit is null.
   */
  public static final class RetrofitFactory implements Provider<Retrofit> {
    public final MemberComponent memberComponent;

    public RetrofitFactory(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getOperationRetrofit());
    }
  }

  /**
   * Returns the member component's IO scheduler on each get, which the remote data source provider
   * receives.
   */
  public static final class RxSchedulerFactory implements Provider<Scheduler> {
    public final MemberComponent memberComponent;

    public RxSchedulerFactory(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getIoScheduler());
    }
  }

  /**
   * Returns the member component's SchedulersProvider on each get, for use by the view-model
   * provider; a null result throws NullPointerException.
   */
  public static final class SchedulersProviderFactory implements Provider<SchedulersProvider> {
    public final MemberComponent memberComponent;

    public SchedulersProviderFactory(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getSchedulers());
    }
  }
}
