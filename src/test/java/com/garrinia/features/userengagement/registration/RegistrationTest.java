/*
 * Checks the step form's e-mail check and sign-up below the UI: the interactors are built by hand
 * from their factories, each dependency passed as a supplier, over one Retrofit pointed at a stub
 * backend that is started anew from the data file before each test. No activity runs, so a plain
 * Application is configured. Validation answers are read by blocking with a timeout, while
 * register subscribes a TestObserver and turns the main looper until the answer arrives. The
 * single test depends on its call order: free address, known address, first sign-up, second
 * sign-up, check again.
 */
package com.garrinia.features.userengagement.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrinia.features.userengagement.registration.data.registration.RegistrationRepositoryFactory;
import com.garrinia.features.userengagement.registration.data.registration.mapper.RegistrationMapperFactory;
import com.garrinia.features.userengagement.registration.data.registration.mapper.RegistrationResponseMapperFactory;
import com.garrinia.features.userengagement.registration.data.validation.ValidationRepositoryFactory;
import com.garrinia.features.userengagement.registration.data.validation.mapper.EmailValidationMapperFactory;
import com.garrinia.features.userengagement.registration.data.validation.mapper.ValidationMapperFactory;
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationParam;
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResponse;
import com.garrinia.features.userengagement.registration.domain.model.registration.RegistrationResult;
import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationParam;
import com.garrinia.features.userengagement.registration.domain.model.validation.EmailValidationResult;
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.RegistrationInteractor;
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.RegistrationInteractorFactory;
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.ValidateEmailInteractor;
import com.garrinia.features.userengagement.registration.domain.stepform.interactor.ValidationInteractorFactory;
import com.garrinia.features.userengagement.registration.remote.registration.RegistrationRemoteSourceFactory;
import com.garrinia.features.userengagement.registration.remote.registration.di.RegistrationServiceFactory;
import com.garrinia.features.userengagement.registration.remote.validation.ValidationRemoteSourceFactory;
import com.garrinia.features.userengagement.registration.remote.validation.di.ValidationServiceFactory;
import com.garrinia.vpcore.network.RetrofitFactory;
import com.garrinia.vpcore.validation.provider.AdvertisingIdProvider;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import stubs.backend.ShopServer;

/**
 * A new user's e-mail check and sign-up through the step form's interactors, services and mappers,
 * against the local backend (site 1 holds ann@example.com).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class RegistrationTest {

    /**
     * Started in setUp and stopped in tearDown; its recorded requests are read by the test.
     */
    private ShopServer backend;
    /**
     * Built once per test over the stub's Retrofit; calls go over HTTP to the local backend.
     */
    private ValidateEmailInteractor validateEmail;
    /**
     * Needs the main looper turned to answer, see register.
     */
    private RegistrationInteractor registration;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        // baseUrl() carries no trailing slash (other tests append "/..." to it), so one is added
        // for the Retrofit base. One client serves both chains.
        Retrofit retrofit = RetrofitFactory.provideRetrofit(backend.baseUrl() + "/", new OkHttpClient());
        // Each factory's create receives suppliers (method references to get), and the final get
        // yields the interactor.
        validateEmail = ValidationInteractorFactory.create(ValidationRepositoryFactory.create(
                ValidationRemoteSourceFactory.create(ValidationServiceFactory.create(() -> retrofit))::get,
                ValidationMapperFactory.create(), EmailValidationMapperFactory.create())::get).get();
        // The advertising id provider is created lazily on the test application, inside the
        // supplier.
        registration = RegistrationInteractorFactory.create(
                () -> new AdvertisingIdProvider(RuntimeEnvironment.getApplication()),
                RegistrationRepositoryFactory.create(
                        RegistrationRemoteSourceFactory.create(RegistrationServiceFactory.create(() -> retrofit))::get,
                        RegistrationMapperFactory.create(), RegistrationResponseMapperFactory.create())::get).get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static RegistrationParam classic(String email) {
        // The same fields for every call, so only the e-mail changes between sign-ups and a repeat
        // with one address is a duplicate.
        return new RegistrationParam("Classic", 1, null, "", null, 2, "Bea", "Newcomer", null, email,
                "a-long-password", true, false, null, null, null, null, null);
    }

    /** The advertising id arrives on the main looper, which the test turns until the sign-up answers. */
    private RegistrationResponse register(String email) throws InterruptedException {
        // test() subscribes at once; the observer records values and errors as they come.
        TestObserver<RegistrationResponse> answer = registration.register(classic(email)).test();
        // await returns true once the stream has terminated; otherwise the looper is idled and the
        // wait repeats, at most 200 × 50 ms = 10 s of waiting.
        for (int i = 0; i < 200 && !answer.await(50, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An error fails here; a stream that never answered has no value, and get(0) then throws.
        return answer.assertNoErrors().values().get(0);
    }

    @Test
    public void aNewUserRegistersOnceAndHisEmailIsThenTaken() throws Exception {
        // The timeout turns a stalled call into a failure after 10 s instead of blocking the test
        // forever.
        assertEquals(EmailValidationResult.SUCCESS, validateEmail.validateEmail(
                new EmailValidationParam(1, "bea@example.com")).timeout(10, TimeUnit.SECONDS).blockingGet().getResponseCode());
        // The address already held by the backend's data must be reported as taken before any
        // sign-up.
        assertEquals(EmailValidationResult.EMAIL_EXISTING, validateEmail.validateEmail(
                new EmailValidationParam(1, "ann@example.com")).timeout(10, TimeUnit.SECONDS).blockingGet().getResponseCode());

        RegistrationResponse registered = register("bea@example.com");
        assertEquals(RegistrationResult.SUCCESS, registered.getResponseCode());
        assertTrue(registered.getData().getCode() > 7);
        // The sign-up must have reached the backend as this exact recorded call.
        assertTrue(backend.requests().contains("POST /2.0/member/subscribe"));

        // The same address again is refused by the sign-up itself, and then reported taken by the
        // check too.
        assertEquals(RegistrationResult.EMAIL_EXISTING, register("bea@example.com").getResponseCode());
        assertEquals(EmailValidationResult.EMAIL_EXISTING, validateEmail.validateEmail(
                new EmailValidationParam(1, "bea@example.com")).timeout(10, TimeUnit.SECONDS).blockingGet().getResponseCode());
    }
}
