/*
 * Checks consent on a plain Robolectric application. At first the interactor reports 0 for every
 * ConsentCategory, and Accengage tracking stays off once TrackingManager applies that map. After
 * the OneTrust banner's positive button is clicked, every category reads 1 and Accengage tracking
 * is on. The preferences context, Mixpanel, Airship and the tracking providers are all set up
 * before the interactor is built with the same locale manager and TrackingManager.
 */
package com.garrinia.vpcore.tracking.onetrust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ad4screen.sdk.A4S;
import com.dornero.vpcore.app.App;
import com.garrinia.R;
import com.garrinia.locale.LocaleManager;
import com.garrinia.locale.LocaleManagerFactory;
import com.garrinia.manager.PreferencesManager;
import com.garrinia.vpcore.tracking.TrackingManager;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;
import com.garrinia.vpcore.tracking.model.ConsentCategory;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Tracking consent through OneTrustInteractor and TrackingManager: "not given" until the user accepts in the banner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class OneTrustConsentTest {

    @Test
    public void consentStaysNotGivenUntilTheUserAccepts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme); // the manifest's application theme
        PreferencesManager.setContext(app);
        // The locale manager is built for the vex.android package and is shared by Mixpanel and
        // the interactor.
        LocaleManager localeManager = new LocaleManagerFactory().createLocaleManager(app, App.Companion.fromPackageName("vex.android"));
        // what the start does before consent is applied
        MixPanelManager.getInstance(app).init(Collections.<Locale, String>emptyMap(), "token", localeManager);
        UAirship.takeOff(app, new AirshipConfigOptions.Builder().build(), null);
        TrackingManager trackingManager = new TrackingManager(app);
        trackingManager.initProviders(app);
        OneTrustInteractor interactor = new OneTrustInteractor(app, new OneTrustUIParamsProvider(), localeManager, trackingManager);

        // runBlocking lets Java call the suspending getConsentData by passing the continuation
        // explicitly, and it blocks until the map is returned.
        Map<ConsentCategory, Integer> consent = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> interactor.getConsentData(cont));
        // Only this first map is applied by the test. The map read after the banner is not, so the
        // tracking asserted as enabled at the end has to come from the banner's accept path
        // itself.
        trackingManager.applyConsent(consent);
        for (ConsentCategory category : ConsentCategory.values()) {
            // The (int) unboxing throws NullPointerException if a category is missing, so the map
            // must hold every category.
            assertEquals(category.name(), 0, (int) consent.get(category));
        }
        assertFalse(A4S.isTrackingEnabled(app));

        OTPublishersHeadlessSDK sdk = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> interactor.getOneTrustSdk(cont));
        // setup() takes the activity through create, start and resume, so the banner has a live
        // activity to show in.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        sdk.showBannerUI(activity);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks queued on the main looper, so the work posted by the accept click is done
        // before consent is read again.
        shadowOf(Looper.getMainLooper()).idle();

        consent = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> interactor.getConsentData(cont));
        for (ConsentCategory category : ConsentCategory.values()) {
            assertEquals(category.name(), 1, (int) consent.get(category));
        }
        assertTrue(A4S.isTrackingEnabled(app));
    }
}
