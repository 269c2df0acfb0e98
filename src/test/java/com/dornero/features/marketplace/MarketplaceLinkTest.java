/*
 * Checks how marketplace deep links are routed for different members on a simulated phone against
 * a local ShopServer. Each test logs one member in, opens a link, and asserts on the activity that
 * ends up current and on the request lines the backend recorded. Whether the cart-conflict dialog
 * appears depends on that member's cart; the tests then pick cancel or keep and follow the
 * matching outcome. The backend is started again from the seed file for each test, so a cart
 * changed in one test is not seen by the next.
 */
package com.dornero.features.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garrinia.features.home.ui.HomesActivity;
import com.garrinia.features.purchase.PurchaseActivity;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;
import com.garrinia.marketplace.catalog.CatalogActivity;
import com.garrinia.marketplace.productsheet.activity.MktProductSheetActivity;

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
 * The marketplace link, from the app's start: the router enters the marketplace on the backend and
 * opens the screen the link names; a member whose cart holds flash-sale items first meets the
 * cart-conflict choice.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MarketplaceLinkTest {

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

    /**
     * No test starts logged in, so each one picks its own member with its own cart.
     */
    private void logIn(String email, String password) {
        LoginFromWelcomeTest.logIn(phone, email, password);
    }

    @Test
    public void aThematicLinkMeetsTheCartConflictAndEntersOnceTheFlashSaleCartIsCancelled() {
        logIn("claire.martin@example.com", "secret-2026");
        // A thematic link with a numeric id; Claire's cart brings up the conflict dialog before
        // any entry.
        phone.openDeepLink("vexapp://marketplace/thematic/1200");
        // The conflict shows as a dialog over the current screen, not as a new activity.
        assertNotNull(phone.dialog());
        assertTrue(phone.visibleTexts().contains("Sales operation alert different cart title"));
        assertTrue(phone.tap("text:Sales operation button cancel cart"));
        assertTrue(phone.tap("text:Global controls button confirm")); // the cancel-cart confirmation
        // The catalog only opens after the cancel and the entry requests, hence the wait.
        phone.waitForScreen(CatalogActivity.class, Duration.ofSeconds(10));
        // Checked on the current activity, so any screen opened after the catalog would fail the
        // test.
        assertEquals(CatalogActivity.class, phone.current().getClass());
        // The entry path carries the thematic id after the segment 1; the product-sheet test
        // expects 3 in that place.
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("3.0/mkt/enter/1/1200/")));
        // endsWith requires the request line to close on this exact path.
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("2.0/basket/cancelcart")));
    }

    /** A member of the new cart (site 71): cancelling his cart at the conflict empties it on the backend (DELETE cart/v2). */
    @Test
    public void aNewCartMembersCancelledCartIsEmptiedBeforeTheMarketplaceOpens() {
        logIn("jan.peeters@example.com", "wachtwoord-26");
        phone.openDeepLink("vexapp://marketplace/thematic/1200");
        // The dialog is tapped straight away; the first test already checks its content.
        assertTrue(phone.tap("text:Sales operation button cancel cart"));
        assertTrue(phone.tap("text:Global controls button confirm"));
        phone.waitForScreen(CatalogActivity.class, Duration.ofSeconds(10));
        assertEquals(CatalogActivity.class, phone.current().getClass());
        // List contains means the recorded line must equal this method and path exactly.
        assertTrue(backend.requests().contains("DELETE /api/api/cart/v2"));
        // The backend's cart 1002 is left with no items.
        assertTrue(backend.cart(1002).items(false).isEmpty());
    }

    @Test
    public void keepingTheFlashSaleCartLeadsToItsOrderPipeInsteadOfTheMarketplace() {
        logIn("claire.martin@example.com", "secret-2026");
        phone.openDeepLink("vexapp://marketplace/productsheet/MKP-88012");
        // Keeping the cart asks for no confirmation and leads to the purchase screen instead of
        // the product sheet.
        assertTrue(phone.tap("text:Sales operation button confirm cart"));
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        assertEquals(PurchaseActivity.class, phone.current().getClass());
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("2.1/basket/getcartdetails")));
        // Keeping the cart must send no cancel request of any kind.
        assertFalse(backend.requests().stream().anyMatch(call -> call.contains("cancelcart")));
    }

    @Test
    public void aProductSheetLinkOpensItStraightAwayWhenTheCartHoldsNoFlashSale() {
        // Lena's cart holds no flash-sale item, so no dialog is tapped and the link goes straight
        // through.
        logIn("lena.weber@example.com", "datenschutz-26");
        phone.openDeepLink("vexapp://marketplace/productsheet/MKP-88012");
        phone.waitForScreen(MktProductSheetActivity.class, Duration.ofSeconds(10));
        assertEquals(MktProductSheetActivity.class, phone.current().getClass());
        // Product sheets enter with 3 and the sheet's reference in the path.
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("3.0/mkt/enter/3/MKP-88012/")));
        assertFalse(backend.requests().stream().anyMatch(call -> call.contains("cancelcart")));
    }

    @Test
    public void aLinkOfNoKnownShapeFallsBackToTheHomesWithoutEntering() {
        logIn("lena.weber@example.com", "datenschutz-26");
        // "garden" is not a numeric id, so the router is expected to fall back to the homes
        // screen.
        phone.openDeepLink("vexapp://marketplace/thematic/garden");
        phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10));
        assertEquals(HomesActivity.class, phone.current().getClass());
        // No entry request at all, so the fallback happens before the marketplace is entered.
        assertFalse(backend.requests().stream().anyMatch(call -> call.contains("mkt/enter")));
    }
}
