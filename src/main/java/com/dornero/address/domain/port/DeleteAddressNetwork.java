package com.dornero.address.domain.port;

import com.garrinia.core.request.RequestResult;

import io.reactivex.f;

import kotlin.p;

/**
 * Network delete by integer id; result carries no payload.
 */
public interface DeleteAddressNetwork {
    f<RequestResult<p>> deleteAddress(int addressId);
}
