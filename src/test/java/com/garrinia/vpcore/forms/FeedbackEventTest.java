package com.garrinia.vpcore.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dornero.features.marketplace.route.deeplink.MarketPlaceDeepLinkMapper;
import com.dornero.features.marketplace.route.deeplink.MarketPlaceDeepLinkRouterActivity;
import com.dornero.orderpipe.view.OrderPipeActivity;
import com.dornero.router.features.marketplace.MarketplaceActivityName;
import com.dornero.vpcore.route.RouterHolder;
import com.dornero.vpcore.route.link.activity.ActivityLink;
import com.dornero.vpcore.route.link.activity.ActivityNameMapper;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * The feedback event of the cart-incompatibility pop-in, from the app's start: the member logs in
 * (the login asks for her A/B variations, AbTestService, which the phone runs as its job
 * scheduler would: the shop's core_getfeedback experiment is on), meets the cart conflict of a
 * marketplace link and keeps her cart: the order pipe opened for it sends the event with her site.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedbackEventTest {

    /** The marketplace's link router, whose initializer is not in yet (as MarketplaceLinkTest maps it). */
    private static final ActivityNameMapper<MarketplaceActivityName> MARKETPLACE_ROUTER = new ActivityNameMapper<MarketplaceActivityName>() {
        @Override
        public MarketplaceActivityName[] getNames() {
            return new MarketplaceActivityName[] {MarketplaceActivityName.MarketPlaceDeepLinkRouterActivity};
        }

        @Override
        public Class<? extends Activity> getActivityClass(ActivityLink<? extends MarketplaceActivityName> link) {
            return MarketPlaceDeepLinkRouterActivity.class;
        }
    };

    private ShopServer backend;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theOrderPipeOpenedForTheCartSheKeptSendsTheFeedbackEventWithHerSite() {
        Phone phone = new Phone();
        LoginFromWelcomeTest.logIn(phone, "jan.peeters@example.com", "wachtwoord-26");
        phone.runJobs();
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("api-distribution/v1/variations/1002")));

        RouterHolder.getInstance().registerActivityNameMapper(MARKETPLACE_ROUTER);
        RouterHolder.getInstance().registerDeepLinkMapper(MarketPlaceDeepLinkMapper.INSTANCE);
        phone.openDeepLink("vexapp://marketplace/productsheet/MKP-88012");
        assertTrue(phone.tap("text:Sales operation button confirm cart")); // she keeps her cart
        assertEquals(OrderPipeActivity.class, phone.waitForScreen(OrderPipeActivity.class, Duration.ofSeconds(10)).getClass());
        List<String> events = ShadowLog.getLogsForTag("Lorrovia").stream().map(log -> log.msg).collect(Collectors.toList());
        assertEquals(List.of("event cart_incompatibility_confirm {siteId=71}"), events);
    }
}
