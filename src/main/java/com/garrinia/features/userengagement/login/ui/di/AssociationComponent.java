/*
 * Exposes a ThirdPartyAssociationUseCase built from a MemberComponent given through the Builder.
 * DaggerAssociationComponent implements both.
 */
package com.garrinia.features.userengagement.login.ui.di;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.userengagement.login.domain.ThirdPartyAssociationUseCase;

public interface AssociationComponent {
  ThirdPartyAssociationUseCase getThirdPartyAssociationUseCase();

  interface Builder {
    Builder memberComponent(MemberComponent component);

    AssociationComponent build();
  }
}
