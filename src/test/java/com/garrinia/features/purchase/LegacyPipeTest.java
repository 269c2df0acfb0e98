package com.garrinia.features.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dornero.features.orders.OrdersActivity;
import com.garrinia.R;
import com.garrinia.features.home.ui.HomesActivity;
import com.garrinia.features.purchase.payment.PaymentActivity;
import com.garrinia.features.purchase.summary.RefundsActivity;
import com.garrinia.features.userengagement.login.LoginTest;
import com.garrinia.manager.UserSettings;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** The legacy order pipe after the cart: delivery address, summary, the shop's payment page, its confirmation or error, the rating sheet after it; the last cart. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LegacyPipeTest {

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

    private boolean called(String regex) {
        return backend.requests().stream().anyMatch(call -> call.matches(regex));
    }

    /** Prints the screen (for a failure's report). */
    private void dump(String what) {
        System.out.println("=== " + what + ": " + phone.current() + " dialog=" + phone.dialog());
        System.out.println("    texts " + phone.visibleTexts());
        System.out.println("    ids " + phone.clickableIds());
    }

    private BottomSheetBehavior<View> ratingSheet() {
        return BottomSheetBehavior.from(phone.current().findViewById(R.id.bottom_sheet_rating));
    }

    /** Claire, logged in, opens her cart through the cart link and goes on to the delivery step. */
    private void openDelivery() {
        LoginTest.logIn(phone, "claire.martin@example.com", "secret-2026");
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("text:Reject all");
        dump("cart");
        assertTrue(phone.tap("id:cart_validate_btn"));
        phone.waitFor(Duration.ofSeconds(2));
        dump("delivery");
        assertTrue(shows("12 rue des Lilas"));
    }

    /** From the cart link: the cart, the delivery step (her favourite address), the summary, then the payment page with this card. */
    private void payWith(String card) {
        openDelivery();
        assertTrue(phone.tap("id:delivery_validate_btn"));
        phone.waitFor(Duration.ofSeconds(2));
        dump("summary");
        assertTrue(called("POST .*/2\\.0/basket/setcartaddress"));
        assertEquals(View.GONE, phone.current().findViewById(R.id.summary_cgv_layout).getVisibility()); // her sales ask no terms
        assertTrue(phone.tap("id:summary_validate_btn"));
        phone.waitForScreen(PaymentActivity.class, Duration.ofSeconds(10));
        phone.waitFor(Duration.ofSeconds(3));
        dump("payment");
        assertTrue(called("POST .*/2\\.1/payment/geturlpayment"));
        assertNull(phone.submitWebPage(Map.of("cardNumber", card, "expiry", "12/30", "cvv", "123")));
        phone.waitFor(Duration.ofSeconds(2));
        dump("paid");
    }

    @Test
    public void payingWithAGoodCardConfirmsTheOrderWhichTheOrdersScreenListsAndAsksForARatingOnce() {
        payWith("4111 1111 1111 1111");
        assertEquals(PaymentActivity.class, phone.current().getClass());
        assertTrue(called("GET .*/2\\.0/basket/getordersbybatchid/\\d+"));
        assertTrue(shows("880107") && shows("880108")); // an order a sale of the cart, after the seed's last
        assertTrue(phone.tap("id:payment_confirm_orders_btn"));
        phone.waitForScreen(OrdersActivity.class, Duration.ofSeconds(10));
        dump("orders");
        assertTrue(shows("(7)")); // the orders listed: the seed's five of the last weeks and the two the payment made
        // the confirmation's orders screen asks her to rate the app; her answer is kept, and she is not asked again
        assertTrue(called("GET .*/2\\.2/member/rating/eligibility/\\d+/1001"));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, ratingSheet().getState());
        assertTrue(phone.tap("id:cancel_button"));
        assertEquals(Integer.valueOf(2), backend.ratingStatus(1001));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, ratingSheet().getState());
        UserSettings.setShouldDisplayRatingView(true); // as her next paid order's confirmation does
        phone.back();
        phone.tap("text:Reject all"); // the consent screen that the cart link left under the pipe
        phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10));
        dump("home");
        assertEquals(2, backend.requests().stream().filter(call -> call.matches("GET .*/rating/eligibility/.*")).count());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, ratingSheet().getState());
        // the cart the backend holds is empty now: the cart link shows the empty cart's dialog
        phone.openDeepLink("vexapp://cart");
        assertTrue(phone.visibleTexts().contains("Orderpipe cart alert cart empty title"));
    }

    /** The confirmation fills its strings with the order's values: each ticket's title names its order's number. */
    @Test
    public void theConfirmationsTicketsNameTheirOrdersNumbers() {
        payWith("4111 1111 1111 1111");
        assertTrue(phone.visibleTexts().toString(), shows("Orderpipe confirmation title confirm order order number 880107")
                && shows("Orderpipe confirmation title confirm order order number 880108"));
    }

    @Test
    public void aCardTheBankRefusesShowsThePaymentErrorAndKeepsTheCart() {
        payWith("4000 0000 0000 0002");
        assertTrue(shows("Orderpipe confirmation error bankrefusal"));
        assertTrue(called("POST /securepayment/.*/pay"));
        assertTrue(called("GET .*/2\\.0/basket/getcart"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the device's phone: the pop-in's buttons stand under its products
    public void theLastCartLinkOffersTheExpiredCartsProductsAgain() {
        LoginTest.logIn(phone, "ann@example.com", "secret-pass");
        phone.openDeepLink("vexapp://lastcart/700007");
        phone.waitFor(Duration.ofSeconds(3));
        phone.tap("text:Reject all");
        dump("lastcart");
        assertNotNull(phone.dialog());
        assertTrue(shows("Leather sandals") && shows("95\u00a0€")); // beside its price, its family's retail price
        assertTrue(called("GET .*/2\\.1/basket/getlastcart/true"));
        assertNotNull(((android.widget.ImageView) phone.dialog().findViewById(R.id.fragment_expired_cart_top_title)).getDrawable());
        assertTrue(phone.tap("id:fragment_expired_cart_add"));
        phone.waitFor(Duration.ofSeconds(2));
        dump("taken up");
        assertTrue(called("POST .*/2\\.0/basket/addproducts"));
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        dump("cart again");
        assertTrue(shows("Leather sandals") && shows("55\u00a0€"));
    }

    @Test
    public void aPickupPointNearHerAddressCanTakeTheDelivery() {
        openDelivery();
        assertTrue(called("POST .*/2\\.0/pickuppoint/getpickuppointlist"));
        assertTrue(shows("Tabac de la Roquette") && !shows("Relais Part-Dieu")); // near 75011, not Lyon's
        assertTrue(phone.tap("id:purchase_pickuppoint_select_rdb")); // the nearest, first
        assertTrue(phone.type("id:delivery_pickuppoints_phone_txt", "0601020304"));
        assertTrue(phone.tap("id:delivery_validate_btn"));
        phone.waitFor(Duration.ofSeconds(2));
        dump("summary with the point");
        assertTrue(called("POST .*/2\\.0/basket/setcartpickuppoint"));
        assertTrue(shows("48 rue de la Roquette"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the device's phone: the list up, its second row shows under the search
    public void allThePickupPointsOpenInTheirChooserWhosePointTakesTheDelivery() {
        openDelivery();
        assertTrue(phone.tap("id:delivery_choose_pickuppoint_btn"));
        phone.waitForScreen(com.garrinia.features.purchase.pickuppoint.ChoosePickupPointActivity.class, Duration.ofSeconds(5));
        dump("chooser");
        assertTrue(phone.tap("id:pickuppoints_handle")); // the list, folded under the map, comes up
        assertEquals(com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED,
                ((com.sothree.slidinguppanel.SlidingUpPanelLayout) phone.current().findViewById(R.id.sliding_layout)).getPanelState());
        assertTrue(phone.tap("id:purchase_pickuppoint_select_rdb 2")); // the second point, on its row
        assertTrue(phone.tap("id:dialog_positive_btn")); // her phone, as the dialog asks it
        phone.waitFor(Duration.ofSeconds(2));
        dump("summary with the chosen point");
        assertEquals(PurchaseActivity.class, phone.current().getClass());
        assertTrue(called("POST .*/2\\.0/basket/setcartpickuppoint"));
        assertTrue(shows("5 avenue Daumesnil"));
    }

    @Test
    public void theDeliveryStepShowsItsInformationAndChoosesAmongHerAddresses() {
        openDelivery();
        assertTrue(phone.tap("id:delivery_info_btn"));
        assertTrue(shows("Orderpipe step1 alert info delivery text"));
        phone.back();
        assertTrue(phone.tap("id:delivery_choose_address_btn"));
        phone.waitForScreen(com.garrinia.features.purchase.delivery.ChooseAddressActivity.class, Duration.ofSeconds(5));
        assertTrue(phone.tap("id:purchase_address_modify_btn"));
        phone.waitForScreen(com.garrinia.features.purchase.delivery.MemberAddressActivity.class, Duration.ofSeconds(5));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the device's phone, its texts measured as drawn
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anAddressDeletedOnTheDeliveryStepIsGoneOnceItsConfirmDialogSaysYes() {
        openDelivery();
        assertTrue(phone.tap("id:purchase_address_delete_btn"));
        assertTrue(phone.tap("text:Member addressbook button delete address answer yes"));
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(called("GET .*/2\\.0/member/removememberaddress/501"));
        assertTrue(!shows("12 rue des Lilas"));
    }

    @Test
    public void aRefundSetInTheCartLowersWhatIsLeftToPay() {
        LoginTest.logIn(phone, "claire.martin@example.com", "secret-2026");
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("text:Reject all");
        assertTrue(phone.tap("id:cart_delete_button")); // the edit button: each row shows its remove button
        assertTrue(phone.tap("id:cart_product_remove_btn")); // the sneakers out: one sale left, whose refunds the summary offers
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(shows("Orderpipe cart text payment cb x time upsale")); // 24.50, under the instalments' lowest amount
        assertTrue(phone.tap("id:cart_validate_btn"));
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(phone.tap("id:delivery_validate_btn"));
        phone.waitFor(Duration.ofSeconds(2));
        dump("summary");
        assertTrue(called("GET .*/2\\.1/basket/getavailablerefunds"));
        assertTrue(phone.tap("id:summary_operation_coupon_btn"));
        phone.waitForScreen(RefundsActivity.class, Duration.ofSeconds(5));
        dump("refunds");
        assertTrue(shows("Orderpipe step2 text coupon validity 30/06/2027")); // each refund's last day
        assertTrue(shows("Orderpipe step2 text coupon validity 31/03/2027"));
        assertTrue(phone.tap("text:Late delivery of order 880101"));
        assertTrue(phone.tap("id:refunds_validate_button"));
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(5));
        dump("summary with the refund");
        assertTrue(called("POST .*/2\\.1/basket/setrefundstocart"));
        assertTrue(shows("-10\u00a0€") && shows("Late delivery of order 880101")); // the refund set in the cart
        assertTrue(shows("Orderpipe step2 text coupon validity 30/06/2027"));
        assertTrue(shows("14,50\u00a0€")); // off its total: the pan's 24.50 less 10, what the payment page asks
    }

    @Test
    public void aProductPaidInInstalmentsShowsItsTermsDialog() {
        LoginTest.logIn(phone, "claire.martin@example.com", "secret-2026");
        phone.tap("text:Reject all");
        assertTrue(phone.tap("id:operation_banner_img")); // the home's sale: its catalog
        phone.waitForScreen(com.garrinia.features.catalog.ProductCatalogActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("id:product_catalog_thumbnail_img")); // the canvas sneakers, 39.90
        phone.waitForScreen(com.garrinia.features.product.detail.ProductDetailActivity.class, Duration.ofSeconds(10));
        dump("product");
        assertTrue(phone.tap("id:multi_payment_more_infos"));
        dump("terms");
        assertNotNull(phone.dialog());
        assertTrue(shows("13,88")); // the first of three: 13.30 and the 1.45 % fee (0.58)
        assertTrue(shows("13,30"));
    }

    @Test
    public void aLineOfACatalogFamilyShowsItsOldPriceAndTheSavingsAndTheSummaryEachSalesDeliveryPreview() {
        LoginTest.logIn(phone, "claire.martin@example.com", "secret-2026");
        phone.openDeepLink("vexapp://fp/4101/41011/5101"); // the canvas sneakers: 39.90, retail 79
        phone.waitForScreen(com.garrinia.features.product.detail.ProductDetailActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("id:product_addToCart_btn"));
        assertTrue(phone.tap("id:product_validate_btn")); // the first size in stock
        assertTrue(phone.tap("id:action_cart"));
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("text:Reject all");
        dump("cart");
        assertTrue(shows("79\u00a0€") && shows("39,10\u00a0€")); // the line's old price; the cart's savings
        assertTrue(phone.tap("id:cart_validate_btn"));
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(phone.tap("id:delivery_validate_btn"));
        phone.waitFor(Duration.ofSeconds(2));
        dump("summary");
        assertTrue(shows("Delivered between 07/01/2031 and 21/01/2031") && shows("39,10\u00a0€"));
    }

    /** Claire's cart, the sneakers out (one sale left), on to the summary through her home address. */
    private void openSummaryOfOneSale() {
        LoginTest.logIn(phone, "claire.martin@example.com", "secret-2026");
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("text:Reject all");
        assertTrue(phone.tap("id:cart_delete_button"));
        assertTrue(phone.tap("id:cart_product_remove_btn"));
        assertTrue(phone.tap("id:cart_validate_btn"));
        assertTrue(phone.tap("id:delivery_validate_btn"));
        phone.waitFor(Duration.ofSeconds(2));
        dump("summary");
    }

    @Test
    public void aPromotionalCodeLowersTheTotalAWrongOneIsRefusedAndRemovingItRestoresIt() {
        openSummaryOfOneSale();
        assertTrue(phone.tap("id:summary_operation_voucher_btn")); // the cart of one sale may take a code
        assertTrue(phone.type("id:fragment_cart_voucher_code", "SUMMER10"));
        assertTrue(phone.tap("id:dialog_voucher_positive_btn"));
        dump("wrong code");
        android.widget.EditText field = (android.widget.EditText) phone.find("id:fragment_cart_voucher_code", false);
        assertEquals("This promotional code does not exist", String.valueOf(field.getError()));
        assertTrue(phone.type("id:fragment_cart_voucher_code", "KITCHEN5"));
        assertTrue(phone.tap("id:dialog_voucher_positive_btn"));
        dump("code set");
        assertTrue(called("POST .*/2\\.0/basket/setpromotionalcode"));
        assertTrue(shows("Kitchen week code") && shows("19,50")); // the pan's 24.50 less the code's 5
        assertTrue(phone.tap("id:summary_operation_remove_voucher_btn"));
        dump("code removed");
        assertTrue(called(".* .*/2\\.0/basket/removepromotionalcode"));
        assertTrue(shows("24,50") && !shows("Kitchen week code"));
    }

    @Test
    public void theSummaryLeadsBackToTheDeliveryAndBillingStepsAndAnEditedAddressIsKept() {
        openSummaryOfOneSale();
        assertTrue(phone.tap("id:summary_choose_delivery_address_btn")); // the delivery step, the cart has its addresses
        assertTrue(phone.tap("id:delivery_validate_btn"));
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(called("POST .*/2\\.0/basket/changecartaddress"));
        assertTrue(phone.tap("id:summary_choose_billing_address_btn"));
        assertTrue(phone.tap("id:delivery_validate_btn"));
        phone.waitFor(Duration.ofSeconds(2));
        assertEquals(2, backend.requests().stream().filter(call -> call.matches("POST .*/changecartaddress")).count());
        assertTrue(phone.tap("id:purchase_address_modify_btn")); // her delivery address, edited
        phone.waitForScreen(com.garrinia.features.purchase.delivery.CartAddressActivity.class, Duration.ofSeconds(5));
        assertTrue(phone.type("id:address_address1_txt", "14 rue des Lilas"));
        assertTrue(phone.type("id:address_zipcode_txt", "7501"));
        assertTrue(phone.tap("id:address_validate_button"));
        assertEquals(2, backend.requests().stream().filter(call -> call.matches("POST .*/changecartaddress")).count());
        assertTrue(phone.type("id:address_zipcode_txt", "75011"));
        assertTrue(phone.tap("id:address_validate_button"));
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(5));
        phone.waitFor(Duration.ofSeconds(2));
        dump("summary with the edited address");
        assertTrue(shows("14 rue des Lilas") && shows("12 rue des Lilas")); // delivered to the new street, billed at home
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the device's phone: the block's cards under its "More options"
    public void aCardTheBankRefusesGetsTheOneClickErrorAndTheGoodOnePaysInOneClick() {
        LoginTest.logIn(phone, "paul.girard@example.com", "oneclick-26");
        int orders = backend.orders(1048).size();
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.waitFor(Duration.ofSeconds(2));
        phone.tap("text:Reject all");
        dump("cart with one click");
        assertTrue(phone.tap("id:cart_ocp_more_option_btn"));
        assertTrue(phone.tap("id:cart_ocp_cards_spinner"));
        assertTrue(phone.tap("text:Mastercard **** **** **** 0002"));
        assertTrue(phone.tap("id:cart_ocp_validate"));
        phone.waitFor(Duration.ofSeconds(2));
        dump("refused");
        assertTrue(called("POST .*/2\\.0/basket/paymentoneclick"));
        assertTrue(shows("Orderpipe step1 alert erroroneclick"));
        assertEquals(orders, backend.orders(1048).size());
        assertTrue(phone.tap("text:Global controls button close"));
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(phone.tap("id:cart_ocp_validate")); // his Visa
        phone.waitForScreen(PaymentActivity.class, Duration.ofSeconds(10));
        phone.waitFor(Duration.ofSeconds(3));
        dump("paid in one click");
        assertTrue(((androidx.fragment.app.FragmentActivity) phone.current()).getSupportFragmentManager().getFragments()
                .stream().anyMatch(shown -> shown instanceof com.garrinia.features.purchase.payment.PaymentOcpConfirmFragment));
        assertEquals(orders + 1, backend.orders(1048).size());
    }

}
