package com.dornero.features.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dornero.features.account.di.AccountRetrofitServiceFactory;
import com.dornero.features.account.di.PostsalesConfigRetrofitServiceFactory;
import com.dornero.features.account.wallet.WalletConfigRepositoryFactory;
import com.dornero.router.features.homeui.HomeUiActivityName;
import com.dornero.vpcore.route.RouterHolder;
import com.dornero.vpcore.route.link.activity.ActivityLink;
import com.dornero.vpcore.route.link.activity.ActivityNameMapper;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.datasource.MemberStore;
import com.garrinia.features.userengagement.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;

import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/** A logged-in member's account screen state (premium holder, wallet entry) comes from the backend. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountTest {

    /** Where a login heads: the home's name opens a plain activity until the home screen is in. */
    private static final ActivityNameMapper<HomeUiActivityName> HOME = new ActivityNameMapper<HomeUiActivityName>() {
        @Override
        public HomeUiActivityName[] getNames() {
            return new HomeUiActivityName[] {HomeUiActivityName.HomesActivity};
        }

        @Override
        public Class<? extends Activity> getActivityClass(ActivityLink<? extends HomeUiActivityName> link) {
            return Activity.class;
        }
    };

    private ShopServer backend;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        Phone phone = new Phone();
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        RouterHolder.getInstance().registerActivityNameMapper(HOME);
        assertTrue(phone.type("id:login_email_input", "claire.martin@example.com"));
        assertTrue(phone.type("id:login_password_input", "secret-2026"));
        assertTrue(phone.tap("id:login_credentials_btn"));
        assertTrue(MemberStore.isLoggedIn());
    }

    @After
    public void tearDown() {
        MemberStore.clearToken();
        backend.stop();
    }

    @Test
    public void theAccountShowsTheWalletAndTheMembersPremiumState() throws Exception {
        MemberComponent member = MemberComponentHolder.getOrCreateMemberComponent();
        AccountViewModel viewModel = AccountViewModelFactory.newInstance(member.getAppInfo(),
                AccountRetrofitServiceFactory.provideService(member.getBaseRetrofit()),
                WalletConfigRepositoryFactory.newInstance(member.getMemberScopeCache(),
                        PostsalesConfigRetrofitServiceFactory.provideService(member.getRetrofit())),
                member.getSchedulers());

        viewModel.load();
        for (int i = 0; i < 100 && !isAnswered(viewModel.getUiState().getValue()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        AccountViewModel.ViewState state = viewModel.getUiState().getValue();
        assertTrue(String.valueOf(state), state instanceof AccountViewModel.ViewState.Success);
        assertTrue(((AccountViewModel.ViewState.Success) state).getEnabled()); // the shop's wallet flag
        if (backend.requests().stream().anyMatch(call -> call.contains("getpremiumattributes"))) {
            assertFalse(((AccountViewModel.ViewState.Success) state).getPremium()); // the shop sells no premium
        }
        assertEquals(1, backend.requests().stream().filter(call -> call.contains("postsales/android/wallet")).count());
    }

    private static boolean isAnswered(AccountViewModel.ViewState state) {
        return state instanceof AccountViewModel.ViewState.Success || state == AccountViewModel.ViewState.Error.INSTANCE;
    }
}
