/*
 * Network port that selects a checkout address by string id and emits the resulting Address.
 */
package com.dornero.address.domain.port;

import com.dornero.address.abstraction.dto.Address;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

public interface CheckoutNetwork {
    Observable<RequestResult<Address>> selectCheckoutAddress(String addressId);
}
