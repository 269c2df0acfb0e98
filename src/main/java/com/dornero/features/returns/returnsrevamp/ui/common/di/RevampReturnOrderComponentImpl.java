/*
 * Builds the object graph for the revamped order-return screens. It turns a parent
 * MemberComponent, the activity parameter, the Activity and its FragmentManager into providers for
 * API data sources, two repositories, use cases, managers, trackers and view models, then injects
 * them into the activity and its fragments. Callers go through createBuilder(); build() checks all
 * four inputs, and the constructor runs initialize() once. Providers wrapped in DoubleCheck hold
 * one instance per component, so the repositories, the reason cache, the tracker manager, the
 * navigator and the PDF manager are shared by their consumers. Fragments are injected by a nested
 * component that reads this object's provider fields directly.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.di;

import android.app.Activity;
import dagger.internal.Preconditions;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.dornero.features.returns.returns.data.OrderReturnApiDataSource;
import com.dornero.features.returns.returns.data.OrderReturnDataRepository;
import com.dornero.features.returns.returns.data.cache.ReturnReasonsCacheSource;
import com.dornero.features.returns.returns.data.di.OrderReturnApiDataSourceFactory;
import com.dornero.features.returns.returns.data.mapper.AddressMapperFactory;
import com.dornero.features.returns.returns.data.mapper.OrderReturnMapper;
import com.dornero.features.returns.returns.data.mapper.OrderReturnMapperFactory;
import com.dornero.features.returns.returns.data.mapper.PickupPointMapper;
import com.dornero.features.returns.returns.data.mapper.PickupPointMapperFactory;
import com.dornero.features.returns.returns.data.mapper.PrepaidLabelAttributionResponseMapper;
import com.dornero.features.returns.returns.data.mapper.PrepaidLabelAttributionResponseMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.PriceMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ProductDataMapper;
import com.dornero.features.returns.returns.data.mapper.ProductDataMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnDemandMapper;
import com.dornero.features.returns.returns.data.mapper.ReturnDemandMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnPossibilitiesMapper;
import com.dornero.features.returns.returns.data.mapper.ReturnPossibilitiesMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnProductInfoMapper;
import com.dornero.features.returns.returns.data.mapper.ReturnProductInfoMapperFactory;
import com.dornero.features.returns.returns.domain.OrderReturnRepository;
import com.dornero.features.returns.returns.domain.usecase.GetReturnDocumentUseCase;
import com.dornero.features.returns.returns.domain.usecase.GetReturnDocumentUseCaseImpl;
import com.dornero.features.returns.returns.domain.usecase.HasReturnDocumentUseCase;
import com.dornero.features.returns.returns.domain.usecase.HasReturnDocumentUseCaseImpl;
import com.dornero.features.returns.returns.domain.usecase.SendMessageUseCase;
import com.dornero.features.returns.returns.domain.usecase.SendMessageUseCaseImpl;
import com.dornero.features.returns.returns.ui.common.manager.Navigator;
import com.dornero.features.returns.returns.ui.common.manager.PdfManager;
import com.dornero.features.returns.returnsrevamp.data.AresOrderReturnApiDataSource;
import com.dornero.features.returns.returnsrevamp.data.RevampOrderReturnApiDataSource;
import com.dornero.features.returns.returnsrevamp.data.RevampOrderReturnRepositoryImpl;
import com.dornero.features.returns.returnsrevamp.data.di.AresOrderReturnApiDataSourceFactory;
import com.dornero.features.returns.returnsrevamp.data.di.RevampOrderReturnApiDataSourceFactory;
import com.dornero.features.returns.returnsrevamp.data.mapper.ReturnsMapperSourceFactory;
import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository;
import com.dornero.features.returns.returnsrevamp.domain.usecase.GetMemberInfoUseCase;
import com.dornero.features.returns.returnsrevamp.domain.usecase.GetMemberInfoUseCaseFactory;
import com.dornero.features.returns.returnsrevamp.domain.usecase.GetReturnFlowAvailableUseCase;
import com.dornero.features.returns.returnsrevamp.domain.usecase.GetReturnFlowAvailableUseCaseFactory;
import com.dornero.features.returns.returnsrevamp.domain.usecase.GetReturnPossibilitiesUseCase;
import com.dornero.features.returns.returnsrevamp.domain.usecase.GetReturnPossibilitiesUseCaseFactory;
import com.dornero.features.returns.returnsrevamp.domain.usecase.RevampGetOrderReturnUseCase;
import com.dornero.features.returns.returnsrevamp.domain.usecase.RevampGetOrderReturnUseCaseFactory;
import com.dornero.features.returns.returnsrevamp.domain.usecase.RevampGetReturnFeeUseCase;
import com.dornero.features.returns.returnsrevamp.domain.usecase.RevampGetReturnFeeUseCaseFactory;
import com.dornero.features.returns.returnsrevamp.domain.usecase.RevampGetReturnReasonsUseCaseImpl;
import com.dornero.features.returns.returnsrevamp.domain.usecase.SendReturnDeclarationUseCaseImpl;
import com.dornero.features.returns.returnsrevamp.presentation.common.di.CurrencyFormatterFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.MainViewModelFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnDeclarationManager;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnDeclarationManagerImpl;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnsFeatureManager;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnsFeatureManagerImpl;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnsOrderManager;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnsOrderManagerImpl;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.CurrencyFormatter;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnMethodPresentationTypeAdapter;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnProductMapper;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.RevampReturnReasonTypeMapper;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.StateMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.summary.mapper.SummaryItemMapper;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.MixpanelRevampReturnsEventTracker;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.RevampReturnsEventTracker;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackFormatter;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManager;
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.mapper.ConfirmationItemMapper;
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.viewmodel.ConfirmationViewModelFactory;
import com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.viewmodel.ModifyMyReturnViewModel;
import com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.viewmodel.ModifyMyReturnViewModelFactory;
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.viewmodel.ProductsSelectionViewModel;
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.viewmodel.ProductsSelectionViewModelFactory;
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.viewmodel.ReturnTypeSelectionViewModel;
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.viewmodel.ReturnTypeSelectionViewModelFactory;
import com.dornero.features.returns.returnsrevamp.presentation.summary.mapper.SummaryMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.summary.viewmodel.SummaryViewModel;
import com.dornero.features.returns.returnsrevamp.presentation.summary.viewmodel.SummaryViewModelFactory;
import com.dornero.features.returns.returnsrevamp.presentation.termsandconditions.viewmodel.TermsAndConditionsViewModel;
import com.dornero.features.returns.returnsrevamp.presentation.termsandconditions.viewmodel.TermsAndConditionsViewModelFactory;
import com.dornero.features.returns.returnsrevamp.ui.common.activity.RevampReturnOrderActivity;
import com.dornero.features.returns.returnsrevamp.ui.common.util.KeyboardStatusObserver;
import com.dornero.features.returns.returnsrevamp.ui.confirmation.ConfirmationFragment;
import com.dornero.features.returns.returnsrevamp.ui.messagesent.fragment.MessageSentFragment;
import com.dornero.features.returns.returnsrevamp.ui.modifymyreturn.fragment.ModifyMyReturnFragment;
import com.dornero.features.returns.returnsrevamp.ui.productsselection.fragment.RevampProductSelectionFragment;
import com.dornero.features.returns.returnsrevamp.ui.returnreason.fragment.RevampReturnReasonFragment;
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.fragment.ReturnTypeSelectionFragment;
import com.dornero.features.returns.returnsrevamp.ui.summary.fragment.SummaryFragment;
import com.dornero.features.returns.returnsrevamp.ui.termsandconditions.fragment.TermsAndConditionsFragment;
import com.dornero.features.returns.returnsrevamp.ui.userselection.UserSelectionFragment;
import com.dornero.router.features.orders.returns.revamp.RevampReturnOrderActivityParameter;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.help.contactform.network.HelpRetrofitService;
import com.garrinia.help.injection.HelpRetrofitServiceFactory;
import com.garrinia.router.intentbuilder.AddressIntentBuilder;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;
import com.garrinia.vpcore.tracking.AnalyticsFactory;
import com.garrinia.vpcore.tracking.CrashReporter;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component for one RevampReturnOrderActivity. Every provider field stays null until
 * initialize() assigns it, and the nested fragment component reads these fields straight from this
 * object, so no field may be used before the constructor returns. The fields are public and not
 * final, so reassigning one after construction changes what later consumers receive but not what
 * was already passed into a factory.
 */
