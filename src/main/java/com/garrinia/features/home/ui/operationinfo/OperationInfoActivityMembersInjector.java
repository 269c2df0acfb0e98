/*
 * Assigns OperationInfoActivity's injected fields one at a time through static setters, and
 * OperationInfoComponentImpl.injectMembers calls them in a fixed sequence after the base-class
 * setters. The instance injectMembers method sets nothing, so injecting through a
 * MembersInjector<OperationInfoActivity> reference leaves every field unset. Each setter writes
 * its argument straight into a package-visible field of the activity.
 */
package com.garrinia.features.home.ui.operationinfo;

import com.garrinia.business.operations.OperationNavigator;
import com.garrinia.features.alerts.AlertsRepository;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;

import dagger.MembersInjector;

public final class OperationInfoActivityMembersInjector implements MembersInjector<OperationInfoActivity> {
  @Override
  public void injectMembers(OperationInfoActivity instance) {
    // Fields are set through the static inject methods below.
  }

  /**
   * The field written here is generalErrorDialogHandler, not a field matching the method name, so
   * go by the assignment when tracing which setter fills which field.
   */
  public static void injectLauncherNavigator(OperationInfoActivity instance,
      LauncherErrorHandler launcherNavigatorParam) {
    instance.generalErrorDialogHandler = launcherNavigatorParam;
  }

  public static void injectAlertDispatcher(OperationInfoActivity instance,
      AlertsRepository alertDispatcherParam) {
    instance.alertsManager = alertDispatcherParam;
  }

  public static void injectOperationInteractor(OperationInfoActivity instance,
      OperationNavigator operationInteractorParam) {
    instance.operationsHelper = operationInteractorParam;
  }

  /**
   * The OperationDurationFormatter argument lands in operationDurationFormatter, despite the
   * setter's name.
   */
  public static void injectOperationInfoNavigator(OperationInfoActivity instance,
      OperationDurationFormatter operationFormatterParam) {
    instance.operationDurationFormatter = operationFormatterParam;
  }

  public static void injectOperationInfoRouter(OperationInfoActivity instance,
      OperationInfoMapper operationInfoRouterParam) {
    instance.operationInfoMapper = operationInfoRouterParam;
  }

  public static void injectPageTracker(OperationInfoActivity instance,
      TrackingUrlBuilder trackingUrlProviderParam) {
    instance.trackingUrlProvider = trackingUrlProviderParam;
  }
}
