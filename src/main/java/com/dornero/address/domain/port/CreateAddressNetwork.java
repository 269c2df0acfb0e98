/*
 * Network port that sends an Address for creation and emits the resulting Address.
 */
package com.dornero.address.domain.port;

import com.dornero.address.abstraction.dto.Address;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

public interface CreateAddressNetwork {
    Observable<RequestResult<Address>> createAddress(Address address);
}
