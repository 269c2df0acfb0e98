/*
 * Dagger factory that produces DocumentViewModel instances from a FileDownloadCache provider and a
 * SchedulersProvider provider. get() pulls a value from each provider on every call and passes
 * both to newInstance, so this factory caches nothing itself.
 */
package com.dornero.features.misc;

import com.dornero.features.misc.util.FileDownloadCache;
import com.garrinia.core.base.scheduler.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiscFactory implements Factory<DocumentViewModel> {
  public final Provider<FileDownloadCache> utilProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public MiscFactory(Provider<FileDownloadCache> utilProvider,
                     Provider<SchedulersProvider> schedulersProvider) {
    this.utilProvider = utilProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DocumentViewModel get() {
    return newInstance(utilProvider.get(), schedulersProvider.get());
  }

  public static MiscFactory create(Provider<FileDownloadCache> utilProvider,
                                   Provider<SchedulersProvider> schedulersProvider) {
    return new MiscFactory(utilProvider, schedulersProvider);
  }

  /**
   * Construction path without providers, usable when both dependencies are already at hand; get()
   * also ends here.
   */
  public static DocumentViewModel newInstance(FileDownloadCache util,
                                              SchedulersProvider schedulersProvider) {
    return new DocumentViewModel(util, schedulersProvider);
  }
}
