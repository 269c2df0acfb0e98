/*
 * Retrofit endpoints that POST a RegistrationBodyEntity as the request body and emit one
 * RegistrationResponseEntity through a Single. The paths are relative to the Retrofit base URL.
 */
package com.garrinia.features.userengagement.registration.remote.registration.service;

import com.garrinia.features.userengagement.registration.data.registration.entity.RegistrationBodyEntity;
import com.garrinia.features.userengagement.registration.data.registration.entity.RegistrationResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegistrationService {

	/**
	 * Same body and response types as subscribe; only the endpoint path differs.
	 */
	@POST("2.0/member/subscribethirdparty")
	Single<RegistrationResponseEntity> subscribeThirdParty(@Body RegistrationBodyEntity memberModel);

	@POST("2.0/member/subscribe")
	Single<RegistrationResponseEntity> subscribe(@Body RegistrationBodyEntity body);
}
