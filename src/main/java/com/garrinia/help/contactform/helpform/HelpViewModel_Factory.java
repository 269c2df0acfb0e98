/*
 * Dagger factory that builds a ContactFormViewModel from a help service, a postsales service and a
 * schedulers provider. get resolves all three providers on every call and passes the results to
 * newInstance, so each call yields a new view model. create wraps providers into a factory for
 * graph code that needs one, while newInstance constructs directly from values that are already
 * resolved.
 */
package com.garrinia.help.contactform.helpform;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.help.contactform.network.HelpRetrofitService;
import com.garrinia.help.contactform.network.PostsalesRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpViewModel_Factory implements Factory<ContactFormViewModel> {
  public final Provider<HelpRetrofitService> helpRetrofitServiceProvider;

  public final Provider<PostsalesRetrofitService> postsalesRetrofitServiceProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public HelpViewModel_Factory(Provider<HelpRetrofitService> helpRetrofitServiceProvider,
      Provider<PostsalesRetrofitService> postsalesRetrofitServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.helpRetrofitServiceProvider = helpRetrofitServiceProvider;
    this.postsalesRetrofitServiceProvider = postsalesRetrofitServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static HelpViewModel_Factory create(
      Provider<HelpRetrofitService> helpRetrofitServiceProvider,
      Provider<PostsalesRetrofitService> postsalesRetrofitServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new HelpViewModel_Factory(helpRetrofitServiceProvider, postsalesRetrofitServiceProvider, schedulersProvider);
  }

  public static ContactFormViewModel newInstance(HelpRetrofitService helpRetrofitService,
      PostsalesRetrofitService postsalesRetrofitService, SchedulersProvider schedulersProvider) {
    // The arguments go straight to the constructor in the same order they arrive, with no checks
    // on them here.
    return new ContactFormViewModel(helpRetrofitService, postsalesRetrofitService, schedulersProvider);
  }

  @Override
  public ContactFormViewModel get() {
    // Providers are resolved in constructor-argument order, and nothing is cached in this class,
    // so any sharing of instances comes from the providers themselves.
    return newInstance(helpRetrofitServiceProvider.get(), postsalesRetrofitServiceProvider.get(), schedulersProvider.get());
  }
}
