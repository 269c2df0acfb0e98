/*
 * Logs Claire in on a stub phone against a fresh stub backend, then checks her addresses in two
 * ways. The first way calls the address use cases directly, built on the logged-in member's
 * Retrofit client with trampoline schedulers. The second way goes through the screens, opened by
 * the address deep link. The seed gives her one address, 12 rue des Lilas; tests add more through
 * the service or the form, then read the backend's list back with addresses(). Each test relies on
 * setUp's order: backend, server configuration, login, pending jobs, then the service.
 */
package com.dornero.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.address.abstraction.dto.Address;
import com.dornero.address.abstraction.dto.AddressList;
import com.dornero.address.common.MemberAddressModel;
import com.dornero.address.domain.AddressListFactory;
import com.dornero.address.domain.CreateAddressFactory;
import com.dornero.address.list.ui.common.AddressListActivity;
import com.dornero.address.remote.MemberServiceFactory;
import com.dornero.address.remote.implementation.AddressListNetworkImplFactory;
import com.dornero.address.remote.implementation.CreateAddressNetworkImplFactory;
import com.dornero.address.remote.service.MemberService;
import com.dornero.features.address.editing.ui.AddressFormActivity;
import com.dornero.features.misc.privacy.PrivacyPolicyPdfActivity;
import com.dornero.kawaui.atom.textinput.KawaUiTextInput;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.request.RequestResult;
import com.garrinia.datasource.MemberStore;
import com.garrinia.features.catalog.utils.CatalogUtils;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * A logged-in member's addresses, listed and added through the member address service, deleted from
 * the account address list, and created, edited and deleted through the address form.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MemberAddressesTest {

    private ShopServer backend;
    private MemberService memberService;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        LoginFromWelcomeTest.logIn(phone, "claire.martin@example.com", "secret-2026");
        // A failed login stops every test here, not at a later and less telling step.
        assertTrue(MemberStore.isLoggedIn());
        phone.runJobs(); // the login's A/B variations: France has the native address manager
        // Built after the login; the use cases below reach the backend through this service, with
        // no screen involved.
        memberService = MemberServiceFactory.newInstance(
                MemberComponentHolder.getOrCreateMemberComponent().getOperationRetrofit());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aMemberSeesHisAddressesAndAddsOne() {
        // The seed holds one address, and the second check reads its street line.
        List<Address> addresses = addresses();
        assertEquals(1, addresses.size());
        assertEquals("12 rue des Lilas", addresses.get(0).getAddressDetails());

        MemberAddressModel office = new MemberAddressModel("Office", "", "3 quai Voltaire", "", "Lyon", false,
                "Claire", "Martin", "", "", "0601020304", "69002", "", "", "", 0, "FR");
        // createAddress returns a stream; blockingIterable waits for it on this thread, and last
        // keeps its final value, which is checked as the result and printed if the check fails.
        RequestResult<Address> created = last(CreateAddressFactory.newInstance(
                CreateAddressNetworkImplFactory.newInstance(memberService, Schedulers.trampoline()))
                .createAddress(office).blockingIterable());
        assertTrue(String.valueOf(created), created instanceof RequestResult.Succeeded);

        addresses = addresses();
        assertEquals(2, addresses.size());
        // The new address comes second, after the seed's, so it sits at index 1.
        assertEquals("3 quai Voltaire", addresses.get(1).getAddressDetails());
        assertEquals("Lyon", addresses.get(1).getCity());
    }

    @Test
    public void theAccountOpensTheNativeListOnlyInTheMarketsWhoseVariationEnablesIt() {
        assertTrue(CatalogUtils.isSiteVariantEnabled(1)); // France: the seed's ps_android_address_myaccount_fr
        assertFalse(CatalogUtils.isSiteVariantEnabled(71)); // a Belgian site: the shop's address page instead
    }

    @Test
    public void aMemberDeletesAnAddressFromHisListButNeverHisLastOne() {
        openAccountAddressList();
        assertEquals(AddressListActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().contains("12 rue des Lilas"));
        // With a single address the delete icon can still be tapped, but the checks below show
        // that no DELETE reaches the backend and that the list still holds one address.
        assertTrue(phone.tap("id:deleteAddressIcon")); // his only address stays
        assertTrue(backend.requests().stream().noneMatch(call -> call.startsWith("DELETE")));
        assertEquals(1, addresses().size());

        phone.back(); // to the account, whose address button opens the list again
        // A second address makes the seed's one deletable; its result is not checked here, but the
        // list shown after the reopen is.
        last(CreateAddressFactory.newInstance(CreateAddressNetworkImplFactory.newInstance(memberService, Schedulers.trampoline()))
                .createAddress(new MemberAddressModel("Office", "", "3 quai Voltaire", "", "Lyon", false, "Claire", "Martin",
                        "", "", "0601020304", "69002", "", "", "", 0, "FR")).blockingIterable());
        // Reopening the list from the account fetches it again, so both streets show.
        assertTrue(phone.tap("id:account_profile_addresses_btn"));
        assertTrue(phone.visibleTexts().containsAll(List.of("12 rue des Lilas", "3 quai Voltaire")));
        // The first row is the seed's address; its DELETE goes to the address path that the check
        // below matches.
        assertTrue(phone.tap("id:deleteAddressIcon")); // the first row's
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("DELETE ") && call.endsWith("/api/address/501")));
        assertTrue(phone.visibleTexts().contains("3 quai Voltaire"));
        assertTrue(!phone.visibleTexts().contains("12 rue des Lilas"));
        // The backend's list now starts with the office address, so the delete reached the backend
        // and not just the screen.
        assertEquals("3 quai Voltaire", addresses().get(0).getAddressDetails());
    }

    @Test
    public void aMemberAddsAnAddressThroughTheForm() {
        openForm("id:add_new_address");
        fill("3 quai Voltaire", "69002", "Lyon");
        // Save posts the new address and returns to the list, which shows it.
        assertTrue(phone.tap("id:save"));
        phone.waitForScreen(AddressListActivity.class, Duration.ofSeconds(10));
        assertTrue(phone.visibleTexts().contains("3 quai Voltaire"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("POST ") && call.endsWith("/api/address")));
        // Index 1, because the seed's address stays first.
        assertEquals("Lyon", addresses().get(1).getCity());
    }

    @Test
    public void aMemberEditsAnAddress() {
        // The edit button of the list's only row opens the form on the seed address.
        openForm("id:edit");
        assertEquals("12 rue des Lilas", field("id:street"));
        // Only the phone number changes; the row shown afterwards ends with the new number.
        assertTrue(phone.type("id:phone", "0611223344"));
        assertTrue(phone.tap("id:save"));
        phone.waitForScreen(AddressListActivity.class, Duration.ofSeconds(10));
        assertTrue(String.valueOf(phone.visibleTexts()), phone.visibleTexts().stream().anyMatch(text -> text.endsWith("0611223344")));
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("PUT ") && call.endsWith("/api/address")));
        // There is still one address, so the PUT updated the existing one rather than adding one.
        assertEquals(1, addresses().size());
        assertEquals("0611223344", addresses().get(0).getPhone());
        // the fields the form doesn't show stay as stored
        assertEquals("Home", addresses().get(0).getAddressAlias());
        assertEquals(2, addresses().get(0).getFloor());
        assertEquals("FR", addresses().get(0).getCountryCode());
    }

    @Test
    public void aMemberDeletesAnAddressFromTheFormOnceHeConfirms() {
        // His new default address takes the mark off the first one, whose form then offers to delete it.
        last(CreateAddressFactory.newInstance(CreateAddressNetworkImplFactory.newInstance(memberService, Schedulers.trampoline()))
                .createAddress(new MemberAddressModel("Office", "", "3 quai Voltaire", "", "Lyon", true, "Claire", "Martin",
                        "", "", "0601020304", "69002", "", "", "", 0, "FR")).blockingIterable());
        // The form that opens belongs to the seed address, as the deleted street checked below
        // shows.
        openForm("id:edit");
        assertTrue(phone.tap("id:deleteAddress"));
        // Cancel closes the confirmation and sends nothing, which the next check proves.
        assertTrue(phone.tap("id:cancelText"));
        assertTrue(backend.requests().stream().noneMatch(call -> call.startsWith("DELETE")));
        assertTrue(phone.tap("id:deleteAddress"));
        // Only confirming sends the DELETE, after which the form returns to the list.
        assertTrue(phone.tap("id:confirmButton"));
        phone.waitForScreen(AddressListActivity.class, Duration.ofSeconds(10));
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("DELETE ") && call.endsWith("/api/address/501")));
        assertTrue(!phone.visibleTexts().contains("12 rue des Lilas"));
        assertEquals("3 quai Voltaire", addresses().get(0).getAddressDetails());
    }

    @Test
    public void aMandatoryFieldLeftEmptyShowsItsErrorAndNothingIsSent() {
        openForm("id:add_new_address");
        fill("3 quai Voltaire", "69002", "");
        assertTrue(phone.tap("id:save"));
        // The form stays open: the empty city blocks the save before any request is made.
        assertEquals(AddressFormActivity.class, phone.current().getClass());
        // The message is the error set on the city field itself; error() would return "null" if no
        // error had been set.
        assertEquals("Please enter a city", error("id:city"));
        assertTrue(backend.requests().stream().noneMatch(call -> call.startsWith("POST ") && call.endsWith("/api/address")));
    }

    @Test
    public void aZipCodeOfTheWrongFormatIsRefusedOnceEveryFieldIsFilled() {
        openForm("id:add_new_address");
        // A four-digit zip, 6900: every mandatory field is filled, so validation reaches the zip's
        // format and refuses it there.
        fill("3 quai Voltaire", "6900", "Lyon");
        assertTrue(phone.tap("id:save"));
        assertEquals("This zip code is not valid", error("id:zipcode"));
        assertTrue(backend.requests().stream().noneMatch(call -> call.startsWith("POST ") && call.endsWith("/api/address")));
    }

    @Test
    public void theStreetRecommenderFillsTheAddressOfTheChosenSuggestion() {
        openForm("id:add_new_address");
        assertTrue(phone.type("id:street", "quai")); // the field's first text asks for nothing
        // The longer text brings suggestions; only the quai Voltaire entries show, not the rue
        // Voltaire one.
        assertTrue(phone.type("id:street", "quai volt"));
        assertTrue(phone.visibleTexts().containsAll(List.of("3 quai Voltaire", "8 quai Voltaire")));
        assertTrue(!phone.visibleTexts().contains("14 rue Voltaire"));
        // Choosing a suggestion fills street, zip and city from it: 75007 Paris, not the 69002
        // Lyon of the other tests.
        assertTrue(phone.tap("text:8 quai Voltaire"));
        assertEquals("8 quai Voltaire", field("id:street"));
        assertEquals("75007", field("id:zipcode"));
        assertEquals("Paris", field("id:city"));
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("/api/recommender/suggest")));

        // the form's view made anew, as on a return from the back stack: its new street field asks too
        FragmentManager fragments = ((AddressFormActivity) phone.current()).getSupportFragmentManager();
        // Detaching and then attaching the fragment destroys and recreates its view but keeps the
        // fragment; commitNow applies each step at once.
        Fragment form = fragments.findFragmentByTag("AddressFormFragment");
        fragments.beginTransaction().detach(form).commitNow();
        fragments.beginTransaction().attach(form).commitNow();
        // Counts the requests made so far, so the check below sees only the calls from the new
        // view.
        long asked = backend.requests().stream().filter(call -> call.contains("/api/recommender/suggest")).count();
        KawaUiTextInput street = (KawaUiTextInput) phone.find("id:street", false);
        for (String text : List.of("quai", "quai volt")) {
            // The text is set directly on the EditText and the looper is then settled, so each
            // change goes through the new field's listener as typing would.
            street.getEditText().setText(text);
            phone.settle(Duration.ofSeconds(2));
        }
        // More suggest calls than before shows that the recreated street field is also wired to
        // the recommender.
        assertTrue(backend.requests().stream().filter(call -> call.contains("/api/recommender/suggest")).count() > asked);
    }

    @Test
    public void atTenAddressesTheAddButtonWarnsInsteadOfOpeningTheForm() {
        // i runs from 2 to 10, which adds nine addresses; with the seed's address that makes ten.
        for (int i = 2; i <= 10; i++) {
            last(CreateAddressFactory.newInstance(CreateAddressNetworkImplFactory.newInstance(memberService, Schedulers.trampoline()))
                    .createAddress(new MemberAddressModel("Alias", "", i + " quai Voltaire", "", "Lyon", false, "Claire", "Martin",
                            "", "", "0601020304", "69002", "", "", "", 0, "FR")).blockingIterable());
        }
        openAccountAddressList();
        ((RecyclerView) phone.find("id:address_recyclerview", false)).scrollToPosition(10); // the add button, below the ten
        phone.settle(Duration.ofSeconds(2));
        assertTrue(phone.tap("id:add_new_address"));
        // At ten addresses the form does not open, and the screen is still the list.
        assertEquals(AddressListActivity.class, phone.current().getClass());
        // the warning slides in over the list and out again
        assertEquals("Checkout errors address list limit notification",
                String.valueOf(((TextView) phone.find("id:notificationText", false)).getText()));
    }

    /** The form's privacy block: its text, and its link, which opens the privacy policy. */
    @Test
    public void theFormsPrivacyBlockReadsAndItsLinkOpensThePrivacyPolicy() {
        openForm("id:add_new_address");
        // The block's text must be on screen before its link is tapped.
        assertNotNull(phone.find("text:We use your address only to deliver and bill your orders.", false));
        assertTrue(phone.tap("id:link_text"));
        assertEquals(PrivacyPolicyPdfActivity.class, phone.waitForScreen(PrivacyPolicyPdfActivity.class, Duration.ofSeconds(5)).getClass());
    }

    /** Opens the account address list and, from it, the address form through the given button. */
    private void openForm(String button) {
        openAccountAddressList();
        assertTrue(phone.tap(button));
        // Every form test starts here: the list is opened, the button is tapped, and the test
        // waits up to ten seconds for the form.
        assertEquals(AddressFormActivity.class, phone.waitForScreen(AddressFormActivity.class, Duration.ofSeconds(10)).getClass());
    }

    /**
     * Types the given street, zip and city, and the same name, surname and phone each time, so the
     * tests vary only the address fields.
     */
    private void fill(String street, String zipCode, String city) {
        assertTrue(phone.type("id:street", street));
        assertTrue(phone.type("id:zipcode", zipCode));
        assertTrue(phone.type("id:city", city));
        assertTrue(phone.type("id:name", "Claire"));
        assertTrue(phone.type("id:surname", "Martin"));
        assertTrue(phone.type("id:phone", "0601020304"));
    }

    private String field(String id) {
        // Reads the form's text from its KawaUi input rather than from the screen's visible texts.
        return ((KawaUiTextInput) phone.find(id, false)).getText();
    }

    private String error(String id) {
        // String.valueOf turns a missing error into "null", so a field with no error fails the
        // equals check with a readable value.
        return String.valueOf(((KawaUiTextInput) phone.find(id, false)).getError());
    }

    /** The account's address link: the account screen opens the native list for her market. */
    private void openAccountAddressList() {
        phone.openDeepLink("vexapp://address");
    }

    private List<Address> addresses() {
        // The list use case over the same service, read to its last value; a failed call fails the
        // test and prints its result.
        RequestResult<AddressList> result = last(AddressListFactory.newInstance(
                AddressListNetworkImplFactory.newInstance(memberService, Schedulers.trampoline()))
                .getAddressList().blockingIterable());
        assertTrue(String.valueOf(result), result instanceof RequestResult.Succeeded);
        // Copied into a fresh ArrayList, so each test indexes a list of its own.
        return new ArrayList<>(((RequestResult.Succeeded<AddressList>) result).getData().getMemberAddressList());
    }

    private static <T> T last(Iterable<T> items) {
        // Stays null if the stream yields nothing; with a blockingIterable the loop ends only once
        // the stream completes.
        T last = null;
        for (T item : items) {
            last = item;
        }
        return last;
    }
}
