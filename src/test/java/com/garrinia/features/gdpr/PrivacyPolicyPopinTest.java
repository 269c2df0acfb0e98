/*
 * Tests the consent and welcome pop-ins that follow a member's login, each driven through the
 * Phone stub against a local stub backend. setUp starts the backend from the shared seed file,
 * points the app's server configuration at its address and then creates the Phone, and tearDown
 * stops it, so each test has its own backend. The seeded member each test logs in as decides which
 * pop-in appears. The tests then read back the backend's request log and member records to check
 * that each answer was sent and kept. Several tests log in a second time to check that an answered
 * pop-in does not return.
 */
package com.garrinia.features.gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import com.dornero.features.account.MyAccountActivity;
import com.dornero.features.userengagement.welcome.ui.CrmOptInActivity;
import com.dornero.features.userengagement.welcome.ui.EmailOptInActivity;
import com.dornero.features.userengagement.welcome.ui.WelcomeVoucherActivity;

import com.garrinia.features.gdpr.privacypolicy.PrivacyPolicyConsentDialogFragment;
import com.garrinia.features.home.ui.HomesActivity;
import com.garrinia.features.product.rosedeal.RosedealRetailOutletsActivity;
import com.garrinia.features.ue.popin.StartupPopinActivity;
import com.garrinia.features.userengagement.login.LoginTest;
import com.garrinia.features.userengagement.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A member whose login asks for the privacy policy sees its consent pop-in on the home; accepting it reaches the backend. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrivacyPolicyPopinTest {

    /**
     * Each test's own stub backend, whose requests() log and member records hold what the app
     * sent.
     */
    private ShopServer backend;
    /**
     * The simulated device that drives screens, taps, waits and deep links.
     */
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theMemberAcceptsThePrivacyPolicy() {
        LoginTest.logIn(phone, "lena.weber@example.com", "datenschutz-26");
        // Right after this member's login, the consent pop-in is up as a dialog over the home.
        assertNotNull(phone.dialog());
        // Only the start of the pop-in's text is checked, so it is matched by prefix.
        assertTrue(phone.visibleTexts().stream().anyMatch(text -> text.startsWith("Gdpr optin pp popin text")));

        assertTrue(phone.tap("id:agree_to_privacy_policy_button"));
        // The fixed wait gives the accept call time to reach the backend before its log is
        // searched.
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("POST") && call.contains("/2.0/member/acceptconfidentialitypolicyandcookies")));
        // Once the backend has taken the consent, the dialog is gone and the home is still the
        // current screen.
        assertNull(phone.dialog());
        assertEquals(HomesActivity.class, phone.current().getClass());
    }

    @Test
    public void aFailedAcceptanceKeepsThePopinOpen() {
        // Every acceptance call now gets HTTP 503, so the backend never takes the consent.
        backend.outage(".*/acceptconfidentialitypolicyandcookies", 503);
        LoginTest.logIn(phone, "lena.weber@example.com", "datenschutz-26");
        assertTrue(phone.tap("id:agree_to_privacy_policy_button"));
        phone.waitFor(Duration.ofSeconds(2));
        // the pop-in closes only once the backend took the consent: it stays under the error shown
        assertTrue(((HomesActivity) phone.current()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof PrivacyPolicyConsentDialogFragment));
    }

    @Test
    public void theLoginsWelcomePopinsShowOnceAndKeepTheMembersAnswers() {
        // Login is driven by hand here so that each welcome pop-in after it can be answered in
        // turn: voucher, email opt-in, CRM opt-in, then the home.
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertTrue(phone.type("id:login_email_input", "emma.petit@example.com"));
        assertTrue(phone.type("id:login_password_input", "bienvenue-26"));
        assertTrue(phone.tap("id:login_credentials_btn"));
        phone.waitForScreen(WelcomeVoucherActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().contains("Prelogin popinflow popin welcome text"));
        assertTrue(phone.tap("id:welcomeVoucher_button"));
        phone.waitForScreen(EmailOptInActivity.class, Duration.ofSeconds(5));
        assertTrue(phone.tap("id:buttonYes"));
        phone.waitForScreen(CrmOptInActivity.class, Duration.ofSeconds(5));
        assertTrue(phone.tap("id:buttonYes"));
        phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(5));
        // The email opt-in answer is checked as a PUT in the request log, and the CRM answer on
        // the backend's member record.
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("PUT") && call.endsWith("/api/optins/v1/member/email")));
        assertEquals(Boolean.TRUE, backend.member("emma.petit@example.com").crmOptIn);

        // The second login lands straight on the home, because none of the answered pop-ins shows
        // again.
        LoginTest.logIn(phone, "emma.petit@example.com", "bienvenue-26");
        phone.settle(Duration.ofSeconds(2));
        assertEquals(HomesActivity.class, phone.current().getClass());
    }

    @Test
    public void theStartupPopinShowsAfterItsMembersLogin() {
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertTrue(phone.type("id:login_email_input", "ines.lambert@example.com"));
        assertTrue(phone.type("id:login_password_input", "affiche-26"));
        assertTrue(phone.tap("id:login_credentials_btn"));
        // For this member the login opens the startup pop-in first, and the check is that it shows
        // the text for that member.
        phone.waitForScreen(StartupPopinActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Winter sales"));
    }

    @Test
    public void theMemberAcceptsPersonalisationOnceAndTheNextLoginGoesStraightHome() {
        LoginTest.logIn(phone, "chloe.perrin@example.com", "perso-26");
        phone.settle(Duration.ofSeconds(2));
        // The personalisation pop-in is up after the first login, and its positive button accepts
        // it.
        assertTrue(phone.visibleTexts().contains("Gdpr perso perso dunning text"));
        assertTrue(phone.tap("id:positive_button"));
        phone.waitFor(Duration.ofSeconds(2));
        // The acceptance is checked twice: as a POST in the request log and as the flag it sets on
        // the member record.
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("POST") && call.contains("/2.0/member/acceptpersopopin")));
        assertEquals(Boolean.TRUE, backend.member("chloe.perrin@example.com").personalizationAccepted);

        LoginTest.logIn(phone, "chloe.perrin@example.com", "perso-26");
        phone.settle(Duration.ofSeconds(2));
        // Matched on the exact text: the second login shows no personalisation pop-in.
        assertTrue(phone.visibleTexts().stream().noneMatch(text -> text.equals("Gdpr perso perso dunning text")));
    }

    @Test
    public void theGeoBlockagePopinWaitsForTheLocationAndItsAnswerIsKept() {
        LoginTest.logIn(phone, "nora.blanc@example.com", "geo-26");
        phone.settle(Duration.ofSeconds(2));
        assertNull(phone.dialog()); // her flag waits for the phone's location

        // The outlet map of an offer opened by deep link is where the location permission is asked
        // for, and it is granted here.
        phone.openDeepLink("vexapp://operation/4161");
        assertTrue(phone.tap("text:Day spa for two"));
        phone.settle(Duration.ofSeconds(3));
        assertTrue(phone.tap("id:product_map_btn"));
        phone.waitForScreen(RosedealRetailOutletsActivity.class, Duration.ofSeconds(5));
        phone.settle(Duration.ofSeconds(3));
        assertTrue(phone.answerPermissionRequest(true));

        // The next login, with the location now allowed, shows the geo-blockage pop-in, whose
        // accept button is tapped.
        LoginTest.logIn(phone, "nora.blanc@example.com", "geo-26");
        phone.settle(Duration.ofSeconds(2));
        assertTrue(phone.tap("text:Accept location-based offers"));
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("POST") && call.contains("/2.0/member/acceptgeoblockagepopin")));
        assertEquals(Boolean.TRUE, backend.member("nora.blanc@example.com").geoBlockageAccepted);

        LoginTest.logIn(phone, "nora.blanc@example.com", "geo-26");
        phone.settle(Duration.ofSeconds(2));
        // After the answer is kept, a third login shows no dialog.
        assertNull(phone.dialog());
    }

    /** Her settings, asked for from the geo-blockage pop-in, open once: the pop-in drawn again as the phone turns opens nothing. */
    @Test
    public void theGeoBlockagePopinOpensTheSettingsOnceThoughThePhoneTurns() {
        // The location permission is granted before login, so this member's pop-in comes up at
        // once.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LoginTest.logIn(phone, "yann.roux@example.com", "geo-27");
        phone.settle(Duration.ofSeconds(2));
        // The pop-in's settings button opens MyAccountActivity, and going back returns to the
        // home.
        assertTrue(phone.tap("id:personalisationButton"));
        phone.waitForScreen(MyAccountActivity.class, Duration.ofSeconds(5));
        phone.back();
        phone.settle(Duration.ofSeconds(1));
        // recreate() rebuilds the home as turning the phone does. The pop-in is drawn again, yet
        // no second settings screen opens, and the home stays current.
        phone.current().recreate();
        phone.settle(Duration.ofSeconds(2));
        assertEquals(HomesActivity.class, phone.current().getClass());
        assertNotNull(phone.dialog());
    }

    @Test
    public void theVouchersStoresComeNearestFirstOnceTheLocationIsAllowed() {
        LoginTest.logIn(phone, "nora.blanc@example.com", "geo-26");
        phone.openDeepLink("vexapp://operation/4161");
        assertTrue(phone.tap("text:Day spa for two"));
        phone.settle(Duration.ofSeconds(3));
        assertTrue(phone.tap("id:product_map_btn"));
        phone.waitForScreen(RosedealRetailOutletsActivity.class, Duration.ofSeconds(5));
        phone.settle(Duration.ofSeconds(3));
        // The phone is placed at these coordinates, named Lyon, before the permission is answered,
        // so the outlets are ordered from there.
        phone.moveTo(45.7597, 4.8422, "Lyon");
        assertTrue(phone.answerPermissionRequest(true));
        assertTrue(phone.tap("text:OK")); // without Play services, the map's dialogs
        assertTrue(phone.tap("text:OK"));

        List<String> texts = phone.visibleTexts();
        assertEquals("Lyon", texts.get(0)); // the search field names the place the phone stands in
        // The Lyon outlet must be listed, and it must come ahead of the Annecy one.
        assertTrue(texts.indexOf("Thermes du Lac Lyon") >= 0
                && texts.indexOf("Thermes du Lac Lyon") < texts.indexOf("Thermes du Lac Annecy"));
    }
}
