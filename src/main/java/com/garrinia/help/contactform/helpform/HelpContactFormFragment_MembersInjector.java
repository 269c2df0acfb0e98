/*
 * Dagger members injector that fills the view model factory and router fields of a
 * HelpContactFormFragment. injectMembers asks each provider for a value on every call and assigns
 * it through the static helpers. Those helpers write the fragment's package-visible fields
 * directly, so generated code can also inject a single value without going through a provider.
 */
package com.garrinia.help.contactform.helpform;

import com.dornero.vpcore.route.Router;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpContactFormFragment_MembersInjector implements MembersInjector<HelpContactFormFragment> {
  private final Provider<ViewModelFactory<ContactFormViewModel>> viewModelFactoryProvider;

  private final Provider<Router> routerProvider;

  public HelpContactFormFragment_MembersInjector(
      Provider<ViewModelFactory<ContactFormViewModel>> viewModelFactoryProvider,
      Provider<Router> routerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(HelpContactFormFragment instance) {
    // The factory is assigned before the router, and neither helper checks for null, so a provider
    // that returns null leaves that field null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectViewModelFactory(HelpContactFormFragment instance,
      ViewModelFactory<ContactFormViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(HelpContactFormFragment instance, Router router) {
    instance.router = router;
  }
}
