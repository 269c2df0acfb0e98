/*
 * Runs deep links end to end through PhoneRunner. Each test starts a ShopServer from a JSON
 * description, points the app's server configuration at it, creates a Phone and logs a member in
 * through LoginFromWelcomeTest.logIn. It then opens links and checks the outcome through the
 * current activity, the visible texts, the phone's log or the backend's recorded requests. The
 * server address is set before the Phone is created and before login. The backend is stopped after
 * every test.
 */
package com.garrinia.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornero.vpcore.route.external.ExternalDeepLinkRouterActivity;
import com.garrinia.features.home.ui.HomesActivity;
import com.garrinia.features.shared.webview.WebViewActivity;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** From the app's start, a logged-in member opens the generic screens' deep links: a dialog, a web view, the notification settings. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GenericDeepLinksTest {

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // The port argument is 0, and every later address comes from backend.baseUrl() rather than
        // a fixed value.
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        LoginFromWelcomeTest.logIn(phone, "claire.martin@example.com", "secret-2026");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theDialogWebViewAndNotificationSettingsLinksOpenTheirScreens() {
        // title and text from the keys the path gives, as the backend's translations hold them
        phone.openDeepLink("vexapp://opendialog/delivery_info");
        // Compares exact classes, so a subclass of DialogActivity would fail this check.
        assertEquals(DialogActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().contains("Livraison offerte"));
        assertTrue(phone.visibleTexts().contains("Livraison offerte des 60 euros d'achat"));
        // Leaves the dialog before the next link is opened.
        phone.back();

        phone.openDeepLink("vexapp://openwv/faq");
        assertEquals(WebViewActivity.class, phone.current().getClass());
        phone.back();

        phone.openDeepLink("vexapp://notificationsettings");
        // This link is not checked through the current screen. The log must show the external
        // router starting, and some line must name the notification settings action.
        assertTrue(phone.log().contains("start ExternalDeepLinkRouterActivity"));
        assertTrue(phone.log().stream().anyMatch(line -> line.contains("android.settings.APP_NOTIFICATION_SETTINGS")));
    }

    @Test
    public void theBrowserAndSecuredWebViewLinksOpenTheirScreensAndAnUnknownLinkGoesHome() {
        // The target is percent-encoded inside the path, and the log line shows it decoded as the
        // data of a VIEW intent.
        phone.openDeepLink("vexapp://browser/https%3A%2F%2Fshop.example%2Fsale");
        assertTrue(phone.log().contains("start ExternalDeepLinkRouterActivity"));
        assertTrue(phone.log().stream().anyMatch(line -> line.contains("act=android.intent.action.VIEW dat=https://shop.example")));

        // Encodes the running backend's own address by replacing ':' with %3A and '/' with %2F, so
        // that "a:b/c" becomes "a%3Ab%2Fc", then appends an encoded "/web".
        phone.openDeepLink("vexapp://securedwebview/" + backend.baseUrl().replace(":", "%3A").replace("/", "%2F") + "%2Fweb");
        assertTrue(phone.log().contains("start PreSecuredWebViewActivity"));
        // the backend hands the link out with her token; the secured web view opens it
        assertTrue(backend.requests().contains("POST /frontservices/1.0/operation/getsecuredexternalurl"));
        assertTrue(phone.log().contains("start SecuredWebViewActivity"));

        // no mapper knows it: the launcher sends a logged-in member home
        phone.openDeepLink("vexapp://nosuchscreen");
        assertEquals(HomesActivity.class, phone.current().getClass());
        // The launcher finishing must be the last logged line, so nothing started after it.
        assertEquals("finish DeeplinkLauncherActivity", phone.log().get(phone.log().size() - 1));
    }
}
