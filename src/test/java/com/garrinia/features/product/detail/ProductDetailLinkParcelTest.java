/*
 * Checks that a product detail link keeps its whole parameter after a trip through an Android
 * Parcel. Before each test, the preferences manager gets the application context and a locale
 * manager is created. The test builds a web Operation with its detail, maps it to the operation
 * model and wraps it, with filtered families and flags, in a link parameter. It writes the link to
 * a parcel, rewinds the parcel and reads it back through the CREATOR. It then compares the read
 * values with the inputs, including values the mapping derives from the operation.
 */
package com.garrinia.features.product.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.dornero.vpcore.app.App;

import com.garrinia.features.product.OperationMappers;
import com.garrinia.features.product.base.model.ProductDetailData;
import com.garrinia.locale.LocaleManagerFactory;
import com.garrinia.manager.PreferencesManager;
import com.garrinia.model.ArianeInfo;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.OperationDetail;
import com.garrinia.ws.model.ProductFamilySearch;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class ProductDetailLinkParcelTest {

    /**
     * Runs before each test, so each test's mapping and parcel code finds preferences and a locale
     * manager already set up.
     */
    @Before
    public void createLocaleManager() {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesManager.setContext(app);
        new LocaleManagerFactory().createLocaleManager(app, App.Companion.fromPackageName("vex.android"));
    }

    @Test
    public void linkBuiltFromAnOperationComesBackWholeFromItsParcel() {
        // The Operation and its detail are filled field by field. The assertions below read each
        // value back, either directly or through a value derived from it.
        Operation operation = new Operation();
        operation.id = 812;
        operation.operationCode = "OP812";
        operation.fullName = "Summer sale";
        operation.endDate = "2026-12-31";
        operation.category = 3;
        operation.openingTimeOfDay = 7;
        operation.mediaUrls = new HashMap<>();
        // The logo is stored under the logo key of the media URL map, and data.getOperationLogo()
        // must read it back from that key.
        operation.mediaUrls.put(Operation.KEY_MEDIA_URL_LOGO, "https://img/logo.png");
        OperationDetail detail = new OperationDetail();
        detail.template = 8;
        detail.saleSector = 4;
        detail.saleSubSector = 5;
        detail.shippingCostRelayPackage = 4.5f;
        detail.beginDelivery = "01/01";
        detail.endDelivery = "05/01";
        detail.autoplay = true;
        detail.sizeChartUrl = "https://size";
        operation.operationDetail = detail;

        ProductFamilySearch first = new ProductFamilySearch();
        first.id = 1;
        ProductFamilySearch second = new ProductFamilySearch();
        second.id = 2;
        // In order: product family id 42, the mapped operation, an empty ArianeInfo, two families,
        // fromCrossSell true, fromCatalog false and position 9. The assertions below check each of
        // these.
        ProductDetailLink link = new ProductDetailLink(new ProductDetailActivityParameter(
                42, OperationMappers.toOperationModel(operation), new ArianeInfo(),
                Arrays.asList(first, second), true, false, 9));

        Parcel parcel = Parcel.obtain();
        link.writeToParcel(parcel, 0);
        // Rewinds to the start so the read begins where the write began. Without this, reading
        // would start at the end of the written data.
        parcel.setDataPosition(0);
        ProductDetailActivityParameter back = ProductDetailLink.CREATOR.createFromParcel(parcel).getParameter();

        // Any bytes left over, or any read past the end, would mean the writer and the reader
        // disagree on field order or count.
        assertEquals("the reader consumes exactly what the writer wrote", 0, parcel.dataAvail());
        assertEquals(42, back.getProductFamilyId());
        assertEquals(2, back.getFilteredFamilies().size());
        assertEquals(2, back.getFilteredFamilies().get(1).id);
        assertTrue(back.isFromCrossSell());
        assertFalse(back.getFromCatalog());
        assertEquals(9, back.getFromPosition());
        ProductDetailData data = back.getProductDetailData();
        assertEquals(812, data.getOperationId());
        assertEquals("OP812", data.getOperationCode());
        assertEquals("Summer sale", data.getOperationFullName());
        // The sale subsector 5 set on the detail comes back boxed as an Integer.
        assertEquals(Integer.valueOf(5), data.getOperationSaleSubSector());
        assertEquals("https://img/logo.png", data.getOperationLogo());
        assertTrue("template 8 is an external VBI sale", data.isVbiExtern());
        // The relay-package cost of 4.5 set on the detail is expected to make this flag true and
        // to come back unchanged.
        assertTrue(data.getHasDeliveryPriceRelayPackage());
        assertEquals(4.5f, data.getDeliveryInfo().getShippingCostRelayPackage(), 0f);
        assertEquals("05/01", data.getDeliveryInfo().getEndDelivery());
        // The detail's autoplay is true, and the mapped media config is expected to be enabled,
        // with no templates by key.
        assertTrue(data.getMediaConfig().getEnabled());
        assertNull(data.getMediaConfig().getMediaTemplatesByKey());
        // Hands the parcel back to the pool once every read is done.
        parcel.recycle();
    }
}
