/*
 * Component contract that injects OrderPipeActivity; its Builder takes a MemberComponent and a
 * Lifecycle, which must both be set before build() returns a component.
 */
package com.dornero.orderpipe.view.di;

import androidx.lifecycle.Lifecycle;

import com.dornero.orderpipe.view.OrderPipeActivity;
import com.garrinia.app.injection.MemberComponent;

public interface OrderPipeComponent {
  void inject(OrderPipeActivity activity);

  interface Builder {
    Builder setMemberComponent(MemberComponent component);

    Builder setLifecycleOwner(Lifecycle lifecycleOwner);

    OrderPipeComponent build();
  }
}
