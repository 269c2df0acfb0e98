package com.dornero.orderpipe.cart.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.dornero.cart.abstraction.CartSummaryItem;
import com.dornero.cart.data.CartDataFactory;
import com.dornero.cart.data.CartItemsRepositoryImpl;
import com.dornero.cart.data.CartModelFactory;
import com.dornero.cart.data.CartRepositoryFactory;
import com.dornero.cart.data.remote.CartItemsRemoteFactory;
import com.dornero.cart.di.CartItemsServiceFactory;
import com.dornero.cart.domain.CartItemsInteractorFactory;
import com.dornero.cart.domain.CartItemsModificationInteractorFactory;
import com.dornero.cart.interaction.data.remote.RemoteHelperFactory;
import com.dornero.cart.presentation.CartItemsViewModel;
import com.dornero.cart.presentation.CartViewModelFactory;
import com.dornero.cart.presentation.image.CartEmptyImageUrlProviderFactory;
import com.dornero.cart.presentation.image.dornero.DorneroImageUrlProviderFactory;
import com.dornero.cart.presentation.image.privalia.PrivaliaImageUrlProviderFactory;
import com.dornero.cart.presentation.model.CartNotice;
import com.dornero.cart.presentation.model.CartState;
import com.dornero.cart.presentation.tracking.CartAnalyticsTrackerFactory;
import com.dornero.cart.presentation.tracking.CartContextTrackerFactory;
import com.dornero.cart.presentation.tracking.CartItemsErrorTrackerImpl;
import com.dornero.cart.ui.model.CartItemUi;
import com.dornero.orderpipe.common.mapper.MapperFactory;
import com.dornero.orderpipe.common.mapper.ResultMapperFactory;
import com.dornero.premium.mapper.LoyaltyStateMapper;
import com.dornero.promotion.presentation.PromotionPresenterFactory;
import com.dornero.vpcore.app.App;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.locale.LocaleManager;
import android.content.Intent;
import android.widget.Spinner;

