/*
 * Adapts the cart service and the Mixpanel manager to the MktChooseDeliveryAddress.Interactor
 * contract so that callers depend only on that interface. Each override is a single expression
 * that forwards its argument to one collaborator and returns that collaborator's result unchanged.
 * The class keeps no state of its own beyond the three constructor values. It adds no threading,
 * caching or error handling around the returned Single values.
 */
package com.garrinia.marketplace.purchase.deliveryaddress

import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress
import com.garrinia.marketplace.ws.result.ConfirmationResult
import com.garrinia.marketplace.ws.result.LegacyGetMkpAddressBookResult
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import io.reactivex.Single

/**
 * addressBookId is fixed when the object is built, so every getAddressBook call asks for the same
 * address book.
 */
class CartDeliveryAddressInteractor(
    private val cartService: CartServiceRetrofit,
    private val mixPanelManager: MixPanelManager,
    private val addressBookId: Int
) : MktChooseDeliveryAddress.Interactor {

    /**
     * The return type is inferred from CartServiceRetrofit.getAddressBook, so changing that
     * signature changes this interface implementation too.
     */
    override fun getAddressBook() = cartService.getAddressBook(addressBookId)
    override fun addAddress(address: MkpMemberAddress): Single<ConfirmationResult> = cartService.removeIncompatibleProducts(address)
    override fun updateAddress(address: MkpMemberAddress) = cartService.updateDeliveryAddress(address)
    override fun cancelCart() = cartService.cancelCart()

    override fun fetchLegacyAddressBook(parameter: Int): Single<LegacyGetMkpAddressBookResult> = cartService.setFavoriteAddress(parameter)
    override fun fetchLegacyAddressBookByZone(zoneId: Int) = cartService.unsetFavoriteAddress(zoneId)
    override fun fetchLegacyAddressBookByType(addressType: Int) = cartService.removeMemberAddress(addressType)

    override fun trackPageView(event: MixpanelEvent2) = mixPanelManager.applyPushPreferences(event)
}
