/*
 * Builds a SalesUseCase around a SalesRepository. get() takes one repository from the provider on
 * every call and passes it to newInstance, so each call yields a new use case.
 */
package com.dornero.flashsales.start.domain;

import com.dornero.flashsales.start.domain.repository.SalesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartSalesUseCaseFactory implements Factory<SalesUseCase> {
  public final Provider<SalesRepository> salesRepository;

  public StartSalesUseCaseFactory(Provider<SalesRepository> salesRepository) {
    this.salesRepository = salesRepository;
  }

  @Override
  public SalesUseCase get() {
    return newInstance(salesRepository.get());
  }

  public static StartSalesUseCaseFactory create(Provider<SalesRepository> salesRepository) {
    return new StartSalesUseCaseFactory(salesRepository);
  }

  /**
   * Static route for callers that already hold a repository; it skips the provider.
   */
  public static SalesUseCase newInstance(SalesRepository salesRepository) {
    return new SalesUseCase(salesRepository);
  }
}
