package com.dornero.features.returns.returnsrevamp.ui.common.di;

import android.app.Activity;
import dagger.internal.Preconditions;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.dornero.features.returns.returns.data.OrderReturnApiDataSource;
import com.dornero.features.returns.returns.data.OrderReturnDataRepository;
import com.dornero.features.returns.returns.data.OrderReturnDataRepositoryFactory;
import com.dornero.features.returns.returns.data.cache.ReturnReasonsCacheSource;
import com.dornero.features.returns.returns.data.cache.ReturnReasonsCacheSourceFactory;
import com.dornero.features.returns.returns.data.di.OrderReturnApiDataSourceFactory;
import com.dornero.features.returns.returns.data.mapper.AddressMapperFactory;
import com.dornero.features.returns.returns.data.mapper.AmountMapperFactory;
import com.dornero.features.returns.returns.data.mapper.LabelMapperFactory;
import com.dornero.features.returns.returns.data.mapper.MessageMapperFactory;
import com.dornero.features.returns.returns.data.mapper.OpeningHoursMapperFactory;
import com.dornero.features.returns.returns.data.mapper.OrderReturnMapper;
import com.dornero.features.returns.returns.data.mapper.OrderReturnMapperFactory;
import com.dornero.features.returns.returns.data.mapper.PickupPointAddressMapperFactory;
import com.dornero.features.returns.returns.data.mapper.PickupPointMapper;
import com.dornero.features.returns.returns.data.mapper.PickupPointMapperFactory;
import com.dornero.features.returns.returns.data.mapper.PrepaidLabelAttributionResponseMapper;
import com.dornero.features.returns.returns.data.mapper.PrepaidLabelAttributionResponseMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.PriceMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ProductDataMapper;
import com.dornero.features.returns.returns.data.mapper.ProductDataMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ProductImageMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnDemandItemMapper;
import com.dornero.features.returns.returns.data.mapper.ReturnDemandItemMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnDemandMapper;
import com.dornero.features.returns.returns.data.mapper.ReturnDemandMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnDemandStatusMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnDocumentMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnFeeMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnMethodMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnPossibilitiesMapper;
import com.dornero.features.returns.returns.data.mapper.ReturnPossibilitiesMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnProductInfoMapper;
import com.dornero.features.returns.returns.data.mapper.ReturnProductInfoMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnReasonMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnReasonsResponseMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnStatusMapperFactory;
import com.dornero.features.returns.returns.domain.OrderReturnRepository;
import com.dornero.features.returns.returns.domain.usecase.GetReturnDocumentUseCase;
import com.dornero.features.returns.returns.domain.usecase.GetReturnDocumentUseCaseImpl;
import com.dornero.features.returns.returns.domain.usecase.GetReturnDocumentUseCaseImplFactory;
import com.dornero.features.returns.returns.domain.usecase.HasReturnDocumentUseCase;
import com.dornero.features.returns.returns.domain.usecase.HasReturnDocumentUseCaseImpl;
import com.dornero.features.returns.returns.domain.usecase.HasReturnDocumentUseCaseImplFactory;
import com.dornero.features.returns.returns.domain.usecase.SendMessageUseCase;
import com.dornero.features.returns.returns.domain.usecase.SendMessageUseCaseImpl;
import com.dornero.features.returns.returns.domain.usecase.SendMessageUseCaseImplFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.ConfirmationStatusMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.ProductPresentationMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.ProductStatePresentationMapperFactory;
import com.dornero.features.returns.returns.ui.common.manager.Navigator;
import com.dornero.features.returns.returns.ui.common.manager.PdfManager;
import com.dornero.features.returns.returnsrevamp.data.AresOrderReturnApiDataSource;
import com.dornero.features.returns.returnsrevamp.data.RevampOrderReturnApiDataSource;
import com.dornero.features.returns.returnsrevamp.data.RevampOrderReturnRepositoryImpl;
import com.dornero.features.returns.returnsrevamp.data.RevampOrderReturnRepositoryImplFactory;
import com.dornero.features.returns.returnsrevamp.data.di.AresOrderReturnApiDataSourceFactory;
import com.dornero.features.returns.returnsrevamp.data.di.RevampOrderReturnApiDataSourceFactory;
import com.dornero.features.returns.returnsrevamp.data.mapper.ReturnsMapperSource;
import com.dornero.features.returns.returnsrevamp.data.mapper.ReturnsMapperSourceFactory;
import com.dornero.features.returns.returnsrevamp.data.mapper.RevampLabelMapperFactory;
import com.dornero.features.returns.returnsrevamp.data.mapper.RevampOrderMapper;
import com.dornero.features.returns.returnsrevamp.data.mapper.RevampOrderMapperFactory;
import com.dornero.features.returns.returnsrevamp.data.mapper.RevampProductMapper;
import com.dornero.features.returns.returnsrevamp.data.mapper.RevampProductMapperFactory;
import com.dornero.features.returns.returnsrevamp.data.mapper.RevampProductPriceMapperFactory;
import com.dornero.features.returns.returnsrevamp.data.mapper.RevampReturnFeeMapperFactory;
import com.dornero.features.returns.returnsrevamp.data.mapper.RevampReturnOptionsMapper;
import com.dornero.features.returns.returnsrevamp.data.mapper.RevampReturnOptionsMapperFactory;
import com.dornero.features.returns.returnsrevamp.data.mapper.RevampReturnPossibilitiesMapper;
import com.dornero.features.returns.returnsrevamp.data.mapper.RevampReturnPossibilitiesMapperFactory;
import com.dornero.features.returns.returnsrevamp.data.mapper.RevampReturnStatusMapperFactory;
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
import com.dornero.features.returns.returnsrevamp.domain.usecase.RevampGetReturnReasonsUseCaseImplFactory;
import com.dornero.features.returns.returnsrevamp.domain.usecase.SendReturnDeclarationUseCaseImpl;
import com.dornero.features.returns.returnsrevamp.domain.usecase.SendReturnDeclarationUseCaseImplFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.di.CurrencyFormatterFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.MainViewModel;
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.MainViewModelFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnDeclarationManager;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnDeclarationManagerImpl;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnDeclarationManagerImplFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnsFeatureManager;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnsFeatureManagerImpl;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnsFeatureManagerImplFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnsOrderManager;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnsOrderManagerImpl;
import com.dornero.features.returns.returnsrevamp.presentation.common.manager.ReturnsOrderManagerImplFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.CurrencyFormatter;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.MainStateMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ProductItemMapper;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ProductItemMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ProductReasonMapper;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ProductReasonMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnMethodIconMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnMethodItemMapper;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnMethodItemMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnMethodLabelMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnMethodPresentationTypeAdapter;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnPossibilitiesPresentationMapper;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnPossibilitiesPresentationMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnProductMapper;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnProductMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ReturnReasonLabelMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.RevampReturnReasonTypeMapper;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.RevampReturnReasonTypeMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.StateMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.SummaryHeaderMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.summary.mapper.SummaryItemMapper;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.SummaryItemMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.TrackingMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.MixpanelRevampReturnsEventTracker;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.MixpanelRevampReturnsEventTrackerFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.RevampReturnsEventTracker;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackFormatter;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackFormatterFactory;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManager;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManagerImpl;
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManagerImplFactory;
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.mapper.ConfirmationItemMapper;
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.mapper.ConfirmationItemMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.viewmodel.ConfirmationViewModel;
import com.dornero.features.returns.returnsrevamp.presentation.confirmation.viewmodel.ConfirmationViewModelFactory;
import com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.viewmodel.ModifyMyReturnViewModel;
import com.dornero.features.returns.returnsrevamp.presentation.modifymyreturn.viewmodel.ModifyMyReturnViewModelFactory;
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.viewmodel.ProductsSelectionViewModel;
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.viewmodel.ProductsSelectionViewModelFactory;
import com.dornero.features.returns.returnsrevamp.presentation.returnreason.viewmodel.RevampReturnReasonViewModel;
import com.dornero.features.returns.returnsrevamp.presentation.returnreason.viewmodel.RevampReturnReasonViewModelFactory;
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.viewmodel.ReturnTypeSelectionViewModel;
import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.viewmodel.ReturnTypeSelectionViewModelFactory;
import com.dornero.features.returns.returnsrevamp.presentation.summary.mapper.SummaryMapper;
import com.dornero.features.returns.returnsrevamp.presentation.summary.mapper.SummaryMapperFactory;
import com.dornero.features.returns.returnsrevamp.presentation.summary.viewmodel.SummaryViewModel;
import com.dornero.features.returns.returnsrevamp.presentation.summary.viewmodel.SummaryViewModelFactory;
import com.dornero.features.returns.returnsrevamp.presentation.termsandconditions.viewmodel.TermsAndConditionsViewModel;
import com.dornero.features.returns.returnsrevamp.presentation.termsandconditions.viewmodel.TermsAndConditionsViewModelFactory;
import com.dornero.features.returns.returnsrevamp.ui.common.activity.RevampReturnOrderActivity;
import com.dornero.features.returns.returnsrevamp.ui.common.activity.RevampReturnOrderActivity_MembersInjector;
import com.dornero.features.returns.returnsrevamp.ui.common.util.KeyboardStatusObserver;
import com.dornero.features.returns.returnsrevamp.ui.confirmation.ConfirmationFragment;
import com.dornero.features.returns.returnsrevamp.ui.confirmation.ConfirmationFragment_MembersInjector;
import com.dornero.features.returns.returnsrevamp.ui.messagesent.fragment.MessageSentFragment;
import com.dornero.features.returns.returnsrevamp.ui.messagesent.fragment.MessageSentFragment_MembersInjector;
import com.dornero.features.returns.returnsrevamp.ui.modifymyreturn.fragment.ModifyMyReturnFragment;
import com.dornero.features.returns.returnsrevamp.ui.modifymyreturn.fragment.ModifyMyReturnFragment_MembersInjector;
import com.dornero.features.returns.returnsrevamp.ui.productsselection.fragment.RevampProductSelectionFragment;
import com.dornero.features.returns.returnsrevamp.ui.productsselection.fragment.RevampProductSelectionFragment_MembersInjector;
import com.dornero.features.returns.returnsrevamp.ui.returnreason.fragment.RevampReturnReasonFragment;
import com.dornero.features.returns.returnsrevamp.ui.returnreason.fragment.RevampReturnReasonFragment_MembersInjector;
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.fragment.ReturnTypeSelectionFragment;
import com.dornero.features.returns.returnsrevamp.ui.returntypeselection.fragment.ReturnTypeSelectionFragment_MembersInjector;
import com.dornero.features.returns.returnsrevamp.ui.summary.fragment.SummaryFragment;
import com.dornero.features.returns.returnsrevamp.ui.summary.fragment.SummaryFragment_MembersInjector;
import com.dornero.features.returns.returnsrevamp.ui.termsandconditions.fragment.TermsAndConditionsFragment;
import com.dornero.features.returns.returnsrevamp.ui.termsandconditions.fragment.TermsAndConditionsFragment_MembersInjector;
import com.dornero.features.returns.returnsrevamp.ui.userselection.UserSelectionFragment;
import com.dornero.features.returns.returnsrevamp.ui.userselection.UserSelectionFragment_MembersInjector;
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
 * Object graph for the revamped return-order flow, built once per activity from the member
 * component, the activity's launch parameter, the activity itself and its fragment manager. The
 * provider fields are assigned in initialize and read by the nested fragment component, so they
 * stay non-final and reachable from it.
 */
