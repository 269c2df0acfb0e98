package com.garrinia.features.home.ui;

import com.dornero.cart.interaction.ui.CartFrozenUiHandler;
import com.garrinia.business.operations.OperationNavigator;
import com.garrinia.features.home.presentation.HomesViewModelFactory;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

import dagger.MembersInjector;

/**
 * Field injection for HomesActivity; each static setter writes one field directly, so those fields
 * must stay non-private in the activity.
 */
public final class HomesActivity_MembersInjector implements MembersInjector<HomesActivity> {

    public static void injectCartPresenter(HomesActivity instance, CartFrozenUiHandler cartPresenter) {
        instance.cartPresenter = cartPresenter;
    }

    public static void injectOperationsManager(HomesActivity instance, OperationNavigator operationsManager) {
        instance.operationsManager = operationsManager;
    }

    public static void injectIntentBuilder(HomesActivity instance, OrderPipeIntentBuilder intentBuilder) {
        instance.intentBuilder = intentBuilder;
    }

    /**
     * The field is named homesPresenter but holds the view model factory.
     */
    public static void injectHomesPresenter(HomesActivity instance, HomesViewModelFactory homesPresenter) {
        instance.homesPresenter = homesPresenter;
    }
}
