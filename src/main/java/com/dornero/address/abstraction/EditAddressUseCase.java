package com.dornero.address.abstraction;

import com.dornero.address.abstraction.dto.Address;
import com.garrinia.core.request.RequestResult;

import io.reactivex.f;

/**
 * Updates an address; the result carries the edited address.
 */
public interface EditAddressUseCase {
    f<RequestResult<Address>> editAddress(Address address);
}