public final class RevampReturnOrderComponentImpl implements RevampReturnOrderComponent {
    public Provider<ReturnDeclarationManagerImpl> returnDeclarationManagerImplProvider;
    public Provider<ReturnDeclarationManager> returnDeclarationManagerProvider;
    public Provider<ReturnsOrderManagerImpl> returnsOrderManagerImplProvider;
    public Provider<ReturnsOrderManager> returnsOrderManagerProvider;
    public Provider<ReturnsFeatureManagerImpl> returnsFeatureManagerImplProvider;
    public Provider<ReturnsFeatureManager> returnsFeatureManagerProvider;
    public Provider<GetReturnFlowAvailableUseCase> getReturnFlowAvailableUseCaseProvider;
    public Provider<io.reactivex.Scheduler> ioSchedulerProvider;
    public Provider<io.reactivex.Scheduler> mainSchedulerProvider;
    public Provider<MainViewModel> mainViewModelProvider;
    public Provider<FragmentManager> fragmentManagerProvider;
    public Provider<Navigator> navigatorProvider;
    public Provider<SendReturnDeclarationUseCaseImpl> sendReturnDeclarationUseCaseProvider;
    public Provider<GetMemberInfoUseCase> getMemberInfoUseCaseProvider;
    public Provider<MixpanelRevampReturnsEventTracker> mixpanelRevampReturnsEventTrackerProvider;
    public Provider<RevampReturnsEventTracker> revampReturnsEventTrackerProvider;
    public Provider<TrackFormatter> trackFormatterProvider;
    public Provider<TrackerManagerImpl> trackerManagerImplProvider;
    public Provider<TrackerManager> trackerManagerProvider;
    public Provider<RevampGetOrderReturnUseCase> revampGetOrderReturnUseCaseProvider;
    public Provider<GetReturnPossibilitiesUseCase> getReturnPossibilitiesUseCaseProvider;
    public Provider<RevampGetReturnReasonsUseCaseImpl> revampGetReturnReasonsUseCaseProvider;
    public Provider<HelpRetrofitService> helpRetrofitServiceProvider;
    public Provider<ProductDataMapper> productDataMapperProvider;
    public Provider<OrderReturnMapper> orderReturnMapperProvider;
    public Provider<PrepaidLabelAttributionResponseMapper> prepaidLabelAttributionResponseMapperProvider;
    public Provider<ReturnProductInfoMapper> returnProductInfoMapperProvider;
    public Provider<ReturnDemandItemMapper> returnDemandItemMapperProvider;
    public Provider<ReturnDemandMapper> returnDemandMapperProvider;
    public Provider<RevampReturnOrderActivityParameter> revampReturnOrderActivityParameterProvider;
    public Provider<PickupPointMapper> pickupPointMapperProvider;
    public Provider<Long> idProvider;
    public Provider<OrderReturnDataRepository> orderReturnDataRepositoryProvider;
    public Provider<String> orderIdProvider;
    public Provider<OrderReturnRepository> orderReturnRepositoryProvider;
    public Provider<String> messageProvider;
    public Provider<HasReturnDocumentUseCaseImpl> hasReturnDocumentUseCaseImplProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<HasReturnDocumentUseCase> hasReturnDocumentUseCaseProvider;
    public Provider<String> baseUrlProvider;
    public Provider<GetReturnDocumentUseCaseImpl> getReturnDocumentUseCaseImplProvider;
    public Provider<AresOrderReturnApiDataSource> aresOrderReturnApiDataSourceProvider;
    public Provider<GetReturnDocumentUseCase> getReturnDocumentUseCaseProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<Activity> activityProvider;
    public Provider<OrderReturnApiDataSource> orderReturnApiDataSourceProvider;
    public Provider<PdfManager> pdfManagerProvider;
    public Provider<Retrofit> retrofitServiceProvider;
    public Provider<SendMessageUseCaseImpl> sendMessageUseCaseImplProvider;
    public Provider<RevampOrderReturnApiDataSource> revampOrderReturnApiDataSourceProvider;
    public Provider<SendMessageUseCase> sendMessageUseCaseProvider;
    public Provider<ReturnReasonsCacheSource> returnReasonsCacheSourceProvider;
    public Provider<RevampGetReturnFeeUseCase> revampGetReturnFeeUseCaseProvider;
    public Provider<RevampProductMapper> revampProductMapperProvider;
    public Provider<RevampOrderMapper> revampOrderMapperProvider;
    public Provider<ReturnsMapperSource> returnsMapperSourceProvider;
    public Provider<RevampReturnPossibilitiesMapper> revampReturnPossibilitiesMapperProvider;
    public Provider<ReturnPossibilitiesMapper> returnPossibilitiesMapperProvider;
    public Provider<RevampReturnOptionsMapper> revampReturnOptionsMapperProvider;
    public Provider<RevampOrderReturnRepositoryImpl> revampOrderReturnRepositoryImplProvider;
    public Provider<RevampOrderReturnRepository> revampOrderReturnRepositoryProvider;
    public Provider<Context> contextProvider;
    public Provider<CurrencyFormatter> currencyFormatterProvider;
    public Provider<ReturnProductMapper> returnProductMapperProvider;
    /**
     * Set in a field initializer, which runs before the constructor body, so it already refers to
     * this instance when fragmentComponent hands it to child components.
     */
    public final RevampReturnOrderComponentImpl revampReturnOrderComponentImpl = this;
    public final MemberComponent memberComponent;
    public final Activity activity;

