package com.garrinia.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.features.orders.OrdersActivity;
import com.dornero.features.userengagement.welcome.ui.WelcomeActivity;
import com.garrinia.business.operations.travel.TravelWebViewActivity;
import com.garrinia.datasource.MemberStore;
import com.garrinia.features.catalog.ProductCatalogActivity;
import com.garrinia.features.home.presentation.model.SaleBannerView;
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
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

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
        // the sale's picture is asked of the media host, by the image loader's own thread
        Predicate<String> salePicture = call -> call.matches("GET /media/.*/sales/4101\\.png");
        for (int i = 0; i < 20 && backend.requests().stream().noneMatch(salePicture); i++) {
            phone.waitFor(Duration.ofMillis(500));
        }
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(salePicture));
    }

    @Test
    public void theAnchorsDialogJumpsToTheModuleChosen() {
        assertFalse(phone.visibleTexts().contains("Garden furniture")); // the home's second module, below the first screen
        assertTrue(phone.tap("id:anchors_button"));
        assertTrue(phone.tap("text:garden and terrace")); // ModuleAnchorDialogFragment lists the modules by name
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Garden furniture"));
    }

    /**
     * The travel home, a tab for Daan's site (the Netherlands): its search tool opens the travel search
     * the backend redirects to; "see more" unfolds its trips and tells the backend (moreBannersClicked);
     * the partners' campaign banner it shows records his participation.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the device's screen (DeviceSession), where the footer and the campaign show as in salelinks.txt
    public void theTravelHomesSearchToolSeeMoreAndCampaign() {
        assertFalse(phone.visibleTexts().contains("Travel")); // not a tab for Claire's site
        logOutAndLogInAsDaan();

        assertTrue(phone.tap("text:Travel"));
        assertTrue(phone.tap("text:Where are you going?"));
        assertEquals(TravelWebViewActivity.class, phone.waitForScreen(TravelWebViewActivity.class, Duration.ofSeconds(10)).getClass());
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("/searchTools/mobile/redirect")));
        phone.back();
        // each trip is one row of the list; the footer shows the last two again only inside itself
        List<?> rows = ((ListAdapter<?, ?>) ((RecyclerView) phone.find("id:module_list", false)).getAdapter()).getCurrentList();
        assertEquals(rows.toString(), 1, rows.stream().filter(row -> row instanceof SaleBannerView
                && ((SaleBannerView) row).getBannerViewHolder().getName().equals("Alpine chalets")).count());

        assertTrue(phone.tap("id:anchors_button"));
        assertTrue(phone.tap("text:cruises")); // the last module: the trips' footer shows above it
        assertTrue(phone.tap("text:See more trips"));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("All 3 shown"));
        assertEquals(Map.of("64/640", 3), backend.bannersSeen(1008));
        assertTrue(phone.tap("id:operation_banner_img")); // the campaign, first of the second page
        phone.waitFor(Duration.ofSeconds(2));
        assertEquals(List.of("1008/3/winter-sun-2027"), backend.campaignParticipations());
    }

    /** Two taps on "see more" while its spinner turns (700 ms) unfold the trips once: the backend is told once (moreBannersClicked). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void seeMoreTappedTwiceUnfoldsTheTripsOnce() {
        logOutAndLogInAsDaan();
        assertTrue(phone.tap("text:Travel"));
        assertTrue(phone.tap("id:anchors_button"));
        assertTrue(phone.tap("text:cruises"));
        View seeMore = phone.find("text:See more trips", true);
        Predicate<String> toldTheBackend = call -> call.startsWith("POST") && call.contains("graphql");
        long told = backend.requests().stream().filter(toldTheBackend).count();
        seeMore.performClick();
        seeMore.performClick(); // before the first tap's 700 ms are over
        phone.settle(Duration.ofSeconds(5));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("All 3 shown"));
        assertEquals(told + 1, backend.requests().stream().filter(toldTheBackend).count());
    }

    /** The special home shows its event's top products first (getspecialeventtopproducts, the device's code in its path); "see the sale" enters it. */
    @Test
    public void theSpecialHomeShowsItsEventsTopProductsAndOpensTheSale() {
        phone.openDeepLink("vexapp://specialhome/2");
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().containsAll(List.of("Christmas shop", "Leather sandals", "Canvas sneakers", "Gift ideas")));
        assertTrue(backend.requests().contains("GET /frontservices/2.0/salespace/getspecialeventtopproducts/3"));
        assertTrue(phone.tap("id:specialevent_top_see_all"));
        assertEquals(ProductCatalogActivity.class, phone.waitForScreen(ProductCatalogActivity.class, Duration.ofSeconds(10)).getClass());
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

    /** Claire logs out from the menu and Daan, whose site has the travel home, logs in from the welcome screen. */
    private void logOutAndLogInAsDaan() {
        assertTrue(phone.tap("nav:"));
        assertTrue(phone.tap("text:Menu categories button logout"));
        assertTrue(phone.tap("text:Global controls button confirm"));
        phone.waitForScreen(WelcomeActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.tap("id:welcome_login_btn"));
        assertTrue(phone.type("id:login_email_input", "daan.devries@example.com"));
        assertTrue(phone.type("id:login_password_input", "reizen-2026"));
        assertTrue(phone.tap("id:login_credentials_btn"));
        phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10));
    }
}
