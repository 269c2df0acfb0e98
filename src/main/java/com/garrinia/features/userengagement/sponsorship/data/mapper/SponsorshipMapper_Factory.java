/*
 * Supplies GodchildMapper instances with the same shape: create() hands back the single factory
 * kept in InstanceHolder, but get() and newInstance() call the no-argument constructor each time,
 * so this factory never hands out the same mapper twice.
 */
package com.garrinia.features.userengagement.sponsorship.data.mapper;

import dagger.internal.Factory;

public final class SponsorshipMapper_Factory implements Factory<GodchildMapper> {
  @Override
  public GodchildMapper get() {
    return newInstance();
  }

  public static SponsorshipMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static GodchildMapper newInstance() {
    return new GodchildMapper();
  }

  public static final class InstanceHolder {
    public static final SponsorshipMapper_Factory INSTANCE = new SponsorshipMapper_Factory();

    public static SponsorshipMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
