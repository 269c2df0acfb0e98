/*
 * Fills the registrationInfoDataSource and pdfConfig fields of LegalTermsActivity. injectMembers
 * takes one value from each provider per call and writes the fields itself. The two static setters
 * each write a single given value, and these are what MiscComponentImpl calls.
 */
package com.dornero.features.misc.legalterms;

import com.dornero.features.misc.LegalDocumentUrlProvider;
import com.garrinia.datasource.RegistrationInfoDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalTermsActivityMembersInjector
    implements MembersInjector<LegalTermsActivity> {

  public LegalTermsActivityMembersInjector(
      Provider<RegistrationInfoDataSource> registrationInfoDataSourceProvider,
      Provider<LegalDocumentUrlProvider> legalDocumentUrlProvider) {
    this.registrationInfoDataSourceProvider = registrationInfoDataSourceProvider;
    this.legalDocumentUrlProvider = legalDocumentUrlProvider;
  }

  @Override
  public void injectMembers(LegalTermsActivity instance) {
    // The registration data is set before pdfConfig, the same order MiscComponentImpl uses.
    instance.registrationInfoDataSource = registrationInfoDataSourceProvider.get();
    instance.pdfConfig = legalDocumentUrlProvider.get();
  }

  private final Provider<RegistrationInfoDataSource> registrationInfoDataSourceProvider;

  private final Provider<LegalDocumentUrlProvider> legalDocumentUrlProvider;

  public static void injectRegistrationInfoDataSource(
      LegalTermsActivity instance, RegistrationInfoDataSource registrationInfoDataSource) {
    instance.registrationInfoDataSource = registrationInfoDataSource;
  }

  /**
   * This setter writes to the activity's pdfConfig field, the same field injectMembers fills from
   * legalDocumentUrlProvider.
   */
  public static void injectLegalDocumentUrlProvider(
      LegalTermsActivity instance, LegalDocumentUrlProvider legalDocumentUrlProvider) {
    instance.pdfConfig = legalDocumentUrlProvider;
  }
}
