/*
 * Launches the app, dismisses consent and lands on the welcome screen. Simulated time is then
 * moved forward in two steps. No notification may exist after nine days, and exactly one must
 * exist just past the tenth day.
 */
package com.garrinia.features.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import com.dornero.features.userengagement.welcome.ui.WelcomeActivity;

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

/** The start schedules the re-activation reminders; the ten-day one is shown when its day comes, not before. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReactivationReminderTest {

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
    public void theTenDayReminderIsShownAtItsTime() {
        Phone phone = new Phone();
        phone.launch();
        phone.tap("text:Reject all");
        assertEquals(WelcomeActivity.class, phone.current().getClass());

        // Nine days after launch is still before the reminder is due, so no notification is
        // expected.
        phone.passTime(Duration.ofDays(9));
        assertTrue(phone.notifications().isEmpty());

        // This adds a day and a minute, bringing the total to ten days and one minute, just past
        // the ten-day mark.
        phone.passTime(Duration.ofDays(1).plusMinutes(1));
        assertEquals(1, phone.notifications().size());
        Notification reminder = phone.notifications().get(0);
        // The title is compared in full. The text is only prefix-checked, so anything after that
        // prefix may vary.
        assertEquals("Menu alerts text notification title", String.valueOf(reminder.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertTrue(String.valueOf(reminder.extras.getCharSequence(Notification.EXTRA_TEXT))
                .startsWith("Global notifications reactivation notificationd10"));
    }
}
