/*
 * Builds the dependencies OperationFragment needs, all drawn from one MemberComponent passed in
 * through the nested builder. The builder must receive that MemberComponent before build, and the
 * constructor stores it and runs initialize. initialize wires four Providers that read services
 * from the MemberComponent and feeds them into the PreHomeViewModel provider. inject then fills
 * the fragment through OperationFragmentMembersInjector. Each injection creates a new
 * PremiumIntentBuilder, OperationPreferences, ViewModelFactory and LauncherErrorHandler, while the
 * cart repository and app config come straight from the MemberComponent.
 */
package com.garrinia.features.operation.injection;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.operation.prehome.OperationFragment;
import com.garrinia.features.operation.prehome.OperationFragmentMembersInjector;
import com.garrinia.features.operation.prehome.OperationViewModelFactory;
import com.garrinia.features.operation.prehome.PreHomeViewModel;
import com.garrinia.locale.LocaleManager;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.router.intentbuilder.PremiumIntentBuilder;
import com.garrinia.ws.service.OperationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationFragmentComponentImpl implements OperationFragmentComponent {
    public final MemberComponent memberComponent;

    public final OperationFragmentComponentImpl self = this;

    /**
     * These five providers are assigned once, in initialize, during construction; before that they
     * are null.
     */
    public Provider<OperationService> operationServiceProvider;
    public Provider<LocaleManager> localeProvider;
    public Provider<RemoteLogger> loggerProvider;
    public Provider<SchedulersProvider> schedulersProvider;
    public Provider<PreHomeViewModel> viewModelProvider;

    public static OperationFragmentComponent.Builder builder() {
        return new OperationFragmentComponentBuilder();
    }

    public OperationFragmentComponentImpl(MemberComponent memberComponentParam) {
        this.memberComponent = memberComponentParam;
        initialize(memberComponentParam);
    }

    /**
     * Creates a new PremiumIntentBuilder on every call; checkNotNullFromComponent throws
     * NullPointerException if the MemberComponent returns a null router.
     */
    public final PremiumIntentBuilder provideIntentBuilder() {
        return new PremiumIntentBuilder(
                Preconditions.checkNotNullFromComponent(memberComponent.getRouter())
        );
    }

    /**
     * Creates a new OperationPreferences around the MemberComponent's context each time; a null
     * context fails the same not-null check.
     */
    public final OperationPreferences provideOperationContext() {
        return new OperationPreferences(
                Preconditions.checkNotNullFromComponent(memberComponent.getContext())
        );
    }

    /**
     * Hands ViewModelFactory the provider itself rather than a built PreHomeViewModel, so no view
     * model is created during injection.
     */
    public final ViewModelFactory<PreHomeViewModel> provideViewModelHolder() {
        return new ViewModelFactory<>(viewModelProvider);
    }

    @Override
    public void inject(OperationFragment fragment) {
        injectFragment(fragment);
    }

    public final void initialize(final MemberComponent memberComponentParam) {
        this.operationServiceProvider = new OperationServiceFactory(memberComponentParam);
        this.localeProvider = new LocaleFactory(memberComponentParam);
        this.loggerProvider = new LoggerFactory(memberComponentParam);
        this.schedulersProvider = new SchedulersProviderFactory(memberComponentParam);
        this.viewModelProvider = OperationViewModelFactory.create(operationServiceProvider, localeProvider, loggerProvider, schedulersProvider);
    }

    /**
     * Fills the fragment's fields one after another and returns the same fragment instance; a null
     * cart repository or app config throws before the fields that follow it are set.
     */
    public final OperationFragment injectFragment(OperationFragment operationFragment) {
        OperationFragmentMembersInjector.injectCartRepository(operationFragment, Preconditions.checkNotNullFromComponent(memberComponent.getCartRepository()));
        // A fresh LauncherErrorHandler is made for each injected fragment and is not shared.
        OperationFragmentMembersInjector.injectLoginHandler(operationFragment, new LauncherErrorHandler());
        OperationFragmentMembersInjector.injectAppConfig(operationFragment, Preconditions.checkNotNullFromComponent(memberComponent.getAppConfig()));
        OperationFragmentMembersInjector.injectOperationManager(operationFragment, provideOperationContext());
        OperationFragmentMembersInjector.injectIntentBuilder(operationFragment, provideIntentBuilder());
        OperationFragmentMembersInjector.injectViewModelProvider(operationFragment, provideViewModelHolder());
        return operationFragment;
    }

    /**
     * Reads the logger from the MemberComponent on every get() and keeps nothing itself; a null
     * result throws NullPointerException. LocaleFactory, SchedulersProviderFactory and
     * OperationServiceFactory below follow the same pattern for their own services.
     */
    public static final class LoggerFactory implements Provider<RemoteLogger> {
        public final MemberComponent memberComponent;

        public LoggerFactory(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public RemoteLogger get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getLogger());
        }
    }

    public static final class LocaleFactory implements Provider<LocaleManager> {
        public final MemberComponent memberComponent;

        public LocaleFactory(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public LocaleManager get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getLocale());
        }
    }

    public static final class SchedulersProviderFactory implements Provider<SchedulersProvider> {
        public final MemberComponent memberComponent;

        public SchedulersProviderFactory(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public SchedulersProvider get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getSchedulers());
        }
    }

    public static final class OperationServiceFactory implements Provider<OperationService> {
        public final MemberComponent memberComponent;

        public OperationServiceFactory(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public OperationService get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getOperationService());
        }
    }

    /**
     * Intended use is builder().memberComponent(c).build(); the setter returns this so the calls
     * can be chained.
     */
    public static final class OperationFragmentComponentBuilder implements OperationFragmentComponent.Builder {
        public MemberComponent memberComponent;

        @Override
        public OperationFragmentComponentBuilder memberComponent(MemberComponent memberComponent) {
            // The argument goes through Preconditions.checkNotNull before it is stored.
            this.memberComponent = Preconditions.checkNotNull(memberComponent);
            return this;
        }

        @Override
        public OperationFragmentComponent build() {
            // Checks via Preconditions.checkBuilderRequirement that memberComponent has been set
            // before the component is created.
            Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
            return new OperationFragmentComponentImpl(memberComponent);
        }
    }
}