import com.dornero.router.features.homeui.HomeUiActivityName;
import com.dornero.router.features.homeui.PlainHome;
import com.dornero.router.features.orderpipe.orderpipeview.OrderPipeActivityName;
import com.dornero.vpcore.route.RouterHolder;
import com.dornero.vpcore.route.link.activity.ActivityLink;
import com.dornero.vpcore.route.link.activity.ActivityNameMapper;
import com.garrinia.datasource.MemberStore;
import com.garrinia.features.purchase.PurchaseActivity;
import com.garrinia.features.userengagement.login.ui.LoginActivity;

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
import java.util.function.BooleanSupplier;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A logged-in member opens her cart through the cart deep link, against the local backend's carts. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CartTest {

    private static final ActivityNameMapper<HomeUiActivityName> HOME = PlainHome.MAPPER;

    /** The new cart's screen (OrderPipeActivity) is not in the build yet: its link opens this stand-in. */
    public static final class NewCartStandIn extends Activity {
    }

    private static final ActivityNameMapper<OrderPipeActivityName> NEW_CART = new ActivityNameMapper<OrderPipeActivityName>() {
        @Override
        public OrderPipeActivityName[] getNames() {
            return new OrderPipeActivityName[] {OrderPipeActivityName.INSTANCE};
        }

        @Override
        public Class<? extends Activity> getActivityClass(ActivityLink<? extends OrderPipeActivityName> link) {
            return NewCartStandIn.class;
        }
    };

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
    }

    private void logIn(String email, String password) {
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        RouterHolder.getInstance().registerActivityNameMapper(HOME); // where a login heads
        assertTrue(phone.type("id:login_email_input", email));
        assertTrue(phone.type("id:login_password_input", password));
        assertTrue(phone.tap("id:login_credentials_btn"));
        assertTrue(MemberStore.isLoggedIn());
        phone.waitForScreen(Activity.class, Duration.ofSeconds(10));
    }

    private boolean shows(String text) {
        return phone.visibleTexts().stream().anyMatch(shown -> shown.contains(text));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theCartDeepLinkOpensTheLegacyCartWithTheMembersItems() {
        logIn("claire.martin@example.com", "secret-2026");
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("text:Reject all"); // the consent banner, shown at this JVM's first start
        assertEquals(PurchaseActivity.class, phone.current().getClass());
        assertTrue(shows("Canvas sneakers") && shows("Cast iron pan"));
        assertTrue(shows("104,30")); // 2 x 39.90 + 24.50, from the seeded prices
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("3.0/mktcart/getcart")));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("2.1/basket/getcartdetails")));
    }

    @Test
    public void changingAQuantityInTheLegacyCartChangesTheTotalTheBackendHolds() {
        logIn("claire.martin@example.com", "secret-2026");
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("text:Reject all");
        // the first row's quantity picker (the sneakers, 2 of them): the member picks 1
        ((Spinner) phone.find("id:cart_product_quantity_spn", false)).setSelection(1, false);
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(backend.requests().stream().anyMatch(call -> call.matches("POST .*/2\\.0/basket/modifycart")));
        assertTrue(shows("64,40") && !shows("104,30")); // 39.90 + 24.50, as the backend now holds it
    }

    @Test
    public void removingAnItemFromTheLegacyCartChangesTheCartTheBackendHolds() {
        logIn("claire.martin@example.com", "secret-2026");
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(PurchaseActivity.class, Duration.ofSeconds(10));
        phone.tap("text:Reject all");
        assertTrue(phone.tap("id:cart_product_remove_btn"));
        phone.waitFor(Duration.ofSeconds(2));
        assertTrue(backend.requests().stream().anyMatch(call -> call.matches("POST .*/2\\.0/basket/modifycart")));
        assertTrue(shows("Cast iron pan") && !shows("Canvas sneakers"));
        assertTrue(shows("24,50") && !shows("104,30")); // the total the backend answered for what is left
    }

    @Test
    public void anExpiredCartShowsTheEmptyCartDialog() {
        logIn("ann@example.com", "secret-pass");
        phone.openDeepLink("vexapp://cart");
        assertNotNull(phone.dialog()); // over PreCartActivity: the member's cart has expired, nothing is left in it
        assertTrue(phone.visibleTexts().contains("Orderpipe cart alert cart empty title"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("2.0/basket/getcart")));
    }

    @Test
    public void onASiteOfTheNewCartTheDeepLinkReadsTheNewCartAndOpensIt() {
        logIn("jan.peeters@example.com", "wachtwoord-26");
        RouterHolder.getInstance().registerActivityNameMapper(NEW_CART);
        phone.openDeepLink("vexapp://cart");
        phone.waitForScreen(NewCartStandIn.class, Duration.ofSeconds(10));
        assertEquals(NewCartStandIn.class, phone.current().getClass());
        assertTrue(backend.requests().stream().anyMatch(call -> call.endsWith("cart/v2/mobile")));
        assertTrue(backend.requests().stream().noneMatch(call -> call.contains("2.0/basket/getcart")));
    }

    /** The new cart's view model as CartItemsComponentImpl builds it, over the member component's Retrofit. */
    private static CartItemsViewModel newCart() {
        MemberComponent member = MemberComponentHolder.getOrCreateMemberComponent();
        Context context = member.getContext();
        CartItemsRepositoryImpl repository = CartRepositoryFactory.newInstance(
                CartItemsRemoteFactory.newInstance(CartItemsServiceFactory.newInstance(member.getRetrofit()), RemoteHelperFactory.newInstance()),
                CartDataFactory.newInstance(), member.getClearCartInteractor(), member.getUpdateCartInteractor(),
                CartModelFactory.newInstance(), LocaleManager.getInstance());
        App app = App.Companion.fromPackageName(context.getPackageName());
        return CartViewModelFactory.newInstance(CartItemsInteractorFactory.newInstance(repository),
                CartItemsModificationInteractorFactory.newInstance(repository), CartContextTrackerFactory.newInstance(context),
                CartAnalyticsTrackerFactory.newInstance(), new CartItemsErrorTrackerImpl(context), member.getFrozenCartEventsTracker(),
                CartEmptyImageUrlProviderFactory.newInstance(app, DorneroImageUrlProviderFactory.newInstance(context, "http://127.0.0.1/"),
                        PrivaliaImageUrlProviderFactory.newInstance(context, "http://127.0.0.1/")),
                new LoyaltyStateMapper(), MapperFactory.newInstance(ResultMapperFactory.newInstance()), PromotionPresenterFactory.newInstance());
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static double total(CartItemsViewModel cart) throws InterruptedException {
        until(() -> cart.getCartState().getValue() instanceof CartState.Success);
        return ((CartState.Success) cart.getCartState().getValue()).getTotalAmount();
    }

    private static CartSummaryItem item(CartItemsViewModel cart) {
        for (CartItemUi row : cart.getCartItems().getValue()) {
            if (row.getData() instanceof CartSummaryItem) {
                return (CartSummaryItem) row.getData();
            }
        }
        throw new AssertionError("no item in the cart");
    }

    @Test
    public void theNewCartReadsTheMembersItemsAUnitLessChangesTheTotalTheBackendHoldsAndRemovingTheLastEmptiesIt() throws Exception {
        logIn("jan.peeters@example.com", "wachtwoord-26");
        CartItemsViewModel cart = newCart();
        cart.loadCartItems();
        assertEquals(36.0, total(cart), 0.001); // 3 x 12.00, the seeded apron
        assertEquals("Linen apron", item(cart).getItemName());

        cart.decrementWithUpdateTracking(item(cart));
        until(() -> backend.requests().stream().anyMatch(call -> call.matches("POST .*/orderpiper/cart/v1/summary/item/decrease")));
        CartItemsViewModel reopened = newCart();
        reopened.loadCartItems();
        assertEquals(24.0, total(reopened), 0.001); // what the backend holds now: 2 x 12.00

        reopened.removeItemWithPromoTracking(item(reopened));
        until(() -> reopened.getCartNotice().getValue() instanceof CartNotice.EmptyCart);
        assertTrue(backend.requests().stream().anyMatch(call -> call.matches("DELETE .*/orderpiper/cart/v1/summary/item")));
    }
}
