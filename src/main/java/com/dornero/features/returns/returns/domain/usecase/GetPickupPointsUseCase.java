/*
 * Emits the list of PickupPoint2 for a return address as one value, with the same signature as the
 * repository's getPickupPoints.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.model.Address2;
import com.dornero.features.returns.returns.domain.model.PickupPoint2;

import io.reactivex.Single;

import java.util.List;

public interface GetPickupPointsUseCase {
    Single<List<PickupPoint2>> execute(Address2 returnAddress);
}
