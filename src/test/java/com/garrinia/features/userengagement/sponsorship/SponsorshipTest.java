package com.garrinia.features.userengagement.sponsorship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.garrinia.features.home.ui.HomesActivity;
import com.garrinia.features.userengagement.sponsorship.ui.SponsorshipActivity;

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

/** The sponsor link from the app's start: the member's code from the backend, then the member who signed up with it. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SponsorshipTest {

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
    public void aMemberSeesHisCodeAndHisGodchild() {
        Phone phone = new Phone();
        phone.launch();
        phone.tap("text:Reject all");
        assertTrue(phone.tap("id:welcome_login_btn"));
        assertTrue(phone.type("id:login_email_input", "claire.martin@example.com"));
        assertTrue(phone.type("id:login_password_input", "secret-2026"));
        assertTrue(phone.tap("id:login_credentials_btn"));
        phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10));

        phone.openDeepLink("vexapp://sponsor");
        assertEquals(SponsorshipActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().contains("SP001001"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("api/mgmapi/v1/userinfo")));

        assertTrue(phone.visibleTexts().toString(), phone.tap("text:My sponsored members"));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("lena.weber@example.com"));
    }
}
