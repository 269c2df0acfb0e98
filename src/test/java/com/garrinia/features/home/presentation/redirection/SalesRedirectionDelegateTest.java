/*
 * Tests that the delegate turns an operation deep link into an OperationSalesFlowEvent for the
 * sale it names. A stub banner fetcher records each id it is asked for, so a test can check both
 * the event and what was fetched. Each test builds its query with open() and reads the event with
 * blockingGet, so everything runs on the test thread.
 */
package com.garrinia.features.home.presentation.redirection;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dornero.router.features.flashsales.SalesFlowType;
import com.dornero.vpcore.app.App;
import com.garrinia.features.home.domain.model.BannerHolder;
import com.garrinia.features.home.domain.model.CampaignBanner;
import com.garrinia.features.home.domain.model.InternalLinkRedirect;
import com.garrinia.features.home.presentation.OperationSalesFlowEvent;
import com.garrinia.features.home.presentation.mapper.HomeBannerMapper;
import com.garrinia.locale.LocaleManagerFactory;
import com.garrinia.manager.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

/** The `operation` deep link: the section banner it names opens the sale in the flow its parameters pick. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SalesRedirectionDelegateTest {

    /**
     * Collects every operation id the stub fetcher receives, in call order; the last test expects
     * it to stay empty.
     */
    private final List<Long> asked = new java.util.ArrayList<>();
    /**
     * The stub answers any id with a campaign banner whose operation code is "OP" plus the id, so
     * id 12 yields "OP12", which the first test asserts.
     */
    private final SalesRedirectionDelegate delegate = new SalesRedirectionDelegate(id -> {
        asked.add(id);
        return Single.just(new CampaignBanner(new BannerHolder(id, "img.jpg", 0, "Summer", "OP" + id, "Summer sale",
                Collections.emptyList(), 1), new InternalLinkRedirect("vexapp://operation/" + id, "Go")));
    }, new HomeBannerMapper("https://media.example/"));

    @Before
    public void createLocaleManager() { // an Operation reads the site's locale
        PreferencesManager.setContext(RuntimeEnvironment.getApplication());
        new LocaleManagerFactory().createLocaleManager(RuntimeEnvironment.getApplication(), App.Companion.fromPackageName("vex.android"));
    }

    /**
     * Routes a query for the single path segment "operation" through the delegate and casts the
     * result to the sales flow event.
     */
    private OperationSalesFlowEvent open(String... params) {
        Map<String, String> query = new HashMap<>();
        // The parameters are read as key, value pairs. An odd count reads past the array's end and
        // throws. A repeated key keeps its last value.
        for (int i = 0; i < params.length; i += 2) query.put(params[i], params[i + 1]);
        return (OperationSalesFlowEvent) delegate.redirect(Collections.singletonList("operation"), query).blockingGet();
    }

    @Test
    public void theFlowFollowsViewAllThenProductThenUniverse() {
        // The query has both productFamilyId and universeId, and the product id wins: the flow is
        // ProductFlow("55"), not a catalog flow.
        OperationSalesFlowEvent product = open("operationId", "12", "productFamilyId", "55", "universeId", "3");
        assertEquals(12, product.getOperation().id);
        assertEquals("OP12", product.getOperation().operationCode);
        assertEquals(new SalesFlowType.ProductFlow("55"), product.getSalesFlowType());

        // Adding viewAll=true to the same product query gives the default flow instead of the
        // product flow.
        assertEquals(SalesFlowType.DefaultFlow.INSTANCE,
                open("operationId", "12", "productFamilyId", "55", "viewAll", "true").getSalesFlowType());
        assertEquals(new SalesFlowType.CatalogFlow("3"), open("operationId", "12", "universeId", "3").getSalesFlowType());
        // The string "12" reached the fetcher as the long 12; only the first recorded call is
        // compared.
        assertEquals(Collections.singletonList(12L), asked.subList(0, 1));
    }

    @Test
    public void noSaleIsOpenedWithoutANumericOperationId() {
        // A non-numeric operationId gives no event, and the assertion on the next line expects the
        // fetcher never to have been called.
        assertEquals(null, delegate.redirect(Collections.singletonList("operation"),
                Collections.singletonMap("operationId", "summer")).blockingGet());
        assertEquals(Collections.emptyList(), asked);
    }
}
