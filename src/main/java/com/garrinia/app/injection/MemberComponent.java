/*
 * Member-scoped dependency graph built on top of the application component. It injects screens and
 * callbacks that need member data. It also exposes member-level objects: cart interactors and
 * repositories, address and operation services, alerts, premium member data, several Retrofit
 * instances and member identity values. MemberComponentHolder builds it through the Builder from
 * the application component and keeps the result in a static field, so a rebuild there swaps every
 * object reached through these accessors.
 */
package com.garrinia.app.injection;

import android.app.Application;
import android.content.Context;

import com.dornero.cart.events.CartExpiryTooltips;
import com.dornero.cart.interaction.domain.AddItemsToCartInteractor;
import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.dornero.cart.interaction.domain.ClearCartInteractor;
import com.dornero.cart.interaction.domain.GetCartInteractor;
import com.dornero.cart.interaction.domain.ResetCartInteractor;
import com.dornero.cart.interaction.domain.UnlockCartInteractor;
import com.dornero.cart.interaction.domain.UpdateCartInteractor;
import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker;
import com.dornero.cart.interaction.worker.MapWorkerFactory;
import com.dornero.vpcore.app.App;
import com.dornero.vpcore.route.Router;
import com.garrinia.app.config.AppConfig;
import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.business.operations.pre.enter.operation.PreEnterOperationsActivity;
import com.garrinia.config.theme.ThemeSettings;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.datasource.MemberAddressDataSource;
import com.garrinia.datasource.OperationDataSource;
import com.garrinia.datasource.config.MarketplaceConfig;
import com.garrinia.features.alerts.AlertsRepository;
import com.garrinia.features.alerts.AlertsService;
import com.garrinia.features.cart.CartProvidingService;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.catalog.ClassicCatalogListFragment;
import com.garrinia.features.gdpr.personalization.dunning.PersonalizationDunningEvaluator;
import com.garrinia.features.gdpr.personalization.permission.PersonalizationPermissionFragment;
import com.garrinia.features.premium.member.interactor.PremiumMemberInformationInteractor;
import com.garrinia.features.premium.member.remote.PremiumMemberInformationRemoteStore;
import com.garrinia.features.purchase.network.service.CartAddressService;
import com.garrinia.features.purchase.network.service.MemberAddressService;
import com.garrinia.features.shared.webview.AbstractWebViewActivity;
import com.garrinia.features.shared.webview.WebViewFragment;
import com.garrinia.features.userengagement.rating.RatingBottomSheet;
import com.garrinia.locale.LocaleManager;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.member.cache.MemberScopeCache;
import com.garrinia.router.intentbuilder.HomeIntentFactory;
import com.garrinia.tracking.AdotPartnersInitializer;
import com.garrinia.viewmodel.managers.CartToolbarBaseDelegate;
import com.garrinia.vpcore.forms.LorroviaFeedbackManager;
import com.garrinia.ws.SecureUrlProvider;
import com.garrinia.ws.callbacks.cart.CartModificationService;
import com.garrinia.ws.callbacks.operation.BaseEnterOperationCallbacks;
import com.garrinia.ws.service.MarketplaceRetrofitService;
import com.garrinia.ws.service.OperationService;

import java.text.DateFormat;

import javax.inject.Provider;

/** Component scoped to a logged-in member. */
public interface MemberComponent {

  /**
   * Fills the injected members of a callbacks object that was built outside the graph; the caller
   * passes the object in after constructing it.
   */
  void injectEnterOperationCallbacks(BaseEnterOperationCallbacks baseCallbacks);

  // Tracking
  Provider<AdotPartnersInitializer> getTrackerProvider();

  // Router
  Router getRouter();

  /**
   * Android creates fragments and activities itself, so the graph cannot construct them; each
   * screen type gets its own inject method, and a new screen type needs a matching one.
   */
  void injectCatalogFragment(ClassicCatalogListFragment fragment);

  PersonalizationDunningEvaluator getDunningRepository();

  void injectPersonalizationFragment(PersonalizationPermissionFragment fragment);

