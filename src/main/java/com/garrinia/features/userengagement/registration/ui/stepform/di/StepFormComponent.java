/*
 * Injection contract for the two registration activities, the step form and the Facebook
 * registration. It is built from an ApplicationComponent set through its Builder before build().
 */
package com.garrinia.features.userengagement.registration.ui.stepform.di;

import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.features.userengagement.registration.ui.stepform.FacebookRegistrationActivity;
import com.garrinia.features.userengagement.registration.ui.stepform.StepFormActivity;

public interface StepFormComponent {

    void injectStepForm(StepFormActivity target);

    /**
     * Separate from injectStepForm because the Facebook activity receives a different set of
     * members.
     */
    void injectFacebookRegistration(FacebookRegistrationActivity target);

    interface Builder {
        Builder applicationComponent(ApplicationComponent component);

        StepFormComponent build();
    }
}
