package com.garrinia.features.operation.prehome;

import com.garrinia.app.config.AppConfig;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.router.intentbuilder.PremiumIntentBuilder;

import dagger.MembersInjector;

public final class OperationFragmentMembersInjector implements MembersInjector<OperationFragment> {
    public OperationFragmentMembersInjector() {
    }

    public static void injectAppConfig(OperationFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectViewModelProvider(OperationFragment instance, ViewModelFactory<PreHomeViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }

    public static void injectLoginHandler(OperationFragment instance, LauncherErrorHandler loginHandler) {
        instance.loginHandler = loginHandler;
    }

    public static void injectIntentBuilder(OperationFragment instance, PremiumIntentBuilder intentBuilder) {
        instance.intentBuilder = intentBuilder;
    }

    public static void injectOperationManager(OperationFragment instance, OperationPreferences operationManager) {
        instance.operationManager = operationManager;
    }

    public static void injectCartRepository(OperationFragment instance, CartRepository2 cartRepository) {
        instance.cartRepository = cartRepository;
    }
}
