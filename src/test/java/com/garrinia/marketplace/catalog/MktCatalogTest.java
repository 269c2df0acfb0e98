/*
 * Exercises the marketplace catalogue and theme home against a local ShopServer stub that records
 * every request. setUp starts the stub, points the server configuration at it, creates the phone
 * and logs a member in. It then takes that member's component and builds the catalogue Retrofit
 * service from it. Two tests call the service directly and check the decoded results. One drives
 * MktHomePresenter against a recording fake view, and one drives the real screens through a deep
 * link and taps. tearDown stops the stub.
 */
package com.garrinia.marketplace.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilterItem;
import com.garrinia.marketplace.home.MktHomeContract;
import com.garrinia.marketplace.home.MktHomeInteractor;
import com.garrinia.marketplace.home.MktHomePresenter;
import com.garrinia.marketplace.home.WsHomeCategory;
import com.garrinia.marketplace.home.model.CategoryListItem;
import com.garrinia.marketplace.home.model.HomeListElement;
import com.garrinia.marketplace.home.model.SubcategoryListItem;
import com.garrinia.marketplace.model.WsProductFamily;
import com.garrinia.marketplace.model.mkpui.WsItem;
import com.garrinia.marketplace.ws.result.GetProductsResult;
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * The marketplace's garden theme as a member meets it: its home's categories (one expanded shows its
 * subcategories, a subcategory opens the catalogue filtered on it), and its catalogue filtered and
 * sorted on the backend, through the marketplace's own catalogue service and home presenter; and the
 * catalogue screen from a thematic link.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MktCatalogTest {

    /**
     * The backend's request log is what the tests check to see which endpoints and query
     * parameters the app sent.
     */
    private ShopServer backend;
    /**
     * Created from the logged-in member's Retrofit, so its calls reach the stub and appear in its
     * request log.
     */
    private CatalogServiceRetrofit service;
    private MemberComponent member;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        // This runs before the phone is created and the member logs in, so the app's calls during
        // the login already go to this stub.
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        LoginFromWelcomeTest.logIn(phone, "lena.weber@example.com", "datenschutz-26");
        // Read after the login. It supplies the Retrofit, context, site id and scheduler version
        // the tests pass on.
        member = MemberComponentHolder.getOrCreateMemberComponent();
        service = member.getRetrofit().create(CatalogServiceRetrofit.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theHomeShowsTheThemesCategoriesAndASubcategoryOpensTheCatalogueFilteredOnIt() throws Exception {
        HomeView view = new HomeView();
        MktHomePresenter presenter = new MktHomePresenter(new MktHomeInteractor(service,
                MixPanelManager.getInstance(member.getContext()), member.getSiteId(), member.getSchedulerVersion()), null);
        presenter.attachView(view);
        presenter.loadTheme(1200);
        // loadTheme answers asynchronously, so until idles the main looper until the fake view has
        // received a list.
        until(() -> view.shown != null);
        assertEquals("Garden and terrace", view.title);
        // "see all" is what names() gives for any element that is neither a category nor a
        // subcategory.
        assertEquals(List.of("Furniture", "Lighting", "Plants and pots", "see all"), names(view.shown));

        WsHomeCategory furniture = ((CategoryListItem) view.shown.get(0)).getCategory();
        presenter.onCategoryClicked(furniture);
        // Clicking Furniture inserts its three subcategories right after it and keeps the other
        // elements in order.
        assertEquals(List.of("Furniture", "Benches", "Tables", "Chairs", "Lighting", "Plants and pots", "see all"), names(view.shown));
        // Index 1 is the first inserted subcategory, Benches.
        presenter.onSubcategoryClicked(((SubcategoryListItem) view.shown.get(1)).getSubcategory());
        // openFilteredCatalog records columnCount, paramName and paramId: column count 1, name
        // "Benches", id 111.
        assertEquals("1 Benches 111", view.opened); // the theme's category filter, on the benches
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("mkt/catalog/3.1/getthemehome/1200/")));
    }

    @Test
    public void aFilteredCatalogueListsOnlyMatchingProductsSortedAndTellsWhichValuesStillFindSome() {
        // As ProductsRepository builds it: theme, device, site, page, page size, then {filter}={value} and sortby.
        String furnitureUpTo200 = "3.0/mkt/getthemeproducts/1200/" + member.getSiteId() + "/" + member.getSchedulerVersion()
                + "/1/50?1=110&4=50&4=200&sortby=price_asc";
        // blockingGet waits on the test thread for the decoded response. The query gives filter 1
        // the value 110 and repeats filter 4 with 50 and 200 to bound the price.
        GetProductsResult result = service.getProducts(furnitureUpTo200).blockingGet();

        // The three products that pass both filters come back cheapest first, as sortby=price_asc
        // asks.
        assertEquals(List.of("MKP-88014", "MKP-88017", "MKP-88012"),
                result.datas.products.stream().map(product -> product.id).collect(Collectors.toList()));
        // nbProducts counts the filtered result, the same three products as the list.
        assertEquals(3, result.datas.metas.nbProducts);
        CatalogFilter categories = result.datas.filters.get(0);
        CatalogFilterItem chosen = categories.values.get(0);
        assertEquals("Furniture", chosen.name);
        // A value stays listed but disabled when no product would match it under the other
        // filters.
        assertFalse(chosen.values.stream().filter(value -> value.id == 112).findFirst().get().isEnabled); // the table costs 349
        assertFalse(categories.values.get(1).isEnabled); // no lantern costs 50 or more
        CatalogFilter price = result.datas.filters.get(3);
        // The bounds are whole numbers enclosing the theme's prices, rounded outward to tens:
        // 24.90 down to 20, 349 up to 350.
        assertEquals(20, price.minValue); // the range spans the whole theme, 24.90 to 349
        assertEquals(350, price.maxValue);

        List<WsProductFamily> byDiscount = service.getProducts(
                "3.0/mkt/getthemeproducts/1200/1/1/1/50?sortby=discount").blockingGet().datas.products;
        assertEquals("MKP-88017", byDiscount.get(0).id); // 79 instead of 119
        // The out-of-stock product is still listed, flagged by hasStock false rather than dropped.
        assertFalse(byDiscount.stream().filter(product -> product.id.equals("MKP-88016")).findFirst().get().hasStock);
    }

    @Test
    public void aMerchantsCatalogueHoldsItsOwnProductsAndAnUnknownOneIsRefused() {
        GetProductsResult result = service.getProducts("3.0/mkt/getmerchantproducts/32/1/1/1/50").blockingGet();
        assertEquals(List.of("Folding bistro chair", "Solar lantern"),
                result.datas.products.stream().map(product -> product.title).collect(Collectors.toList()));
        // highLight carries the merchant's text in the result's metas.
        assertEquals("Metal bistro furniture and outdoor lighting", result.datas.metas.highLight);

        // test() subscribes without blocking on an error. awaitDone waits up to 10 seconds, and
        // the first recorded error is the refusal of unknown merchant 99.
        Throwable refused = service.getProducts("3.0/mkt/getmerchantproducts/99/1/1/1/50").test().awaitDone(
                10, java.util.concurrent.TimeUnit.SECONDS).errors().get(0);
        // The error's text is the failure message, and the check needs both a Retrofit
        // HttpException and status 404.
        assertTrue(String.valueOf(refused), refused instanceof retrofit2.HttpException
                && ((retrofit2.HttpException) refused).code() == 404);
    }

    @Test
    @Config(qualifiers = "h1600dp") // tall enough that the catalogue lays out the products it lists
    public void aThematicLinkOpensTheCatalogueWhichTheMemberSortsThenACategoryListsOnlyItsOwnProducts() {
        Class<? extends Activity> catalogue = CatalogActivity.class;
        phone.tap("id:agree_to_privacy_policy_button"); // her privacy policy's pop-in, at her first login
        phone.openDeepLink("vexapp://marketplace/thematic/1200");
        phone.waitForScreen(catalogue, Duration.ofSeconds(10));
        // After the screen appears, the products still need time to load and lay out before their
        // texts are visible.
        phone.waitFor(Duration.ofSeconds(3));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Teak garden bench"));

        assertTrue(phone.tap("id:catalog_sort_btn"));
        assertTrue(phone.tap("text:Price: high to low"));
        phone.settle(Duration.ofSeconds(2));
        // The chosen sort goes back to the backend as sortby=price_desc on the same theme's
        // products call.
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(
                call -> call.contains("mkt/getthemeproducts/1200/") && call.contains("sortby=price_desc")));

        // Back on the theme's home, Furniture > Chairs opens a catalogue of the same theme: its two
        // chairs only, none of the sorted list seen before.
        phone.back();
        // Tapping Furniture on the home expands it, as in the presenter test, which makes Chairs
        // tappable.
        assertTrue(phone.tap("text:Furniture"));
        assertTrue(phone.tap("text:Chairs"));
        phone.waitForScreen(catalogue, Duration.ofSeconds(10));
        phone.waitFor(Duration.ofSeconds(3));
        List<String> chairs = phone.visibleTexts();
        // "2 seen of 2" is the catalogue's own count of the products it lists.
        assertTrue(chairs.toString(), chairs.containsAll(List.of("Folding bistro chair", "Resin lounge chair", "2 seen of 2")));
        assertFalse(chairs.toString(), chairs.contains("Teak garden bench"));
    }

    /**
     * Maps each home element to the name its category or subcategory carries. Every other element
     * becomes "see all".
     */
    private static List<String> names(List<HomeListElement> elements) {
        List<String> names = new ArrayList<>();
        for (HomeListElement element : elements) {
            names.add(element instanceof CategoryListItem ? ((CategoryListItem) element).getCategory().getName()
                    : element instanceof SubcategoryListItem ? ((SubcategoryListItem) element).getSubcategory().getName()
                    : "see all");
        }
        return names;
    }

    /**
     * The condition is checked before each sleep. There are at most 100 rounds of 50 ms, about 5
     * seconds, and each round idles the paused main looper so posted results get delivered. The
     * final assert fails if the condition never held.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The home screen as the presenter drives it: what it shows and the catalogue it opens. */
    private static final class HomeView implements MktHomeContract.View {
        /**
         * Each field keeps only the latest value the presenter sent, and stays null until the
         * first call.
         */
        String title;
        List<HomeListElement> shown;
        String opened;

        @Override
        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public void showCategories(int columnCount, WsItem header, List<HomeListElement> categories) {
            // The column count and header are ignored; only the list is recorded, as in
            // showHomeElements.
            shown = categories;
        }

        @Override
        public void showHomeElements(List<HomeListElement> categories) {
            shown = categories;
        }

        @Override
        public void openCatalog(int columnCount) {
            // openCatalog and openCatalogAndFinish record the same text, so opened alone cannot
            // tell them apart.
            opened = String.valueOf(columnCount);
        }

        @Override
        public void openFilteredCatalog(int columnCount, String paramName, int paramId) {
            // Joins the three arguments with single spaces, which gives the "1 Benches 111" form
            // the test expects.
            opened = columnCount + " " + paramName + " " + paramId;
        }

        @Override
        public void openCatalogAndFinish(int columnCount) {
            opened = String.valueOf(columnCount);
        }

        /**
         * The header image and toolbar icon are ignored, since no test checks them.
         */
        @Override
        public void showHeaderImage(String headerImageUrl) {
        }

        @Override
        public void showToolbarIcon(String imageUrl) {
        }
    }
}
