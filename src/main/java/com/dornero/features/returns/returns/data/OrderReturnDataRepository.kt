/*
 * Implements the return-order repository on top of the returns API data source and the help
 * service, turning each response into a domain model with an injected mapper. Most methods make
 * one remote call followed by a map, so remote errors pass through untouched and mapping runs only
 * on success. Return reasons alone combine a cache with the API through Flowable.concat. The API
 * is subscribed only after the cache source completes, and firstOrError cancels the chain as soon
 * as a non-empty list arrives, so a non-empty cached list means no network call. If the cache and
 * the API both yield only empty lists, the filter passes nothing and the Single fails with
 * NoSuchElementException.
 */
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
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The three sources are public vals, while the mappers are private and each is used in one
 * direction only, from data to domain or from domain to data.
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

    /**
     * The mapper runs only on the API's success value, and an API error reaches the subscriber
     * unchanged.
     */
    override fun getOrderReturn(orderId: Long): Single<Order2> {
        return apiDataSource.getOrder(orderId)
            .map(orderReturnMapper::toDomain)
    }

    // Takes the first non-empty list: the cached reasons first, then the ones from the API.
    override fun getReturnReasons(orderId: Long): Single<List<ReturnReasonTypeFront>> =
        getReturnReasonsFlowable(orderId)
            .filter { it.isNotEmpty() }
            .firstOrError()
            .map { reasonTypeFrontDataList ->
                reasonTypeFrontDataList.map { returnReasonTypeFrontMapper.toReturnReasonType(it) }
            }

    override fun getAddressBook(): Single<List<EnrichAddress>> {
        return apiDataSource.getAddressBook()
            .map { list -> list.map(enrichAddressMapper::toEnrichAddress) }
    }

    override fun getReturnDocument(orderId: Long): Single<ReturnDocument> {
        return apiDataSource.getReturnDocument(orderId)
            .map(returnDocumentMapper::toResponseBodyResult)
    }

    override fun getHasDeclaration(orderId: Long): Single<HasDeclarationResponse> {
        return apiDataSource.hasDeclaration(orderId)
            .map(hasDeclarationResponseMapper::toHasDeclaration)
    }

    override fun hasReturnDocument(orderId: Long): Single<Boolean> {
        // Only the boolean flag is kept from the response.
        return apiDataSource.hasReturnDocument(orderId)
            .map { it.hasReturnDocument }
    }

    override fun isEligibleToReturn(orderId: Long): Single<Boolean> {
        // Eligibility is read from the automated-return availability response, and only its
        // isEligibleToReturn flag is returned.
        return apiDataSource.isAutomatedReturnAvailable(orderId)
            .map { it.isEligibleToReturn }
    }

    override fun sendReturnDemand(returnDemand: ReturnDemand): Completable {
        // The demand is mapped when sendReturnDemand is called, not when the Completable is
        // subscribed, so a mapper exception is thrown here instead of arriving as an onError.
        val returnDemandData = returnDemandMapper.toReturnDemandData(returnDemand)
        // The order id is taken from the demand itself, while getLabelAttribution receives its
        // order id as a separate argument.
        return apiDataSource.postDeclaration(
            returnDemand.orderId,
            returnDemandData
        )
    }

    override fun getPickupPoints(address: Address2): Single<List<PickupPoint2>> {
        // As with return demands, the address is converted eagerly, before any subscription.
        val addressData = addressMapper.toAddressData(address)
        return apiDataSource.getPickupPoints(addressData)
            .map { it.map(pickupPointMapper::toDomain) }
    }

    override fun getLabelAttribution(
        orderId: Long,
        returnDemand: ReturnDemand
    ): Single<PrepaidLabelAttributionResponse> {
        // The same demand-to-data mapping as sendReturnDemand, also done before subscription.
        val returnDemandData = returnDemandMapper.toReturnDemandData(returnDemand)

        return apiDataSource.getLabelAttribution(
            orderId,
            returnDemandData
        ).map(prepaidLabelAttributionResponseMapper::toDomain)
    }

    /**
     * The help service's result is passed on as it is, with no mapping.
     */
    override fun sendMessage(contactMessage: ContactMessage): Single<Boolean> =
        helpRetrofitService.sendContactMessage(contactMessage)

    // The reasons fetched from the API are stored in the cache as they arrive.
    private fun getReturnReasonsFlowable(orderId: Long) =
        Flowable.concat(
            returnReasonsCacheSource.getReturnReasons(),
            apiDataSource.getProductReturnReasons(orderId)
                .toFlowable()
                .doOnNext { returnReasonsCacheSource.saveReturnReasons(it) }
        )
}
