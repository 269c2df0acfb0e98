/*
 * Sets four fields on a HomesActivity, one per static method, each storing the given object as is.
 * Parameter and field names differ; for example, operationsManager is stored in operationsHelper
 * and homesPresenter in viewModelFactory.
 */
package com.garrinia.features.home.ui;

import com.dornero.cart.interaction.ui.CartFrozenUiHandler;
import com.garrinia.business.operations.OperationNavigator;
import com.garrinia.features.home.presentation.HomesViewModelFactory;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

public final class HomesActivity_MembersInjector {

    /**
     * Nothing here checks the argument, so a null is stored just as a real value would be.
     */
    public static void injectCartPresenter(HomesActivity instance, CartFrozenUiHandler cartPresenter) {
        instance.cartFrozenUiHandler = cartPresenter;
    }

    public static void injectOperationsManager(HomesActivity instance, OperationNavigator operationsManager) {
        instance.operationsHelper = operationsManager;
    }

    public static void injectIntentBuilder(HomesActivity instance, OrderPipeIntentBuilder intentBuilder) {
        instance.intentBuilder = intentBuilder;
    }

    public static void injectHomesPresenter(HomesActivity instance, HomesViewModelFactory homesPresenter) {
        instance.viewModelFactory = homesPresenter;
    }
}
