/*
 * Data-layer address search returning one Either, with a SearchAddressException on one side or
 * PickUpPoints on the other, the same shape PickUpPointUseCase exposes.
 */
package com.dornero.pickuppoint.domain.respository;

import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPoints;
import com.dornero.pickuppoint.domain.abstraction.dto.SearchAddress;
import com.dornero.pickuppoint.domain.exception.SearchAddressException;
import com.garrinia.core.utils.Either;

import io.reactivex.Single;

public interface PickUpPointRespository {
  Single<Either<SearchAddressException, PickUpPoints>> searchPickUpPoints(
      final SearchAddress searchAddress);
}
