/*
 * Drives the marketplace product sheet end to end on a simulated phone, against a stub shop
 * backend that is started fresh from the same JSON before every test. Each UI test logs in through
 * the welcome flow, opens a product sheet or catalogue deep link and waits for the screen to
 * settle. It then taps through and checks the texts on screen and what the stub recorded: the
 * requests it received and the items stored in the member's cart. The last test skips the UI and
 * calls the catalog Retrofit service from the logged-in member component, to check how the sheet
 * and express purchase answers are parsed.
 */
package com.garrinia.marketplace.productsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;
import com.garrinia.marketplace.catalog.CatalogActivity;
import com.garrinia.marketplace.expresspurchase.ExpressPurchaseActivity;
import com.garrinia.marketplace.productsheet.model.ProductSheetData;
import com.garrinia.marketplace.ws.result.ProductExpressPurchaseData;
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * The marketplace product sheet: a product sheet link opens the sheet from the start (the bench,
 * its price, its merchant) and its single offer goes into the cart; the sheet and express purchase
 * answers as the app's marketplace service reads them.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MktProductSheetTest {

    /**
     * Key of the stub backend's cart that the tests read back after logging in; an item added
     * through the app is looked up under it.
     */
    private static final int LOTTE = 1006;

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // A new server per test reloads the catalog and cart from the JSON, so nothing one test
        // adds reaches another.
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        // Done before the Phone is built, so the app's server configuration already names this
        // test's backend.
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
    }

    @After
    public void tearDown() {
        // Stops the per-test server started in setUp.
        backend.stop();
    }

    @Test
    public void aProductSheetLinkShowsTheBenchAndPutsItsOfferInTheCart() {
        LoginFromWelcomeTest.logIn(phone, "lotte.janssens@example.com", "retour-26");
        phone.openDeepLink("vexapp://marketplace/productsheet/MKP-88012");
        phone.settle(Duration.ofSeconds(10));
        assertEquals("MktProductSheetActivity", phone.current().getClass().getSimpleName());
        // The discount follows from the two prices: (249 − 189) / 249 = 60 / 249 ≈ 0.241, shown as
        // -24 %.
        assertTrue(phone.visibleTexts().containsAll(Arrays.asList("Verte Atelier", "Teak garden bench", "Solid teak, three seats", "189,00 €", "249,00 €", "-24 %",
                "Marketplace product sold delivered by text Maison Verte")));
        // Shows the sheet was fetched from the 3.1 marketplace catalog endpoint, with this
        // product's id in its path.
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("mkt/catalog/3.1/getproductsheet/MKP-88012/")));
        assertTrue(phone.tap("text:Add to cart"));
        phone.settle(Duration.ofSeconds(5));
        // endsWith rather than contains pins the add-to-cart call to exactly this endpoint's path.
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("mkt/cart/3.1/addproductoffer")));
        // Reads the stub's own cart, so this passes only if the app's add call reached the backend
        // and the backend stored the item.
        assertEquals("Teak garden bench", backend.cart(LOTTE).items(true).get(0).name);
    }

    @Test
    public void twoBenchesChosenOnTheSheetAreTwoInTheCartAndItsSellersTermsButtonReads() {
        LoginFromWelcomeTest.logIn(phone, "lotte.janssens@example.com", "retour-26");
        phone.openDeepLink("vexapp://marketplace/productsheet/MKP-88012");
        phone.settle(Duration.ofSeconds(10));
        // Opens the seller terms screen; the visible texts are passed as the failure message, so a
        // miss shows what was on screen.
        assertTrue(phone.tap("id:vendor_access_delivery_btn"));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Marketplace orderpipe cgv marketplace title"));
        // Back to the sheet before the quantity is changed.
        phone.back();
        assertTrue(phone.tap("id:product_quantity_spinner"));
        // Picks 2 in the quantity spinner's list, so the add call must carry that quantity for the
        // next assertion to hold.
        assertTrue(phone.tap("text:2"));
        assertTrue(phone.tap("text:Add to cart"));
        phone.settle(Duration.ofSeconds(5));
        assertEquals(2, backend.cart(LOTTE).items(true).get(0).quantity);
    }

    @Test
    public void theBistroChairWithNoSheetOfItsOwnGoesIntoTheCartFromItsSheet() {
        LoginFromWelcomeTest.logIn(phone, "lotte.janssens@example.com", "retour-26");
        // A product id other than the bench's; adding its offer must work from this sheet too.
        phone.openDeepLink("vexapp://marketplace/productsheet/MKP-88014");
        phone.settle(Duration.ofSeconds(10));
        assertTrue(phone.tap("text:Add to cart"));
        phone.settle(Duration.ofSeconds(5));
        assertEquals("Folding bistro chair", backend.cart(LOTTE).items(true).get(0).name);
    }

    @Test
    @Config(qualifiers = "h1600dp") // tall enough that the catalogue lays out the products it lists
    public void theCataloguesExpressPurchasePutsTheBenchInTheCart() {
        LoginFromWelcomeTest.logIn(phone, "lotte.janssens@example.com", "retour-26");
        phone.openDeepLink("vexapp://marketplace/thematic/1200");
        phone.waitForScreen(CatalogActivity.class, Duration.ofSeconds(10));
        // A fixed wait after the catalogue screen appears gives the list time to lay out its
        // products before the quick buy button is looked up.
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.tap("id:catalog_product_quickbuy")); // the bench's, the first product
        phone.waitForScreen(ExpressPurchaseActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Teak garden bench"));
        // Adds from the express purchase screen itself; after that the phone is expected to be
        // back on the catalogue.
        assertTrue(phone.tap("id:express_purchase_footer_button_add_to_cart"));
        phone.settle(Duration.ofSeconds(5));
        assertEquals("Teak garden bench", backend.cart(LOTTE).items(true).get(0).name);
        assertEquals(CatalogActivity.class, phone.current().getClass());
    }

    @Test
    public void theSheetAndItsExpressPurchaseGiveTheBenchWithItsMerchantOfferAndDelivery() {
        LoginFromWelcomeTest.logIn(phone, "lotte.janssens@example.com", "retour-26");
        // Taken after the login; its Retrofit instance is the app's, so the calls below go to the
        // stub backend with the member's site id and scheduler version.
        MemberComponent member = MemberComponentHolder.getOrCreateMemberComponent();
        CatalogServiceRetrofit service = member.getRetrofit().create(CatalogServiceRetrofit.class);

        // blockingGet waits for the single answer and datas unwraps its parsed payload.
        ProductSheetData sheet = service.getProductSheet("MKP-88012", member.getSiteId(), member.getSchedulerVersion()).blockingGet().datas;
        assertEquals("Teak garden bench", sheet.name);
        assertEquals(0, sheet.status);
        assertEquals(31, sheet.merchantMetas.id);
        assertEquals("Maison Verte", sheet.merchantMetas.name);
        // A zero delta makes this an exact float comparison, which holds for 189 because it is
        // exactly representable.
        assertEquals(189f, sheet.offers.get(0).price, 0f);
        assertEquals(4, sheet.offers.get(0).stock);
        // The delivery delays are read as strings, hence "5" and "8" rather than numbers.
        assertEquals(Arrays.asList("5", "8"), sheet.deliveryInfo.getDeliveryDelays());
        assertEquals("https://media.example/mkp/88012-1.jpg", sheet.pictures.get(0).getPictureUrl());

        ProductExpressPurchaseData express = service.getExpressPurchase("MKP-88012", member.getSiteId(), member.getSchedulerVersion()).blockingGet().datas;
        assertEquals("Maison Verte", express.metas.merchantName);
        assertEquals("OF-88012", express.offers.get(0).id);
        assertTrue(express.showDiscountData());
        // Unlike the sheet's 3.1 path, the express purchase answer comes from a 3.0 endpoint.
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("3.0/mkt/getexpressbuy/MKP-88012/")));
    }
}
