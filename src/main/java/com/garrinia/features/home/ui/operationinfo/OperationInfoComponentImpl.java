/*
 * Builds OperationInfoActivity's dependencies from a parent MemberComponent and writes them into
 * the activity. Builder.build null-checks the MemberComponent and wraps it. inject then hands the
 * activity to injectMembers, which runs the DrawerActivityMembersInjector setters, then the
 * ToolbarBaseActivityMembersInjector ones, then the OperationInfoActivityMembersInjector ones.
 * Each value comes either straight from the MemberComponent or from a get* factory here. The
 * factories build a new object on every call, so two injections share only what the
 * MemberComponent itself returns.
 */
package com.garrinia.features.home.ui.operationinfo;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.business.operations.FlashSalesRouteMapper;
import com.garrinia.business.operations.OperationNavigator;
import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.features.base.DrawerActivityMembersInjector;
import com.garrinia.features.base.ToolbarBaseActivityMembersInjector;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.manager.abtesting.FlashSalesAbTestChecker;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;
import com.garrinia.vpcore.tracking.CrashReporter;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;

import dagger.internal.Preconditions;

public final class OperationInfoComponentImpl implements OperationInfoComponent {
  /**
   * Parent component, read again on every injection for each dependency not constructed here.
   */
  public final MemberComponent component;

  public final OperationInfoComponentImpl self = this;

  public OperationInfoComponentImpl(MemberComponent componentParam) {
    this.component = componentParam;
  }

  public static OperationInfoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The activity returned by injectMembers is the same object passed in, so dropping it loses
   * nothing.
   */
  @Override
  public void inject(OperationInfoActivity activity) {
    injectMembers(activity);
  }

  /**
   * Each call makes a new checker from the component's context. If getContext returns null,
   * checkNotNullFromComponent throws NullPointerException.
   */
  public final FlashSalesAbTestChecker getAbTestingManager() {
    return new FlashSalesAbTestChecker(Preconditions.checkNotNullFromComponent(component.getContext()));
  }

  /**
   * A fresh navigator per call is built from the component's router, a new FlashSalesRouteMapper,
   * a new checker from getAbTestingManager and a new CrashReporter.
   */
  public final OperationNavigator getOperationInteractor() {
    return new OperationNavigator(Preconditions.checkNotNullFromComponent(component.getRouter()), new FlashSalesRouteMapper(), getAbTestingManager(), new CrashReporter());
  }

  public final OrdersIntentBuilder getPostSalesIntentBuilder() {
    return new OrdersIntentBuilder(Preconditions.checkNotNullFromComponent(component.getRouter()));
  }

  public final HelpIntentBuilder getIntentBuilder() {
    return new HelpIntentBuilder(Preconditions.checkNotNullFromComponent(component.getRouter()));
  }

  /**
   * Built from context and locale and handed to DrawerActivityMembersInjector.injectRepository,
   * not to an OperationInfoActivity field.
   */
  public final RegistrationInfoDataSource getOperationInfoDataSource() {
    return new RegistrationInfoDataSource(Preconditions.checkNotNullFromComponent(component.getContext()), Preconditions.checkNotNullFromComponent(component.getLocale()));
  }

  /**
   * Members of the base classes are injected first, then those of OperationInfoActivity itself.
   * Every value taken from the member component passes through
   * Preconditions.checkNotNullFromComponent before it is assigned.
   */
  public final OperationInfoActivity injectMembers(OperationInfoActivity instance) {
    DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(component.getMemberStorage()));
    DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(component.getAuthenticator()));
    // A new RegistrationInfoDataSource is made for this injection instead of being taken from the
    // member component.
    DrawerActivityMembersInjector.injectRepository(instance, getOperationInfoDataSource());
    DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(component.getPremiumMemberInformationInteractor()));
    DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(component.getResetCartInteractor()));
    DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(component.getLocale()));
    // This CrashReporter is a separate instance from the one built inside getOperationInteractor
    // at the later setter call.
    DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
    DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(component.getAppInfo()));
    DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(component.getRouter()));
    // injectIntentFactory receives the member component's intent builder, while the next line
    // gives injectIntentBuilder the HelpIntentBuilder made by getIntentBuilder. They are two
    // distinct objects.
    DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(component.getIntentBuilder()));
    DrawerActivityMembersInjector.injectIntentBuilder(instance, getIntentBuilder());
    DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, getPostSalesIntentBuilder());
    ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(component.getTheme()));
    ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(component.getCartToolbarDelegate()));
    // LauncherErrorHandler, OperationDurationFormatter and OperationInfoMapper take no constructor
    // arguments, so they are created directly without touching the member component.
    OperationInfoActivityMembersInjector.injectLauncherNavigator(instance, new LauncherErrorHandler());
    OperationInfoActivityMembersInjector.injectAlertDispatcher(instance, Preconditions.checkNotNullFromComponent(component.getAlertsRepository()));
    OperationInfoActivityMembersInjector.injectOperationInteractor(instance, getOperationInteractor());
    OperationInfoActivityMembersInjector.injectOperationInfoNavigator(instance, new OperationDurationFormatter());
    OperationInfoActivityMembersInjector.injectOperationInfoRouter(instance, new OperationInfoMapper());
    OperationInfoActivityMembersInjector.injectPageTracker(instance, getPageTracker());
    return instance;
  }

  /**
   * Needs only the context, so each injection gets its own tracker.
   */
  public final TrackingUrlBuilder getPageTracker() {
    return new TrackingUrlBuilder(Preconditions.checkNotNullFromComponent(component.getContext()));
  }

  public static final class Builder implements OperationInfoComponent.Builder {
    @Override
    public OperationInfoComponent build(MemberComponent component) {
      // A null MemberComponent fails here with NullPointerException instead of later, at the first
      // getter call inside injectMembers.
      Preconditions.checkNotNull(component);
      return new OperationInfoComponentImpl(component);
    }
  }
}
