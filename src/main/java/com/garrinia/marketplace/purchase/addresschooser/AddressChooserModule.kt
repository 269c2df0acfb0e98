/*
 * Builds the address chooser's collaborators and keeps the activity behind a weak reference, so
 * the module never extends the activity's lifetime.
 */
package com.garrinia.marketplace.purchase.addresschooser

import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.purchase.notification.MktDialogsManagerImpl
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import java.lang.ref.WeakReference

class AddressChooserModule(val addressChooserActivity: WeakReference<AddressChooserActivity>) {

    /**
     * Yields null instead of a manager if the activity is already gone.
     */
    fun createDialogsManager(): MktDialogsManager? = addressChooserActivity.get()?.let { MktDialogsManagerImpl(it) }

    fun createInteractor(
        cartServiceRetrofit: CartServiceRetrofit,
        cartId: Int
    ): AddressChooserContract.Interactor {
        return AddressChooserInteractor(cartServiceRetrofit, cartId)
    }
}
