/*
 * Configures the shared address list fragment for the account screen: addresses are selectable and
 * editable but not deletable, with a limit of zero. onAttach injects the factory, creates the
 * AccountAddressListPresenter view model and assigns it before calling super, so viewModel is
 * already set when the base onAttach runs.
 */
package com.dornero.address.list.ui.account

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.dornero.address.list.R
import com.dornero.address.list.di.AddressListComponentProvider
import com.dornero.address.list.presentation.account.AccountAddressListPresenter
import com.dornero.address.list.ui.common.AddressListFragment
import com.garrinia.core.base.viewmodel.ViewModelFactory
import javax.inject.Inject

class AccountAddressListFragment :
    AddressListFragment<AccountAddressListPresenter>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AccountAddressListPresenter>

    override fun isAddressSelectable() = true
    override fun isAddressEditable() = true
    override fun isAddressDeletable() = false

    override fun getAddressLimit() = 0
    override fun getSelectedAddressId() = R.string.checkout_address_list_title

    fun injectDependencies() {
        (requireActivity() as AddressListComponentProvider)
            .getAddressListComponent()
            .injectAccountAddressListFragment(this)
    }

    override fun onAttach(context: Context) {
        // Injection must come before the ViewModelProvider call, because viewModelFactory is
        // lateinit and reading it earlier would throw.
        injectDependencies()
        val viewModel = ViewModelProvider(this, viewModelFactory)
            .get(AccountAddressListPresenter::class.java)

        this.viewModel = viewModel
        super.onAttach(context)
    }
}
