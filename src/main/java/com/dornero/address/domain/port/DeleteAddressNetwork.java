/*
 * Network port that deletes by int id, where success carries only Unit.
 */
package com.dornero.address.domain.port;

import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

import kotlin.Unit;

public interface DeleteAddressNetwork {
    Observable<RequestResult<Unit>> deleteAddress(int addressId);
}
