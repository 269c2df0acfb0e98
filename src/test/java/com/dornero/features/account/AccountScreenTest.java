/*
 * Drives the account screens through a simulated phone against a stub shop server that is started
 * for each test, with the member logged in from the welcome screen first. Tests reach
 * MyAccountActivity either from the drawer or by a deep link through openAccountPage. They tap and
 * type by view id or text, then read the visible texts. Whether a change reached the backend is
 * judged from the requests the server recorded: a count of member/updateinfo calls, or their
 * absence when the form refuses the input.
 */
package com.dornero.features.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dornero.features.account.wallet.WalletActivity;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * The account screen from the app's start: a member logs in, then the drawer's account entry and the account links
 * open MyAccountActivity on its pages (her personal data, the password change) and the wallet.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountScreenTest {

    /**
     * One upper bound shared by every wait for a screen and every settle, so slow answers still
     * land before texts are read.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        // The server address is given to the phone's configuration before the Phone is built, so
        // the app under test talks to this stub.
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        LoginFromWelcomeTest.logIn(phone, "claire.martin@example.com", "secret-2026");
    }

    @After
    public void tearDown() {
        // Stopping the server after each test frees it for the next test's own instance.
        backend.stop();
    }

    @Test
    public void aMemberOpensHerAccountFromTheDrawerChangesHerEmailAndReadsItBackOnReopening() {
        // An empty nav: target opens the drawer, whose account entry is then tapped by its text.
        assertTrue(phone.tap("nav:"));
        assertTrue(phone.tap("text:Menu categories button account"));
        phone.waitForScreen(MyAccountActivity.class, WAIT);
        assertTrue(phone.tap("id:account_profile_personal_data"));
        assertTrue(phone.visibleTexts().contains("Claire Martin"));
        assertTrue(phone.visibleTexts().contains("Menu account text creationdate 03/09/2019"));
        assertTrue(phone.visibleTexts().contains("claire.martin@example.com"));

        assertTrue(phone.tap("id:account_profile_edit_mail_btn"));
        assertTrue(phone.type("id:account_profile_mail_txt", "claire.m@example.com"));
        assertTrue(phone.tap("id:account_profile_validate_mail_btn"));
        phone.settle(WAIT);
        // Exactly one POST to member/updateinfo shows that the validate tap sent the new address
        // once and did not retry.
        assertEquals(1, backend.requests().stream().filter(call -> call.startsWith("POST ") && call.contains("member/updateinfo")).count());

        // Going back and reopening the personal data page shows the address as the page loads it
        // again, not as it was typed into the field.
        phone.back();
        assertTrue(phone.tap("id:account_profile_personal_data"));
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("claire.m@example.com"));
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        openAccountPage("memberdata");
        assertTrue(phone.tap("id:account_profile_change_passwd_btn"));
        phone.settle(WAIT);
        changePassword("not-my-password");
        // The wrong current password surfaces as the error text, and back dismisses it before the
        // correct attempt.
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Menu account error wrong password text"));
        phone.back();

        changePassword("secret-2026");
        assertFalse(phone.visibleTexts().toString(), phone.visibleTexts().contains("Menu account error wrong password text"));
        // Two updateinfo calls, one for the refused attempt and one for the accepted one, show
        // that the current password is checked by the backend and not in the form.
        assertEquals(2, backend.requests().stream().filter(call -> call.contains("member/updateinfo")).count());
        // saved, the form closes on her personal data
        View form = phone.find("id:oldPasswordEditText", false);
        // The form counts as closed when its field is either gone from the screen or no longer
        // shown.
        assertTrue(form == null || !form.isShown());
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("claire.martin@example.com"));
    }

    @Test
    public void theWalletListsTheSavedCardsAndDeletesOne() {
        openAccountPage("compte");
        assertTrue(phone.tap("id:account_profile_wallet"));
        phone.waitForScreen(WalletActivity.class, WAIT);
        phone.settle(WAIT);
        // Both saved cards appear masked down to their last four digits.
        assertTrue(phone.visibleTexts().containsAll(List.of("•••• •••• •••• 4242", "•••• •••• •••• 5100")));

        assertFalse(phone.find("id:deleteIcon", false).isShown()); // shown in edit mode alone
        assertTrue(phone.tap("id:editButton"));
        // In edit mode the delete icon has an image to tap, unlike the hidden one checked just
        // before.
        assertNotNull(((ImageView) phone.find("id:deleteIcon", false)).getDrawable());
        assertTrue(phone.tap("id:deleteIcon"));
        assertTrue(phone.tap("text:Checkout wallet delete method modal delete cta"));
        phone.settle(WAIT);
        // A DELETE for pm-7001 matches the card ending 4242, which the next assertions show gone
        // while 5100 stays.
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("DELETE ") && call.contains("payment-method/pm-7001")));
        assertFalse(phone.visibleTexts().contains("•••• •••• •••• 4242"));
        assertTrue(phone.visibleTexts().contains("•••• •••• •••• 5100"));
    }

    @Test
    public void anEmailNotOfTheShopsFormIsShownInErrorAndNotSent() {
        openAccountPage("memberdata");
        assertTrue(phone.tap("id:account_profile_edit_mail_btn"));
        EditText mail = (EditText) phone.find("id:account_profile_mail_txt", false);
        // An address without an @ fails the form's check.
        assertTrue(phone.type("id:account_profile_mail_txt", "claire.example.com"));
        assertTrue(phone.tap("id:account_profile_validate_mail_btn"));

        // the error shows in a pop-up over the field, which the phone takes for the screen on top
        assertEquals("Global controls alert invalid email text", String.valueOf(mail.getError()));
        // No updateinfo request at all means the address was refused on the device, before
        // anything was sent.
        assertFalse(backend.requests().stream().anyMatch(call -> call.contains("member/updateinfo")));
    }

    @Test
    public void aRepeatedPasswordThatDiffersIsShownInErrorAndNotSent() {
        openAccountPage("memberdata");
        assertTrue(phone.tap("id:account_profile_change_passwd_btn"));
        assertTrue(phone.type("id:oldPasswordEditText", "secret-2026"));
        assertTrue(phone.type("id:newPasswordEditText", "Nouveau-2027!"));
        assertTrue(phone.type("id:newPasswordRepeatEditText", "Nouveau-2028!"));
        assertTrue(phone.tap("id:button_action_one"));

        // The mismatch error is set on the repeat field, while the first new-password field stays
        // as typed.
        assertEquals("Menu account error not same", String.valueOf(((EditText) phone.find("id:newPasswordRepeatEditText", false)).getError()));
        assertFalse(backend.requests().stream().anyMatch(call -> call.contains("member/updateinfo")));
    }

    private void openAccountPage(String link) {
        // Opens the page through the app's own vexapp scheme, skipping the drawer.
        phone.openDeepLink("vexapp://" + link);
        phone.waitForScreen(MyAccountActivity.class, WAIT);
        phone.settle(WAIT);
    }

    private void changePassword(String current) {
        // The new password and its repeat are the same, so the typed current password alone
        // decides whether the change is accepted.
        assertTrue(phone.type("id:oldPasswordEditText", current));
        assertTrue(phone.type("id:newPasswordEditText", "Nouveau-2027!"));
        assertTrue(phone.type("id:newPasswordRepeatEditText", "Nouveau-2027!"));
        assertTrue(phone.tap("id:button_action_one"));
        phone.settle(WAIT);
    }
}
