/*
 * Builds the dependencies of FPDeepLinkRouterActivity from a MemberComponent and writes them into
 * the activity through the members injector's static setters. The factory rejects a null
 * MemberComponent before construction. Each inject call fetches the schedulers, member data source
 * and intent builder from that component, and creates a new OperationPreferences from its context.
 */
package com.garrinia.features.product.base.route;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.business.operations.OperationPreferences;

import dagger.internal.Preconditions;

public final class FPDeepLinkRouterActivityComponentImpl implements FPDeepLinkRouterActivityComponent {
    public final MemberComponent memberComponent;

    public final FPDeepLinkRouterActivityComponentImpl self = this;

    public FPDeepLinkRouterActivityComponentImpl(MemberComponent memberComponent) {

        this.memberComponent = memberComponent;
    }

    public static Factory factory() {
        return new FactoryImpl();
    }

    public static final class FactoryImpl implements Factory {
        @Override
        public FPDeepLinkRouterActivityComponent create(MemberComponent memberComponent) {
            Preconditions.checkNotNull(memberComponent);
            return new FPDeepLinkRouterActivityComponentImpl(memberComponent);
        }
    }

    @Override
    public void inject(FPDeepLinkRouterActivity activity) {
        injectActivity(activity);
    }

    public final FPDeepLinkRouterActivity injectActivity(FPDeepLinkRouterActivity instance) {
        // Each value from MemberComponent goes through checkNotNullFromComponent, which throws
        // when the component returns null, so injection stops rather than storing a null from
        // these getters.
        FPDeepLinkRouterActivityMembersInjector.injectSchedulers(instance, Preconditions.checkNotNullFromComponent(memberComponent.getSchedulers()));
        FPDeepLinkRouterActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(memberComponent.getMemberDataSource()));
        FPDeepLinkRouterActivityMembersInjector.injectOperations(instance, getOperations());
        FPDeepLinkRouterActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(memberComponent.getIntentBuilder()));
        return instance;
    }

    /**
     * Not cached: every call builds a new instance.
     */
    public final OperationPreferences getOperations() {
        return new OperationPreferences(Preconditions.checkNotNullFromComponent(memberComponent.getContext()));
    }
}
