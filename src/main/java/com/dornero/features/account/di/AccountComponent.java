/*
 * Declares the account feature's injector: four methods that fill the fields of two activities and
 * two fragments, and a chaining Builder that must receive a MemberComponent and a Lifecycle before
 * build creates the component.
 */
package com.dornero.features.account.di;

import androidx.lifecycle.Lifecycle;

import com.dornero.features.account.AccountPasswordFragment;
import com.dornero.features.account.MyAccountActivity;
import com.dornero.features.account.PersonalDataFragment;
import com.dornero.features.account.wallet.WalletActivity;
import com.garrinia.app.injection.MemberComponent;

public interface AccountComponent {
    void injectMyAccountActivity(MyAccountActivity myAccountActivity);

    void injectWalletActivity(WalletActivity walletActivity);

    void injectPersonalDataFragment(PersonalDataFragment personalDataFragment);

    void injectAccountPasswordFragment(AccountPasswordFragment accountPasswordFragment);

    interface Builder {
        AccountComponent build();

        Builder setLifecycleOwner(Lifecycle lifecycleOwner);

        Builder setMemberComponent(MemberComponent memberComponent);
    }
}
