/*
 * Produces MemberRepositoryImpl objects for Dagger by combining a MemberDatabaseStore with a
 * MemberMapper. The providers held in the fields are consulted on every get call, so nothing is
 * cached here and each call constructs a fresh repository. Whether the store and mapper themselves
 * are shared depends on the providers passed to create or the constructor.
 */
package com.garrinia.features.home.data.member;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberRepositoryFactory implements Factory<MemberRepositoryImpl> {
  public final Provider<MemberDatabaseStore> databaseStoreProvider;

  public final Provider<MemberMapper> memberMapperProvider;

  public MemberRepositoryFactory(Provider<MemberDatabaseStore> databaseStoreProvider,
                                 Provider<MemberMapper> memberMapperProvider) {
    this.databaseStoreProvider = databaseStoreProvider;
    this.memberMapperProvider = memberMapperProvider;
  }

  @Override
  public MemberRepositoryImpl get() {
    return newInstance(databaseStoreProvider.get(), memberMapperProvider.get());
  }

  public static MemberRepositoryFactory create(Provider<MemberDatabaseStore> databaseStoreProvider,
                                               Provider<MemberMapper> memberMapperProvider) {
    return new MemberRepositoryFactory(databaseStoreProvider, memberMapperProvider);
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static MemberRepositoryImpl newInstance(MemberDatabaseStore databaseStore,
                                                 MemberMapper memberMapper) {
    return new MemberRepositoryImpl(databaseStore, memberMapper);
  }
}
