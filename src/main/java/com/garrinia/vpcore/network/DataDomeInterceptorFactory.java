/*
 * Produces an OkHttp Interceptor from three inputs: the Application, a DataDomeSDK.Builder and the
 * DataDomeFeature flag holder. Each get() pulls all three from their providers in that order and
 * hands them to DataDomeModule.createInterceptor(). A null result throws NullPointerException. How
 * the flag changes the interceptor is decided inside createInterceptor(), not in this class.
 */
package com.garrinia.vpcore.network;

import android.app.Application;

import co.datadome.sdk.DataDomeSDK;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class DataDomeInterceptorFactory implements Factory<Interceptor> {
  public final Provider<Application> applicationProvider;

  public final Provider<DataDomeSDK.Builder> dataDomeBuilderProvider;

  public final Provider<DataDomeFeature> featureProvider;

  public DataDomeInterceptorFactory(Provider<Application> applicationProvider,
      Provider<DataDomeSDK.Builder> dataDomeBuilderProvider,
      Provider<DataDomeFeature> featureProvider) {
    this.applicationProvider = applicationProvider;
    this.dataDomeBuilderProvider = dataDomeBuilderProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public Interceptor get() {
    return newInstance(applicationProvider.get(), dataDomeBuilderProvider.get(), featureProvider.get());
  }

  public static DataDomeInterceptorFactory create(Provider<Application> applicationProvider,
      Provider<DataDomeSDK.Builder> dataDomeBuilderProvider,
      Provider<DataDomeFeature> featureProvider) {
    return new DataDomeInterceptorFactory(applicationProvider, dataDomeBuilderProvider, featureProvider);
  }

  public static Interceptor newInstance(Application application,
      DataDomeSDK.Builder dataDomeBuilder, DataDomeFeature feature) {
    return Preconditions.checkNotNullFromProvides(DataDomeModule.createInterceptor(application, dataDomeBuilder, feature));
  }
}
