/*
 * Hands Dagger the MemberDao from MemberDaoProvider.provideDao through one shared, stateless
 * factory stored in InstanceHolder.
 */
package com.garrinia.features.home.database.member;

import dagger.internal.Factory;

public final class MemberDaoFactory implements Factory<MemberDao> {
  @Override
  public MemberDao get() {
    return newInstance();
  }

  public static MemberDaoFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MemberDao newInstance() {
    // A null result throws NullPointerException here, so consumers never receive a null DAO.
    return dagger.internal.Preconditions.checkNotNullFromProvides(MemberDaoProvider.provideDao());
  }

  public static final class InstanceHolder {
    public static final MemberDaoFactory INSTANCE = new MemberDaoFactory();

    public static MemberDaoFactory getInstance() {
      return INSTANCE;
    }
  }
}
