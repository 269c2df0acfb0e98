/*
 * Runs the app on a stub phone against a stub shop backend that is started fresh for each test, so
 * each test's request log holds only its own calls. A member is stored as logged in, the about
 * screen is opened by its router link, its settings action leads to the legal notice list, and
 * that list's first entry opens the terms PDF. The second test opens the document twice and counts
 * how often the backend was asked for it.
 */
package com.dornero.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.dornero.features.misc.LegalNoticeActivity;
import com.dornero.features.misc.legalterms.LegalTermsActivity;
import com.dornero.router.features.about.AboutLink;
import com.dornero.vpcore.route.RouterHolder;
import com.garrinia.authentication.MemberValidationResult;
import com.garrinia.authentication.MemberValidationStore;
import com.garrinia.features.base.DrawerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.time.Duration;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** From the started app, a member opens the about screen by its link, and a legal document from its menu. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AboutTest {

    private ShopServer backend;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        // This is done before the test creates its Phone, so the app it launches sends its calls
        // to this backend.
        Phone.pointServerConfigurationAt(backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theAboutScreenLeadsToALegalDocument() {
        Phone phone = new Phone();
        phone.launch(); // the welcome screen, under the consent banner

        // The about screen is a member's screen: a member who logged in earlier.
        new MemberValidationStore(RuntimeEnvironment.getApplication())
                .save(new MemberValidationResult("member@example.org", "1001", "token", 70));
        // The second launch comes after the validation is saved, so the about screen starts with a
        // logged-in member.
        phone.launch(RouterHolder.getInstance().createIntent(RuntimeEnvironment.getApplication(), AboutLink.INSTANCE));
        assertEquals(AboutAppActivity.class, phone.current().getClass());

        ((DrawerActivity) phone.current()).onSettingsClicked();
        phone.waitFor(Duration.ofSeconds(5));
        assertEquals(LegalNoticeActivity.class, phone.current().getClass());

        ((ViewGroup) phone.current().findViewById(com.dornero.features.misc.R.id.legal_notice_linearLayout)).getChildAt(0).performClick();
        phone.waitFor(Duration.ofSeconds(10));
        assertEquals(LegalTermsActivity.class, phone.current().getClass());
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("/legal/cg")));
        // its PDF opens on its page (no error dialog)
        assertNull(phone.dialog());
        // The PDF pager holding one page shows that the document loaded into the screen.
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) phone.find("id:pdfPager", false)).getAdapter().getItemCount());
    }

    /** The legal document opened a second time, the day it was fetched, is read from the phone's copy. */
    @Test
    public void aLegalDocumentOpenedAgainComesFromThePhonesCopy() {
        Phone phone = new Phone();
        phone.launch();
        new MemberValidationStore(RuntimeEnvironment.getApplication())
                .save(new MemberValidationResult("member@example.org", "1001", "token", 70));
        phone.launch(RouterHolder.getInstance().createIntent(RuntimeEnvironment.getApplication(), AboutLink.INSTANCE));
        ((DrawerActivity) phone.current()).onSettingsClicked();
        phone.waitFor(Duration.ofSeconds(5));
        // Two openings in a row: the first one fetches the document, and the second must find the
        // phone's copy.
        for (int opening = 0; opening < 2; opening++) {
            ((ViewGroup) phone.current().findViewById(com.dornero.features.misc.R.id.legal_notice_linearLayout)).getChildAt(0).performClick();
            phone.waitFor(Duration.ofSeconds(10));
            assertEquals(LegalTermsActivity.class, phone.current().getClass());
            assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) phone.find("id:pdfPager", false)).getAdapter().getItemCount());
            // Back returns to the legal notice list, whose first row the next pass taps again.
            phone.back();
        }
        // Exactly one fetch over two openings; a second request would mean that the phone's copy
        // was not used.
        assertEquals(1, backend.requests().stream().filter(call -> call.contains("/legal/cg")).count());
    }
}
