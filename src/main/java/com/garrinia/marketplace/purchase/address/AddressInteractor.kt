/*
 * Implements the address form's MktAddress.Interactor by forwarding each call to the member
 * Retrofit service or the Mixpanel manager. Its only state is the memberId given at construction.
 * Saving and updating both return the service's Single of LegacyGetMkpAddressBookResult unchanged.
 * The city lookup is the only method that reshapes its input before sending it.
 */
package com.garrinia.marketplace.purchase.address

import com.garrinia.core.utils.UrlUtils
import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress
import com.garrinia.marketplace.ws.result.LegacyGetMkpAddressBookResult
import com.garrinia.marketplace.ws.service.MktMemberRetrofitService
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.ws.result.address.GetCitiesByZipCodeResult
import io.reactivex.Single

class AddressInteractor(val memberRetrofitService: MktMemberRetrofitService, val mixPanelManager: MixPanelManager, val memberId: Int) : MktAddress.Interactor {

    override fun setTracking(event: MixpanelEvent2) {
        mixPanelManager.applyPushPreferences(event)
    }

    override fun saveAddress(memberAddress: MkpMemberAddress):Single<LegacyGetMkpAddressBookResult?> {
        return memberRetrofitService.addMemberAddress(memberAddress)
    }

    override fun getCitiesByZipCode(zipCode: String): Single<GetCitiesByZipCodeResult> {
        // spaces are sent as %20 instead of the '+' produced by URL encoding
        val urlZip = UrlUtils.urlEncode(zipCode).replace("+", "%20")
        return memberRetrofitService.getCitiesByZipCode(memberId, urlZip, 1)
    }

    override fun updateAddress(address: MkpMemberAddress):Single<LegacyGetMkpAddressBookResult?> {
        return memberRetrofitService.updateMemberAddress(address)
    }
}
