/*
 * Creates RequestInvoiceUseCase instances over an InvoiceRepository from a provider, so the
 * repository is resolved only when a use case is requested.
 */
package com.dornero.billing.domain;

import com.dornero.billing.domain.repository.InvoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceInteractorFactory implements Factory<RequestInvoiceUseCase> {
  public final Provider<InvoiceRepository> invoiceRepositoryProvider;

  public InvoiceInteractorFactory(Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public RequestInvoiceUseCase get() {
    // Each call asks the provider again and returns a new use case.
    return newInstance(invoiceRepositoryProvider.get());
  }

  public static InvoiceInteractorFactory create(
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new InvoiceInteractorFactory(invoiceRepositoryProvider);
  }

  public static RequestInvoiceUseCase newInstance(InvoiceRepository invoiceRepository) {
    return new RequestInvoiceUseCase(invoiceRepository);
  }
}
