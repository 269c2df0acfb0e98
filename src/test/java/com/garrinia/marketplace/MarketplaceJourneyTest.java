package com.garrinia.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dornero.features.orders.OrdersActivity;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;
import com.garrinia.marketplace.catalog.CatalogActivity;
import com.garrinia.marketplace.catalog.filters.MktCatalogFiltersActivity;
import com.garrinia.marketplace.home.MktHomeActivity;
import com.garrinia.marketplace.order.details.MktOrderDetailsActivity;
import com.garrinia.marketplace.productsheet.activity.MktProductSheetActivity;
import com.garrinia.marketplace.purchase.MktPurchaseActivity;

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
import java.util.Map;
import java.util.stream.Collectors;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * The marketplace from the app's start, as a member goes through it: a thematic link's catalogue
 * filtered on a material, the product sheet of a product it lists, its offer added to the cart, the
 * purchase (her address, a delivery mode, the summary, the payment page), and the order among her
 * orders with its details.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35, qualifiers = "h1600dp") // tall enough that the catalogue lays out the products it lists
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MarketplaceJourneyTest {

    private static final int LOTTE = 1006;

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

    /** The screen's texts, their no-break spaces (the prices') as plain ones. */
    private List<String> shown() {
        return phone.visibleTexts().stream().map(text -> text.replaceAll("[\\u00A0\\u202F]", " ")).collect(Collectors.toList());
    }

    @Test
    public void seeAllBelowTheThemesCategoriesOpensItsCatalogue() {
        LoginFromWelcomeTest.logIn(phone, "lotte.janssens@example.com", "retour-26");
        phone.openDeepLink("vexapp://marketplace/thematic/1200");
        phone.waitForScreen(CatalogActivity.class, Duration.ofSeconds(10));
        phone.back();
        phone.waitForScreen(MktHomeActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("id:category_seeall_btn"));
        assertEquals(CatalogActivity.class, phone.waitForScreen(CatalogActivity.class, Duration.ofSeconds(10)).getClass());
    }

    @Test
    public void aMemberFiltersAThematicCatalogueBuysAProductOfItAndFindsTheOrderInHerOrders() {
        LoginFromWelcomeTest.logIn(phone, "lotte.janssens@example.com", "retour-26");
        phone.openDeepLink("vexapp://marketplace/thematic/1200");
        phone.waitForScreen(CatalogActivity.class, Duration.ofSeconds(10));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(shown().contains("Solar lantern"));

        // the material filter, teak only: the bench and the table are left
        assertTrue(phone.tap("id:catalog_filter_btn"));
        phone.waitForScreen(MktCatalogFiltersActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("text:Material"));
        assertTrue(phone.tap("text:Teak"));
        assertTrue(phone.tap("id:facette_filter_results_btn"));
        phone.waitForScreen(CatalogActivity.class, Duration.ofSeconds(10));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(shown().containsAll(List.of("Teak garden bench", "Teak garden table")));
        assertFalse(shown().contains("Solar lantern"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("mkt/getthemeproducts/1200/") && call.contains("2=201")));

        // the bench's sheet, its offer into the cart: one bench
        assertTrue(phone.tap("text:Teak garden bench"));
        phone.waitForScreen(MktProductSheetActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("text:Add to cart"));
        phone.settle(Duration.ofSeconds(5));
        assertEquals("Teak garden bench", backend.cart(LOTTE).items(true).get(0).name);
        assertEquals(1, backend.cart(LOTTE).items(true).get(0).quantity);

        // the purchase: her address, home delivery, the summary, the terms of sale, the payment page
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(MktPurchaseActivity.class, Duration.ofSeconds(10));
        phone.settle(Duration.ofSeconds(5));
        assertTrue(shown().containsAll(List.of("Teak garden bench", "189 €")));
        assertTrue(shown().contains("Orderpipe cart button edit") && !shown().contains("Orderpipe cart button delete all")); // edit alone
        assertTrue(phone.tap("id:cart_validation_btn"));
        phone.settle(Duration.ofSeconds(5));
        assertTrue(shown().toString(), shown().containsAll(List.of("Lotte Janssens", "2000 Antwerpen")));
        assertTrue(phone.tap("id:delivery_address_select"));
        assertTrue(phone.tap("id:delivery_address_validate_btn"));
        phone.settle(Duration.ofSeconds(5));
        assertTrue(phone.tap("id:delivery_mode_select")); // the first mode: home delivery, 19,90
        phone.settle(Duration.ofSeconds(5));
        assertTrue(shown().toString(), shown().contains("208,90 €"));
        assertTrue(phone.tap("id:delivery_validation_btn"));
        phone.settle(Duration.ofSeconds(5));
        assertTrue(shown().toString(), shown().containsAll(List.of("2000 Antwerpen", "19,90 €", "208,90 €")));
        assertTrue(phone.tap("id:summary_validate_btn"));
        phone.settle(Duration.ofSeconds(5));
        assertTrue(shown().toString(), shown().contains("* I accept the terms of sale of Maison Verte"));
        assertTrue(phone.tap("id:checkbox")); // the terms of sale, accepted
        assertTrue(phone.tap("id:cart_validation_btn"));
        phone.settle(Duration.ofSeconds(5));
        assertNull(phone.submitWebPage(Map.of("cardNumber", "4111 1111 1111 1111", "expiry", "12/30", "cvv", "123")));
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("3.0/mktcart/confirmOrder")));
        assertTrue(backend.cart(LOTTE).items(true).isEmpty());

        // the confirmation leads to her orders: the new one, waiting for the merchant, and its details
        assertTrue(phone.tap("id:payment_confirm_orders_btn"));
        phone.waitForScreen(OrdersActivity.class, Duration.ofSeconds(10));
        List<String> texts = shown();
        assertEquals(texts.toString(), List.of("Mobile marketplace orders pending status title", "Maison Verte"),
                texts.subList(texts.indexOf("(2)") + 1, texts.indexOf("(2)") + 3));
        assertTrue(phone.tap("text:Mobile marketplace orders pending status title"));
        phone.waitForScreen(MktOrderDetailsActivity.class, Duration.ofSeconds(10));
        assertTrue(shown().toString(), shown().containsAll(List.of("Teak garden bench", "189 €", "19,90 €", "208,90 €", "Lotte Janssens")));
    }
}
