package com.dornero.pickuppoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dornero.orderpipe.abstraction.dto.DeliveryType;
import com.dornero.orderpipe.common.OrderPipeIntentFactory;
import com.dornero.pickuppoint.ui.PickUpPointActivity;
import com.dornero.vpcore.route.Router;
import com.dornero.vpcore.route.RouterHolder;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.features.checkout.data.remote.CheckoutService;
import com.garrinia.features.checkout.data.remote.model.ShippingAddressResponse;
import com.garrinia.features.home.ui.HomesActivity;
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
import java.time.Duration;
import java.util.List;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * The pickup points of the new checkout, opened the way the checkout opens them (its intent factory,
 * for the member's delivery address) after a member logs in from the app's start: the points near
 * the address, from the shop's deliveryPickupPoints, and the one chosen, which the checkout then
 * delivers to; a point that can't take the cart's parcel is refused.
 */
@RunWith(PhoneRunner.class)
// a tall phone: the list panel, anchored at half the screen, shows the three points near the address
@Config(sdk = 35, qualifiers = "h1600dp")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PickUpPointTest {

    private static final int CLAIRE = 1001;

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        phone.launch();
        phone.tap("text:Reject all");
        assertTrue(phone.tap("id:welcome_login_btn"));
        assertTrue(phone.type("id:login_email_input", "claire.martin@example.com"));
        assertTrue(phone.type("id:login_password_input", "secret-2026"));
        assertTrue(phone.tap("id:login_credentials_btn"));
        phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10));
        Router router = RouterHolder.getInstance();
        phone.launch(new OrderPipeIntentFactory(new AddressIntentBuilder(router), new PickupPointIntentBuilder(router),
                new PromotionsIntentBuilder(router), new BillingViewIntentBuilder(router), new HelpIntentBuilder(router))
                .pickUpPointIntent(phone.current(), "12 rue des Lilas", "75011", "FR", List.of("MR", "CHRONO")));
        assertEquals(PickUpPointActivity.class, phone.current().getClass());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The shown row's title ("number name") of the point of that name. */
    private String row(String name) {
        return phone.visibleTexts().stream().filter(text -> text.endsWith(" " + name)).findFirst().orElse(null);
    }

    private void deliverTo(String name) {
        assertTrue(phone.tap("text:" + row(name)));
        assertTrue(phone.tap("text:Deliver here"));
    }

    @Test
    public void thePointsNearTheAddressAreListedAndTheChosenOneTakesTheDelivery() {
        assertTrue(phone.visibleTexts().contains("12 rue des Lilas, 75011"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("GET ")
                && call.contains("/api/pickuppoints/v1/pickup-points/search") && call.contains("countryCode=FR")));
        assertNotNull(row("Tabac de la Roquette"));
        assertNotNull(row("Librairie Voltaire"));
        assertNotNull(row("Relais Bastille"));
        assertNull(row("Presse Part-Dieu"));

        deliverTo("Relais Bastille");
        assertEquals("PUP-75012-1", backend.chosenPickupPoint(CLAIRE));
        assertFalse(phone.current() instanceof PickUpPointActivity);
        ShippingAddressResponse shipping = MemberComponentHolder.getOrCreateMemberComponent().getOperationRetrofit()
                .create(CheckoutService.class).getCheckout().blockingGet().body().getCart().getCartDetail().getShippingAddress();
        assertEquals(DeliveryType.PICKUP_POINT, shipping.getDeliveryType());
        assertEquals("75012", shipping.getZipCode());
    }

    @Test
    public void aPointThatCantTakeTheParcelIsRefused() {
        // the cart holds three units; the bookshop takes parcels of two at most
        deliverTo("Librairie Voltaire");
        assertNull(backend.chosenPickupPoint(CLAIRE));
        assertNotNull(phone.dialog());
        assertTrue(phone.visibleTexts().contains("Pickup point not available"));
        assertTrue(phone.current() instanceof PickUpPointActivity);
    }
}
