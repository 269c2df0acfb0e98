package com.garrinia.features.userengagement.sponsorship;

import static com.garrinia.features.userengagement.registration.RegisterFromWelcomeTest.shownView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import com.dornero.features.userengagement.welcome.ui.WelcomeActivity;
import com.garrinia.features.home.ui.HomesActivity;
import com.garrinia.features.userengagement.registration.RegisterFromWelcomeTest;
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

/** The sponsor link from the app's start: the member's code from the backend, then the members who signed up with it. */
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

    /** Claire (SP001001) logs in from the welcome screen and opens the sponsor link. */
    private void openClairesSponsorship(Phone phone) {
        phone.tap("text:Reject all");
        assertTrue(phone.tap("id:welcome_login_btn"));
        assertTrue(phone.type("id:login_email_input", "claire.martin@example.com"));
        assertTrue(phone.type("id:login_password_input", "secret-2026"));
        assertTrue(phone.tap("id:login_credentials_btn"));
        phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10));

        phone.openDeepLink("vexapp://sponsor");
        assertEquals(SponsorshipActivity.class, phone.current().getClass());
    }

    @Test
    public void aMemberSeesHisCodeAndHisGodchild() {
        Phone phone = new Phone();
        phone.launch();
        openClairesSponsorship(phone);
        assertTrue(phone.visibleTexts().contains("SP001001"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("api/mgmapi/v1/userinfo")));

        assertTrue(phone.visibleTexts().toString(), phone.tap("text:My sponsored members"));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("lena.weber@example.com"));
    }

    /**
     * A new user signs up with Claire's code, the form's sponsorship box checked: a code of the wrong length
     * and one the shop does not know are refused on the form first. Claire then finds her in her list.
     */
    @Test
    public void aNewUserSignsUpWithAMembersCodeAndShowsInHisList() {
        Phone phone = new Phone();
        RegisterFromWelcomeTest.signUp(phone, backend, "nina.godchild@example.com", page -> {
            View sponsorship = page.find("id:sponsorship_switch", false);
            if (sponsorship == null || !sponsorship.isShown() || ((Checkable) sponsorship).isChecked()) {
                return;
            }
            assertTrue(page.tap("id:sponsorship_switch"));
            for (String refused : new String[] {"SP1001", "SP009999"}) {
                assertTrue(page.type("id:sponsorship_text_input", refused));
                shownView(page.current().getWindow().getDecorView(), "step_form_continue_button").performClick();
                page.settle(Duration.ofSeconds(3));
                assertTrue(page.visibleTexts().toString(), page.visibleTexts().contains("Prelogin multistepform mgm error"));
            }
            assertTrue(page.type("id:sponsorship_text_input", "SP001001"));
        });
        // Only the code of eight characters was asked of the backend; the sign-up carried the one it knew.
        assertFalse(backend.requests().stream().anyMatch(call -> call.endsWith("checksponsorshipcode/SP1001")));
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("checksponsorshipcode/SP009999")));
        assertTrue(backend.requests().contains("POST /frontservices/2.0/member/subscribe"));

        // The new member, logged in on the home, logs out from the drawer's last entry.
        phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("nav:"));
        RecyclerView menu = (RecyclerView) ((ViewGroup) phone.find("id:navigation_view", false)).getChildAt(0);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        phone.settle(Duration.ofSeconds(1));
        assertTrue(phone.tap("text:Menu categories button logout"));
        assertTrue(phone.tap("text:Global controls button confirm"));
        phone.waitForScreen(WelcomeActivity.class, Duration.ofSeconds(10));

        openClairesSponsorship(phone);
        assertTrue(phone.tap("text:My sponsored members"));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("nina.godchild@example.com"));
    }

    /**
     * The sponsorship box checked and a code typed, the user steps back, changes the password and continues:
     * the terms step shows anew with the box still checked, and the code typed there is the one checked.
     */
    @Test
    public void aCodeTypedAfterSteppingBackIsTheOneTheSignUpCarries() {
        Phone phone = new Phone();
        boolean[] steppedBack = {false};
        RegisterFromWelcomeTest.signUp(phone, backend, "nora.godchild@example.com", page -> {
            View sponsorship = page.find("id:sponsorship_switch", false);
            if (sponsorship == null || !sponsorship.isShown()) {
                return;
            }
            assertFalse("the terms step came back: " + page.visibleTexts(), steppedBack[0]);
            steppedBack[0] = true;
            assertTrue(page.tap("id:sponsorship_switch"));
            assertTrue(page.type("id:sponsorship_text_input", "SP009999"));
            page.back();
            assertTrue(page.visibleTexts().toString(), page.type("text:Secret!Pass1", "Other!Pass2"));
            shownView(page.current().getWindow().getDecorView(), "step_form_continue_button").performClick();
            page.settle(Duration.ofSeconds(3));
            assertTrue(((Checkable) page.find("id:sponsorship_switch", false)).isChecked());
            assertTrue(page.type("id:sponsorship_text_input", "SP001001"));
        });
        assertFalse(backend.requests().stream().anyMatch(call -> call.endsWith("checksponsorshipcode/SP009999")));
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("checksponsorshipcode/SP001001")));
        assertTrue(backend.requests().contains("POST /frontservices/2.0/member/subscribe"));
    }
}
