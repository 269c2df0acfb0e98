/*
 * Supplies SponsorshipInfoMapper instances, which need no dependencies. create() returns one
 * shared factory held in InstanceHolder, created when that holder class is first initialized,
 * while each get() or newInstance() builds a new mapper.
 */
package com.garrinia.features.userengagement.sponsorship.data.mapper;

import dagger.internal.Factory;

public final class GodchildListMapper_Factory implements Factory<SponsorshipInfoMapper> {
  @Override
  public SponsorshipInfoMapper get() {
    return newInstance();
  }

  public static GodchildListMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static SponsorshipInfoMapper newInstance() {
    return new SponsorshipInfoMapper();
  }

  public static final class InstanceHolder {
    public static final GodchildListMapper_Factory INSTANCE = new GodchildListMapper_Factory();

    public static GodchildListMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
