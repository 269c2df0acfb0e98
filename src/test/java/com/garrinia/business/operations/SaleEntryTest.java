package com.garrinia.business.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.dornero.flashsales.ui.FlashSalesActivity;
import com.dornero.router.features.flashsales.SalesFlowType;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.business.operations.pre.enter.operation.PreEnterOperationsActivity;
import com.garrinia.features.catalog.ProductCatalogActivity;
import com.garrinia.features.home.ui.HomesActivity;
import com.garrinia.features.product.detail.ProductDetailActivity;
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

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * A logged-in member enters sales of the local backend's shop as the home opens them (through
 * OperationNavigator, with the sale the operations list gives): a classic sale's catalog, a product
 * put in the cart; the fp and operation deep links, whose sale the home opens; a sale the backend won't let in.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SaleEntryTest {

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

    /** As the home opens a sale of its list: the operation, the flow its link asks for, the home as source. */
    private void openAsTheHome(int saleId, SalesFlowType flow) {
        MemberComponent member = MemberComponentHolder.getOrCreateMemberComponent();
        Operation sale = null;
        for (Operation each : member.getMemberDataSource().getOperations().blockingGet().datas.operations) {
            if (each.id == saleId) {
                sale = each;
            }
        }
        new OperationNavigator(member.getRouter(), new FlashSalesRouteMapper(),
                new FlashSalesAbTestChecker(member.getContext()), new CrashReporter())
                .navigateToOperation(phone.current(), sale, flow, PageSource.DirectAccessPage.INSTANCE.getLabel());
        phone.waitFor(Duration.ofSeconds(5));
    }

    private String get(String path) throws IOException {
        try (InputStream in = new URL(backend.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aClassicSaleLeadsThroughItsCatalogToAProductThatGoesIntoTheCart() throws IOException {
        openAsTheHome(4101, SalesFlowType.EmptyFlow.INSTANCE);
        phone.waitForScreen(ProductCatalogActivity.class, Duration.ofSeconds(10));
        assertEquals(ProductCatalogActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().containsAll(java.util.List.of("Canvas sneakers", "Leather sandals")));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("/2.1/operation/enteroperation/4101")));

        assertTrue(phone.tap("id:product_catalog_thumbnail_img")); // the first product, the canvas sneakers
        phone.waitForScreen(ProductDetailActivity.class, Duration.ofSeconds(10));
        assertEquals(ProductDetailActivity.class, phone.current().getClass());
        assertTrue(phone.tap("id:product_addToCart_btn"));
        // the size picker: the first size in stock, chosen on the product page, goes into the cart
        assertEquals(com.garrinia.features.product.ProductModelSelectionActivity.class, phone.current().getClass());
        assertTrue(phone.tap("id:product_validate_btn"));
        assertEquals(ProductDetailActivity.class, phone.current().getClass());
        assertTrue(backend.requests().contains("POST /frontservices/2.1/basket/addproduct"));
        // the first size in stock (38) left the stock for the member's cart
        assertTrue(get("/2.1/stock/getstockbyproductfamily/5101").contains("\"510\":{\"stock\":2"));
        // the sheet's cross-sell: the sale's other product in stock
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("/2.1/salespace/getcrosssellproductfamilies/5101/")));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("More from Summer shoes"));
    }

    /** A voucher sale (template 4): its vouchers with their stock, one voucher's page and the stores that take it. */
    @Test
    public void aVoucherSaleListsItsVouchersAndTheStoresThatTakeThem() {
        openAsTheHome(4161, SalesFlowType.EmptyFlow.INSTANCE);
        phone.waitForScreen(com.garrinia.features.operation.prehome.OperationActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().containsAll(java.util.List.of("Day spa for two", "One-hour massage")));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("/2.0/salespace/getrzdproducts/")));
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("/2.1/stock/getstockbyproductfamilies")));

        assertTrue(phone.tap("text:Day spa for two"));
        phone.waitForScreen(ProductDetailActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().contains("TWO HOURS FOR TWO"));
        assertTrue(phone.tap("id:product_map_btn"));
        phone.waitForScreen(com.garrinia.features.product.rosedeal.RosedealRetailOutletsActivity.class, Duration.ofSeconds(10));
        phone.tap("text:OK"); // the map's dialog: no Play services on this phone
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().containsAll(java.util.List.of("Thermes du Lac Annecy", "Thermes du Lac Lyon")));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("/2.0/poiinterest/loadpointofinterestforproduct/71011/")));
    }

    /** An external seller's sale (template 5): the product's add to cart opens the seller's terms, which must be accepted before its page. */
    @Test
    public void anExternalSellersProductAsksForItsTermsBeforeItsPage() {
        openAsTheHome(4168, SalesFlowType.EmptyFlow.INSTANCE);
        phone.waitForScreen(ProductCatalogActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("id:product_catalog_thumbnail_img"));
        phone.waitForScreen(ProductDetailActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("id:product_addToCart_btn")); // its only size: the seller's terms at once
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("/2.0/salespace/getalertforoperation/4168/")));
        assertFalse(phone.find("id:vpi_validate_btn", false).isEnabled()); // not before the terms are accepted
        assertTrue(phone.tap("id:vbi_cgv_checkbox"));
        assertTrue(phone.tap("id:vpi_validate_btn"));
        // the seller's page goes to the phone's browser (which this phone has not)
        assertTrue(phone.log().toString(), phone.log().stream().anyMatch(line -> line.startsWith("no activity answers Intent { act=android.intent.action.VIEW")));
        assertFalse(backend.requests().stream().anyMatch(call -> call.contains("/basket/addproduct")));
    }

    /** A one-page sale (template 3): its sheet reads, "choose product" offers its watches; the chosen one's strap goes into the cart. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the device's screen and text (DeviceSession), as in onepage.txt
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aOnePageSaleOffersItsProductsOnOneSheetAndTheChosenOneGoesIntoTheCart() throws IOException {
        openAsTheHome(4162, SalesFlowType.EmptyFlow.INSTANCE);
        phone.waitForScreen(ProductDetailActivity.class, Duration.ofSeconds(10));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("/2.0/salespace/getonepageproducts/3/4162/")));
        assertTrue(phone.unreadableTexts().toString(), phone.unreadableTexts().isEmpty()); // its spinners and buttons have their size
        assertTrue(phone.tap("id:product_addToCart_btn")); // "choose product": the sale's watches
        assertTrue(phone.tap("text:Steel chronograph - 149\u00a0€ Sales product text instead price 299\u00a0€"));
        phone.waitForScreen(com.garrinia.features.product.ProductModelSelectionActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("id:product_validate_btn")); // its first strap in stock
        assertTrue(backend.requests().contains("POST /frontservices/2.1/basket/addproduct"));
        assertTrue(get("/2.1/stock/getstockbyproductfamily/7201").contains("\"72011\":{\"stock\":3"));
        assertTrue(phone.tap("id:product_families_spn"));
        assertTrue(phone.tap("text:Diver watch - 189\u00a0€ Sales product text instead price 349\u00a0€"));
        assertTrue(phone.tap("id:product_validate_btn")); // one strap, the quantity hidden by the sale's settings
        assertTrue(get("/2.1/stock/getstockbyproductfamily/7202").contains("\"72021\":{\"stock\":2"));
    }

    /** The one-page sheet's list chooses the diver watch: its highlight block, scrolled to, shows its title above its catchphrase. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the device's screen and text (DeviceSession), as in onepage.txt
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theChosenProductsHighlightBlockReads() {
        openAsTheHome(4162, SalesFlowType.EmptyFlow.INSTANCE);
        phone.waitForScreen(ProductDetailActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("id:product_families_spn"));
        assertTrue(phone.tap("text:Diver watch - 189\u00a0€ Sales product text instead price 349\u00a0€"));
        assertTrue(phone.tap("text:Automatic movement"));
        assertTrue(phone.unreadableTexts().toString(), phone.unreadableTexts().isEmpty());
    }

    /** The one-day sale (template 2): its product's page opens at once, its first colour goes into the cart. */
    @Test
    public void theOneDaySaleOpensItsProductWhichGoesIntoTheCart() throws IOException {
        openAsTheHome(4167, SalesFlowType.EmptyFlow.INSTANCE);
        phone.waitForScreen(ProductDetailActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Espresso machine"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("/2.0/salespace/getproductsbyuniverse/3/41671")));
        assertTrue(phone.tap("id:product_addToCart_btn"));
        assertEquals(com.garrinia.features.product.ProductModelSelectionActivity.class, phone.current().getClass());
        assertTrue(phone.tap("id:product_validate_btn"));
        assertEquals(ProductDetailActivity.class, phone.current().getClass());
        assertTrue(get("/2.1/stock/getstockbyproductfamily/7701").contains("\"77011\":{\"stock\":1"));
    }

    /** The size picker lists the sizes: she chooses 40 (38 is the first in stock, 39 sold out), which goes into her cart. */
    @Test
    public void theSizeChosenInThePickerGoesIntoTheCart() throws IOException {
        phone.openDeepLink("vexapp://fp/4101/41011/5101"); // the canvas sneakers
        phone.waitForScreen(ProductDetailActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("id:product_addToCart_btn"));
        assertEquals(com.garrinia.features.product.ProductModelSelectionActivity.class, phone.current().getClass());
        assertTrue(phone.tap("text:40"));
        assertTrue(phone.tap("id:product_validate_btn"));
        String stock = get("/2.1/stock/getstockbyproductfamily/5101");
        assertTrue(stock, stock.contains("\"513\":{\"stock\":1") && stock.contains("\"510\":{\"stock\":3"));
        assertTrue(phone.tap("id:action_cart"));
        phone.waitForScreen(com.garrinia.features.purchase.PurchaseActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Canvas sneakers\n40"));
    }

    @Test
    public void theProductPagesStatementsDeliveryLinkAndFullScreenButtonOpenTheirPages() {
        phone.openDeepLink("vexapp://fp/4101/41011/5102");
        phone.waitForScreen(ProductDetailActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("id:product_detail_return_statement"));
        assertEquals(com.garrinia.features.product.base.reinsurance.ReinsuranceActivity.class, phone.current().getClass());
        phone.back();
        assertTrue(phone.tap("id:product_detail_engagement_statement"));
        assertEquals(com.garrinia.features.product.base.reinsurance.ReinsuranceActivity.class, phone.current().getClass());
        phone.back();
        assertTrue(phone.tap("id:product_livraison_more_btn"));
        assertEquals(com.garrinia.features.product.delivery.DeliveryPopinActivity.class, phone.current().getClass());
        phone.back();
        assertTrue(phone.tap("id:fragment_product_picture_fullscreen")); // the sandals' video
        assertEquals(com.garrinia.features.operation.TrailerActivity.class, phone.current().getClass());
    }

    /** The catalog's filter lists the colours of the sale's families; tan leaves the leather sandals alone. */
    @Test
    public void theCatalogsColourFilterNarrowsItsList() {
        openAsTheHome(4101, SalesFlowType.EmptyFlow.INSTANCE);
        phone.waitForScreen(ProductCatalogActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("id:catalog_header_filter_txt"));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().containsAll(java.util.List.of("white", "tan")));
        assertTrue(phone.tap("text:tan"));
        assertTrue(phone.tap("id:product_filter_validate_btn"));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Leather sandals"));
        assertFalse(phone.visibleTexts().contains("Canvas sneakers"));
    }

    @Test
    public void theFpDeepLinkOpensItsProduct() {
        phone.openDeepLink("vexapp://fp/4101/41011/5102"); // the home enters the sale in its product flow
        phone.waitForScreen(ProductDetailActivity.class, Duration.ofSeconds(10));
        assertEquals(ProductDetailActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().contains("Leather sandals"));
        assertTrue(phone.visibleTexts().contains("Delivered between 07/01/2031 and 21/01/2031")); // the sale's delivery range
        // its picture opens the photo viewer on it
        ((android.view.View) phone.find("id:fragment_product_picture_overlay", false).getParent()).performClick();
        phone.waitForScreen(com.garrinia.features.viewer.view.ViewerActivity.class, Duration.ofSeconds(10));
        assertEquals(com.garrinia.features.viewer.view.ViewerActivity.class, phone.current().getClass());
    }

    /** The classic product page's quantity asks the stock when the finger lifts and opens on it: two towels go into the cart. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the device's screen and text (DeviceSession), as in cart.txt
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void twoOfAProductPickedOnItsPageGoIntoTheCart() {
        phone.openDeepLink("vexapp://fp/4180/41801/8103");
        phone.waitForScreen(ProductDetailActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("id:product_quantity_spinner"));
        assertTrue(phone.tap("text:2"));
        assertTrue(phone.tap("id:product_validate_btn"));
        assertTrue(backend.cart(1001).items(false).stream().anyMatch(item -> item.productId == 813 && item.quantity == 2));
    }

    /** The operation link of the new-catalog sale: the home opens it in the flash-sales flow; a sale the shop doesn't have leaves the home. */
    @Test
    public void theOperationLinkOpensTheNewCatalogSaleAndAnUnknownOneLeavesTheHome() {
        phone.openDeepLink("vexapp://operation/4999");
        assertTrue(phone.tap("text:Reject all"));
        phone.waitFor(Duration.ofSeconds(5));
        assertEquals(HomesActivity.class, phone.current().getClass());
        assertTrue(backend.requests().contains("POST /navigation/graphql"));
        assertFalse(backend.requests().stream().anyMatch(call -> call.contains("/enteroperation/") || call.contains("/api/catalog/")));
        phone.openDeepLink("vexapp://operation/4102");
        phone.waitForScreen(FlashSalesActivity.class, Duration.ofSeconds(10));
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().containsAll(java.util.List.of("Knives", "Pans")));
    }

    @Test
    public void aSaleThatCannotBeEnteredShowsTheErrorAndGoesBackToTheHome() {
        backend.outage(".*/operation/enteroperation/.*", 503);
        openAsTheHome(4101, SalesFlowType.EmptyFlow.INSTANCE);
        assertEquals(PreEnterOperationsActivity.class, phone.current().getClass());
        assertNotNull(phone.dialog()); // the unknown-error dialog; closing it closes the screen
        phone.back();
        assertEquals(HomesActivity.class, phone.current().getClass());
        assertFalse(backend.requests().stream().anyMatch(call -> call.contains("/getuniverses/")));
    }

    /** An external sale that asks for a confirmation first: declining it closes the sale's screen. */
    @Test
    public void anExternalSaleDeclinedAtItsConfirmationClosesItsScreen() {
        phone.openDeepLink("vexapp://operation/4165");
        phone.waitForScreen(PreEnterOperationsActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("text:Global controls button no"));
        phone.waitFor(Duration.ofSeconds(1));
        phone.tap("text:Reject all"); // the home's consent banner, when this JVM shows it
        assertEquals(HomesActivity.class, phone.current().getClass());
    }

    /** A sale to come: entering it offers a reminder (the backend's result 8), which the backend keeps for her. */
    @Test
    public void aSaleToComeOffersAReminderThatTheBackendKeeps() {
        phone.openDeepLink("vexapp://operation/4170");
        phone.tap("text:Reject all"); // the consent banner, when this JVM shows it
        assertEquals(PreEnterOperationsActivity.class, phone.waitForScreen(PreEnterOperationsActivity.class, Duration.ofSeconds(10)).getClass());
        assertTrue(phone.tap("id:dialog_positive_btn"));
        assertEquals(java.util.Set.of(4170), backend.participationReminders(1001));
        assertTrue(phone.log().contains("finish PreEnterOperationsActivity"));
    }

    /** A sale of several universes (Garden furniture) opens on its pre-home, whose newsletter she takes once its opt-in is ticked. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the device's screen (DeviceSession): the newsletter shows, as in prehome.txt
    public void aSaleOfSeveralUniversesOpensItsPreHomeWhoseNewsletterSheTakes() {
        openAsTheHome(4150, SalesFlowType.EmptyFlow.INSTANCE);
        phone.waitForScreen(com.garrinia.features.operation.prehome.OperationActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().containsAll(java.util.List.of("Tables and chairs", "Parasols", "Terrasso's next sales")));
        assertFalse(phone.find("id:newsletter_button", false).isEnabled()); // not before the opt-in is ticked
        assertTrue(phone.tap("id:newsletter_checkbox"));
        assertTrue(phone.tap("id:newsletter_button"));
        assertTrue(phone.visibleTexts().contains("Subscribed"));
        assertEquals(java.util.Set.of("claire.martin@example.com/OP4150"), backend.newsletterSubscriptions());
    }

    /** A delivery pass holder enters a sale his pass covers: its pre-home and a product's page say so. */
    @Test
    public void aDeliveryPassHolderSeesHisPassOnAnEligibleSale() {
        LoginTest.logIn(phone, "julien.moreau@example.com", "passe-26");
        openAsTheHome(4150, SalesFlowType.EmptyFlow.INSTANCE);
        phone.waitForScreen(com.garrinia.features.operation.prehome.OperationActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Free delivery with the delivery pass from 30,00 €."));
        assertTrue(phone.tap("text:Parasols"));
        phone.waitForScreen(com.garrinia.features.product.detail.ProductDetailActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.find("id:product_delivery_pass_advertisement", false).isShown());
        assertTrue(backend.requests().contains("POST /v1/namespaces/firebase:fetch"));
    }

    /** The login asks which sales' brand alert she can set (getoperationswithbrandalert): Home linen's catalog ends with it; set, it says so. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the device's screen (DeviceSession): the catalog's end shows, as in salelinks.txt
    public void theBrandAlertTheLoginFoundIsSetAtTheEndOfTheCatalog() {
        assertTrue(backend.requests().contains("GET /2.0/salespace/getoperationswithbrandalert/"));
        phone.openDeepLink("vexapp://operation/4180");
        phone.tap("text:Reject all"); // the consent banner, when this JVM shows it
        phone.waitForScreen(ProductCatalogActivity.class, Duration.ofSeconds(10));
        phone.waitFor(Duration.ofSeconds(3)); // the alert shows once the login's brand-alert sales are read
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Sales catalog button add alert"));
        assertTrue(phone.tap("id:alert_button"));
        assertTrue(phone.visibleTexts().contains("Sales catalog button create alert done"));
        assertEquals(java.util.Set.of(4180), backend.participationReminders(1001));
    }
}
