/*
 * Dagger component contract for the return activity: inject fills RevampReturnOrderActivity, and
 * fragmentComponent returns a child component for the flow's fragments.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.di;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.dornero.features.returns.returnsrevamp.ui.common.activity.RevampReturnOrderActivity;
import com.dornero.router.features.orders.returns.revamp.RevampReturnOrderActivityParameter;
import com.garrinia.app.injection.MemberComponent;

public interface RevampReturnOrderComponent {
  void inject(RevampReturnOrderActivity activity);

  RevampReturnOrderFragmentComponent fragmentComponent();

  /**
   * Takes the parent MemberComponent plus the FragmentManager, Activity and router parameter,
   * which are the value types the factories in this package consume. build then returns the
   * component.
   */
  interface Builder {
    Builder memberComponent(MemberComponent memberComponent);

    Builder fragmentManager(FragmentManager fragmentManager);

    Builder activity(Activity activity);

    Builder revampFeature(RevampReturnOrderActivityParameter routerFeature);

    RevampReturnOrderComponent build();
  }
}
