/*
 * Selects a checkout address by its string id and emits the outcome as RequestResult-wrapped
 * Address values.
 */
package com.dornero.address.abstraction;

import com.dornero.address.abstraction.dto.Address;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

public interface AddressSelectionCheckoutUseCase {
    Observable<RequestResult<Address>> selectAddress(String addressId);
}
