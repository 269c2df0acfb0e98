package com.dornero.features.returns.returns.data

import com.dornero.features.returns.returns.data.cache.ReturnReasonsCacheSource
import com.dornero.features.returns.returns.data.mapper.AddressMapper
import com.dornero.features.returns.returns.data.mapper.EnrichAddressMapper
import com.dornero.features.returns.returns.data.mapper.HasDeclarationMapper
import com.dornero.features.returns.returns.data.mapper.OrderReturnMapper
import com.dornero.features.returns.returns.data.mapper.PickupPointMapper
import com.dornero.features.returns.returns.data.mapper.PrepaidLabelAttributionResponseMapper
import com.dornero.features.returns.returns.data.mapper.ResponseBodyMapper
import com.dornero.features.returns.returns.data.mapper.ReturnDemandMapper
import com.dornero.features.returns.returns.data.mapper.ReturnReasonTypeFrontMapper
import com.dornero.features.returns.returns.domain.OrderReturnRepository
import com.dornero.features.returns.returns.domain.model.Address2
import com.dornero.features.returns.returns.domain.model.EnrichAddress
import com.dornero.features.returns.returns.domain.model.HasDeclarationResponse
import com.dornero.features.returns.returns.domain.model.Order2
import com.dornero.features.returns.returns.domain.model.PickupPoint2
import com.dornero.features.returns.returns.domain.model.PrepaidLabelAttributionResponse
import com.dornero.features.returns.returns.domain.model.ReturnDemand
import com.dornero.features.returns.returns.domain.model.ReturnDocument
import com.dornero.features.returns.returns.domain.model.ReturnReasonTypeFront
import com.garrinia.help.contactform.model.ContactMessage
import com.garrinia.help.contactform.network.HelpRetrofitService
import io.reactivex.b
import io.reactivex.f
import io.reactivex.h

/**
 * Maps API data into domain models; return reasons are also cached for reuse.
 */
internal class OrderReturnDataRepository(
    val helpRetrofitService: HelpRetrofitService,
    val apiDataSource: OrderReturnApiDataSource,
    val returnReasonsCacheSource: ReturnReasonsCacheSource,
    private val returnReasonTypeFrontMapper: ReturnReasonTypeFrontMapper,
    private val orderReturnMapper: OrderReturnMapper,
    private val prepaidLabelAttributionResponseMapper: PrepaidLabelAttributionResponseMapper,
    private val returnDemandMapper: ReturnDemandMapper,
    private val addressMapper: AddressMapper,
    private val enrichAddressMapper: EnrichAddressMapper,
    private val pickupPointMapper: PickupPointMapper,
    private val hasDeclarationResponseMapper: HasDeclarationMapper,
    private val returnDocumentMapper: ResponseBodyMapper
) : OrderReturnRepository {

    override fun getOrderReturn(orderId: Long): h<Order2> {
        return apiDataSource.getOrderReturn(orderId)
            .A(orderReturnMapper::mapOrderData)
    }

    // Takes the first non-empty list: the cached reasons first, then the ones from the API.
    override fun getReturnReasons(orderId: Long): h<List<ReturnReasonTypeFront>> =
        getReturnReasonsFlowable(orderId)
            .G { it.isNotEmpty() }
            .I()
            .A { reasonTypeFrontDataList ->
                reasonTypeFrontDataList.map { returnReasonTypeFrontMapper.mapReturnReasonTypeFrontData(it) }
            }

    override fun getAddressBook(): h<List<EnrichAddress>> {
        return apiDataSource.getAddressBook()
            .A { list -> list.map(enrichAddressMapper::mapEnrichAddressData) }
    }

    override fun getReturnDocument(orderId: Long): h<ReturnDocument> {
        return apiDataSource.getReturnDocument(orderId)
            .A(returnDocumentMapper::mapReturnDocument)
    }

    override fun getHasDeclaration(orderId: Long): h<HasDeclarationResponse> {
        return apiDataSource.getHasDeclaration(orderId)
            .A(hasDeclarationResponseMapper::mapHasDeclarationData)
    }

    override fun hasReturnDocument(orderId: Long): h<Boolean> {
        return apiDataSource.getHasReturnDocument(orderId)
            .A { it.hasReturnDocument }
    }

    override fun isEligibleToReturn(orderId: Long): h<Boolean> {
        return apiDataSource.getIsAutomatedReturnAvailable(orderId)
            .A { it.isEligibleToReturn }
    }

    /**
     * Only completion or error is reported; the call returns no body.
     */
    override fun sendReturnDemand(returnDemand: ReturnDemand): b {
        val returnDemandData = returnDemandMapper.toReturnDemandData(returnDemand)
        return apiDataSource.postDeclaration(
            orderId = returnDemand.orderId,
            returnDemand = returnDemandData
        )
    }

    override fun getPickupPoints(address: Address2): h<List<PickupPoint2>> {
        val addressData = addressMapper.toAddressData(address)
        return apiDataSource.getPickupPoints(addressData)
            .A { it.map(pickupPointMapper::mapPickupPointData) }
    }

    /**
     * The order id is passed on its own and not read from returnDemand, so the two can differ.
     */
    override fun getLabelAttribution(
        orderId: Long,
        returnDemand: ReturnDemand
    ): h<PrepaidLabelAttributionResponse> {
        val returnDemandData = returnDemandMapper.toReturnDemandData(returnDemand)

        return apiDataSource.getLabelAttribution(
            orderId = orderId,
            returnDemand = returnDemandData
        ).A(prepaidLabelAttributionResponseMapper::toDomain)
    }

    override fun sendMessage(contactMessage: ContactMessage): h<Boolean> =
        helpRetrofitService.sendContactMessage(contactMessage)

    // The reasons fetched from the API are stored in the cache as they arrive.
    private fun getReturnReasonsFlowable(orderId: Long) =
        f.l(
            returnReasonsCacheSource.getReturnReasons(),
            apiDataSource.getProductReturnReasons(orderId)
                .M()
                .B { returnReasonsCacheSource.saveReturnReasons(it) }
        )
}