    /**
     * memberComponent and activity are stored before initialize runs. Later getters such as
     * getOrdersIntentBuilder and the fragment component's getKeyboardStatusObserver read these
     * fields, not the initialize arguments.
     */
    public RevampReturnOrderComponentImpl(ReturnsDiModule module, MemberComponent memberComponent, RevampReturnOrderActivityParameter revampFeature, Activity activity, FragmentManager fragmentManager) {
        this.memberComponent = memberComponent;
        this.activity = activity;
        initialize(module, memberComponent, revampFeature, activity, fragmentManager);
    }

    public static RevampReturnOrderComponent.Builder createBuilder() {
        return new RevampReturnOrderComponentBuilderImpl();
    }

    /**
     * Builds a new intent builder on every call, around whatever router the member component
     * returns at that moment.
     */
    public final OrdersIntentBuilder getOrdersIntentBuilder() {
        return new OrdersIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    }

    /**
     * Returns a new factory object on each call, but every factory wraps the same
     * mainViewModelProvider. Whether fragments end up sharing one MainViewModel therefore depends
     * on that provider and on the ViewModel store each factory is used with, not on this method.
     */
    public final ViewModelFactory<MainViewModel> getViewModelFactoryOfMainViewModel() {
        return new ViewModelFactory<>(mainViewModelProvider);
    }

