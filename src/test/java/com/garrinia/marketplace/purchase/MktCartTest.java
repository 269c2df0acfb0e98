/*
 * Exercises the marketplace cart and checkout against a stub shop backend. Before each test a
 * fresh stub is started, the member logs in and one marketplace bench is written straight into the
 * stub's cart, so every test begins with that single item. The cart Retrofit service is then taken
 * from the member component present after the login. Service-level tests walk the checkout by
 * hand: they choose a shipping option, set an address, post a card to the payment page with pay,
 * and feed its redirect into the order confirmation. UI tests open the cart deep link, dismiss the
 * privacy pop-in, then check texts, taps and the stub's stored cart, addresses and requests.
 */
package com.garrinia.marketplace.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.widget.TextView;


import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;
import com.garrinia.marketplace.purchase.addresschooser.AddressChooserActivity;
import com.garrinia.marketplace.purchase.deliverymode.model.ShippingOption;
import com.garrinia.marketplace.purchase.model.CartDetail;
import com.garrinia.marketplace.purchase.model.Merchant;
import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress;
import com.garrinia.marketplace.purchase.payment.model.PaymentProperties;
import com.garrinia.marketplace.purchase.pickuppoints.PickupPointsActivity;
import com.garrinia.marketplace.ws.result.OrderTagData;
import com.garrinia.marketplace.ws.service.CartServiceRetrofit;
import com.garrinia.marketplace.ws.service.MktMemberRetrofitService;
import com.garrinia.marketplace.ws.service.OrderConfirmation;
import com.garrinia.ws.model.MemberAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;

