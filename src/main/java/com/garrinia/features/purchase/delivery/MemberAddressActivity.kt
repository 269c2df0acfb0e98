/*
 * Adds a new member address or edits an existing one, depending on a flag in the launching intent.
 * onCreate reads the address, using an empty MemberAddress when none is passed, along with the
 * type and the flag. It then picks the toolbar title and binds the address into the inherited
 * form. When the form returns AddressData, it is converted back to a MemberAddress and sent
 * through one of two view model calls. Either success path returns the addresses under
 * RESULT_ADDRESSES with RESULT_OK and finishes. Subscriptions are kept in a CompositeDisposable
 * that is cleared in onDestroy.
 */
package com.garrinia.features.purchase.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.garrinia.R
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.features.shared.WaitDialog
import com.garrinia.manager.ToastUtils
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.ws.model.MemberAddress
import com.garrinia.ws.result.address.GetAddressBookResult
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

internal class MemberAddressActivity : AddressActivity() {

    @Inject
    lateinit var memberAddressViewModelFactory: ViewModelFactory<MemberAddressViewModel>

    lateinit var memberAddressViewModel: MemberAddressViewModel
    /**
     * Set once in onCreate from the intent. It decides the title, whether optional fields are
     * hidden, which save call runs and whether the page view is tracked.
     */
    private var createNewAddress: Boolean = false
    private lateinit var memberAddress: MemberAddress
    /**
     * Holds both save subscriptions so onDestroy can drop any that are still in flight.
     */
    private val disposables = CompositeDisposable()

    private var addressType: Int = 1

    override fun injectMembers() {
        DaggerAddressComponent.builder()
                .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectMemberAddressActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        memberAddressViewModel = ViewModelProvider(this, memberAddressViewModelFactory).get(MemberAddressViewModel::class.java)
        // createNewIntent passes null here, so a new address starts from a blank MemberAddress.
        memberAddress = intent.getParcelableExtra(ARG_MEMBER_ADDRESS) ?: MemberAddress()
        addressType = intent.getIntExtra(ARG_ADDRESS_TYPE, 1)
        createNewAddress = intent.getBooleanExtra(ARG_CREATE_NEW_ADDRESS, false)

        if (createNewAddress) {
            showToolbarTitle(getLocalizedString(R.string.mobile_member_addressbook_title_choose_delivery_address))
        } else {
            showToolbarTitle(getLocalizedString(R.string.mobile_orderpipe_step1_button_edit_address))
        }

        bindAddress(memberAddress.toAddressData())
        if (createNewAddress) {
            // Only the create flow hides the optional fields; editing shows them filled with the
            // stored values.
            hideOptionalField()
        }
    }

    private fun MemberAddress.toAddressData(): AddressData {
        return AddressData(
                addressName = this.addressName.orEmpty(),
                firstName = this.firstName.orEmpty(),
                lastName = this.lastName.orEmpty(),
                companyName = this.companyName.orEmpty(),
                address1 = this.address1.orEmpty(),
                address2 = this.address2.orEmpty(),
                address3 = this.address3.orEmpty(),
                zipCode = this.zipCode.orEmpty(),
                city = this.city.orEmpty(),
                digicode = this.digicode.orEmpty(),
                floor = this.floor,
                telephone = this.telephone.orEmpty(),
                countryName = this.countryName.orEmpty(),
                sequence = this.sequence,
                state = this.state.orEmpty()
        )
    }

    private fun AddressData.toMemberAddress(): MemberAddress {
        return MemberAddress().apply {
            addressName = this@toMemberAddress.addressName
            firstName = this@toMemberAddress.firstName
            lastName = this@toMemberAddress.lastName
            companyName = this@toMemberAddress.companyName
            address1 = this@toMemberAddress.address1
            address2 = this@toMemberAddress.address2
            address3 = this@toMemberAddress.address3
            zipCode = this@toMemberAddress.zipCode
            city = this@toMemberAddress.city
            digicode = this@toMemberAddress.digicode
            floor = this@toMemberAddress.floor
            telephone = this@toMemberAddress.telephone
            countryName = this@toMemberAddress.countryName
            // Sequence survives the round trip, so an edited entry keeps the sequence it was
            // loaded with.
            sequence = this@toMemberAddress.sequence
            state = this@toMemberAddress.state
        }
    }

