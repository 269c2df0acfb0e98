/*
 * Hands maps of message data to the phone's push entry after a member logs in, then checks the
 * notifications that result. The first test checks one message end to end: its notification, its
 * tap and the deep link it opens. The second checks which data produce a notification at all. An
 * empty map gives none, and a map with the other test's keys gives exactly one, carrying the alert
 * text.
 */
package com.dornero.vpcore.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrinia.dialogs.DialogActivity;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.util.Map;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A push message handed to the app's messaging service is shown as a notification; its tap opens the message's deep link. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushMessageTest {

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        // The member logs in before any push, so a tapped notification opens its screen in a
        // logged-in app.
        phone = new Phone();
        LoginFromWelcomeTest.logIn(phone, "claire.martin@example.com", "secret-2026");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void anAccengagePushIsShownAndItsTapOpensItsDeepLink() {
        // The title, content and deep link travel as values of the data map, and push must report
        // the message as handled.
        assertTrue(phone.push(Map.of("a4sid", "push-1", "a4stitle", "Free delivery", "a4scontent", "Until Sunday",
                "a4surl", "vexapp://opendialog/delivery_info")));
        assertEquals(1, phone.notifications().size());

        // The notification is found by its title, the value given for the title key above.
        assertTrue(phone.tapNotification("Free delivery"));
        assertEquals(DialogActivity.class, phone.current().getClass());
        // The dialog shows the app's own text for the delivery_info link, not the pushed content.
        assertTrue(phone.visibleTexts().contains("Livraison offerte des 60 euros d'achat"));
        assertTrue(phone.notifications().isEmpty()); // a tapped notification goes
    }

    @Test
    public void aMessageNotForAccengageGoesToAirshipAndOneWithoutDataToNone() {
        // An empty map's return value is not checked; only the absence of a notification is.
        phone.push(Map.of());
        assertTrue(phone.notifications().isEmpty());

        phone.push(Map.of("com.urbanairship.push.ALERT", "New sales tonight", "com.urbanairship.title", "Tonight"));
        assertEquals(1, phone.notifications().size());
        // The notification's text extra is a CharSequence, so String.valueOf turns it into a
        // string before the comparison.
        assertEquals("New sales tonight", String.valueOf(phone.notifications().get(0).extras
                .getCharSequence(android.app.Notification.EXTRA_TEXT)));
    }
}
