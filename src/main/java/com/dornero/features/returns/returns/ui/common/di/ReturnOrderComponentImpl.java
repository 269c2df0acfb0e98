/*
 * Assembles the dependency graph for the order-return screens from Dagger providers. The nested
 * builder collects the member component, activity, return parameter and fragment manager, and the
 * constructor then wires every provider once in initialize. Data-layer mappers feed one
 * repository, the repository feeds the use cases, and the use cases feed the screen view models;
 * providers wrapped in DoubleCheck hand out one instance for the life of this component. The
 * activity is injected directly, while each fragment goes through getFragmentComponent, whose
 * child object reuses the outer providers and adds per-screen view-model providers. Nothing can be
 * injected until build has succeeded, because initialize runs inside the constructor.
 */
package com.dornero.features.returns.returns.ui.common.di;

import android.app.Activity;
import com.dornero.features.returns.returns.presentation.common.manager.DeliveryCarrierIconResolver;
import com.dornero.features.returns.returns.presentation.common.mapper.ErrorMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.ScheduleMapperFactory2;
import com.dornero.features.returns.returns.presentation.common.mapper.CommonMapperImplFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.DeliveryAddressMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.ItemMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.MainViewModelFactory;
import com.dornero.features.returns.returns.presentation.common.manager.ReturnDemandPresenterFactory;
import com.dornero.features.returns.returns.data.di.OrderReturnApiDataSourceFactory2;
import com.dornero.features.returns.returns.domain.usecase.HasReturnDocumentUseCaseFactory;
import com.dornero.features.returns.returns.domain.usecase.LabelAttributionUseCaseFactory;
import com.dornero.features.returns.returns.domain.usecase.AddressBookUseCaseFactory;
import com.dornero.features.returns.returns.domain.usecase.DeclarationUseCaseFactory;
import com.dornero.features.returns.returns.domain.usecase.PickupPointsUseCaseFactory;
import com.dornero.features.returns.returns.domain.usecase.OrderReturnUseCaseFactory;
import com.dornero.features.returns.returns.domain.usecase.ReturnReasonsUseCaseFactory;
import com.dornero.features.returns.returns.domain.usecase.IsEligibleToReturnUseCaseFactory;
import com.dornero.features.returns.returns.domain.usecase.SendMessageUseCaseFactory;
import com.dornero.features.returns.returns.domain.usecase.ReturnDocumentUseCaseFactory;
import com.dornero.features.returns.returns.domain.usecase.HasDeclarationUseCaseFactory;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.dornero.features.returns.returns.data.OrderReturnApiDataSource;
import com.dornero.features.returns.returns.data.OrderReturnDataRepository;
import com.dornero.features.returns.returns.data.ReturnRepositoryFactory;
import com.dornero.features.returns.returns.data.cache.ReturnReasonsCacheFactory;
import com.dornero.features.returns.returns.data.cache.ReturnReasonsCacheSource;
import com.dornero.features.returns.returns.data.di.OrderReturnApiDataSourceFactory;
import com.dornero.features.returns.returns.data.mapper.LabelAttributionSettingsMapper;
import com.dornero.features.returns.returns.data.mapper.LabelAttributionSettingsMapperFactory;
import com.dornero.features.returns.returns.data.mapper.OrderReturnMapper;
import com.dornero.features.returns.returns.data.mapper.OrderReturnMapperFactory;
import com.dornero.features.returns.returns.data.mapper.PrepaidLabelAttributionResponseMapper;
import com.dornero.features.returns.returns.data.mapper.PrepaidLabelAttributionResponseMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ProductDataMapper;
import com.dornero.features.returns.returns.data.mapper.ProductDataMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnDemandMapper;
import com.dornero.features.returns.returns.data.mapper.ReturnDemandMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ReturnProductInfoMapper;
import com.dornero.features.returns.returns.data.mapper.ReturnProductInfoMapperFactory;
import com.dornero.features.returns.returns.data.mapper.ShippedProductsMapperFactory;
import com.dornero.features.returns.returns.domain.OrderReturnRepository;
import com.dornero.features.returns.returns.domain.model.RegainSelectedProduct;
import com.dornero.features.returns.returns.domain.usecase.GetAddressBookUseCase;
import com.dornero.features.returns.returns.domain.usecase.GetAddressBookUseCaseImpl;
import com.dornero.features.returns.returns.domain.usecase.GetHasDeclarationUseCase;
import com.dornero.features.returns.returns.domain.usecase.GetHasDeclarationUseCaseImpl;
import com.dornero.features.returns.returns.domain.usecase.GetLabelAttributionUseCase;
import com.dornero.features.returns.returns.domain.usecase.GetLabelAttributionUseCaseImpl;
import com.dornero.features.returns.returns.domain.usecase.GetOrderReturnUseCase;
import com.dornero.features.returns.returns.domain.usecase.GetOrderReturnUseCaseImpl;
import com.dornero.features.returns.returns.domain.usecase.GetPickupPointsUseCase;
import com.dornero.features.returns.returns.domain.usecase.GetPickupPointsUseCaseImpl;
import com.dornero.features.returns.returns.domain.usecase.GetReturnDocumentUseCase;
import com.dornero.features.returns.returns.domain.usecase.GetReturnDocumentUseCaseImpl;
import com.dornero.features.returns.returns.domain.usecase.GetReturnReasonsUseCase;
import com.dornero.features.returns.returns.domain.usecase.GetReturnReasonsUseCaseImpl;
import com.dornero.features.returns.returns.domain.usecase.HasReturnDocumentUseCase;
import com.dornero.features.returns.returns.domain.usecase.HasReturnDocumentUseCaseImpl;
import com.dornero.features.returns.returns.domain.usecase.IsEligibleToReturnUseCase;
import com.dornero.features.returns.returns.domain.usecase.IsEligibleToReturnUseCaseImpl;
import com.dornero.features.returns.returns.domain.usecase.SendMessageUseCase;
import com.dornero.features.returns.returns.domain.usecase.SendMessageUseCaseImpl;
import com.dornero.features.returns.returns.domain.usecase.SendReturnDemandUseCase;
import com.dornero.features.returns.returns.domain.usecase.SendReturnDemandUseCaseImpl;
import com.dornero.features.returns.returns.presentation.additems.viewmodel.AddItemsViewModel;
import com.dornero.features.returns.returns.presentation.additems.viewmodel.AddItemsViewModelFactory;
import com.dornero.features.returns.returns.presentation.addressbook.viewmodel.AddressBookViewModel;
import com.dornero.features.returns.returns.presentation.addressbook.viewmodel.AddressBookViewModelFactory;
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel;
import com.dornero.features.returns.returns.presentation.common.manager.DeliveryCarrierIconManager;
import com.dornero.features.returns.returns.presentation.common.manager.ReturnDemandManager;
import com.dornero.features.returns.returns.presentation.common.manager.ReturnDemandManagerImpl;
import com.dornero.features.returns.returns.presentation.common.manager.ReturnDemandManagerImplFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.AddressMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.AmountMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.DateMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.DefaultMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.DeliveryMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.DemandMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.DocumentMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.LabelAttributionMapper;
import com.dornero.features.returns.returns.presentation.common.mapper.LabelMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.OrderMapper;
import com.dornero.features.returns.returns.presentation.common.mapper.PickupPointMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.PickupPointOpenHoursMapper;
import com.dornero.features.returns.returns.presentation.common.mapper.PickupPointScheduleDateFormat;
import com.dornero.features.returns.returns.presentation.common.mapper.PickupPointScheduleDateFormatFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.PickupPointScheduleFormatter;
import com.dornero.features.returns.returns.presentation.common.mapper.PickupPointScheduleFormatterFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.PrepaidLabelAttributionMapper;
import com.dornero.features.returns.returns.presentation.common.mapper.PriceMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.ProductMapper;
import com.dornero.features.returns.returns.presentation.common.mapper.ProductMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.ReturnMapperFactory;

