package com.dornero.orderpipe.cart.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import com.dornero.orderpipe.view.OrderPipeActivity;
import com.garrinia.features.purchase.PurchaseActivity;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;
import com.garrinia.features.userengagement.login.LoginTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.time.Duration;

import stubs.backend.Shop;
import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A logged-in member opens her cart through the cart deep link, against the local backend's carts. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CartTest {

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
    }

    private boolean shows(String text) {
        return phone.visibleTexts().stream().anyMatch(shown -> shown.contains(text));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theCartDeepLinkOpensTheLegacyCartWithTheMembersItems() {
        LoginTest.logIn(phone, "claire.martin@example.com", "secret-2026");
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("text:Reject all"); // the consent banner, shown at this JVM's first start
        assertEquals(PurchaseActivity.class, phone.current().getClass());
        assertTrue(shows("Canvas sneakers") && shows("Cast iron pan"));
        assertTrue(shows("104,30")); // 2 x 39.90 + 24.50, from the seeded prices
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("3.0/mktcart/getcart")));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("2.1/basket/getcartdetails")));
    }

    @Test
    public void aWidgetsCartLinkWithoutItsCountOpensTheCart() {
        LoginTest.logIn(phone, "claire.martin@example.com", "secret-2026");
        // tracked as the widget's click on an empty cart; the cart then opens as from any cart link
        phone.openDeepLink("vexapp://cart?source=widget&event=cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        assertEquals(PurchaseActivity.class, phone.current().getClass());
    }

    @Test
    public void theLegacyCartsStatementsOpenTheirPopIns() {
        LoginTest.logIn(phone, "claire.martin@example.com", "secret-2026");
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("text:Reject all");
        for (String statement : new String[] {"payment", "return", "engagement"}) {
            assertTrue(statement, phone.tap("id:cart_" + statement + "_statement"));
            assertNotNull(statement, phone.dialog());
            phone.back();
        }
    }

    @Test
    public void changingAQuantityInTheLegacyCartChangesTheTotalTheBackendHolds() {
        LoginTest.logIn(phone, "claire.martin@example.com", "secret-2026");
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("text:Reject all");
        // the first row's quantity picker (the sneakers, 2 of them): the member picks 1
        ((Spinner) phone.find("id:cart_product_quantity_spn", false)).setSelection(1, false);
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(backend.requests().stream().anyMatch(call -> call.matches("POST .*/2\\.0/basket/modifycart")));
        assertTrue(shows("64,40") && !shows("104,30")); // 39.90 + 24.50, as the backend now holds it
    }

    @Test
    public void pickingAQuantityFromALinesListChangesTheLineAndTheTotal() {
        Shop.CartItem towels = new Shop.CartItem(); // two bath towels of the Home linen sale, beside her seeded items
        towels.productId = 813;
        towels.productFamilyId = 8103;
        towels.saleId = 4180;
        towels.name = "Bath towel";
        towels.price = 15.0;
        towels.quantity = 2;
        backend.cart(1001).items.add(towels);
        LoginTest.logIn(phone, "claire.martin@example.com", "secret-2026");
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("text:Reject all");
        // the towels' list asks the stock when the finger lifts, then opens on it
        assertTrue(phone.tap("id:cart_product_quantity_spn 3"));
        assertTrue(phone.tap("text:3"));
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(phone.visibleTexts().toString(), shows("149,30") && !shows("134,30")); // 3 x 15 (was 2), + 79.80 + 24.50
    }

    @Test
    public void removingAnItemFromTheLegacyCartChangesTheCartTheBackendHolds() {
        LoginTest.logIn(phone, "claire.martin@example.com", "secret-2026");
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("text:Reject all");
        assertTrue(phone.tap("id:cart_delete_button")); // the edit button: each row shows its remove button
        assertTrue(phone.tap("id:cart_product_remove_btn"));
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(backend.requests().stream().anyMatch(call -> call.matches("POST .*/2\\.0/basket/modifycart")));
        assertTrue(shows("Cast iron pan") && !shows("Canvas sneakers"));
        assertTrue(shows("24,50") && !shows("104,30")); // the total the backend answered for what is left
    }

    @Test
    public void aRemovalTheBackendFailsPutsTheQuantityBack() {
        backend.outage("basket/modifycart", 503);
        LoginTest.logIn(phone, "claire.martin@example.com", "secret-2026");
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("text:Reject all");
        // the first row's quantity picker (the sneakers, 2 of them): the member picks 0, to remove them
        Spinner quantity = (Spinner) phone.find("id:cart_product_quantity_spn", false);
        quantity.setSelection(0, false);
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(backend.requests().stream().anyMatch(call -> call.matches("POST .*/2\\.0/basket/modifycart")));
        assertEquals(2, quantity.getSelectedItemPosition()); // the removal failed: the picker shows the 2 still in the cart
    }

    @Test
    public void anExpiredCartShowsTheEmptyCartDialog() {
        LoginTest.logIn(phone, "ann@example.com", "secret-pass");
        phone.openDeepLink("vexapp://cart");
        phone.tap("text:Reject all"); // the consent screen covers it first
        for (int wait = 0; wait < 20 && !phone.visibleTexts().contains("Orderpipe cart alert cart empty title"); wait++) {
            phone.waitFor(Duration.ofMillis(500)); // a loaded machine answers later
        }
        assertNotNull(phone.dialog()); // over PreCartActivity: the member's cart has expired, nothing is left in it
        assertTrue(phone.visibleTexts().contains("Orderpipe cart alert cart empty title"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("2.0/basket/getcart")));
    }

    @Test
    public void onASiteOfTheNewCartTheDeepLinkReadsTheNewCartAndOpensIt() {
        LoginTest.logIn(phone, "jan.peeters@example.com", "wachtwoord-26");
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(OrderPipeActivity.class, Duration.ofSeconds(10));
        assertEquals(OrderPipeActivity.class, phone.current().getClass());
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("cart/v2/mobile")));
        assertTrue(backend.requests().stream().noneMatch(call -> call.contains("2.0/basket/getcart")));
    }

    /** From the app's start: the login asks for the member's A/B variations (the phone runs AbTestService's job); then the home's cart. */
    private void openCartFromTheStartAs(String email, String password, String memberId) {
        LoginFromWelcomeTest.logIn(phone, email, password);
        phone.runJobs();
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("api-distribution/v1/variations/" + memberId)));
        ((View) phone.find("id:menu_toolbar_cart_icon", false).getParent()).performClick();
    }

    @Test
    public void theOriginalCartVariationOpensTheLegacyCartWithHerItems() {
        openCartFromTheStartAs("claire.martin@example.com", "secret-2026", "1001");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().toString(), shows("Canvas sneakers") && shows("Cast iron pan") && shows("104,30"));
    }

    @Test
    public void theNewCartVariationOpensTheNewCartOnASiteOfTheLegacyCart() {
        openCartFromTheStartAs("marc.dupont@example.com", "premium-26", "1004"); // site 1, drawn var2_newcart
        phone.waitForScreen(OrderPipeActivity.class, Duration.ofSeconds(10));
        phone.settle(Duration.ofSeconds(3));
        assertTrue(phone.visibleTexts().toString(), shows("Leather sandals") && shows("55,00"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the device's phone
    public void theLegacyCartOffersOtherProductsOfItsSalesAndOneOpensItsPage() {
        LoginTest.logIn(phone, "paul.girard@example.com", "oneclick-26");
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.waitFor(Duration.ofSeconds(2));
        phone.tap("text:Reject all");
        assertTrue(backend.requests().stream().anyMatch(call -> call.matches("GET .*/2\\.0/basket/getcrosssellcart/.*")));
        assertTrue(shows("Also in these sales"));
        assertTrue(phone.tap("text:22,75\u00a0€")); // the Kitchen week's chef knife, beside his pan
        phone.waitForScreen(com.garrinia.features.product.detail.ProductDetailActivity.class, Duration.ofSeconds(10));
        phone.waitFor(Duration.ofSeconds(2));
        assertEquals(com.garrinia.features.product.detail.ProductDetailActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().toString(), shows("Chef knife"));
        // its size into the cart: back in the legacy cart, the knife beside his pan and the new total
        assertTrue(phone.tap("id:product_addToCart_btn"));
        assertTrue(phone.tap("id:product_validate_btn"));
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(backend.requests().contains("POST /frontservices/2.1/basket/addproduct"));
        phone.back();
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(phone.visibleTexts().toString(), shows("Frying pan") && shows("Chef knife") && shows("56,75"));
    }
}
