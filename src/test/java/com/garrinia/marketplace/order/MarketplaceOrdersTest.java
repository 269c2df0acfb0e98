package com.garrinia.marketplace.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornero.features.orders.OrdersActivity;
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
import java.util.List;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * A member's marketplace orders, from the app's start: the `orders` link lists them with her other
 * orders, the merchant's name and each order's progress from the backend's marketplace orders.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MarketplaceOrdersTest {

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        LoginFromWelcomeTest.logIn(phone, "lena.weber@example.com", "datenschutz-26");
        phone.tap("id:agree_to_privacy_policy_button"); // her privacy policy's pop-in, at her first login
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aMemberFindsHerMarketplaceOrdersAmongHerOrders() {
        phone.openDeepLink("vexapp://orders");
        assertEquals(OrdersActivity.class, phone.waitForScreen(OrdersActivity.class, Duration.ofSeconds(10)).getClass());
        // her two orders at Maison Verte, the latest first: validated by the merchant, then shipped
        assertEquals(List.of("Mobile marketplace orders status product validated", "Maison Verte", "19/12/2026", "23/12/2026",
                        "Mobile marketplace orders status product shipped", "Maison Verte", "14/12/2026", "17/12/2026"),
                phone.visibleTexts().subList(phone.visibleTexts().indexOf("(2)") + 1, phone.visibleTexts().size()));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("getorderhistory")));
    }
}