import com.dornero.features.returns.returns.presentation.common.mapper.ReturnPickupMapperFactory;

import com.dornero.features.returns.returns.presentation.common.mapper.ScheduleFormatter;
import com.dornero.features.returns.returns.presentation.common.mapper.ScheduleMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.StatusMapperFactory;
import com.dornero.features.returns.returns.presentation.common.mapper.SummaryMapperFactory;
import com.dornero.features.returns.returns.presentation.common.tracker.ReturnsEventTracker;
import com.dornero.features.returns.returns.presentation.common.tracker.MixpanelReturnsEventTracker;
import com.dornero.features.returns.returns.presentation.messagesent.viewmodel.MessageSentViewModel;
import com.dornero.features.returns.returns.presentation.messagesent.viewmodel.MessageSentViewModelFactory;
import com.dornero.features.returns.returns.presentation.modifyreturn.viewmodel.ModifyReturnViewModel;
import com.dornero.features.returns.returns.presentation.modifyreturn.viewmodel.ModifyReturnViewModelFactory;
import com.dornero.features.returns.returns.presentation.pickoption.PickOptionViewModel;
import com.dornero.features.returns.returns.presentation.pickoption.PickOptionViewModelFactory;
import com.dornero.features.returns.returns.presentation.pickreturntype.viewmodel.PickReturnTypeViewModel;
import com.dornero.features.returns.returns.presentation.pickreturntype.viewmodel.PickReturnTypeViewModelFactory;
import com.dornero.features.returns.returns.presentation.pickuppointschedule.viewmodel.PickupPointScheduleViewModel;
import com.dornero.features.returns.returns.presentation.pickuppointschedule.viewmodel.PickupPointScheduleViewModelFactory;
import com.dornero.features.returns.returns.presentation.pickuppointselection.viewmodel.PickupPointSelectionViewModel;
import com.dornero.features.returns.returns.presentation.pickuppointselection.viewmodel.PickupPointSelectionViewModelFactory;
import com.dornero.features.returns.returns.presentation.returnpreview.viewmodel.ReturnPreviewViewModel;
import com.dornero.features.returns.returns.presentation.returnpreview.viewmodel.ReturnPreviewViewModelFactory;
import com.dornero.features.returns.returns.presentation.returnreason.viewmodel.ReturnReasonViewModel;
import com.dornero.features.returns.returns.presentation.returnreason.viewmodel.ReturnReasonViewModelFactory;
import com.dornero.features.returns.returns.presentation.sendmessage.viewmodel.SendMessageViewModel;
import com.dornero.features.returns.returns.presentation.sendmessage.viewmodel.SendMessageViewModelFactory;
import com.dornero.features.returns.returns.ui.additems.fragment.AddItemsFragment;
import com.dornero.features.returns.returns.ui.additems.fragment.AddItemsFragmentMembersInjector;
import com.dornero.features.returns.returns.ui.addressbook.fragment.AddressBookFragment;
import com.dornero.features.returns.returns.ui.addressbook.fragment.AddressBookFragmentMembersInjector;
import com.dornero.features.returns.returns.ui.common.activity.ReturnOrderActivity;
import com.dornero.features.returns.returns.ui.common.activity.ReturnOrderActivityMembersInjector;
import com.dornero.features.returns.returns.ui.common.manager.DialogManager;
import com.dornero.features.returns.returns.ui.common.manager.Navigator;
import com.dornero.features.returns.returns.ui.common.manager.PdfManager;
import com.dornero.features.returns.returns.ui.common.manager.ToolbarManager;
import com.dornero.features.returns.returns.ui.messagesent.fragment.MessageSentFragment;
import com.dornero.features.returns.returns.ui.messagesent.fragment.MessageSentFragmentMembersInjector;
import com.dornero.features.returns.returns.ui.modifyreturn.fragment.ModifyReturnFragment;
import com.dornero.features.returns.returns.ui.modifyreturn.fragment.ModifyReturnFragmentMembersInjector;
import com.dornero.features.returns.returns.ui.pickoption.fragment.PickOptionFragment;
import com.dornero.features.returns.returns.ui.pickoption.fragment.PickOptionFragmentMembersInjector;
import com.dornero.features.returns.returns.ui.pickreturntype.fragment.PickReturnTypeFragment;
import com.dornero.features.returns.returns.ui.pickreturntype.fragment.PickReturnTypeFragmentMembersInjector;
import com.dornero.features.returns.returns.ui.pickuppointschedule.fragment.PickupPointScheduleDialogFragment;
import com.dornero.features.returns.returns.ui.pickuppointschedule.fragment.PickupPointScheduleDialogFragmentMembersInjector;
import com.dornero.features.returns.returns.ui.pickuppointselection.fragment.PickupPointSelectionFragment;
import com.dornero.features.returns.returns.ui.pickuppointselection.fragment.PickupPointSelectionFragmentMembersInjector;
import com.dornero.features.returns.returns.ui.returnpreview.fragment.ReturnPreviewFragment;
import com.dornero.features.returns.returns.ui.returnpreview.fragment.ReturnPreviewFragmentMembersInjector;
import com.dornero.features.returns.returns.ui.returnreason.fragment.ReturnReasonFragment;
import com.dornero.features.returns.returns.ui.returnreason.fragment.ReturnReasonFragmentMembersInjector;
import com.dornero.features.returns.returns.ui.sendmessage.fragment.SendMessageFragment;
import com.dornero.features.returns.returns.ui.sendmessage.fragment.SendMessageFragmentMembersInjector;
import com.dornero.router.features.orders.returns.ReturnOrderParameter;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.help.contactform.network.HelpRetrofitService;
import com.garrinia.vpcore.tracking.AnalyticsFactory;

import java.util.List;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Instances come only from the nested builder, since the constructor is private. Each build call
 * yields a separate graph, so every DoubleCheck-scoped object below lives exactly as long as the
 * instance the caller keeps.
 */
