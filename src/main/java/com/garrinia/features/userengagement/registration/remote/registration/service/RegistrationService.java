package com.garrinia.features.userengagement.registration.remote.registration.service;

import com.garrinia.features.userengagement.registration.data.registration.entity.RegistrationBodyEntity;
import com.garrinia.features.userengagement.registration.data.registration.entity.RegistrationResponseEntity;

import io.reactivex.h;

import retrofit2.http.Body;
import retrofit2.http.o;

/**
 * Retrofit API for member creation; both calls POST the same body type.
 */
public interface RegistrationService {

	/**
	 * Endpoint used for sign-ups through a third party such as Facebook.
	 */
	@o("2.0/member/subscribethirdparty")
	h<RegistrationResponseEntity> subscribeThirdParty(@Body RegistrationBodyEntity memberModel);

	@o("2.0/member/subscribe")
	h<RegistrationResponseEntity> subscribe(@Body RegistrationBodyEntity body);
}
