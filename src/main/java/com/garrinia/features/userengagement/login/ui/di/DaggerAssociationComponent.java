/*
 * Dagger component that turns a MemberComponent's Retrofit client into a
 * ThirdPartyAssociationUseCase. It holds no providers: each getThirdPartyAssociationUseCase call
 * builds a new AssociationService and a new use case around it.
 */
package com.garrinia.features.userengagement.login.ui.di;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.userengagement.login.data.service.AssociationService;
import com.garrinia.features.userengagement.login.domain.ThirdPartyAssociationUseCase;

public final class DaggerAssociationComponent implements AssociationComponent {
  public final MemberComponent memberComponent;

  public final DaggerAssociationComponent self = this;

  public DaggerAssociationComponent(MemberComponent memberComponentParam) {
    this.memberComponent = memberComponentParam;
  }

  public static AssociationComponent.Builder builder() {
    return new AssociationBuilder();
  }

  @Override
  public ThirdPartyAssociationUseCase getThirdPartyAssociationUseCase() {
    // Two calls return two distinct use cases with distinct services.
    return new ThirdPartyAssociationUseCase(associationService());
  }

  public final AssociationService associationService() {
    // A null Retrofit client from the MemberComponent throws here, and so does a null service from
    // AssociationServiceFactory.
    return AssociationServiceFactory.create(dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getRetrofitClient()));
  }

  public static final class AssociationBuilder implements AssociationComponent.Builder {
    public MemberComponent memberComponent;

    @Override
    public AssociationBuilder memberComponent(MemberComponent component) {
      // A null component throws at once instead of at build.
      this.memberComponent = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public AssociationComponent build() {
      // build throws if memberComponent was never set.
      dagger.internal.Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      return new DaggerAssociationComponent(memberComponent);
    }
  }
}
