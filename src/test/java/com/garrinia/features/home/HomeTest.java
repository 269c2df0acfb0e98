package com.garrinia.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.features.orders.OrdersActivity;
import com.dornero.features.userengagement.welcome.ui.WelcomeActivity;
import com.garrinia.datasource.MemberStore;
import com.garrinia.features.home.ui.HomesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.time.Duration;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A member logs in from the app's start and lands on the home: its open sales, its modules' anchors, and the drawer's orders and logout. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTest {

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        phone.launch();
        phone.tap("text:Reject all"); // the consent banner, shown at this JVM's first start
        assertTrue(phone.tap("id:welcome_login_btn"));
        assertTrue(phone.type("id:login_email_input", "claire.martin@example.com"));
        assertTrue(phone.type("id:login_password_input", "secret-2026"));
        assertTrue(phone.tap("id:login_credentials_btn"));
        assertEquals(HomesActivity.class, phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10)).getClass());
        for (int i = 0; i < 20 && !phone.visibleTexts().contains("Summer shoes"); i++) {
            phone.waitFor(Duration.ofMillis(500));
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theHomeShowsTheSalesOpenNow() {
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Summer shoes"));
        assertFalse(phone.visibleTexts().contains("Autumn coats")); // closed in November
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("graphql")));
    }

    @Test
    public void theAnchorsDialogJumpsToTheModuleChosen() {
        assertFalse(phone.visibleTexts().contains("Garden furniture")); // the home's second module, below the first screen
        assertTrue(phone.tap("id:anchors_button"));
        assertTrue(phone.tap("text:garden and terrace")); // ModuleAnchorDialogFragment lists the modules by name
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Garden furniture"));
    }

    /** The toolbar's menu button opens the drawer. */
    private void openDrawer() {
        assertTrue(phone.tap("nav:"));
        assertTrue(((HomesActivity) phone.current()).drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void theDrawerOpensTheOrdersAndLogsOut() {
        openDrawer();
        assertTrue(phone.tap("text:Menu categories button orders"));
        assertEquals(OrdersActivity.class, phone.waitForScreen(OrdersActivity.class, Duration.ofSeconds(10)).getClass());
        phone.back();

        phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(5));
        openDrawer();
        // the logout entry is the menu's last, below the drawer's first screen
        RecyclerView menu = (RecyclerView) ((ViewGroup) phone.find("id:navigation_view", false)).getChildAt(0);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        phone.settle(Duration.ofSeconds(1));
        assertTrue(phone.tap("text:Menu categories button logout"));
        assertTrue(phone.tap("text:Global controls button confirm"));
        assertEquals(WelcomeActivity.class, phone.waitForScreen(WelcomeActivity.class, Duration.ofSeconds(10)).getClass());
        assertFalse(MemberStore.isLoggedIn());
    }
}