public final class ReturnOrderComponentImpl implements ReturnOrderComponent {
    /**
     * Wraps the exact parameter handed to the builder. The order id, title, message subject and
     * selected products below are all derived from it through the module's factories.
     */
    private Provider<ReturnOrderParameter> returnOrderParameterProvider;
    /**
     * Scoped with DoubleCheck, so the id is computed from the parameter on first use. After that,
     * the same Long object goes to every view model that asks for it.
     */
    private Provider<Long> orderIdProvider;
    /**
     * Shared by the order mapper, the toolbar manager and the pick-return-type view model. Because
     * it is scoped, all three see one value for the component's life.
     */
    private Provider<String> orderTitleProvider;
    /**
     * Read only by the send-message view model in the fragment component.
     */
    private Provider<String> messageSubjectProvider;
    /**
     * Read only by the main view model, which receives the list through this scoped provider.
     */
    private Provider<List<RegainSelectedProduct>> selectedProductsProvider;
    /**
     * Not a cached value. Every get() asks the member component again and throws
     * NullPointerException if it returns null.
     */
    private Provider<Retrofit> retrofitProvider;
    /**
     * Built over the shared Retrofit provider and passed only to the repository. It is not wrapped
     * in DoubleCheck here.
     */
    private Provider<HelpRetrofitService> helpRetrofitServiceProvider;
    /**
     * Built over the same Retrofit provider as the help service and consumed only by the
     * repository factory.
     */
    private Provider<OrderReturnApiDataSource> orderReturnApiDataSourceProvider;
    /**
     * DoubleCheck-scoped, so cached return reasons sit in one cache object for this component.
     * They are not shared with any other component instance.
     */
    private Provider<ReturnReasonsCacheSource> returnReasonsCacheSourceProvider;
    /**
     * The data-layer mappers below are plain factory providers with no DoubleCheck, so whether
     * get() reuses an object is up to each factory. They are composed bottom-up: the product
     * mapper goes into the order-return mapper, the product-info and label-settings mappers go
     * into the demand mapper, and all of them end up as repository arguments.
     */
    private Provider<ProductDataMapper> productDataMapperProvider;
    private Provider<OrderReturnMapper> orderReturnMapperProvider;
    private Provider<PrepaidLabelAttributionResponseMapper> prepaidLabelAttributionResponseMapperProvider;
    private Provider<ReturnProductInfoMapper> returnProductInfoMapperProvider;
    private Provider<LabelAttributionSettingsMapper> labelAttributionSettingsMapperProvider;
    private Provider<ReturnDemandMapper> returnDemandMapperProvider;
    /**
     * Fully qualified because a presentation-layer PickupPointMapper with the same simple name is
     * also used (see returnPickupMapperProvider). This one is the data-layer mapper given to the
     * repository.
     */
    private Provider<com.dornero.features.returns.returns.data.mapper.PickupPointMapper> pickupPointMapperProvider;
    /**
     * Unscoped repository provider. It is read once, when orderReturnRepositoryProvider wraps it,
     * so downstream code must use that field to get the shared instance.
     */
    private Provider<OrderReturnDataRepository> orderReturnDataRepositoryProvider;
    /**
     * The one repository for this component. DoubleCheck builds it on first use, and every
     * use-case factory receives this provider, so they all share its cache and data sources.
     */
    private Provider<OrderReturnRepository> orderReturnRepositoryProvider;
    /**
     * Use cases come in pairs: an Impl provider from a factory over the scoped repository, and an
     * interface-typed field that wraps it in DoubleCheck. Only the interface-typed fields are
     * passed on to view models, so each use case is created at most once per component.
     */
    private Provider<IsEligibleToReturnUseCaseImpl> isEligibleToReturnUseCaseImplProvider;
    private Provider<IsEligibleToReturnUseCase> isEligibleToReturnUseCaseProvider;
    private Provider<GetOrderReturnUseCaseImpl> getOrderReturnUseCaseImplProvider;
    private Provider<GetOrderReturnUseCase> getOrderReturnUseCaseProvider;
    private Provider<GetAddressBookUseCaseImpl> getAddressBookUseCaseImplProvider;
    private Provider<GetAddressBookUseCase> getAddressBookUseCaseProvider;
    private Provider<GetHasDeclarationUseCaseImpl> getHasDeclarationUseCaseImplProvider;
    private Provider<GetHasDeclarationUseCase> getHasDeclarationUseCaseProvider;
    private Provider<GetReturnDocumentUseCaseImpl> getReturnDocumentUseCaseImplProvider;
    private Provider<GetReturnDocumentUseCase> getReturnDocumentUseCaseProvider;
    private Provider<GetPickupPointsUseCaseImpl> getPickupPointsUseCaseImplProvider;
    private Provider<GetPickupPointsUseCase> getPickupPointsUseCaseProvider;
    /**
     * Presentation product mapper shared by the demand manager and the order mapper factories. It
     * is not wrapped in DoubleCheck.
     */
    private Provider<ProductMapper> productMapperProvider;
    /**
     * Needs both the product mapper and the scoped order id. The interface-typed field below wraps
     * it, so every main view model built here receives the same manager.
     */
    private Provider<ReturnDemandManagerImpl> returnDemandManagerImplProvider;
    private Provider<ReturnDemandManager> returnDemandManagerProvider;
    /**
     * Built from the product mapper and the scoped order title. It is handed only to the main view
     * model.
     */
    private Provider<OrderMapper> orderMapperProvider;
    /**
     * Adapter over the member component's context, asked again on each get(). Its consumers are
     * the schedule formatter and the event tracker lambda.
     */
    private Provider<Context> contextProvider;
    /**
     * One date format per component, reused by the scoped schedule formatter.
     */
    private Provider<PickupPointScheduleDateFormat> pickupPointScheduleDateFormatProvider;
    private Provider<PickupPointScheduleFormatter> pickupPointScheduleFormatterProvider;
    /**
     * The single schedule formatter for the component, exposed through its interface type. The
     * open-hours mapper is built on this field, not on the unscoped formatter provider above it.
     */
    private Provider<ScheduleFormatter> scheduleFormatterProvider;
    private Provider<PickupPointOpenHoursMapper> pickupPointOpenHoursMapperProvider;
    /**
     * One carrier icon manager per component, backed by a lambda inside DoubleCheck.
     */
    private Provider<DeliveryCarrierIconManager> deliveryCarrierIconManagerProvider;
    /**
     * Presentation-layer pickup point mapper. It combines the open-hours mapper, a default mapper
     * and the icon manager, and it feeds only the main view model.
     */
    private Provider<com.dornero.features.returns.returns.presentation.common.mapper.PickupPointMapper> returnPickupMapperProvider;
    /**
     * Unscoped, so each get() builds a new tracker.
     */
    private Provider<ReturnsEventTracker> returnOrderTrackerProvider;
    /**
     * The main and IO schedulers are fetched from the member component on each get(). The main one
     * is backed by getUiScheduler, and view models receive both.
     */
    private Provider<io.reactivex.Scheduler> mainSchedulerProvider;
    private Provider<io.reactivex.Scheduler> ioSchedulerProvider;
    /**
     * Not wrapped in DoubleCheck, so this component itself keeps no single main view model. The
     * activity and every fragment receive wrappers over this same provider.
     */
    private Provider<ReturnOrderViewModel> mainViewModelProvider;
    /**
     * The toolbar, navigator, dialog and pdf managers are DoubleCheck-scoped, so the activity
     * receives one of each per component.
     */
    private Provider<ToolbarManager> toolbarManagerProvider;
    /**
     * Hands back the fragment manager given to the builder. The navigator and dialog manager are
     * built on it.
     */
    private Provider<FragmentManager> fragmentManagerProvider;
    private Provider<Navigator> navigatorProvider;
    /**
     * Hands back the activity given to the builder. The dialog and pdf managers depend on it.
     */
    private Provider<Activity> activityProvider;
    private Provider<DialogManager> dialogManagerProvider;
    private Provider<PdfManager> pdfManagerProvider;
    /**
     * Second group of Impl/interface use-case pairs, wired like the first. These interface-typed
     * fields are consumed by the fragment component's view models rather than by the main view
     * model.
     */
    private Provider<HasReturnDocumentUseCaseImpl> hasReturnDocumentUseCaseImplProvider;
    private Provider<HasReturnDocumentUseCase> hasReturnDocumentUseCaseProvider;
    private Provider<SendMessageUseCaseImpl> sendMessageUseCaseImplProvider;
    private Provider<SendMessageUseCase> sendMessageUseCaseProvider;
    private Provider<SendReturnDemandUseCaseImpl> sendReturnDemandUseCaseImplProvider;
    private Provider<SendReturnDemandUseCase> sendReturnDemandUseCaseProvider;
    private Provider<GetReturnReasonsUseCaseImpl> getReturnReasonsUseCaseImplProvider;
    private Provider<GetReturnReasonsUseCase> getReturnReasonsUseCaseProvider;
    private Provider<GetLabelAttributionUseCaseImpl> getLabelAttributionUseCaseImplProvider;
    private Provider<GetLabelAttributionUseCase> getLabelAttributionUseCaseProvider;
    /**
     * Always this instance, set in the constructor before initialize. It is passed to each
     * fragment component so child providers can read the outer fields.
     */
    private final ReturnOrderComponentImpl selfComponent;
    /**
     * Kept after initialize so activity injection can fetch the router from it at that time.
     */
    private final MemberComponent memberComponent;
    private final Activity activity;

