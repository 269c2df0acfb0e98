/*
 * Retrofit endpoints for cart recovery: one posts the request as the body, the other cancels with
 * a GET. Both suspend and return a Response with no body content.
 */
package com.dornero.recovery.cart.data.remote

import com.dornero.recovery.cart.data.remote.entity.CartRecoveryRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CartRecoveryService {
	@POST("cart/v2/instruction/recovery")
	suspend fun submitRecovery(@Body request: CartRecoveryRequest): Response<Unit>

	@GET("cart/v2/instruction/recovery-cancel")
	suspend fun cancelRecovery(): Response<Unit>
}
