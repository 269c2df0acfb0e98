/*
 * Takes an Address to create and emits the outcome as an Observable of RequestResult-wrapped
 * Address.
 */
package com.dornero.address.abstraction;

import com.dornero.address.abstraction.dto.Address;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

public interface CreateAddressUseCase {
    Observable<RequestResult<Address>> createAddress(Address address);
}