    /**
     * Adapts getContext on the member component to a Provider with no caching. Each get() calls
     * through again and throws NullPointerException on null, so a missing context fails at first
     * use rather than at build.
     */
    static final class ContextProvider implements Provider<Context> {

        private final MemberComponent memberComponent;

        ContextProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public Context get() {
            return dagger.internal.Preconditions.checkNotNullFromComponent(this.memberComponent.getContext());
        }
    }

    /**
     * Same pass-through pattern for the IO scheduler: it is re-read and null-checked on every
     * get().
     */
    static final class IoSchedulerProvider implements Provider<io.reactivex.Scheduler> {

        private final MemberComponent memberComponent;

        IoSchedulerProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public io.reactivex.Scheduler get() {
            return dagger.internal.Preconditions.checkNotNullFromComponent(this.memberComponent.getIoScheduler());
        }
    }

    /**
     * Backs mainSchedulerProvider with the member component's UI scheduler. Like the other
     * adapters, it is re-read and null-checked on every get().
     */
    static final class MainSchedulerProvider implements Provider<io.reactivex.Scheduler> {

        private final MemberComponent memberComponent;

        MainSchedulerProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public io.reactivex.Scheduler get() {
            return dagger.internal.Preconditions.checkNotNullFromComponent(this.memberComponent.getUiScheduler());
        }
    }

    /**
     * Collects the four required inputs through fluent setters. Each setter rejects null at once,
     * and build rejects any input that was never set.
     */
    static final class ReturnOrderComponentBuilder implements ReturnOrderComponent.Builder {

        private MemberComponent memberComponent;

        private Activity activity;

        private ReturnOrderParameter returnOrderParameter;

        private FragmentManager fragmentManager;

        /**
         * Private so that instances come only from newBuilder.
         */
        private ReturnOrderComponentBuilder() {
        }

        @Override
        public ReturnOrderComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class. For
            // example, if setFragmentManager was never called, the check on FragmentManager fails
            // and no component is built, even if the other three were set.
            dagger.internal.Preconditions.checkBuilderRequirement(this.memberComponent, MemberComponent.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.returnOrderParameter, ReturnOrderParameter.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.fragmentManager, FragmentManager.class);
            // Creates a fresh module on every build, so the module-based factories of one
            // component never share a module object with another component.
            return new ReturnOrderComponentImpl(new ReturnsManagersModule(), this.memberComponent, this.activity, this.returnOrderParameter, this.fragmentManager);
        }

        /**
         * The setters return the builder itself, so calls can be chained in any order before
         * build.
         */
        @Override
        public ReturnOrderComponentBuilder setActivity(Activity activity) {
            // checkNotNull throws NullPointerException immediately, so a null argument is rejected
            // at the setter rather than later at build. The same holds for the other three
            // setters.
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ReturnOrderComponentBuilder setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = dagger.internal.Preconditions.checkNotNull(fragmentManager);
            return this;
        }

        @Override
        public ReturnOrderComponentBuilder setMemberComponent(MemberComponent memberComponent) {
            this.memberComponent = dagger.internal.Preconditions.checkNotNull(memberComponent);
            return this;
        }

