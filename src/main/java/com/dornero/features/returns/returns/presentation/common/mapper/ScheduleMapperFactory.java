/*
 * Returns a fresh ReturnDemandReasonMapper from each get(), the type ProductMapperFactory takes as
 * scheduleMapper. Having no fields, the factory exists once: create() always hands back the
 * instance InstanceHolder sets up at class initialization.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

public final class ScheduleMapperFactory implements Factory<ReturnDemandReasonMapper> {
  @Override
  public ReturnDemandReasonMapper get() {
    return newInstance();
  }

  public static ScheduleMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ReturnDemandReasonMapper newInstance() {
    return new ReturnDemandReasonMapper();
  }

  public static final class InstanceHolder {
    public static final ScheduleMapperFactory INSTANCE = new ScheduleMapperFactory();

    public static ScheduleMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
