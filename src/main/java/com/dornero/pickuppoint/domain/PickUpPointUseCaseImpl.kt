/*
 * Runs pickup-point searches through the repository and, on success, publishes the result's search
 * parameters and distance-sorted points to two BehaviorSubjects that callers observe. Publishing
 * happens inside the Single's map, so it occurs only once a caller subscribes and the search
 * succeeds. Failures pass through untouched and leave both subjects unchanged.
 */
package com.dornero.pickuppoint.domain

import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPointData
import com.dornero.pickuppoint.domain.abstraction.dto.PickUpPoints
import com.dornero.pickuppoint.domain.abstraction.dto.SearchAddress
import com.dornero.pickuppoint.domain.abstraction.dto.SearchParameters
import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointUseCase
import com.dornero.pickuppoint.domain.exception.SearchAddressException
import com.dornero.pickuppoint.domain.model.PickUpPointDataDomain
import com.dornero.pickuppoint.domain.respository.PickUpPointRespository
import com.garrinia.core.utils.Either

class PickUpPointUseCaseImpl(private val pickUpPointRepository: PickUpPointRespository) :
    PickUpPointUseCase {

    /**
     * Holds the latest published list, which new observers get at once; nothing is emitted before
     * the first publish.
     */
    private val pickUpPointsSubject: io.reactivex.subjects.BehaviorSubject<List<PickUpPointData>> =
        io.reactivex.subjects.BehaviorSubject.create<List<PickUpPointData>>()

    private val searchParametersSubject = io.reactivex.subjects.BehaviorSubject.create<SearchParameters>()
    override fun observeSearchParameters(): io.reactivex.subjects.BehaviorSubject<SearchParameters> {
        return searchParametersSubject
    }

    override fun searchPickUpPoints(searchInfo: SearchAddress): io.reactivex.Single<Either<SearchAddressException, PickUpPoints>> =
        pickUpPointRepository.searchPickUpPoints(searchInfo).map { either -> handleEither(either) }


    override fun observePickUpPointData(): io.reactivex.subjects.BehaviorSubject<List<PickUpPointData>> =
        pickUpPointsSubject

    private fun handleEither(either: Either<SearchAddressException, PickUpPoints>) =
        when (either) {
            is Either.Success -> {
                // Parameters are pushed before the points, then the same PickUpPoints value is
                // rewrapped as Success.
                either.value.also {
                    searchParametersSubject.onNext(it.searchParameters)
                    publishPickUpPoints(it.pickupPoints)
                }.let {
                    Either.Success(it)
                }
            }

            is Either.Failure -> Either.Failure(either.value)
        }

    /**
     * Numbers each point by its 1-based input position before sorting, so the number keeps
     * repository order: distances [5, 2] publish [(2, #2), (5, #1)]. The sort is stable, so equal
     * distances keep input order, and an empty input publishes an empty list.
     */
    fun publishPickUpPoints(pickUpPoints: List<PickUpPointData>) {
        pickUpPoints
            .mapIndexed { index, pickUpPointData ->
                PickUpPointDataDomain(
                    pickUpPointData.distance,
                    pickUpPointData.pickupPoint,
                    index + 1
                )
            }
            .sortedWith(DistanceComparator())
            .let {
                pickUpPointsSubject.onNext(it)
            }
    }

    private class DistanceComparator : Comparator<PickUpPointDataDomain> {
        override fun compare(o1: PickUpPointDataDomain, o2: PickUpPointDataDomain): Int =
            compareValues(o1.distance, o2.distance)
    }
}
