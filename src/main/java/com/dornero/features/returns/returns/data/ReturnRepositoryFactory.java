/*
 * Builds OrderReturnDataRepository instances for dagger. The factory keeps one Provider per
 * dependency, and get() asks every provider for a current value and passes the twelve results to
 * newInstance, which calls the repository constructor. create() wraps a set of providers in a new
 * factory, while newInstance() builds a repository from ready values without any providers.
 * Argument order is positional everywhere and must match the OrderReturnDataRepository
 * constructor.
 */
package com.dornero.features.returns.returns.data;

import com.dornero.features.returns.returns.data.cache.ReturnReasonsCacheSource;
import com.dornero.features.returns.returns.data.mapper.AddressMapper;
import com.dornero.features.returns.returns.data.mapper.EnrichAddressMapper;
import com.dornero.features.returns.returns.data.mapper.HasDeclarationMapper;
import com.dornero.features.returns.returns.data.mapper.OrderReturnMapper;
import com.dornero.features.returns.returns.data.mapper.PickupPointMapper;
import com.dornero.features.returns.returns.data.mapper.PrepaidLabelAttributionResponseMapper;
import com.dornero.features.returns.returns.data.mapper.ResponseBodyMapper;
import com.dornero.features.returns.returns.data.mapper.ReturnDemandMapper;
import com.dornero.features.returns.returns.data.mapper.ReturnReasonTypeFrontMapper;
import com.garrinia.help.contactform.network.HelpRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is cached between calls: every get() builds a new repository, so any sharing of
 * instances comes only from how the supplied providers behave.
 */
public final class ReturnRepositoryFactory implements Factory<OrderReturnDataRepository> {
    /**
     * Help-module Retrofit service, passed to the repository as its first constructor argument.
     */
    public final Provider<HelpRetrofitService> helpServiceProvider;
    /**
     * Supplies the returns API declared by OrderReturnApiDataSource.
     */
    public final Provider<OrderReturnApiDataSource> apiDataSourceProvider;
    /**
     * Supplies the ReturnReasonsCacheSource, the save-and-read store for return reason lists.
     */
    public final Provider<ReturnReasonsCacheSource> reasonsCacheSourceProvider;
    /**
     * Supplies the ReturnReasonTypeFrontMapper; its place as the fourth argument must stay aligned
     * with the repository constructor.
     */
    public final Provider<ReturnReasonTypeFrontMapper> returnReasonTypeFrontMapperProvider;
    public final Provider<OrderReturnMapper> orderReturnMapperProvider;
    public final Provider<PrepaidLabelAttributionResponseMapper> prepaidLabelAttributionResponseMapperProvider;
    public final Provider<ReturnDemandMapper> returnDemandMapperProvider;
    public final Provider<AddressMapper> addressMapperProvider;
    public final Provider<EnrichAddressMapper> enrichAddressMapperProvider;
    public final Provider<PickupPointMapper> pickupPointMapperProvider;
    public final Provider<HasDeclarationMapper> hasDeclarationMapperProvider;
    /**
     * Typed as ResponseBodyMapper; it is the twelfth and last argument to the repository
     * constructor.
     */
    public final Provider<ResponseBodyMapper> returnDocumentMapperProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get() runs.
     */
    public ReturnRepositoryFactory(
            Provider<HelpRetrofitService> helpServiceProvider,
            Provider<OrderReturnApiDataSource> apiDataSourceProvider,
            Provider<ReturnReasonsCacheSource> reasonsCacheSourceProvider,
            Provider<ReturnReasonTypeFrontMapper> returnReasonTypeFrontMapperProvider,
            Provider<OrderReturnMapper> orderReturnMapperProvider,
            Provider<PrepaidLabelAttributionResponseMapper> prepaidLabelAttributionResponseMapperProvider,
            Provider<ReturnDemandMapper> returnDemandMapperProvider,
            Provider<AddressMapper> addressMapperProvider,
            Provider<EnrichAddressMapper> enrichAddressMapperProvider,
            Provider<PickupPointMapper> pickupPointMapperProvider,
            Provider<HasDeclarationMapper> hasDeclarationMapperProvider,
            Provider<ResponseBodyMapper> returnDocumentMapperProvider
                                 ) {
        // Each assignment pairs a parameter with its same-named field; all twelve fields are
        // final, so the providers cannot change after construction.
        this.helpServiceProvider = helpServiceProvider;
        this.apiDataSourceProvider = apiDataSourceProvider;
        this.reasonsCacheSourceProvider = reasonsCacheSourceProvider;
        this.returnReasonTypeFrontMapperProvider = returnReasonTypeFrontMapperProvider;
        this.orderReturnMapperProvider = orderReturnMapperProvider;
        this.prepaidLabelAttributionResponseMapperProvider = prepaidLabelAttributionResponseMapperProvider;
        this.returnDemandMapperProvider = returnDemandMapperProvider;
        this.addressMapperProvider = addressMapperProvider;
        this.enrichAddressMapperProvider = enrichAddressMapperProvider;
        this.pickupPointMapperProvider = pickupPointMapperProvider;
        this.hasDeclarationMapperProvider = hasDeclarationMapperProvider;
        this.returnDocumentMapperProvider = returnDocumentMapperProvider;
    }

