package com.dornero.features.userengagement.welcome.data

import com.dornero.features.userengagement.welcome.data.model.AcceptCrmOptinRequest
import com.dornero.features.userengagement.welcome.data.model.AcceptEmailOptinRequest
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * The member's opt-ins chosen after registration, sent to the authenticated data host (the same
 * opt-ins API as the member's communication settings).
 */
interface RegistrationOptInsDataSource {

    @PUT("api/optins/v1/member/crm")
    suspend fun acceptCrmOptin(@Body request: AcceptCrmOptinRequest)

    @PUT("api/optins/v1/member/email")
    suspend fun acceptEmailOptin(@Body request: AcceptEmailOptinRequest)
}
