/*
 * Saves one operation through OperationPreferences and reads each catalog setting back through its
 * getter. The operation and its settings are built from positional constructor arguments.
 * PreferencesManager must be given the application context before the preferences are created,
 * since that is where the saved values are read from.
 */
package com.garrinia.business.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garrinia.features.operation.model.OperationInfo;
import com.garrinia.features.operation.model.OperationSettings;
import com.garrinia.features.operation.model.Vbi;
import com.garrinia.manager.PreferencesManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class) // until com.garrinia.app joins the build
public class OperationPreferencesTest {

    @Test
    public void savedOperationSettingsAreReadBackByTheCatalog() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs before OperationPreferences is built and saves, so the preferences manager has a
        // context to store values in.
        PreferencesManager.setContext(app);
        // The settings take a list of discount values, 10, 30 and 70. The assertions below read 30
        // as the minimum and 70 as the maximum, so the first value, 10, is returned by neither
        // getter.
        OperationSettings settings = new OperationSettings(true, false, true, false, true,
                new Vbi("Reserve", true), Arrays.asList(10, 30, 70), true, false, true, false, true, null);
        // The 7 given here is the value getSectorId must return after the save.
        OperationInfo operation = new OperationInfo(42, "CODE", "Sale", null, null, 7, settings, null, null, null, null);

        OperationPreferences preferences = new OperationPreferences(app);
        // Every assertion below reads from what this single save stored.
        preferences.saveOperationInfo(operation);

        assertTrue(preferences.isZeroPricesDisplayed());
        assertFalse(preferences.isDiscountsDisplayed());
        assertTrue(preferences.isColorFilterDisplayed());
        assertEquals(30, preferences.getMinDiscountRange());
        assertEquals(70, preferences.getMaxDiscountRange());
        assertEquals(7, preferences.getSectorId());
        assertTrue(preferences.isRetailPriceLinkedToDiscount());
        assertFalse(preferences.isRetailPriceDisplayed());
        // The call to action is the label of the Vbi given in the settings.
        assertEquals("Reserve", preferences.getCallToActionDisplay());
        assertTrue(preferences.isQuantityHidden());
        assertTrue(preferences.isAutoRankingActivated());
        assertFalse(preferences.isShippingDisplayed());
        assertTrue(preferences.isAutoCrossSellActivated());
    }
}
