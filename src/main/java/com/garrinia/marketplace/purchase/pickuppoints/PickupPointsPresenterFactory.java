/*
 * Creates PickupPointsPresenter instances from a provider of the interactor and a provider of the
 * dialogs manager, and resolves both only when a presenter is requested.
 */
package com.garrinia.marketplace.purchase.pickuppoints;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickupPointsPresenterFactory implements Factory<PickupPointsPresenter> {
    public final Provider<MktPickupPointsContract.MktPickupPointsInteractor> interactorProvider;

    public final Provider<MktDialogsManager> dialogsProvider;

    public PickupPointsPresenterFactory(Provider<MktPickupPointsContract.MktPickupPointsInteractor> interactorProvider,
            Provider<MktDialogsManager> dialogsProvider) {
        this.interactorProvider = interactorProvider;
        this.dialogsProvider = dialogsProvider;
    }

    @Override
    public PickupPointsPresenter get() {
        // Every call resolves both providers and constructs a new presenter, so a caller that
        // needs one shared presenter has to keep the first result.
        return newInstance(interactorProvider.get(), dialogsProvider.get());
    }

    public static PickupPointsPresenterFactory create(
            Provider<MktPickupPointsContract.MktPickupPointsInteractor> interactorProvider,
            Provider<MktDialogsManager> dialogsProvider) {
        return new PickupPointsPresenterFactory(interactorProvider, dialogsProvider);
    }

    /**
     * Static constructor path for callers that already hold both dependencies; a null dialogs
     * manager is accepted because the presenter checks for null before using it.
     */
    public static PickupPointsPresenter newInstance(
            MktPickupPointsContract.MktPickupPointsInteractor interactor,
            MktDialogsManager dialogs) {
        return new PickupPointsPresenter(interactor, dialogs);
    }
}
