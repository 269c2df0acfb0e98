/*
 * Applies promo codes on the promotions screen, which is opened through the checkout's intent
 * factory after a member logs in. Each test types a code, taps apply and checks two things: the
 * texts shown and the checkout total. The total is read straight from the backend through the
 * app's checkout service, so it reflects what the server applied rather than what the screen
 * shows. Totals are compared with a tolerance of 0.001.
 */
package com.dornero.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dornero.orderpipe.common.OrderPipeIntentFactory;
import com.dornero.promotions.ui.PromotionActivity;
import com.dornero.vpcore.route.Router;
import com.dornero.vpcore.route.RouterHolder;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.features.checkout.data.remote.CheckoutService;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;
import com.garrinia.router.intentbuilder.AddressIntentBuilder;
import com.garrinia.router.intentbuilder.BillingViewIntentBuilder;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.PickupPointIntentBuilder;
import com.garrinia.router.intentbuilder.PromotionsIntentBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.util.List;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * Promo codes at checkout, through the promotions screen the checkout opens (its intent factory),
 * after a member logs in from the app's start: the backend applies a seeded code by its rules and the
 * checkout's total is lowered by it; an unknown or expired code is refused and changes nothing.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PromotionTest {

    /**
     * Started and stopped around every test, so each one begins from the seeded checkout total of
     * 104.3.
     */
    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        LoginFromWelcomeTest.logIn(phone, "claire.martin@example.com", "secret-2026");
        // One router instance is shared by all five intent builders the factory needs.
        Router router = RouterHolder.getInstance();
        // The promotions intent is built with the screen current after login as its context and is
        // launched on the phone.
        phone.launch(new OrderPipeIntentFactory(new AddressIntentBuilder(router), new PickupPointIntentBuilder(router),
                new PromotionsIntentBuilder(router), new BillingViewIntentBuilder(router), new HelpIntentBuilder(router))
                .promotionsCheckoutIntent(phone.current(), List.of(), true));
        // Every test types into this screen, so setUp fails here if the launch lands anywhere
        // else.
        assertEquals(PromotionActivity.class, phone.current().getClass());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The checkout's total as the app's checkout service reads it. */
    private static double checkoutTotal() {
        // Builds the checkout service from the member component's operation Retrofit and blocks
        // until the checkout arrives. It then returns the total from its price breakdown.
        return MemberComponentHolder.getOrCreateMemberComponent().getOperationRetrofit().create(CheckoutService.class)
                .getCheckout().blockingGet().body().getPriceBreakdown().getTotalAmount();
    }

    /**
     * Types the code into the promo field and taps apply. Each assertion fails the test if its
     * view is not found.
     */
    private void apply(String code) {
        assertTrue(phone.type("id:promo_code_field", code));
        assertTrue(phone.tap("id:apply_promo_code"));
    }

    @Test
    public void anUnknownCodeIsRefusedAndASeededOneLowersTheTotal() {
        apply("NOTACODE");
        // The refused code still reached the backend as a POST, so the refusal is the server's
        // answer.
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("POST ") && call.contains("/orderpiper/v1/promotion/promocode")));
        assertFalse(phone.visibleTexts().contains("10 € off your order"));
        // Nothing was applied, so the total stays at the seeded 104.3.
        assertEquals(104.3, checkoutTotal(), 0.001);

        apply("welcome10");
        assertTrue(phone.visibleTexts().contains("10 € off your order"));
        // The 10 € code lowers 104.3 to 94.3.
        assertEquals(94.3, checkoutTotal(), 0.001);
    }

    @Test
    public void anExpiredCodeIsRefusedAndAPercentageComesOffTheProductsUntilItIsUnselected() {
        apply("SUMMER5");
        // The expired code's offer text must not appear.
        assertFalse(phone.visibleTexts().contains("5 € off, summer sales"));

        apply("WINTER15");
        assertTrue(phone.visibleTexts().contains("15% off the products"));
        // The 15% code takes 15.65 off, lowering 104.3 to 88.65.
        assertEquals(88.65, checkoutTotal(), 0.001);

        assertTrue(phone.tap("id:clickable_section"));
        // Tapping the selected promotion's section sends a PUT that unselects it.
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("PUT ") && call.contains("/orderpiper/v1/promotion")));
        // Once unselected, the total is back to the seeded 104.3.
        assertEquals(104.3, checkoutTotal(), 0.001);
    }
}
