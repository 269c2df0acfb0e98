/*
 * Builds the home repository by hand from the app's own pieces and checks the home it returns
 * twice against the stub backend. An Apollo client on the app component's HTTP client feeds the
 * GraphQL remote store, which maps the response through the home module and banner mappers. A
 * local store on the home database keeps what was read. The first getHome must cost exactly one
 * GraphQL request. The second must return the same sales with no further one. setUp starts the
 * backend and points the server configuration at it, and the test sets the data host itself before
 * the client is built.
 */
package com.garrinia.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloClient;
import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.datasource.config.WebServiceUrls;
import com.garrinia.app.ApplicationComponentHolder;
import com.garrinia.features.home.data.home.HomeRepositoryImpl;
import com.garrinia.features.home.database.HomeDatabase;
import com.garrinia.features.home.database.home.HomeLocalStore;
import com.garrinia.features.home.database.mapper.ModuleTableMapper;
import com.garrinia.features.home.domain.model.Home2;
import com.garrinia.features.home.domain.model.HomeModule;
import com.garrinia.features.home.domain.model.SaleBanner;
import com.garrinia.features.home.domain.model.SectionModule;
import com.garrinia.features.home.domain.model.SectionType;
import com.garrinia.features.home.remote.CatalogApi;
import com.garrinia.features.home.remote.GraphQLHomeRemoteStore;
import com.garrinia.features.home.remote.mapper.HomeModelMapper;
import com.garrinia.features.home.remote.mapper.HomeModuleMapper;
import com.garrinia.features.home.remote.mapper.RedirectMapper;
import com.garrinia.features.home.remote.mapper.banner.BannerMapper;
import com.garrinia.features.home.remote.mapper.banner.CampaignBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.CategoryBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.CategoryBannerMapper2;
import com.garrinia.features.home.remote.mapper.banner.HighlightBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.ProductBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.SaleBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.SplitBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.UniverseBannerMapper;
import com.garrinia.graphql.ApolloClientFactory;
import com.garrinia.graphql.DoubleAdapterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.text.DateFormat;
import java.util.List;
import java.util.stream.Collectors;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * The home's sales list: the home repository reads it from the local backend's seeded sales through
 * the GraphQL store, keeps it in the home database and serves it from there the next time.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeSalesTest {

    /**
     * The stub backend whose request log counts the GraphQL calls.
     */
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
    public void theHomeListsTheSalesOpenNow() {
        // Asking for the application loads the lazily started application, so the component holder
        // below has a component to return.
        RuntimeEnvironment.getApplication();
        // The data host, as the init screen stores it from the backend's general parameters.
        WebServiceUrls.getGeneralParameter().setDataHost(backend.baseUrl());
        ApplicationComponent app = ApplicationComponentHolder.getComponent();
        // One date format is shared by the GraphQL date adapter, the sale banner mapper and the
        // stored banner mapper, so a sale's dates are read and stored the same way.
        DateFormat dateFormat = ApolloClientFactory.createDateFormat();
        ApolloClient apollo = ApolloClientFactory.createApolloClient(app.getOkHttpClient(),
                ApolloClientFactory.graphqlUrl(app.getApiKey()), ApolloClientFactory.createDateAdapter(dateFormat),
                DoubleAdapterFactory.provideDoubleAdapter());
        // Wired as the home's component wires them.
        RedirectMapper redirects = new RedirectMapper(app.getLogger());
        // The same sale mapper goes both inside BannerMapper and straight to HomeModuleMapper.
        SaleBannerMapper sales = new SaleBannerMapper(dateFormat);
        HomeModelMapper mapper = new HomeModelMapper(new HomeModuleMapper(
                new BannerMapper(sales, new CampaignBannerMapper(redirects), new SplitBannerMapper(redirects)),
                sales, new CategoryBannerMapper(redirects), new CategoryBannerMapper2(redirects),
                new HighlightBannerMapper(redirects), new UniverseBannerMapper(redirects), new ProductBannerMapper(), redirects));
        GraphQLHomeRemoteStore store = new GraphQLHomeRemoteStore(apollo, mapper, app.getContext(), app.getLogger(),
                app.getLocale(), app.getRetrofit().create(CatalogApi.class), 1);
        // The database's own RedirectMapper, named in full to keep it apart from the remote one
        // above.
        com.garrinia.features.home.database.mapper.RedirectMapper storedRedirects =
                new com.garrinia.features.home.database.mapper.RedirectMapper();
        // The repository gets the remote store and a local store over the home database's DAO,
        // whose mappers turn stored modules and banners back into the domain model.
        HomeRepositoryImpl repository = new HomeRepositoryImpl(store, new HomeLocalStore(HomeDatabase.getHomeDao(),
                new com.garrinia.features.home.database.mapper.HomeMapper(new ModuleTableMapper(
                        new com.garrinia.features.home.database.mapper.BannerMapper(storedRedirects, dateFormat),
                        storedRedirects))));

        // blockingGet waits for the repository's result, and this first read is expected to reach
        // the backend.
        assertSales(repository.getHome(1).blockingGet());
        // Any logged request containing "graphql" counts, and exactly one must be there after the
        // first read.
        long queries = backend.requests().stream().filter(call -> call.contains("graphql")).count();
        assertEquals(1, queries);
        // The second time the home comes from the home database, with the same sales.
        assertSales(repository.getHome(1).blockingGet());
        // An unchanged count shows that the second home was served without another GraphQL call.
        assertEquals(queries, backend.requests().stream().filter(call -> call.contains("graphql")).count());
    }

    private static void assertSales(HomeModule home) {
        // The home must map to Home2, and the message prints the home if it does not.
        assertTrue(String.valueOf(home), home instanceof Home2);
        assertEquals("Sales", home.getDisplayName());
        // The sales section is the home's first module.
        SectionModule section = (SectionModule) home.getModules().get(0);
        assertEquals("Today's sales", section.getDisplayName());
        assertEquals(SectionType.ORDINARY, section.getSectionFamily());
        // The seed's third sale closed in November: only the two open ones are listed, in order.
        List<String> names = section.getItems().stream()
                .map(banner -> ((SaleBanner) banner).getBannerHolder().getName()).collect(Collectors.toList());
        // Order matters here: only the two open sales are listed, and "Summer shoes" comes before
        // "Kitchen week".
        assertEquals(List.of("Summer shoes", "Kitchen week"), names);
        // The first banner keeps its sale's operation code through both mappings.
        assertEquals("OP4101", ((SaleBanner) section.getItems().get(0)).getBannerHolder().getOperationCode());
    }
}
