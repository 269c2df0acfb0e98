/*
 * Routes parsed deep links through the shared router under a plain Application and reads what was
 * started from Robolectric's shadow of that application. Before each test, registerExternalRoutes
 * runs the external initializer on the app. The tests check the target screen, the parameter and
 * the task flags for every app scheme, that the scheme is matched without regard to case, and that
 * an unknown authority or the internal scheme is refused.
 */
package com.dornero.vpcore.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dornero.router.deeplink.DeepLinkFactory;
import com.dornero.router.deeplink.DeepLinkScheme;
import com.dornero.router.vpcore.external.ExternalParameter;
import com.dornero.vpcore.route.external.ExternalDeepLinkRouterActivity;
import com.dornero.vpcore.route.external.route.ExternalInitializer;
import com.dornero.vpcore.route.link.deeplink.NoDeepLinkMapperException;
import com.dornero.vpcore.route.link.deeplink.Scheme;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class DeepLinkRoutingTest {

    private Application app;

    @Before
    public void registerExternalRoutes() {
        app = RuntimeEnvironment.getApplication();
        // Registers the external routes on the application before routing, which the notification
        // settings link depends on.
        new ExternalInitializer().initialize(app);
    }

    @Test
    public void notificationSettingsLinkOfEachAppSchemeOpensTheExternalRouterScreen() {
        // Every app scheme is tried, and the scheme value is the assertion message, so a failure
        // names the scheme that broke.
        for (Scheme scheme : DeepLinkScheme.Companion.getAppSchemes()) {
            RouterHolder.getInstance().route(app, DeepLinkFactory.parseDeepLink(scheme.getValue() + "://notificationsettings"));

            // This takes the next started intent off the shadow's queue, so each pass sees the
            // intent from its own route.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(scheme.getValue(), ExternalDeepLinkRouterActivity.class.getName(), intent.getComponent().getClassName());
            // The parameter must be the singleton instance itself, not merely an equal one.
            assertSame(ExternalParameter.SingletonParameter.INSTANCE, ParameterExtensionsKt.getParameterFromIntent(intent));
            // started from the application, the stack opens a task of its own
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    @Test
    public void schemeIsReadWithoutCaseAndAnAuthorityWithoutMapperIsRefused() {
        // The mixed-case scheme still reaches the external router screen.
        RouterHolder.getInstance().route(app, DeepLinkFactory.parseDeepLink("VexApp://notificationsettings"));
        assertEquals(ExternalDeepLinkRouterActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // An authority with no mapper throws from route itself, so the exception is caught
        // synchronously.
        assertThrows(NoDeepLinkMapperException.class,
                () -> RouterHolder.getInstance().route(app, DeepLinkFactory.parseDeepLink("vexapp://nosuchscreen")));
        // the internal scheme is not one the notification settings mapper answers
        assertThrows(NoDeepLinkMapperException.class,
                () -> RouterHolder.getInstance().route(app, DeepLinkFactory.parseDeepLink("internal://notificationsettings")));
    }
}
