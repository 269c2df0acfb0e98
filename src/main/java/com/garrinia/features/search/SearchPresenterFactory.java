/*
 * Supplies a SearchPresenter by passing the mode, interactor and error handler on to SearchModule.
 * A null result from that method throws instead of being injected.
 */
package com.garrinia.features.search;

import com.garrinia.features.launcher.LauncherErrorHandler;


public final class SearchPresenterFactory {
  /** Proxies {@link SearchModule#createSearchPresenter(int, SearchInteractor, LauncherErrorHandler)}. */
  public static SearchPresenter provideSearchPresenter(int mode, SearchInteractor interactor, LauncherErrorHandler errorHandler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchModule.createSearchPresenter(mode, interactor, errorHandler));
  }
}
