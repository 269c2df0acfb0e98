/*
 * Declares the two injection entry points for the account activation dialogs and a Builder that
 * must get an ApplicationComponent before build. DaggerAccountDialogComponent implements both, and
 * its builder throws when the component is missing.
 */
package com.garrinia.features.userengagement.login.ui.di;

import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.features.userengagement.login.ui.AccountDeactivatedDialogFragment;
import com.garrinia.features.userengagement.login.ui.AccountNotActivatedDialogFragment;

public interface AccountDialogComponent {
  void injectAccountDeactivatedDialogFragment(AccountDeactivatedDialogFragment dialog);

  void injectAccountNotActivatedDialogFragment(AccountNotActivatedDialogFragment dialog);

  interface Builder {
    Builder applicationComponent(ApplicationComponent component);

    AccountDialogComponent build();
  }
}
