/*
 * Writes injected collaborators straight into SearchFragment's fields, one static method per
 * field. The methods do no checks and share no state, so they can run in any order, and a null
 * argument leaves that field null.
 */
package com.garrinia.features.search;

import com.dornero.vpcore.route.Router;
import com.garrinia.core.utils.StatusBarStyler;
import com.garrinia.core.utils.ViewInsetsHelper;


public final class SearchFragment_MembersInjector {
  public static void injectPresenter(SearchFragment instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(SearchFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectViewObserver(SearchFragment instance, ViewInsetsHelper viewObserver) {
    instance.viewObserver = viewObserver;
  }

  public static void injectStatusBarHelper(SearchFragment instance, StatusBarStyler statusBarHelper) {
    instance.statusBarHelper = statusBarHelper;
  }
}
