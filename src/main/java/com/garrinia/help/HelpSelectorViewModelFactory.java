/*
 * Builds a ChatViewModel for injection from a ChatFeatureConfigurationRepository and a
 * SchedulersProvider, constructing it directly on each get(). The repository is requested by its
 * interface, so whichever implementation is bound is what the view model receives.
 */
package com.garrinia.help;

import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpSelectorViewModelFactory implements Factory<ChatViewModel> {
  public final Provider<ChatFeatureConfigurationRepository> repository;

  public final Provider<SchedulersProvider> schedulers;

  public HelpSelectorViewModelFactory(Provider<ChatFeatureConfigurationRepository> repository,
      Provider<SchedulersProvider> schedulers) {
    this.repository = repository;
    this.schedulers = schedulers;
  }

  @Override
  public ChatViewModel get() {
    return provideHelpSelectorViewModel(repository.get(), schedulers.get());
  }

  public static HelpSelectorViewModelFactory create(
      Provider<ChatFeatureConfigurationRepository> repository,
      Provider<SchedulersProvider> schedulers) {
    return new HelpSelectorViewModelFactory(repository, schedulers);
  }

  /**
   * Each call returns a new view model, and no null check is applied.
   */
  public static ChatViewModel provideHelpSelectorViewModel(
      ChatFeatureConfigurationRepository repository, SchedulersProvider schedulers) {
    return new ChatViewModel(repository, schedulers);
  }
}
