/*
 * Exercises the stock remote store, made by the app's factory around a Retrofit
 * CatalogProductStockService aimed at a LocalServer. It checks the GET request sent and how each
 * answer maps to a GetStockByProductResult. Result 1 reads as SUCCESS with its stock numbers, and
 * result 2 as FAILED with its msgKey and no datas. A non-2xx HTTP status fails the Single with
 * Retrofit's HttpException.
 */
package com.garrinia.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrinia.remote.CatalogProductStockRemoteImpl;
import com.garrinia.remote.CatalogProductStockRemoteStoreFactory;
import com.garrinia.ws.result.WsResult;
import com.garrinia.ws.result.product.GetStockByProductResult;
import com.garrinia.ws.service.CatalogProductStockService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import retrofit2.Retrofit;

/** The Retrofit stock service, through the app's remote store, against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class StockWebServiceTest {

    private LocalServer server;
    private CatalogProductStockRemoteImpl remote;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        Retrofit retrofit = server.retrofit();
        // retrofit.create builds the service from its annotations, and newInstance wraps it in the
        // remote store under test.
        remote = CatalogProductStockRemoteStoreFactory.newInstance(retrofit.create(CatalogProductStockService.class));
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void stockOfTheProductIsReadFromTheAnswer() {
        server.answer(200, "{\"result\":1,\"msgKey\":null,\"datas\":{\"stock\":3,\"stockInCart\":1}}");

        GetStockByProductResult result = remote.getStockByProduct(42).blockingGet();

        assertEquals("GET", server.requests.get(0).method);
        // The product id goes into the path, not the query: 42 gives
        // /2.1/stock/getstockbyproduct/42.
        assertEquals("/2.1/stock/getstockbyproduct/42", server.requests.get(0).path);
        assertEquals(WsResult.SUCCESS, result.result);
        assertEquals(3, result.datas.stock);
        assertEquals(1, result.datas.stockInCart);
    }

    @Test
    public void failedAnswersKeepTheirMessageKeyAndHttpErrorsFailTheStream() {
        server.answer(200, "{\"result\":2,\"msgKey\":\"stock_unavailable\"}");
        // Queued second, so the first call gets the refusal and the second gets the 503.
        server.answer(503, "{\"result\":2}");

        GetStockByProductResult refused = remote.getStockByProduct(7).blockingGet();
        assertEquals(WsResult.FAILED, refused.result);
        assertEquals("stock_unavailable", refused.msgKey);
        assertNull(refused.datas);

        // ignoreElement turns the Single into a Completable, whose blockingGet returns the error
        // instead of throwing it, or null on success.
        Throwable error = remote.getStockByProduct(7).ignoreElement().blockingGet();
        assertTrue(error instanceof HttpException);
        // The HTTP status, not the body's result of 2, is what fails this call.
        assertEquals(503, ((HttpException) error).code());
    }
}
