/*
 * Builds the misc feature's object graph on top of an ApplicationComponent and fills the fields of
 * its three screens. The constructor keeps the component and calls initialize, which chains
 * Provider objects. The nested provider classes fetch the OkHttpClient, Context, schedulers and
 * consent manager from the component on each get and reject null. Those feed the FileDownloadCache
 * and DocumentViewModel providers, and the OneTrust interactor feeds the CookieComplianceViewModel
 * provider. Each inject method then passes freshly built factories and helpers to the static
 * setters of that screen's members injector, and the Builder refuses to build without an
 * ApplicationComponent.
 */
package com.dornero.features.misc.di;

import android.content.Context;

import com.dornero.features.misc.DocumentViewModel;
import com.dornero.features.misc.LegalDocumentUrlProvider;
import com.dornero.features.misc.MiscFactory;
import com.dornero.features.misc.legalterms.DocumentViewerFragment;
import com.dornero.features.misc.legalterms.DocumentViewerFragmentMembersInjector;
import com.dornero.features.misc.legalterms.LegalTermsActivity;
import com.dornero.features.misc.legalterms.LegalTermsActivityMembersInjector;
import com.dornero.features.misc.privacy.PrivacyPolicyPdfActivity;
import com.dornero.features.misc.privacy.PrivacyPolicyPdfActivityMembersInjector;
import com.dornero.features.misc.util.DocumentLoaderFactory;
import com.dornero.features.misc.util.FileDownloadCache;
import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.vpcore.tracking.compliance.ConsentManagerFactory;
import com.garrinia.vpcore.tracking.compliance.CookieComplianceViewModel;
import com.garrinia.vpcore.tracking.onetrust.OneTrustInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MiscComponentImpl implements MiscComponent {
  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<OkHttpClient> httpClientProvider;

  public Provider<Context> contextProvider;

  public Provider<FileDownloadCache> fileDownloadCacheProvider;

  public Provider<DocumentViewModel> documentViewModelProvider;

  public Provider<CookieComplianceViewModel> cookieComplianceViewModelProvider;

  public Provider<OneTrustInteractor> oneTrustInteractorProvider;

  public final MiscComponentImpl self = this;

  /**
   * Kept for the create methods, which read context and locale from it at injection time rather
   * than during initialize.
   */
  public final ApplicationComponent applicationComponent;

  public MiscComponentImpl(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(applicationComponentParam);
  }

  public static Builder builder() {
    return new MiscComponentBuilder();
  }

  /**
   * Order matters here because each factory call captures the Provider fields as they are at that
   * moment. httpClientProvider and contextProvider must be set before
   * DocumentLoaderFactory.create, the cache and schedulers providers before MiscFactory.create,
   * and the OneTrust provider before ConsentManagerFactory.create; otherwise a factory would hold
   * null.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final ApplicationComponent applicationComponentParam) {
    this.httpClientProvider =
        new HttpClientProvider(applicationComponentParam);
    this.contextProvider =
        new ContextProvider(applicationComponentParam);
    // Every get on this provider builds a new FileDownloadCache from the client and context
    // fetched at that moment.
    this.fileDownloadCacheProvider =
        DocumentLoaderFactory.create(httpClientProvider, contextProvider);
    this.schedulersProvider =
        new SchedulersProviderProvider(applicationComponentParam);
    this.documentViewModelProvider =
        MiscFactory.create(fileDownloadCacheProvider, schedulersProvider);
    this.oneTrustInteractorProvider =
        new OneTrustProvider(applicationComponentParam);
    this.cookieComplianceViewModelProvider =
        ConsentManagerFactory.create(oneTrustInteractorProvider);
  }

  @Override
  public void injectPrivacyPolicyPdfActivity(PrivacyPolicyPdfActivity privacyPolicyPdfActivity) {
    injectPrivacyPolicyPdfActivityMembers(privacyPolicyPdfActivity);
  }

  @Override
  public void injectDocumentViewerFragment(DocumentViewerFragment documentViewerFragment) {
    injectDocumentViewerFragmentMembers(documentViewerFragment);
  }

  @Override
  public void injectLegalTermsActivity(LegalTermsActivity legalTermsActivity) {
    injectLegalTermsActivityMembers(legalTermsActivity);
  }

  /**
   * A new ViewModelFactory wraps the shared documentViewModelProvider on each call, so the
   * document viewer fragment and the privacy policy activity each get their own factory.
   */
  public final ViewModelFactory<DocumentViewModel> createDocumentViewModelFactory() {
    return new ViewModelFactory<DocumentViewModel>(documentViewModelProvider);
  }

  public final ViewModelFactory<CookieComplianceViewModel> createCookieComplianceViewModelFactory() {
    return new ViewModelFactory<CookieComplianceViewModel>(cookieComplianceViewModelProvider);
  }

  public final LegalDocumentUrlProvider createLegalDocumentUrlProvider() {
    // Preconditions.checkNotNullFromComponent makes a null context from the application component fail here rather than
    // later.
    return new LegalDocumentUrlProvider(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()));
  }

  /**
   * Both the context and the locale must be non-null; either one being null throws
   * NullPointerException through checkNotNullFromComponent before the data source is built.
   */
  public final RegistrationInfoDataSource createRegistrationInfoDataSource() {
    return new RegistrationInfoDataSource(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()), Preconditions.checkNotNullFromComponent(applicationComponent.getLocale()));
  }

  /**
   * Builds a fresh data source and URL provider for this activity, sets them through the static
   * setters, and returns the same instance it was given.
   */
  public final LegalTermsActivity injectLegalTermsActivityMembers(LegalTermsActivity instance) {
    LegalTermsActivityMembersInjector.injectRegistrationInfoDataSource(instance, createRegistrationInfoDataSource());
    LegalTermsActivityMembersInjector.injectLegalDocumentUrlProvider(instance, createLegalDocumentUrlProvider());
    return instance;
  }

  public final DocumentViewerFragment injectDocumentViewerFragmentMembers(
      DocumentViewerFragment instance) {
    DocumentViewerFragmentMembersInjector.injectViewModelFactory(instance, createDocumentViewModelFactory());
    return instance;
  }

  public final PrivacyPolicyPdfActivity injectPrivacyPolicyPdfActivityMembers(
      PrivacyPolicyPdfActivity instance) {
    PrivacyPolicyPdfActivityMembersInjector.injectViewModelFactory(instance, createDocumentViewModelFactory());
    PrivacyPolicyPdfActivityMembersInjector.injectCookieComplianceViewModelFactory(instance, createCookieComplianceViewModelFactory());
    // The error handler is created directly here rather than through a provider, so every
    // injection gets a new LauncherErrorHandler.
    PrivacyPolicyPdfActivityMembersInjector.injectErrorHandler(instance, new LauncherErrorHandler());
    // The pdfConfig field receives a LegalDocumentUrlProvider built from the application context.
    PrivacyPolicyPdfActivityMembersInjector.injectPdfConfig(instance, createLegalDocumentUrlProvider());
    return instance;
  }

  /**
   * Collects the ApplicationComponent for builder(); build passes it unchanged to the constructor,
   * which runs initialize at once.
   */
  public static final class MiscComponentBuilder implements MiscComponent.Builder {
    public ApplicationComponent applicationComponent;

    public MiscComponentBuilder() {}

    @Override
    public MiscComponentBuilder setApplicationComponent(
        ApplicationComponent applicationComponent) {
      // A null component fails here through Preconditions.checkNotNull, and build() checks again that it was
      // set.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Override
    public MiscComponent build() {
      // Throws IllegalStateException naming ApplicationComponent if setApplicationComponent was
      // never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new MiscComponentImpl(applicationComponent);
    }
  }

  /**
   * Looks up the schedulers on every get instead of caching them, and a null from the component
   * throws NullPointerException there. ContextProvider, HttpClientProvider and OneTrustProvider
   * below follow the same pattern, each with its own getter.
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

  public static final class ContextProvider implements Provider<Context> {
    public final ApplicationComponent applicationComponent;

    public ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
    }
  }

  public static final class HttpClientProvider implements Provider<OkHttpClient> {
    public final ApplicationComponent applicationComponent;

    public HttpClientProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getOkHttpClient());
    }
  }

  public static final class OneTrustProvider implements Provider<OneTrustInteractor> {
    public final ApplicationComponent applicationComponent;

    public OneTrustProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OneTrustInteractor get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getConsentManager());
    }
  }
}
