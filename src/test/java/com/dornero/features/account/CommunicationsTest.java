/*
 * Drives the account's communications screens end to end on a simulated phone against a local
 * ShopServer started from a seed file. Each test starts logged in on the account screen reached
 * from the drawer, acts through taps and typing, then checks both what the phone shows and what
 * the backend recorded for the member. setUp starts a new backend and points the app's server
 * configuration at it before the Phone is built, so every test begins from the seed's state. The
 * partners helper reads one subscription back out of the backend's member record.
 */
package com.dornero.features.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.dornero.features.account.communication.brands.NewAllAlertsActivity;
import com.dornero.features.account.communication.brands.SearchAlertsActivity;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;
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

import stubs.backend.Shop;
import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * A member's communications, from the drawer's alerts entry: her brand alerts (search, subscribe,
 * unsubscribe), the other communications and the survey that asks why she wants fewer e-mails.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommunicationsTest {

    /**
     * Upper bound for each wait for a screen and each settle; with the paused looper, results that
     * arrive later are only checked after such a call.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);
    /**
     * The member setUp logs in as; backend.member looks her record up by the same address.
     */
    private static final String CLAIRE = "claire.martin@example.com";

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        // Done before the Phone is created, so the app it starts already has this backend's
        // address.
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        LoginFromWelcomeTest.logIn(phone, CLAIRE, "secret-2026");
        // Each tap is asserted so a missing target fails here rather than at a later check.
        assertTrue(phone.tap("nav:"));
        assertTrue(phone.tap("text:Menu categories button alerts"));
        // Waiting for the account screen and then settling lets its cards load before a test taps
        // them.
        phone.waitForScreen(MyAccountActivity.class, WAIT);
        phone.settle(WAIT);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aBrandFoundBySearchIsAlertedListedAndUnsubscribed() {
        assertTrue(phone.tap("id:brandAlertsCard"));
        assertTrue(phone.tap("id:alertSearchInput"));
        phone.waitForScreen(SearchAlertsActivity.class, WAIT);
        // A partial word: the search must offer "Kitchen week" from "kitch".
        assertTrue(phone.type("id:alertSearchInput", "kitch"));
        phone.settle(WAIT);
        assertTrue(phone.tap("text:Kitchen week"));
        // The tap alone subscribes; the backend's member now holds exactly this one brand alert.
        assertEquals(List.of("Kitchen week"), backend.member(CLAIRE).brandAlerts);
        // Leaves the search screen; the next back also leaves the alerts page, so reopening it
        // reloads its list.
        phone.back();

        phone.back(); // the alerts page again, its list read from the backend
        assertTrue(phone.tap("id:brandAlertsCard"));
        phone.settle(WAIT);
        // The visible texts are the assertion message, so a failure shows what was on screen.
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Kitchen week"));
        assertFalse(phone.clickableIds().contains("my_alerts_modify_btn")); // a large screen's; a phone deletes by the row
        // Removes the only alert: the backend list must be empty and the row gone without
        // reopening the page.
        assertTrue(phone.tap("id:item_my_brands_alerts_unregister_button"));
        assertEquals(List.of(), backend.member(CLAIRE).brandAlerts);
        assertFalse(phone.visibleTexts().contains("Kitchen week"));
    }

    @Test
    public void thePartnersOffersAcceptedAreReadBackOnReopening() {
        assertTrue(phone.tap("id:otherCommunicationsCard"));
        phone.settle(WAIT);
        // The switch starts unchecked, so a checked state on reopening can only come from the
        // save.
        assertFalse(((CompoundButton) phone.find("id:privacyPolicySwitch", false)).isChecked());
        assertTrue(phone.tap("id:privacyPolicySwitch"));
        phone.settle(WAIT);
        // Matching both the POST method and the member/setsubscriptions path keeps a plain read of
        // the subscriptions from passing.
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("POST ") && call.contains("member/setsubscriptions")));
        assertEquals(1, partners(backend.member(CLAIRE)).state);

        // Leaving and reopening the card makes the switch show the state read again.
        phone.back();
        assertTrue(phone.tap("id:otherCommunicationsCard"));
        phone.settle(WAIT);
        assertTrue(((CompoundButton) phone.find("id:privacyPolicySwitch", false)).isChecked());
    }

    @Test
    public void fewerEmailsAskWhyAndTheReasonReachesTheBackend() {
        assertTrue(phone.tap("id:notificationsCard"));
        phone.settle(WAIT);
        // Choosing "never" for the e-mail frequency is what brings up the survey of reasons.
        assertTrue(phone.tap("text:Checkout my notifications email mobile frequency never title"));
        phone.settle(WAIT);
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().containsAll(List.of("Too many e-mails", "I use another address")));
        assertTrue(phone.tap("text:I use another address"));
        // Confirming records the choice: the model becomes NONE and one cancellation with the
        // picked reason is stored.
        assertTrue(phone.tap("id:ctaButton"));

        Shop.Member claire = backend.member(CLAIRE);
        assertEquals("NONE", claire.communicationModel);
        assertEquals(1, claire.cancellations.size());
        assertArrayEquals(new int[] {5, 3}, claire.cancellations.get(0));
    }

    @Test
    public void hisBrandAlertChoicesAreSavedAndReadBackAndHisAlertsOpenOnTheirNewPage() {
        // Logs in as a second member over setUp's session and reaches the account screen by deep
        // link instead of the drawer.
        LoginTest.logIn(phone, "lea.fontaine@example.com", "alertes-26");
        phone.openDeepLink("vexapp://alerts");
        phone.waitForScreen(MyAccountActivity.class, WAIT);
        assertTrue(phone.tap("id:brandAlertsCard"));
        phone.settle(WAIT);
        // Her e-mail alerts start checked.
        assertTrue(((CompoundButton) phone.find("id:configAlertsEmailCb", false)).isChecked());
        assertTrue(phone.tap("id:mobileNotificationAlertsCb"));
        assertTrue(phone.tap("id:alertsValidateButton"));
        phone.settle(WAIT);
        // Only her first subscription is checked; with e-mail kept on and mobile notifications
        // added, its state must equal the sum written here, 392.
        assertEquals(264 + 128, backend.member("lea.fontaine@example.com").subscriptions.get(0).state);

        phone.back();
        assertTrue(phone.tap("id:brandAlertsCard"));
        phone.settle(WAIT);
        assertTrue(((CompoundButton) phone.find("id:mobileNotificationAlertsCb", false)).isChecked());
        // The manage button leads to the NewAllAlertsActivity screen, which the wait confirms.
        assertTrue(phone.tap("id:manage_my_alerts_button"));
        phone.waitForScreen(NewAllAlertsActivity.class, WAIT);
    }

    private static Shop.Subscription partners(Shop.Member member) {
        // Picks the subscription whose id is 32; orElseThrow fails the test with
        // NoSuchElementException when the member has none.
        return member.subscriptions.stream().filter(subscription -> subscription.subscriptionId == 32).findFirst().orElseThrow();
    }
}
