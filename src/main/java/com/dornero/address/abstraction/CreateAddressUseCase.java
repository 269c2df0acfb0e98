package com.dornero.address.abstraction;

import com.dornero.address.abstraction.dto.Address;
import com.garrinia.core.request.RequestResult;

import io.reactivex.f;

/**
 * Creates an address; the result carries the stored address.
 */
public interface CreateAddressUseCase {
    f<RequestResult<Address>> createAddress(Address address);
}
