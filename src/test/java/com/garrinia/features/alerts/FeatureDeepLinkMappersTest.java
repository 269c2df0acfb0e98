/*
 * Tests two deep link mappers without launching any screen. DeepLinkFactory parses a link string,
 * matches tells whether a mapper claims that link, and mapToActivityLinks returns the ordered
 * chain of screen links to open. In every case tested, a HomesActivityLink comes first.
 */
package com.garrinia.features.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dornero.router.deeplink.DeepLinkFactory;
import com.dornero.router.features.homeui.homes.HomesActivityLink;
import com.dornero.router.features.operation.secure.PreSecuredWebViewActivityLink;
import com.dornero.router.features.operation.secure.PreSecuredWebViewActivityParameter;
import com.dornero.vpcore.route.link.activity.ActivityLink;
import com.dornero.vpcore.route.link.deeplink.UriDeepLink;
import com.garrinia.features.alerts.route.SubscribeBrandActivityLink;
import com.garrinia.features.alerts.route.SubscribeBrandDeepLinkActivityParameter;
import com.garrinia.features.alerts.route.SubscribeBrandDeepLinkMapper;
import com.garrinia.features.operation.secure.route.SecuredWebViewDeepLinkMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The brand-subscription and secured web view links: what they match and the screens they open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class FeatureDeepLinkMappersTest {

    @Test
    public void subscribeBrandLinkOpensTheSubscriptionOverTheHomesAndWithoutACodeOnlyTheHomes() {
        // The trailing "/extra" segment is ignored: only the segment after the host becomes the
        // code, so the parameter is "OP123".
        UriDeepLink link = DeepLinkFactory.parseDeepLink("appvp://subscribebrand/OP123/extra");
        assertTrue(SubscribeBrandDeepLinkMapper.INSTANCE.matches(link));
        // The same path under the vexapp scheme is not matched, so this mapper claims only appvp
        // links.
        assertFalse(SubscribeBrandDeepLinkMapper.INSTANCE.matches(DeepLinkFactory.parseDeepLink("vexapp://subscribebrand/OP123")));

        // The cast below assumes index 1 holds a SubscribeBrandActivityLink; with any other order
        // it throws ClassCastException instead of failing the assertion.
        ActivityLink<?>[] links = SubscribeBrandDeepLinkMapper.INSTANCE.mapToActivityLinks(link);
        assertEquals(2, links.length);
        assertTrue(links[0] instanceof HomesActivityLink);
        assertEquals(new SubscribeBrandDeepLinkActivityParameter("OP123"), ((SubscribeBrandActivityLink) links[1]).getParameter());

        // With no code segment, the chain is only the homes link.
        ActivityLink<?>[] withoutCode = SubscribeBrandDeepLinkMapper.INSTANCE.mapToActivityLinks(DeepLinkFactory.parseDeepLink("appvp://subscribebrand"));
        assertEquals(1, withoutCode.length);
        assertTrue(withoutCode[0] instanceof HomesActivityLink);
    }

    @Test
    public void securedWebViewLinkCarriesTheDecodedUrl() {
        // The whole URL sits in one percent-encoded segment. The parameter carries it decoded,
        // with %3A, %2F, %3F and %3D becoming ':', '/', '?' and '='.
        UriDeepLink link = DeepLinkFactory.parseDeepLink("vexapp://securedwebview/https%3A%2F%2Fshop.example%2Fsecure%3Fa%3D1");
        assertTrue(SecuredWebViewDeepLinkMapper.INSTANCE.matches(link));

        ActivityLink<?>[] links = SecuredWebViewDeepLinkMapper.INSTANCE.mapToActivityLinks(link);
        assertEquals(2, links.length);
        assertTrue(links[0] instanceof HomesActivityLink);
        assertEquals(new PreSecuredWebViewActivityParameter("https://shop.example/secure?a=1"),
                ((PreSecuredWebViewActivityLink) links[1]).getParameter());

        // An empty segment after the slash gives a chain of one link instead of two.
        assertEquals(1, SecuredWebViewDeepLinkMapper.INSTANCE.mapToActivityLinks(DeepLinkFactory.parseDeepLink("vexapp://securedwebview/")).length);
    }
}
