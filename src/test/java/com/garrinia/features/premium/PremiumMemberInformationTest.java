/*
 * Checks that the member's premium information is fetched over GraphQL from a local server, mapped
 * to a model and cached. Each test queues HTTP answers on the server and calls the interactor,
 * which reads through the repository. The repository checks the member-scope map cache before it
 * asks the remote store. The store sends the Apollo query and maps it. Counting the server's
 * recorded requests shows whether a second call was served from the cache.
 */
package com.garrinia.features.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloClient;
import com.garrinia.features.premium.member.interactor.PremiumMemberInformationInteractorImpl;
import com.garrinia.features.premium.member.model.PremiumMemberInformation;
import com.garrinia.features.premium.member.remote.PremiumMemberInformationRemoteStoreImpl;
import com.garrinia.features.premium.member.remote.mapper.PremiumMemberQueryMapper;
import com.garrinia.features.premium.member.repository.PremiumMemberInformationRepositoryImpl;
import com.garrinia.graphql.ApolloClientFactory;
import com.garrinia.graphql.DoubleAdapterFactory;
import com.garrinia.member.cache.MapMemberScopeCache;
import com.garrinia.ws.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;

/** The member's premium information: the Apollo query, its mapping, and the member-scope cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class PremiumMemberInformationTest {

    /**
     * A new server is started for each test and closed after it, so each test's request count
     * starts from nothing.
     */
    private LocalServer server;
    private PremiumMemberInformationInteractorImpl interactor;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // Points the Apollo client at this test's local server and gives it the date and double
        // adapters.
        ApolloClient client = ApolloClientFactory.createApolloClient(new OkHttpClient(), ApolloClientFactory.graphqlUrl(server.url()),
                ApolloClientFactory.createDateAdapter(ApolloClientFactory.createDateFormat()),
                DoubleAdapterFactory.provideDoubleAdapter());
        // A fresh cache for each test, so no test sees another test's cached information.
        interactor = new PremiumMemberInformationInteractorImpl(new PremiumMemberInformationRepositoryImpl(
                new MapMemberScopeCache(), new PremiumMemberInformationRemoteStoreImpl(client, new PremiumMemberQueryMapper())));
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void informationIsMappedWithDefaultColoursAndCachedForTheMember() {
        // Mobile colours are given, and tablet is null, so the mapper's defaults for missing
        // colours are what the tablet assertions check.
        server.answer(200, "{\"data\":{\"memberInformation\":{\"__typename\":\"MemberInformation\",\"isPremium\":true,"
                + "\"premiumMessage\":\"Premium member\",\"colors\":{\"__typename\":\"ModuleColors\","
                + "\"mobile\":{\"__typename\":\"Color\",\"text\":\"#ffffff\",\"background\":\"#202020\"},\"tablet\":null}}}}");

        PremiumMemberInformation information = interactor.getPremiumMemberInformation().blockingGet();

        assertTrue(information.isPremium());
        assertEquals("Premium member", information.getPremiumMessage());
        assertEquals("#ffffff", information.getColors().getMobile().getText());
        assertEquals("#202020", information.getColors().getMobile().getBackground());
        // The test expects a null tablet block to become text "" with a null background, not a
        // null colour object.
        assertEquals("", information.getColors().getTablet().getText());
        assertNull(information.getColors().getTablet().getBackground());

        // The second call must return equal information while the server still counts one request,
        // so it came from the cache.
        assertEquals(information, interactor.getPremiumMemberInformation().blockingGet());
        assertEquals(1, server.requests.size());
    }

    @Test
    public void aFailedQueryIsNotCached() {
        // The test expects the 500 to answer the first query and the null member to answer the
        // second.
        server.answer(500, "{}");
        server.answer(200, "{\"data\":{\"memberInformation\":null}}");

        // A Completable's blockingGet returns the error it ended with, or null, so a non-null
        // value means the first call failed.
        assertTrue(interactor.getPremiumMemberInformation().ignoreElement().blockingGet() != null);
        PremiumMemberInformation information = interactor.getPremiumMemberInformation().blockingGet();

        // A null memberInformation maps to a non-premium member with an empty message.
        assertFalse(information.isPremium());
        assertEquals("", information.getPremiumMessage());
        // Two requests show the failed call left nothing in the cache, so the second call went
        // back to the server.
        assertEquals(2, server.requests.size());
    }
}
