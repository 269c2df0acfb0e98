/*
 * Injection contract for StepFormPageFragment, built from an ApplicationComponent supplied through
 * its Builder before build() is called.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.di;

import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.features.userengagement.registration.ui.stepform.view.StepFormPageFragment;

public interface PageComponent {

    void inject(StepFormPageFragment target);

    interface Builder {
        Builder applicationComponent(ApplicationComponent component);

        PageComponent build();
    }
}
