package com.dornero.features.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.dornero.confirmation.ui.ConfirmationActivity;
import com.dornero.features.orders.historic.CurrentOrderViewHolder;
import com.dornero.features.orders.historic.OrdersListAdapter;
import com.dornero.flashsales.ui.FlashSalesActivity;
import com.dornero.vpcore.route.RouterHolder;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.features.checkout.data.remote.CheckoutService;
import com.garrinia.features.userengagement.login.LoginTest;
import com.garrinia.payment.feature.abstraction.dto.PaymentData;
import com.garrinia.payment.feature.data.remote.PaymentService;
import com.garrinia.payment.feature.data.remote.model.PaymentRequest;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A logged-in member opens her order history, then one order's tracking, from the local backend's orders. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrdersTest {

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

    @Test
    @Config(qualifiers = "w411dp-h2400dp") // tall enough that the order list lays out every order below the delivery pass banner
    public void aMemberSeesHerOrdersAndTheTrackingOfOne() {
        openOrders();
        assertEquals(OrdersActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().containsAll(List.of("Summer shoes", "Kitchen week")));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Delivered between 12/12/2026 and 05/01/2027"));

        assertTrue(phone.tap("text:Summer shoes"));
        assertTrue(phone.visibleTexts().contains("Claire Martin, 12 rue des Lilas, 69003 Lyon"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("getorderdetail/880101/4101")));
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp") // tall enough that the order list lays out every order
    public void aDeliveredOrderShowsItsDeliveredStateAndARunningOneItsCompleteOrderButton() {
        openOrders();
        assertTrue(phone.tap("text:Linen week"));
        List<String> delivered = phone.visibleTexts();
        assertTrue(phone.find("id:order_status_delivered", false).isShown());
        assertTrue(delivered.toString(), delivered.contains("Menu orders list status delivered text"));
        assertFalse(delivered.toString(), delivered.contains("Menu orders tracker physical delivery title"));
        assertFalse(phone.find("id:order_step_validated_complete_order", false).isShown());

        phone.back();
        assertTrue(phone.tap("text:Kitchen week"));
        assertTrue(phone.visibleTexts().contains("Menu orders tracker completion button"));
        assertTrue(phone.tap("id:order_step_validated_complete_order"));
        phone.waitForScreen(FlashSalesActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().contains("Pans, knives and pots"));
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp") // tall enough that the order list lays out every order below the delivery pass banner
    public void theArchivedOrdersOfTheOlderPlatformsOpenTheirPages() {
        LoginTest.logIn(phone, "marc.dupont@example.com", "premium-26");
        openOrders();
        assertTrue(phone.tap("text:Casa Lino"));
        phone.settle(Duration.ofSeconds(5));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Linen tablecloth"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("/getprivaliapastorderdetails/5501001")));

        phone.back();
        assertTrue(phone.tap("text:Berghaus Wolle"));
        phone.settle(Duration.ofSeconds(5));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Merino scarf"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("/getvexpastorderdetails/4402002")));
    }

    /** Her cart paid in the new pipe: the order just placed lists its sale's delivery dates (a week to three weeks after it closes). */
    @Test
    @Config(qualifiers = "w411dp-h2400dp") // tall enough that the order list lays out every order below the delivery pass banner
    public void anOrderJustPaidListsItsDeliveryDates() {
        Retrofit operations = MemberComponentHolder.getOrCreateMemberComponent().getOperationRetrofit();
        String cartHash = operations.create(CheckoutService.class).getCheckout().blockingGet().body().getCart().getCartHash();
        PaymentData payment = operations.create(PaymentService.class).pay(new PaymentRequest(cartHash)).blockingGet().body();
        phone.launch(new OrderPipeIntentBuilder(RouterHolder.getInstance())
                .paymentIntent(phone.current(), payment.getUrl(), payment.getKoRegex(), payment.getOkRegex()));
        phone.settle(Duration.ofSeconds(2));
        assertNull(phone.submitWebPage(Map.of("cardNumber", "4111 1111 1111 1111", "expiry", "12/30", "cvv", "123")));
        phone.waitForScreen(ConfirmationActivity.class, Duration.ofSeconds(10));

        openOrders();
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Delivered between 07/01/2031 and 21/01/2031"));
    }

    /**
     * A delivery pass holder's orders list (the remote flag on: Remote Config's stand-in fetched it from the
     * backend) opens on what his pass saved him, 6,90 € on each of his two orders of at least 30 € since he
     * took it; the pass banner's button opens the sheet of the passes sold.
     */
    @Test
    public void aMemberOfASiteWithoutTheNativeOrdersGetsTheirPage() {
        LoginTest.logIn(phone, "luc.schmit@example.com", "commandes-26");
        phone.openDeepLink("vexapp://orders");
        phone.waitForScreen(OrdersWebViewActivity.class, Duration.ofSeconds(10));
    }

    /** Her orders page asks for the device's location, as its browser hands the prompt to the app's web view: the app gives none unasked. */
    @Test
    public void theOrdersPageGetsNoLocationWithoutAsking() {
        phone.launch(new OrdersIntentBuilder(MemberComponentHolder.getOrCreateMemberComponent().getRouter())
                .buildIntent(false, RuntimeEnvironment.getApplication(), false));
        OrdersWebViewActivity page = (OrdersWebViewActivity) phone.waitForScreen(OrdersWebViewActivity.class, Duration.ofSeconds(10));
        List<Boolean> allowed = new ArrayList<>();
        page.webView.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://orders.example.org",
                (origin, allow, retain) -> allowed.add(allow));
        assertEquals(List.of(false), allowed);
    }

    /** A row of a current order, bound again as the list reuses it for an order without its sale's operation, keeps no title of the order it showed. */
    @Test
    @Config(qualifiers = "w411dp-h2400dp") // tall enough that the order list lays out every order below the delivery pass banner
    public void aRowReusedForAnOrderWithoutItsSaleDropsTheSaleTitleItShowed() {
        openOrders();
        RecyclerView list = (RecyclerView) phone.find("id:fragment_orders_list", false);
        OrdersListAdapter adapter = (OrdersListAdapter) list.getAdapter();
        List<Integer> current = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (list.findViewHolderForAdapterPosition(position) instanceof CurrentOrderViewHolder) {
                current.add(position);
            }
        }
        CurrentOrderViewHolder row = (CurrentOrderViewHolder) list.findViewHolderForAdapterPosition(current.get(0));
        assertFalse(row.operationTitle.getText().toString().isEmpty());
        adapter.items.get(current.get(1)).recent.operation = null;
        adapter.onBindViewHolder(row, current.get(1));
        assertEquals("", row.operationTitle.getText().toString());
    }

    @Test
    public void aDeliveryPassHolderSeesWhatHisPassSavedHim() {
        LoginTest.logIn(phone, "julien.moreau@example.com", "passe-26");
        openOrders();
        phone.settle(Duration.ofSeconds(3));
        StringBuilder saved = new StringBuilder();
        for (String id : List.of("digit2", "digit3", "dotSym1", "digit4", "digit5", "currencySym")) {
            saved.append(((android.widget.TextView) phone.find("id:item_delivery_pass_saving_" + id, false)).getText());
        }
        assertEquals("13,80€", saved.toString());
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("2.2/member/getlastvpasssavedamount/1")));

        assertTrue(phone.tap("id:order_delivery_pass_item_cta"));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Delivery pass 12 months - 29,90 € - 12 months"));
    }

    @Test
    public void aMemberWithoutAPassTakesOneFromTheBannersSheetIntoHerCart() {
        openOrders();
        phone.settle(Duration.ofSeconds(3));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().stream()
                .anyMatch(text -> text.endsWith("Menu orders vpass banner price 30,00 €"))); // the pass's minimum
        assertTrue(phone.tap("id:order_delivery_pass_item_cta"));
        assertTrue(phone.tap("id:view_bottom_sheet_delivery_pass_cta")); // the first pass, 12 months
        phone.settle(Duration.ofSeconds(3));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("2.1/basket/addproduct")));
        assertEquals(android.view.View.GONE, phone.find("id:view_bottom_sheet_delivery_pass_dark_zone", false).getVisibility());
        List<String> lines = backend.cart(1001).items.stream().map(item -> String.format(java.util.Locale.ROOT, "%s %.2f", item.name, item.price)).toList();
        assertEquals(List.of("Canvas sneakers 39.90", "Cast iron pan 24.50", "Delivery pass 12 months 29.90"), lines);
    }

    /** As the drawer opens the native orders screen, through the router's orders link. */
    private void openOrders() {
        phone.launch(new OrdersIntentBuilder(MemberComponentHolder.getOrCreateMemberComponent().getRouter())
                .buildIntent(true, RuntimeEnvironment.getApplication(), false));
    }
}
