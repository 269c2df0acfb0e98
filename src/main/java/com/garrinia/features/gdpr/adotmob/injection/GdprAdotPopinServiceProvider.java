/*
 * Supplies the GdprAdotPopinService by handing the Lazy Retrofit unopened to
 * AdotmobServiceProvider, so this method never fetches the client itself, and a null service ends
 * in a NullPointerException.
 */
package com.garrinia.features.gdpr.adotmob.injection;

import com.garrinia.features.gdpr.adotmob.service.GdprAdotPopinService;

import dagger.Lazy;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GdprAdotPopinServiceProvider {
  public static GdprAdotPopinService providePopinService(Lazy<Retrofit> retrofit) {
    // The result of AdotmobServiceProvider is passed through Preconditions.checkNotNullFromProvides
    // before being returned.
    return Preconditions.checkNotNullFromProvides(AdotmobServiceProvider.provideGdprAdotPopinService(retrofit));
  }
}
