/*
 * Runs the validation decorator, built by the app's Dagger factories, against a LocalServer. The
 * test queues JSON answers and checks both the requests sent and the results or errors produced.
 * Each decorator call takes the next queued answer, so within a test the order of answer() calls
 * must match the order of the validate calls. The cases are a successful login with its stored
 * clock lag, result codes that become an update proposal, a cross-login error or a plain
 * validation error, and the Facebook codes of the third-party login.
 */
package com.garrinia.vpcore.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.garrinia.core.utils.DateUtils2;
import com.garrinia.vpcore.validation.di.ValidationDecorator_Factory;
import com.garrinia.vpcore.validation.di.ValidationService_Factory;
import com.garrinia.vpcore.validation.model.ValidationResult;
import com.garrinia.vpcore.validation.model.ValidationServiceDecorator;
import com.garrinia.vpcore.validation.model.body.DefaultValidationBody;
import com.garrinia.vpcore.validation.model.body.ThirdPartyValidationBody;
import com.garrinia.vpcore.validation.model.error.CrossLoginException;
import com.garrinia.vpcore.validation.model.error.FacebookException;
import com.garrinia.vpcore.validation.model.error.FacebookExceptionType;
import com.garrinia.vpcore.validation.model.error.ValidationException;
import com.garrinia.ws.LocalServer;

import dagger.internal.DoubleCheck;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;

/** Login validation through the app's validation service and decorator, against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class ValidationWebServiceTest {

    /**
     * Member JSON reused in the answers. Its memberId 7 and crossLoginSiteIds [3,4] come back in
     * the assertions, on the member and on the cross-login error.
     */
    private static final String MEMBER = "{\"email\":\"ann@example.com\",\"memberId\":7,\"siteId\":1,"
            + "\"t\":\"tok\",\"crossLoginSiteIds\":[3,4]}";

    private LocalServer server;
    private DateLagStorage dateLagStorage;
    private ValidationServiceDecorator decorator;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        Retrofit retrofit = server.retrofit();
        dateLagStorage = new DateLagStorage(RuntimeEnvironment.getApplication());
        // DoubleCheck.lazy wraps the test's Retrofit as the lazy provider the service factory
        // takes, so the service is aimed at this server.
        decorator = ValidationDecorator_Factory.provideDecorator(
                ValidationService_Factory.provideValidationService(DoubleCheck.lazy(() -> retrofit)),
                dateLagStorage);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Password login body whose third argument is sent as deviceUID; the first test finds "ad-id"
     * under that key in the posted JSON.
     */
    private static DefaultValidationBody login() {
        return new DefaultValidationBody("ann@example.com", "secret", "ad-id", 1, null, null);
    }

    @Test
    public void successfulLoginGivesTheMemberAndStoresTheServerClockLag() throws Exception {
        // Result 1 with a member is the success case, and its timeStamp is what the clock lag is
        // computed from.
        server.answer(200, "{\"result\":1,\"msgKey\":\"ok\",\"timeStamp\":\"2026-12-14T10:00:00\",\"member\":" + MEMBER + "}");

        ValidationResult result = decorator.validate(login()).blockingGet();

        assertEquals("POST", server.requests.get(0).method);
        assertEquals("/2.2/authentication/validate", server.requests.get(0).path);
        assertTrue(server.requests.get(0).body.contains("\"deviceUID\":\"ad-id\""));
        assertTrue(result instanceof ValidationResult.Success);
        assertEquals(7, result.getMember().getMemberId());
        // The stored lag is the server time in milliseconds minus SystemClock.elapsedRealtime().
        // Robolectric's clock does not advance on its own between the call and this line, so both
        // sides agree exactly.
        assertEquals(DateUtils2.INSTANCE.parseIsoDateTime("2026-12-14T10:00:00").getTime() - SystemClock.elapsedRealtime(),
                dateLagStorage.getDateLag());
    }

    @Test
    public void resultCodesBecomeAnUpdateProposalOrTheirErrors() {
        // Queued in call order: 14 with a member, 16 with a member, then 1 without a member. Each
        // validate below consumes one.
        server.answer(200, "{\"result\":14,\"msgKey\":\"update\",\"member\":" + MEMBER + "}");
        server.answer(200, "{\"result\":16,\"msgKey\":\"cross\",\"member\":" + MEMBER + "}");
        server.answer(200, "{\"result\":1,\"msgKey\":\"no_member\"}");

        // Result 14 is delivered as a ProposeUpdate success value, not as an error.
        assertTrue(decorator.validate(login()).blockingGet() instanceof ValidationResult.ProposeUpdate);

        // RxJava2CallAdapterFactory.create() runs the call on the subscribing thread, so errors()
        // is already filled when test() returns. Result 16 fails with a CrossLoginException
        // carrying the email and the cross-login site ids.
        CrossLoginException crossLogin = (CrossLoginException) decorator.validate(login()).test().errors().get(0);
        assertEquals("ann@example.com", crossLogin.getEmail());
        assertEquals(Arrays.asList(3, 4), crossLogin.getCrossSiteIdList());

        ValidationException noMember = (ValidationException) decorator.validate(login()).test().errors().get(0);
        // Result 1 without a member is not a success: the error reports result code 2 and keeps
        // the server's msgKey.
        assertEquals(2, noMember.getResultCode());
        assertEquals("no_member", noMember.getMsgKey());
    }

    @Test
    public void facebookCodesOfTheThirdPartyLoginBecomeFacebookErrors() {
        server.answer(200, "{\"result\":12,\"msgKey\":\"fb_exists\",\"member\":" + MEMBER + "}");
        server.answer(200, "{\"result\":11,\"msgKey\":\"fb_failed\",\"member\":" + MEMBER + "}");
        // Third-party body whose second argument is sent as "id"; the request assertion below
        // looks for fb-1 there.
        ThirdPartyValidationBody body = new ThirdPartyValidationBody("ann@example.com", "fb-1", "fb-token", 1, "ad-id", 1, null);

        FacebookException exists = (FacebookException) decorator.validateThirdParty(body).test().errors().get(0);
        FacebookException failed = (FacebookException) decorator.validateThirdParty(body).test().errors().get(0);

        // Third-party validation posts to the 2.1 path, while password validation uses 2.2.
        assertEquals("/2.1/authentication/thirdpartyvalidate", server.requests.get(0).path);
        assertTrue(server.requests.get(0).body.contains("\"id\":\"fb-1\""));
        // Result 12 maps to an existing account without a Facebook association and 11 to a
        // Facebook auth failure, and the msgKey is kept.
        assertEquals(FacebookExceptionType.VP_ACCOUNT_EXIST_NO_ASSOCIATION_FB, exists.getFacebookExceptionType());
        assertEquals(FacebookExceptionType.FACEBOOK_AUTH_FAILURE, failed.getFacebookExceptionType());
        assertEquals("fb_failed", failed.getMsgKey());
    }
}