    /**
     * Each call creates a new fragment component and a new set of fragment-level providers.
     * Providers taken from this parent component are shared, so anything wrapped once here stays
     * shared across every fragment component.
     */
    @Override
    public RevampReturnOrderFragmentComponent fragmentComponent() {
        return new RevampReturnOrderFragmentComponentImpl(revampReturnOrderComponentImpl);
    }

    @Override
    public void inject(RevampReturnOrderActivity revampReturnOrderActivity) {
        injectRevampReturnOrderActivity(revampReturnOrderActivity);
    }

    /**
     * Order matters throughout this method. Each create call captures the provider field's current
     * value, so a provider has to be assigned before any line that passes it. If a line moves
     * above the assignment it depends on, that factory captures null and fails only later, when
     * the dependency is first requested.
     */
    public final void initialize(ReturnsDiModule module, MemberComponent memberComponent, RevampReturnOrderActivityParameter revampFeature, Activity activity, FragmentManager fragmentManager) {
        // The launch parameter is the single source for the id, order id and message providers
        // below. All three must be built after it.
        revampReturnOrderActivityParameterProvider = dagger.internal.c.a(revampFeature);
        idProvider = dagger.internal.b.b(ReturnsDiModule_ProvideIdFactory.create(module, revampReturnOrderActivityParameterProvider));
        orderIdProvider = dagger.internal.b.b(ReturnsDiModule_ProvideOrderIdFactory.create(module, revampReturnOrderActivityParameterProvider));
        messageProvider = dagger.internal.b.b(ReturnsDiModule_ProvideMessageFactory.create(module, revampReturnOrderActivityParameterProvider));
        // The network, URL and context providers read from the member component lazily, on each
        // get, rather than once here.
        okHttpClientProvider = new OkHttpClientProvider(memberComponent);
        baseUrlProvider = new StringProvider(memberComponent);
        // This data source receives the OkHttp client and the string from StringProvider. It is
        // the only consumer of baseUrlProvider in this graph.
        aresOrderReturnApiDataSourceProvider = AresOrderReturnApiDataSourceFactory.create(okHttpClientProvider, baseUrlProvider);
        // Two separate Retrofit sources feed this graph. retrofitProvider reads
        // getRetrofitInstance and serves the order-return API, the help service and
        // OrderReturnDataRepository. retrofitServiceProvider reads getRetrofitClient and serves
        // only the revamp API. Swapping them changes which client each API talks through.
        retrofitProvider = new RetrofitProvider(memberComponent);
        orderReturnApiDataSourceProvider = OrderReturnApiDataSourceFactory.create(retrofitProvider);
        retrofitServiceProvider = new RetrofitServiceProvider(memberComponent);
        revampOrderReturnApiDataSourceProvider = RevampOrderReturnApiDataSourceFactory.create(retrofitServiceProvider);
        // The reason cache is built once and handed to both repositories,
        // RevampOrderReturnRepositoryImpl and OrderReturnDataRepository. Both therefore read and
        // write the same cache instance.
        returnReasonsCacheSourceProvider = dagger.internal.b.b(ReturnReasonsCacheSourceFactory.create());
        // The product mapper feeds two mappers: the order mapper and ReturnPossibilitiesMapper. It
        // has to exist before both.
        revampProductMapperProvider = RevampProductMapperFactory.create(RevampProductPriceMapperFactory.create());
        revampOrderMapperProvider = RevampOrderMapperFactory.create(revampProductMapperProvider, ReturnStatusMapperFactory.create());
        returnsMapperSourceProvider = ReturnsMapperSourceFactory.create(PriceMapperFactory.create());
        revampReturnPossibilitiesMapperProvider = RevampReturnPossibilitiesMapperFactory.create(returnsMapperSourceProvider);
        returnPossibilitiesMapperProvider = ReturnPossibilitiesMapperFactory.create(revampProductMapperProvider);
        revampReturnOptionsMapperProvider = RevampReturnOptionsMapperFactory.create(AmountMapperFactory.create(), RevampLabelMapperFactory.create());
        // The revamp repository takes all three API data sources plus the shared cache and
        // mappers. Every argument above this line must already be assigned.
        revampOrderReturnRepositoryImplProvider = RevampOrderReturnRepositoryImplFactory.create(aresOrderReturnApiDataSourceProvider, orderReturnApiDataSourceProvider, revampOrderReturnApiDataSourceProvider, returnReasonsCacheSourceProvider, RevampProductPriceMapperFactory.create(), revampOrderMapperProvider, revampReturnPossibilitiesMapperProvider, RevampReturnStatusMapperFactory.create(), returnPossibilitiesMapperProvider, revampReturnOptionsMapperProvider, RevampReturnFeeMapperFactory.create());
        // All revamp use cases below take this wrapped provider, not the Impl provider. That keeps
        // them on the same repository instance.
        revampOrderReturnRepositoryProvider = dagger.internal.b.b(revampOrderReturnRepositoryImplProvider);
        contextProvider = new ContextProvider(memberComponent);
        // The currency formatter depends on the context from the member component. It is reused by
        // the product, order, summary, confirmation and return-method mappers, both here and in
        // the fragment component.
        currencyFormatterProvider = CurrencyFormatterFactory.create(contextProvider);
        returnProductMapperProvider = ReturnProductMapperFactory.create(ProductStatePresentationMapperFactory.create(), StateMapperFactory.create(), currencyFormatterProvider);
        returnDeclarationManagerImplProvider = ReturnDeclarationManagerImplFactory.create(returnProductMapperProvider);
        // The declaration, order and feature managers are wrapped so that
        // ReturnsFeatureManagerImpl and every holder of these providers see the same manager
        // objects. The wrapped forms must exist before line 319 uses them.
        returnDeclarationManagerProvider = dagger.internal.b.b(returnDeclarationManagerImplProvider);
        returnsOrderManagerImplProvider = ReturnsOrderManagerImplFactory.create(currencyFormatterProvider);
        returnsOrderManagerProvider = dagger.internal.b.b(returnsOrderManagerImplProvider);
        returnsFeatureManagerImplProvider = ReturnsFeatureManagerImplFactory.create(idProvider, returnDeclarationManagerProvider, returnsOrderManagerProvider);
        returnsFeatureManagerProvider = dagger.internal.b.b(returnsFeatureManagerImplProvider);
        getReturnFlowAvailableUseCaseProvider = GetReturnFlowAvailableUseCaseFactory.create(revampOrderReturnRepositoryProvider);
        ioSchedulerProvider = new IoSchedulerProvider(memberComponent);
        mainSchedulerProvider = new MainSchedulerProvider(memberComponent);
        // The main view model needs the id, the feature manager, the flow-availability use case,
        // both schedulers and the state mapper. Those are all assigned above, including the
        // schedulers on the two lines just before.
        mainViewModelProvider = MainViewModelFactory.create(idProvider, returnsFeatureManagerProvider, (Provider) getReturnFlowAvailableUseCaseProvider, AnalyticsFactory.create(), MainStateMapperFactory.create(), ioSchedulerProvider, mainSchedulerProvider);
        fragmentManagerProvider = dagger.internal.c.a(fragmentManager);
        // The navigator is built from the activity's fragment manager and wrapped. The activity
        // and every fragment that reaches it through this component get the same Navigator.
        navigatorProvider = dagger.internal.b.b(ReturnsDiModule_ProvideNavigatorFactory.create(module, fragmentManagerProvider));
        sendReturnDeclarationUseCaseProvider = SendReturnDeclarationUseCaseImplFactory.create(revampOrderReturnRepositoryProvider);
        getMemberInfoUseCaseProvider = GetMemberInfoUseCaseFactory.create(revampOrderReturnRepositoryProvider);
        mixpanelRevampReturnsEventTrackerProvider = MixpanelRevampReturnsEventTrackerFactory.create(contextProvider);
        // Event tracking goes through this wrapped tracker. TrackerManagerImpl and, through it,
        // every view model that takes trackerManagerProvider report to one tracker instance.
        revampReturnsEventTrackerProvider = dagger.internal.b.b(mixpanelRevampReturnsEventTrackerProvider);
        trackFormatterProvider = dagger.internal.b.b(TrackFormatterFactory.create());
        trackerManagerImplProvider = TrackerManagerImplFactory.create(revampReturnsEventTrackerProvider, trackFormatterProvider, TrackingMapperFactory.create());
        trackerManagerProvider = dagger.internal.b.b(trackerManagerImplProvider);
        revampGetOrderReturnUseCaseProvider = RevampGetOrderReturnUseCaseFactory.create(revampOrderReturnRepositoryProvider);
        getReturnPossibilitiesUseCaseProvider = GetReturnPossibilitiesUseCaseFactory.create(revampOrderReturnRepositoryProvider);
        revampGetReturnReasonsUseCaseProvider = RevampGetReturnReasonsUseCaseImplFactory.create(revampOrderReturnRepositoryProvider);
        // The help service is built from retrofitProvider, not retrofitServiceProvider.
        helpRetrofitServiceProvider = HelpRetrofitServiceFactory.create(retrofitProvider);
        productDataMapperProvider = ProductDataMapperFactory.create(PriceMapperFactory.create(), ProductImageMapperFactory.create());
        orderReturnMapperProvider = OrderReturnMapperFactory.create(productDataMapperProvider);
        prepaidLabelAttributionResponseMapperProvider = PrepaidLabelAttributionResponseMapperFactory.create(AddressMapperFactory.create(), AmountMapperFactory.create(), LabelMapperFactory.create());
        returnProductInfoMapperProvider = ReturnProductInfoMapperFactory.create(ReturnReasonMapperFactory.create());
        returnDemandItemMapperProvider = ReturnDemandItemMapperFactory.create(ReturnMethodMapperFactory.create(), AmountMapperFactory.create(), AddressMapperFactory.create());
        returnDemandMapperProvider = ReturnDemandMapperFactory.create(returnProductInfoMapperProvider, ReturnDemandStatusMapperFactory.create(), returnProductInfoMapperProvider, returnDemandItemMapperProvider);
        pickupPointMapperProvider = PickupPointMapperFactory.create(PickupPointAddressMapperFactory.create(), OpeningHoursMapperFactory.create());
        // This repository backs the document, message and has-document use cases. It shares the
        // reason cache and the order-return API data source with the revamp repository, but uses
        // its own set of mappers.
        orderReturnDataRepositoryProvider = OrderReturnDataRepositoryFactory.create(helpRetrofitServiceProvider, orderReturnApiDataSourceProvider, returnReasonsCacheSourceProvider, ReturnReasonMapperFactory.create(), orderReturnMapperProvider, prepaidLabelAttributionResponseMapperProvider, returnDemandMapperProvider, ReturnReasonsResponseMapperFactory.create(), ReturnFeeMapperFactory.create(), pickupPointMapperProvider, MessageMapperFactory.create(), ReturnDocumentMapperFactory.create());
        // The document and message use cases below take this wrapped form, so they share one
        // OrderReturnDataRepository.
        orderReturnRepositoryProvider = dagger.internal.b.b(orderReturnDataRepositoryProvider);
        hasReturnDocumentUseCaseImplProvider = HasReturnDocumentUseCaseImplFactory.create(orderReturnRepositoryProvider);
        hasReturnDocumentUseCaseProvider = dagger.internal.b.b(hasReturnDocumentUseCaseImplProvider);
        getReturnDocumentUseCaseImplProvider = GetReturnDocumentUseCaseImplFactory.create(orderReturnRepositoryProvider);
        getReturnDocumentUseCaseProvider = dagger.internal.b.b(getReturnDocumentUseCaseImplProvider);
        activityProvider = dagger.internal.c.a(activity);
        // The PDF manager is built from the activity and wrapped. ConfirmationFragment receives it
        // through pdfManagerProvider.get(), so every confirmation fragment under this component
        // gets the same manager.
        pdfManagerProvider = dagger.internal.b.b(ReturnsDiModule_ProvidePdfManagerFactory.create(module, activityProvider, AnalyticsFactory.create()));
        sendMessageUseCaseImplProvider = SendMessageUseCaseImplFactory.create(orderReturnRepositoryProvider);
        sendMessageUseCaseProvider = dagger.internal.b.b(sendMessageUseCaseImplProvider);
        revampGetReturnFeeUseCaseProvider = RevampGetReturnFeeUseCaseFactory.create(revampOrderReturnRepositoryProvider);
    }

