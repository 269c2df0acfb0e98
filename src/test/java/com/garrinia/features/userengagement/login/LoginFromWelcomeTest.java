package com.garrinia.features.userengagement.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornero.features.userengagement.welcome.ui.WelcomeActivity;
import com.dornero.router.features.homeui.homes.HomesActivityParameter;
import com.dornero.vpcore.route.ParameterExtensionsKt;
import com.garrinia.datasource.MemberStore;
import com.garrinia.features.home.ui.HomesActivity;
import com.garrinia.features.product.detail.ProductDetailActivity;
import com.garrinia.features.userengagement.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.time.Duration;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A returning member logs in from the welcome screen, from the app's start, and the app heads for its home. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginFromWelcomeTest {

    private ShopServer backend;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aMemberLogsInFromTheWelcomeScreenAndTheAppHeadsHome() {
        Phone phone = new Phone();
        phone.launch();
        phone.tap("text:Reject all"); // the consent banner, shown at this JVM's first start
        assertEquals(WelcomeActivity.class, phone.current().getClass());

        assertTrue(phone.tap("id:welcome_login_btn"));
        assertEquals(LoginActivity.class, phone.current().getClass());
        assertTrue(phone.type("id:login_email_input", "claire.martin@example.com"));
        assertTrue(phone.type("id:login_password_input", "secret-2026"));
        assertTrue(phone.tap("id:login_credentials_btn"));

        assertTrue(MemberStore.isLoggedIn());
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("member/getmemberinformation/1")));
        Object home = ParameterExtensionsKt.getParameterFromIntent(phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10)).getIntent());
        assertTrue(String.valueOf(home), home instanceof HomesActivityParameter);
        assertEquals("home", ((HomesActivityParameter) home).getHomePath());
    }

    /** A link that asks for login first keeps its whole path: once she is logged in, the product it names opens. */
    @Test
    public void aLinkThatAsksForLoginOpensItsProductOnceSheIsLoggedIn() {
        Phone phone = new Phone();
        phone.launch();
        phone.tap("text:Reject all"); // the consent banner, when this JVM has not answered it yet
        phone.openDeepLink("vexapp://login/redirect/fp/4101/41011/5102");
        assertTrue(phone.type("id:login_email_input", "claire.martin@example.com"));
        assertTrue(phone.type("id:login_password_input", "secret-2026"));
        assertTrue(phone.tap("id:login_credentials_btn"));
        phone.waitForScreen(ProductDetailActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Leather sandals"));
    }

    /** Logs the member in from the welcome screen, from the app's start, and waits for the home. */
    public static void logIn(Phone phone, String email, String password) {
        phone.launch();
        phone.tap("text:Reject all"); // the consent banner, when this JVM has not answered it yet
        assertTrue(phone.tap("id:welcome_login_btn"));
        assertTrue(phone.type("id:login_email_input", email));
        assertTrue(phone.type("id:login_password_input", password));
        assertTrue(phone.tap("id:login_credentials_btn"));
        phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10));
    }
}
