/*
 * Builds the search screen's dependency graph from a MemberComponent and the SearchFragment given
 * to its Builder, then fills the fields of the search, product and sales fragments. No provided
 * object is cached here: each inject call asks the provide methods again, and they call factories
 * or constructors. The search presenter is built through the chain injectSearch, providePresenter,
 * provideInteractor, createRepository and provideSearchService. Values read from the member
 * component pass through Preconditions.checkNotNullFromComponent, which throws when one is null.
 * The scheduler version and site id are read without that check.
 */
package com.garrinia.features.search;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.business.operations.FlashSalesRouteMapper;
import com.garrinia.business.operations.OperationNavigator;
import com.garrinia.core.utils.StatusBarStyler;
import com.garrinia.core.utils.ViewInsetsHelper;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.search.products.SearchProductsFragment;
import com.garrinia.features.search.products.SearchProductsFragment_MembersInjector;
import com.garrinia.features.search.sales.SearchSalesFragment;
import com.garrinia.features.search.sales.SearchSalesFragmentMembersInjector;
import com.garrinia.features.search.service.SearchService;
import com.garrinia.manager.abtesting.FlashSalesAbTestChecker;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Preconditions;

public final class DaggerSearchComponent implements SearchComponent {
  /**
   * Source of the router, context, logger, Retrofit client, member data source, scheduler version
   * and site id that the provide methods read.
   */
  public final MemberComponent memberComponent;

  public final DaggerSearchComponent self;

  /**
   * Fragment handed to the builder, passed on by provideInteractor to the interactor factory; the
   * builder does not null-check it.
   */
  public final SearchFragment searchFragment;

  public DaggerSearchComponent(MemberComponent memberComponentParam,
      SearchFragment searchFragmentParam) {
    this.self = this;
    this.memberComponent = memberComponentParam;
    this.searchFragment = searchFragmentParam;
  }

  /**
   * The returned builder needs memberComponent set before build; searchFragment is optional.
   */
  public static SearchComponent.Builder builder() {
    return new Builder();
  }

  public final AutocompleteRepository createRepository() {
    // Builds a new SearchService on every call, so the member component's Retrofit client is read
    // again each time a repository is made.
    return SearchRepositoryFactory.provideAutocompleteRepository(provideSearchService(), memberComponent.getSchedulerVersion(), memberComponent.getSiteId());
  }

  public final OperationNavigator provideOperations() {
    // The router dependency is wrapped in Preconditions.checkNotNullFromComponent, and a new
    // navigator is built for each fragment that is injected.
    return new OperationNavigator(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()), new FlashSalesRouteMapper(), provideAbTesting(), new CrashReporter());
  }

  /**
   * Each call gets its own OperationNavigator and FlashSalesAbTestChecker, since provideOperations
   * constructs new ones.
   */
  public final SearchProductsFragment injectProducts(SearchProductsFragment instance) {
    SearchProductsFragment_MembersInjector.injectOperationNavigator(instance, provideOperations());
    SearchProductsFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    return instance;
  }

  public final FlashSalesAbTestChecker provideAbTesting() {
    return new FlashSalesAbTestChecker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()));
  }

  public final SearchInteractor provideInteractor() {
    // Combines the builder's fragment, the checked member data source and a freshly built
    // autocomplete repository.
    return SearchInteractorFactory.provideSearchInteractor(searchFragment, Preconditions.checkNotNullFromComponent(memberComponent.getMemberDataSource()), createRepository());
  }

  /**
   * Same navigator construction as injectProducts, plus the member component's logger.
   */
  public final SearchSalesFragment injectSales(SearchSalesFragment instance) {
    SearchSalesFragmentMembersInjector.injectOperationsService(instance, provideOperations());
    SearchSalesFragmentMembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(memberComponent.getLogger()));
    SearchSalesFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    return instance;
  }

  public final SearchService provideSearchService() {
    return SearchServiceFactory.provideSearchService(Preconditions.checkNotNullFromComponent(memberComponent.getRetrofitClient()));
  }

  public final SearchPresenter providePresenter() {
    // Top of the chain injectSearch uses: a new interactor, whose repository wraps a new search
    // service, goes into a new presenter.
    return SearchPresenterFactory.provideSearchPresenter(memberComponent.getSchedulerVersion(), provideInteractor(), new LauncherErrorHandler());
  }

  /**
   * Sets the four fields SearchFragment relies on from onViewCreated onward; the insets and status
   * bar helpers are new objects per injection.
   */
  public final SearchFragment injectSearch(SearchFragment instance) {
    SearchFragment_MembersInjector.injectPresenter(instance, providePresenter());
    SearchFragment_MembersInjector.injectViewObserver(instance, new ViewInsetsHelper());
    SearchFragment_MembersInjector.injectStatusBarHelper(instance, new StatusBarStyler());
    SearchFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    return instance;
  }

  @Override
  public void injectSearchProducts(SearchProductsFragment productsFragment) {
    injectProducts(productsFragment);
  }

  @Override
  public void injectSearchFragment(SearchFragment searchFragmentParam) {
    injectSearch(searchFragmentParam);
  }

  @Override
  public void injectSearchSales(SearchSalesFragment salesFragment) {
    injectSales(salesFragment);
  }

  public static final class Builder implements SearchComponent.Builder {
    public SearchFragment searchFragment;

    public MemberComponent memberComponent;

    @Override
    public Builder searchFragment(SearchFragment searchFragment) {
      this.searchFragment = searchFragment;
      return this;
    }

    @Override
    public Builder memberComponent(MemberComponent memberComponent) {
      // Null is rejected at this call, before build is reached.
      this.memberComponent = Preconditions.checkNotNull(memberComponent);
      return this;
    }

    @Override
    public SearchComponent build() {
      // Throws IllegalStateException when memberComponent was never set.
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      return new DaggerSearchComponent(memberComponent, searchFragment);
    }
  }
}
