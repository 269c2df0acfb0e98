package com.garrinia.features.userengagement.login.data.service;

import com.garrinia.features.userengagement.login.data.service.model.AssociateThirdPartyBody;

import io.reactivex.b;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.a;
import retrofit2.http.o;

/**
 * Retrofit API for linking a member account to a third-party login.
 */
public interface AssociationService {
    /**
     * POST with the body serialized as the request payload; the result b completes or errors with
     * no value.
     */
    @o("2.0/member/setassociationwiththirdparty")
    b associateWithThirdParty(@a @NotNull AssociateThirdPartyBody body);
}
