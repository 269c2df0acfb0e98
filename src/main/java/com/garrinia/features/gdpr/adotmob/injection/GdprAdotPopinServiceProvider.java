package com.garrinia.features.gdpr.adotmob.injection;

import com.garrinia.features.gdpr.adotmob.service.GdprAdotPopinService;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.e;

import retrofit2.Retrofit;

/**
 * Static-only helper. The Retrofit argument stays lazy until AdotmobServiceProvider uses it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GdprAdotPopinServiceProvider implements Factory<GdprAdotPopinService> {
  public static GdprAdotPopinService providePopinService(Lazy<Retrofit> retrofit) {
    // The result of AdotmobServiceProvider is passed through e.e before being returned.
    return e.e(AdotmobServiceProvider.provideGdprAdotPopinService(retrofit));
  }
}
