/*
 * Requests an order's return fee from the repository for a return method, zip code and optional
 * alternative carrier, and yields it wrapped in ReturnFeeResponse. The method type is the
 * data-layer ReturnMethodTypeData, so callers of this use case depend on that data model.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase

import com.dornero.features.returns.returnsrevamp.data.model.ReturnMethodTypeData
import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository
import io.reactivex.Single

class RevampGetReturnFeeUseCaseImpl(
    private val repository: RevampOrderReturnRepository
) : RevampGetReturnFeeUseCase {
    /**
     * alternativeCarrierId may be null and is forwarded as null.
     */
    override fun execute(
        orderId: Long,
        alternativeCarrierId: Long?,
        returnMethodType: ReturnMethodTypeData,
        zipCode: String
    ): Single<ReturnFeeResponse> {
        return repository.getReturnFee(
            orderId,
            alternativeCarrierId,
            returnMethodType,
            zipCode
        )
    }
}
