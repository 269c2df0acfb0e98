/*
 * Wires StepFormPageFragment with its dependencies. initialize builds two validation chains once
 * per component: email validation over the application Retrofit, and sponsorship validation over a
 * Retrofit built from the application OkHttp client. It joins them with the locale in
 * stepFormDelegate and wraps that in the RegistrationViewModel provider. inject then gives the
 * fragment a new ViewModelFactory over that shared provider, the router and a new
 * MiscIntentBuilder. Create the component through builder(), which rejects a missing
 * ApplicationComponent.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.di;

import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.userengagement.registration.data.validation.ValidationRepositoryFactory;
import com.garrinia.features.userengagement.registration.data.validation.ValidationRepositoryImpl;
import com.garrinia.features.userengagement.registration.data.validation.mapper.EmailValidationMapperFactory;
import com.garrinia.features.userengagement.registration.data.validation.mapper.ValidationMapperFactory;
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.ValidateEmailInteractorImpl;
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.ValidationInteractorFactory;
import com.garrinia.features.userengagement.registration.presentation.EmailStepPresenterFactory;
import com.garrinia.features.userengagement.registration.presentation.EmailValidatorFactory;
import com.garrinia.features.userengagement.registration.presentation.RegistrationValidator;
import com.garrinia.features.userengagement.registration.presentation.RegistrationViewModel;
import com.garrinia.features.userengagement.registration.remote.validation.ValidationRemoteSourceFactory;
import com.garrinia.features.userengagement.registration.remote.validation.ValidationRemoteStoreImpl;
import com.garrinia.features.userengagement.registration.remote.validation.di.ValidationServiceFactory;
import com.garrinia.features.userengagement.registration.remote.validation.service.ValidationService;
import com.garrinia.features.userengagement.registration.ui.stepform.view.StepFormPageFragment;
import com.garrinia.features.userengagement.registration.ui.stepform.view.StepFormPageFragment_MembersInjector;
import com.garrinia.features.userengagement.sponsorship.data.SponsorshipValidationRepositoryImpl;
import com.garrinia.features.userengagement.sponsorship.data.SponsorshipValidationRepository_Factory;
import com.garrinia.features.userengagement.sponsorship.data.mapper.SponsorshipValidationMapper_Factory;
import com.garrinia.features.userengagement.sponsorship.domain.SponsorshipValidationInteractor;
import com.garrinia.features.userengagement.sponsorship.domain.SponsorshipValidationUseCaseFactory;
import com.garrinia.features.userengagement.sponsorship.remote.SponsorshipValidationRemoteDataSourceFactory;
import com.garrinia.features.userengagement.sponsorship.remote.SponsorshipValidationRemoteStoreImpl;
import com.garrinia.features.userengagement.sponsorship.remote.service.SponsorshipValidationService;
import com.garrinia.features.userengagement.sponsorship.ui.di.SponsorshipRetrofitFactory;
import com.garrinia.features.userengagement.sponsorship.ui.di.SponsorshipValidationServiceFactory;
import com.garrinia.features.userengagement.sponsorship.ui.di.UserEngagementStringFactory;
import com.garrinia.locale.LocaleManager;
import com.garrinia.router.intentbuilder.MiscIntentBuilder;
import com.garrinia.vpcore.tracking.AnalyticsFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PageComponentImpl implements PageComponent {
    /**
     * Reads the application component's Retrofit on each get; validationService is the only
     * provider built on it.
     */
    public Provider<Retrofit> cartRetrofitProvider;

    /**
     * Wrapped in DoubleCheck, so the first get builds the service and every later get on this
     * component returns that same instance; no other provider in this class is cached this way.
     */
    public Provider<ValidationService> validationService;

    public Provider<ValidationRemoteStoreImpl> validationRemoteDataSource;

    public Provider<ValidationRepositoryImpl> validationRepository;

    public Provider<ValidateEmailInteractorImpl> validationInteractor;

    public Provider<LocaleManager> localeProvider;

    /**
     * RegistrationValidator that joins the email validation interactor, the locale and the
     * sponsorship interactor; it is the single input the view model provider depends on for
     * validation.
     */
    public Provider<RegistrationValidator> stepFormDelegate;

    /**
     * Shared by every injection; each fragment gets a fresh ViewModelFactory wrapping this same
     * provider.
     */
    public Provider<RegistrationViewModel> stepFormViewModelProvider;

    /**
     * Built by SponsorshipRetrofitFactory from a string factory and okHttpClientProvider, not from
     * cartRetrofitProvider.
     */
    public Provider<Retrofit> sponsorshipRetrofitProvider;

    /**
     * Assigned inside the argument list of the sponsorship Retrofit factory call rather than on
     * its own line.
     */
    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<SponsorshipValidationService> sponsorshipValidationService;

    public Provider<SponsorshipValidationRemoteStoreImpl> sponsorshipRemoteDataSource;

    public Provider<SponsorshipValidationRepositoryImpl> sponsorshipRepository;

    public Provider<SponsorshipValidationInteractor> sponsorshipInteractor;

    public Provider<SchedulersProvider> schedulersProvider;

    public final PageComponentImpl self = this;

    /**
     * Kept after construction because the router is looked up directly from it on each injection.
     */
    public final ApplicationComponent applicationComponent;

    /**
     * The constructor does not null-check its argument; only the builder path rejects null.
     */
    public PageComponentImpl(ApplicationComponent applicationComponentParam) {

        this.applicationComponent = applicationComponentParam;
        initialize(applicationComponentParam);
    }

    public static Builder builder() {
        return new PageComponentBuilder();
    }

    /**
     * Providers must be assigned in dependency order because each factory receives the provider
     * object held at that moment. If the line assigning validationRemoteDataSource ran before
     * validationService was set, its factory would receive null. The bound reference
     * validationRemoteDataSource::get would throw NullPointerException at once if that field were
     * still null, since Java null-checks the receiver when a bound method reference is created.
     */
    public final void initialize(final ApplicationComponent applicationComponentParam) {
        this.cartRetrofitProvider = new RetrofitProvider(applicationComponentParam);
        this.validationService =
                dagger.internal.DoubleCheck.provider(ValidationServiceFactory.create(cartRetrofitProvider));
        this.validationRemoteDataSource = ValidationRemoteSourceFactory.create(validationService);
        // Passes the data source as a method reference, so its get is not called here, and creates
        // both mapper factories fresh for this repository.
        this.validationRepository = ValidationRepositoryFactory.create(
                validationRemoteDataSource::get,
                ValidationMapperFactory.create(),
                EmailValidationMapperFactory.create());
        this.validationInteractor = ValidationInteractorFactory.create(validationRepository::get);
        this.localeProvider = new LocaleProvider(applicationComponentParam);
        // The inner assignment stores the OkHttpClientProvider in its field and passes the same
        // object to the Retrofit factory in one expression.
        this.sponsorshipRetrofitProvider = SponsorshipRetrofitFactory.create(
                UserEngagementStringFactory.create(),
                this.okHttpClientProvider =
                        new OkHttpClientProvider(applicationComponentParam));
        this.sponsorshipValidationService = SponsorshipValidationServiceFactory.create(sponsorshipRetrofitProvider);
        this.sponsorshipRemoteDataSource = SponsorshipValidationRemoteDataSourceFactory.create(sponsorshipValidationService);
        this.sponsorshipRepository = SponsorshipValidationRepository_Factory.create(sponsorshipRemoteDataSource::get, SponsorshipValidationMapper_Factory.create());
        this.sponsorshipInteractor = SponsorshipValidationUseCaseFactory.create(sponsorshipRepository::get);
        // The email interactor goes in as a method reference while the locale and sponsorship
        // interactor go in as Provider objects.
        this.stepFormDelegate = EmailValidatorFactory.create(validationInteractor::get, localeProvider, sponsorshipInteractor);
        this.schedulersProvider = new SchedulersProviderProvider(applicationComponentParam);
        // AnalyticsFactory.getInstance() is evaluated once here, and that value is captured for
        // every view model the provider creates.
        this.stepFormViewModelProvider = EmailStepPresenterFactory.create(stepFormDelegate, AnalyticsFactory.getInstance(), schedulersProvider);
    }

    /**
     * Injects in a fixed order; if the application component returns a null router,
     * checkNotNullFromComponent throws NullPointerException after the view model factory is
     * already set, leaving the fragment partly injected.
     */
    public final StepFormPageFragment injectStepFormPage(StepFormPageFragment instance) {
        StepFormPageFragment_MembersInjector.injectViewModelFactory(instance, createViewModelProvider());
        StepFormPageFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
        StepFormPageFragment_MembersInjector.injectMiscIntentBuilder(instance, createIntentBuilder());
        return instance;
    }

    /**
     * Returns a new builder on each call, looking up and null-checking the router each time.
     */
    public final MiscIntentBuilder createIntentBuilder() {
        return new MiscIntentBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
    }

    /**
     * A new factory per call, but all of them draw from the one stepFormViewModelProvider set in
     * initialize.
     */
    public final ViewModelFactory<RegistrationViewModel> createViewModelProvider() {
        return new ViewModelFactory<RegistrationViewModel>(stepFormViewModelProvider);
    }

    @Override
    public void inject(StepFormPageFragment target) {
        // The returned instance is discarded because the target is filled in place.
        injectStepFormPage(target);
    }

    /**
     * Usage is builder().applicationComponent(app).build().inject(fragment).
     */
    public static final class PageComponentBuilder implements PageComponent.Builder {
        public ApplicationComponent applicationComponent;

        public PageComponentBuilder() {
        }

        @Override
        public PageComponentBuilder applicationComponent(ApplicationComponent component) {
            // A null component fails here with NullPointerException instead of later at build().
            this.applicationComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public PageComponent build() {
            // Calling build() without first setting the application component throws
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new PageComponentImpl(applicationComponent);
        }
    }

    /**
     * Defers the lookup: getLocale() is called on every get, not at construction, and a null
     * result throws NullPointerException.
     */
    public static final class LocaleProvider implements Provider<LocaleManager> {
        public final ApplicationComponent applicationComponent;

        public LocaleProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;

        }

        @Override
        public LocaleManager get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getLocale());
        }
    }

    /**
     * Calls getOkHttpClient() on each get with the same null check.
     */
    public static final class OkHttpClientProvider implements Provider<OkHttpClient> {
        public final ApplicationComponent applicationComponent;

        public OkHttpClientProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;

        }

        @Override
        public OkHttpClient get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getOkHttpClient());
        }
    }

    /**
     * Calls getRetrofit() on each get with the same null check.
     */
    public static final class RetrofitProvider implements Provider<Retrofit> {
        public final ApplicationComponent applicationComponent;

        public RetrofitProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;

        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getRetrofit());
        }
    }

    /**
     * Calls getSchedulers() on each get with the same null check.
     */
    public static final class SchedulersProviderProvider implements Provider<SchedulersProvider> {
        public final ApplicationComponent applicationComponent;

        public SchedulersProviderProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;

        }

        @Override
        public SchedulersProvider get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getSchedulers());
        }
    }
}
