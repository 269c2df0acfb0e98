/*
 * Builds CatalogPresenter instances with the constructor directly rather than through
 * CatalogModule, using seven providers. create() and the constructor only store those providers.
 * Each get() queries them in argument order and passes the values to provideCatalogPresenter,
 * which returns a new presenter every time. The interactor provider's type is the one
 * CatalogInteractorFactory yields, and the tracker provider's type is the one
 * CatalogTrackerFactory yields.
 */
package com.garrinia.marketplace.catalog;

import com.garrinia.features.gdpr.personalization.dunning.PersonalizationDunningEvaluator;
import com.garrinia.marketplace.catalog.repository.CatalogRepository;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.utils.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogPresenterFactory implements Factory<CatalogPresenter> {
    
    public final Provider<CatalogContract.Interactor> interactor;
    public final Provider<CatalogRepository> repository;
    public final Provider<ResourceStrings> utils;
    public final Provider<MktDialogsManager> dialogsManager;
    public final Provider<PersonalizationDunningEvaluator> personalizationManager;
    /**
     * The page size arrives boxed and get() unboxes it for the constructor's int parameter, so a
     * null from this provider throws NullPointerException before any presenter exists.
     */
    public final Provider<Integer> pageSize;
    public final Provider<CatalogEventTracker> tracker;

    public CatalogPresenterFactory(Provider<CatalogContract.Interactor> interactor, Provider<CatalogRepository> repository, Provider<ResourceStrings> utils, Provider<MktDialogsManager> dialogsManager, Provider<PersonalizationDunningEvaluator> personalizationManager, Provider<Integer> pageSize, Provider<CatalogEventTracker> tracker) {
        this.interactor = interactor;
        this.repository = repository;
        this.utils = utils;
        this.dialogsManager = dialogsManager;
        this.personalizationManager = personalizationManager;
        this.pageSize = pageSize;
        this.tracker = tracker;
    }

    public static CatalogPresenterFactory create(
            Provider<CatalogContract.Interactor> interactor,
            Provider<CatalogRepository> repository,
            Provider<ResourceStrings> utils,
            Provider<MktDialogsManager> dialogsManager,
            Provider<PersonalizationDunningEvaluator> personalizationManager,
            Provider<Integer> pageSize,
            Provider<CatalogEventTracker> tracker
            ) {
        return new CatalogPresenterFactory(interactor,
                repository,
                utils,
                dialogsManager,
                personalizationManager,
                pageSize,
                tracker);
    }

    /**
     * No null check is applied because a constructor call cannot return null.
     */
    public static CatalogPresenter provideCatalogPresenter(CatalogContract.Interactor interactor,
                                                            CatalogRepository repository,
                                                            ResourceStrings utils,
                                                            MktDialogsManager manager,
                                                            PersonalizationDunningEvaluator personalizationEvaluator,
                                                            int pageSize,
                                                            CatalogEventTracker tracker) {
        // Each call creates a distinct presenter, so two get() calls never share one unless the
        // caller keeps a reference.
        return new CatalogPresenter(interactor,
                repository,
                utils,
                manager,
                personalizationEvaluator,
                pageSize,
                tracker);
    }

    @Override
    public CatalogPresenter get() {
        // Java evaluates these arguments left to right, so the providers run in this order. For
        // example, a pageSize provider that yields 24 gives a presenter built with page size 24.
        return provideCatalogPresenter(interactor.get(),
                repository.get(),
                utils.get(),
                dialogsManager.get(),
                personalizationManager.get(),
                pageSize.get(),
                tracker.get());
    }
}
