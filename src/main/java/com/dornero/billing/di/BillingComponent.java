/*
 * Contract for the billing dependency graph: a Builder takes a MemberComponent and a Lifecycle and
 * builds the component, and inject fills a BillingActivity.
 */
package com.dornero.billing.di;

import androidx.lifecycle.Lifecycle;

import com.dornero.billing.ui.BillingActivity;
import com.garrinia.app.injection.MemberComponent;

public interface BillingComponent {

  void inject(BillingActivity activity);

  interface Builder {
    BillingComponent build();
    Builder setMemberComponent(MemberComponent memberComponent);
    Builder setLifecycle(Lifecycle lifecycle);
  }
}
