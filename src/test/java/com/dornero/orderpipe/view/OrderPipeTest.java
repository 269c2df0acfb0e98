package com.dornero.orderpipe.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dornero.cart.interaction.data.remote.CartErrorMapper;
import com.dornero.premium.ui.view.LoyaltyLandingPageActivity;
import com.dornero.promotions.ui.PromotionActivity;
import com.dornero.recovery.cart.data.remote.CartRecoveryRemoteImpl;
import com.dornero.recovery.cart.data.remote.CartRemoteFactory;
import com.dornero.recovery.cart.data.remote.entity.CartRecoveryRequest;
import com.dornero.recovery.cart.di.CartRecoveryServiceFactory;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.utils.Either;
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
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A member of a new-cart site opens her cart from the home's toolbar: the new cart (OrderPipeActivity) over the backend's cart summary. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderPipeTest {

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
    }

    /** Logs in from the app's start and taps the home toolbar's cart (CartToolbarDelegate), whose action view takes the tap. */
    private void openCartAs(String email, String password) {
        LoginFromWelcomeTest.logIn(phone, email, password);
        ((View) phone.find("id:menu_toolbar_cart_icon", false).getParent()).performClick();
        phone.waitForScreen(OrderPipeActivity.class, Duration.ofSeconds(10));
        for (int i = 0; i < 20 && !called("GET .*/orderpiper/cart/v1/summary"); i++) {
            phone.waitFor(Duration.ofMillis(500));
        }
        phone.settle(Duration.ofSeconds(2)); // the summary's answer shown
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private boolean shows(String text) {
        return phone.visibleTexts().stream().anyMatch(shown -> shown.contains(text));
    }

    private boolean called(String pattern) {
        return backend.requests().stream().anyMatch(call -> call.matches(pattern));
    }

    @Test
    public void theToolbarCartOpensTheNewCartWithTheItemsAndTheirTotal() {
        openCartAs("jan.peeters@example.com", "wachtwoord-26"); // site 71: the new cart
        assertEquals(OrderPipeActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().toString(), shows("Linen apron") && shows("36,00")); // 3 x 12.00
        assertTrue(called("GET .*/orderpiper/cart/v1/summary"));
    }

    @Test
    public void aQuantityChangedInTheEditDialogChangesTheTotalTheBackendHolds() {
        openCartAs("jan.peeters@example.com", "wachtwoord-26");
        phone.find("id:product_layout", false).performLongClick(); // the item's row opens its edit dialog
        phone.settle(Duration.ofSeconds(1));
        assertTrue(phone.tap("id:decrement_quantity_btn"));
        assertTrue(called("POST .*/orderpiper/cart/v1/summary/item/decrease"));
        assertTrue(phone.visibleTexts().toString(), shows("24,00") && !shows("36,00"));
    }

    @Test
    public void removingTheLastItemShowsTheEmptyCart() {
        openCartAs("jan.peeters@example.com", "wachtwoord-26");
        phone.find("id:product_layout", false).performLongClick();
        phone.settle(Duration.ofSeconds(1));
        assertTrue(phone.tap("id:remove_product_btn"));
        assertTrue(called("DELETE .*/orderpiper/cart/v1/summary/item"));
        assertTrue(phone.find("id:empty_cart_include", false).isShown());
        assertTrue(shows("Orderpipe cart alert cart empty title"));
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-land") // a tablet held in landscape
    public void theEmptyCartOfATabletInLandscapeShowsTheLandscapePicture() {
        openCartAs("jan.peeters@example.com", "wachtwoord-26");
        phone.find("id:product_layout", false).performLongClick();
        phone.settle(Duration.ofSeconds(1));
        assertTrue(phone.tap("id:remove_product_btn"));
        phone.settle(Duration.ofSeconds(2));
        assertTrue(backend.requests().toString(), called("GET .*/emptycart/tablet_landscape\\.jpg"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // the device's phone: the sheet's buttons below its list stand on the screen
    public void anExpiredCartIsRecoveredFromTheRecoverySheetWithoutTheProductLeftOut() {
        openCartAs("sofie.claes@example.com", "herstel-26"); // her cart expired with two products in it
        assertNotNull(phone.dialog()); // the recovery sheet over the order pipe
        phone.settle(Duration.ofSeconds(3)); // it reads the cart's items to recover
        assertTrue(phone.visibleTexts().toString(), shows("Linen apron") && shows("Cast iron pan"));
        assertTrue(phone.tap("text:Cast iron pan")); // left out
        assertTrue(phone.tap("id:go_to_checkout_button"));
        assertTrue(called("POST .*/cart/v2/instruction/recovery"));
        phone.waitForScreen(OrderPipeActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().toString(), shows("Linen apron") && shows("12,00") && !shows("Cast iron pan"));
        phone.settle(Duration.ofSeconds(2));
        assertFalse(called("GET .*/cart/v2/instruction/recovery-cancel")); // the sheet closed on the recovery keeps the cart
        assertEquals(OrderPipeActivity.class, phone.current().getClass());
    }

    /** The premium item the member took on the landing page shows in the new cart; its edit dialog takes it out of the backend's cart. */
    @Test
    public void thePremiumItemTakenOnTheLandingPageShowsInTheCartAndItsDialogRemovesIt() {
        LoginFromWelcomeTest.logIn(phone, "jan.peeters@example.com", "wachtwoord-26");
        phone.openDeepLink("privalia://loyaltylanding");
        phone.waitForScreen(LoyaltyLandingPageActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("id:subscribe_to_premium_action"));
        phone.settle(Duration.ofSeconds(5));
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(OrderPipeActivity.class, Duration.ofSeconds(10));
        phone.settle(Duration.ofSeconds(3));
        assertTrue(phone.visibleTexts().toString(), shows("Checkout loyalty product title") && shows("65,90")); // 36.00 + 29.90
        ((View) phone.find("text:Checkout loyalty product title", false).getParent()).performLongClick(); // the premium row
        phone.settle(Duration.ofSeconds(1));
        assertTrue(phone.tap("id:remove_product_btn")); // EditLoyaltyDialog's remove
        assertTrue(called("DELETE .*/orderpiper/cart/v1/summary/loyalty-item"));
        assertTrue(phone.visibleTexts().toString(), shows("36,00") && !shows("Checkout loyalty product title"));
    }

    /** A member without premium (Jan): the cart's premium banner offers it, its "More information" opens the offer's landing page. */
    @Test
    public void thePremiumBannerOffersPremiumToAMemberWithoutItAndOpensTheOffer() {
        openCartAs("jan.peeters@example.com", "wachtwoord-26");
        assertTrue(phone.visibleTexts().toString(), shows("Become Premium") && shows("Subscribe to Premium"));
        assertTrue(phone.tap("id:more_information"));
        phone.waitForScreen(LoyaltyLandingPageActivity.class, Duration.ofSeconds(10));
    }

    /** A code applied on the checkout's promotions screen shows in the cart (its summary) and comes off the cart's total. */
    @Test
    public void aCodeAppliedAtTheCheckoutShowsInTheCartAndComesOffItsTotal() {
        openCartAs("jan.peeters@example.com", "wachtwoord-26");
        assertTrue(phone.tap("id:continue_action"));
        phone.settle(Duration.ofSeconds(3)); // the checkout
        assertTrue(phone.tap("id:promotions_view"));
        phone.waitForScreen(PromotionActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.type("id:promo_code_field", "WINTER15"));
        assertTrue(phone.tap("id:apply_promo_code"));
        assertTrue(phone.tap("id:return_to_checkout"));
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(OrderPipeActivity.class, Duration.ofSeconds(10));
        phone.settle(Duration.ofSeconds(3));
        assertTrue(phone.visibleTexts().toString(), shows("15% off the products") && shows("-5,40") && shows("30,60")); // 36.00 less 15 %
    }

    /**
     * The new cart's add to cart (cart/v2/item/mobile): the size taken from the product's page goes into the member's cart, out of its stock;
     * the cart lists it with its size, its sale, its old price and discount, the old total, the saving and its sale's delivery dates.
     */
    @Test
    public void aProductAddedFromItsPageGoesIntoTheNewCartWhichListsIt() {
        LoginFromWelcomeTest.logIn(phone, "jan.peeters@example.com", "wachtwoord-26");
        phone.openDeepLink("vexapp://fp/4101/41011/5101");
        assertTrue(phone.tap("id:product_addToCart_btn"));
        assertTrue(phone.tap("id:product_validate_btn")); // the size picker's first size in stock: 38
        assertTrue(called("POST /api/api/cart/v2/item/mobile"));
        assertTrue(backend.cart(1002).items(false).stream().anyMatch(item -> item.productId == 510 && item.quantity == 1));
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(OrderPipeActivity.class, Duration.ofSeconds(10));
        phone.settle(Duration.ofSeconds(2));
        assertTrue(phone.visibleTexts().toString(), shows("Canvas sneakers") && shows("75,90")); // 36.00 + 39.90
        assertTrue(phone.visibleTexts().toString(), shows("Summer shoes") && shows("Checkout common size 38") && shows("79,00") && shows("-49%"));
        assertTrue(phone.visibleTexts().toString(), shows("115,00") && shows("Checkout cost breakdown saving 39,10")); // 36.00 + 79.00
        assertTrue(phone.visibleTexts().toString(), shows("7 - 21 janvier")); // a week to three weeks after the sale closes
    }

    /** A cart left in payment (cart/v2/mobile answers 261): the home shows the frozen cart dialog, whose discard unfreezes it. */
    @Test
    public void aCartInPaymentShowsTheFrozenDialogWhoseDiscardUnfreezesIt() {
        LoginFromWelcomeTest.logIn(phone, "pieter.wouters@example.com", "betaling-26");
        phone.settle(Duration.ofSeconds(2));
        assertTrue(phone.visibleTexts().toString(), shows("Checkout frozen cart modal title"));
        assertTrue(phone.tap("text:Checkout frozen cart modal cta 2"));
        for (int i = 0; i < 20 && backend.cart(1471).inPayment; i++) {
            phone.waitFor(Duration.ofMillis(500));
        }
        assertTrue(called("POST .*/orderpiper/order/cancel-order"));
        assertFalse(backend.cart(1471).inPayment);
        assertFalse(shows("Checkout frozen cart modal title"));
    }

    /** A cart whose time has run out: its recovery sheet's checkout button takes the items up again and the checkout follows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCartWhoseTimeRanOutIsTakenUpAgainAndGoesOnToTheCheckout() {
        LoginFromWelcomeTest.logIn(phone, "emma.maes@example.com", "klok-26");
        for (int i = 0; i < 60 && !backend.cart(1472).expired(); i++) {
            phone.waitFor(Duration.ofMillis(500)); // her cart had seconds left
        }
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(OrderPipeActivity.class, Duration.ofSeconds(10));
        phone.settle(Duration.ofSeconds(3));
        assertTrue(phone.visibleTexts().toString(), shows("Leather sandals") && shows("Checkout cart go to checkout cta"));
        assertTrue(phone.tap("id:go_to_checkout_button"));
        assertTrue(called("POST .*/cart/v2/instruction/recovery"));
        phone.waitForScreen(OrderPipeActivity.class, Duration.ofSeconds(10));
        phone.settle(Duration.ofSeconds(2));
        assertTrue(phone.tap("id:continue_action"));
        phone.settle(Duration.ofSeconds(3));
        assertTrue(called("GET .*/orderpiper/v2/checkout"));
        assertTrue(phone.visibleTexts().toString(), shows("Nationalestraat 8") && shows("55,00"));
    }

    /** The recovery sheet's discard gives up the expired cart's items. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void discardingTheRecoverySheetGivesUpTheExpiredCart() throws Exception {
        openCartAs("sofie.claes@example.com", "herstel-26");
        phone.settle(Duration.ofSeconds(3));
        assertTrue(phone.tap("id:discard_button"));
        assertTrue(called("GET .*/cart/v2/instruction/recovery-cancel"));
        assertTrue(backend.cart(1005).items.isEmpty());

        // nothing left to recover or to cancel: the server's 412 is a failure of either call
        CartRecoveryRemoteImpl remote = CartRemoteFactory.newInstance(CartRecoveryServiceFactory.provideCartRecoveryService(
                MemberComponentHolder.getOrCreateMemberComponent().getSecureRetrofit()), new CartErrorMapper());
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> remote.cancelRecoveryCart(continuation)) instanceof Either.Failure);
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                remote.recoveryCart(new CartRecoveryRequest(List.of(), List.of()), continuation)) instanceof Either.Failure);
    }
}
