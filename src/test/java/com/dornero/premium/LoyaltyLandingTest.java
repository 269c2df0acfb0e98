/*
 * Runs the premium landing page end to end against a stub shop backend loaded from the shop JSON.
 * Each test logs a member in, opens the landing deep link and taps the subscribe action. It then
 * checks the requests the backend recorded and the texts the phone shows. setUp starts the backend
 * and points the app's server configuration at its base URL, and tearDown stops it, so each test
 * begins with a fresh backend.
 */
package com.dornero.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.dornero.premium.ui.view.LoyaltyLandingPageActivity;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;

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

/**
 * The premium landing page from the app's start through its link: the offer the loyalty
 * configuration gives the member, and subscribing, which puts the premium item in his cart (paid
 * at checkout); a holder whose membership is not yet due is refused a renewal.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoyaltyLandingTest {

    /**
     * Recreated by setUp for every test and stopped by tearDown, so no test sees another's
     * requests.
     */
    private ShopServer backend;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        // Runs before any test builds its Phone in landingPageOf, so the app's calls reach this
        // backend.
        Phone.pointServerConfigurationAt(backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Logs in from the welcome screen, then opens the loyalty landing deep link and waits up to
     * ten seconds for its screen. The assertion fails the test unless the landing page is current,
     * so callers always get a phone that is on it.
     */
    private Phone landingPageOf(String email, String password) {
        Phone phone = new Phone();
        LoginFromWelcomeTest.logIn(phone, email, password);
        phone.openDeepLink("privalia://loyaltylanding");
        assertEquals(LoyaltyLandingPageActivity.class,
                phone.waitForScreen(LoyaltyLandingPageActivity.class, Duration.ofSeconds(10)).getClass());
        return phone;
    }

    @Test
    public void aMemberSubscribesAndFindsThePremiumItemInHisCart() {
        Phone phone = landingPageOf("claire.martin@example.com", "secret-2026");
        assertTrue(phone.visibleTexts().contains("Become Premium"));
        // The offer text is backed by this request, which shows the page read the loyalty
        // configuration from the backend.
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("api/loyalty/v1/config")));

        assertTrue(phone.tap("id:subscribe_to_premium_action"));
        // Lets the subscription's backend calls and screen changes finish before the recorded
        // requests and texts are checked.
        phone.settle(Duration.ofSeconds(5));

        // Subscribing reads the loyalty catalog and then adds the loyalty item to the cart. Only
        // the presence of each call is checked, not their order.
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("api/loyalty/v2/catalog")));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("api/cart/v2/loyalty-item/mobile")));
        assertTrue(phone.visibleTexts().contains("Premium membership, 12 months"));
    }

    @Test
    public void aHolderNotYetDueIsRefusedARenewal() {
        Phone phone = landingPageOf("marc.dupont@example.com", "premium-26");
        assertTrue(phone.visibleTexts().contains("You are Premium"));
        // Only the start of the sentence and the year at its end are compared, so the day and
        // month shown may vary.
        assertTrue(phone.visibleTexts().stream().anyMatch(text -> text.startsWith("Your membership runs until ") && text.endsWith("2027")));

        assertTrue(phone.tap("id:subscribe_to_premium_action"));
        phone.settle(Duration.ofSeconds(5));

        // The null check comes first, so isShowing is never called on a missing dialog.
        assertTrue(phone.dialog() != null && phone.dialog().isShowing());
        // The refused renewal must not have put the premium item anywhere on screen.
        assertFalse(phone.visibleTexts().contains("Premium membership, 12 months"));
    }
}
