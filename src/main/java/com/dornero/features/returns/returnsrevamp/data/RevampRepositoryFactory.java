/*
 * Dagger factory that assembles RevampOrderReturnRepositoryImpl from eleven dependencies: three
 * API data sources, a reason cache source and seven mappers. It stores Provider handles rather
 * than the objects themselves, so nothing is resolved until get() runs. get() then resolves each
 * provider and passes the results to newInstance(), which calls the repository constructor.
 * create() builds the factory from the same providers, and newInstance() also lets a caller build
 * the repository directly from ready objects.
 */
package com.dornero.features.returns.returnsrevamp.data;

import com.dornero.features.returns.returns.data.OrderReturnApiDataSource;
import com.dornero.features.returns.returns.data.cache.ReturnReasonsCacheSource;
import com.dornero.features.returns.returnsrevamp.data.mapper.MemberMapper;
import com.dornero.features.returns.returnsrevamp.data.mapper.OrderReturnMapper;
import com.dornero.features.returns.returnsrevamp.data.mapper.ReturnDeclarationMapper;
import com.dornero.features.returns.returnsrevamp.data.mapper.ReturnFlowStepMapper;
import com.dornero.features.returns.returnsrevamp.data.mapper.ReturnPossibilitiesMapper;
import com.dornero.features.returns.returnsrevamp.data.mapper.ReturnReasonTypeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RevampRepositoryFactory implements Factory<RevampOrderReturnRepositoryImpl> {
  public final Provider<AresOrderReturnApiDataSource> aresDataSourceProvider;

  /**
   * Data source from the older returns package, held beside the two revamp data sources and passed
   * through unchanged.
   */
  public final Provider<OrderReturnApiDataSource> orderReturnDataSourceProvider;

  public final Provider<RevampOrderReturnApiDataSource> revampDataSourceProvider;

  public final Provider<ReturnReasonsCacheSource> reasonsCacheSourceProvider;

  public final Provider<ReturnReasonTypeMapper> returnReasonTypeMapperProvider;

  public final Provider<ReturnDeclarationMapper> returnDeclarationMapperProvider;

  public final Provider<OrderReturnMapper> orderReturnMapperProvider;

  public final Provider<MemberMapper> memberMapperProvider;

  /**
   * Fully qualified because this is the older returns package's ReturnPossibilitiesMapper, a
   * different type from the same-named revamp mapper imported above and held in
   * returnPossibilitiesMapperProvider; swapping the two would not compile.
   */
  public final Provider<com.dornero.features.returns.returns.data.mapper.ReturnPossibilitiesMapper> returnsDataMapperProvider;

  /**
   * Revamp mapper, built by ReturnsMapperFactory from a label attribution mapper and a
   * RevampAddressMapper.
   */
  public final Provider<ReturnPossibilitiesMapper> returnPossibilitiesMapperProvider;

  public final Provider<ReturnFlowStepMapper> returnFlowStepMapperProvider;

  /**
   * Only stores the providers; none is called here, so building the factory does not build any
   * dependency.
   */
  public RevampRepositoryFactory(Provider<AresOrderReturnApiDataSource> aresDataSourceProvider,
      Provider<OrderReturnApiDataSource> orderReturnDataSourceProvider,
      Provider<RevampOrderReturnApiDataSource> revampDataSourceProvider,
      Provider<ReturnReasonsCacheSource> reasonsCacheSourceProvider,
      Provider<ReturnReasonTypeMapper> returnReasonTypeMapperProvider,
      Provider<ReturnDeclarationMapper> returnDeclarationMapperProvider,
      Provider<OrderReturnMapper> orderReturnMapperProvider, Provider<MemberMapper> memberMapperProvider,
      Provider<com.dornero.features.returns.returns.data.mapper.ReturnPossibilitiesMapper> returnsDataMapperProvider, Provider<ReturnPossibilitiesMapper> returnPossibilitiesMapperProvider,
      Provider<ReturnFlowStepMapper> returnFlowStepMapperProvider) {
    this.aresDataSourceProvider = aresDataSourceProvider;
    this.orderReturnDataSourceProvider = orderReturnDataSourceProvider;
    this.revampDataSourceProvider = revampDataSourceProvider;
    this.reasonsCacheSourceProvider = reasonsCacheSourceProvider;
    this.returnReasonTypeMapperProvider = returnReasonTypeMapperProvider;
    this.returnDeclarationMapperProvider = returnDeclarationMapperProvider;
    this.orderReturnMapperProvider = orderReturnMapperProvider;
    this.memberMapperProvider = memberMapperProvider;
    this.returnsDataMapperProvider = returnsDataMapperProvider;
    this.returnPossibilitiesMapperProvider = returnPossibilitiesMapperProvider;
    this.returnFlowStepMapperProvider = returnFlowStepMapperProvider;
  }

  @Override
  public RevampOrderReturnRepositoryImpl get() {
    // Calls every provider's get() on each invocation, so whether two repositories share a data
    // source or mapper depends on how each provider is scoped. Arguments are passed by position
    // and must stay in the same order as newInstance's parameters.
    return newInstance(aresDataSourceProvider.get(), orderReturnDataSourceProvider.get(), revampDataSourceProvider.get(), reasonsCacheSourceProvider.get(), returnReasonTypeMapperProvider.get(), returnDeclarationMapperProvider.get(), orderReturnMapperProvider.get(), memberMapperProvider.get(), returnsDataMapperProvider.get(), returnPossibilitiesMapperProvider.get(), returnFlowStepMapperProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the providers in the same order.
   */
  public static RevampRepositoryFactory create(
      Provider<AresOrderReturnApiDataSource> aresDataSourceProvider,
      Provider<OrderReturnApiDataSource> orderReturnDataSourceProvider,
      Provider<RevampOrderReturnApiDataSource> revampDataSourceProvider,
      Provider<ReturnReasonsCacheSource> reasonsCacheSourceProvider,
      Provider<ReturnReasonTypeMapper> returnReasonTypeMapperProvider,
      Provider<ReturnDeclarationMapper> returnDeclarationMapperProvider,
      Provider<OrderReturnMapper> orderReturnMapperProvider, Provider<MemberMapper> memberMapperProvider,
      Provider<com.dornero.features.returns.returns.data.mapper.ReturnPossibilitiesMapper> returnsDataMapperProvider, Provider<ReturnPossibilitiesMapper> returnPossibilitiesMapperProvider,
      Provider<ReturnFlowStepMapper> returnFlowStepMapperProvider) {
    return new RevampRepositoryFactory(aresDataSourceProvider, orderReturnDataSourceProvider, revampDataSourceProvider, reasonsCacheSourceProvider, returnReasonTypeMapperProvider, returnDeclarationMapperProvider, orderReturnMapperProvider, memberMapperProvider, returnsDataMapperProvider, returnPossibilitiesMapperProvider, returnFlowStepMapperProvider);
  }

  /**
   * Builds the repository from already-resolved objects without touching any Provider; the
   * argument order is the repository constructor's, and the two ReturnPossibilitiesMapper types
   * are told apart only by their package.
   */
  public static RevampOrderReturnRepositoryImpl newInstance(
      AresOrderReturnApiDataSource aresDataSource, OrderReturnApiDataSource orderReturnDataSource,
      RevampOrderReturnApiDataSource revampDataSource,
      ReturnReasonsCacheSource reasonsCacheSource, ReturnReasonTypeMapper returnReasonTypeMapper,
      ReturnDeclarationMapper returnDeclarationMapper, OrderReturnMapper orderReturnMapper, MemberMapper memberMapper,
      com.dornero.features.returns.returns.data.mapper.ReturnPossibilitiesMapper returnsDataMapper, ReturnPossibilitiesMapper returnPossibilitiesMapper, ReturnFlowStepMapper returnFlowStepMapper) {
    return new RevampOrderReturnRepositoryImpl(aresDataSource, orderReturnDataSource, revampDataSource, reasonsCacheSource, returnReasonTypeMapper, returnDeclarationMapper, orderReturnMapper, memberMapper, returnsDataMapper, returnPossibilitiesMapper, returnFlowStepMapper);
  }
}
