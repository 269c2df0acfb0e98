/*
 * Drives the login screen against a stub backend started anew from the shared data file before
 * each test and stopped after it. Each test opens LoginActivity directly with an explicit Intent,
 * then types and taps by view id through Phone and checks the outcome in three places: the screen
 * shown, MemberStore's login state, and what the stub recorded (requests, sent mails, member
 * records). The cases cover a retry after a wrong password, the forgotten-password sheet, an
 * account not yet activated, a deactivated account and an account of another site. The static
 * logIn helper lets other tests reach the home through this screen.
 */
package com.garrinia.features.userengagement.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dornero.kawaui.atom.textinput.KawaUiTextInput;
import com.garrinia.datasource.MemberStore;
import com.garrinia.features.home.ui.HomesActivity;
import com.garrinia.features.userengagement.login.ui.LoginActivity;
import com.garrinia.features.userengagement.login.ui.LoginRedirectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A member logs in on the login screen, against the local backend's members. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginTest {

    /**
     * Replaced in each setUp; the tests read its recorded requests and mails, so a test only sees
     * calls made since its own start.
     */
    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        // A new Phone per test; every test method uses this one, already on the login screen.
        phone = new Phone();
        // Started directly; LoginFromWelcomeTest comes here through the welcome screen's button.
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Fails in setup, not at the first tap, if the explicit launch lands on another screen.
        assertEquals(LoginActivity.class, phone.current().getClass());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aMemberLogsInAfterAWrongPassword() {
        assertTrue(phone.type("id:login_email_input", "claire.martin@example.com"));
        assertTrue(phone.type("id:login_password_input", "not-her-password"));
        assertTrue(phone.tap("id:login_credentials_btn"));

        // A refused password must leave the member logged out and keep the login screen in front.
        assertFalse(MemberStore.isLoggedIn());
        assertEquals(LoginActivity.class, phone.current().getClass());
        // The input is cast to read its error; String.valueOf turns a missing error into "null",
        // so the assertion fails with a readable message instead of a NullPointerException.
        KawaUiTextInput password = (KawaUiTextInput) phone.find("id:login_password_input", false);
        assertEquals("Prelogin authentication alert invalid authentication text", String.valueOf(password.getError()));

        // Only the password is typed again, so the retry relies on the e-mail field keeping what
        // was typed before.
        assertTrue(phone.type("id:login_password_input", "secret-2026"));
        assertTrue(phone.tap("id:login_credentials_btn"));

        // Two validation calls, one per tap, show the wrong password was refused by the backend
        // and not stopped on the device.
        assertEquals(2, backend.requests().stream().filter(call -> call.contains("authentication/validate")).count());
        assertTrue(MemberStore.isLoggedIn());
        // The stored e-mail must match the typed one, not just any logged-in state.
        assertEquals("claire.martin@example.com", MemberStore.getMemberEmail());
    }

    @Test
    public void theForgottenPasswordSheetSendsTheReminderToAMembersAddressOnly() {
        // The sheet's fields have the generic ids "input" and "button", not login-screen ids.
        assertTrue(phone.tap("id:login_forgot_password_btn"));
        assertTrue(phone.type("id:input", "nobody@example.com"));
        assertTrue(phone.tap("id:button"));
        // Gives the backend's answer time to come back and be shown before the error is read.
        phone.waitFor(Duration.ofSeconds(1));
        KawaUiTextInput input = (KawaUiTextInput) phone.find("id:input", false);
        assertEquals("Global errors alert unknown error text", String.valueOf(input.getError()));

        // Typing over the same field reuses the sheet; the mails list after it holds one entry, so
        // the unknown address produced no mail.
        assertTrue(phone.type("id:input", "claire.martin@example.com"));
        assertTrue(phone.tap("id:button"));
        phone.waitFor(Duration.ofSeconds(1));
        assertTrue(phone.visibleTexts().contains("Prelogin remindpassword text confirmation link"));
        assertEquals(List.of("password:claire.martin@example.com"), backend.mails());
    }

    @Test
    public void aMemberNotActivatedHasHisActivationMailSentToAnotherAddress() {
        assertTrue(phone.type("id:login_email_input", "paul.leroy@example.com"));
        assertTrue(phone.type("id:login_password_input", "activer-26"));
        assertTrue(phone.tap("id:login_credentials_btn"));
        // The inactive-account screen appears only after the backend answers, hence the wait
        // before reading texts.
        phone.waitFor(Duration.ofSeconds(1));
        assertFalse(MemberStore.isLoggedIn());
        assertTrue(phone.visibleTexts().contains("Prelogin inactiveaccount text info paul.leroy@example.com"));

        assertTrue(phone.type("id:anothermail_text", "paul.leroy@example.org"));
        assertTrue(phone.tap("id:sendanother_button"));
        phone.waitFor(Duration.ofSeconds(1));
        // The mail goes to the new address only, and the backend's member record is now found
        // under that address with the asserted id.
        assertEquals(List.of("activation:paul.leroy@example.org"), backend.mails());
        assertEquals(1010, backend.member("paul.leroy@example.org").memberId);
    }

    @Test
    public void aDeactivatedMemberAsksForHisReactivationMail() {
        assertTrue(phone.type("id:login_email_input", "nina.roux@example.com"));
        assertTrue(phone.type("id:login_password_input", "retour-au-26"));
        assertTrue(phone.tap("id:login_credentials_btn"));
        phone.waitFor(Duration.ofSeconds(1));
        // The send button belongs to the screen shown after the refused login, so the first wait
        // must come before this tap.
        assertTrue(phone.tap("id:deactivatedaccount_send_button"));
        phone.waitFor(Duration.ofSeconds(1));
        assertFalse(MemberStore.isLoggedIn());
        // One activation mail, to the address used for login, and still no session.
        assertEquals(List.of("activation:nina.roux@example.com"), backend.mails());
    }

    @Test
    public void aMemberWhoseAccountIsOfAnotherSiteIsSentToItsApp() {
        assertTrue(phone.type("id:login_email_input", "sanne.visser@example.com"));
        assertTrue(phone.type("id:login_password_input", "elders-26"));
        assertTrue(phone.tap("id:login_credentials_btn"));
        // The redirection screen is awaited by class; logging in must not have happened on the
        // way.
        phone.waitForScreen(LoginRedirectionActivity.class, Duration.ofSeconds(10));
        assertFalse(MemberStore.isLoggedIn());
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Prelogin crosslogin popin redirection title vex"));
    }

    /** Logs the member in from the login screen and waits for the home it heads for. */
    public static void logIn(Phone phone, String email, String password) {
        // Relaunching LoginActivity makes the helper work from whichever screen the phone is on,
        // unlike LoginFromWelcomeTest.logIn, which goes through the welcome screen and its consent
        // banner.
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertTrue(phone.type("id:login_email_input", email));
        assertTrue(phone.type("id:login_password_input", password));
        assertTrue(phone.tap("id:login_credentials_btn"));
        phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10)); // the backend's answer may take a while under load
        // Reaching the home is not taken as proof of login; the stored session is checked too.
        assertTrue(MemberStore.isLoggedIn());
    }
}
