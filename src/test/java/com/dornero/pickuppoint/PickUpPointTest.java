package com.dornero.pickuppoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.orderpipe.view.OrderPipeActivity;
import com.dornero.pickuppoint.presentation.model.PickUpPointDataModel;
import com.dornero.pickuppoint.ui.PickUpPointActivity;
import com.dornero.pickuppoint.ui.PickUpPointListFragment;
import com.garrinia.features.checkout.CheckoutTest;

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
 * The pickup points of the new checkout, opened as a member opens them: from the app's start he
 * logs in, goes on from his cart to the checkout and taps its pickup point delivery row; the points
 * near his delivery address, from the shop's deliveryPickupPoints, and the one chosen, which the
 * checkout then delivers to; a point that can't take the cart's parcel is refused.
 */
@RunWith(PhoneRunner.class)
// a tall phone: the list panel, anchored at half the screen, shows the points near the address
@Config(sdk = 35, qualifiers = "h1600dp")
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PickUpPointTest {

    private static final int JAN = 1002;

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        CheckoutTest.continueFromTheCart(phone, backend);
        CheckoutTest.waitForCall(phone, backend, "GET .*/orderpiper/v2/checkout");
        assertTrue(phone.visibleTexts().toString(), phone.tap("text:Pickup point"));
        CheckoutTest.waitForCall(phone, backend, "GET .*/api/pickuppoints/v1/pickup-points/search.*");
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
        assertTrue(phone.visibleTexts().contains("Meir 24, 2000"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("GET ")
                && call.contains("/api/pickuppoints/v1/pickup-points/search") && call.contains("countryCode=BE")));
        assertNotNull(row("Dagbladhandel Meir"));
        assertNotNull(row("Boekhandel Groenplaats"));
        assertNull(row("Librairie Sablon"));

        deliverTo("Boekhandel Groenplaats");
        assertEquals("PUP-2000-2", backend.chosenPickupPoint(JAN));
        // back on the checkout, which reads the delivery at that point from the backend's checkout
        CheckoutTest.waitForCall(phone, backend, "PUT .*/orderpiper/checkout/pickup-point");
        assertEquals(OrderPipeActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Boekhandel Groenplaats") // the row's title: the point's name
                && phone.visibleTexts().contains("Groenplaats 11")
                && phone.visibleTexts().contains("Home delivery"));
    }

    /** The list's handle slides it down to a strip under the map, and back. */
    @Test
    public void theListComesBackAfterItsHandleIsTapped() {
        assertTrue(phone.tap("id:anchor_view"));
        assertNull(row("Boekhandel Groenplaats"));
        assertTrue(phone.tap("id:anchor_view"));
        assertNotNull(row("Boekhandel Groenplaats"));
    }

    /** A point shows its opening hours by day, also on the points opened again after a refusal. */
    @Test
    public void aPointShowsItsOpeningHoursByDay() {
        deliverTo("Dagbladhandel Meir");
        assertTrue(phone.tap("text:Checkout common close"));
        phone.back();
        assertTrue(phone.tap("text:Pickup point"));
        assertTrue(phone.tap("text:2 Boekhandel Groenplaats"));
        assertTrue(phone.tap("text:Opening hours"));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().containsAll(List.of("Monday", "09:00 - 19:00", "Sunday", "Closed")));
    }

    /** After a refusal, the delivery button of a point (its list brought back by a map marker) takes the delivery. */
    @Test
    public void aPointChosenAfterARefusalTakesTheDelivery() {
        deliverTo("Dagbladhandel Meir");
        assertTrue(phone.tap("text:Checkout common close"));
        PickUpPointListFragment list = (PickUpPointListFragment) ((PickUpPointActivity) phone.current())
                .getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PickUpPointListFragment).findFirst().orElseThrow();
        PickUpPointDataModel point = ((ListAdapter<PickUpPointDataModel, ?>) ((RecyclerView) list.requireView()).getAdapter())
                .getCurrentList().stream().filter(it -> it.getPickupPoint().getName().equals("Boekhandel Groenplaats"))
                .findFirst().orElseThrow();
        list.onSetPickupPointClick(point);
        assertEquals(OrderPipeActivity.class, phone.waitForScreen(OrderPipeActivity.class, Duration.ofSeconds(10)).getClass());
        assertEquals("PUP-2000-2", backend.chosenPickupPoint(JAN));
    }

    @Test
    public void aPointThatCantTakeTheParcelIsRefused() {
        // the cart holds three units; the newsagent takes parcels of two at most
        deliverTo("Dagbladhandel Meir");
        assertNull(backend.chosenPickupPoint(JAN));
        assertNotNull(phone.dialog());
        assertTrue(phone.visibleTexts().contains("Pickup point not available"));
        assertTrue(phone.current() instanceof PickUpPointActivity);
    }
}
