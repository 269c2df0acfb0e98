/*
 * Checks that the CRM opt-in view model's two choices become a PUT to the opt-in endpoint, through
 * the use case and repository, against a local HTTP server. setUp wires the real chain onto that
 * server's Retrofit and records every state the view model emits. Each test queues the server's
 * answer first, then triggers optIn or optOut and pumps the main looper until two states are
 * recorded. The request the server saw and the ordered states are then checked: Loading first,
 * then Success or an Error carrying the HTTP status.
 */
package com.dornero.features.userengagement.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dornero.features.userengagement.welcome.data.RegistrationOptInsDataSource;
import com.dornero.features.userengagement.welcome.domain.RegistrationOptInsRepository;
import com.dornero.features.userengagement.welcome.domain.usecase.UpdateCrmOptInUseCase;
import com.dornero.features.userengagement.welcome.presentation.ActionState;
import com.dornero.features.userengagement.welcome.presentation.CrmOptInViewModel;
import com.dornero.vpcore.app.App;
import com.garrinia.locale.LocaleManager;
import com.garrinia.locale.LocaleManagerFactory;
import com.garrinia.manager.PreferencesManager;
import com.garrinia.ws.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.HttpException;

/** The CRM opt-in popin's choice through its view model, use case and repository, against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class CrmOptInTest {

    private LocalServer server;
    private CrmOptInViewModel viewModel;
    /**
     * Every emitted state in order, so index 0 is the Loading state and index 1 the outcome.
     */
    private final List<ActionState<?>> states = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesManager.setContext(app);
        LocaleManager localeManager = new LocaleManagerFactory().createLocaleManager(app, App.Companion.fromPackageName("vex.android"));
        // Both tests expect siteId 73 in the request body with this fr-LU culture in place.
        PreferencesManager.setCulture(new Locale("fr", "LU"));
        server = new LocalServer();
        // Built from the local server's Retrofit, so every call lands in server.requests, where
        // the tests read it back.
        RegistrationOptInsDataSource dataSource = server.retrofit().create(RegistrationOptInsDataSource.class);
        viewModel = new CrmOptInViewModel(new UpdateCrmOptInUseCase(localeManager, new RegistrationOptInsRepository(dataSource)));
        // observeForever needs no lifecycle owner, so the list also gets the Loading state emitted
        // before the outcome.
        viewModel.getState().observeForever(states::add);
    }

    @After
    public void tearDown() {
        // Closed after each test, so the next one starts with a new server and an empty request
        // list.
        server.close();
    }

    @Test
    public void optInSendsTheChoiceForTheCurrentSiteAndSucceeds() throws Exception {
        // Queued before the call, so the server has an answer ready when the request arrives.
        server.answer(200, "{}");

        viewModel.optIn();
        awaitEnd();

        assertEquals("PUT", server.requests.get(0).method);
        assertEquals("/api/optins/v1/member/crm", server.requests.get(0).path);
        // The body is the JSON of the site id and the accepted flag, with the keys in exactly this
        // order.
        assertEquals("{\"siteId\":73,\"isCrmOptinAccepted\":true}", server.requests.get(0).body);
        assertTrue(states.get(0) instanceof ActionState.Loading);
        assertTrue(states.get(1) instanceof ActionState.Success);
    }

    @Test
    public void aRefusedOptOutEndsInErrorWithTheServersCode() throws Exception {
        server.answer(500, "{}");

        viewModel.optOut();
        awaitEnd();

        assertEquals("{\"siteId\":73,\"isCrmOptinAccepted\":false}", server.requests.get(0).body);
        assertTrue(states.get(0) instanceof ActionState.Loading);
        // The cast is itself a check: a second state that is not an Error fails here with a
        // ClassCastException.
        Throwable error = ((ActionState.Error<?>) states.get(1)).getError();
        // Retrofit reports a non-2xx answer as an HttpException, whose code() is the 500 queued
        // above.
        assertEquals(500, ((HttpException) error).code());
    }

    /** Runs the main looper until the view model reports an outcome (the call itself runs on OkHttp's thread). */
    private void awaitEnd() throws InterruptedException {
        // At most 500 rounds of 10 ms, so the wait ends after about five seconds. If no outcome
        // has come by then, the later states.get(1) throws instead of the test hanging.
        for (int i = 0; i < 500 && states.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
