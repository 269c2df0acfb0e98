/*
 * Declares the injector that sets a BrandAlertView's fields from a MemberComponent supplied to its
 * builder.
 */
package com.garrinia.features.product.brandalert;

import com.garrinia.app.injection.MemberComponent;

public interface BrandAlertViewComponent {

    interface Builder {
        BrandAlertViewComponent build();
        Builder setMemberComponent(MemberComponent memberComponent);
    }

    void inject(BrandAlertView view);
}
