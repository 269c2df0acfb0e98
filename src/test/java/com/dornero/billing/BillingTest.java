/*
 * Takes Jan from login through his cart to the checkout's billing row on a stub phone against a
 * fresh stub backend. It then checks BillingActivity against the backend's record of his invoice
 * details. openTheBillingDetails is each test's path to the screen. waitForCall times each step by
 * the backend's request log rather than by fixed waits alone.
 */
package com.dornero.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dornero.billing.ui.BillingActivity;
import com.dornero.kawaui.atom.textinput.KawaUiTextInput;
import com.dornero.orderpipe.view.OrderPipeActivity;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;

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

/**
 * The new order pipe's billing details: from the checkout's billing row a member opens
 * BillingActivity, which shows his billing address and fiscal code, and saves a new fiscal code to
 * the backend; one the backend refuses stays on the screen as an error.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BillingTest {

    private ShopServer backend;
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

    private boolean shows(String text) {
        // Matches on substrings, so a shown line such as a full address counts if it contains the
        // text.
        return phone.visibleTexts().stream().anyMatch(shown -> shown.contains(text));
    }

    private void waitForCall(String pattern) {
        for (int i = 0; i < 20 && backend.requests().stream().noneMatch(call -> call.matches(pattern)); i++) {
            phone.waitFor(Duration.ofMillis(500));
        }
        phone.settle(Duration.ofSeconds(2));
    }

    /** Jan (his billing details in the seed) logs in, goes on from his cart to the checkout and taps its billing row. */
    private void openTheBillingDetails() {
        LoginFromWelcomeTest.logIn(phone, "jan.peeters@example.com", "wachtwoord-26");
        ((View) phone.find("id:menu_toolbar_cart_icon", false).getParent()).performClick();
        // The click goes to the cart icon's parent view, not to the view found by id; this line
        // waits for the order pipe that the click opens.
        phone.waitForScreen(OrderPipeActivity.class, Duration.ofSeconds(10));
        waitForCall("GET .*/orderpiper/cart/v1/summary");
        assertTrue(phone.tap("id:continue_action"));
        waitForCall("GET .*/orderpiper/v2/checkout");
        // The billing row shows his name and fiscal code; if the tap misses, the check prints what
        // is on screen.
        assertTrue(phone.visibleTexts().toString(), phone.tap("text:Jan Peeters (0417497106)"));
        phone.waitForScreen(BillingActivity.class, Duration.ofSeconds(10));
        phone.settle(Duration.ofSeconds(2));
    }

    @Test
    public void theCheckoutsBillingRowShowsHisDetailsAndSavesANewFiscalCode() {
        openTheBillingDetails();
        assertTrue(phone.visibleTexts().toString(), shows("Jan Peeters") && shows("Meir 24"));
        // The fiscal code field starts with the seed value.
        assertEquals("0417497106", ((KawaUiTextInput) phone.find("id:fiscal_code", false)).getText());

        assertTrue(phone.type("id:fiscal_code", "0202602019"));
        assertTrue(phone.tap("id:save_billing_address"));
        waitForCall("POST .*/orderpiper/checkout/invoice");
        // The backend's stored invoice now holds the new code, and the screen is back at the order
        // pipe.
        assertEquals("0202602019", backend.member("jan.peeters@example.com").invoice.fiscalCode);
        assertEquals(OrderPipeActivity.class, phone.current().getClass());
    }

    @Test
    public void aFiscalCodeTheBackendRefusesStaysAsAnError() {
        openTheBillingDetails();
        // After the refusal, the backend keeps the seed value, the screen stays open and the field
        // carries an error.
        assertTrue(phone.type("id:fiscal_code", "0202602018")); // its check digits are wrong
        assertTrue(phone.tap("id:save_billing_address"));
        waitForCall("POST .*/orderpiper/checkout/invoice");
        assertEquals("0417497106", backend.member("jan.peeters@example.com").invoice.fiscalCode);
        assertEquals(BillingActivity.class, phone.current().getClass());
        assertNotNull(((KawaUiTextInput) phone.find("id:fiscal_code", false)).getError());
    }

    @Test
    public void theCompanyNameFieldShowsItsHint() {
        openTheBillingDetails();
        // Choosing company billing brings up the company name field, whose hint is then checked.
        assertTrue(phone.tap("id:company_billing"));
        assertEquals("Company name", String.valueOf(((KawaUiTextInput) phone.find("id:company_name", false)).getHint()));
    }
}
