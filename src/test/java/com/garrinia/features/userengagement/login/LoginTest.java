package com.garrinia.features.userengagement.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dornero.kawaui.atom.textinput.KawaUiTextInput;
import com.garrinia.datasource.MemberStore;
import com.garrinia.features.home.ui.HomesActivity;
import com.garrinia.features.userengagement.login.ui.LoginActivity;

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

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A member logs in on the login screen, against the local backend's members. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginTest {

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        // Started directly; LoginFromWelcomeTest comes here through the welcome screen's button.
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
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

        assertFalse(MemberStore.isLoggedIn());
        assertEquals(LoginActivity.class, phone.current().getClass());
        KawaUiTextInput password = (KawaUiTextInput) phone.find("id:login_password_input", false);
        assertEquals("Prelogin authentication alert invalid authentication text", String.valueOf(password.getError()));

        assertTrue(phone.type("id:login_password_input", "secret-2026"));
        assertTrue(phone.tap("id:login_credentials_btn"));

        assertEquals(2, backend.requests().stream().filter(call -> call.contains("authentication/validate")).count());
        assertTrue(MemberStore.isLoggedIn());
        assertEquals("claire.martin@example.com", MemberStore.getMemberEmail());
    }

    /** Logs the member in from the login screen and waits for the home it heads for. */
    public static void logIn(Phone phone, String email, String password) {
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertTrue(phone.type("id:login_email_input", email));
        assertTrue(phone.type("id:login_password_input", password));
        assertTrue(phone.tap("id:login_credentials_btn"));
        phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10)); // the backend's answer may take a while under load
        assertTrue(MemberStore.isLoggedIn());
    }
}
