/*
 * Checks that CartDetailDao keeps only the most recently saved cart detail, with its amounts, and
 * that clearing it leaves nothing to read. Before the database is opened, setup gives
 * PreferencesManager the application context and creates a locale manager for an App resolved from
 * a package name. The database is opened only after those two steps.
 */
package com.garrinia.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dornero.vpcore.app.App;
import com.garrinia.locale.LocaleManagerFactory;
import com.garrinia.manager.PreferencesManager;
import com.garrinia.model.CartDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stored cart detail through CartDetailDao and the app's database holder, on the DBFlow stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the database alone, without the app's start
public class CartDetailDaoTest {

    private final CartDetailDao cartDetailDao = new CartDetailDao();

    @Before
    public void openDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesManager.setContext(app);
        // The created locale manager is not kept; the test relies only on making this call before
        // initDatabase.
        new LocaleManagerFactory().createLocaleManager(app, App.Companion.fromPackageName("vex.android"));
        AppDatabase.initDatabase(app);
    }

    @Test
    public void keepsOnlyTheLastSavedDetailWithItsAmounts() {
        CartDetail first = new CartDetail();
        first.id = 7;
        first.totalAmount = 12.5f;
        cartDetailDao.saveCartDetail(first);

        CartDetail second = new CartDetail();
        second.id = 8;
        second.totalAmount = 59.9f;
        second.paidAmount = 20.25f;
        second.deliverySubscriptionMinAmount = 30f;
        // A second save with a different id (8 against 7) must replace the first detail, not sit
        // beside it, as the read of id 8 shows.
        cartDetailDao.saveCartDetail(second);

        CartDetail stored = cartDetailDao.getCartDetail();
        assertEquals(8, stored.id);
        // The amounts are compared within 0.001 instead of exactly.
        assertEquals(59.9f, stored.totalAmount, 0.001f);
        assertEquals(20.25f, stored.paidAmount, 0.001f);
        assertEquals(30f, stored.deliverySubscriptionMinAmount, 0.001f);

        cartDetailDao.clearCartDetail();
        // clearCartDetail leaves getCartDetail returning null.
        assertNull(cartDetailDao.getCartDetail());
    }
}
