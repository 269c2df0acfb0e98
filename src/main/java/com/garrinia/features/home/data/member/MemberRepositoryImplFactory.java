/*
 * Supplies MemberMapper objects to Dagger without any dependencies. create hands back one shared
 * factory from InstanceHolder, while get and newInstance build a new MemberMapper on every call.
 */
package com.garrinia.features.home.data.member;

import dagger.internal.Factory;

public final class MemberRepositoryImplFactory implements Factory<MemberMapper> {
  @Override
  public MemberMapper get() {
    return newInstance();
  }

  public static MemberRepositoryImplFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MemberMapper newInstance() {
    return new MemberMapper();
  }

  public static final class InstanceHolder {
    public static final MemberRepositoryImplFactory INSTANCE = new MemberRepositoryImplFactory();

    public static MemberRepositoryImplFactory getInstance() {
      return INSTANCE;
    }
  }
}
