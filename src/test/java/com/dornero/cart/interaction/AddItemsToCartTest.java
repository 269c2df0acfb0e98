/*
 * Builds the cart interaction layer by hand over a local server, the cart database and a locale
 * manager, then adds one item and reads the cart back. The interactor sends the item through the
 * repository's remote to the cart service and stores the answer through the cache's DAO. It then
 * posts a notification whose link the router resolves with the mapper below. The Kotlin suspend
 * functions are called from Java through run, which blocks the test thread until each one
 * finishes.
 */
package com.dornero.cart.interaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.dornero.cart.database.CartDataBase;
import com.dornero.cart.database.CartDatabaseModule;
import com.dornero.cart.interaction.data.CartDataMapper;
import com.dornero.cart.interaction.data.CartInteractionRepositoryImpl;
import com.dornero.cart.interaction.data.CartStateToEntityMapper;
import com.dornero.cart.interaction.data.cache.CartInteractionCacheImpl;
import com.dornero.cart.interaction.data.remote.CartErrorMapper;
import com.dornero.cart.interaction.data.remote.CartInteractionRemoteImpl;
import com.dornero.cart.interaction.data.remote.CartService;
import com.dornero.cart.interaction.delegate.notification.CartNotificationManager;
import com.dornero.cart.interaction.domain.AddItemsToCartInteractorImpl;
import com.dornero.cart.interaction.domain.model.CartItemInteractionData;
import com.dornero.orderpipe.abstraction.dto.CartState;
import com.dornero.router.features.orderpipe.orderpipeview.OrderPipeActivityName;
import com.dornero.vpcore.app.App;
import com.dornero.vpcore.route.RouterHolder;
import com.dornero.vpcore.route.link.activity.ActivityLink;
import com.dornero.vpcore.route.link.activity.ActivityNameMapper;
import com.garrinia.locale.LocaleManager;
import com.garrinia.locale.LocaleManagerFactory;
import com.garrinia.core.utils.Either;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.manager.PreferencesManager;
import com.garrinia.ws.LocalServer;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.VpCoreDatabaseGeneratedDatabaseHolder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Adding an item through the cart interaction layer: the answer of the cart service is stored, the
 * repository reads the new cart back and the cart notification is posted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until com.garrinia.app joins the build
public class AddItemsToCartTest {

    private Application app;
    private LocalServer server;
    private CartDataBase dataBase;
    private CartInteractionRepositoryImpl repository;
    private AddItemsToCartInteractorImpl interactor;

    /** The order pipe screen is not in the build yet: its links open a plain activity here. */
    private static final class OrderPipeMapper implements ActivityNameMapper<OrderPipeActivityName> {
        @Override
        public OrderPipeActivityName[] getNames() {
            return new OrderPipeActivityName[] {OrderPipeActivityName.INSTANCE};
        }

        @Override
        public Class<? extends Activity> getActivityClass(ActivityLink<? extends OrderPipeActivityName> link) {
            // Any order pipe link, whatever its arguments, resolves to Activity.
            return Activity.class;
        }
    }

    @Before
    public void buildInteractionLayer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Set first, before the locale manager, the database and the repository are built.
        PreferencesManager.setContext(app);
        // Starts DBFlow with the app's database holder before any component below is created.
        FlowManager.init(FlowConfig.builder(app).addDatabaseHolder(VpCoreDatabaseGeneratedDatabaseHolder.class).build());
        // The locale manager for the package "vex.android", shared by the remote and the
        // repository.
        LocaleManager localeManager = new LocaleManagerFactory().createLocaleManager(app, App.Companion.fromPackageName("vex.android"));
        // Registered before the interactor is built, since its notification manager builds intents
        // through RouterHolder.ROUTER.
        RouterHolder.ROUTER.registerActivityNameMapper(new OrderPipeMapper());

        server = new LocalServer();
        // The cart service is built on the local server's Retrofit, so every call the remote makes
        // lands there.
        CartService service = server.retrofit().create(CartService.class);
        dataBase = CartDatabaseModule.INSTANCE.createDatabase(app);
        // The remote and the repository each get their own CartDataMapper instance.
        repository = new CartInteractionRepositoryImpl(
                new CartInteractionRemoteImpl(service, new CartErrorMapper(), new CartDataMapper(), localeManager),
                new CartInteractionCacheImpl(CartDatabaseModule.INSTANCE.provideCartDao(dataBase)),
                new CartDataMapper(),
                new CartStateToEntityMapper(),
                localeManager);
        interactor = new AddItemsToCartInteractorImpl(repository,
                new CartNotificationManager(app, new OrderPipeIntentBuilder(RouterHolder.ROUTER)));
    }

    @After
    public void close() {
        // Closes the database and then the server, releasing both after each test.
        dataBase.close();
        server.close();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T run(Function2<CoroutineScope, Continuation<Object>, Object> block) throws InterruptedException {
        // runBlocking runs the block and waits until it completes, and the raw cast lets a Java
        // lambda stand in as the suspend block. The lambda receives the continuation and passes it
        // to the suspend function as its last argument. The result comes back cast to T without a
        // check.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Test
    public void anAddedItemIsReadBackFromTheRepositoryAndNotified() throws Exception {
        // A 201 reply whose total_units is 3: the count checked later comes from this answer, not
        // from the one unit added.
        server.answer(201, "{\"total_units\": 3, \"subtotal\": 59.9, \"public_id\": \"c-1\","
                + " \"expiration_date\": \"2099-01-01T00:00:00\"}");

        // Adds the item with the two values given and waits until the interactor returns.
        run((scope, continuation) -> interactor.addItems(new CartItemInteractionData("1234", 1), continuation));
        // Reads the cart from the local cache, where the interactor stored the answer.
        Object local = run((scope, continuation) -> repository.getLocalCart(continuation));

        // The first request the server received is the add, sent as a POST.
        assertEquals("POST", server.requests.get(0).method);
        CartState.ActiveCart active = (CartState.ActiveCart) ((Either.Success<?>) local).getValue();
        // 3, which is the total_units value in the server's answer.
        assertEquals(3, active.getItemCount());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The interactor posted exactly one notification.
        assertEquals(1, shadowOf(notifications).size());
    }
}
