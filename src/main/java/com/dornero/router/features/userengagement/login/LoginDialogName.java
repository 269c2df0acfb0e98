/*
 * Enum of five FragmentName constants for dialogs in this package, with getAll listing them for
 * callers.
 */
package com.dornero.router.features.userengagement.login;

import com.dornero.vpcore.route.link.fragment.FragmentName;

public enum LoginDialogName implements FragmentName {
    ForgottenPasswordDialog,
    AccountDeactivatedDialog,
    AccountNotActivatedDialog,
    AccountBlackListedDialog,
    AccountBlockedDialog;

    /**
     * The array is rebuilt on each call in declaration order, so it equals values() and callers
     * may modify their copy freely.
     */
    public static LoginDialogName[] getAll() {
        return new LoginDialogName[]{
                ForgottenPasswordDialog,
                AccountDeactivatedDialog,
                AccountNotActivatedDialog,
                AccountBlackListedDialog,
                AccountBlockedDialog
        };
    }
}
