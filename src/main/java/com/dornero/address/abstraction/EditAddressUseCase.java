/*
 * Takes an edited Address and emits the outcome as an Observable of RequestResult-wrapped Address.
 */
package com.dornero.address.abstraction;

import com.dornero.address.abstraction.dto.Address;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

public interface EditAddressUseCase {
    Observable<RequestResult<Address>> editAddress(Address address);
}
