/*
 * Supplies AddressBookViewModel instances through dagger's Factory contract. Five Providers are
 * kept in final fields; get() pulls one value from each at call time and passes them to
 * newInstance, which runs the view model constructor. A new view model comes out of every get(),
 * and create does the same work as the constructor.
 */
package com.dornero.features.returns.returns.presentation.addressbook.viewmodel;

import com.dornero.features.returns.returns.domain.usecase.GetAddressBookUseCase;
import com.dornero.features.returns.returns.presentation.common.mapper.EnrichAddressMapper;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AddressBookViewModelFactory implements Factory<AddressBookViewModel> {
  public final Provider<GetAddressBookUseCase> getAddressBookUseCase;

  public final Provider<EnrichAddressMapper> addressMapper;

  public final Provider<CrashReporter> tracker;

  public final Provider<Scheduler> ioScheduler;

  public final Provider<Scheduler> uiScheduler;

  /**
   * Only stores the Providers; none is invoked until get() runs, so creating the factory builds
   * none of the dependencies.
   */
  public AddressBookViewModelFactory(Provider<GetAddressBookUseCase> getAddressBookUseCase,
      Provider<EnrichAddressMapper> addressMapper, Provider<CrashReporter> tracker,
      Provider<Scheduler> ioScheduler, Provider<Scheduler> uiScheduler) {
    this.getAddressBookUseCase = getAddressBookUseCase;
    this.addressMapper = addressMapper;
    this.tracker = tracker;
    this.ioScheduler = ioScheduler;
    this.uiScheduler = uiScheduler;
  }

  @Override
  public AddressBookViewModel get() {
    // ioScheduler and uiScheduler have the same type Scheduler, so only their position tells them apart.
    return newInstance(getAddressBookUseCase.get(), addressMapper.get(), tracker.get(), ioScheduler.get(), uiScheduler.get());
  }

  public static AddressBookViewModelFactory create(
      Provider<GetAddressBookUseCase> getAddressBookUseCase,
      Provider<EnrichAddressMapper> addressMapper, Provider<CrashReporter> tracker,
      Provider<Scheduler> ioScheduler, Provider<Scheduler> uiScheduler) {
    return new AddressBookViewModelFactory(getAddressBookUseCase, addressMapper, tracker, ioScheduler, uiScheduler);
  }

  /**
   * Takes plain values instead of Providers, so a caller that already holds the five dependencies
   * can build a view model directly; they reach the constructor unchanged and in the same order.
   */
  public static AddressBookViewModel newInstance(GetAddressBookUseCase getAddressBookUseCase,
      EnrichAddressMapper addressMapper, CrashReporter tracker, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    return new AddressBookViewModel(getAddressBookUseCase, addressMapper, tracker, ioScheduler, uiScheduler);
  }
}
