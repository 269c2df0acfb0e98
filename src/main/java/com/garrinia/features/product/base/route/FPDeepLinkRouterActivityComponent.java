/*
 * Declares a component that injects FPDeepLinkRouterActivity, with a factory that builds it from a
 * MemberComponent.
 */
package com.garrinia.features.product.base.route;

import com.garrinia.app.injection.MemberComponent;

public interface FPDeepLinkRouterActivityComponent {

    void inject(FPDeepLinkRouterActivity activity);

    interface Factory {

        FPDeepLinkRouterActivityComponent create(
                MemberComponent memberComponent
        );
    }
}
