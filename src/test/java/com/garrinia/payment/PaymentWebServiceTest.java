/*
 * Checks the remote payment repository over the app's Retrofit payment service, against a local
 * server that returns one canned answer per test. fetchPaymentData yields a stream, collected here
 * with toList, that first emits a loading result and then either a success carrying the payment
 * page data or a failure carrying the HTTP status.
 */
package com.garrinia.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrinia.core.request.RequestResult;
import com.garrinia.payment.feature.abstraction.dto.PaymentData;
import com.garrinia.payment.feature.data.remote.PaymentService;
import com.garrinia.payment.feature.data.remote.RemotePaymentRepository;
import com.garrinia.ws.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import retrofit2.Retrofit;

/** The Retrofit payment service through the app's payment repository, against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class PaymentWebServiceTest {

    private LocalServer server;
    private RemotePaymentRepository repository;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        Retrofit retrofit = server.retrofit();
        // The repository wraps the service created from the server's Retrofit, so its calls hit
        // the local server.
        repository = new RemotePaymentRepository(retrofit.create(PaymentService.class));
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void paymentPageAndItsOutcomePatternsAreRead() {
        server.answer(200, "{\"url\":\"https://psp.example/pay/77\",\"success_regex\":\".*/ok.*\",\"failure_regex\":\".*/ko.*\"}");

        // toList collects the whole stream, so the list holds the loading state at index 0 and the
        // outcome at index 1.
        List<RequestResult<PaymentData>> results = repository.fetchPaymentData("hash-77").toList().blockingGet();

        assertEquals("POST", server.requests.get(0).method);
        assertEquals("/api/orderpiper/checkout/pay", server.requests.get(0).path);
        // The cart hash is sent as a JSON body with a single cartHash field.
        assertEquals("{\"cartHash\":\"hash-77\"}", server.requests.get(0).body);
        assertTrue(results.get(0) instanceof RequestResult.Loading);
        PaymentData data = ((RequestResult.Succeeded<PaymentData>) results.get(1)).getData();
        assertEquals("https://psp.example/pay/77", data.getUrl());
        // The success_regex and failure_regex JSON fields map to the ok and ko patterns.
        assertEquals(".*/ok.*", data.getOkRegex());
        assertEquals(".*/ko.*", data.getKoRegex());
    }

    @Test
    public void anAnswerOtherThan200BecomesAFailureWithItsCode() {
        // 201 is a success status in HTTP, yet the repository turns it into a failure that keeps
        // the code.
        server.answer(201, "{}");

        List<RequestResult<PaymentData>> results = repository.fetchPaymentData("hash-77").toList().blockingGet();

        RequestResult.Failed<PaymentData> failed = (RequestResult.Failed<PaymentData>) results.get(1);
        assertEquals(201, failed.getError().getStatusCode());
    }
}
