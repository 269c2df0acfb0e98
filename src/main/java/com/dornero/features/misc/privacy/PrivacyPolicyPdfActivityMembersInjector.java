/*
 * Fills the four injected fields of PrivacyPolicyPdfActivity: the document view model factory, the
 * cookie compliance view model factory, the error handler and pdfConfig. injectMembers pulls one
 * value from each provider per call and passes it to the matching static setter, in that order.
 * MiscComponentImpl instead calls the static setters directly with values it has just built.
 */
package com.dornero.features.misc.privacy;

import com.dornero.features.misc.DocumentViewModel;
import com.dornero.features.misc.LegalDocumentUrlProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.vpcore.tracking.compliance.CookieComplianceViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyPolicyPdfActivityMembersInjector
    implements MembersInjector<PrivacyPolicyPdfActivity> {
  /**
   * Each provider's get runs once per injection, so providers that build new objects give every
   * activity its own instances.
   */
  @Override
  public void injectMembers(PrivacyPolicyPdfActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCookieComplianceViewModelFactory(
        instance, cookieComplianceViewModelFactoryProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPdfConfig(instance, pdfConfigProvider.get());
  }

  private final Provider<ViewModelFactory<DocumentViewModel>> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<CookieComplianceViewModel>>
      cookieComplianceViewModelFactoryProvider;

  private final Provider<LauncherErrorHandler> errorHandlerProvider;

  /**
   * Supplies the LegalDocumentUrlProvider that ends up in the activity's pdfConfig field.
   */
  private final Provider<LegalDocumentUrlProvider> pdfConfigProvider;

  public PrivacyPolicyPdfActivityMembersInjector(
      Provider<ViewModelFactory<DocumentViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<CookieComplianceViewModel>>
          cookieComplianceViewModelFactoryProvider,
      Provider<LauncherErrorHandler> errorHandlerProvider,
      Provider<LegalDocumentUrlProvider> pdfConfigProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cookieComplianceViewModelFactoryProvider = cookieComplianceViewModelFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.pdfConfigProvider = pdfConfigProvider;
  }

  public static void injectViewModelFactory(
      PrivacyPolicyPdfActivity instance,
      ViewModelFactory<DocumentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCookieComplianceViewModelFactory(
      PrivacyPolicyPdfActivity instance,
      ViewModelFactory<CookieComplianceViewModel> cookieComplianceViewModelFactory) {
    instance.cookieComplianceViewModelFactory = cookieComplianceViewModelFactory;
  }

  public static void injectErrorHandler(
      PrivacyPolicyPdfActivity instance, LauncherErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Stores the URL provider under the name pdfConfig. Both injectPdfConfig here and
   * injectLegalDocumentUrlProvider in the legal terms injector write to a field called pdfConfig.
   */
  public static void injectPdfConfig(
      PrivacyPolicyPdfActivity instance, LegalDocumentUrlProvider pdfConfig) {
    instance.pdfConfig = pdfConfig;
  }
}
