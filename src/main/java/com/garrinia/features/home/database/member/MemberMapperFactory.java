/*
 * Provides MemberEntityMapper objects with no inputs. The factory keeps no state, so create
 * returns the single instance held by InstanceHolder, while get and newInstance each construct a
 * new mapper.
 */
package com.garrinia.features.home.database.member;

import dagger.internal.Factory;

public final class MemberMapperFactory implements Factory<MemberEntityMapper> {
  @Override
  public MemberEntityMapper get() {
    return newInstance();
  }

  public static MemberMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MemberEntityMapper newInstance() {
    return new MemberEntityMapper();
  }

  public static final class InstanceHolder {
    public static final MemberMapperFactory INSTANCE = new MemberMapperFactory();

    public static MemberMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
