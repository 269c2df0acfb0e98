/*
 * Dagger factory for the revamp ReturnPossibilitiesMapper, combining a
 * LabelAttributionMethodMapper from the older returns package with a RevampAddressMapper that
 * ReturnsMapperHelperFactory supplies. The mapper it builds is the unqualified
 * ReturnPossibilitiesMapper that RevampRepositoryFactory takes, not the same-named older one.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper;

import com.dornero.features.returns.returns.data.mapper.LabelAttributionMethodMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnsMapperFactory implements Factory<ReturnPossibilitiesMapper> {
  public final Provider<LabelAttributionMethodMapper> labelAttributionMethodMapperProvider;

  public final Provider<RevampAddressMapper> addressMapperProvider;

  public ReturnsMapperFactory(Provider<LabelAttributionMethodMapper> labelAttributionMethodMapperProvider,
      Provider<RevampAddressMapper> addressMapperProvider) {
    this.labelAttributionMethodMapperProvider = labelAttributionMethodMapperProvider;
    this.addressMapperProvider = addressMapperProvider;
  }

  @Override
  public ReturnPossibilitiesMapper get() {
    // Both providers are resolved on each call and passed in constructor order, label attribution
    // mapper first, address mapper second.
    return newInstance(labelAttributionMethodMapperProvider.get(), addressMapperProvider.get());
  }

  public static ReturnsMapperFactory create(
      Provider<LabelAttributionMethodMapper> labelAttributionMethodMapperProvider,
      Provider<RevampAddressMapper> addressMapperProvider) {
    return new ReturnsMapperFactory(labelAttributionMethodMapperProvider, addressMapperProvider);
  }

  public static ReturnPossibilitiesMapper newInstance(LabelAttributionMethodMapper labelAttributionMethodMapper,
      RevampAddressMapper addressMapper) {
    return new ReturnPossibilitiesMapper(labelAttributionMethodMapper, addressMapper);
  }
}