import retrofit2.HttpException;
import stubs.backend.Shop;
import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * The marketplace cart after a member logged in from the app's start, through the app's own cart
 * service: the delivery modes of the
 * cart's merchant, the choices the backend refuses, the payment page once a mode and an address are
 * chosen, where a refused card places nothing and a good one places the order the confirmation reads;
 * the cart link leads to the marketplace purchase, whose cart shows the product, its discount and its
 * seller's delivery row.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MktCartTest {

    private ShopServer backend;
    private Phone phone;
    /**
     * The app's cart service, built in setUp after the login; the service-level tests call it
     * directly.
     */
    private CartServiceRetrofit cart;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        LoginFromWelcomeTest.logIn(phone, "lena.weber@example.com", "datenschutz-26");
        // the bench as the product sheet puts it in the cart (a marketplace item)
        Shop.CartItem bench = new Shop.CartItem();
        // These fields mirror what the product sheet's add call stores, so the cart looks as if
        // the bench had been added from its sheet.
        bench.productId = 88012;
        bench.name = "Teak garden bench";
        bench.price = 189.0;
        bench.quantity = 1;
        bench.marketplace = true;
        // Writes into the stub's cart under key 1003 directly, bypassing the app; every test here
        // reads that same cart back.
        backend.cart(1003).items.add(bench);
        cart = MemberComponentHolder.getOrCreateMemberComponent().getRetrofit().create(CartServiceRetrofit.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds a choice with only its id set; the update calls below send nothing else about the
     * mode.
     */
    private static ShippingOption option(int id) {
        ShippingOption option = new ShippingOption();
        option.id = id;
        return option;
    }

    /** Posts the card to the payment page as its form does; answers where the page sends the browser. */
    private static String pay(String paymentUrl, String card) throws Exception {
        // The form's target is the payment URL the cart detail returned, with /pay appended.
        HttpURLConnection post = (HttpURLConnection) new URL(paymentUrl + "/pay").openConnection();
        // Redirects are not followed, so the 302 and its Location header stay readable instead of
        // being replaced by the next page.
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // The body is form-encoded the way the page's form posts it; only the card number
            // changes between calls.
            out.write(("cardNumber=" + card + "&expiry=12/30&cvv=123").getBytes(StandardCharsets.UTF_8));
        }
        // Any answer other than a redirect fails here, before the Location is read.
        assertEquals(302, post.getResponseCode());
        return post.getHeaderField("Location");
    }

    @Test
    public void aChosenModeAndAddressOpenThePaymentPageWhereOnlyAGoodCardPlacesTheOrder() throws Exception {
        CartDetail detail = cart.getCartDetails(2, 1).blockingGet().datas;
        Merchant merchant = detail.merchants.get(0);
        assertEquals("Maison Verte", merchant.name);
        // The merchant's first shipping group offers exactly one home choice and a pickup choice
        // flagged as a pickup point.
        assertEquals(1, merchant.shippingGroups.get(0).homeShippingChoices.size());
        assertTrue(merchant.shippingGroups.get(0).pickupShippingChoices.get(0).isPickupPoint);

        // a pickup mode without its pickup point is refused; the home mode is taken
        assertFalse(cart.updateShippingOptions(List.of(option(3102))).blockingGet().actionSucceeded);
        assertTrue(cart.updateShippingOptions(List.of(option(3101))).blockingGet().actionSucceeded);
        // no delivery address yet (Lena's address book is empty): no payment page
        detail = cart.getCartDetails(4, 1).blockingGet().datas;
        assertTrue(detail.hasMissingShippingOptions);
        assertNull(detail.paymentUrl);

        MemberAddress home = new MemberAddress();
        home.firstName = "Lena";
        home.lastName = "Weber";
        home.address1 = "8 avenue Jean Jaures";
        home.zipCode = "75019";
        home.city = "Paris";
        // Setting a complete address is what makes the stub return a payment URL below.
        assertTrue(cart.updateDeliveryAddress(home).blockingGet().actionSucceeded);
        detail = cart.getCartDetails(4, 1).blockingGet().datas;
        // 208.9 is the bench's 189.0 plus the 19,90 € home delivery fee that the cart screen test
        // shows.
        assertEquals(208.9, detail.totalAmount, 0.001);
        assertNotNull(detail.paymentUrl);

        // The refused card redirects to the error URL and must leave the bench in the cart, which
        // the next line checks.
        assertTrue(pay(detail.paymentUrl, "4000000000000002").startsWith(detail.errorUrl));
        assertEquals(1, backend.cart(1003).items(true).size());
        // The accepted card redirects to the return URL and empties the cart; the redirect's query
        // carries what the confirmation needs.
        String back = pay(detail.paymentUrl, "4111111111111111");
        assertTrue(back.startsWith(detail.returnUrl));
        assertTrue(backend.cart(1003).items(true).isEmpty());

        // The return URL's order, reference, state, transaction and signature parameters are
        // passed back unchanged; the last test shows a confirmation with a signature the page did
        // not give is refused.
        Uri paid = Uri.parse(back);
        cart.confirmOrder(new OrderConfirmation(new PaymentProperties(paid.getQueryParameter("order"),
                paid.getQueryParameter("reference"), paid.getQueryParameter("state"),
                paid.getQueryParameter("transaction"), paid.getQueryParameter("signature")))).blockingAwait();
        // The order is looked up by the id the return URL carried, and its total must equal the
        // cart's 208.9.
        OrderTagData orders = cart.getOrderTagData(paid.getQueryParameter("order")).blockingGet().datas;
        assertEquals("Maison Verte", orders.getMerchantOrders().get(0).getName());
        assertEquals(208.9, orders.getTotalAmountWithVat(), 0.001);
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("3.0/mktcart/confirmOrder")));
    }

    @Test
    public void theCartLinkLeadsToTheMarketplacePurchaseWhileTheMarketplaceCartHoldsAProduct() {
        // This cart holds only the marketplace bench, so the link must land on the marketplace
        // purchase screen.
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(MktPurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("id:agree_to_privacy_policy_button"); // her privacy policy's pop-in, at her first login
        phone.settle(Duration.ofSeconds(5));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Teak garden bench"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("3.0/mktcart/getcart")));
        // Besides showing the bench, the screen must not call the 2.1 basket endpoint at all.
        assertFalse(backend.requests().stream().anyMatch(call -> call.contains("2.1/basket/getcartdetails")));
    }

    @Test
    public void theCartShowsTheOffersDiscountAndItsSellersDeliveryDaysAndFee() {
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(MktPurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("id:agree_to_privacy_policy_button");
        phone.settle(Duration.ofSeconds(5));
        // The offer's discount as on the sheet: (249 − 189) / 249 ≈ 0.241, shown as -24 %.
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("-24 %"));
        // the delivery row's info button lists each of Maison Verte's modes; until she chooses one the row shows the
        // first the delivery step lists, his home delivery
        assertTrue(phone.tapScrolling("id:view_delivery_item_info_btn"));
        // The info panel lists the pickup mode with its own fee while the row itself shows the
        // home mode.
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Pickup point delivery: 9,90 €"));
        phone.back();
        // Expected dates come from today's UTC date in dd/MM/yyyy, so the assertion follows the
        // clock: five and nine days after the day the test runs.
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        List<String> texts = phone.visibleTexts();
        // The row shows the home mode's fee and its delivery window.
        assertTrue(texts.toString(), texts.containsAll(List.of("Home delivery: 19,90 €",
                "Delivered between " + today.plusDays(5).format(day) + " and " + today.plusDays(9).format(day))));
    }

    /** The 200 cm table's line shows its offer's old price and discount, as its sheet does (it showed the 160 cm's). */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aLineShowsTheOldPriceOfItsChosenOffer() {
        // A second item, the 200 cm model of the table, is written straight into the stub cart
        // next to the bench before the screen opens.
        Shop.CartItem table = new Shop.CartItem();
        table.productId = 88013;
        table.name = "Teak garden table";
        table.model = "200 cm";
        table.price = 399.0;
        table.quantity = 1;
        table.marketplace = true;
        backend.cart(1003).items.add(table);
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(MktPurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("id:agree_to_privacy_policy_button");
        phone.settle(Duration.ofSeconds(5));
        // 489 € is the chosen offer's old price: (489 − 399) / 489 = 90 / 489 ≈ 0.184, shown as
        // -18 %.
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().containsAll(List.of("200 cm", "489 €", "-18 %")));
    }

    @Test
    public void anAddressMissingItsZipCodeIsRefusedAndTheFirstCompleteOneBecomesTheCartsDeliveryAddress() {
        MktMemberRetrofitService book = MemberComponentHolder.getOrCreateMemberComponent().getRetrofit()
                .create(MktMemberRetrofitService.class);
        // The zip lookup answers the city both for the home zip and for a pickup point's zip.
        assertEquals(List.of("Paris"), book.getCitiesByZipCode(1, "75007", 1).blockingGet().getCities());
        assertEquals(List.of("Paris"), book.getCitiesByZipCode(1, "75011", 1).blockingGet().getCities()); // a pickup point's zip
        MkpMemberAddress home = new MkpMemberAddress();
        home.firstName = "Lena";
        home.lastName = "Weber";
        home.address1 = "8 quai Voltaire";
        home.city = "Paris";
        // Without a zip code the add is refused, answered with result 2.
        assertEquals(Integer.valueOf(2), book.addMemberAddress(home).blockingGet().getResult());
        // The same object sent again with its zip is complete and accepted; the answer lists the
        // stored addresses.
        home.zipCode = "75007";
        MemberAddress saved = book.addMemberAddress(home).blockingGet().getAddresses().get(0);
        assertEquals("8 quai Voltaire", saved.address1);
        assertNull(saved.floor); // none given: no floor, so its row reads no ", 0"
        // The first complete address becomes the cart's delivery address without any explicit
        // update call.
        assertEquals("75007", cart.getCartDetails(2, 1).blockingGet().datas.deliveryAddress.zipCode);
    }

    @Test
    public void theCartsEditModeRemovesAnOffer() {
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(MktPurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("id:agree_to_privacy_policy_button");
        phone.settle(Duration.ofSeconds(5));
        // Edit mode has to be on before the per-offer remove button can be tapped.
        assertTrue(phone.tap("text:Orderpipe cart button edit"));
        assertTrue(phone.tap("id:cart_offer_remove_btn"));
        phone.settle(Duration.ofSeconds(5));
        // The bench was the only item, so removing its offer empties the stub's cart.
        assertTrue(backend.cart(1003).items(true).isEmpty());
    }

    /** Her address book (home and office) through the app's own service, then the purchase's address step. */
    private void openTheAddressStepWithTwoAddresses() {
        // Both addresses are added through the member service before the UI opens, so the address
        // step lists them.
        MktMemberRetrofitService book = MemberComponentHolder.getOrCreateMemberComponent().getRetrofit()
                .create(MktMemberRetrofitService.class);
        for (String[] each : new String[][] {{"Home", "8 quai Voltaire", "75007"}, {"Office", "140 boulevard Voltaire", "75011"}}) {
            MkpMemberAddress address = new MkpMemberAddress();
            address.addressName = each[0];
            address.firstName = "Lena";
            address.lastName = "Weber";
            address.address1 = each[1];
            address.zipCode = each[2];
            address.city = "Paris";
            book.addMemberAddress(address).blockingGet();
        }
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(MktPurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("id:agree_to_privacy_policy_button");
        phone.settle(Duration.ofSeconds(5));
        // Validating the cart moves on to the address step that the callers start from.
        assertTrue(phone.tap("id:cart_validation_btn"));
        phone.settle(Duration.ofSeconds(5));
    }

    @Test
    public void anAddressIsDeletedFromItsRowOfTheAddressStep() {
        openTheAddressStepWithTwoAddresses();
        // With the suffix, as on the later steps, the second delete button is tapped, the office's
        // row, which is why the office's street must disappear.
        assertTrue(phone.tap("id:delivery_address_delete_btn 2"));
        phone.settle(Duration.ofSeconds(5));
        // The stub's address book for the member must shrink to one, so the delete has to reach
        // the backend, not only the list.
        assertEquals(1, backend.member("lena.weber@example.com").addresses.size());
        assertFalse(phone.visibleTexts().contains("140 boulevard Voltaire"));
    }

    /** Backing out of the pickup points without choosing one leaves the validate button's step as it was. */
    @Test
    public void backingOutOfThePickupPointsLeavesTheValidateButtonsStep() {
        openTheAddressStepWithTwoAddresses();
        // Selecting an address and validating it brings up the delivery mode step.
        assertTrue(phone.tap("id:delivery_address_select"));
        assertTrue(phone.tap("id:delivery_address_validate_btn"));
        phone.settle(Duration.ofSeconds(5));
        // Records the validate button's text before leaving, to compare once back.
        CharSequence step = ((TextView) phone.find("id:delivery_validation_btn", false)).getText();
        assertTrue(phone.tap("id:delivery_mode_select 2")); // Maison Verte's pickup point delivery
        phone.waitForScreen(PickupPointsActivity.class, Duration.ofSeconds(10));
        // Backs out without choosing a point; the button's text must then be unchanged.
        phone.back();
        phone.waitForScreen(MktPurchaseActivity.class, Duration.ofSeconds(10));
        assertEquals(step.toString(), ((TextView) phone.find("id:delivery_validation_btn", false)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h1600dp") // tall enough that the summary lays out its billing address
    public void aPickupPointChosenCountsOnTheSummaryAndTheBillingChooserTakesAnotherAddress() {
        openTheAddressStepWithTwoAddresses();
        assertTrue(phone.tap("id:delivery_address_select"));
        assertTrue(phone.tap("id:delivery_address_validate_btn"));
        phone.settle(Duration.ofSeconds(5));
        assertTrue(phone.tap("id:delivery_mode_select 2")); // Maison Verte's pickup point delivery
        phone.waitForScreen(PickupPointsActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("id:pickuppoints_handle")); // the list, folded under the map, comes up
        assertTrue(phone.tap("id:purchase_pickuppoint_select_rdb 2")); // the second point, Presse Daumesnil
        // A phone number is entered with the chosen point before the dialog's confirm button
        // returns to the purchase.
        assertTrue(phone.type("id:delivery_pickuppoints_search_phone_text", "0601020304"));
        assertTrue(phone.tap("id:dialog_positive_btn"));
        phone.waitForScreen(MktPurchaseActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("id:delivery_validation_btn"));
        phone.settle(Duration.ofSeconds(5));
        // No-break and narrow no-break spaces from number formatting become plain spaces, so
        // expected prices can be written with ordinary spaces.
        String summary = phone.visibleTexts().toString().replaceAll("[\\u00A0\\u202F]", " ");
        assertTrue(summary, summary.contains("198,90 €")); // the bench and the point's 9,90 €
        assertTrue(summary, summary.contains("Presse Daumesnil") && summary.contains("5 avenue Daumesnil")); // the point

        assertTrue(phone.tap("id:summary_address_choose_another_btn 2")); // the billing address's
        phone.waitForScreen(AddressChooserActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().containsAll(List.of("Home", "Office")));
        // Picks the second address, the office, as billing address.
        assertTrue(phone.tap("id:delivery_address_select 2"));
        assertTrue(phone.tap("id:address_validate_button"));
        phone.waitForScreen(MktPurchaseActivity.class, Duration.ofSeconds(10));
        phone.settle(Duration.ofSeconds(3));
        // The summary must now show the office's street.
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("140 boulevard Voltaire"));
    }

    @Test
    public void aConfirmationWhoseSignatureIsNotThePagesIsRefused() {
        // A confirmation whose signature the payment page never issued; blockingGet on this
        // Completable returns its error instead of throwing.
        Throwable refused = cart.confirmOrder(new OrderConfirmation(new PaymentProperties("7700101", "MKP-7700101",
                "accepted", "forged", "0000"))).blockingGet();
        // The refusal reaches the caller as an HTTP 400.
        assertEquals(400, ((HttpException) refused).code());
    }
}
