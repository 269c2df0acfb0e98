package com.garrinia.features.search;

import com.garrinia.features.launcher.LauncherErrorHandler;

import dagger.internal.Factory;
import dagger.internal.e;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  /** Proxies {@link SearchModule#createSearchPresenter(int, SearchInteractor, LauncherErrorHandler)}. */
  public static SearchPresenter provideSearchPresenter(int mode, SearchInteractor interactor, LauncherErrorHandler errorHandler) {
    return e.e(SearchModule.createSearchPresenter(mode, interactor, errorHandler));
  }
}
