/*
 * Deletion is keyed by an int id, and success carries only kotlin Unit.
 */
package com.dornero.address.abstraction;

import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

import kotlin.Unit;

public interface DeleteAddressUseCase {
    Observable<RequestResult<Unit>> deleteAddress(int addressId);
}
