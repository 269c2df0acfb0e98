/*
 * Launches the app on a simulated phone against a local stub backend started from a JSON seed,
 * once per test. One test expects a new user to reach the welcome screen with register and login
 * buttons, after the init step fetched the general parameters. The other makes that fetch fail and
 * expects the init screen to stay with a dialog.
 */
package com.garrinia.features.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dornero.features.userengagement.welcome.ui.WelcomeActivity;
import com.garrinia.features.init.ui.InitScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.util.List;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** The app's start, from the launcher through init, against the local backend. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    private ShopServer backend;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        // Runs before any launch, so the app's first requests go to this test's backend.
        Phone.pointServerConfigurationAt(backend.baseUrl());
    }

    @After
    public void tearDown() {
        // Stops the backend after each test; setUp starts a new one every time.
        backend.stop();
    }

    @Test
    public void aNewUserLandsOnTheWelcomeScreen() {
        Phone phone = new Phone();
        phone.launch();
        assertTrue(phone.tap("text:Reject all")); // the consent banner over the welcome screen

        assertEquals(WelcomeActivity.class, phone.current().getClass());
        assertTrue(phone.clickableIds().containsAll(List.of("welcome_register_btn", "welcome_login_btn")));
        assertFalse(phone.visibleTexts().isEmpty());
        // Init must have called the general parameters service at least once.
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("getgeneralparameters")));
    }

    @Test
    public void theInitScreenAnswersABackendError() {
        // Set before the launch, so the very first general parameters request answers HTTP 500.
        backend.outage("getgeneralparameters", 500);
        Phone phone = new Phone();
        phone.launch();

        assertEquals(InitScreenActivity.class, phone.current().getClass());
        // The failure is answered with a dialog while the init screen stays current.
        assertTrue(phone.dialog() != null);
        assertFalse(phone.visibleTexts().isEmpty());
    }
}
