/*
 * Drives a simulated phone against the stub shop backend: it shows an in-app message of the custom
 * interstitial template and checks two things. The web view must load the message's address with
 * only its id parameter left, and clicking the toolbar's image buttons must remove that web view.
 * setUp starts the backend from shop.json and points the server configuration at it before the
 * phone is created and launched. It then taps Reject all so each test starts on the welcome
 * screen, and tearDown stops the backend after each test.
 */
package com.garrinia.vpcore.tracking.accengage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.dornero.features.userengagement.welcome.ui.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.util.Map;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** An Accengage in-app message of the custom interstitial template is laid out by the app and closed by its toolbar. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InAppMessageTest {

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        // Done before the Phone is created and launched, so the launch already uses this run's
        // backend address.
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        phone.launch();
        // The assertion after this tap fails setUp unless the welcome screen is current, so every
        // test starts from it.
        phone.tap("text:Reject all");
        assertEquals(WelcomeActivity.class, phone.current().getClass());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theCustomInterstitialLoadsItsPageAndClosesFromItsToolbar() {
        // The display URL carries an extra utm_source parameter and a #top fragment, and the
        // assertion below expects both gone: ...?id=42&utm_source=a4s#top loads as ...?id=42.
        phone.inApp("com_ad4screen_sdk_template_custom_interstitial",
                Map.of("acc.display.url", "https://offers.example.com/winter?id=42&utm_source=a4s#top"));

        // The last assertion relies on find returning null once the page is no longer shown.
        WebView page = (WebView) phone.find("id:webview", false);
        // only the id parameter of the message's address is kept
        assertEquals("https://offers.example.com/winter?id=42", shadowOf(page).getLastLoadedUrl());

        ViewGroup toolbar = (ViewGroup) phone.find("id:toolbar", false);
        // Only the toolbar's direct children are scanned, and every ImageButton among them is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // After the click the web view can no longer be found.
        assertNull(phone.find("id:webview", false));
    }
}
