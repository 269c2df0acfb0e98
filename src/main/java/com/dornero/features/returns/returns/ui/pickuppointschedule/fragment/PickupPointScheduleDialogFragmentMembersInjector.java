/*
 * Fills a PickupPointScheduleDialogFragment with two factories: the ReturnOrderViewModel factory
 * and the PickupPointScheduleViewModel factory. injectMembers takes one value from each provider
 * and passes it to the matching static helper, ReturnOrderViewModel first. Each helper writes one
 * fragment field directly, so it works on any instance without this class being constructed.
 */
package com.dornero.features.returns.returns.ui.pickuppointschedule.fragment;

import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel;
import com.dornero.features.returns.returns.presentation.pickuppointschedule.viewmodel.PickupPointScheduleViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PickupPointScheduleDialogFragmentMembersInjector implements MembersInjector<PickupPointScheduleDialogFragment> {
  private final Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider;

  private final Provider<ViewModelFactory<PickupPointScheduleViewModel>> viewModelProvider;

  public PickupPointScheduleDialogFragmentMembersInjector(
      Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider,
      Provider<ViewModelFactory<PickupPointScheduleViewModel>> viewModelProvider) {
    this.mainViewModelProvider = mainViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PickupPointScheduleDialogFragment instance) {
    // Provider.get is called each time, so repeated injection may return new or shared factories,
    // depending on the binding.
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectMainViewModel(PickupPointScheduleDialogFragment instance,
      ViewModelFactory<ReturnOrderViewModel> mainViewModel) {
    // The ReturnOrderViewModel factory is stored in activityViewModelFactory, under a different
    // name from its parameter.
    instance.activityViewModelFactory = mainViewModel;
  }

  public static void injectViewModel(PickupPointScheduleDialogFragment instance,
      ViewModelFactory<PickupPointScheduleViewModel> viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
