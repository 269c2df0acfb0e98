/*
 * Wraps the three association arguments in one request body. It returns whatever the association
 * service gives back, unchanged and without suspending here.
 */
package com.garrinia.features.userengagement.login.domain

import com.garrinia.features.userengagement.login.data.service.AssociationService
import com.garrinia.features.userengagement.login.data.service.model.AssociateThirdPartyBody

class ThirdPartyAssociationUseCase(
    private val associationService: AssociationService,
) {
    /**
     * A null id or token is passed through as-is; nothing is checked here.
     */
    fun associateThirdParty(thirdPartyId: String?, token: String?, thirdPartyTypeId: Int) =
        associationService.associateWithThirdParty(
            AssociateThirdPartyBody(thirdPartyId, token, thirdPartyTypeId),
        )
}
