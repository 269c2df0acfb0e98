package com.dornero.recovery.cart.data.remote;

import com.dornero.recovery.cart.data.remote.entity.CartRecoveryRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.f;
import retrofit2.o;

/**
 * Retrofit endpoints; paths are relative to the base URL of the Retrofit instance that creates
 * this service.
 */
public interface CartRecoveryService {

	/**
	 * Sends the request object as the POST body.
	 */
	@retrofit2.http.o("cart/v2/instruction/recovery")
	Object submitRecovery(@retrofit2.http.a CartRecoveryRequest request, Continuation<? super o<Unit>> continuation);

	@f("cart/v2/instruction/recovery-cancel")
	Object cancelRecovery(Continuation<? super o<Unit>> continuation);
}