    /**
     * Static counterpart of the constructor; the providers are kept as given and are not invoked
     * here.
     */
    public static ReturnRepositoryFactory create(
            Provider<HelpRetrofitService> helpServiceProvider,
            Provider<OrderReturnApiDataSource> apiDataSourceProvider,
            Provider<ReturnReasonsCacheSource> reasonsCacheSourceProvider,
            Provider<ReturnReasonTypeFrontMapper> returnReasonTypeFrontMapperProvider,
            Provider<OrderReturnMapper> orderReturnMapperProvider,
            Provider<PrepaidLabelAttributionResponseMapper> prepaidLabelAttributionResponseMapperProvider,
            Provider<ReturnDemandMapper> returnDemandMapperProvider,
            Provider<AddressMapper> addressMapperProvider,
            Provider<EnrichAddressMapper> enrichAddressMapperProvider,
            Provider<PickupPointMapper> pickupPointMapperProvider,
            Provider<HasDeclarationMapper> hasDeclarationMapperProvider,
            Provider<ResponseBodyMapper> returnDocumentMapperProvider
                                                ) {
        // Returns a new factory on each call, unlike the dependency-free factories, which hand out
        // one shared holder instance.
        return new ReturnRepositoryFactory(helpServiceProvider,
                apiDataSourceProvider,
                reasonsCacheSourceProvider,
                returnReasonTypeFrontMapperProvider,
                orderReturnMapperProvider,
                prepaidLabelAttributionResponseMapperProvider,
                returnDemandMapperProvider,
                addressMapperProvider,
                enrichAddressMapperProvider,
                pickupPointMapperProvider,
                hasDeclarationMapperProvider,
                returnDocumentMapperProvider);
    }

    /**
     * Builds a repository directly from ready instances, bypassing the providers; get() routes
     * through this method, so both paths construct the repository the same way.
     */
    public static OrderReturnDataRepository newInstance(HelpRetrofitService helpService,
            OrderReturnApiDataSource apiDataSource,
            ReturnReasonsCacheSource reasonsCacheSource,
            ReturnReasonTypeFrontMapper returnReasonTypeFrontMapper,
            OrderReturnMapper orderReturnMapper,
            PrepaidLabelAttributionResponseMapper prepaidLabelAttributionResponseMapper,
            ReturnDemandMapper returnDemandMapper,
            AddressMapper addressMapper,
            EnrichAddressMapper enrichAddressMapper,
            PickupPointMapper pickupPointMapper,
            HasDeclarationMapper hasDeclarationMapper,
            ResponseBodyMapper returnDocumentMapper

                                                       ) {
        // The repository receives the arguments in exactly this order, help service first and
        // document mapper last.
        return new OrderReturnDataRepository(helpService,
                apiDataSource,
                reasonsCacheSource,
                returnReasonTypeFrontMapper,
                orderReturnMapper,
                prepaidLabelAttributionResponseMapper,
                returnDemandMapper,
                addressMapper,
                enrichAddressMapper,
                pickupPointMapper,
                hasDeclarationMapper,
                returnDocumentMapper);
    }

    /**
     * Implements Provider.get through dagger's Factory interface; callers receive a newly
     * constructed repository each time.
     */
    @Override
    public OrderReturnDataRepository get() {
        // Calls each provider's get() once per invocation, in field order, so whether the
        // dependencies are fresh or shared depends on each provider.
        return newInstance(
                helpServiceProvider.get(),
                apiDataSourceProvider.get(),
                reasonsCacheSourceProvider.get(),
                returnReasonTypeFrontMapperProvider.get(),
                orderReturnMapperProvider.get(),
                prepaidLabelAttributionResponseMapperProvider.get(),
                returnDemandMapperProvider.get(),
                addressMapperProvider.get(),
                enrichAddressMapperProvider.get(),
                pickupPointMapperProvider.get(),
                hasDeclarationMapperProvider.get(),
                returnDocumentMapperProvider.get());
    }
}
