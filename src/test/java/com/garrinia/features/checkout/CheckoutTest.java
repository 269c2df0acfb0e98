package com.garrinia.features.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dornero.address.list.ui.common.AddressListActivity;
import com.dornero.confirmation.ui.ConfirmationActivity;
import com.dornero.features.address.editing.ui.AddressFormActivity;
import com.dornero.features.orders.OrdersActivity;
import com.dornero.orderpipe.view.OrderPipeActivity;
import com.dornero.pickuppoint.ui.PickUpPointActivity;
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
import java.time.LocalDate;
import java.util.Map;

import stubs.backend.Shop;
import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * The new order pipe's checkout step: a member of a new-cart site goes on from her cart to the
 * checkout (CheckoutFragment: her delivery address and the cart's total from the backend's
 * checkout), then to the payment page (PaymentFragment: the backend's card form, where a good card
 * turns the cart into an order) and, on the page's success return, to the order's confirmation, whose link leads to the orders
 * screen listing the order.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckoutTest {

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
        return phone.visibleTexts().stream().anyMatch(shown -> shown.contains(text));
    }

    private boolean called(String pattern) {
        return called(backend, pattern);
    }

    private static boolean called(ShopServer backend, String pattern) {
        return backend.requests().stream().anyMatch(call -> call.matches(pattern));
    }

    /** Waits for the app's call to the backend, then for the screen to settle. */
    public static void waitForCall(Phone phone, ShopServer backend, String pattern) {
        for (int i = 0; i < 20 && !called(backend, pattern); i++) {
            phone.waitFor(Duration.ofMillis(500));
        }
        phone.settle(Duration.ofSeconds(2));
    }

    private void waitForCall(String pattern) {
        waitForCall(phone, backend, pattern);
    }

    /** Jan (site 71: the new cart) logs in, opens his cart from the home's toolbar and taps its continue button. */
    public static void continueFromTheCart(Phone phone, ShopServer backend) {
        LoginFromWelcomeTest.logIn(phone, "jan.peeters@example.com", "wachtwoord-26");
        ((View) phone.find("id:menu_toolbar_cart_icon", false).getParent()).performClick();
        phone.waitForScreen(OrderPipeActivity.class, Duration.ofSeconds(10));
        waitForCall(phone, backend, "GET .*/orderpiper/cart/v1/summary");
        assertTrue(phone.tap("id:continue_action"));
    }

    private void continueFromTheCart() {
        continueFromTheCart(phone, backend);
    }

    /** Puts the leather sandals in 38 (Summer shoes) in the member's cart, at their family's price, as its add to cart does. */
    public static void addTheSandalsIn38(ShopServer backend, int memberId) {
        Shop.CartItem sandals = new Shop.CartItem();
        sandals.productId = 514;
        sandals.productFamilyId = 5102;
        sandals.saleId = 4101;
        sandals.name = "Leather sandals";
        sandals.price = 49.0;
        sandals.quantity = 1;
        sandals.model = "38";
        backend.cart(memberId).items.add(sandals);
    }

    @Test
    public void theCartGoesOnToTheCheckoutThePaymentAndTheConfirmation() {
        addTheSandalsIn38(backend, 1002);
        continueFromTheCart();
        waitForCall("GET .*/orderpiper/v2/checkout");
        assertEquals(OrderPipeActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().toString(), shows("Meir 24") && shows("85,00")); // his address, 3 x 12.00 + 49.00
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("0,00 €")); // a delivery with no fee
        // the sandals' size, sale, old price and discount; the old total, the saving and the sale's delivery dates
        assertTrue(phone.visibleTexts().toString(), shows("Summer shoes") && shows("Checkout common size 38") && shows("95,00") && shows("-48%"));
        assertTrue(phone.visibleTexts().toString(), shows("131,00") && shows("Checkout cost breakdown saving 46,00") && shows("7 - 21 janvier"));
        assertTrue(phone.visibleTexts().toString(), shows("Subscribe to Premium")); // he holds none: the premium banner

        assertTrue(phone.tap("id:continue_action")); // to the payment page
        waitForCall("POST .*/orderpiper/checkout/pay");
        assertTrue(backend.orders(1002).isEmpty()); // nothing is paid before the card

        // the page, paid with a good card, sends the browser back to its success address, which the app's web view client watches
        assertNull(phone.submitWebPage(Map.of("cardNumber", "4111 1111 1111 1111", "expiry", "12/30", "cvv", "123")));
        phone.waitForScreen(ConfirmationActivity.class, Duration.ofSeconds(10));
        assertEquals(85.0, backend.orders(1002).get(0).totalAmount, 0.001);
        assertTrue(backend.cart(1002).items(false).isEmpty());
        phone.settle(Duration.ofSeconds(2));
        assertTrue(phone.visibleTexts().toString(), shows("Jan Peeters") && shows("Meir 24"));

        // the confirmation's "My orders" link: the orders screen lists the paid order, read from the backend
        TextView subtitle = (TextView) phone.find("text:Thank you Jan Peeters, your order is confirmed. Follow it in My orders.", false);
        ((Spanned) subtitle.getText()).getSpans(0, subtitle.length(), ClickableSpan.class)[0].onClick(subtitle);
        phone.waitForScreen(OrdersActivity.class, Duration.ofSeconds(10));
        waitForCall("GET .*/2\\.1/member/getorderhistory/.*");
        assertTrue(phone.visibleTexts().toString(), shows("Kitchen week")); // the sale of his cart's apron
    }

    /** A member who holds premium (his membership runs a year more): the checkout offers him none (no premium banner). */
    @Test
    public void aPremiumMemberIsOfferedNoPremiumBanner() {
        backend.member("jan.peeters@example.com").premiumUntil = LocalDate.now().plusYears(1).toString();
        continueFromTheCart();
        waitForCall("GET .*/orderpiper/v2/checkout");
        assertTrue(phone.visibleTexts().toString(), shows("Meir 24") && !shows("Subscribe to Premium") && !shows("More information"));
    }

    @Test
    public void aCardTheBankRefusesLeavesTheCartUnpaidOnThePaymentPage() {
        continueFromTheCart();
        waitForCall("GET .*/orderpiper/v2/checkout");
        assertTrue(phone.tap("id:continue_action"));
        waitForCall("POST .*/orderpiper/checkout/pay");
        assertNull(phone.submitWebPage(Map.of("cardNumber", "4000 0000 0000 0002", "expiry", "12/30", "cvv", "123")));
        assertTrue(backend.orders(1002).isEmpty());
        assertFalse(backend.cart(1002).items(false).isEmpty());
        // back on the payment page, which shows the refusal
        assertTrue(called("GET /securepayment/[\\w-]+\\?refused=bankrefusal"));
        assertEquals(OrderPipeActivity.class, phone.current().getClass());
        assertNotNull(phone.find("id:payment_web_view", false));
    }

    @Test
    public void aMemberWithNoAddressGoesOnToTheAddressFormInstead() {
        backend.member("jan.peeters@example.com").addresses.clear();
        continueFromTheCart();
        phone.waitForScreen(AddressFormActivity.class, Duration.ofSeconds(10));
        assertFalse(called("GET .*/orderpiper/v2/checkout"));
    }

    /** The pickup point row's "Select" passes its touch to its row, which opens the pickup points. */
    @Test
    public void theSelectButtonOpensThePickupPoints() {
        continueFromTheCart();
        waitForCall("GET .*/orderpiper/v2/checkout");
        assertTrue(phone.tap("text:Select"));
        assertEquals(PickUpPointActivity.class, phone.waitForScreen(PickUpPointActivity.class, Duration.ofSeconds(10)).getClass());
    }

    /** The checkout's delivery row opens the member's addresses; the one he delivers to (checkout/address) is the checkout's. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // the device's phone: both addresses stand on the list's screen
    public void theAddressChosenFromTheCheckoutBecomesItsDeliveryAddress() {
        LoginFromWelcomeTest.logIn(phone, "bram.jacobs@example.com", "adres-26");
        ((View) phone.find("id:menu_toolbar_cart_icon", false).getParent()).performClick();
        phone.waitForScreen(OrderPipeActivity.class, Duration.ofSeconds(10));
        waitForCall("GET .*/orderpiper/cart/v1/summary");
        assertTrue(phone.tap("id:continue_action"));
        waitForCall("GET .*/orderpiper/v2/checkout");
        assertTrue(phone.tap("text:Change")); // the change button passes its touch to its row
        phone.waitForScreen(AddressListActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("text:Korenmarkt 2"));
        assertTrue(phone.tap("text:Checkout checkout address list choose address cta"));
        waitForCall("PUT .*/orderpiper/checkout/address");
        phone.waitForScreen(OrderPipeActivity.class, Duration.ofSeconds(10));
        phone.settle(Duration.ofSeconds(2));
        assertTrue(phone.visibleTexts().toString(), shows("Korenmarkt 2") && shows("9000 Gent") && !shows("Kammenstraat 5"));
    }
}
