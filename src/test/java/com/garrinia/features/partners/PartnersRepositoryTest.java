/*
 * Builds a PartnersRepository from its factories over a local HTTP server and Robolectric shared
 * preferences. A freshness checker compares the system clock with a cache timestamp kept in those
 * preferences. The test holds the same preferences, so it can backdate the timestamp and force a
 * refetch. Responses are queued on the server in the order the repository is expected to request
 * them. Request counts then show whether a load came from the service or from the file cache.
 */
package com.garrinia.features.partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrinia.features.partners.time.CacheFreshnessChecker;
import com.garrinia.features.partners.time.PreferencesTimeProvider;
import com.garrinia.features.partners.time.SystemTimeProviderFactory;
import com.garrinia.ws.LocalServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The partner settings through the app's repository: service, file cache and its 24-hour freshness. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class PartnersRepositoryTest {

    /**
     * A settings payload with one partner: id 3, status true, plus a policy link and titles.
     */
    private static final String SETTINGS = "{\"datas\":{\"memberCommercialPartnerSettings\":[{\"id\":3,\"status\":true,"
            + "\"description\":\"Offers from our partners\",\"policyLink\":\"https://partner.example/privacy\","
            + "\"policyLinkTitle\":\"Privacy\",\"title\":\"Partner\"}]}}";

    private LocalServer server;
    private SharedPreferences preferences;
    private PartnersRepository repository;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        Context context = RuntimeEnvironment.getApplication();
        // The same preferences instance backs the cache timestamp store and the backdating step in
        // the first test.
        preferences = SharedPreferencesFactory.provideSharedPreferences(context);
        Gson gson = GsonFactory.provideGson();
        CacheModificationPreferences modification = new CacheModificationPreferences(preferences);
        // The freshness checker reads the current time from the system provider and the last cache
        // write from the modification preferences.
        repository = new PartnersRepository(
                PartnersSettingsServiceFactory.provideService(server::retrofit),
                PartnersRepositoryFactory.newInstance(context, gson),
                new CacheFreshnessChecker(SystemTimeProviderFactory.provideTimeProvider(), new PreferencesTimeProvider(modification)),
                modification);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void partnersAreFetchedOnceThenReadFromTheCacheUntilItIsADayOld() {
        server.answer(200, SETTINGS);

        // The cache is empty here, so this first load must go to the server.
        List<PartnerItem> partners = repository.loadPartners().blockingGet();
        assertEquals(1, partners.size());
        assertEquals(3, partners.get(0).getId());
        assertTrue(partners.get(0).getStatus());
        assertEquals("https://partner.example/privacy", partners.get(0).getPolicyLink().toString());
        assertEquals("/2.0/member/getcommercialpartnerssettings", server.requests.get(0).path);

        // The second load still sees partner 3, while the request count stays at one, so it was
        // served from the cache.
        assertEquals(3, repository.loadPartners().blockingGet().get(0).getId());
        assertEquals(1, server.requests.size());

        // 25 hours ago is past the 24-hour freshness window, so the next load counts as stale.
        long moreThanADayAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25);
        // Writes the timestamp key directly with commit, so the change is stored before the next
        // load reads it.
        preferences.edit().putLong("cache_modification_time_stamp", moreThanADayAgo).commit();
        server.answer(200, SETTINGS.replace("\"status\":true", "\"status\":false"));

        // The reload returns the new status false and makes a second request.
        assertFalse(repository.loadPartners().blockingGet().get(0).getStatus());
        assertEquals(2, server.requests.size());
    }

    @Test
    public void anUpdateIsPostedAndClearsTheCache() {
        server.answer(200, SETTINGS);
        repository.loadPartners().blockingGet();
        // Two answers are queued: an empty object for the update POST, then the settings for the
        // reload that follows.
        server.answer(200, "{}");
        server.answer(200, SETTINGS);

        repository.updatePartners(new PartnersSettingsRequest(Collections.singletonList(new PartnerSettings(3, false)))).blockingAwait();
        repository.loadPartners().blockingGet();

        assertEquals("POST", server.requests.get(1).method);
        assertEquals("/2.0/member/setcommercialpartnerssettings", server.requests.get(1).path);
        // The body carries only the id and the new status of each partner being changed.
        assertEquals("{\"memberCommercialPartnerSettings\":[{\"id\":3,\"status\":false}]}", server.requests.get(1).body);
        // Three requests in all, initial load, update and reload. The reload reaching the server
        // shows that the update left no usable cache.
        assertEquals(3, server.requests.size());
    }
}
