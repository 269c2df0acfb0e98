package com.dornero.address.abstraction;

import com.garrinia.core.request.RequestResult;

import io.reactivex.f;

import kotlin.p;

/**
 * Deletes by integer id, unlike the string id used elsewhere; result carries no payload.
 */
public interface DeleteAddressUseCase {
    f<RequestResult<p>> deleteAddress(int addressId);
}
