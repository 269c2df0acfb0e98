/*
 * Edits the address attached to a cart. The launching intent carries a CartAddress and an address
 * type. onCreate converts the address into AddressData for the inherited form and starts observing
 * the view model's result streams. When the form hands back AddressData, it becomes a CartAddress
 * stamped with the current cart id and type and goes to the view model. A true result ends the
 * screen with RESULT_OK, and errors go to the shared error dialog handler.
 */
package com.garrinia.features.purchase.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.garrinia.R
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.features.shared.WaitDialog
import com.garrinia.manager.ToastUtils
import com.garrinia.ws.model.CartAddress
import javax.inject.Inject

internal class CartAddressActivity : AddressActivity() {

    @Inject
    lateinit var addressViewModelFactory: ViewModelFactory<CartAddressViewModel>

    private lateinit var cartAddressViewModel: CartAddressViewModel

    /**
     * Falls back to 1 when the intent has no ARG_ADDRESS_TYPE extra, and is copied into every
     * CartAddress sent for saving.
     */
    private var addressType: Int = 1

    override fun injectMembers() {
        DaggerAddressComponent.builder()
                .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectCartAddressActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built through the injected factory, so addressViewModelFactory must already be set when
        // this line runs.
        cartAddressViewModel = ViewModelProvider(this, addressViewModelFactory).get(CartAddressViewModel::class.java)

        // The cart address extra is required: the !! throws if the intent lacks it, and
        // createIntent always puts one.
        intent.getParcelableExtra<CartAddress>(ARG_CART_ADDRESS)!!
                .let { address ->
                    addressType = intent.getIntExtra(ARG_ADDRESS_TYPE, 1)
                    showToolbarTitle(getLocalizedString(R.string.mobile_orderpipe_step1_button_edit_address))
                    // The converted data never carries addressName or sequence, so those keep
                    // their defaults of empty and 0.
                    bindAddress(address.toAddressData())
                    hideNameField()

                    // Observers are attached only after the address is bound, and observe(this)
                    // ties them to this activity's lifecycle.
                    observeViewModel()
                }
    }

    private fun observeViewModel() {
        cartAddressViewModel.addressChanged.observe(this) { this.onSaveResult(it) }
        cartAddressViewModel.addressError.observe(this) { this.onSaveError(it) }
    }

    private fun CartAddress.toAddressData(): AddressData {
        return AddressData(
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
                state = this.state.orEmpty()
        )
    }

    private fun AddressData.toCartAddress(): CartAddress {
        return CartAddress().apply {
            firstName = this@toCartAddress.firstName
            lastName = this@toCartAddress.lastName
            companyName = this@toCartAddress.companyName
            address1 = this@toCartAddress.address1
            address2 = this@toCartAddress.address2
            address3 = this@toCartAddress.address3
            zipCode = this@toCartAddress.zipCode
            city = this@toCartAddress.city
            digicode = this@toCartAddress.digicode
            floor = this@toCartAddress.floor
            telephone = this@toCartAddress.telephone
            countryName = this@toCartAddress.countryName
            // The cart id is read from cartDataSource at save time rather than taken from the
            // incoming address.
            cartId = cartDataSource.cartId
            // Qualified with the activity label because the apply receiver, CartAddress, also has
            // an addressType property.
            addressType = this@CartAddressActivity.addressType
            state = this@toCartAddress.state
        }
    }

    override fun onAddressSelected(addressData: AddressData) {
        saveCartAddress(addressData.toCartAddress())
    }

    private fun saveCartAddress(cartAddress: CartAddress) {
        cartAddressViewModel.changeAddress(cartAddress)
    }

    private fun onSaveResult(result: Boolean?) {
        // Null or false results are ignored, so the screen stays open and no broadcast or toast
        // happens.
        if (result != null && result) {
            handleSaveSuccess(result)
        }
    }

    private fun onSaveError(error: Throwable) {
        showError(error)
    }

    private fun handleSaveSuccess(result: Boolean) {
        ToolbarBaseActivity.sendCartUpdateBroadcast(this)
        ToastUtils.showAddressModifiedToast(this)
        WaitDialog.hide()
        setResult(RESULT_OK)
        finish()
    }

    private fun showError(error: Throwable) {
        generalErrorDialogHandler.handleError(getRequestContext(), error)
    }


    companion object {

        private const val ARG_ADDRESS_TYPE = "ARG_ADDRESS_TYPE"

        private const val ARG_CART_ADDRESS = "ARG_CART_ADDRESS"

        @JvmStatic
        fun createIntent(context: Context, address: CartAddress, addressType: Int): Intent {
            return Intent(context, CartAddressActivity::class.java)
                    .putExtra(ARG_CART_ADDRESS, address)
                    .putExtra(ARG_ADDRESS_TYPE, addressType)
        }

    }
}
