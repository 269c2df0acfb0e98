package com.garrinia.vpcore.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dornero.features.userengagement.welcome.ui.WelcomeActivity;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.features.home.ui.HomesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * The feedback event of the cart-incompatibility pop-in carries the logged-in member's site. Its
 * trigger, OrderPipeActivity, is not in the build yet: the event is sent as it sends it, through the
 * member component's feedback manager.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedbackEventTest {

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
    public void theFeedbackEventCarriesTheLoggedInMembersSite() {
        Phone phone = new Phone();
        phone.launch();
        phone.tap("text:Reject all");
        assertEquals(WelcomeActivity.class, phone.current().getClass());
        assertTrue(phone.tap("id:welcome_login_btn"));
        assertTrue(phone.type("id:login_email_input", "claire.martin@example.com"));
        assertTrue(phone.type("id:login_password_input", "secret-2026"));
        assertTrue(phone.tap("id:login_credentials_btn"));
        Activity home = phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10));

        MemberComponentHolder.getOrCreateMemberComponent().getFormValidator().sendCartIncompatibilityConfirm(home);
        List<String> events = ShadowLog.getLogsForTag("Lorrovia").stream().map(log -> log.msg).collect(Collectors.toList());
        assertEquals(List.of("event cart_incompatibility_confirm {siteId=1}"), events);
    }
}