    /**
     * Gives the activity a view-model factory, the shared navigator and a new orders intent
     * builder. The navigator is resolved here, so the fragment manager has to be usable at
     * injection time.
     */
    public final RevampReturnOrderActivity injectRevampReturnOrderActivity(RevampReturnOrderActivity revampReturnOrderActivity) {
        RevampReturnOrderActivity_MembersInjector.injectViewModelFactory(revampReturnOrderActivity, getViewModelFactoryOfMainViewModel());
        RevampReturnOrderActivity_MembersInjector.injectNavigator(revampReturnOrderActivity, navigatorProvider.get());
        RevampReturnOrderActivity_MembersInjector.injectIntentBuilder(revampReturnOrderActivity, getOrdersIntentBuilder());
        return revampReturnOrderActivity;
    }

    /**
     * Child graph for the fragments of the flow. It builds only fragment-level mappers and view
     * models and takes everything else from the parent component it is given.
     */
    public static final class RevampReturnOrderFragmentComponentImpl implements RevampReturnOrderFragmentComponent {
        public Provider<SummaryMapper> summaryMapperProvider;
        public Provider<RevampReturnReasonTypeMapper> revampReturnReasonTypeMapperProvider;
        public Provider<ProductReasonMapper> productReasonMapperProvider;
        public Provider<SummaryItemMapper> summaryItemMapperProvider;
        public Provider<SummaryViewModel> summaryViewModelProvider;
        public Provider<ProductItemMapper> productItemMapperProvider;
        public Provider<ReturnMethodItemMapper> returnMethodItemMapperProvider;
        public Provider<ReturnPossibilitiesPresentationMapper> returnPossibilitiesPresentationMapperProvider;
        public Provider<ProductsSelectionViewModel> productsSelectionViewModelProvider;
        public Provider<RevampReturnReasonViewModel> revampReturnReasonViewModelProvider;
        public Provider<ConfirmationItemMapper> confirmationItemMapperProvider;
        public Provider<ConfirmationViewModel> confirmationViewModelProvider;
        public Provider<ModifyMyReturnViewModel> modifyMyReturnViewModelProvider;
        public Provider<TermsAndConditionsViewModel> termsAndConditionsViewModelProvider;
        public Provider<ReturnTypeSelectionViewModel> returnTypeSelectionViewModelProvider;
        public final RevampReturnOrderFragmentComponentImpl revampReturnOrderFragmentComponentImpl = this;
        public final RevampReturnOrderComponentImpl revampReturnOrderComponentImpl;

