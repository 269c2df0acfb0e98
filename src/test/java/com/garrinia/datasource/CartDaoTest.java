/*
 * Drives the stored cart through its whole cycle against the database that
 * AppDatabase.initDatabase opens before each test. The cart is saved through CartDao, read back,
 * changed through the model's own update, replaced by a second save and finally cleared.
 */
package com.garrinia.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garrinia.model.Cart;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stored cart through CartDao and the app's database holder, on the DBFlow stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the database alone, without the app's start
public class CartDaoTest {

    private final CartDao cartDao = new CartDao();

    @Before
    public void openDatabase() {
        // Runs before every test, so each CartDao call below works on the database opened here.
        AppDatabase.initDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savesReadsUpdatesAndDeletesTheCart() {
        Cart cart = new Cart();
        cart.id = 42;
        cart.nbProducts = 3;
        cart.totalAmount = 59.9f;
        cartDao.saveCart(cart);

        Cart stored = cartDao.getCart();
        assertEquals(42, stored.id);
        assertEquals(3, stored.nbProducts);
        // A zero delta because the float must read back exactly as it was saved; originalOrderId
        // was never set, so it reads back null.
        assertEquals(59.9f, stored.totalAmount, 0f);
        assertNull(stored.originalOrderId);

        stored.nbProducts = 5;
        stored.originalOrderId = 7;
        stored.isMarketplace = true;
        // update on the read-back instance must return true and persist all three changes,
        // including the nullable originalOrderId and the boolean.
        assertTrue(stored.update());
        Cart updated = cartDao.getCart();
        assertEquals(5, updated.nbProducts);
        assertEquals(Integer.valueOf(7), updated.originalOrderId);
        assertTrue(updated.isMarketplace);

        // Saving another cart replaces the stored one: the table keeps a single row.
        Cart next = new Cart();
        next.id = 43;
        cartDao.saveCart(next);
        assertEquals(43, cartDao.getCart().id);
        // Counts rows with the SQLite query builder instead of the DAO, so the single-row rule is
        // checked on the table itself.
        assertEquals(1, SQLite.selectCountOf().from(Cart.class).count());

        cartDao.clearCart();
        // After clearCart, getCart returns null rather than an empty cart.
        assertNull(cartDao.getCart());
    }
}
