/*
 * Turns opt-in choices into request objects and sends them through the data source. Each method
 * builds one request and suspends on the matching data-source call. With no catch here, any
 * failure reaches the caller.
 */
package com.dornero.features.userengagement.welcome.domain

import com.dornero.features.userengagement.welcome.data.RegistrationOptInsDataSource
import com.dornero.features.userengagement.welcome.data.model.AcceptCrmOptinRequest
import com.dornero.features.userengagement.welcome.data.model.AcceptEmailOptinRequest
import com.dornero.features.userengagement.welcome.data.model.OptInFrequency

class RegistrationOptInsRepository(private val dataSource: RegistrationOptInsDataSource) {

    /**
     * The caller supplies siteId; UpdateCrmOptInUseCase passes the locale manager's current code.
     */
    suspend fun updateCrmOptin(siteId: Int, isCrmOptinAccepted: Boolean) {
        dataSource.acceptCrmOptin(AcceptCrmOptinRequest(siteId, isCrmOptinAccepted))
    }

    suspend fun updateEmailOptin(emailOptInFrequency: OptInFrequency) {
        dataSource.acceptEmailOptin(AcceptEmailOptinRequest(emailOptInFrequency))
    }
}
