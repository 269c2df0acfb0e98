package com.dornero.flashsales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.dornero.flashsales.ui.FlashSalesActivity;
import com.dornero.router.features.flashsales.SalesFlowType;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.business.operations.FlashSalesRouteMapper;
import com.garrinia.business.operations.OperationNavigator;
import com.garrinia.features.userengagement.login.LoginTest;
import com.garrinia.manager.abtesting.FlashSalesAbTestChecker;
import com.garrinia.tracking.mixpanel.PageSource;
import com.garrinia.vpcore.tracking.CrashReporter;
import com.garrinia.ws.model.Operation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * A logged-in member enters the new-catalog sale of the local backend's shop from the home's banner,
 * or as the home opens it (OperationNavigator with the sale of the operations list): the new flash-sales flow loads the
 * sale and shows its home with the sale's catalogs; a sale the catalog service can't give stays on
 * the start screen with the error.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FlashSalesTest {

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        LoginTest.logIn(phone, "claire.martin@example.com", "secret-2026");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** As the home opens a sale of its list: the operation as the operations list gives it. */
    private void openAsTheHome(int saleId) {
        MemberComponent member = MemberComponentHolder.getOrCreateMemberComponent();
        Operation sale = null;
        for (Operation each : member.getMemberDataSource().getOperations().blockingGet().datas.operations) {
            if (each.id == saleId) {
                sale = each;
            }
        }
        new OperationNavigator(member.getRouter(), new FlashSalesRouteMapper(),
                new FlashSalesAbTestChecker(member.getContext()), new CrashReporter())
                .navigateToOperation(phone.current(), sale, SalesFlowType.EmptyFlow.INSTANCE,
                        PageSource.DirectAccessPage.INSTANCE.getLabel());
        phone.waitForScreen(FlashSalesActivity.class, Duration.ofSeconds(10));
        phone.waitFor(Duration.ofSeconds(3));
    }

    /** J05 as a member does it: the home's banner of the new-catalog sale (the sale's name lies over its picture). */
    @Test
    @Config(qualifiers = "h1600dp")
    public void theNewCatalogSaleOpensTheFlashSalesHomeWithItsCatalogs() {
        assertTrue(phone.tap("text:Kitchen week")); // the touch falls through the sale's name to its banner picture
        phone.waitForScreen(FlashSalesActivity.class, Duration.ofSeconds(10));
        phone.waitFor(Duration.ofSeconds(3));
        assertEquals(FlashSalesActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().containsAll(List.of("Knives", "Pans")));
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("/api/catalog/v1/sale/4102")));
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("/api/catalog/v1/sale/4102/catalogTree")));
    }

    @Test
    public void aSaleTheCatalogServiceCannotGiveShowsTheErrorOnTheStartScreen() {
        backend.outage(".*/api/catalog/v1/sale/.*", 503);
        openAsTheHome(4102);
        assertEquals(FlashSalesActivity.class, phone.current().getClass());
        assertFalse(phone.visibleTexts().contains("Knives"));
        assertFalse(backend.requests().stream().anyMatch(call -> call.endsWith("/catalogTree")));
    }

    /** J06: a catalog of the sale's home lists the sale's products from the backend; the sort sheet and a filter change the list. */
    @Test
    public void aCatalogListsTheSaleProductsAndTheSortAndAFilterChangeThem() {
        openAsTheHome(4102);
        assertTrue(phone.tap("text:Pans"));
        phone.waitFor(Duration.ofSeconds(3));
        List<String> texts = phone.visibleTexts();
        assertTrue(texts.toString(), texts.indexOf("Frying pan") >= 0 && texts.indexOf("Frying pan") < texts.indexOf("Saute pan"));
        assertTrue(texts.containsAll(List.of("- 43%", "copper")));
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("POST ") && call.contains("/api/catalog/v1/sale/4102/catalogContent/41022?")));
        assertTrue(phone.tap("text:Sort"));
        assertTrue(phone.tap("text:Price: high to low"));
        phone.waitFor(Duration.ofSeconds(3));
        texts = phone.visibleTexts();
        assertTrue(texts.toString(), texts.indexOf("Saute pan") >= 0 && texts.indexOf("Saute pan") < texts.indexOf("Frying pan"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("/catalogContent/41022?") && call.contains("sort=2")));
        // the filters sheet: the cast iron material leaves the frying pan only
        assertTrue(phone.tap("id:catalog_header_filter_txt"));
        assertTrue(phone.tap("text:Material"));
        assertTrue(phone.tap("text:cast iron"));
        assertTrue(phone.tap("id:button_action_two"));
        phone.waitFor(Duration.ofSeconds(3));
        texts = phone.visibleTexts();
        assertTrue(texts.toString(), texts.contains("Frying pan") && !texts.contains("Saute pan"));
    }

    /** J06: the catalog's express buy opens the size picker; a sold-out size can't be picked, one in stock goes into the member's cart. */
    @Test
    public void theSizePickerPutsASizeInStockIntoTheCart() throws IOException {
        openAsTheHome(4102);
        assertTrue(phone.tap("text:Pans"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.tap("id:express_buy_button"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("/api/catalog/v1/item/6202/options")));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("24 cm - Sold out"));
        assertTrue(phone.tap("id:button_action_one"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(backend.requests().contains("POST /frontservices/2.1/basket/addproduct"));
        // the size picked is the first in stock: one of the three 28 cm pans left the stock, not the sold-out 24 cm
        try (InputStream in = new URL(backend.baseUrl() + "/2.1/stock/getstockbyproductfamily/6202").openStream()) {
            String stock = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(stock, stock.contains("\"622\":{\"stock\":2") && stock.contains("\"621\":{\"stock\":0"));
        }
    }
    /** J06: in four columns a card's picture (its only tap target) opens the product (it had no area). */
    @Test
    public void aCardOfTheFourColumnCatalogOpensItsProduct() {
        openAsTheHome(4102);
        assertTrue(phone.tap("text:Pans"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.tap("id:catalog_4_columns"));
        assertTrue(phone.tap("id:product_image"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("/api/catalog/v1/item/6202")));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Frying pan"));
    }
    /** J06: a product card opens its details from the backend; choosing a size there puts one in stock into the member's cart. */
    @Test
    public void aProductCardOpensItsDetailsWhoseSizeChoiceGoesIntoTheCart() throws IOException {
        openAsTheHome(4102);
        assertTrue(phone.tap("text:Pans"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.tap("text:Saute pan"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("/api/catalog/v1/item/6203")));
        List<String> texts = phone.visibleTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Saute pan", "Cuivra", "- 47%")) && texts.stream().anyMatch(text -> text.startsWith("58,00")));
        assertTrue(phone.tap("id:add_to_cart_button"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.tap("id:button_action_one"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(backend.requests().contains("POST /frontservices/2.1/basket/addproduct"));
        try (InputStream in = new URL(backend.baseUrl() + "/2.1/stock/getstockbyproductfamily/6203").openStream()) {
            String stock = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(stock, stock.contains("\"623\":{\"stock\":1"));
        }
    }
    /** J06: the delivery line of a product's details opens the delivery information page of the sale's delivery dates. */
    @Test
    public void aProductsDeliveryLineOpensTheDeliveryInformation() {
        openAsTheHome(4102);
        assertTrue(phone.tap("text:Pans"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.tap("text:Saute pan"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.clickableIds().toString(), phone.tap("id:show_more_delivery_info"));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains(
                "Sales catalog popin shipping info title1 Sales catalog popin shipping info title2"));
    }
    /** J06: the product page's "Returns" and "Our commitments" open their sheets (they crashed reading their type). */
    @Test
    public void aProductsReturnsAndCommitmentsOpenTheirSheets() {
        openAsTheHome(4102);
        assertTrue(phone.tap("text:Pans"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.tap("text:Saute pan"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.tap("id:return_policy"));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Orderpipe cart alert return new title"));
        phone.back();
        assertTrue(phone.tap("id:engagement_statement"));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Orderpipe cart alert engagement new title"));
    }
    /** J06: the toolbar's cart opens the member's cart from the sale's home and from a catalog. */
    @Test
    public void theToolbarsCartOpensTheMembersCart() {
        openAsTheHome(4102);
        assertTrue(phone.pickMenuItem("cart"));
        assertEquals(com.garrinia.features.purchase.PurchaseActivity.class, phone.current().getClass());
        phone.back();
        assertTrue(phone.tap("text:Pans"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.pickMenuItem("cart"));
        assertEquals(com.garrinia.features.purchase.PurchaseActivity.class, phone.current().getClass());
    }
    /** J06: a product with every size sold out shows its details, but its add-to-cart button is off. */
    @Test
    public void aSoldOutProductsDetailsCannotBeAddedToTheCart() {
        openAsTheHome(4102);
        assertTrue(phone.tap("text:Knives"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.tap("text:Bread knife"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Bread knife"));
        assertFalse(phone.find("id:add_to_cart_button", false).isEnabled());
    }
    /** J07: a sale offering its brand alert ends its catalog with it; set, its button goes off, and entered again the sale offers it no more. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the device's screen (DeviceSession): the catalog's end shows, as in brandalert.txt
    public void theCatalogsBrandAlertSetsTheSalesReminder() {
        openAsTheHome(4200);
        assertTrue(phone.tap("text:Glasses"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().containsAll(List.of("Follow this brand", "Sales catalog button add alert")));
        assertTrue(phone.tap("id:subscribe_brand_alert"));
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(phone.visibleTexts().contains("Sales catalog button create alert done"));
        assertFalse(phone.find("id:subscribe_brand_alert", false).isEnabled());
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("POST ") && call.endsWith("/2.0/participation/setparticipationreminders")));
        assertEquals(java.util.Set.of(4200), backend.participationReminders(1001));
        openAsTheHome(4200);
        assertTrue(phone.tap("text:Glasses"));
        phone.waitFor(Duration.ofSeconds(3));
        assertFalse(phone.visibleTexts().toString(), phone.visibleTexts().contains("Follow this brand"));
    }
    /** J07: the product page of a sale offering its brand alert shows it; set, its button goes off. */
    @Test
    public void theProductPagesBrandAlertSetsTheSalesReminder() {
        openAsTheHome(4200);
        assertTrue(phone.tap("text:Glasses"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.tap("text:Water carafe"));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.find("id:subscribe_brand_alert", false).isEnabled());
        assertTrue(phone.tap("id:subscribe_brand_alert"));
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Sales catalog button create alert done"));
        assertFalse(phone.find("id:subscribe_brand_alert", false).isEnabled());
        assertEquals(java.util.Set.of(4200), backend.participationReminders(1001));
    }
}