        /**
         * The parent reference is stored before initialize, which reads the parent's provider
         * fields. The parent must have finished its own initialize before this constructor runs;
         * fragmentComponent guarantees that because it is only reachable after construction.
         */
        public RevampReturnOrderFragmentComponentImpl(RevampReturnOrderComponentImpl revampReturnOrderComponentImpl) {
            this.revampReturnOrderComponentImpl = revampReturnOrderComponentImpl;
            initialize();
        }

        public final ViewModelFactory<SummaryViewModel> getViewModelFactoryOfSummaryViewModel() {
            return new ViewModelFactory<>(summaryViewModelProvider);
        }

        public final ViewModelFactory<TermsAndConditionsViewModel> getViewModelFactoryOfTermsAndConditionsViewModel() {
            return new ViewModelFactory<>(termsAndConditionsViewModelProvider);
        }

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

        public final AddressIntentBuilder getAddressIntentBuilder() {
            // Uses the parent's member component router. A new builder is created on each call.
            return new AddressIntentBuilder(Preconditions.checkNotNullFromComponent(revampReturnOrderComponentImpl.memberComponent.getRouter()));
        }

        /**
         * The same ordering rule as in the parent applies here. The reason type mapper must
         * precede the product reason mapper, which must precede the summary item mapper. The
         * return-method item mapper must precede the possibilities presentation mapper.
         */
        public final void initialize() {
            summaryMapperProvider = SummaryMapperFactory.create(revampReturnOrderComponentImpl.currencyFormatterProvider);
            revampReturnReasonTypeMapperProvider = RevampReturnReasonTypeMapperFactory.create(ReturnReasonLabelMapperFactory.create());
            // One product reason mapper feeds both the summary view model and the
            // product-selection view model.
            productReasonMapperProvider = ProductReasonMapperFactory.create(revampReturnReasonTypeMapperProvider);
            summaryItemMapperProvider = SummaryItemMapperFactory.create(productReasonMapperProvider, SummaryHeaderMapperFactory.create());
            summaryViewModelProvider = SummaryViewModelFactory.create(AnalyticsFactory.create(), revampReturnOrderComponentImpl.sendReturnDeclarationUseCaseProvider, summaryMapperProvider, revampReturnOrderComponentImpl.getMemberInfoUseCaseProvider, revampReturnOrderComponentImpl.trackerManagerProvider, summaryItemMapperProvider, revampReturnOrderComponentImpl.mainSchedulerProvider, revampReturnOrderComponentImpl.ioSchedulerProvider);
            // The product item mapper receives the order id from the launch parameter through the
            // parent's orderIdProvider.
            productItemMapperProvider = ProductItemMapperFactory.create(revampReturnOrderComponentImpl.returnProductMapperProvider, revampReturnOrderComponentImpl.orderIdProvider);
            returnMethodItemMapperProvider = ReturnMethodItemMapperFactory.create(ReturnMethodLabelMapperFactory.create(), ReturnMethodIconMapperFactory.create(), revampReturnOrderComponentImpl.currencyFormatterProvider);
            returnPossibilitiesPresentationMapperProvider = ReturnPossibilitiesPresentationMapperFactory.create(ProductPresentationMapperFactory.create(), returnMethodItemMapperProvider);
            productsSelectionViewModelProvider = ProductsSelectionViewModelFactory.create(revampReturnOrderComponentImpl.idProvider, revampReturnOrderComponentImpl.revampGetOrderReturnUseCaseProvider, AnalyticsFactory.create(), revampReturnOrderComponentImpl.getReturnPossibilitiesUseCaseProvider, productItemMapperProvider, revampReturnOrderComponentImpl.trackerManagerProvider, productReasonMapperProvider, returnPossibilitiesPresentationMapperProvider, revampReturnOrderComponentImpl.mainSchedulerProvider, revampReturnOrderComponentImpl.ioSchedulerProvider);
            revampReturnReasonViewModelProvider = RevampReturnReasonViewModelFactory.create(revampReturnOrderComponentImpl.idProvider, revampReturnReasonTypeMapperProvider, revampReturnOrderComponentImpl.revampGetReturnReasonsUseCaseProvider, AnalyticsFactory.create(), revampReturnOrderComponentImpl.trackerManagerProvider, revampReturnOrderComponentImpl.mainSchedulerProvider, revampReturnOrderComponentImpl.ioSchedulerProvider);
            confirmationItemMapperProvider = ConfirmationItemMapperFactory.create(revampReturnOrderComponentImpl.currencyFormatterProvider);
            confirmationViewModelProvider = ConfirmationViewModelFactory.create(revampReturnOrderComponentImpl.idProvider, revampReturnOrderComponentImpl.hasReturnDocumentUseCaseProvider, confirmationItemMapperProvider, ConfirmationStatusMapperFactory.create(), revampReturnOrderComponentImpl.getReturnDocumentUseCaseProvider, AnalyticsFactory.create(), revampReturnOrderComponentImpl.trackerManagerProvider, revampReturnOrderComponentImpl.getMemberInfoUseCaseProvider, revampReturnOrderComponentImpl.mainSchedulerProvider, revampReturnOrderComponentImpl.ioSchedulerProvider);
            // The modify-return view model takes the message carried in the launch parameter,
            // together with the message-sending use case.
            modifyMyReturnViewModelProvider = ModifyMyReturnViewModelFactory.create(revampReturnOrderComponentImpl.idProvider, revampReturnOrderComponentImpl.messageProvider, AnalyticsFactory.create(), revampReturnOrderComponentImpl.sendMessageUseCaseProvider, revampReturnOrderComponentImpl.mainSchedulerProvider, revampReturnOrderComponentImpl.ioSchedulerProvider);
            termsAndConditionsViewModelProvider = TermsAndConditionsViewModelFactory.create(revampReturnOrderComponentImpl.trackerManagerProvider);
            returnTypeSelectionViewModelProvider = ReturnTypeSelectionViewModelFactory.create(revampReturnOrderComponentImpl.idProvider, revampReturnOrderComponentImpl.currencyFormatterProvider, revampReturnOrderComponentImpl.revampGetReturnFeeUseCaseProvider, revampReturnOrderComponentImpl.trackerManagerProvider);
        }

