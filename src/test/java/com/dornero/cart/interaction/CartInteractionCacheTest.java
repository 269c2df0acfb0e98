/*
 * Checks the on-device cart cache against a real Room database that is opened fresh for each test.
 * A cart state is mapped to an entity, saved through the cache, fetched back as an Either and
 * mapped to the domain cart. The suspending cache methods are called from Java by wrapping each
 * call in runBlocking, so every save, clear and fetch has finished before the next line runs.
 */
package com.dornero.cart.interaction;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dornero.cart.database.CartDataBase;
import com.dornero.cart.database.CartDatabaseModule;
import com.dornero.cart.database.entity.interaction.CartDbEntity;
import com.dornero.cart.interaction.data.CartDataMapper;
import com.dornero.cart.interaction.data.CartStateToEntityMapper;
import com.dornero.cart.interaction.data.cache.CartInteractionCacheImpl;
import com.dornero.cart.interaction.domain.model.CartException;
import com.dornero.orderpipe.abstraction.dto.CartState;
import com.dornero.orderpipe.abstraction.dto.CartStatus;
import com.garrinia.core.utils.Either;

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

/** The cart kept on the device: the cart cache over the Room cart database and the two cart mappers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until com.garrinia.app joins the build
public class CartInteractionCacheTest {

    private CartDataBase dataBase;
    private CartInteractionCacheImpl cache;

    @Before
    public void openDatabase() {
        // A new database per test keeps one test's saved cart from reaching the next;
        // closeDatabase releases it after each test.
        dataBase = CartDatabaseModule.INSTANCE.createDatabase(RuntimeEnvironment.getApplication());
        cache = new CartInteractionCacheImpl(CartDatabaseModule.INSTANCE.provideCartDao(dataBase));
    }

    @After
    public void closeDatabase() {
        dataBase.close();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T run(Function2<CoroutineScope, Continuation<Object>, Object> block) throws InterruptedException {
        // The raw Function2 cast lets a Java lambda stand for the suspend block. The result is
        // cast unchecked to the caller's T, so a wrong T fails only where the value is used.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Test
    public void anActiveCartIsStoredAndReadBackAsActive() throws Exception {
        CartStatus.ActiveCart active = new CartStatus.ActiveCart(2, "2026-12-14T16:00:00", null, "p-1", 59.9, 10.0, 3, 600L, false);

        run((scope, continuation) -> cache.saveInteraction(new CartStateToEntityMapper().toEntity(active), continuation));
        Either<CartException, ?> stored = run((scope, continuation) -> cache.fetchInteraction(continuation));

        // On failure fold hands back the error itself, so a failing assertEquals prints it. On
        // success the entity is mapped with 120L, and the expected ActiveCart(3, 120L) pairs the
        // saved cart's 3 with that 120L.
        Object state = stored.fold(error -> error, entity -> new CartDataMapper().toDomainCart((CartDbEntity) entity, 120L));
        assertEquals(new CartState.ActiveCart(3, 120L), state);
    }

    @Test
    public void aClearedCartIsUnavailable() throws Exception {
        run((scope, continuation) -> cache.saveInteraction(new CartStateToEntityMapper().toEntity(CartStatus.EmptyCart.INSTANCE), continuation));
        // A cart is saved before clearing, so the CartUnavailable failure comes from the clear and
        // not from a table that was never written.
        run((scope, continuation) -> cache.clearInteraction(continuation));

        Either<CartException, ?> stored = run((scope, continuation) -> cache.fetchInteraction(continuation));

        assertEquals(new Either.Failure<>(CartException.CartUnavailable.INSTANCE), stored);
    }
}
