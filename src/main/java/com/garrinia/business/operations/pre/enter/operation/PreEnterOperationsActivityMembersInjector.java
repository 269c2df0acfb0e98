/*
 * Dagger members injector that fills eight fields of a PreEnterOperationsActivity from providers
 * supplied at construction. injectMembers asks each provider for one object per call and hands it
 * to a static method that assigns one field directly, so those fields must stay visible from this
 * package. The static methods also let a single field be set on its own without building the
 * injector. After injectMembers returns, all eight fields hold whatever the providers returned.
 */
package com.garrinia.business.operations.pre.enter.operation;

import com.dornero.vpcore.route.Router;
import com.garrinia.business.operations.CancelCartFlow;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.datasource.OperationDataSource;
import com.garrinia.features.alerts.AlertsRepository;
import com.garrinia.locale.LocaleManager;
import com.garrinia.vpcore.tracking.CrashReporter;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PreEnterOperationsActivityMembersInjector implements MembersInjector<PreEnterOperationsActivity> {
  private final Provider<AlertsRepository> alertsManagerProvider;
  private final Provider<CancelCartFlow> enterOperationCartAlertHandlerProvider;
  private final Provider<CrashReporter> errorTrackingProvider;
  private final Provider<LocaleManager> localeManagerProvider;
  private final Provider<OperationPreferences> operationPreferencesProvider;
  private final Provider<OperationDataSource> operationsDataSourceProvider;
  private final Provider<Router> routerProvider;
  private final Provider<TrackingUrlBuilder> operationTrackerProvider;

  /**
   * Stores the providers without calling them, so no dependency is requested until injectMembers
   * runs; a null provider would only fail at that point.
   */
  public PreEnterOperationsActivityMembersInjector(
      Provider<AlertsRepository> alertsManagerProvider,
      Provider<CancelCartFlow> enterOperationCartAlertHandlerProvider,
      Provider<CrashReporter> errorTrackingProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<OperationPreferences> operationPreferencesProvider,
      Provider<OperationDataSource> operationsDataSourceProvider, Provider<Router> routerProvider,
      Provider<TrackingUrlBuilder> operationTrackerProvider) {
    this.alertsManagerProvider = alertsManagerProvider;
    this.enterOperationCartAlertHandlerProvider = enterOperationCartAlertHandlerProvider;
    this.errorTrackingProvider = errorTrackingProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.operationPreferencesProvider = operationPreferencesProvider;
    this.operationsDataSourceProvider = operationsDataSourceProvider;
    this.routerProvider = routerProvider;
    this.operationTrackerProvider = operationTrackerProvider;
  }

  /**
   * Calls each provider's get() once per injection and writes the results in declaration order;
   * injecting the same activity twice overwrites every field with what the providers return then.
   */
  @Override
  public void injectMembers(PreEnterOperationsActivity instance) {
    injectAlertsManager(instance, alertsManagerProvider.get());
    injectOperations(instance, enterOperationCartAlertHandlerProvider.get());
    injectAnalytics(instance, errorTrackingProvider.get());
    injectLocale(instance, localeManagerProvider.get());
    injectOperationRepository(instance, operationPreferencesProvider.get());
    injectDataSource(instance, operationsDataSourceProvider.get());
    injectRouter(instance, routerProvider.get());
    injectTracker(instance, operationTrackerProvider.get());
  }

  public static void injectAlertsManager(PreEnterOperationsActivity instance,
      AlertsRepository alertsManager) {
    instance.alertsManager = alertsManager;
  }

  /**
   * Writes the CancelCartFlow into the enterOperationCartAlertHandler field; the method name and
   * the field name differ, so search by field name when tracing where it is set.
   */
  public static void injectOperations(PreEnterOperationsActivity instance,
      CancelCartFlow enterOperationCartAlertHandler) {
    instance.enterOperationCartAlertHandler = enterOperationCartAlertHandler;
  }

  public static void injectAnalytics(PreEnterOperationsActivity instance,
      CrashReporter errorTracking) {
    instance.errorTracking = errorTracking;
  }

  public static void injectLocale(PreEnterOperationsActivity instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  /**
   * Sets the operationPreferences field with the OperationPreferences object from
   * operationPreferencesProvider.
   */
  public static void injectOperationRepository(PreEnterOperationsActivity instance,
      OperationPreferences operationPreferences) {
    instance.operationPreferences = operationPreferences;
  }

  public static void injectDataSource(PreEnterOperationsActivity instance,
      OperationDataSource operationsDataSource) {
    instance.operationsDataSource = operationsDataSource;
  }

  public static void injectRouter(PreEnterOperationsActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectTracker(PreEnterOperationsActivity instance,
      TrackingUrlBuilder operationTracker) {
    instance.operationTracker = operationTracker;
  }
}