        /**
         * The confirmation fragment receives both its own view-model factory and the main one. The
         * main factory lets it reach the MainViewModel shared across the flow.
         */
        public final ConfirmationFragment injectConfirmationFragment(ConfirmationFragment confirmationFragment) {
            ConfirmationFragment_MembersInjector.injectConfirmationViewModel(confirmationFragment, getViewModelFactoryOfConfirmationViewModel());
            ConfirmationFragment_MembersInjector.injectMainViewModel(confirmationFragment, revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel());
            ConfirmationFragment_MembersInjector.injectPdfManager(confirmationFragment, revampReturnOrderComponentImpl.pdfManagerProvider.get());
            ConfirmationFragment_MembersInjector.injectSession(confirmationFragment, Preconditions.checkNotNullFromComponent(revampReturnOrderComponentImpl.memberComponent.getAppInfo()));
            ConfirmationFragment_MembersInjector.injectRouter(confirmationFragment, Preconditions.checkNotNullFromComponent(revampReturnOrderComponentImpl.memberComponent.getRouter()));
            return confirmationFragment;
        }

        public final MessageSentFragment injectMessageSentFragment(MessageSentFragment messageSentFragment) {
            MessageSentFragment_MembersInjector.injectMainViewModel(messageSentFragment, revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel());
            return messageSentFragment;
        }

        public final ModifyMyReturnFragment injectModifyMyReturnFragment(ModifyMyReturnFragment modifyMyReturnFragment) {
            ModifyMyReturnFragment_MembersInjector.injectModifyMyReturnViewModel(modifyMyReturnFragment, getViewModelFactoryOfModifyMyReturnViewModel());
            ModifyMyReturnFragment_MembersInjector.injectMainViewModel(modifyMyReturnFragment, revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel());
            return modifyMyReturnFragment;
        }

