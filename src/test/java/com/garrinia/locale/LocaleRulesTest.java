/*
 * Checks how a LocaleManager built for the "vex.android" app picks, reports and applies a locale
 * on a Robolectric application. Before each test, the preferences store gets the application
 * context and the factory builds the manager. Each test then stores a culture or sets the network
 * country and reads back the current locale and its code, or applies a locale and checks where it
 * landed: the JVM default, the stored culture, AppLocale, and a context wrapped by applyAppLocale.
 */
package com.garrinia.locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.dornero.vpcore.app.App;
import com.garrinia.manager.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import dev.b3nedikt.app_locale.AppLocale;

/** The locale rules that the start reads: AppModule's factory and LocaleInitializer's applyLocale(getCurrentLocale()). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class LocaleRulesTest {

    /**
     * Belgian Dutch is the expected fallback, Luxembourg French a stored culture the manager
     * accepts, and Dutch for the Netherlands the result of the network country "nl".
     */
    private static final Locale BELGIUM_DUTCH = new Locale("nl", "BE");
    private static final Locale LUXEMBOURG_FRENCH = new Locale("fr", "LU");
    private static final Locale NETHERLANDS = new Locale("nl", "NL");

    private Application app;
    private LocaleManager vex;

    @Before
    public void createVexLocaleManager() {
        app = RuntimeEnvironment.getApplication();
        // The preferences store is given the context before the factory runs, because the tests
        // write and read the culture through it.
        PreferencesManager.setContext(app);
        vex = new LocaleManagerFactory().createLocaleManager(app, App.Companion.fromPackageName("vex.android"));
    }

    @Test
    public void storedSupportedCultureIsTheCurrentLocaleAndGivesItsSiteCode() {
        PreferencesManager.setCulture(LUXEMBOURG_FRENCH);

        // The static manager reports the stored locale too, so the factory's manager is the one
        // LocaleManager.getManager() returns.
        assertEquals(LUXEMBOURG_FRENCH, LocaleManager.getManager().getCurrentLocale());
        assertEquals(73, vex.getCurrentCode());
        assertEquals(AppLocale.INSTANCE.getSupportedLocales(), vex.getSupportedLocales());
    }

    @Test
    public void withoutStoredCultureTheNetworkCountryDecides() {
        PreferencesManager.setCulture(Locale.FRANCE); // not a Vex locale: ignored
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The Robolectric shadow sets the network country that decides the locale once the stored
        // culture is ignored.
        shadowOf(telephony).setNetworkCountryIso("nl");

        assertEquals(NETHERLANDS, vex.getCurrentLocale());
    }

    @Test
    public void applyingAnUnsupportedLocaleAppliesTheFallbackEverywhere() {
        vex.applyLocale(Locale.GERMANY);

        assertEquals(BELGIUM_DUTCH, Locale.getDefault());
        assertEquals(BELGIUM_DUTCH, PreferencesManager.getCulture());
        assertEquals(BELGIUM_DUTCH, AppLocale.INSTANCE.getDesiredLocale());
        // what CoreActivity wraps each screen's base context with
        Context localized = ContextLocaleKtKt.applyAppLocale(app);
        // The wrapped context's configuration carries the fallback as its first locale.
        assertEquals(BELGIUM_DUTCH, localized.getResources().getConfiguration().getLocales().get(0));
        assertEquals(71, vex.getCurrentCode());
    }
}
