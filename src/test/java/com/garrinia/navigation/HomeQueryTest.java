/*
 * Checks the app's GraphQL home query against a local server. setUp builds an Apollo client with
 * the app's factory, pointed at the server's graphql URL and given its date and double adapters,
 * and each test queues canned answers that the server returns in order. home runs one query call
 * through Rx and blocks for the first response, so the tests can inspect both the recorded request
 * and the parsed fragments. Errors are checked both as GraphQL errors inside a 200 answer and as
 * an HTTP failure.
 */
package com.garrinia.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloHttpException;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.garrinia.graphql.ApolloClientFactory;
import com.garrinia.graphql.ApolloQueryCallsKt;
import com.garrinia.graphql.DoubleAdapterFactory;
import com.garrinia.navigation.fragment.Home;
import com.garrinia.navigation.fragment.SpecialHome;
import com.garrinia.navigation.query.HomeQuery;
import com.garrinia.ws.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;

/** The Apollo home query, through the app's client factory and query call, against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class HomeQueryTest {

    private LocalServer server;
    private ApolloClient client;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // Registers the app's date and double adapters with the client, so custom scalar fields
        // are parsed through them.
        client = ApolloClientFactory.createApolloClient(new OkHttpClient(), ApolloClientFactory.graphqlUrl(server.url()),
                ApolloClientFactory.createDateAdapter(ApolloClientFactory.createDateFormat()),
                DoubleAdapterFactory.provideDoubleAdapter());
    }

    @After
    public void tearDown() {
        server.close();
    }

    private Response<HomeQuery.Data> home(int id) {
        // blockingFirst takes the first response and throws if the call fails, so the HTTP error
        // case below uses another form.
        return Rx2Apollo.from(ApolloQueryCallsKt.buildQueryCall(client, new HomeQuery(id))).blockingFirst();
    }

    @Test
    public void homeIsReadThroughItsFragments() {
        // Every object carries __typename, which Apollo uses to pick the matching fragment types.
        server.answer(200, "{\"data\":{\"home\":{\"__typename\":\"Home\",\"id\":12,\"name\":\"women\","
                + "\"displayName\":\"Women\",\"universeColor\":\"#aa0033\",\"upperDisplayName\":null,"
                + "\"backgroundTheme\":null,\"modules\":[],\"subNavModules\":[{\"__typename\":\"SubNavCategoryModule\","
                + "\"items\":[{\"__typename\":\"SubNavItem\",\"id\":9000000001,\"mediaUrls\":null,\"name\":\"Shoes\"}]}]}}}");

        Response<HomeQuery.Data> response = home(12);

        LocalServer.Request request = server.requests.get(0);
        assertEquals("POST", request.method);
        assertEquals("/navigation/graphql", request.path);
        // The home id travels as a variable named homeId, and the operation is named home.
        assertTrue(request.body, request.body.contains("\"homeId\":12"));
        assertTrue(request.body, request.body.contains("\"operationName\":\"home\""));
        assertTrue(!response.hasErrors());
        // The Home fragment resolves to its AsHome variant because __typename is Home.
        Home.AsHome home = (Home.AsHome) response.getData().getHome().getFragments().getHome();
        assertEquals(Integer.valueOf(12), home.id());
        assertEquals("Women", home.displayName());
        assertEquals(0, home.modules().size());
        Home.AsSubNavCategoryModule subNav = (Home.AsSubNavCategoryModule) home.subNavModules().get(0);
        // 9000000001 is above the int range, so the sub-navigation item id must be read as a Long.
        assertEquals(Long.valueOf(9000000001L), subNav.items().get(0).id());
        assertEquals("Shoes", subNav.items().get(0).name());
        // A Home page reads the SpecialHome fragment as a plain page.
        assertTrue(response.getData().getHome().getFragments().getSpecialHome() instanceof SpecialHome.AsPage);
    }

    @Test
    public void graphqlErrorsAndHttpErrorsReachTheCaller() {
        server.answer(200, "{\"data\":{\"home\":null},\"errors\":[{\"message\":\"Home 99 not found\"}]}");
        // Queued second, this 500 answers the second query below.
        server.answer(500, "{}");

        Response<HomeQuery.Data> response = home(99);
        assertTrue(response.hasErrors());
        assertEquals("Home 99 not found", response.getErrors().get(0).getMessage());
        // Data is still present next to the errors, with a null home.
        assertNull(response.getData().getHome());

        // ignoreElements turns the call into a Completable whose blockingGet returns the error
        // instead of throwing, so the HTTP failure can be inspected.
        Throwable error = Rx2Apollo.from(ApolloQueryCallsKt.buildQueryCall(client, new HomeQuery(99)))
                .ignoreElements().blockingGet();
        assertTrue(String.valueOf(error), error instanceof ApolloHttpException);
        assertEquals(500, ((ApolloHttpException) error).code());
    }
}
