/*
 * Network port that sends an edited Address and emits the resulting Address.
 */
package com.dornero.address.domain.port;

import com.dornero.address.abstraction.dto.Address;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

public interface EditAddressNetwork {
    Observable<RequestResult<Address>> editAddress(Address address);
}
