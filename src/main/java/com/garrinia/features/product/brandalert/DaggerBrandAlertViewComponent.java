/*
 * Implements BrandAlertViewComponent on top of a MemberComponent. The Builder holds the member
 * component, and build checks that it was given before wrapping it. inject then asks the member
 * component for the AlertsRepository and writes it into the view through
 * BrandAlertViewMembersInjector.
 */
package com.garrinia.features.product.brandalert;

import com.garrinia.app.injection.MemberComponent;

import dagger.internal.Preconditions;

public final class DaggerBrandAlertViewComponent implements BrandAlertViewComponent {
  public final DaggerBrandAlertViewComponent self;

  public final MemberComponent memberComponent;

  public DaggerBrandAlertViewComponent(MemberComponent memberComponent) {
    this.self = this;
    this.memberComponent = memberComponent;
  }

  public static BrandAlertViewComponent.Builder builder() {
    return new Builder();
  }

  public final BrandAlertView injectBrandAlertView(BrandAlertView instance) {
    // A null repository from the member component throws here instead of leaving alertsManager
    // unset on the view.
    BrandAlertViewMembersInjector.injectAlerts(instance, Preconditions.checkNotNullFromComponent(memberComponent.getAlertsRepository()));
    return instance;
  }

  @Override
  public void inject(BrandAlertView view) {
    injectBrandAlertView(view);
  }

  public static final class Builder implements BrandAlertViewComponent.Builder {
    public MemberComponent memberComponent;

    public Builder() {
    }

    @Override
    public Builder setMemberComponent(MemberComponent memberComponent) {
      // Null is rejected when it is set, so a missing component fails here or at build rather than
      // during injection.
      this.memberComponent = Preconditions.checkNotNull(memberComponent);
      return this;
    }

    @Override
    public BrandAlertViewComponent build() {
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      return new DaggerBrandAlertViewComponent(memberComponent);
    }
  }
}
