package com.garrinia.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornero.features.orders.OrdersActivity;
import com.garrinia.datasource.PreferenceFlags;
import com.garrinia.features.home.ui.HomesActivity;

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
 * The orders deep link, from the app's start: the init screen saves the shop's care flag from the
 * general parameters, and with it the link opens the native orders screen over the home.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrdersDeepLinkTest {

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
    @Config(qualifiers = "w411dp-h2400dp") // tall enough that the order list lays out her orders below the delivery pass banner
    public void theOrdersLinkOpensTheNativeOrdersWhenTheShopUsesCare() {
        Phone phone = new Phone();
        phone.launch();
        phone.tap("text:Reject all");
        assertTrue(PreferenceFlags.isOrderRefont()); // saved by the init screen from the seed's UseCare

        assertTrue(phone.tap("id:welcome_login_btn"));
        assertTrue(phone.type("id:login_email_input", "claire.martin@example.com"));
        assertTrue(phone.type("id:login_password_input", "secret-2026"));
        assertTrue(phone.tap("id:login_credentials_btn"));
        phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10));

        phone.openDeepLink("vexapp://orders");
        assertEquals(OrdersActivity.class, phone.waitForScreen(OrdersActivity.class, Duration.ofSeconds(10)).getClass());
        assertTrue(phone.visibleTexts().contains("Summer shoes"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("getorderhistory")));
    }
}
