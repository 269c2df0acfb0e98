/*
 * Loads one cart's address book through the cart Retrofit service. The cart id is fixed when the
 * interactor is built, so a different cart needs a new instance.
 */
package com.garrinia.marketplace.purchase.addresschooser

import com.garrinia.marketplace.ws.result.GetMkpAddressBookResult
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import io.reactivex.Single

class AddressChooserInteractor(
    val cartServiceRetrofit: CartServiceRetrofit,
    val cartId: Int
) : AddressChooserContract.Interactor {

    override fun fetchAddressBook(): Single<GetMkpAddressBookResult> {
        return cartServiceRetrofit.getAddressBook(cartId)
    }
}
