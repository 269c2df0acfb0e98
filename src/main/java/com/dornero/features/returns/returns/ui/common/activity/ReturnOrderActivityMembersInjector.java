/*
 * Fills six fields of a ReturnOrderActivity: a DialogManager, a Navigator, a PdfManager, a Router,
 * a ToolbarManager and the ViewModelFactory for ReturnOrderViewModel. Each static method assigns
 * exactly one field with no checks, so the methods can run in any order and a null argument is
 * stored as null.
 */
package com.dornero.features.returns.returns.ui.common.activity;

import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel;
import com.dornero.features.returns.returns.ui.common.manager.DialogManager;
import com.dornero.features.returns.returns.ui.common.manager.Navigator;
import com.dornero.features.returns.returns.ui.common.manager.PdfManager;
import com.dornero.features.returns.returns.ui.common.manager.ToolbarManager;
import com.dornero.vpcore.route.Router;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class ReturnOrderActivityMembersInjector implements MembersInjector<ReturnOrderActivity> {
  @Override
  public void injectMembers(ReturnOrderActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectDialogManager(ReturnOrderActivity instance,
      DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectNavigator(ReturnOrderActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPdfManager(ReturnOrderActivity instance,
      PdfManager pdfManager) {
    instance.pdfManager = pdfManager;
  }

  public static void injectRouter(ReturnOrderActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectToolbarManager(ReturnOrderActivity instance,
      ToolbarManager toolbarManager) {
    instance.toolbarManager = toolbarManager;
  }

  /**
   * Named injectMainViewModel, yet it stores the factory in the field viewModelFactory, whereas
   * the fragment injectors put the ReturnOrderViewModel factory in activityViewModelFactory.
   */
  public static void injectMainViewModel(ReturnOrderActivity instance,
      ViewModelFactory<ReturnOrderViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