    private fun createAddress(memberAddress: MemberAddress) {

        // Runs in edit mode: it calls updateMemberAddress and, on success, returns the address
        // book held in the result's datas list.
        val disposable = memberAddressViewModel
                .updateMemberAddress(memberAddress)
                .doFinally { hideLoadingAfterCreate() }
                .subscribe({ onAddressBookLoaded(it) }, { onCreateError(it) })
        disposable.addTo(disposables)
        showLoadingBeforeCreate()
    }

    private fun updateAddress(memberAddress: MemberAddress) {
        // Runs in create mode: it calls addMemberAddress, whose success value is the address list
        // passed to onAddressesSaved.
        val disposable = memberAddressViewModel
                .addMemberAddress(memberAddress)
                .doFinally { hideLoadingAfterUpdate() }
                .subscribe({ onAddressesSaved(it) }, { onSaveError(it) })
        disposable.addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes pending subscriptions, so a save that completes after destruction reaches
        // neither the result handler nor the error handler.
        disposables.clear()
    }

    private fun onAddressBookLoaded(result: GetAddressBookResult) {
        ToastUtils.showAddressModifiedToast(this)
        // Both success paths use RESULT_ADDRESSES, so the caller reads the address list the same
        // way whichever save ran.
        val intent = Intent().putParcelableArrayListExtra(RESULT_ADDRESSES, result.datas)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onAddressesSaved(addresses: List<MemberAddress?>) {
        // Copied into an ArrayList because putExtra needs a Serializable value and a List is not
        // one; null entries are kept as they are.
        val list = ArrayList(addresses)
        val intent = Intent().putExtra(RESULT_ADDRESSES, list)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onCreateError(error: Throwable) {
        generalErrorDialogHandler.handleError(getRequestContext(), error)
    }

    private fun onSaveError(error: Throwable) {
        generalErrorDialogHandler.handleError(getRequestContext(), error)
    }

    private fun showLoadingBeforeCreate() {
        WaitDialog.showDelayed(this)
    }

    private fun hideLoadingAfterCreate() {
        WaitDialog.hide()
    }

    private fun hideLoadingAfterUpdate() {
        WaitDialog.hide()
    }

    override fun onResumeExtra() {
        // The page view is tracked only in the create flow, and again on every resume.
        if (createNewAddress) {
            MixpanelEvent2.EventBuilder
                    .viewPage("Add new adress delivery")
                    .event
                    .track(this)
        }
    }

    override fun onAddressSelected(addressData: AddressData) {
        val address = addressData.toMemberAddress()
        // Create mode saves through updateAddress, which calls addMemberAddress. Edit mode saves
        // through createAddress, which calls updateMemberAddress.
        if (createNewAddress) {
            updateAddress(address)
        } else {
            createAddress(address)
        }
    }

    companion object {
        private const val ARG_MEMBER_ADDRESS = "ARG_MEMBER_ADDRESS"
        // ChooseAddressActivity reads the addresses back under this plain key.
        private const val RESULT_ADDRESSES = "RESULT_ADDRESSES"
        private const val ARG_ADDRESS_TYPE = "ARG_ADDRESS_TYPE"
        private const val ARG_CREATE_NEW_ADDRESS = "ARG_CREATE_NEW_ADDRESS"

        /**
         * Private so that callers pick createEditIntent or createNewIntent. The flag is always
         * put, and the edit factory leaves it at its default of false.
         */
        private fun createIntent(context: Context, address: MemberAddress?, addressType: Int, isCreateNew: Boolean = false): Intent {
            return Intent(context, MemberAddressActivity::class.java)
                    .putExtra(ARG_MEMBER_ADDRESS, address)
                    .putExtra(ARG_ADDRESS_TYPE, addressType)
                    .putExtra(ARG_CREATE_NEW_ADDRESS, isCreateNew)
        }

        @JvmStatic
        fun createEditIntent(context: Context, address: MemberAddress, addressType: Int): Intent {
            return createIntent(context, address, addressType)
        }

        @JvmStatic
        fun createNewIntent(context: Context, addressType: Int): Intent {
            return createIntent(context, null, addressType, isCreateNew = true)
        }
    }

}