  void injectWebViewFragment(WebViewFragment fragment);

  /**
   * The parameter is an activity; the web view fragment above has its own separate inject method.
   */
  void injectWebViewActivity(AbstractWebViewActivity fragment);

  RemoteLogger getLogger();

  void injectRatingBottomSheet(RatingBottomSheet bottomSheet);

  void injectPreEnterOperationsActivity(PreEnterOperationsActivity activity);

  Application getApplication();

  LocaleManager getLocale();

  DateFormat getDateFormat();

  HomeIntentFactory getIntentBuilder();

  Context getContext();

  String getApiKey();

  /**
   * This cache belongs to the member graph, so code that rebuilds the component through
   * MemberComponentHolder must not expect state from the old graph.
   */
  MemberScopeCache getMemberScopeCache();

  String getVersionName();

  // Member info
  int getSiteId();

  String getMemberKey();

  CartSessionManager getMemberStorage();

  // Networking
  MarketplaceConfig getMarketplaceConfig();

  CartModificationService getCartModificationService();

  retrofit2.Retrofit getRetrofit();

  /**
   * Alias for getRetrofit, so both names return whatever the graph binds to getRetrofit.
   */
  default retrofit2.Retrofit getRetrofitClient() { return getRetrofit(); }

  /**
   * The Retrofit accessors here are separate bindings; a service must be built from the one whose
   * setup it expects, because only getRetrofitClient is defined as another name for getRetrofit.
   */
  retrofit2.Retrofit getSecureRetrofit();

  SecureUrlProvider getSecureUrlProvider();

  okhttp3.OkHttpClient getOkHttpClient();

  LorroviaFeedbackManager getFormValidator();

  LoginStatusManager getAuthenticator();

  AppConfig getAppConfig();

  ThemeSettings getTheme();

  MemberAddressService getMemberAddressService();

  CartAddressService getCartAddressService();

  OperationService getOperationService();

  MapWorkerFactory getCartWorker();

  FrozenCartEventsTracker getFrozenCartEventsTracker();

  /**
   * Cart operations come as single interactors, so a caller outside the graph fetches only the one
   * it needs.
   */
  ResetCartInteractor getResetCartInteractor();

  CartToolbarBaseDelegate getCartToolbarDelegate();

  CartRepository2 getCartRepository();

  // Alerts
  AlertsRepository getAlertsRepository();

  AlertsService getAlertsService();

  OperationDataSource getMemberDataSource();

  MarketplaceRetrofitService getMarketplaceService();

  CartDataSource getCacheSource();

  CartProvidingService getCartProvidingService();

  GetCartInteractor getGetCartInteractor();

  AddItemsToCartInteractor getAddItemsToCartInteractor();

  UpdateCartInteractor getUpdateCartInteractor();

  CartRefreshInteractor getCartRefreshInteractor();

  ClearCartInteractor getClearCartInteractor();

  UnlockCartInteractor getUnlockCartInteractor();

  CartExpiryTooltips getCartEvents();

  /**
   * As on the application component, raw schedulers sit beside getSchedulers, so callers can use
   * either form.
   */
  io.reactivex.Scheduler getUiScheduler();

  io.reactivex.Scheduler getIoScheduler();

  SchedulersProvider getSchedulers();

  int getSchedulerVersion();

  MemberAddressDataSource getMemberLocalStore();

  App getAppInfo();

  /**
   * Another separate Retrofit binding, next to getBaseRetrofit and getEndpointRetrofit below.
   */
  retrofit2.Retrofit getOperationRetrofit();

  retrofit2.Retrofit getBaseRetrofit();

  retrofit2.Retrofit getEndpointRetrofit();

  PremiumMemberInformationRemoteStore getPremiumMemberRemoteStore();

  PremiumMemberInformationInteractor getPremiumMemberInformationInteractor();

  /**
   * MemberComponentHolder drives this Builder: it passes the application component and then calls
   * build.
   */
  interface Builder {
    MemberComponent.Builder setApplicationComponent(ApplicationComponent applicationComponent);

    MemberComponent build();
  }
}
