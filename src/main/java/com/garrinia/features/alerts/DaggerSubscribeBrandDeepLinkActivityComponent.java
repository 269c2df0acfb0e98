/*
 * Implements the subscribe-brand deep-link activity component. The factory checks the member
 * component for null and wraps it, and inject fills the activity's alerts repository and error
 * handler fields through the members injector.
 */
package com.garrinia.features.alerts;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.launcher.LauncherErrorHandler;

import dagger.internal.Preconditions;

public final class DaggerSubscribeBrandDeepLinkActivityComponent implements SubscribeBrandDeepLinkActivityComponent {
    public final MemberComponent memberComponent;

    public final DaggerSubscribeBrandDeepLinkActivityComponent self = this;

    private DaggerSubscribeBrandDeepLinkActivityComponent(MemberComponent memberComponent) {
        this.memberComponent = memberComponent;
    }

    public static Factory factory(){
        return new ComponentFactory();
    }

    @Override
    public void inject(SubscribeBrandDeepLinkActivity activity) {
        injectActivity(activity);
    }

    /**
     * The repository comes from the member component and fails fast if it is null; the error
     * handler is a new instance on each injection. The same activity is returned.
     */
    public final SubscribeBrandDeepLinkActivity injectActivity(SubscribeBrandDeepLinkActivity activity) {
        // Check against null
        SubscribeBrandDeepLinkActivityMembersInjector.injectAlertsDependency(activity, Preconditions.checkNotNullFromComponent(memberComponent.getAlertsRepository()));
        SubscribeBrandDeepLinkActivityMembersInjector.injectLauncherNavigator(activity, new LauncherErrorHandler());

        return activity;
    }

    public static final class ComponentFactory implements Factory {
        @Override
        public SubscribeBrandDeepLinkActivityComponent create(MemberComponent memberComponent) {
            // A null member component fails here, at creation, rather than at the first inject
            // call.
            Preconditions.checkNotNull(memberComponent);
            return new DaggerSubscribeBrandDeepLinkActivityComponent(memberComponent);
        }
    }
}
