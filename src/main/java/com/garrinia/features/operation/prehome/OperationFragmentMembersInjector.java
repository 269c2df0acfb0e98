package com.garrinia.features.operation.prehome;

import com.garrinia.app.config.AppConfig;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.router.intentbuilder.PremiumIntentBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperationFragmentMembersInjector implements MembersInjector<OperationFragment> {
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<ViewModelFactory<PreHomeViewModel>> viewModelProviderProvider;
    private final Provider<LauncherErrorHandler> loginHandlerProvider;
    private final Provider<PremiumIntentBuilder> intentBuilderProvider;
    private final Provider<OperationPreferences> operationManagerProvider;
    private final Provider<CartRepository2> cartRepositoryProvider;

    public OperationFragmentMembersInjector(Provider<AppConfig> appConfigProvider, Provider<ViewModelFactory<PreHomeViewModel>> viewModelProviderProvider, Provider<LauncherErrorHandler> loginHandlerProvider, Provider<PremiumIntentBuilder> intentBuilderProvider, Provider<OperationPreferences> operationManagerProvider, Provider<CartRepository2> cartRepositoryProvider) {
        this.appConfigProvider = appConfigProvider;
        this.viewModelProviderProvider = viewModelProviderProvider;
        this.loginHandlerProvider = loginHandlerProvider;
        this.intentBuilderProvider = intentBuilderProvider;
        this.operationManagerProvider = operationManagerProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    @Override
    public void injectMembers(OperationFragment instance) {
        injectAppConfig(instance, appConfigProvider.get());
        injectViewModelProvider(instance, viewModelProviderProvider.get());
        injectLoginHandler(instance, loginHandlerProvider.get());
        injectIntentBuilder(instance, intentBuilderProvider.get());
        injectOperationManager(instance, operationManagerProvider.get());
        injectCartRepository(instance, cartRepositoryProvider.get());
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
