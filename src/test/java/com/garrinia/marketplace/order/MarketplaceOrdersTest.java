package com.garrinia.marketplace.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.Context;
import android.widget.TextView;

import com.dornero.features.orders.OrdersActivity;
import com.dornero.router.features.shared.webview.WebViewParameter;
import com.garrinia.help.HelpSelectorActivity;
import com.garrinia.marketplace.order.details.MktContactWebViewActivity;
import com.garrinia.marketplace.order.details.MktOrderDetailsActivity;
import com.garrinia.marketplace.order.tracker.MktOrderDeliveryTrackerActivity;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * A member's marketplace orders, from the app's start: the `orders` link lists them with her other
 * orders (the merchant's name, each order's progress), one opens its details, a product its delivery
 * tracker, the invoice and the help's marketplace contact (MarketplaceJourneyTest pays for a new one).
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MarketplaceOrdersTest {

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        LoginFromWelcomeTest.logIn(phone, "lena.weber@example.com", "datenschutz-26");
        phone.tap("id:agree_to_privacy_policy_button"); // her privacy policy's pop-in, at her first login
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp") // tall enough that the order list lays out her orders below the delivery pass banner
    public void aMemberFindsHerMarketplaceOrdersAmongHerOrders() {
        phone.openDeepLink("vexapp://orders");
        assertEquals(OrdersActivity.class, phone.waitForScreen(OrdersActivity.class, Duration.ofSeconds(10)).getClass());
        // her two orders at Maison Verte, the latest first: validated by the merchant, then shipped
        assertEquals(List.of("Mobile marketplace orders status product validated", "Maison Verte", "19/12/2026", "23/12/2026",
                        "Mobile marketplace orders status product shipped", "Maison Verte", "14/12/2026", "17/12/2026"),
                phone.visibleTexts().subList(phone.visibleTexts().indexOf("(2)") + 1, phone.visibleTexts().indexOf("(2)") + 9));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("getorderhistory")));
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp") // her shipped order, the second row, below the delivery pass banner
    public void aShippedOrdersDetailsItsTrackingItsInvoiceAndTheMerchantsContact() {
        phone.openDeepLink("vexapp://orders");
        phone.waitForScreen(OrdersActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("text:Mobile marketplace orders status product shipped"));
        phone.waitForScreen(MktOrderDetailsActivity.class, Duration.ofSeconds(10));
        // the bench, its delivery fee and the total the backend computed, her billing address
        assertTrue(phone.visibleTexts().containsAll(List.of("Teak garden bench", "150 cm", "189 €", "9,90 €", "198,90 €",
                "Mobile marketplace orders status product shipped", "Lena Weber", "75019 Paris")));
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("3.0/mktorder/order/details/7700101")));

        assertTrue(phone.tap("text:Teak garden bench"));
        assertEquals(MktOrderDeliveryTrackerActivity.class, phone.current().getClass());
        // shipped and tracked: the parcel's block with its tracking number
        assertTrue(phone.visibleTexts().containsAll(List.of("Marketplace orders shipped package on status title",
                "Marketplace orders tracker number shipment text 6A12345678901")));
        phone.back();

        // shipped, so the merchant's invoice is ready: it goes to the download manager
        assertTrue(phone.tap("id:order_details_get_invoice"));
        assertEquals("Marketplace orders invoice downloading title", toast());
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(backend.baseUrl() + "/mktorder/invoice/7700101.pdf",
                Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(0)).getUri().toString());

        assertTrue(phone.tap("id:order_details_help"));
        assertEquals(HelpSelectorActivity.class, phone.current().getClass());
        assertTrue(phone.tap("id:itemContact"));
        assertEquals(MktContactWebViewActivity.class, phone.current().getClass());
        WebViewParameter.UrlWithBackStackParameter page =
                (WebViewParameter.UrlWithBackStackParameter) ((MktContactWebViewActivity) phone.current()).getRoute();
        assertEquals(backend.baseUrl() + "/marketplace/help?siteId=1", page.getUrl());
    }

    @Test
    public void anInvoiceNotYetIssuedIsAskedOfTheMerchant() {
        phone.openDeepLink("vexapp://orders");
        phone.waitForScreen(OrdersActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("text:Mobile marketplace orders status product validated"));
        phone.waitForScreen(MktOrderDetailsActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().containsAll(List.of("120 cm", "338 €", "Mobile marketplace orders status product validated")));

        assertTrue(phone.tap("id:order_details_get_invoice"));
        assertEquals("Marketplace orders invoice sent title", toast());
        assertTrue(phone.visibleTexts().contains("Marketplace orders invoice asked cta"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("3.0/mktorder/order/details/7700102/invoicestate/")));
        assertEquals(0, Shadows.shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void anInvoiceRequestThatFailsSaysSoAndLetsHerAskAgain() {
        phone.openDeepLink("vexapp://orders");
        phone.waitForScreen(OrdersActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("text:Mobile marketplace orders status product validated"));
        phone.waitForScreen(MktOrderDetailsActivity.class, Duration.ofSeconds(10));
        backend.outage(".*/invoicestate", 503);

        assertTrue(phone.tap("id:order_details_get_invoice"));
        // the error's dialog, and under it the button to ask again, not one saying it was asked
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Global errors alert unknown error title"));
        phone.back();
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Marketplace orders ask invoice cta"));
        assertTrue(phone.find("id:order_details_get_invoice", false).isEnabled());
    }

    /** The text of the last toast, shown in its own layout. */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.garrinia.R.id.toast_text)).getText().toString();
    }
}
