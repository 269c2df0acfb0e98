package com.dornero.features.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.features.userengagement.login.LoginTest;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.util.List;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A logged-in member opens her order history, then one order's tracking, from the local backend's orders. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrdersTest {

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
    public void aMemberSeesHerOrdersAndTheTrackingOfOne() {
        // as the drawer opens the native orders screen, through the router's orders link
        phone.launch(new OrdersIntentBuilder(MemberComponentHolder.getOrCreateMemberComponent().getRouter())
                .buildIntent(true, RuntimeEnvironment.getApplication(), false));
        assertEquals(OrdersActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().containsAll(List.of("Summer shoes", "Kitchen week")));

        assertTrue(phone.tap("text:Summer shoes"));
        assertTrue(phone.visibleTexts().contains("Claire Martin, 12 rue des Lilas, 69003 Lyon"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("getorderdetail/880101/4101")));
    }
}
