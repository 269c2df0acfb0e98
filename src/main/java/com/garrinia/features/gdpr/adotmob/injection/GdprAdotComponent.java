/*
 * Declares the injector for AdotmobPermissionFragment, whose Builder must receive a
 * MemberComponent before build can create it.
 */
package com.garrinia.features.gdpr.adotmob.injection;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.gdpr.adotmob.AdotmobPermissionFragment;

public interface GdprAdotComponent {
  void inject(AdotmobPermissionFragment fragment);

  interface Builder {
    Builder setMemberComponent(MemberComponent component);
    GdprAdotComponent build();
  }
}
