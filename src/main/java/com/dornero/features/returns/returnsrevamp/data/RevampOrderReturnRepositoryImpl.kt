/*
 * Turns return-flow calls into domain results for the revamped returns feature. It picks one of
 * three API sources for each call and converts requests and responses through the injected
 * mappers. Return reasons also go through a local cache, which is read before the server and
 * written after it. Every method except getMemberInfo returns a lazy Rx type, so nothing runs
 * until a caller subscribes.
 */
package com.dornero.features.returns.returnsrevamp.data

import com.garrinia.datasource.MemberStore
import com.dornero.features.returns.returns.data.OrderReturnApiDataSource
import com.dornero.features.returns.returns.data.cache.ReturnReasonsCacheSource
import com.dornero.features.returns.returns.data.mapper.ReturnPossibilitiesMapper
import com.dornero.features.returns.returns.data.model.ReturnReasonTypeFrontData
import com.dornero.features.returns.returnsrevamp.data.mapper.MemberMapper
import com.dornero.features.returns.returnsrevamp.data.mapper.OrderReturnMapper
import com.dornero.features.returns.returnsrevamp.data.mapper.ReturnDeclarationMapper
import com.dornero.features.returns.returnsrevamp.data.mapper.ReturnFlowStepMapper
import com.dornero.features.returns.returnsrevamp.data.mapper.ReturnReasonTypeMapper
import com.dornero.features.returns.returnsrevamp.data.model.ReturnMethodTypeData
import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository
import com.dornero.features.returns.returnsrevamp.domain.model.MemberInfo
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnDeclaration
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnFlowStep
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnPossibilities
import com.dornero.features.returns.returnsrevamp.domain.model.RevampOrder
import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnProductInfo
import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnReasonTypeFront
import com.dornero.features.returns.returnsrevamp.domain.usecase.ReturnFeeResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Holds two different ReturnPossibilitiesMapper types: the imported one builds the request body,
 * and the fully qualified revamp one maps the response.
 */
class RevampOrderReturnRepositoryImpl(
    private val aresOrderReturnApiDataSource: AresOrderReturnApiDataSource,
    private val orderReturnApiDataSource: OrderReturnApiDataSource,
    private val revampOrderReturnApiDataSource: RevampOrderReturnApiDataSource,
    private val returnReasonsCacheSource: ReturnReasonsCacheSource,
    private val revampReturnReasonTypeFrontMapper: ReturnReasonTypeMapper,
    private val returnDeclarationMapper: ReturnDeclarationMapper,
    private val revampOrderMapper: OrderReturnMapper,
    private val memberInfoMapper: MemberMapper,
    private val returnPossibilitiesBodyParamDataMapper: ReturnPossibilitiesMapper,
    private val returnPossibilitiesMapper: com.dornero.features.returns.returnsrevamp.data.mapper.ReturnPossibilitiesMapper,
    private val returnFlowStepMapper: ReturnFlowStepMapper
) : RevampOrderReturnRepository {

    /**
     * Loads the order through the older OrderReturnApiDataSource, not the revamp or Ares sources,
     * and maps it to a RevampOrder.
     */
    override fun getOrderReturn(orderId: Long): Single<RevampOrder> {
        return orderReturnApiDataSource.getOrder(orderId)
            .map { revampOrderMapper.mapOrder(it) }
    }

    /**
     * Emits exactly one mapped list or fails. If both the cache and the server yield only empty
     * lists, firstOrError signals NoSuchElementException.
     */
    override fun getReturnReasons(orderId: Long): Single<List<RevampReturnReasonTypeFront>> {
        val cachedReturnReasons = returnReasonsCacheSource.getReturnReasons()
        // Flowable.concat subscribes to this request only after the cache source completes without
        // a non-empty list. A cache hit stops the chain before the server is called, and only
        // server lists are written back to the cache.
        val serverReturnReasons = orderReturnApiDataSource.getProductReturnReasons(orderId)
                .toFlowable()
                .doOnNext { cacheReasons(it) }
        // Cached reasons come first; the first non-empty list is used, server results are cached
        return Flowable.concat(cachedReturnReasons, serverReturnReasons)
                .filter { hasReasons(it) }
                .firstOrError()
                .map { mapReasons(it) }
    }

    override fun getReturnFlowStep(orderId: Long): Single<ReturnFlowStep> {
        return aresOrderReturnApiDataSource.getReturnFlowStep(orderId)
                .map { returnFlowStepMapper.toReturnFlowStep(it) }
    }

    /**
     * Sends the method type as its label string rather than the enum itself; addressId may be
     * null.
     */
    override fun getReturnFee(orderId: Long, addressId: Long?, returnMethodType: ReturnMethodTypeData, zipCode: String)
            : Single<ReturnFeeResponse> {
        return aresOrderReturnApiDataSource.getReturnFee(orderId, addressId, returnMethodType.label, zipCode)
    }

    /**
     * Maps the declaration to its wire form first, so the message truncation and date conversion
     * in ReturnDeclarationMapper apply before sending.
     */
    override fun sendReturnDeclaration(orderId: Long, returnDeclaration: ReturnDeclaration): Completable {
        return revampOrderReturnApiDataSource
                .sendReturnDeclaration(orderId, returnDeclarationMapper.toReturnDeclarationData(returnDeclaration))
    }

    /**
     * Converts the chosen products into the request body, posts them to the Ares source and maps
     * the response to domain possibilities.
     */
    override fun getReturnPossibilities(orderId: Long,
                                        returnProducts: List<RevampReturnProductInfo>): Single<ReturnPossibilities> {
        return aresOrderReturnApiDataSource.getReturnPossibilities(orderId,
                returnPossibilitiesBodyParamDataMapper.toReturnPossibilitiesBodyParam(returnProducts))
                .map { returnPossibilitiesMapper.toPossibilities(it) }
    }

    /**
     * Runs synchronously on the caller's thread, reading the static MemberStore each time rather
     * than through a source field.
     */
    override fun getMemberInfo(): MemberInfo {
        return memberInfoMapper.map(MemberStore.getMember())
    }

    private fun cacheReasons(returnReasons: List<ReturnReasonTypeFrontData>) {
        returnReasonsCacheSource.saveReturnReasons(returnReasons)
    }

    /**
     * Filter predicate used by getReturnReasons; an empty list counts as a miss, so the next
     * source is tried.
     */
    private fun hasReasons(reasons: List<ReturnReasonTypeFrontData>): Boolean {
        return reasons.isNotEmpty()
    }

    private fun mapReasons(data: List<ReturnReasonTypeFrontData>) =
        data.map { revampReturnReasonTypeFrontMapper.toDomainReturnReasonType(it) }

}
