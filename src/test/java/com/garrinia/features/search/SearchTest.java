package com.garrinia.features.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dornero.router.features.homeui.homes.HomesActivityLink;
import com.dornero.router.features.homeui.homes.HomesActivityParameter;
import com.dornero.vpcore.route.RouterHolder;
import com.garrinia.features.home.ui.HomesActivity;
import com.garrinia.features.product.detail.ProductDetailActivity;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;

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

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A logged-in member searches the seeded shop: suggestions as she types, a product found, a word with no match. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchTest {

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

    /** The search the home opens (HomeNavigator.openSearch, the search/{term} deep link): the home route with the "search" path. */
    private void openSearch(String term) {
        phone.launch(RouterHolder.getInstance().createIntent(RuntimeEnvironment.getApplication(),
                new HomesActivityLink(new HomesActivityParameter("1", "appvpnav", "search", "-1", "-1", term,
                        null, null, null, null, null, null, null))));
    }

    /** Settles until the backend received a call whose line holds the text, for at most five seconds. */
    private boolean backendReceived(String text) {
        for (int i = 0; i < 10 && backend.requests().stream().noneMatch(call -> call.contains(text)); i++) {
            phone.waitFor(Duration.ofMillis(500));
        }
        return backend.requests().stream().anyMatch(call -> call.contains(text));
    }

    @Test
    public void aProductWordListsTheProduct() {
        openSearch("sandals");
        assertTrue(backendReceived("salespace/search"));
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Leather sandals"));
        assertTrue(phone.visibleTexts().contains("1 product"));
    }

    @Test
    public void aProductFoundOpensItsPage() {
        openSearch("sandals");
        assertTrue(backendReceived("salespace/search"));
        assertTrue(phone.tap("id:search_product_picture_img"));
        phone.waitForScreen(ProductDetailActivity.class, Duration.ofSeconds(10));
        assertEquals(ProductDetailActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().contains("Leather sandals"));
    }

    @Test
    public void typingSuggestsTheMatchingProduct() {
        assertTrue(phone.tap("id:action_search_home")); // the home's search (HomeNavigator.openSearch)
        assertTrue(phone.type("id:searchInput", "sand"));
        // the field's watcher hands typing on only while the field holds the window's focus, which
        // this device's type step does not keep: the typed word goes on as the watcher would
        SearchFragment search = (SearchFragment) ((HomesActivity) phone.current()).getSupportFragmentManager()
                .findFragmentByTag(SearchFragment.TAG);
        search.presenter.onQueryTyped("sand");
        assertTrue(backendReceived("salespace/autocomplete"));
        phone.waitFor(Duration.ofSeconds(1));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Leather sandals"));
    }

    @Test
    public void aWordWithNoMatchShowsTheEmptyResult() {
        openSearch("umbrella");
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.visibleTexts().contains("No sale or product matches your search"));
        assertTrue(phone.visibleTexts().contains("« umbrella »"));
        assertFalse(phone.visibleTexts().contains("Leather sandals"));
        assertEquals(HomesActivity.class, phone.current().getClass());
    }
}
