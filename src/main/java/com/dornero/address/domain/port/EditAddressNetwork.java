package com.dornero.address.domain.port;

import com.dornero.address.abstraction.dto.Address;
import com.garrinia.core.request.RequestResult;

import io.reactivex.f;

/**
 * Network call that updates an existing address.
 */
public interface EditAddressNetwork {
    f<RequestResult<Address>> editAddress(Address address);
}
