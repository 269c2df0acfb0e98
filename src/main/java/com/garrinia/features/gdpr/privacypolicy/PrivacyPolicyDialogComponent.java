/*
 * Injector for PrivacyPolicyConsentDialogFragment, created only after its Builder receives a
 * MemberComponent.
 */
package com.garrinia.features.gdpr.privacypolicy;

import com.garrinia.app.injection.MemberComponent;

public interface PrivacyPolicyDialogComponent {
  void inject(PrivacyPolicyConsentDialogFragment fragment);

  interface Builder {
    PrivacyPolicyDialogComponent build();

    Builder setMemberComponent(MemberComponent memberComponent);
  }

}
