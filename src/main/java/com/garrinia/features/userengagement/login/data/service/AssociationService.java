/*
 * Retrofit endpoint that POSTs an AssociateThirdPartyBody as the request body; the returned
 * Completable only signals completion or an error, with no response value.
 */
package com.garrinia.features.userengagement.login.data.service;

import com.garrinia.features.userengagement.login.data.service.model.AssociateThirdPartyBody;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AssociationService {
    @POST("2.0/member/setassociationwiththirdparty")
    Completable associateWithThirdParty(@Body @NotNull AssociateThirdPartyBody body);
}
