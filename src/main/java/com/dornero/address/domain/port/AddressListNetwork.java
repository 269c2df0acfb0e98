/*
 * Network port that fetches the address list and emits the outcome wrapped in RequestResult.
 */
package com.dornero.address.domain.port;

import com.dornero.address.abstraction.dto.AddressList;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

public interface AddressListNetwork {
    Observable<RequestResult<AddressList>> fetchAddressList();
}
