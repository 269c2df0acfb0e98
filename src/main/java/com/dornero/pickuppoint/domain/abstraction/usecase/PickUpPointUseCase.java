/*
 * Search contract for pick-up points, plus two state streams. searchPickUpPoints yields a single
 * Either holding a SearchAddressException or the found PickUpPoints, so a failed search can arrive
 * as a value rather than as an error.
 */
package com.dornero.pickuppoint.domain.abstraction.usecase;

import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointData;
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPoints;
import com.dornero.pickuppoint.domain.abstraction.dto.SearchAddress;
import com.dornero.pickuppoint.domain.abstraction.dto.SearchParameters;
import com.dornero.pickuppoint.domain.exception.SearchAddressException;
import com.garrinia.core.utils.Either;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public interface PickUpPointUseCase {
  Single<Either<SearchAddressException, PickUpPoints>> searchPickUpPoints(final SearchAddress searchParameters);

  /**
   * Both subjects replay their latest value to each new subscriber.
   */
  BehaviorSubject<List<PickUpPointData>> observePickUpPointData();

  BehaviorSubject<SearchParameters> observeSearchParameters();
}
