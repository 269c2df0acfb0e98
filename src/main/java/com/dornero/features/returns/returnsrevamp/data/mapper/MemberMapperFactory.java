/*
 * Dagger factory for MemberMapper: create() hands back one shared factory kept in a nested holder
 * class, while get() and newInstance() build a fresh mapper on every call.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper;

import dagger.internal.Factory;

public final class MemberMapperFactory implements Factory<MemberMapper> {
  @Override
  public MemberMapper get() {
    return newInstance();
  }

  public static MemberMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberMapper newInstance() {
    return new MemberMapper();
  }

  public static final class InstanceHolder {
    public static final MemberMapperFactory INSTANCE = new MemberMapperFactory();

    public static MemberMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
