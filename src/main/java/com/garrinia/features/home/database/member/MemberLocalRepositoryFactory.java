/*
 * Supplies MemberDatabaseStoreImpl objects to Dagger, each built from a MemberDao and a
 * MemberEntityMapper. The constructor keeps the two providers untouched. get resolves both on
 * every call and passes the DAO, then the mapper, to the store constructor, so repeated calls
 * return distinct stores. newInstance is for callers that already hold both.
 */
package com.garrinia.features.home.database.member;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberLocalRepositoryFactory implements Factory<MemberDatabaseStoreImpl> {
  public final Provider<MemberDao> memberDaoProvider;

  public final Provider<MemberEntityMapper> memberMapperProvider;

  public MemberLocalRepositoryFactory(Provider<MemberDao> memberDaoProvider,
                                      Provider<MemberEntityMapper> memberMapperProvider) {
    this.memberDaoProvider = memberDaoProvider;
    this.memberMapperProvider = memberMapperProvider;
  }

  /**
   * There is no caching here: each call builds a new store.
   */
  @Override
  public MemberDatabaseStoreImpl get() {
    return newInstance(memberDaoProvider.get(), memberMapperProvider.get());
  }

  public static MemberLocalRepositoryFactory create(Provider<MemberDao> memberDaoProvider,
                                                    Provider<MemberEntityMapper> memberMapperProvider) {
    return new MemberLocalRepositoryFactory(memberDaoProvider, memberMapperProvider);
  }

  public static MemberDatabaseStoreImpl newInstance(MemberDao memberDao,
                                                    MemberEntityMapper memberMapper) {
    return new MemberDatabaseStoreImpl(memberDao, memberMapper);
  }
}
