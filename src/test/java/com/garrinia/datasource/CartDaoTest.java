package com.garrinia.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrinia.model.Cart;
import com.garrinia.model.Cart_Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The DBFlow Cart table round-trips through CartDao. The app's database holder joins the build
 * with AppDatabase; until then the Cart adapter is registered in a database of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class CartDaoTest {

    public static final class CartDatabaseHolder extends DatabaseHolder {
        public CartDatabaseHolder() {
            new DatabaseDefinition() {
                {
                    addModelAdapter(new Cart_Table(this), CartDatabaseHolder.this);
                }

                @Override
                public Class<?> getAssociatedDatabaseClassFile() {
                    return CartDatabaseHolder.class;
                }

                @Override
                public int getDatabaseVersion() {
                    return 1;
                }

                @Override
                public boolean isForeignKeysSupported() {
                    return false;
                }
            };
        }
    }

    private final CartDao dao = new CartDao();

    @Before
    public void setUp() {
        FlowManager.init(FlowConfig.builder(RuntimeEnvironment.getApplication())
                .addDatabaseHolder(CartDatabaseHolder.class).build());
        dao.clearCart();
    }

    private static Cart cart(int id, Integer originalOrderId, int nbProducts, float totalAmount, boolean marketplace) {
        Cart cart = new Cart();
        cart.id = id;
        cart.originalOrderId = originalOrderId;
        cart.nbProducts = nbProducts;
        cart.expirationCountDown = 900_000L;
        cart.totalAmount = totalAmount;
        cart.isMarketplace = marketplace;
        return cart;
    }

    @Test
    public void savedCartReadsBackWithEveryColumn() {
        dao.saveCart(cart(31, null, 2, 59.9f, true));

        Cart read = dao.getCart();

        assertEquals(31, read.id);
        assertNull(read.originalOrderId);
        assertEquals(2, read.nbProducts);
        assertEquals(900_000L, read.expirationCountDown);
        assertEquals(59.9f, read.totalAmount, 0.001f);
        assertTrue(read.isMarketplace);
    }

    @Test
    public void savingReplacesTheStoredCartAndClearingEmptiesTheTable() {
        dao.saveCart(cart(31, null, 2, 59.9f, false));
        dao.saveCart(cart(32, 31, 1, 12f, false));

        Cart read = dao.getCart();
        assertEquals(32, read.id);
        assertEquals(Integer.valueOf(31), read.originalOrderId);

        dao.clearCart();
        assertNull(dao.getCart());
    }
}
