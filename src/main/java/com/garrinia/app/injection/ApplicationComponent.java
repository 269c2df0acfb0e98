/*
 * Root dependency graph of the app. It injects the application and exposes app-wide objects to
 * other components, among them networking clients, schedulers, the router, locale, configuration,
 * session stores, lifecycle and consent objects. Its Builder takes the application, the app info
 * and the config, then build returns the component. The login component and the member component
 * both draw their dependencies from it.
 */
package com.garrinia.app.injection;

import android.app.Application;
import android.content.Context;

import com.dornero.vpcore.app.App;
import com.dornero.vpcore.route.Router;
import com.dornero.vpcore.route.link.deeplink.Scheme;
import com.garrinia.app.AppLifecycleObserver;
import com.garrinia.app.VPApplication;
import com.garrinia.app.config.AppConfig;
import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.authentication.MemberValidationStore;
import com.garrinia.config.server.ServerConfiguration;
import com.garrinia.config.theme.ThemeSettings;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.deeplink.DeepLinkUri;
import com.garrinia.features.launcher.LastModificationDateStorage;
import com.garrinia.locale.LocaleManager;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.router.intentbuilder.HomeIntentFactory;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.forms.LorroviaFeedbackManager;
import com.garrinia.vpcore.tracking.onetrust.OneTrustInteractor;

import java.text.DateFormat;

/** A root component for the whole application */
public interface ApplicationComponent {

  void injectApplication(VPApplication app);

  Application getApplication();

  okhttp3.OkHttpClient getOkHttpClient();

  // Feedback
  LorroviaFeedbackManager getFormValidator();

  // Deeplink
  DeepLinkUri getDeeplinkHandler();

  Scheme getDeeplinkScheme();

  ThemeSettings getTheme();

  Context getContext();

  Router getRouter();

  /**
   * The login component passes this Retrofit instance to the factory that builds its login
   * service.
   */
  retrofit2.Retrofit getRetrofit();

  // Scheduler
  SchedulersProvider getSchedulers();

  // Logging
  RemoteLogger getLogger();

  LoginStatusManager getAuthenticator();

  LastModificationDateStorage getLauncherState();

  String getUniqueId();

  int getVersionCode();

  /**
   * The login component reads this value and checks it for null before building its login service.
   */
  String getVersionName();

  DateFormat getDateFormat();

  String getApiKey();

  MemberValidationStore getSessionManager();

  AppConfig getAppConfig();

  /**
   * The login component hands this locale manager on unchanged from its own getLocale.
   */
  LocaleManager getLocale();

  ResourceStrings getAppUtils();

  AppLifecycleObserver getAppLifecycleObserver();

  HomeIntentFactory getIntentBuilder();

  App getAppInfo();

  OneTrustInteractor getConsentManager();

  /**
   * Raw schedulers sit beside getSchedulers, so callers can use either form.
   */
  io.reactivex.Scheduler getUiScheduler();

  io.reactivex.Scheduler getIoScheduler();

  ServerConfiguration getServerConfiguration();

  /**
   * Takes the graph's bound inputs: the application, the app info and the configuration. build
   * then returns the component.
   */
  interface Builder {
    Builder setApplication(VPApplication application);

    Builder setAppInfo(App appInfo);

    Builder setAppConfig(AppConfig config);

    ApplicationComponent build();
  }
}
