/*
 * Declares the contract for injecting PreSecuredWebViewActivity, plus a Factory that builds the
 * component from a MemberComponent.
 */
package com.garrinia.features.operation.secure.di;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.operation.secure.PreSecuredWebViewActivity;

public interface PreSecureWebViewComponent {

    void inject(PreSecuredWebViewActivity activity);

    interface Factory {
        PreSecureWebViewComponent create(MemberComponent member);
    }

}
