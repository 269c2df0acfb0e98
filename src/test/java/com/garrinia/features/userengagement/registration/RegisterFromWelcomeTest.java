/*
 * Signs a new user up through the step-form UI against a stub backend, without knowing the form's
 * steps in advance. signUp launches the app, answers the consent banner, taps register, then
 * repeats: let the caller act, fill every shown empty text input from its hint, click the shown
 * continue button and wait for the page to change, stopping once the stub has recorded a subscribe
 * POST. fillInputs and shownView walk the shown view tree depth first; subscribed scans the
 * recorded requests; get replays a recorded call. SponsorshipTest reuses signUp and shownView.
 */
package com.garrinia.features.userengagement.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dornero.kawaui.atom.textinput.KawaUiTextInput;
import com.garrinia.features.userengagement.registration.ui.stepform.StepFormActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A new user signs up from the welcome screen through the step form, against the local backend. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RegisterFromWelcomeTest {

    /**
     * Both the typed address and the key used to find the recorded e-mail check afterwards.
     */
    private static final String EMAIL = "bea.newcomer@example.com";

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
    public void aNewUserRegistersFromTheWelcomeScreen() throws Exception {
        Phone phone = new Phone();
        // An onStep that does nothing leaves every step to the default filling.
        signUp(phone, backend, EMAIL, page -> { });
        // The phone's log is the failure message, to show where the form stopped.
        assertTrue(phone.log().toString(), subscribed(backend));

        // The e-mail the form checked as free before is now taken by the new member.
        String check = backend.requests().stream()
                .filter(call -> call.contains("checkmemberexist") && call.contains(EMAIL))
                .findFirst().orElseThrow();
        // A recorded call reads like "GET /path?query"; cutting at the first '/' drops the method,
        // leaving the path to append to the base URL. orElseThrow above fails the test if the form
        // never checked this address.
        assertTrue(get(backend.baseUrl() + check.substring(check.indexOf('/'))).contains("\"result\":400"));
    }

    /**
     * From the app's start, through the step form: on each step {@code onStep} may act first, then the shown
     * text inputs still empty are filled by their hints and the step continued, until the sign-up reaches the
     * backend; what the app does after the sign-up answers is left out.
     */
    public static void signUp(Phone phone, ShopServer backend, String email, Consumer<Phone> onStep) {
        phone.launch();
        phone.tap("text:Reject all"); // the consent banner, when this JVM has not answered it yet
        assertTrue(phone.tap("id:welcome_register_btn"));
        assertEquals(StepFormActivity.class, phone.current().getClass());
        // Twenty steps at most; if the sign-up has not reached the backend by then, signUp returns
        // without failing, so callers must check the backend themselves.
        for (int step = 0; step < 20 && !subscribed(backend); step++) {
            // onStep runs before the filling; since only empty inputs are filled, whatever it
            // typed survives.
            onStep.accept(phone);
            fillInputs(phone.current().getWindow().getDecorView(), email);
            // Lets validations and step changes triggered by the typing finish before looking for
            // the button.
            phone.settle(Duration.ofSeconds(2));
            // Looked up by resource name among shown views only, so a hidden continue button of
            // another step is not clicked.
            View next = shownView(phone.current().getWindow().getDecorView(), "step_form_continue_button");
            assertNotNull("no continue button on step " + step + ": " + phone.visibleTexts(), next);
            // Snapshot of the page's texts, compared below to notice that the click changed
            // something.
            List<String> page = phone.visibleTexts();
            next.performClick();
            // Until the next step shows or the sign-up reaches the backend.
            for (int wait = 0; wait < 40 && !subscribed(backend) && page.equals(phone.visibleTexts()); wait++) {
                // Up to 40 × 250 ms = 10 s; ends early as soon as the texts differ or the
                // subscribe call is recorded.
                phone.settle(Duration.ofMillis(250));
            }
        }
    }

    private static boolean subscribed(ShopServer backend) {
        // Only the path's ending is compared, so both "POST /2.0/member/subscribe" and "POST
        // /frontservices/2.0/member/subscribe" count.
        return backend.requests().stream().anyMatch(call -> call.startsWith("POST ") && call.endsWith("/2.0/member/subscribe"));
    }

    private static void fillInputs(View view, String email) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof KawaUiTextInput) {
            KawaUiTextInput input = (KawaUiTextInput) view;
            EditText editText = input.getEditText();
            // A null hint becomes "null" and gets the default "Bea"; e.g. a hint "Email" lowers to
            // "email" and receives the address. The e-mail test comes first, so a hint naming both
            // wins as e-mail.
            String hint = String.valueOf(input.getHint()).toLowerCase();
            if (editText.getText().length() == 0) {
                editText.setText(hint.contains("email") ? email
                        : hint.contains("password") ? "Secret!Pass1"
                        : hint.contains("surname") ? "Newcomer" : "Bea");
            }
            // A text input's own children are not visited.
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fillInputs(((ViewGroup) view).getChildAt(i), email);
            }
        }
    }

    public static View shownView(View view, String idName) {
        if (!view.isShown()) {
            return null;
        }
        // Views without an id are skipped before the name lookup, which would otherwise fail for
        // them.
        if (view.getId() != View.NO_ID && idName.equals(idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((ViewGroup) view).getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        // The first match in child order wins; null when no shown view has that name.
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // Ids that are not resources give null, which never equals the searched name.
            return null;
        }
    }

    /**
     * A plain GET read whole as UTF-8; HttpURLConnection throws from getInputStream on an HTTP
     * error status, so a result the caller checks must come in the body of a successful response.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
