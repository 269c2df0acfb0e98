/*
 * Completes the catalog interactor step by sending the member's acceptance of the personalization
 * popin, with the flag true, to the member service.
 */
package com.garrinia.marketplace.catalog

import com.garrinia.marketplace.ws.service.MktMemberRetrofitService
import com.garrinia.marketplace.ws.service.PersonalizationParams
import io.reactivex.Completable

class PersonalizationInteractor(private val memberRetrofitService: MktMemberRetrofitService) :
    CatalogContract.Interactor {
    override fun loadCatalog(): Completable = memberRetrofitService.acceptPersonalizationPopin(
        PersonalizationParams(true)
    )
}