        public final ReturnTypeSelectionFragment injectReturnTypeSelectionFragment(ReturnTypeSelectionFragment returnTypeSelectionFragment) {
            ReturnTypeSelectionFragment_MembersInjector.injectReturnTypeSelectionViewModel(returnTypeSelectionFragment, getViewModelFactoryOfReturnTypeSelectionViewModel());
            ReturnTypeSelectionFragment_MembersInjector.injectMainViewModel(returnTypeSelectionFragment, revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel());
            ReturnTypeSelectionFragment_MembersInjector.injectIntentBuilder(returnTypeSelectionFragment, getAddressIntentBuilder());
            // A new adapter is created for each injection, so adapter state is never carried from
            // one fragment instance to the next.
            ReturnTypeSelectionFragment_MembersInjector.injectAdapter(returnTypeSelectionFragment, new ReturnMethodPresentationTypeAdapter());
            ReturnTypeSelectionFragment_MembersInjector.injectRouter(returnTypeSelectionFragment, Preconditions.checkNotNullFromComponent(revampReturnOrderComponentImpl.memberComponent.getRouter()));
            return returnTypeSelectionFragment;
        }

        public final RevampProductSelectionFragment injectRevampProductSelectionFragment(RevampProductSelectionFragment revampProductSelectionFragment) {
            RevampProductSelectionFragment_MembersInjector.injectProductsSelectionViewModel(revampProductSelectionFragment, getViewModelFactoryOfProductsSelectionViewModel());
            RevampProductSelectionFragment_MembersInjector.injectMainViewModel(revampProductSelectionFragment, revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel());
            // The observer is created per injection and bound to the activity the component was
            // built with.
            RevampProductSelectionFragment_MembersInjector.injectSelectionHelper(revampProductSelectionFragment, getKeyboardStatusObserver());
            // A new CrashReporter is created for each injection.
            RevampProductSelectionFragment_MembersInjector.injectTracker(revampProductSelectionFragment, new CrashReporter());
            return revampProductSelectionFragment;
        }

        public final RevampReturnReasonFragment injectRevampReturnReasonFragment(RevampReturnReasonFragment revampReturnReasonFragment) {
            RevampReturnReasonFragment_MembersInjector.injectReturnReasonViewModel(revampReturnReasonFragment, getViewModelFactoryOfRevampReturnReasonViewModel());
            RevampReturnReasonFragment_MembersInjector.injectMainViewModel(revampReturnReasonFragment, revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel());
            return revampReturnReasonFragment;
        }

        public final SummaryFragment injectSummaryFragment(SummaryFragment summaryFragment) {
            SummaryFragment_MembersInjector.injectSummaryViewModel(summaryFragment, getViewModelFactoryOfSummaryViewModel());
            SummaryFragment_MembersInjector.injectMainViewModel(summaryFragment, revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel());
            SummaryFragment_MembersInjector.injectRouter(summaryFragment, Preconditions.checkNotNullFromComponent(revampReturnOrderComponentImpl.memberComponent.getRouter()));
            return summaryFragment;
        }

        public final TermsAndConditionsFragment injectTermsAndConditionsFragment(TermsAndConditionsFragment termsAndConditionsFragment) {
            TermsAndConditionsFragment_MembersInjector.injectViewModel(termsAndConditionsFragment, getViewModelFactoryOfTermsAndConditionsViewModel());
            return termsAndConditionsFragment;
        }

        public final UserSelectionFragment injectUserSelectionFragment(UserSelectionFragment userSelectionFragment) {
            UserSelectionFragment_MembersInjector.injectMainViewModel(userSelectionFragment, revampReturnOrderComponentImpl.getViewModelFactoryOfMainViewModel());
            return userSelectionFragment;
        }

        /**
         * Reads the activity field set in the parent's constructor, not a provider. It is valid
         * for as long as the component lives.
         */
        public final KeyboardStatusObserver getKeyboardStatusObserver() {
            return new KeyboardStatusObserver(revampReturnOrderComponentImpl.activity);
        }

        public final ViewModelFactory<ConfirmationViewModel> getViewModelFactoryOfConfirmationViewModel() {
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

        public final ViewModelFactory<RevampReturnReasonViewModel> getViewModelFactoryOfRevampReturnReasonViewModel() {
            return new ViewModelFactory<>(revampReturnReasonViewModelProvider);
        }
    }

    /**
     * Reads the UI scheduler from the member component on every get. The view models receive it as
     * their main scheduler.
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
     * Reads the IO scheduler from the member component on every get. The view models receive it as
     * their background scheduler.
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
     * Reads getRetrofitClient on each get. Only the revamp API data source uses it.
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
     * Reads getRetrofitInstance on each get. It feeds the order-return API data source and the
     * help service.
     */
    public static final class RetrofitProvider implements Provider<Retrofit> {
        public final MemberComponent memberComponent;

        public RetrofitProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getRetrofitInstance());
        }
    }

    /**
     * Returns the member component's getVersionName value. In this graph it is wired in as
     * baseUrlProvider for the Ares data source.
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
     * Collects the four inputs the component needs. Any setter may be called in any order, but
     * build refuses to run until all four are set.
     */
    public static final class RevampReturnOrderComponentBuilderImpl implements RevampReturnOrderComponent.Builder {
        public MemberComponent memberComponent;
        public RevampReturnOrderActivityParameter revampReturnOrderActivityParameter;
        public Activity activity;
        public FragmentManager fragmentManager;

        public RevampReturnOrderComponentBuilderImpl() {}

        @Override
        public RevampReturnOrderComponent build() {
            // Each input is checked before the component is constructed. A missing one fails here,
            // rather than as a null somewhere deep inside initialize.
            Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
            Preconditions.checkBuilderRequirement(revampReturnOrderActivityParameter, RevampReturnOrderActivityParameter.class);
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            Preconditions.checkBuilderRequirement(fragmentManager, FragmentManager.class);
            // A fresh ReturnsDiModule is made for every component. Nothing module-held is shared
            // between two built components.
            return new RevampReturnOrderComponentImpl(new ReturnsDiModule(), memberComponent, revampReturnOrderActivityParameter, activity, fragmentManager);
        }

        @Override
        public RevampReturnOrderComponentBuilderImpl activity(Activity activity) {
            // The other setters follow the same pattern: the value passes through the same check
            // as it is stored, and the builder returns itself so calls can be chained.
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
