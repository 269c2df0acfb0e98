/*
 * Checks that the router from DeepLinkRouterFactory sends a web-view deep link through the welcome
 * and login screens while the login status manager reports no member, and opens WebViewActivity
 * with that link's key once the manager reports a login. The test builds the authentication store
 * and service on the Robolectric application and creates the router around that service. It then
 * registers the standard routes, the authentication and web-view deep link mappers, and a name
 * mapper for the welcome and login names on the shared RouterHolder. Started activities are read
 * back from the application's shadow after each route.
 */
package com.garrinia.features.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dornero.router.deeplink.DeepLinkFactory;
import com.dornero.router.features.shared.webview.WebViewParameter;
import com.dornero.router.features.userengagement.login.LoginActivityName;
import com.dornero.router.features.userengagement.login.LoginParameter;
import com.dornero.router.features.userengagement.welcome.WelcomeActivityName;
import com.dornero.vpcore.route.ParameterExtensionsKt;
import com.dornero.vpcore.route.Router;
import com.dornero.vpcore.route.RouterHolder;
import com.dornero.vpcore.route.link.activity.ActivityLink;
import com.dornero.vpcore.route.link.activity.ActivityName;
import com.dornero.vpcore.route.link.activity.ActivityNameMapper;
import com.dornero.vpcore.route.link.deeplink.UriDeepLink;
import com.garrinia.app.initializers.app.RouteInitializer;
import com.garrinia.authentication.AuthStatus;
import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.authentication.MemberValidationResult;
import com.garrinia.authentication.di.AuthenticationServiceFactory;
import com.garrinia.authentication.di.AuthenticationStoreFactory;
import com.garrinia.features.shared.webview.WebViewActivity;
import com.garrinia.features.shared.webview.route.OpenWebViewDeepLinkMapper;
import com.garrinia.features.welcome.route.AuthenticationDeepLinkMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's router (DeepLinkRouterFactory) sends a link of an authenticated mapper through login while no member is logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until VexApplication starts under Robolectric
public class LoginRequiredRoutingTest {

    /** The welcome and login screens' own name mappers are not in the build yet: here their names open a plain activity. */
    private static final ActivityNameMapper<ActivityName> WELCOME_AND_LOGIN = new ActivityNameMapper<ActivityName>() {
        // These are the only two names this mapper answers for, so the router can resolve the
        // welcome and login links it starts.
        @Override
        public ActivityName[] getNames() {
            return new ActivityName[] {WelcomeActivityName.WelcomeActivity, LoginActivityName.LoginActivity};
        }

        // Every link with these names resolves to the base Activity class, so the test checks the
        // intents' parameters rather than a screen class.
        @Override
        public Class<? extends Activity> getActivityClass(ActivityLink<? extends ActivityName> link) {
            return Activity.class;
        }
    };

    @Test
    public void webViewLinkOpensWelcomeAndLoginWithTheLinkUntilAMemberIsLoggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        // The router is built around this service, so a status change made on it below changes how
        // the same router routes.
        LoginStatusManager loginStatus = AuthenticationServiceFactory.provideService(AuthenticationStoreFactory.provideStore(app));
        Router router = DeepLinkRouterFactory.createRouter(loginStatus);
        new RouteInitializer().registerStandardRoutes();
        // as RouteInitializer.registerDialogRoutes, whose dialog mapper needs the application component
        RouterHolder.getInstance().addDeepLinkMapper(AuthenticationDeepLinkMapper.INSTANCE);
        RouterHolder.getInstance().addDeepLinkMapper(OpenWebViewDeepLinkMapper.INSTANCE);
        RouterHolder.getInstance().registerActivityNameMapper(WELCOME_AND_LOGIN);
        // A link whose host maps to the web view, with its path as the page key.
        UriDeepLink link = DeepLinkFactory.parseDeepLink("vexapp://openwv/faq");

        // Routed while logged out: the link is diverted instead of opening the web view.
        router.route(app, link);
        // the last started (login, carrying the link) is on top of the welcome screen
        LoginParameter.DeepLinkLoginParameter login =
                ParameterExtensionsKt.getParameterFromIntent(shadowOf(app).getNextStartedActivity());
        assertEquals(link, login.getDeepLink());
        // The welcome screen's intent, started before the login one, carries no parameter, and no
        // third activity was started.
        assertNull(ParameterExtensionsKt.getParameterFromIntent(shadowOf(app).getNextStartedActivity()));

        // The logged-in status is handed straight to the manager, with no backend call.
        loginStatus.updateLoginStatus(new AuthStatus.LoggedIn(new MemberValidationResult("a@shop.example", "42", "token", 1)));
        router.route(app, link);
        Intent webView = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), webView.getComponent().getClassName());
        // The link's path segment becomes the web view's key parameter.
        assertEquals(new WebViewParameter.IceFoxKeyParameter("faq"), ParameterExtensionsKt.getParameterFromIntent(webView));
        // Only one activity starts this time: the logged-in route makes no detour through login.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
