/*
 * Builds the collaborators of the choose-delivery-address screen. The fragment is held only
 * through a WeakReference, so the device utils and dialogs manager are created from its current
 * context and come back null once the fragment is collected or has no context; callers must handle
 * that null. The interactor needs no context and is built only from the passed services and
 * address book id.
 */
package com.garrinia.marketplace.purchase.deliveryaddress

import com.garrinia.marketplace.purchase.notification.MktDialogsManager
import com.garrinia.marketplace.purchase.notification.MktDialogsManagerImpl
import com.garrinia.marketplace.utils.AndroidDeviceUtils
import com.garrinia.marketplace.utils.MktDeviceUtils
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import java.lang.ref.WeakReference

internal class ChooseDeliveryAddressFactory(val deliveryAddressFragment: WeakReference<MktChooseDeliveryAddressFragment>) {

    fun createDeviceUtils(): MktDeviceUtils? {
        return deliveryAddressFragment.get()?.context?.let { AndroidDeviceUtils(it) }
    }

    fun createDialogsManager(): MktDialogsManager? {
        return deliveryAddressFragment.get()?.context?.let { MktDialogsManagerImpl(it) }
    }

    fun createInteractor(
        cartServiceRetrofit: CartServiceRetrofit,
        mixPanelManager: MixPanelManager,
        addressBookId: Int,
    ): MktChooseDeliveryAddress.Interactor {
        return CartDeliveryAddressInteractor(cartServiceRetrofit, mixPanelManager, addressBookId)
    }
}
