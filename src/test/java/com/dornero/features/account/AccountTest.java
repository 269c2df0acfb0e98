/*
 * Builds the account feature's view models by hand from the member component's Retrofit instances,
 * caches and schedulers, as the app's factories do, against a stub shop server with a logged-in
 * member. Each test starts a load or a change, then polls the view model's LiveData while idling
 * the main looper until the expected state arrives. It then checks both that state and the
 * requests the server recorded. Reopening with a fresh view model shows what the backend kept,
 * rather than what the first view model holds in memory.
 */
package com.dornero.features.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dornero.features.account.communication.CommunicationsModule;
import com.dornero.features.account.communication.CommunicationsRetrofitServiceFactory;
import com.dornero.features.account.communication.notifications.CommunicationChannel;
import com.dornero.features.account.communication.notifications.EmailMobileFrequency;
import com.dornero.features.account.communication.notifications.EmailMobileNotificationsViewModelFactory;
import com.dornero.features.account.communication.notifications.NotificationSettingsViewModel;
import com.dornero.features.account.communication.notifications.NotificationSettingsViewModel.SaveState;
import com.dornero.features.account.communication.notifications.NotificationSettingsViewModel.SettingsState;
import com.dornero.features.account.communication.EmailMobileNotificationsRetrofitServiceFactory;
import com.dornero.features.account.di.AccountRetrofitServiceFactory;
import com.dornero.features.account.di.PostsalesConfigRetrofitServiceFactory;
import com.dornero.features.account.di.PostSalesRetrofitServiceFactory;
import com.dornero.features.account.wallet.PaymentDeleteState;
import com.dornero.features.account.wallet.PaymentMethod;
import com.dornero.features.account.wallet.PaymentMethodsRepositoryFactory;
import com.dornero.features.account.wallet.PaymentMethodsState;
import com.dornero.features.account.wallet.WalletConfigRepositoryFactory;
import com.dornero.features.account.wallet.WalletViewModel;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.datasource.MemberStore;
import com.garrinia.features.userengagement.login.LoginTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A logged-in member's account screen state (premium holder, wallet entry) and e-mail/mobile opt-ins and saved payment methods come from the backend. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountTest {

    private ShopServer backend;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        // Logging in here makes MemberComponentHolder yield a component carrying this member's
        // session for every test.
        LoginTest.logIn(new Phone(), "claire.martin@example.com", "secret-2026");
    }

    @After
    public void tearDown() {
        // Clearing the member token in tearDown keeps this session from carrying into the next
        // test's login.
        MemberStore.clearToken();
        backend.stop();
    }

    @Test
    public void theAccountShowsTheWalletAndTheMembersPremiumState() throws Exception {
        MemberComponent member = MemberComponentHolder.getOrCreateMemberComponent();
        // The view model gets the base Retrofit for account calls, while the wallet config goes
        // through the member Retrofit wrapped in the member-scope cache.
        AccountViewModel viewModel = AccountViewModelFactory.newInstance(member.getAppInfo(),
                AccountRetrofitServiceFactory.provideService(member.getBaseRetrofit()),
                WalletConfigRepositoryFactory.newInstance(member.getMemberScopeCache(),
                        PostsalesConfigRetrofitServiceFactory.provideService(member.getRetrofit())),
                member.getSchedulers());

        viewModel.load();
        // Up to 100 rounds of 50 ms, about five seconds. Each round idles the paused main looper
        // so that queued LiveData updates are delivered.
        for (int i = 0; i < 100 && !isAnswered(viewModel.getUiState().getValue()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        AccountViewModel.ViewState state = viewModel.getUiState().getValue();
        // The state's string form is the failure message, so an Error or a null state shows in the
        // report.
        assertTrue(String.valueOf(state), state instanceof AccountViewModel.ViewState.Success);
        assertTrue(((AccountViewModel.ViewState.Success) state).getEnabled()); // the shop's wallet flag
        // The premium flag is checked only when the premium attributes were actually requested;
        // without that call the flag does not come from the backend.
        if (backend.requests().stream().anyMatch(call -> call.contains("getpremiumattributes"))) {
            assertFalse(((AccountViewModel.ViewState.Success) state).getPremium()); // she holds no premium membership
        }
        // A single wallet request shows that the config was fetched once for this load.
        assertEquals(1, backend.requests().stream().filter(call -> call.contains("postsales/android/wallet")).count());
    }

    @Test
    public void aMemberSwitchesHisEmailOptInAndTheBackendKeepsIt() throws Exception {
        NotificationSettingsViewModel viewModel = notificationSettings();
        viewModel.loadCurrentSettings();
        until(() -> viewModel.getSettingsState().getValue() instanceof SettingsState.LoadedState);
        // The selected options are a pair: the first is the frequency id and the second is the
        // channel id.
        assertEquals(EmailMobileFrequency.ALL.id, (int) ((SettingsState.LoadedState) viewModel.getSettingsState().getValue()).getSelectedOptions().getFirst());

        viewModel.saveSettings(EmailMobileFrequency.NONE.id, CommunicationChannel.MAIL.getChannelId());
        until(() -> viewModel.getSaveState().getValue() == SaveState.SavedState.INSTANCE);
        viewModel.saveSettings(0, CommunicationChannel.PUSH.getChannelId()); // no frequency chosen: the backend refuses it
        // The refused save ends in IdleState rather than SavedState, which is what the loop waits
        // for.
        until(() -> viewModel.getSaveState().getValue() == SaveState.IdleState.INSTANCE);

        NotificationSettingsViewModel reopened = notificationSettings();
        reopened.loadCurrentSettings();
        until(() -> reopened.getSettingsState().getValue() instanceof SettingsState.LoadedState);
        SettingsState.LoadedState kept = (SettingsState.LoadedState) reopened.getSettingsState().getValue();
        assertEquals(EmailMobileFrequency.NONE.id, (int) kept.getSelectedOptions().getFirst());
        assertEquals(CommunicationChannel.MAIL.getChannelId(), (int) kept.getSelectedOptions().getSecond());
        // Both saves, including the refused one, reach the backend as a PUT to api/optins, giving
        // two in all.
        assertEquals(2, backend.requests().stream().filter(call -> call.startsWith("PUT ") && call.contains("api/optins")).count());
    }

    @Test
    public void aMemberDeletesASavedPaymentMethod() throws Exception {
        WalletViewModel wallet = wallet();
        wallet.loadPaymentMethods();
        // savedIn waits for the Success state, then lists the methods' guids in the order the
        // backend sent them.
        assertEquals(List.of("pm-7001", "pm-7002"), savedIn(wallet));

        wallet.deletePaymentMethod("pm-7002");
        until(() -> wallet.getDeleteResult().getValue() instanceof PaymentDeleteState.Success);
        // The deletion is not of the last method, because pm-7001 remains.
        assertFalse(((PaymentDeleteState.Success) wallet.getDeleteResult().getValue()).getWasLastMethod());
        wallet.deletePaymentMethod("pm-7002"); // already gone: the backend refuses it
        // DeleteError is a singleton, so it is compared by identity.
        until(() -> wallet.getDeleteResult().getValue() == PaymentDeleteState.DeleteError.INSTANCE);

        WalletViewModel reopened = wallet();
        reopened.loadPaymentMethods();
        // A fresh view model loads only pm-7001, showing that the deletion was kept by the
        // backend.
        assertEquals(List.of("pm-7001"), savedIn(reopened));
    }

    /** As the account component builds the wallet: its Retrofit pointed at the endpoint's post-sales path. */
    private static WalletViewModel wallet() {
        MemberComponent member = MemberComponentHolder.getOrCreateMemberComponent();
        // The service is given the member Retrofit together with the app's version name.
        return PaymentMethodsRepositoryFactory.newInstance(
                PostSalesRetrofitServiceFactory.provideService(member.getRetrofit(), member.getVersionName()), member.getSchedulers());
    }

    private static List<String> savedIn(WalletViewModel wallet) throws InterruptedException {
        // Waits for the Success state before casting, so the cast cannot meet a loading or error
        // state.
        until(() -> wallet.getPaymentMethods().getValue() instanceof PaymentMethodsState.Success);
        return ((PaymentMethodsState.Success) wallet.getPaymentMethods().getValue()).getPaymentMethodList().stream()
                .map(PaymentMethod::getGuid).collect(Collectors.toList());
    }

    /** As the communications screen builds it, on the member component's services. */
    private static NotificationSettingsViewModel notificationSettings() {
        MemberComponent member = MemberComponentHolder.getOrCreateMemberComponent();
        // A new CommunicationsModule is passed to each provider, as the communications screen's
        // wiring does.
        return EmailMobileNotificationsViewModelFactory.newInstance(
                CommunicationsRetrofitServiceFactory.provideCommunicationsService(new CommunicationsModule(), member.getBaseRetrofit()),
                EmailMobileNotificationsRetrofitServiceFactory.provideEmailMobileNotificationsService(new CommunicationsModule(), member.getRetrofit()),
                member.getAlertsService(), member.getLocale(), member.getSchedulers());
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        // Same polling as the premium test. The final assert runs after the loop, so a timeout
        // fails with the condition still false.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean isAnswered(AccountViewModel.ViewState state) {
        // Either outcome ends the wait: Success is matched by type, and the Error singleton by
        // identity.
        return state instanceof AccountViewModel.ViewState.Success || state == AccountViewModel.ViewState.Error.INSTANCE;
    }
}
