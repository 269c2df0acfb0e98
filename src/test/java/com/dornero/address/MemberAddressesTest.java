package com.dornero.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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
import com.dornero.router.features.address.AddressConfigurationType;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.request.RequestResult;
import com.garrinia.datasource.MemberStore;
import com.garrinia.features.home.ui.HomesActivity;
import com.garrinia.features.userengagement.login.ui.LoginActivity;
import com.garrinia.router.intentbuilder.AddressIntentBuilder;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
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

/** A logged-in member's addresses, listed and added through the member address service, and deleted from the account address list. */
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
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertTrue(phone.type("id:login_email_input", "claire.martin@example.com"));
        assertTrue(phone.type("id:login_password_input", "secret-2026"));
        assertTrue(phone.tap("id:login_credentials_btn"));
        assertTrue(MemberStore.isLoggedIn());
        memberService = MemberServiceFactory.newInstance(
                MemberComponentHolder.getOrCreateMemberComponent().getOperationRetrofit());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aMemberSeesHisAddressesAndAddsOne() {
        List<Address> addresses = addresses();
        assertEquals(1, addresses.size());
        assertEquals("12 rue des Lilas", addresses.get(0).getAddressDetails());

        MemberAddressModel office = new MemberAddressModel("Office", "", "3 quai Voltaire", "", "Lyon", false,
                "Claire", "Martin", "", "", "0601020304", "69002", "", "", "", 0, "FR");
        RequestResult<Address> created = last(CreateAddressFactory.newInstance(
                CreateAddressNetworkImplFactory.newInstance(memberService, Schedulers.trampoline()))
                .createAddress(office).blockingIterable());
        assertTrue(String.valueOf(created), created instanceof RequestResult.Succeeded);

        addresses = addresses();
        assertEquals(2, addresses.size());
        assertEquals("3 quai Voltaire", addresses.get(1).getAddressDetails());
        assertEquals("Lyon", addresses.get(1).getCity());
    }

    @Test
    public void aMemberDeletesAnAddressFromHisListButNeverHisLastOne() {
        Activity home = phone.waitForScreen(HomesActivity.class, Duration.ofSeconds(10)); // the home the login heads for
        phone.launch(openAccountAddressList(home));
        assertEquals(AddressListActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().contains("12 rue des Lilas"));
        assertTrue(phone.tap("id:deleteAddressIcon")); // his only address stays
        assertTrue(backend.requests().stream().noneMatch(call -> call.startsWith("DELETE")));
        assertEquals(1, addresses().size());

        phone.back();
        last(CreateAddressFactory.newInstance(CreateAddressNetworkImplFactory.newInstance(memberService, Schedulers.trampoline()))
                .createAddress(new MemberAddressModel("Office", "", "3 quai Voltaire", "", "Lyon", false, "Claire", "Martin",
                        "", "", "0601020304", "69002", "", "", "", 0, "FR")).blockingIterable());
        phone.launch(openAccountAddressList(home));
        assertTrue(phone.visibleTexts().containsAll(List.of("12 rue des Lilas", "3 quai Voltaire")));
        assertTrue(phone.tap("id:deleteAddressIcon")); // the first row's
        assertTrue(backend.requests().stream().anyMatch(call -> call.startsWith("DELETE ") && call.endsWith("/api/address/501")));
        assertTrue(phone.visibleTexts().contains("3 quai Voltaire"));
        assertTrue(!phone.visibleTexts().contains("12 rue des Lilas"));
        assertEquals("3 quai Voltaire", addresses().get(0).getAddressDetails());
    }

    /** As the account screen opens its address list, through the router's address list link. */
    private static Intent openAccountAddressList(Activity from) {
        return new AddressIntentBuilder(MemberComponentHolder.getOrCreateMemberComponent().getRouter())
                .addressListIntent(from, AddressConfigurationType.ACCOUNT, false, "", true, List.of());
    }

    private List<Address> addresses() {
        RequestResult<AddressList> result = last(AddressListFactory.newInstance(
                AddressListNetworkImplFactory.newInstance(memberService, Schedulers.trampoline()))
                .getAddressList().blockingIterable());
        assertTrue(String.valueOf(result), result instanceof RequestResult.Succeeded);
        return new ArrayList<>(((RequestResult.Succeeded<AddressList>) result).getData().getMemberAddressList());
    }

    private static <T> T last(Iterable<T> items) {
        T last = null;
        for (T item : items) {
            last = item;
        }
        return last;
    }
}
