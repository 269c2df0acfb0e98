/*
 * Supplies the DataDomeFeature returned by DataDomeModule.provideFeature(), null-checked, on every
 * get(). With no dependencies to hold, create() hands back one shared factory from InstanceHolder.
 */
package com.garrinia.vpcore.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataDomeFeatureFactory implements Factory<DataDomeFeature> {
  @Override
  public DataDomeFeature get() {
    return newInstance();
  }

  public static DataDomeFeatureFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataDomeFeature newInstance() {
    return Preconditions.checkNotNullFromProvides(DataDomeModule.provideFeature());
  }

  public static final class InstanceHolder {
    public static final DataDomeFeatureFactory INSTANCE = new DataDomeFeatureFactory();
  }
}
