/*
 * Provider whose get builds a new DaggerAssociationComponent on every call. It wires that
 * component to the member component from MemberComponentHolder.getOrCreateMemberComponent and
 * returns a new use case from it.
 */
package com.garrinia.features.userengagement.login.ui.di;

import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.features.userengagement.login.domain.ThirdPartyAssociationUseCase;

import javax.inject.Provider;

public final class AssociationUseCaseProvider implements Provider<ThirdPartyAssociationUseCase> {
  /**
   * One shared instance is enough because the class has no fields.
   */
  public static final AssociationUseCaseProvider INSTANCE = new AssociationUseCaseProvider();

  @Override
  public ThirdPartyAssociationUseCase get() {
    return DaggerAssociationComponent.builder()
        .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
        .build()
        .getThirdPartyAssociationUseCase();
  }
}