public final class RevampReturnOrderComponentImpl implements RevampReturnOrderComponent {
    /**
     * Several types come in pairs: an unscoped provider of the implementation, then an
     * interface-typed field that wraps it in DoubleCheck. Only the wrapped field is passed on to
     * consumers, so each pair yields a single instance per component. For example, a first get()
     * on returnDeclarationManagerProvider builds the manager, and a second get() returns that same
     * object.
     */
    public Provider<ReturnDeclarationManagerImpl> returnDeclarationManagerImplProvider;
    public Provider<ReturnDeclarationManager> returnDeclarationManagerProvider;
    public Provider<ReturnsOrderManagerImpl> returnsOrderManagerImplProvider;
    public Provider<ReturnsOrderManager> returnsOrderManagerProvider;
    public Provider<ReturnsFeatureManagerImpl> returnsFeatureManagerImplProvider;
    public Provider<ReturnsFeatureManager> returnsFeatureManagerProvider;
    public Provider<GetReturnFlowAvailableUseCase> getReturnFlowAvailableUseCaseProvider;
    /**
     * Both scheduler providers forward to MemberComponent on every get() and are not wrapped here,
     * so this component keeps no scheduler of its own.
     */
    public Provider<io.reactivex.Scheduler> ioSchedulerProvider;
    public Provider<io.reactivex.Scheduler> mainSchedulerProvider;
    /**
     * Unscoped provider for the activity-level view model. Every ViewModelFactory handed out by
     * getViewModelFactoryOfMainViewModel() wraps this same provider.
     */
    public Provider<com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.ReturnsMainViewModel> mainViewModelProvider;
    public Provider<FragmentManager> fragmentManagerProvider;
    public Provider<Navigator> navigatorProvider;
    public Provider<SendReturnDeclarationUseCaseImpl> sendReturnDeclarationUseCaseProvider;
    public Provider<GetMemberInfoUseCase> getMemberInfoUseCaseProvider;
    public Provider<MixpanelRevampReturnsEventTracker> mixpanelRevampReturnsEventTrackerProvider;
    public Provider<RevampReturnsEventTracker> revampReturnsEventTrackerProvider;
    public Provider<TrackFormatter> trackFormatterProvider;
    public Provider<com.dornero.features.returns.returnsrevamp.presentation.common.tracker.RevampReturnsTrackerManager> trackerManagerImplProvider;
    public Provider<TrackerManager> trackerManagerProvider;
    public Provider<RevampGetOrderReturnUseCase> revampGetOrderReturnUseCaseProvider;
    public Provider<GetReturnPossibilitiesUseCase> getReturnPossibilitiesUseCaseProvider;
    public Provider<RevampGetReturnReasonsUseCaseImpl> revampGetReturnReasonsUseCaseProvider;
    public Provider<HelpRetrofitService> helpRetrofitServiceProvider;
    public Provider<ProductDataMapper> productDataMapperProvider;
    public Provider<OrderReturnMapper> orderReturnMapperProvider;
    public Provider<PrepaidLabelAttributionResponseMapper> prepaidLabelAttributionResponseMapperProvider;
    public Provider<ReturnProductInfoMapper> returnProductInfoMapperProvider;
    public Provider<ReturnDemandMapper> returnDemandMapperProvider;
    /**
     * Returns the exact parameter object passed to the builder. The id, order id and message
     * providers are all derived from it.
     */
    public Provider<RevampReturnOrderActivityParameter> revampReturnOrderActivityParameterProvider;
    public Provider<PickupPointMapper> pickupPointMapperProvider;
    /**
     * Long value taken from the activity parameter through the module. It is computed on the first
     * get() and then reused by the main view model and most fragment view models.
     */
    public Provider<Long> idProvider;
    public Provider<OrderReturnDataRepository> orderReturnDataRepositoryProvider;
    public Provider<String> orderIdProvider;
    public Provider<OrderReturnRepository> orderReturnRepositoryProvider;
    public Provider<String> messageProvider;
    public Provider<HasReturnDocumentUseCaseImpl> hasReturnDocumentUseCaseImplProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<HasReturnDocumentUseCase> hasReturnDocumentUseCaseProvider;
    /**
     * Assigned a StringProvider, which returns memberComponent.getVersionName(). Its only consumer
     * is the Ares data source factory.
     */
    public Provider<String> baseUrlProvider;
    public Provider<GetReturnDocumentUseCaseImpl> getReturnDocumentUseCaseImplProvider;
    public Provider<AresOrderReturnApiDataSource> aresOrderReturnApiDataSourceProvider;
    public Provider<GetReturnDocumentUseCase> getReturnDocumentUseCaseProvider;
    /**
     * Two Retrofit sources exist: this one reads memberComponent.getRetrofit() and feeds the older
     * order-return data source and the help service. retrofitServiceProvider reads
     * getRetrofitClient() and feeds only the revamp data source.
     */
    public Provider<Retrofit> retrofitProvider;
    public Provider<Activity> activityProvider;
    public Provider<OrderReturnApiDataSource> orderReturnApiDataSourceProvider;
    public Provider<PdfManager> pdfManagerProvider;
    public Provider<Retrofit> retrofitServiceProvider;
    public Provider<SendMessageUseCaseImpl> sendMessageUseCaseImplProvider;
    public Provider<RevampOrderReturnApiDataSource> revampOrderReturnApiDataSourceProvider;
    public Provider<SendMessageUseCase> sendMessageUseCaseProvider;
    /**
     * One cache instance per component, handed to both the revamp repository and the older
     * order-return repository, so the two share what it stores.
     */
    public Provider<ReturnReasonsCacheSource> returnReasonsCacheSourceProvider;
    public Provider<RevampGetReturnFeeUseCase> revampGetReturnFeeUseCaseProvider;
    public Provider<RevampOrderReturnRepositoryImpl> revampOrderReturnRepositoryImplProvider;
    public Provider<RevampOrderReturnRepository> revampOrderReturnRepositoryProvider;
    public Provider<Context> contextProvider;
    public Provider<CurrencyFormatter> currencyFormatterProvider;
    public Provider<ReturnProductMapper> returnProductMapperProvider;
    /**
     * Self-reference handed to each fragment component so it can reach the parent's provider
     * fields.
     */
    public final RevampReturnOrderComponentImpl revampReturnOrderComponentImpl = this;
    /**
     * Kept after initialize() because intent builders and the fragment component fetch the router,
     * app info and other values from it later, on demand.
     */
    public final MemberComponent memberComponent;
    /**
     * Kept for getKeyboardStatusObserver(), which runs long after initialize() during fragment
     * injection.
     */
    public final Activity activity;

