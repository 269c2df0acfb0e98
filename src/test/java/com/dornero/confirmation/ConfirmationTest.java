package com.dornero.confirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dornero.confirmation.ui.ConfirmationActivity;
import com.dornero.features.orders.OrdersActivity;
import com.dornero.vpcore.route.RouterHolder;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.request.RequestResult;
import com.garrinia.features.checkout.CheckoutTest;
import com.garrinia.features.checkout.data.remote.CheckoutService;
import com.garrinia.features.home.ui.HomesActivity;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;
import com.garrinia.payment.feature.abstraction.dto.PaymentData;
import com.garrinia.payment.feature.data.remote.PaymentService;
import com.garrinia.payment.feature.data.remote.RemotePaymentRepository;
import com.garrinia.payment.feature.data.remote.model.PaymentRequest;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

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

import retrofit2.Retrofit;
import stubs.backend.Shop;
import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * The new order pipe's payment and the order's confirmation: a member's cart, named by the hash its
 * checkout gives, gets the shop's payment page, shown by the order pipe; paid there with a good card
 * (the backend turns the cart into an order and empties it), the page's success return is read by
 * the app's payment web view client and opens the confirmation,
 * which shows the order from the backend's notify-order call, its products listed, and leads home.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConfirmationTest {

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        LoginFromWelcomeTest.logIn(phone, "claire.martin@example.com", "secret-2026");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Retrofit operations() {
        return MemberComponentHolder.getOrCreateMemberComponent().getOperationRetrofit();
    }

    @Test
    public void aPaidCartIsConfirmedAsAnOrderAndLeadsHome() {
        CheckoutTest.addTheSandalsIn38(backend, 1001);
        String cartHash = operations().create(CheckoutService.class).getCheckout().blockingGet().body().getCart().getCartHash();
        PaymentData payment = operations().create(PaymentService.class).pay(new PaymentRequest(cartHash)).blockingGet().body();
        int orders = backend.orders(1001).size();

        // the order pipe shows the cart's payment page; paid with a good card, it returns to its success address, which opens the confirmation
        phone.launch(new OrderPipeIntentBuilder(RouterHolder.getInstance())
                .paymentIntent(phone.current(), payment.getUrl(), payment.getKoRegex(), payment.getOkRegex()));
        phone.settle(Duration.ofSeconds(2));
        assertNull(phone.submitWebPage(Map.of("cardNumber", "4111 1111 1111 1111", "expiry", "12/30", "cvv", "123")));
        phone.waitForScreen(ConfirmationActivity.class, Duration.ofSeconds(10));
        phone.settle(Duration.ofSeconds(2));
        assertTrue(backend.cart(1001).items(false).isEmpty());
        assertEquals(orders + 1, backend.orders(1001).size());
        Shop.Order order = backend.orders(1001).get(0);
        assertEquals(153.3, order.totalAmount, 0.001); // 104.30 + the sandals' 49.00
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("checkout/notify/order?order_id=" + order.orderId)));
        List<String> texts = phone.visibleTexts();
        assertTrue(texts.contains("Thank you Claire Martin, your order is confirmed. Follow it in My orders."));
        assertTrue(texts.stream().anyMatch(text -> text.startsWith("Paid: ") && text.contains("153")));
        assertTrue(texts.contains("12 rue des Lilas"));
        // the order's products, each under its sale's name
        assertTrue(texts.containsAll(List.of("Summer shoes", "Canvas sneakers", "Kitchen week", "Cast iron pan")));
        // the sandals' size, old price and discount, what the order saved and the sale's delivery dates
        assertTrue(texts.toString(), texts.containsAll(List.of("Leather sandals", "1 · Checkout common size 38", "95,00 €", "-48%",
                "You saved 46,00 €", "Delivery expected 7 - 21 janvier")));
        assertTrue(texts.contains("Visa"));
        // the invoice line, whose "My orders" opens the orders
        TextView invoice = (TextView) phone.find("id:invoice_requested", false);
        assertEquals("Your invoice will be available in My orders.", invoice.getText().toString());
        ((Spanned) invoice.getText()).getSpans(0, invoice.length(), ClickableSpan.class)[0].onClick(invoice);
        assertEquals(OrdersActivity.class, phone.waitForScreen(OrdersActivity.class, Duration.ofSeconds(10)).getClass());
        phone.back();

        assertTrue(phone.tap("id:go_to_home"));
        assertEquals(HomesActivity.class, phone.current().getClass());
    }

    /** The confirmation's "My orders", a link inside its thanks, opens her orders. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the text's layout places the link's words
    public void theMyOrdersLinkOpensTheOrders() {
        String cartHash = operations().create(CheckoutService.class).getCheckout().blockingGet().body().getCart().getCartHash();
        PaymentData payment = operations().create(PaymentService.class).pay(new PaymentRequest(cartHash)).blockingGet().body();
        phone.launch(new OrderPipeIntentBuilder(RouterHolder.getInstance())
                .paymentIntent(phone.current(), payment.getUrl(), payment.getKoRegex(), payment.getOkRegex()));
        phone.settle(Duration.ofSeconds(2));
        assertNull(phone.submitWebPage(Map.of("cardNumber", "4111 1111 1111 1111", "expiry", "12/30", "cvv", "123")));
        phone.waitForScreen(ConfirmationActivity.class, Duration.ofSeconds(10));

        assertTrue(phone.tap("text:My orders"));
        assertEquals(com.dornero.features.orders.OrdersActivity.class, phone.current().getClass());
    }

    @Test
    public void aCartChangedSinceItsCheckoutIsNotPaid() {
        String cartHash = operations().create(CheckoutService.class).getCheckout().blockingGet().body().getCart().getCartHash();
        int orders = backend.orders(1001).size();
        backend.cart(1001).items.get(0).quantity = 1;

        RequestResult<PaymentData> result = new RemotePaymentRepository(operations().create(PaymentService.class))
                .fetchPaymentData(cartHash).blockingLast();

        assertEquals(409, ((RequestResult.Failed<PaymentData>) result).getError().getStatusCode());
        assertEquals(orders, backend.orders(1001).size());
    }
}
