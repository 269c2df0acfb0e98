/*
 * Declares injection into the activity and both fragments, plus a Builder that takes a Lifecycle
 * and a MemberComponent before build(). PickUpPointComponentImpl.Builder requires both values and
 * throws if either is missing.
 */
package com.dornero.pickuppoint.ui.di;

import androidx.lifecycle.Lifecycle;

import com.dornero.pickuppoint.ui.PickUpPointActivity;
import com.dornero.pickuppoint.ui.PickUpPointListFragment;
import com.dornero.pickuppoint.ui.PickUpPointMapFragment;
import com.garrinia.app.injection.MemberComponent;

public interface PickUpPointComponent {
    void inject(PickUpPointMapFragment fragment);

    void inject(PickUpPointActivity activity);

    void inject(PickUpPointListFragment fragment);

    interface Builder {

        Builder lifecycle(Lifecycle lifecycle);

        Builder memberComponent(MemberComponent memberComponent);

        PickUpPointComponent build();

    }
}
