/*
 * Assembles ReturnOrderViewModel objects from nineteen Providers: a return id, a list of
 * RegainSelectedProduct, six use cases, an EnrichAddressMapper, a ReturnDemandManager, five
 * further mappers, a CrashReporter, a ReturnsEventTracker and two Schedulers. The constructor and
 * create only store the Providers; get() reads each one at call time and forwards the values to
 * newInstance, which calls the view model constructor with the same nineteen arguments in the same
 * order. Every get() therefore builds a new view model, while whether the injected objects are
 * shared depends on how each Provider is bound.
 */
package com.dornero.features.returns.returns.presentation.common.mainviewmodel;

import com.dornero.features.returns.returns.domain.model.RegainSelectedProduct;
import com.dornero.features.returns.returns.domain.usecase.GetAddressBookUseCase;
import com.dornero.features.returns.returns.domain.usecase.GetHasDeclarationUseCase;
import com.dornero.features.returns.returns.domain.usecase.GetOrderReturnUseCase;
import com.dornero.features.returns.returns.domain.usecase.GetPickupPointsUseCase;
import com.dornero.features.returns.returns.domain.usecase.GetReturnDocumentUseCase;
import com.dornero.features.returns.returns.domain.usecase.IsEligibleToReturnUseCase;
import com.dornero.features.returns.returns.presentation.common.manager.ReturnDemandManager;
import com.dornero.features.returns.returns.presentation.common.mapper.AddressMapper;
import com.dornero.features.returns.returns.presentation.common.mapper.EnrichAddressMapper;
import com.dornero.features.returns.returns.presentation.common.mapper.HasDeclarationResponseMapper;
import com.dornero.features.returns.returns.presentation.common.mapper.OrderMapper;
import com.dornero.features.returns.returns.presentation.common.mapper.PickupPointMapper;
import com.dornero.features.returns.returns.presentation.common.mapper.ReturnDocumentMapper;
import com.dornero.features.returns.returns.presentation.common.tracker.ReturnsEventTracker;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<ReturnOrderViewModel> {
  /**
   * Boxed Long while newInstance takes a primitive long: a Provider that yields null makes get()
   * throw NullPointerException and no view model is built.
   */
  public final Provider<Long> returnId;

  /**
   * The list is passed on exactly as the Provider returns it; this class neither copies nor checks
   * it, so an empty or null list reaches the view model unchanged.
   */
  public final Provider<List<RegainSelectedProduct>> selectedProducts;

  /**
   * The six use-case Providers from here to getPickupPointsUseCase fill constructor slots three to
   * eight, in field order.
   */
  public final Provider<IsEligibleToReturnUseCase> isEligibleToReturnUseCase;

  public final Provider<GetOrderReturnUseCase> getOrderReturnUseCase;

  public final Provider<GetAddressBookUseCase> getAddressBookUseCase;

  public final Provider<GetHasDeclarationUseCase> getHasDeclarationUseCase;

  public final Provider<GetReturnDocumentUseCase> getReturnDocumentUseCase;

  public final Provider<GetPickupPointsUseCase> getPickupPointsUseCase;

  /**
   * Holds an EnrichAddressMapper and fills slot nine, between the use cases and demandManager.
   */
  public final Provider<EnrichAddressMapper> returnMapper;

  public final Provider<ReturnDemandManager> demandManager;

  /**
   * Mapper fields from here to labelMapper fill slots eleven to fifteen: stateMapper is an
   * AddressMapper, errorMapper an OrderMapper, statusMapper a HasDeclarationResponseMapper,
   * summaryMapper a ReturnDocumentMapper and labelMapper a PickupPointMapper.
   */
  public final Provider<AddressMapper> stateMapper;

  public final Provider<OrderMapper> errorMapper;

  public final Provider<HasDeclarationResponseMapper> statusMapper;

  public final Provider<ReturnDocumentMapper> summaryMapper;

  public final Provider<PickupPointMapper> labelMapper;

  /**
   * CrashReporter in slot sixteen; the ReturnsEventTracker after it is a separate dependency in
   * slot seventeen.
   */
  public final Provider<CrashReporter> tracker;

  public final Provider<ReturnsEventTracker> returnsEventTracker;

  /**
   * Slot eighteen, with uiScheduler last; get(), create and newInstance all list the io Scheduler
   * before the ui one, and that order has to hold in each of them.
   */
  public final Provider<Scheduler> ioScheduler;

  public final Provider<Scheduler> uiScheduler;

  /**
   * Stores references only: no Provider is invoked here, so constructing the factory creates none
   * of the nineteen dependencies.
   */
  public MainViewModelFactory(Provider<Long> returnId,
      Provider<List<RegainSelectedProduct>> selectedProducts,
      Provider<IsEligibleToReturnUseCase> isEligibleToReturnUseCase,
      Provider<GetOrderReturnUseCase> getOrderReturnUseCase,
      Provider<GetAddressBookUseCase> getAddressBookUseCase,
      Provider<GetHasDeclarationUseCase> getHasDeclarationUseCase,
      Provider<GetReturnDocumentUseCase> getReturnDocumentUseCase,
      Provider<GetPickupPointsUseCase> getPickupPointsUseCase,
      Provider<EnrichAddressMapper> returnMapper, Provider<ReturnDemandManager> demandManager,
      Provider<AddressMapper> stateMapper, Provider<OrderMapper> errorMapper,
      Provider<HasDeclarationResponseMapper> statusMapper,
      Provider<ReturnDocumentMapper> summaryMapper, Provider<PickupPointMapper> labelMapper,
      Provider<CrashReporter> tracker, Provider<ReturnsEventTracker> returnsEventTracker,
      Provider<Scheduler> ioScheduler, Provider<Scheduler> uiScheduler) {
    this.returnId = returnId;
    this.selectedProducts = selectedProducts;
    this.isEligibleToReturnUseCase = isEligibleToReturnUseCase;
    this.getOrderReturnUseCase = getOrderReturnUseCase;
    this.getAddressBookUseCase = getAddressBookUseCase;
    this.getHasDeclarationUseCase = getHasDeclarationUseCase;
    this.getReturnDocumentUseCase = getReturnDocumentUseCase;
    this.getPickupPointsUseCase = getPickupPointsUseCase;
    this.returnMapper = returnMapper;
    this.demandManager = demandManager;
    this.stateMapper = stateMapper;
    this.errorMapper = errorMapper;
    this.statusMapper = statusMapper;
    this.summaryMapper = summaryMapper;
    this.labelMapper = labelMapper;
    this.tracker = tracker;
    this.returnsEventTracker = returnsEventTracker;
    this.ioScheduler = ioScheduler;
    this.uiScheduler = uiScheduler;
  }

  @Override
  public ReturnOrderViewModel get() {
    // Calls every one of the nineteen Providers exactly once per invocation and passes the results
    // straight to newInstance; if any Provider throws, the exception leaves get() and no view
    // model exists.
    return newInstance(returnId.get(), selectedProducts.get(), isEligibleToReturnUseCase.get(), getOrderReturnUseCase.get(), getAddressBookUseCase.get(), getHasDeclarationUseCase.get(), getReturnDocumentUseCase.get(), getPickupPointsUseCase.get(), returnMapper.get(), demandManager.get(), stateMapper.get(), errorMapper.get(), statusMapper.get(), summaryMapper.get(), labelMapper.get(), tracker.get(), returnsEventTracker.get(), ioScheduler.get(), uiScheduler.get());
  }

  /**
   * Static counterpart of the constructor, with identical parameters in identical order; it adds
   * no checks of its own.
   */
  public static MainViewModelFactory create(Provider<Long> returnId,
      Provider<List<RegainSelectedProduct>> selectedProducts,
      Provider<IsEligibleToReturnUseCase> isEligibleToReturnUseCase,
      Provider<GetOrderReturnUseCase> getOrderReturnUseCase,
      Provider<GetAddressBookUseCase> getAddressBookUseCase,
      Provider<GetHasDeclarationUseCase> getHasDeclarationUseCase,
      Provider<GetReturnDocumentUseCase> getReturnDocumentUseCase,
      Provider<GetPickupPointsUseCase> getPickupPointsUseCase,
      Provider<EnrichAddressMapper> returnMapper, Provider<ReturnDemandManager> demandManager,
      Provider<AddressMapper> stateMapper, Provider<OrderMapper> errorMapper,
      Provider<HasDeclarationResponseMapper> statusMapper,
      Provider<ReturnDocumentMapper> summaryMapper, Provider<PickupPointMapper> labelMapper,
      Provider<CrashReporter> tracker, Provider<ReturnsEventTracker> returnsEventTracker,
      Provider<Scheduler> ioScheduler, Provider<Scheduler> uiScheduler) {
    return new MainViewModelFactory(returnId, selectedProducts, isEligibleToReturnUseCase, getOrderReturnUseCase, getAddressBookUseCase, getHasDeclarationUseCase, getReturnDocumentUseCase, getPickupPointsUseCase, returnMapper, demandManager, stateMapper, errorMapper, statusMapper, summaryMapper, labelMapper, tracker, returnsEventTracker, ioScheduler, uiScheduler);
  }

  /**
   * Parameter order must stay in step with the ReturnOrderViewModel constructor; several
   * neighbours share types only by accident of naming, and the two Scheduler parameters share one type.
   */
  public static ReturnOrderViewModel newInstance(long returnId,
      List<RegainSelectedProduct> selectedProducts,
      IsEligibleToReturnUseCase isEligibleToReturnUseCase,
      GetOrderReturnUseCase getOrderReturnUseCase, GetAddressBookUseCase getAddressBookUseCase,
      GetHasDeclarationUseCase getHasDeclarationUseCase,
      GetReturnDocumentUseCase getReturnDocumentUseCase,
      GetPickupPointsUseCase getPickupPointsUseCase, EnrichAddressMapper returnMapper,
      ReturnDemandManager demandManager, AddressMapper stateMapper, OrderMapper errorMapper,
      HasDeclarationResponseMapper statusMapper, ReturnDocumentMapper summaryMapper,
      PickupPointMapper labelMapper, CrashReporter tracker,
      ReturnsEventTracker returnsEventTracker, Scheduler ioScheduler, Scheduler uiScheduler) {
    // Arguments reach the constructor untouched: no null checks, defaults or copies are applied in
    // between.
    return new ReturnOrderViewModel(returnId, selectedProducts, isEligibleToReturnUseCase, getOrderReturnUseCase, getAddressBookUseCase, getHasDeclarationUseCase, getReturnDocumentUseCase, getPickupPointsUseCase, returnMapper, demandManager, stateMapper, errorMapper, statusMapper, summaryMapper, labelMapper, tracker, returnsEventTracker, ioScheduler, uiScheduler);
  }
}
