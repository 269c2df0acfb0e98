/*
 * Supplies SponsorshipValidationMapper objects, which need no dependencies; the factory itself is
 * a single instance kept in InstanceHolder, and create() returns it.
 */
package com.garrinia.features.userengagement.sponsorship.data.mapper;

import dagger.internal.Factory;

public final class SponsorshipValidationMapper_Factory implements Factory<SponsorshipValidationMapper> {
  @Override
  public SponsorshipValidationMapper get() {
    return newInstance();
  }

  public static SponsorshipValidationMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static SponsorshipValidationMapper newInstance() {
    return new SponsorshipValidationMapper();
  }

  /**
   * The JVM initializes this nested class, and so creates INSTANCE, on its first use, not when the
   * outer factory class loads.
   */
  public static final class InstanceHolder {
    public static final SponsorshipValidationMapper_Factory INSTANCE = new SponsorshipValidationMapper_Factory();

    public static SponsorshipValidationMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
