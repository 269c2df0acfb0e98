package com.dornero.confirmation.di;

import com.dornero.confirmation.ui.ConfirmationActivity;
import com.garrinia.app.injection.MemberComponent;

/**
 * Dagger component in charge of injecting the ConfirmationActivity
 */
public interface ConfirmationComponent {
    /**
     * Fills the activity's injected members; it must run before any of them are used.
     */
    void inject(ConfirmationActivity activity);

    /**
     * Builder that helps creating the instance of {@link DaggerConfirmationComponent}
     */
    interface Builder {
        /**
         * Required: build fails if no MemberComponent was supplied.
         */
        Builder memberComponent(MemberComponent memberComponent);

        ConfirmationComponent build();
    }
}
