/*
 * Maps each login dialog name to the fragment class the router should create, covering the
 * forgotten-password dialog and four account-state dialogs, and lists every dialog name it
 * handles.
 */
package com.garrinia.features.userengagement.login.ui.route

import androidx.fragment.app.Fragment
import com.dornero.router.features.userengagement.login.LoginDialogName
import com.dornero.vpcore.route.link.fragment.FragmentLink
import com.dornero.vpcore.route.link.fragment.FragmentNameMapper
import com.garrinia.features.userengagement.login.ui.AccountBlackListedDialogFragment
import com.garrinia.features.userengagement.login.ui.AccountBlockedDialogFragment
import com.garrinia.features.userengagement.login.ui.AccountDeactivatedDialogFragment
import com.garrinia.features.userengagement.login.ui.AccountNotActivatedDialogFragment
import com.garrinia.features.userengagement.login.ui.ForgottenPasswordDialog

object LoginFragmentNameMapper : FragmentNameMapper<LoginDialogName> {

    override fun getFragmentClass(fragmentLink: FragmentLink<out LoginDialogName>): Class<out Fragment> =
        when (fragmentLink.fragmentName) {
            // The when has no else branch, so every LoginDialogName must appear here; a new dialog
            // name will not compile until it is given a fragment class.
            LoginDialogName.ForgottenPasswordDialog -> ForgottenPasswordDialog::class.java
            LoginDialogName.AccountDeactivatedDialog -> AccountDeactivatedDialogFragment::class.java
            LoginDialogName.AccountNotActivatedDialog -> AccountNotActivatedDialogFragment::class.java
            LoginDialogName.AccountBlackListedDialog -> AccountBlackListedDialogFragment::class.java
            LoginDialogName.AccountBlockedDialog -> AccountBlockedDialogFragment::class.java
        }

    /**
     * Unlike LoginActivityNameMapper, which caches its array, this builds a fresh array from
     * values() on each call.
     */
    override fun getNames(): Array<LoginDialogName> = LoginDialogName.values()
}