        /**
         * Stores the ReturnOrderParameter from which the order id, title, subject and product list
         * are later derived.
         */
        @Override
        public ReturnOrderComponentBuilder setRouter(ReturnOrderParameter returnOrderParameter) {
            this.returnOrderParameter = dagger.internal.Preconditions.checkNotNull(returnOrderParameter);
            return this;
        }
    }

    /**
     * Pass-through adapter for the member component's Retrofit instance, null-checked on each
     * get().
     */
    static final class RetrofitServiceProvider implements Provider<Retrofit> {

        private final MemberComponent memberComponent;

        RetrofitServiceProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public Retrofit get() {
            return dagger.internal.Preconditions.checkNotNullFromComponent(this.memberComponent.getRetrofit());
        }
    }

    /**
     * Sole public way to start building this component.
     */
    public static ReturnOrderComponent.Builder newBuilder() {
        return new ReturnOrderComponentBuilder();
    }

    /**
     * Wires providers in dependency order. Each create call receives the current field values, so
     * a field read before it is assigned would be passed as null and fail only when something
     * later calls get(). No provider's get() is called in this method, so the objects behind the
     * providers are built later, on demand.
     */
    private void initialize(ReturnsManagersModule returnsManagersModule, MemberComponent memberComponent, Activity activity, ReturnOrderParameter returnOrderParameter, FragmentManager fragmentManager) {
        // InstanceFactory returns the very object passed to the builder on every get().
        this.returnOrderParameterProvider = dagger.internal.InstanceFactory.create(returnOrderParameter);
        // The four values derived from the parameter are each scoped with DoubleCheck, so every
        // module factory runs at most once per value per component.
        this.orderIdProvider = dagger.internal.DoubleCheck.provider(ReturnOrderRouterIdFactory.create(returnsManagersModule, this.returnOrderParameterProvider));
        this.orderTitleProvider = dagger.internal.DoubleCheck.provider(ReturnOrderRouterSecondStringFactory.create(returnsManagersModule, this.returnOrderParameterProvider));
        this.messageSubjectProvider = dagger.internal.DoubleCheck.provider(ReturnOrderRouterStringFactory.create(returnsManagersModule, this.returnOrderParameterProvider));
        this.selectedProductsProvider = dagger.internal.DoubleCheck.provider(RegainSelectedProductListFactory.create(returnsManagersModule, this.returnOrderParameterProvider));
        // Adapter, not a cached value: Retrofit is re-fetched from the member component each time
        // a downstream factory asks for it.
        this.retrofitProvider = new RetrofitServiceProvider(memberComponent);
        // Both network-facing providers below take this same Retrofit adapter.
        this.helpRetrofitServiceProvider = com.garrinia.help.injection.HelpRetrofitServiceFactory.create(this.retrofitProvider);
        this.orderReturnApiDataSourceProvider = OrderReturnApiDataSourceFactory2.create(this.retrofitProvider);
        // The raw Provider cast lets DoubleCheck's result be stored in the interface-typed field.
        // The cast is unchecked, so a mismatched type would surface as a ClassCastException where
        // the value is used, not here. The same cast pattern repeats below.
        this.returnReasonsCacheSourceProvider = dagger.internal.DoubleCheck.provider((Provider) ReturnReasonsCacheFactory.create());
        // The data mappers are built from leaf factories upward. ProductDataMapper takes the
        // shipped-products and return-product-detail mappers and is itself handed to
        // OrderReturnMapper on the next line.
        this.productDataMapperProvider = ProductDataMapperFactory.create(ShippedProductsMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.ReturnProductDetailMapperFactory.create());
        this.orderReturnMapperProvider = OrderReturnMapperFactory.create(this.productDataMapperProvider);
        this.prepaidLabelAttributionResponseMapperProvider = PrepaidLabelAttributionResponseMapperFactory.create(com.dornero.features.returns.returns.data.mapper.LabelTypeMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.LabelAttributionMethodMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.ErrorLevelMapperFactory.create());
        this.returnProductInfoMapperProvider = ReturnProductInfoMapperFactory.create(com.dornero.features.returns.returns.data.mapper.ReturnReasonTypeFrontMapperFactory.create());
        this.labelAttributionSettingsMapperProvider = LabelAttributionSettingsMapperFactory.create(com.dornero.features.returns.returns.data.mapper.LabelStatusMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.LabelAttributionMethodMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.LabelTypeMapperFactory.create());
        // returnProductInfoMapperProvider is passed twice, filling two separate parameters of the
        // demand mapper factory with the same provider.
        this.returnDemandMapperProvider = ReturnDemandMapperFactory.create(this.returnProductInfoMapperProvider, com.dornero.features.returns.returns.data.mapper.ReturnDemandReasonMapperFactory.create(), this.returnProductInfoMapperProvider, this.labelAttributionSettingsMapperProvider);
        this.pickupPointMapperProvider = com.dornero.features.returns.returns.data.mapper.PickupPointMapperFactory.create(com.dornero.features.returns.returns.data.mapper.PickupPointOpenHoursMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.DeliveryCarrierMapperFactory.create());
        // The repository factory takes the help service, the API data source, the scoped reasons
        // cache and the data mappers. Because the cache provider is scoped, any repository this
        // factory creates uses the same cache.
        this.orderReturnDataRepositoryProvider = ReturnRepositoryFactory.create(this.helpRetrofitServiceProvider, this.orderReturnApiDataSourceProvider, this.returnReasonsCacheSourceProvider, com.dornero.features.returns.returns.data.mapper.ReturnReasonTypeFrontMapperFactory.create(), this.orderReturnMapperProvider, this.prepaidLabelAttributionResponseMapperProvider, this.returnDemandMapperProvider, com.dornero.features.returns.returns.data.mapper.AddressMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.EnrichAddressMapperFactory.create(), this.pickupPointMapperProvider, com.dornero.features.returns.returns.data.mapper.HasDeclarationMapperFactory.create(), com.dornero.features.returns.returns.data.mapper.ResponseBodyMapperFactory.create());
        // Only this scoped wrapper is passed on, which makes the repository a single instance per
        // component even though the factory provider above is unscoped.
        this.orderReturnRepositoryProvider = dagger.internal.DoubleCheck.provider((Provider) this.orderReturnDataRepositoryProvider);
        // Each use-case pair is a factory provider over the scoped repository plus a DoubleCheck
        // wrapper. Later lines pass the interface-typed field on, so when tracing which view model
        // receives which use case, follow the field a factory's result is stored in.
        this.isEligibleToReturnUseCaseImplProvider = HasReturnDocumentUseCaseFactory.create(this.orderReturnRepositoryProvider);
        this.isEligibleToReturnUseCaseProvider = dagger.internal.DoubleCheck.provider((Provider) this.isEligibleToReturnUseCaseImplProvider);
        this.getOrderReturnUseCaseImplProvider = LabelAttributionUseCaseFactory.create(this.orderReturnRepositoryProvider);
        this.getOrderReturnUseCaseProvider = dagger.internal.DoubleCheck.provider((Provider) this.getOrderReturnUseCaseImplProvider);
        this.getAddressBookUseCaseImplProvider = AddressBookUseCaseFactory.create(this.orderReturnRepositoryProvider);
        this.getAddressBookUseCaseProvider = dagger.internal.DoubleCheck.provider((Provider) this.getAddressBookUseCaseImplProvider);
        this.getHasDeclarationUseCaseImplProvider = DeclarationUseCaseFactory.create(this.orderReturnRepositoryProvider);
        this.getHasDeclarationUseCaseProvider = dagger.internal.DoubleCheck.provider((Provider) this.getHasDeclarationUseCaseImplProvider);
        this.getReturnDocumentUseCaseImplProvider = PickupPointsUseCaseFactory.create(this.orderReturnRepositoryProvider);
        this.getReturnDocumentUseCaseProvider = dagger.internal.DoubleCheck.provider((Provider) this.getReturnDocumentUseCaseImplProvider);
        this.getPickupPointsUseCaseImplProvider = OrderReturnUseCaseFactory.create(this.orderReturnRepositoryProvider);
        this.getPickupPointsUseCaseProvider = dagger.internal.DoubleCheck.provider((Provider) this.getPickupPointsUseCaseImplProvider);
        // Combines the price and address mappers. The result is consumed both by the demand
        // manager and by the order mapper.
        this.productMapperProvider = DemandMapperFactory.create(PriceMapperFactory.create(), AddressMapperFactory.create());
        // The demand manager depends on the scoped order id, so it always uses the id derived from
        // this component's parameter.
        this.returnDemandManagerImplProvider = ReturnDemandPresenterFactory.create(this.productMapperProvider, this.orderIdProvider);
        this.returnDemandManagerProvider = dagger.internal.DoubleCheck.provider((Provider) this.returnDemandManagerImplProvider);
        // Builds the order mapper from the product mapper and the scoped order title.
        this.orderMapperProvider = ErrorMapperFactory.create(this.productMapperProvider, this.orderTitleProvider);
        // Assigned here, before the schedule formatter and the tracker lambda that read it.
        this.contextProvider = new ContextProvider(memberComponent);
        // Scoped before the formatter is built, so the formatter receives a provider that always
        // returns one date format.
        this.pickupPointScheduleDateFormatProvider = dagger.internal.DoubleCheck.provider((Provider) PickupPointScheduleDateFormatFactory.create());
        this.pickupPointScheduleFormatterProvider = PickupPointScheduleFormatterFactory.create(this.contextProvider, this.pickupPointScheduleDateFormatProvider);
        // Scoping the formatter under its interface type means the open-hours mapper, built on
        // this field, always formats with the one formatter and its one date format.
        this.scheduleFormatterProvider = dagger.internal.DoubleCheck.provider((Provider) this.pickupPointScheduleFormatterProvider);
        this.pickupPointOpenHoursMapperProvider = ScheduleMapperFactory2.create(this.scheduleFormatterProvider);
        // Lambda provider inside DoubleCheck: the resolver is built on the first get() and then
        // reused.
        this.deliveryCarrierIconManagerProvider = dagger.internal.DoubleCheck.provider(() -> new DeliveryCarrierIconResolver());
        this.returnPickupMapperProvider = ReturnPickupMapperFactory.create(this.pickupPointOpenHoursMapperProvider, DefaultMapperFactory.create(), this.deliveryCarrierIconManagerProvider);
        // A plain lambda with no scoping, so each get() builds a new tracker. The lambda reads the
        // contextProvider field when get() runs, not when it is created.
        this.returnOrderTrackerProvider = () -> new MixpanelReturnsEventTracker(this.contextProvider.get());
        // Scheduler adapters are created just before the first view-model provider that needs
        // them.
        this.mainSchedulerProvider = new MainSchedulerProvider(memberComponent);
        this.ioSchedulerProvider = new IoSchedulerProvider(memberComponent);
        // The main view model factory receives the parameter-derived id and product list, the six
        // use cases above, several mappers, the demand manager, analytics, the tracker and both
        // schedulers. The tracker lambda is cast to a raw Provider to fit the factory's parameter
        // type. This provider is not wrapped in DoubleCheck, so the component adds no caching of
        // the view model.
        this.mainViewModelProvider = MainViewModelFactory.create(this.orderIdProvider, this.selectedProductsProvider, this.isEligibleToReturnUseCaseProvider, this.getOrderReturnUseCaseProvider, this.getAddressBookUseCaseProvider, this.getHasDeclarationUseCaseProvider, this.getReturnDocumentUseCaseProvider, this.getPickupPointsUseCaseProvider, PickupPointMapperFactory.create(), this.returnDemandManagerProvider, CommonMapperImplFactory.create(), this.orderMapperProvider, StatusMapperFactory.create(), SummaryMapperFactory.create(), this.returnPickupMapperProvider, AnalyticsFactory.getInstance(), (Provider) this.returnOrderTrackerProvider, this.mainSchedulerProvider, this.ioSchedulerProvider);
        // The toolbar manager is built from the module and the scoped order title, and is itself
        // scoped.
        this.toolbarManagerProvider = dagger.internal.DoubleCheck.provider(ToolbarManagerFactory.create(returnsManagersModule, this.orderTitleProvider));
        // Wraps the fragment manager passed to the builder so the navigator and dialog manager can
        // depend on it.
        this.fragmentManagerProvider = dagger.internal.InstanceFactory.create(fragmentManager);
        // The navigator is scoped and works over the fragment manager given to the builder.
        this.navigatorProvider = dagger.internal.DoubleCheck.provider(NavigatorFactory.create(returnsManagersModule, this.fragmentManagerProvider));
        this.activityProvider = dagger.internal.InstanceFactory.create(activity);
        // The dialog manager needs both the activity and the fragment manager, so both instance
        // providers must be assigned before this line.
        this.dialogManagerProvider = dagger.internal.DoubleCheck.provider(DialogManagerFactory.create(returnsManagersModule, this.activityProvider, this.fragmentManagerProvider));
        // The pdf manager is scoped and built from the activity and the analytics instance.
        this.pdfManagerProvider = dagger.internal.DoubleCheck.provider(PdfManagerFactory.create(returnsManagersModule, this.activityProvider, AnalyticsFactory.getInstance()));
        // Second group of use cases, wired the same way. These fields are read only by the
        // fragment component.
        this.hasReturnDocumentUseCaseImplProvider = ReturnReasonsUseCaseFactory.create(this.orderReturnRepositoryProvider);
        this.hasReturnDocumentUseCaseProvider = dagger.internal.DoubleCheck.provider((Provider) this.hasReturnDocumentUseCaseImplProvider);
        this.sendMessageUseCaseImplProvider = IsEligibleToReturnUseCaseFactory.create(this.orderReturnRepositoryProvider);
        this.sendMessageUseCaseProvider = dagger.internal.DoubleCheck.provider((Provider) this.sendMessageUseCaseImplProvider);
        this.sendReturnDemandUseCaseImplProvider = SendMessageUseCaseFactory.create(this.orderReturnRepositoryProvider);
        this.sendReturnDemandUseCaseProvider = dagger.internal.DoubleCheck.provider((Provider) this.sendReturnDemandUseCaseImplProvider);
        this.getReturnReasonsUseCaseImplProvider = ReturnDocumentUseCaseFactory.create(this.orderReturnRepositoryProvider);
        this.getReturnReasonsUseCaseProvider = dagger.internal.DoubleCheck.provider((Provider) this.getReturnReasonsUseCaseImplProvider);
        this.getLabelAttributionUseCaseImplProvider = HasDeclarationUseCaseFactory.create(this.orderReturnRepositoryProvider);
        this.getLabelAttributionUseCaseProvider = dagger.internal.DoubleCheck.provider((Provider) this.getLabelAttributionUseCaseImplProvider);
    }

    /**
     * A child graph created fresh by every getFragmentComponent call. It reads the outer
     * component's provider fields directly and adds per-screen view-model providers. Outer-scoped
     * objects such as the repository and use cases are shared by all fragments, while this child's
     * own DoubleCheck scope belongs to one child instance.
     */
    private static final class ReturnOrderFragmentComponentImpl implements ReturnOrderFragmentComponent {
        /**
         * The only DoubleCheck-scoped view-model provider here: within one child, every get()
         * returns the same ModifyReturnViewModel. Two calls of getFragmentComponent give two
         * children and so two separate view models.
         */
        private Provider<ModifyReturnViewModel> modifyReturnViewModelProvider;
        /**
         * Fully qualified because a data-layer ReturnProductInfoMapper with the same simple name
         * is imported. This is the presentation-layer one.
         */
        private Provider<com.dornero.features.returns.returns.presentation.common.mapper.ReturnProductInfoMapper> returnMapperProvider;
        private Provider<LabelAttributionMapper> documentToProductMapperProvider;
        /**
         * Composite mapper shared by the send-message, add-items and return-preview view models.
         */
        private Provider<com.dornero.features.returns.returns.presentation.common.mapper.ReturnDemandMapper> returnProductMapperProvider;
        private Provider<SendMessageViewModel> sendMessageViewModelProvider;
        private Provider<ReturnReasonViewModel> returnReasonViewModelProvider;
        private Provider<PrepaidLabelAttributionMapper> prepaidLabelAttributionMapperProvider;
        private Provider<AddItemsViewModel> addItemsViewModelProvider;
        private Provider<PickReturnTypeViewModel> pickReturnTypeViewModelProvider;
        private Provider<ReturnPreviewViewModel> returnPreviewViewModelProvider;
        private Provider<AddressBookViewModel> addressBookViewModelProvider;

        /**
         * Every provider in initialize reads outer fields through this reference.
         */
        private final ReturnOrderComponentImpl outerComponent;
        private final ReturnOrderFragmentComponentImpl selfFragmentComponent;

        {
            this.selfFragmentComponent = this;
        }

        /**
         * The outer reference must be set before initialize, because every provider built there
         * reads fields of the outer component.
         */
        private ReturnOrderFragmentComponentImpl(ReturnOrderComponentImpl outerComponent) {
            this.outerComponent = outerComponent;
            initialize();
        }

        /**
         * All outer providers are already assigned by the time this runs, since the outer
         * constructor finishes its initialize before getFragmentComponent can be reached. Order
         * inside this method still matters for the mapper chain: returnMapperProvider and
         * documentToProductMapperProvider must be set before returnProductMapperProvider reads
         * them.
         */
        private void initialize() {
            // Built over the outer order id, the outer hasReturnDocumentUseCaseProvider field,
            // analytics and both schedulers, then scoped to this child.
            this.modifyReturnViewModelProvider = dagger.internal.DoubleCheck.provider(ModifyReturnViewModelFactory.create(this.outerComponent.orderIdProvider, this.outerComponent.hasReturnDocumentUseCaseProvider, AnalyticsFactory.getInstance(), this.outerComponent.mainSchedulerProvider, this.outerComponent.ioSchedulerProvider));
            this.returnMapperProvider = DeliveryAddressMapperFactory.create(DocumentMapperFactory.create());
            this.documentToProductMapperProvider = ReturnMapperFactory.create(DateMapperFactory.create(), LabelMapperFactory.create(), AmountMapperFactory.create());
            this.returnProductMapperProvider = ProductMapperFactory.create(this.returnMapperProvider, ScheduleMapperFactory.create(), this.documentToProductMapperProvider);
            // Takes the order id and message subject from the outer component, two outer use cases
            // and the composite mapper from this child.
            this.sendMessageViewModelProvider = SendMessageViewModelFactory.create(this.outerComponent.orderIdProvider, this.outerComponent.messageSubjectProvider, AnalyticsFactory.getInstance(), this.outerComponent.sendMessageUseCaseProvider, this.outerComponent.sendReturnDemandUseCaseProvider, this.returnProductMapperProvider, this.outerComponent.mainSchedulerProvider, this.outerComponent.ioSchedulerProvider);
            // Takes the scoped order id, a document mapper, the outer return-reasons use case,
            // analytics and both schedulers.
            this.returnReasonViewModelProvider = ReturnReasonViewModelFactory.create(this.outerComponent.orderIdProvider, DocumentMapperFactory.create(), this.outerComponent.getReturnReasonsUseCaseProvider, AnalyticsFactory.getInstance(), this.outerComponent.mainSchedulerProvider, this.outerComponent.ioSchedulerProvider);
            this.prepaidLabelAttributionMapperProvider = ItemMapperFactory.create(AmountMapperFactory.create(), LabelMapperFactory.create(), DeliveryMapperFactory.create());
            this.addItemsViewModelProvider = AddItemsViewModelFactory.create(this.outerComponent.orderIdProvider, this.returnProductMapperProvider, this.prepaidLabelAttributionMapperProvider, this.outerComponent.getLabelAttributionUseCaseProvider, AnalyticsFactory.getInstance(), this.outerComponent.mainSchedulerProvider, this.outerComponent.ioSchedulerProvider);
            // Needs only the outer scoped order title.
            this.pickReturnTypeViewModelProvider = PickReturnTypeViewModelFactory.create(this.outerComponent.orderTitleProvider);
            // Shares the outer use-case provider also handed to the send-message view model, so
            // both screens work with one use-case instance.
            this.returnPreviewViewModelProvider = ReturnPreviewViewModelFactory.create(this.outerComponent.sendReturnDemandUseCaseProvider, this.returnProductMapperProvider, AnalyticsFactory.getInstance(), this.outerComponent.mainSchedulerProvider, this.outerComponent.ioSchedulerProvider);
            // Reads the same getAddressBookUseCaseProvider as the main view model, so both share
            // one scoped use case.
            this.addressBookViewModelProvider = AddressBookViewModelFactory.create(this.outerComponent.getAddressBookUseCaseProvider, PickupPointMapperFactory.create(), AnalyticsFactory.getInstance(), this.outerComponent.mainSchedulerProvider, this.outerComponent.ioSchedulerProvider);
        }

        /**
         * Every fragment gets two factories: one for its own screen model and one from the outer
         * component for ReturnOrderViewModel over the same mainViewModelProvider. The same pattern
         * repeats for each screen below.
         */
        private ReturnReasonFragment injectReturnReason(ReturnReasonFragment instance) {
            ReturnReasonFragmentMembersInjector.injectViewModel(instance, createReturnReasonViewModelWrapper());
            ReturnReasonFragmentMembersInjector.injectMainViewModel(instance, this.outerComponent.createMainViewModelWrapper());
            return instance;
        }

        private AddressBookFragment injectAddressBook(AddressBookFragment instance) {
            AddressBookFragmentMembersInjector.injectAddressBookViewModel(instance, createAddressBookViewModelWrapper());
            AddressBookFragmentMembersInjector.injectMainViewModel(instance, this.outerComponent.createMainViewModelWrapper());
            return instance;
        }

        private PickOptionFragment injectPickOption(PickOptionFragment instance) {
            PickOptionFragmentMembersInjector.injectViewModel(instance, createPickOptionViewModelWrapper());
            PickOptionFragmentMembersInjector.injectMainViewModel(instance, this.outerComponent.createMainViewModelWrapper());
            return instance;
        }

        private MessageSentFragment injectMessageSent(MessageSentFragment instance) {
            MessageSentFragmentMembersInjector.injectViewModel(instance, createMessageSentViewModelWrapper());
            MessageSentFragmentMembersInjector.injectMainViewModel(instance, this.outerComponent.createMainViewModelWrapper());
            return instance;
        }

        private PickReturnTypeFragment injectPickReturnType(PickReturnTypeFragment instance) {
            PickReturnTypeFragmentMembersInjector.injectViewModel(instance, createPickReturnTypeViewModelWrapper());
            PickReturnTypeFragmentMembersInjector.injectMainViewModel(instance, this.outerComponent.createMainViewModelWrapper());
            return instance;
        }

        private ModifyReturnFragment injectModifyReturn(ModifyReturnFragment instance) {
            ModifyReturnFragmentMembersInjector.injectViewModel(instance, createModifyReturnViewModelWrapper());
            ModifyReturnFragmentMembersInjector.injectMainViewModel(instance, this.outerComponent.createMainViewModelWrapper());
            return instance;
        }

        private PickupPointScheduleDialogFragment injectPickupPointSchedule(PickupPointScheduleDialogFragment instance) {
            PickupPointScheduleDialogFragmentMembersInjector.injectViewModel(instance, createPickupPointScheduleViewModelWrapper());
            PickupPointScheduleDialogFragmentMembersInjector.injectMainViewModel(instance, this.outerComponent.createMainViewModelWrapper());
            return instance;
        }

        private SendMessageFragment injectSendMessage(SendMessageFragment instance) {
            SendMessageFragmentMembersInjector.injectViewModel(instance, createSendMessageViewModelWrapper());
            SendMessageFragmentMembersInjector.injectMainViewModel(instance, this.outerComponent.createMainViewModelWrapper());
            return instance;
        }

        private AddItemsFragment injectAddItems(AddItemsFragment instance) {
            AddItemsFragmentMembersInjector.injectAddItemsViewModel(instance, createAddItemsViewModelWrapper());
            AddItemsFragmentMembersInjector.injectMainViewModel(instance, this.outerComponent.createMainViewModelWrapper());
            return instance;
        }

        private PickupPointSelectionFragment injectPickupPointSelection(PickupPointSelectionFragment instance) {
            PickupPointSelectionFragmentMembersInjector.injectViewModel(instance, createPickupPointSelectionViewModelWrapper());
            PickupPointSelectionFragmentMembersInjector.injectMainViewModel(instance, this.outerComponent.createMainViewModelWrapper());
            return instance;
        }

        private ReturnPreviewFragment injectReturnPreview(ReturnPreviewFragment instance) {
            ReturnPreviewFragmentMembersInjector.injectViewModel(instance, createReturnPreviewViewModelWrapper());
            ReturnPreviewFragmentMembersInjector.injectMainViewModel(instance, this.outerComponent.createMainViewModelWrapper());
            return instance;
        }

        /**
         * A new wrapper is made on each call. Screens that have a field provider share that field,
         * while the message-sent, pick-option and both pickup-point screens get a provider created
         * on the spot, because their factories take no arguments here.
         */
        private ViewModelFactory<AddItemsViewModel> createAddItemsViewModelWrapper() {
            return new ViewModelFactory<>(this.addItemsViewModelProvider);
        }

        private ViewModelFactory<AddressBookViewModel> createAddressBookViewModelWrapper() {
            return new ViewModelFactory<>(this.addressBookViewModelProvider);
        }

        /**
         * Built from a provider created inside this call rather than from a field of the child
         * component.
         */
        private ViewModelFactory<MessageSentViewModel> createMessageSentViewModelWrapper() {
            return new ViewModelFactory<>(MessageSentViewModelFactory.create());
        }

        private ViewModelFactory<ModifyReturnViewModel> createModifyReturnViewModelWrapper() {
            return new ViewModelFactory<>(this.modifyReturnViewModelProvider);
        }

        private ViewModelFactory<PickOptionViewModel> createPickOptionViewModelWrapper() {
            return new ViewModelFactory<>(PickOptionViewModelFactory.create());
        }

        private ViewModelFactory<PickReturnTypeViewModel> createPickReturnTypeViewModelWrapper() {
            return new ViewModelFactory<>(this.pickReturnTypeViewModelProvider);
        }

        private ViewModelFactory<PickupPointScheduleViewModel> createPickupPointScheduleViewModelWrapper() {
            return new ViewModelFactory<>(PickupPointScheduleViewModelFactory.create());
        }

        private ViewModelFactory<PickupPointSelectionViewModel> createPickupPointSelectionViewModelWrapper() {
            return new ViewModelFactory<>(PickupPointSelectionViewModelFactory.create());
        }

        private ViewModelFactory<ReturnPreviewViewModel> createReturnPreviewViewModelWrapper() {
            return new ViewModelFactory<>(this.returnPreviewViewModelProvider);
        }

        private ViewModelFactory<ReturnReasonViewModel> createReturnReasonViewModelWrapper() {
            return new ViewModelFactory<>(this.returnReasonViewModelProvider);
        }

        private ViewModelFactory<SendMessageViewModel> createSendMessageViewModelWrapper() {
            return new ViewModelFactory<>(this.sendMessageViewModelProvider);
        }

        /**
         * Public entry points from the fragment component interface. Each delegates to its private
         * method and drops the return value, because the fragment is filled in place.
         */
        @Override
        public void injectAddItemsFragment(AddItemsFragment instance) {
            injectAddItems(instance);
        }

        @Override
        public void injectAddressBookFragment(AddressBookFragment instance) {
            injectAddressBook(instance);
        }

        @Override
        public void injectMessageSentFragment(MessageSentFragment instance) {
            injectMessageSent(instance);
        }

        @Override
        public void injectModifyReturnFragment(ModifyReturnFragment instance) {
            injectModifyReturn(instance);
        }

        @Override
        public void injectPickOptionFragment(PickOptionFragment instance) {
            injectPickOption(instance);
        }

        @Override
        public void injectPickReturnTypeFragment(PickReturnTypeFragment instance) {
            injectPickReturnType(instance);
        }

        @Override
        public void injectPickupPointScheduleDialogFragment(PickupPointScheduleDialogFragment instance) {
            injectPickupPointSchedule(instance);
        }

        @Override
        public void injectPickupPointSelectionFragment(PickupPointSelectionFragment instance) {
            injectPickupPointSelection(instance);
        }

        @Override
        public void injectReturnPreviewFragment(ReturnPreviewFragment instance) {
            injectReturnPreview(instance);
        }

        @Override
        public void injectReturnReasonFragment(ReturnReasonFragment instance) {
            injectReturnReason(instance);
        }

        @Override
        public void injectSendMessageFragment(SendMessageFragment instance) {
            injectSendMessage(instance);
        }
    }

    /**
     * selfComponent is assigned before initialize, and memberComponent must be stored here because
     * activity injection later fetches the router from it.
     */
    private ReturnOrderComponentImpl(ReturnsManagersModule returnsManagersModule, MemberComponent memberComponent, Activity activity, ReturnOrderParameter returnOrderParameter, FragmentManager fragmentManager) {
        this.selfComponent = this;
        this.memberComponent = memberComponent;
        this.activity = activity;
        initialize(returnsManagersModule, memberComponent, activity, returnOrderParameter, fragmentManager);
    }

    /**
     * Builds a new ViewModelFactory on each call over the one mainViewModelProvider. It is used by
     * the activity and, through the outer reference, by every fragment injector.
     */
    private ViewModelFactory<ReturnOrderViewModel> createMainViewModelWrapper() {
        return new ViewModelFactory<>(this.mainViewModelProvider);
    }

    /**
     * Calls get() on each scoped manager, so the first injection creates the toolbar manager,
     * navigator, dialog manager and pdf manager. Any later injection through this component
     * receives the same four objects.
     */
    private ReturnOrderActivity injectReturnOrderActivityMembers(ReturnOrderActivity instance) {
        ReturnOrderActivityMembersInjector.injectMainViewModel(instance, createMainViewModelWrapper());
        ReturnOrderActivityMembersInjector.injectToolbarManager(instance, this.toolbarManagerProvider.get());
        ReturnOrderActivityMembersInjector.injectNavigator(instance, this.navigatorProvider.get());
        ReturnOrderActivityMembersInjector.injectDialogManager(instance, this.dialogManagerProvider.get());
        ReturnOrderActivityMembersInjector.injectPdfManager(instance, this.pdfManagerProvider.get());
        // The router is fetched from the member component at injection time rather than stored as
        // a provider. A null result throws NullPointerException here.
        ReturnOrderActivityMembersInjector.injectRouter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
        return instance;
    }

    /**
     * Creates a new child on every call. Callers that want fragments to share the scoped
     * ModifyReturnViewModel must keep one returned component and reuse it; calling this once per
     * fragment gives each fragment its own scope.
     */
    @Override
    public ReturnOrderFragmentComponent getFragmentComponent() {
        return new ReturnOrderFragmentComponentImpl(this.selfComponent);
    }

    /**
     * Public entry point for the activity, delegating to the private member-injection method.
     */
    @Override
    public void injectReturnOrderActivity(ReturnOrderActivity returnOrderActivity) {
        injectReturnOrderActivityMembers(returnOrderActivity);
    }
}
