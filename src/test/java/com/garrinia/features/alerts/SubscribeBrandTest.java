/*
 * Runs the subscribebrand deep link end to end for a member logged in through LoginTest.logIn
 * against a ShopServer. It checks the backend call that creates alerts and the brand alerts the
 * app reads back afterwards. Setup uses the same order as the other deep link tests: start the
 * server, point the configuration at it, create the Phone, then log in. The server is stopped
 * after each test.
 */
package com.garrinia.features.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.features.home.ui.HomesActivity;
import com.garrinia.features.userengagement.login.LoginTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A logged-in member subscribes to the brand of a sale through the subscribebrand deep link. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SubscribeBrandTest {

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        LoginTest.logIn(phone, "claire.martin@example.com", "secret-2026");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theLinkAlertsTheMemberOfTheSalesBrand() {
        phone.openDeepLink("appvp://subscribebrand/OP4102");
        phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10)); // the subscribe screen finishes over the home
        // The recorded request must start with "POST " and name the alert-creating operation; a
        // call with any other method does not count.
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("POST ") && call.contains("createbrandsalertsfromoperation")));
        // List equality, so the member ends up with exactly that one brand alert and no other.
        assertEquals(List.of("Kitchen week"), brandAlerts());
    }

    @Test
    public void anUnknownOperationShowsTheErrorAndAlertsOfNothing() {
        phone.openDeepLink("appvp://subscribebrand/OP0000");
        // For an unknown operation the check is only that a dialog is showing; no screen is waited
        // for.
        assertNotNull(phone.dialog());
        // An empty list shows that the failed subscription created no alert.
        assertEquals(List.of(), brandAlerts());
    }

    /** The member's brand alerts as the app's alerts service reads them back. */
    private static List<String> brandAlerts() {
        // blockingGet holds the test thread until the service's single result arrives and throws
        // if that result is an error.
        return MemberComponentHolder.getOrCreateMemberComponent().getAlertsService().getBrandsAlerts().blockingGet().getDatas().getBrands();
    }
}