    /**
     * The two fields are stored before initialize() runs. The module is not stored; it is used
     * only inside initialize() for the id, order-id, message, navigator and PDF-manager factories.
     */
    public RevampReturnOrderComponentImpl(ReturnsDiModule module, MemberComponent memberComponent, RevampReturnOrderActivityParameter revampFeature, Activity activity, FragmentManager fragmentManager) {
        this.memberComponent = memberComponent;
        this.activity = activity;
        initialize(module, memberComponent, revampFeature, activity, fragmentManager);
    }

    /**
     * Each call returns a new, empty builder. Builders share no state, so two builds give two
     * independent graphs with separate scoped instances.
     */
    public static RevampReturnOrderComponent.Builder createBuilder() {
        return new RevampReturnOrderComponentBuilderImpl();
    }

    /**
     * Creates a new OrdersIntentBuilder on each call around the parent's router.
     * checkNotNullFromComponent throws NullPointerException if the MemberComponent returns a null
     * router.
     */
    public final OrdersIntentBuilder getOrdersIntentBuilder() {
        return new OrdersIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    }

    /**
     * Each call creates a new factory, but every one wraps the same mainViewModelProvider. The
     * activity and most fragments receive such a factory.
     */
    public final ViewModelFactory<com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.ReturnsMainViewModel> getViewModelFactoryOfMainViewModel() {
        return new ViewModelFactory<>(mainViewModelProvider);
    }

    /**
     * Each call builds a new fragment component with its own view-model providers. For example,
     * two calls give two fragment components, yet trackerManagerProvider.get() still returns the
     * same scoped instance in both, because both read this component's field.
     */
    @Override
    public RevampReturnOrderFragmentComponent fragmentComponent() {
        return new RevampReturnOrderFragmentComponentImpl(revampReturnOrderComponentImpl);
    }

    /**
     * Delegates to injectRevampReturnOrderActivity, which performs the field assignments.
     */
    @Override
    public void inject(RevampReturnOrderActivity revampReturnOrderActivity) {
        injectRevampReturnOrderActivity(revampReturnOrderActivity);
    }

