/*
 * Declares the injection contract for OperationFragment: a builder that takes a MemberComponent,
 * and a component whose inject method fills the fragment's fields.
 */
package com.garrinia.features.operation.injection;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.operation.prehome.OperationFragment;

public interface OperationFragmentComponent {
    void inject(OperationFragment operationFragment);

    interface Builder {
        OperationFragmentComponent.Builder memberComponent(MemberComponent component);

        OperationFragmentComponent build();
    }
}