    /**
     * The order of statements matters. Each create(...) call receives the current value of a
     * provider field, so a field must be assigned before any later line passes it. Moving
     * currencyFormatterProvider below returnProductMapperProvider, for instance, would hand null
     * to SummaryMapperFactory. The MemberComponent-backed providers and the tracker lambda do no
     * work until get() is called.
     */
    public final void initialize(ReturnsDiModule module, MemberComponent memberComponent, RevampReturnOrderActivityParameter revampFeature, Activity activity, FragmentManager fragmentManager) {
        // The builder already rejects a null parameter, so the wrapped value here is always
        // non-null.
        revampReturnOrderActivityParameterProvider = dagger.internal.InstanceFactory.create(revampFeature);
        // The id, order id and message are each derived from the same parameter through the
        // module. DoubleCheck evaluates each one at most once per component.
        idProvider = dagger.internal.DoubleCheck.provider((Provider) RevampReturnOrderLongFactory.create(module, revampReturnOrderActivityParameterProvider));
        orderIdProvider = dagger.internal.DoubleCheck.provider((Provider) RevampReturnOrderStringOneFactory.create(module, revampReturnOrderActivityParameterProvider));
        messageProvider = dagger.internal.DoubleCheck.provider((Provider) RevampReturnOrderStringTwoFactory.create(module, revampReturnOrderActivityParameterProvider));
        // These two providers only forward to MemberComponent getters. The client and the string
        // are fetched when the Ares data source is first built, not at this point.
        okHttpClientProvider = new OkHttpClientProvider(memberComponent);
        baseUrlProvider = new StringProvider(memberComponent);
        aresOrderReturnApiDataSourceProvider = AresOrderReturnApiDataSourceFactory.create(okHttpClientProvider, baseUrlProvider);
        retrofitProvider = new RetrofitProvider(memberComponent);
        orderReturnApiDataSourceProvider = com.dornero.features.returns.returns.data.di.OrderReturnApiDataSourceFactory2.create(retrofitProvider);
        retrofitServiceProvider = new RetrofitServiceProvider(memberComponent);
        revampOrderReturnApiDataSourceProvider = RevampOrderReturnApiDataSourceFactory.create(retrofitServiceProvider);
        // Scoped cache. Both repository factories below receive this same provider, so they hold
        // the same cache instance.
        returnReasonsCacheSourceProvider = dagger.internal.DoubleCheck.provider((Provider) com.dornero.features.returns.returns.data.cache.ReturnReasonsCacheFactory.create());
        // The revamp repository: the three API data sources, the shared reason cache and the data
        // layer's mappers.
        revampOrderReturnRepositoryImplProvider = com.dornero.features.returns.returnsrevamp.data.RevampRepositoryFactory.create(aresOrderReturnApiDataSourceProvider, orderReturnApiDataSourceProvider, revampOrderReturnApiDataSourceProvider, returnReasonsCacheSourceProvider, com.dornero.features.returns.returnsrevamp.data.mapper.ReturnReasonTypeMapperFactory.create(), com.dornero.features.returns.returnsrevamp.data.mapper.ReturnMapperFactory.create(com.dornero.features.returns.returnsrevamp.data.mapper.ReturnsMapperBaseFactory.create(com.dornero.features.returns.returnsrevamp.data.mapper.ReturnReasonTypeMapperFactory.create()), com.dornero.features.returns.returns.data.mapper.TimeSlotMapperFactory.create()), com.dornero.features.returns.returnsrevamp.data.mapper.ReturnsMapperWrapperFactory.create(com.dornero.features.returns.returnsrevamp.data.mapper.ReturnsMapperSourceFactory.create(com.dornero.features.returns.returns.data.mapper.ShippedProductsMapperFactory.create())), com.dornero.features.returns.returnsrevamp.data.mapper.MemberMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.ReturnPossibilitiesMapperFactory.create(com.dornero.features.returns.returnsrevamp.data.mapper.ReturnsMapperBaseFactory.create(com.dornero.features.returns.returnsrevamp.data.mapper.ReturnReasonTypeMapperFactory.create())), com.dornero.features.returns.returnsrevamp.data.mapper.ReturnsMapperFactory.create(com.dornero.features.returns.returns.data.mapper.LabelAttributionMethodMapperFactory.create(), com.dornero.features.returns.returnsrevamp.data.mapper.ReturnsMapperHelperFactory.create()), com.dornero.features.returns.returnsrevamp.data.mapper.ReturnFlowStepMapperFactory.create());
        // Scoping the repository means all seven revamp use cases created below (flow
        // availability, declaration sending, member info, order return, return possibilities,
        // return reasons and fee) work against one repository instance per component.
        revampOrderReturnRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider) revampOrderReturnRepositoryImplProvider);
        // Context is read from MemberComponent on each get(). The currency formatter is not
        // scoped, so each consumer asks the provider for its own.
        contextProvider = new ContextProvider(memberComponent);
        currencyFormatterProvider = com.dornero.features.returns.returnsrevamp.presentation.common.di.CurrencyFormatterFactory2.create(contextProvider);
        // Must come after currencyFormatterProvider. This provider feeds both the declaration
        // manager and the product-selection label mapper.
        returnProductMapperProvider = com.dornero.features.returns.returnsrevamp.presentation.common.mapper.SummaryMapperFactory.create(com.dornero.features.returns.returns.presentation.common.mapper.PriceMapperFactory.create(), com.dornero.features.returns.returnsrevamp.presentation.common.mapper.StateMapperFactory.create(), currencyFormatterProvider);
        // The declaration manager and the order manager are each scoped, then combined with
        // idProvider into the scoped feature manager.
        returnDeclarationManagerImplProvider = com.dornero.features.returns.returnsrevamp.presentation.common.manager.OrderManagerFactory.create(returnProductMapperProvider);
        returnDeclarationManagerProvider = dagger.internal.DoubleCheck.provider((Provider) returnDeclarationManagerImplProvider);
        returnsOrderManagerImplProvider = com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnFormatterFactory.create(currencyFormatterProvider);
        returnsOrderManagerProvider = dagger.internal.DoubleCheck.provider((Provider) returnsOrderManagerImplProvider);
        // Because the feature manager is scoped, every main view model built from this component
        // receives the same feature manager. That manager in turn holds the same declaration
        // manager and order manager.
        returnsFeatureManagerImplProvider = com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnsCoordinatorFactory.create(idProvider, returnDeclarationManagerProvider, returnsOrderManagerProvider);
        returnsFeatureManagerProvider = dagger.internal.DoubleCheck.provider((Provider) returnsFeatureManagerImplProvider);
        // The raw cast adapts the factory's provider type to the interface-typed field. The use
        // case itself stays unscoped, but it still wraps the shared repository.
        getReturnFlowAvailableUseCaseProvider = (Provider) GetReturnFlowAvailableUseCaseFactory.create(revampOrderReturnRepositoryProvider);
        ioSchedulerProvider = new IoSchedulerProvider(memberComponent);
        mainSchedulerProvider = new MainSchedulerProvider(memberComponent);
        // The main view model combines the id, the shared feature manager, the flow-availability
        // use case, analytics, an item mapper and both schedulers. It depends on every provider
        // above it except the mapper chain that feeds only the repository.
        mainViewModelProvider = MainViewModelFactory.create(idProvider, returnsFeatureManagerProvider, (Provider) getReturnFlowAvailableUseCaseProvider, AnalyticsFactory.getInstance(), com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ItemMapperFactory.create(), ioSchedulerProvider, mainSchedulerProvider);
        // Supplies the FragmentManager given to the builder. The navigator is built from it on the
        // first get() and then kept for the component's life.
        fragmentManagerProvider = dagger.internal.InstanceFactory.create(fragmentManager);
        navigatorProvider = dagger.internal.DoubleCheck.provider((Provider) NavigatorFactory.create(module, fragmentManagerProvider));
        // The declaration-sending use case and the member-info use case are consumed only by the
        // fragment component's summary and confirmation view models.
        sendReturnDeclarationUseCaseProvider = com.dornero.features.returns.returnsrevamp.domain.usecase.SendReturnDeclarationUseCaseFactory.create(revampOrderReturnRepositoryProvider);
        getMemberInfoUseCaseProvider = (Provider) GetMemberInfoUseCaseFactory.create(revampOrderReturnRepositoryProvider);
        // Builds a new tracker on each call and resolves the context at that moment. A null
        // context therefore shows up as a NullPointerException when the tracker is first needed,
        // not here.
        mixpanelRevampReturnsEventTrackerProvider = () -> new MixpanelRevampReturnsEventTracker(contextProvider.get());
        // DoubleCheck limits the lambda above to a single run per component.
        revampReturnsEventTrackerProvider = dagger.internal.DoubleCheck.provider((Provider) mixpanelRevampReturnsEventTrackerProvider);
        trackFormatterProvider = dagger.internal.DoubleCheck.provider((Provider) com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerFactory.create());
        // The tracker manager combines the scoped event tracker, the scoped track formatter and a
        // mapper, and it is scoped itself. Six fragment view models share it; the modify-my-return
        // view model does not take it.
        trackerManagerImplProvider = com.dornero.features.returns.returnsrevamp.presentation.common.tracker.EventTrackerFactory.create(revampReturnsEventTrackerProvider, trackFormatterProvider, com.dornero.features.returns.returnsrevamp.presentation.common.mapper.SimpleMapperFactory.create());
        trackerManagerProvider = dagger.internal.DoubleCheck.provider((Provider) trackerManagerImplProvider);
        // These three revamp use cases serve the product-selection and return-reason view models
        // in the fragment component.
        revampGetOrderReturnUseCaseProvider = (Provider) RevampGetOrderReturnUseCaseFactory.create(revampOrderReturnRepositoryProvider);
        getReturnPossibilitiesUseCaseProvider = (Provider) GetReturnPossibilitiesUseCaseFactory.create(revampOrderReturnRepositoryProvider);
        revampGetReturnReasonsUseCaseProvider = com.dornero.features.returns.returnsrevamp.domain.usecase.RevampGetReturnReasonsUseCaseFactory.create(revampOrderReturnRepositoryProvider);
        // Built on retrofitProvider, the same Retrofit source used by
        // orderReturnApiDataSourceProvider.
        helpRetrofitServiceProvider = com.garrinia.help.injection.HelpRetrofitServiceFactory.create(retrofitProvider);
        // From here down to the older repository, the data-layer mappers are assembled. Each
        // provider must exist before the repository factory that takes it.
        productDataMapperProvider = com.dornero.features.returns.returns.data.mapper.ProductDataMapperFactory.create(com.dornero.features.returns.returns.data.mapper.ShippedProductsMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.ReturnProductDetailMapperFactory.create());
        orderReturnMapperProvider = com.dornero.features.returns.returns.data.mapper.OrderReturnMapperFactory.create(productDataMapperProvider);
        prepaidLabelAttributionResponseMapperProvider = com.dornero.features.returns.returns.data.mapper.PrepaidLabelAttributionResponseMapperFactory.create(com.dornero.features.returns.returns.data.mapper.LabelTypeMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.LabelAttributionMethodMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.ErrorLevelMapperFactory.create());
        returnProductInfoMapperProvider = com.dornero.features.returns.returns.data.mapper.ReturnProductInfoMapperFactory.create(com.dornero.features.returns.returns.data.mapper.ReturnReasonTypeFrontMapperFactory.create());
        // Combines the product-info mapper, a reason mapper and a label-attribution settings
        // mapper. The settings mapper is itself built from label status, method and type mappers.
        returnDemandMapperProvider = com.dornero.features.returns.returns.data.mapper.ReturnDemandMapperFactory.create(returnProductInfoMapperProvider, com.dornero.features.returns.returns.data.mapper.ReturnDemandReasonMapperFactory.create(), returnProductInfoMapperProvider, com.dornero.features.returns.returns.data.mapper.LabelAttributionSettingsMapperFactory.create(com.dornero.features.returns.returns.data.mapper.LabelStatusMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.LabelAttributionMethodMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.LabelTypeMapperFactory.create()));
        pickupPointMapperProvider = com.dornero.features.returns.returns.data.mapper.PickupPointMapperFactory.create(com.dornero.features.returns.returns.data.mapper.PickupPointOpenHoursMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.DeliveryCarrierMapperFactory.create());
        // The older order-return repository combines the help service, the older API data source,
        // the shared reason cache and the mappers above. It is scoped on the next line.
        orderReturnDataRepositoryProvider = com.dornero.features.returns.returns.data.ReturnRepositoryFactory.create(helpRetrofitServiceProvider, orderReturnApiDataSourceProvider, returnReasonsCacheSourceProvider, com.dornero.features.returns.returns.data.mapper.ReturnReasonTypeFrontMapperFactory.create(), orderReturnMapperProvider, prepaidLabelAttributionResponseMapperProvider, returnDemandMapperProvider, com.dornero.features.returns.returns.data.mapper.AddressMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.EnrichAddressMapperFactory.create(), pickupPointMapperProvider, com.dornero.features.returns.returns.data.mapper.HasDeclarationMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.ResponseBodyMapperFactory.create());
        orderReturnRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider) orderReturnDataRepositoryProvider);
        // Each of these use cases is built by the factory named here over the scoped older
        // repository, then wrapped in DoubleCheck. The confirmation view model receives the
        // has-document and get-document providers.
        hasReturnDocumentUseCaseImplProvider = com.dornero.features.returns.returns.domain.usecase.ReturnReasonsUseCaseFactory.create(orderReturnRepositoryProvider);
        hasReturnDocumentUseCaseProvider = dagger.internal.DoubleCheck.provider((Provider) hasReturnDocumentUseCaseImplProvider);
        getReturnDocumentUseCaseImplProvider = com.dornero.features.returns.returns.domain.usecase.PickupPointsUseCaseFactory.create(orderReturnRepositoryProvider);
        getReturnDocumentUseCaseProvider = dagger.internal.DoubleCheck.provider((Provider) getReturnDocumentUseCaseImplProvider);
        // The PDF manager receives the activity and analytics and is scoped. Every
        // ConfirmationFragment injected through this component therefore gets the same manager.
        activityProvider = dagger.internal.InstanceFactory.create(activity);
        pdfManagerProvider = dagger.internal.DoubleCheck.provider((Provider) PdfManagerFactory.create(module, activityProvider, AnalyticsFactory.getInstance()));
        // Wrapped so that ModifyMyReturnViewModel instances from this component share one
        // send-message use case.
        sendMessageUseCaseImplProvider = com.dornero.features.returns.returns.domain.usecase.IsEligibleToReturnUseCaseFactory.create(orderReturnRepositoryProvider);
        sendMessageUseCaseProvider = dagger.internal.DoubleCheck.provider((Provider) sendMessageUseCaseImplProvider);
        // Assigned last because only the fragment component's return-type selection view model
        // reads it.
        revampGetReturnFeeUseCaseProvider = (Provider) RevampGetReturnFeeUseCaseFactory.create(revampOrderReturnRepositoryProvider);
    }

    /**
     * Sets three members: a new main view-model factory, the scoped navigator, and a new
     * OrdersIntentBuilder. Returns the same activity instance it was given.
     */
    public final RevampReturnOrderActivity injectRevampReturnOrderActivity(RevampReturnOrderActivity revampReturnOrderActivity) {
        com.dornero.features.returns.returnsrevamp.ui.common.activity.RevampReturnOrderActivityMembersInjector.injectViewModelFactory(revampReturnOrderActivity, getViewModelFactoryOfMainViewModel());
        com.dornero.features.returns.returnsrevamp.ui.common.activity.RevampReturnOrderActivityMembersInjector.injectNavigator(revampReturnOrderActivity, navigatorProvider.get());
        com.dornero.features.returns.returnsrevamp.ui.common.activity.RevampReturnOrderActivityMembersInjector.injectIntentBuilder(revampReturnOrderActivity, getOrdersIntentBuilder());
        return revampReturnOrderActivity;
    }

    /**
     * Per-screen child graph. It holds an explicit reference to the parent and none of its
     * providers are wrapped in DoubleCheck, so it caches nothing itself. Anything shared comes
     * from the parent's scoped fields.
     */
    public static final class RevampReturnOrderFragmentComponentImpl implements RevampReturnOrderFragmentComponent {
        public Provider<RevampReturnReasonTypeMapper> revampReturnReasonTypeMapperProvider;
        public Provider<SummaryItemMapper> summaryItemMapperProvider;
        public Provider<SummaryViewModel> summaryViewModelProvider;
        public Provider<ProductsSelectionViewModel> productsSelectionViewModelProvider;
        public Provider<com.dornero.features.returns.returnsrevamp.presentation.returnreason.viewmodel.ReturnReasonViewModel> revampReturnReasonViewModelProvider;
        public Provider<ConfirmationItemMapper> confirmationItemMapperProvider;
        public Provider<com.dornero.features.returns.returnsrevamp.presentation.confirmation.viewmodel.ReturnConfirmationViewModel> confirmationViewModelProvider;
        public Provider<ModifyMyReturnViewModel> modifyMyReturnViewModelProvider;
        public Provider<TermsAndConditionsViewModel> termsAndConditionsViewModelProvider;
        public Provider<ReturnTypeSelectionViewModel> returnTypeSelectionViewModelProvider;
        public final RevampReturnOrderFragmentComponentImpl revampReturnOrderFragmentComponentImpl = this;
        public final RevampReturnOrderComponentImpl revampReturnOrderComponentImpl;

        /**
         * The parent must already be fully initialized. That always holds here, since the parent's
         * constructor finishes before fragmentComponent() can be called.
         */
        public RevampReturnOrderFragmentComponentImpl(RevampReturnOrderComponentImpl revampReturnOrderComponentImpl) {
            this.revampReturnOrderComponentImpl = revampReturnOrderComponentImpl;
            initialize();
        }

        /**
         * Like the other getters in this class, this builds a new factory per call over this
         * component's view-model provider.
         */
        public final ViewModelFactory<SummaryViewModel> getViewModelFactoryOfSummaryViewModel() {
            return new ViewModelFactory<>(summaryViewModelProvider);
        }

        public final ViewModelFactory<TermsAndConditionsViewModel> getViewModelFactoryOfTermsAndConditionsViewModel() {
            return new ViewModelFactory<>(termsAndConditionsViewModelProvider);
        }

        /**
         * Each inject overload delegates to the matching injectX method, which assigns that
         * fragment's public fields.
         */
        @Override
        public void inject(MessageSentFragment messageSentFragment) {
            injectMessageSentFragment(messageSentFragment);
        }

        @Override
        public void inject(ReturnTypeSelectionFragment returnTypeSelectionFragment) {
            injectReturnTypeSelectionFragment(returnTypeSelectionFragment);
        }

        @Override
        public void inject(RevampReturnReasonFragment revampReturnReasonFragment) {
            injectRevampReturnReasonFragment(revampReturnReasonFragment);
        }

        @Override
        public void inject(TermsAndConditionsFragment termsAndConditionsFragment) {
            injectTermsAndConditionsFragment(termsAndConditionsFragment);
        }

        @Override
        public void inject(ConfirmationFragment confirmationFragment) {
            injectConfirmationFragment(confirmationFragment);
        }

        @Override
        public void inject(UserSelectionFragment userSelectionFragment) {
            injectUserSelectionFragment(userSelectionFragment);
        }

        @Override
        public void inject(SummaryFragment summaryFragment) {
            injectSummaryFragment(summaryFragment);
        }

        @Override
        public void inject(RevampProductSelectionFragment revampProductSelectionFragment) {
            injectRevampProductSelectionFragment(revampProductSelectionFragment);
        }

        @Override
        public void inject(ModifyMyReturnFragment modifyMyReturnFragment) {
            injectModifyMyReturnFragment(modifyMyReturnFragment);
        }

        /**
         * Each call creates a new AddressIntentBuilder around the parent's router. It throws
         * NullPointerException if the router is null.
         */
        public final AddressIntentBuilder getAddressIntentBuilder() {
            return new AddressIntentBuilder(Preconditions.checkNotNullFromComponent(revampReturnOrderComponentImpl.memberComponent.getRouter()));
        }

        /**
         * The two mappers are assigned first because the view-model providers below take them.
         * Moving either one lower would pass null into those factories.
         */
        public final void initialize() {
            summaryItemMapperProvider = com.dornero.features.returns.returnsrevamp.presentation.summary.mapper.SummaryMapperFactory.create(revampReturnOrderComponentImpl.currencyFormatterProvider);
            // This reason-type mapper provider is shared as a provider by the summary,
            // product-selection and return-reason view models. Because it is unscoped, that is not
            // a shared instance.
            revampReturnReasonTypeMapperProvider = com.dornero.features.returns.returnsrevamp.presentation.common.mapper.InnerMapperFactory.create(com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ValueMapperFactory.create());
            // The summary view model takes declaration sending, the summary item mapper, member
            // info, the shared tracker manager and a pair mapper built on the reason-type mapper.
            // The schedulers come last, main before io.
            summaryViewModelProvider = SummaryViewModelFactory.create(AnalyticsFactory.getInstance(), (Provider) revampReturnOrderComponentImpl.sendReturnDeclarationUseCaseProvider, summaryItemMapperProvider, revampReturnOrderComponentImpl.getMemberInfoUseCaseProvider, revampReturnOrderComponentImpl.trackerManagerProvider, com.dornero.features.returns.returnsrevamp.presentation.common.mapper.PairMapperFactory.create(com.dornero.features.returns.returnsrevamp.presentation.common.mapper.WrapperMapperFactory.create(revampReturnReasonTypeMapperProvider), com.dornero.features.returns.returnsrevamp.presentation.common.mapper.TotalMapperFactory.create()), revampReturnOrderComponentImpl.mainSchedulerProvider, revampReturnOrderComponentImpl.ioSchedulerProvider);
            // The label mapper pulls the parent's return-product mapper and order id. The
            // declaration mapper nests a status mapper that also takes the currency formatter.
            productsSelectionViewModelProvider = ProductsSelectionViewModelFactory.create(revampReturnOrderComponentImpl.idProvider, revampReturnOrderComponentImpl.getReturnPossibilitiesUseCaseProvider, AnalyticsFactory.getInstance(), revampReturnOrderComponentImpl.revampGetOrderReturnUseCaseProvider, com.dornero.features.returns.returnsrevamp.presentation.common.mapper.LabelMapperFactory.create(revampReturnOrderComponentImpl.returnProductMapperProvider, revampReturnOrderComponentImpl.orderIdProvider), revampReturnOrderComponentImpl.trackerManagerProvider, com.dornero.features.returns.returnsrevamp.presentation.common.mapper.WrapperMapperFactory.create(revampReturnReasonTypeMapperProvider), com.dornero.features.returns.returnsrevamp.presentation.common.mapper.DeclarationMapperFactory.create(com.dornero.features.returns.returns.presentation.common.mapper.LabelMapperFactory.create(), com.dornero.features.returns.returnsrevamp.presentation.common.mapper.StatusMapperFactory.create(com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ModelMapperFactory.create(), com.dornero.features.returns.returnsrevamp.presentation.common.mapper.EmptyMapperFactory.create(), revampReturnOrderComponentImpl.currencyFormatterProvider)), revampReturnOrderComponentImpl.mainSchedulerProvider, revampReturnOrderComponentImpl.ioSchedulerProvider);
            revampReturnReasonViewModelProvider = com.dornero.features.returns.returnsrevamp.presentation.returnreason.viewmodel.ReturnReasonViewModelFactory.create(revampReturnOrderComponentImpl.idProvider, revampReturnReasonTypeMapperProvider, (Provider) revampReturnOrderComponentImpl.revampGetReturnReasonsUseCaseProvider, AnalyticsFactory.getInstance(), revampReturnOrderComponentImpl.trackerManagerProvider, revampReturnOrderComponentImpl.mainSchedulerProvider, revampReturnOrderComponentImpl.ioSchedulerProvider);
            confirmationItemMapperProvider = com.dornero.features.returns.returnsrevamp.presentation.confirmation.mapper.ConfirmationMapperFactory.create(revampReturnOrderComponentImpl.currencyFormatterProvider);
            // The confirmation view model combines the has-document and get-document use cases
            // from the older repository with member info from the revamp repository.
            confirmationViewModelProvider = ConfirmationViewModelFactory.create(revampReturnOrderComponentImpl.idProvider, revampReturnOrderComponentImpl.hasReturnDocumentUseCaseProvider, confirmationItemMapperProvider, com.dornero.features.returns.returns.presentation.common.mapper.SummaryMapperFactory.create(), revampReturnOrderComponentImpl.getReturnDocumentUseCaseProvider, AnalyticsFactory.getInstance(), revampReturnOrderComponentImpl.trackerManagerProvider, revampReturnOrderComponentImpl.getMemberInfoUseCaseProvider, revampReturnOrderComponentImpl.mainSchedulerProvider, revampReturnOrderComponentImpl.ioSchedulerProvider);
            // This is the only view model here that uses the message provider and the send-message
            // use case, and it does not receive the tracker manager.
            modifyMyReturnViewModelProvider = ModifyMyReturnViewModelFactory.create(revampReturnOrderComponentImpl.idProvider, revampReturnOrderComponentImpl.messageProvider, AnalyticsFactory.getInstance(), revampReturnOrderComponentImpl.sendMessageUseCaseProvider, revampReturnOrderComponentImpl.mainSchedulerProvider, revampReturnOrderComponentImpl.ioSchedulerProvider);
            termsAndConditionsViewModelProvider = TermsAndConditionsViewModelFactory.create(revampReturnOrderComponentImpl.trackerManagerProvider);
            // Reads revampGetReturnFeeUseCaseProvider, the last field the parent's initialize()
            // assigns.
            returnTypeSelectionViewModelProvider = ReturnTypeSelectionViewModelFactory.create(revampReturnOrderComponentImpl.idProvider, revampReturnOrderComponentImpl.currencyFormatterProvider, revampReturnOrderComponentImpl.revampGetReturnFeeUseCaseProvider, revampReturnOrderComponentImpl.trackerManagerProvider);
        }

        /**
         * Gives the fragment its own factory, the parent's main factory, the scoped PDF manager,
         * plus app info and router from MemberComponent. Either of the last two throws
         * NullPointerException if the MemberComponent returns null.
         */
        public final ConfirmationFragment injectConfirmationFragment(ConfirmationFragment confirmationFragment) {
            confirmationFragment.viewModelFactory = getViewModelFactoryOfConfirmationViewModel();
            confirmationFragment.activityViewModelFactory = revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel();
            confirmationFragment.pdfManager = revampReturnOrderComponentImpl.pdfManagerProvider.get();
            confirmationFragment.app = Preconditions.checkNotNullFromComponent(revampReturnOrderComponentImpl.memberComponent.getAppInfo());
            confirmationFragment.router = Preconditions.checkNotNullFromComponent(revampReturnOrderComponentImpl.memberComponent.getRouter());
            return confirmationFragment;
        }

        /**
         * Receives only the main view-model factory; this fragment gets no view model of its own.
         */
        public final MessageSentFragment injectMessageSentFragment(MessageSentFragment messageSentFragment) {
            messageSentFragment.activityViewModelFactory = revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel();
            return messageSentFragment;
        }

        public final ModifyMyReturnFragment injectModifyMyReturnFragment(ModifyMyReturnFragment modifyMyReturnFragment) {
            modifyMyReturnFragment.viewModelFactory = getViewModelFactoryOfModifyMyReturnViewModel();
            modifyMyReturnFragment.activityViewModelFactory = revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel();
            return modifyMyReturnFragment;
        }

        /**
         * Each injection creates a new ReturnMethodPresentationTypeAdapter and a new
         * AddressIntentBuilder. The router is also read from MemberComponent here.
         */
        public final ReturnTypeSelectionFragment injectReturnTypeSelectionFragment(ReturnTypeSelectionFragment returnTypeSelectionFragment) {
            returnTypeSelectionFragment.viewModelFactory = getViewModelFactoryOfReturnTypeSelectionViewModel();
            returnTypeSelectionFragment.activityViewModelFactory = revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel();
            returnTypeSelectionFragment.addressIntentBuilder = getAddressIntentBuilder();
            returnTypeSelectionFragment.typeAdapter = new ReturnMethodPresentationTypeAdapter();
            returnTypeSelectionFragment.router = Preconditions.checkNotNullFromComponent(revampReturnOrderComponentImpl.memberComponent.getRouter());
            return returnTypeSelectionFragment;
        }

        /**
         * Each injection gets a new keyboard observer bound to the parent's activity and a new
         * CrashReporter.
         */
        public final RevampProductSelectionFragment injectRevampProductSelectionFragment(RevampProductSelectionFragment revampProductSelectionFragment) {
            revampProductSelectionFragment.viewModelFactoryRevamp = getViewModelFactoryOfProductsSelectionViewModel();
            revampProductSelectionFragment.activityViewModelFactory = revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel();
            revampProductSelectionFragment.keyboardManager = getKeyboardStatusObserver();
            revampProductSelectionFragment.errorTracking = new CrashReporter();
            return revampProductSelectionFragment;
        }

        public final RevampReturnReasonFragment injectRevampReturnReasonFragment(RevampReturnReasonFragment revampReturnReasonFragment) {
            revampReturnReasonFragment.viewModelFactory = getViewModelFactoryOfRevampReturnReasonViewModel();
            revampReturnReasonFragment.activityViewModelFactory = revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel();
            return revampReturnReasonFragment;
        }

        public final SummaryFragment injectSummaryFragment(SummaryFragment summaryFragment) {
            summaryFragment.viewModelFactory = getViewModelFactoryOfSummaryViewModel();
            summaryFragment.activityViewModelFactory = revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel();
            summaryFragment.router = Preconditions.checkNotNullFromComponent(revampReturnOrderComponentImpl.memberComponent.getRouter());
            return summaryFragment;
        }

        /**
         * This is the only fragment that does not receive the main view-model factory.
         */
        public final TermsAndConditionsFragment injectTermsAndConditionsFragment(TermsAndConditionsFragment termsAndConditionsFragment) {
            termsAndConditionsFragment.viewModelFactory = getViewModelFactoryOfTermsAndConditionsViewModel();
            return termsAndConditionsFragment;
        }

        public final UserSelectionFragment injectUserSelectionFragment(UserSelectionFragment userSelectionFragment) {
            userSelectionFragment.activityViewModelFactory = revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel();
            return userSelectionFragment;
        }

        /**
         * Uses the activity stored by the parent constructor, so every observer wraps the same
         * Activity.
         */
        public final KeyboardStatusObserver getKeyboardStatusObserver() {
            return new KeyboardStatusObserver(revampReturnOrderComponentImpl.activity);
        }

        public final ViewModelFactory<com.dornero.features.returns.returnsrevamp.presentation.confirmation.viewmodel.ReturnConfirmationViewModel> getViewModelFactoryOfConfirmationViewModel() {
            return new ViewModelFactory<>(confirmationViewModelProvider);
        }

        public final ViewModelFactory<ModifyMyReturnViewModel> getViewModelFactoryOfModifyMyReturnViewModel() {
            return new ViewModelFactory<>(modifyMyReturnViewModelProvider);
        }

        public final ViewModelFactory<ReturnTypeSelectionViewModel> getViewModelFactoryOfReturnTypeSelectionViewModel() {
            return new ViewModelFactory<>(returnTypeSelectionViewModelProvider);
        }

        public final ViewModelFactory<ProductsSelectionViewModel> getViewModelFactoryOfProductsSelectionViewModel() {
            return new ViewModelFactory<>(productsSelectionViewModelProvider);
        }

        public final ViewModelFactory<com.dornero.features.returns.returnsrevamp.presentation.returnreason.viewmodel.ReturnReasonViewModel> getViewModelFactoryOfRevampReturnReasonViewModel() {
            return new ViewModelFactory<>(revampReturnReasonViewModelProvider);
        }
    }

    /**
     * Each get() asks MemberComponent again; nothing is cached. A null result raises
     * NullPointerException through checkNotNullFromComponent.
     */
    public static final class MainSchedulerProvider implements Provider<io.reactivex.Scheduler> {
        public final MemberComponent memberComponent;

        public MainSchedulerProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public io.reactivex.Scheduler get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getUiScheduler());
        }
    }

    /**
     * Same forwarding pattern as above, for the io scheduler.
     */
    public static final class IoSchedulerProvider implements Provider<io.reactivex.Scheduler> {
        public final MemberComponent memberComponent;

        public IoSchedulerProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public io.reactivex.Scheduler get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getIoScheduler());
        }
    }

    /**
     * Reads the context lazily. The tracker lambda and the currency formatter depend on it only
     * when they are first built.
     */
    public static final class ContextProvider implements Provider<Context> {
        public final MemberComponent memberComponent;

        public ContextProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getContext());
        }
    }

    /**
     * Backs only the revamp API data source.
     */
    public static final class RetrofitServiceProvider implements Provider<Retrofit> {
        public final MemberComponent memberComponent;

        public RetrofitServiceProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getRetrofitClient());
        }
    }

    /**
     * Backs the older order-return data source and the help service.
     */
    public static final class RetrofitProvider implements Provider<Retrofit> {
        public final MemberComponent memberComponent;

        public RetrofitProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getRetrofit());
        }
    }

    /**
     * Returns memberComponent.getVersionName() on every call. It is used as baseUrlProvider.
     */
    public static final class StringProvider implements Provider<String> {
        public final MemberComponent memberComponent;

        public StringProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public String get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getVersionName());
        }
    }

    /**
     * Supplies the client for the Ares data source.
     */
    public static final class OkHttpClientProvider implements Provider<OkHttpClient> {
        public final MemberComponent memberComponent;

        public OkHttpClientProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public OkHttpClient get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getOkHttpClient());
        }
    }

    /**
     * Holds the four required inputs, each null until its setter runs. A later call to the same
     * setter replaces the earlier value.
     */
    public static final class RevampReturnOrderComponentBuilderImpl implements RevampReturnOrderComponent.Builder {
        public MemberComponent memberComponent;
        public RevampReturnOrderActivityParameter revampReturnOrderActivityParameter;
        public Activity activity;
        public FragmentManager fragmentManager;

        public RevampReturnOrderComponentBuilderImpl() {}

        @Override
        public RevampReturnOrderComponent build() {
            // Any input never set fails here with IllegalStateException from
            // checkBuilderRequirement, before any provider is created.
            Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
            Preconditions.checkBuilderRequirement(revampReturnOrderActivityParameter, RevampReturnOrderActivityParameter.class);
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            Preconditions.checkBuilderRequirement(fragmentManager, FragmentManager.class);
            // A new module is created per build, so separate components never share module state.
            return new RevampReturnOrderComponentImpl(new ReturnsDiModule(), memberComponent, revampReturnOrderActivityParameter, activity, fragmentManager);
        }

        @Override
        public RevampReturnOrderComponentBuilderImpl activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public RevampReturnOrderComponentBuilderImpl fragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = Preconditions.checkNotNull(fragmentManager);
            return this;
        }

        @Override
        public RevampReturnOrderComponentBuilderImpl memberComponent(MemberComponent memberComponent) {
            this.memberComponent = Preconditions.checkNotNull(memberComponent);
            return this;
        }

        @Override
        public RevampReturnOrderComponentBuilderImpl revampFeature(RevampReturnOrderActivityParameter revampReturnOrderActivityParameter) {
            this.revampReturnOrderActivityParameter = Preconditions.checkNotNull(revampReturnOrderActivityParameter);
            return this;
        }
    }
}
