package com.garrinia.datasource;

import com.garrinia.app.injection.MemberComponent;

import dagger.internal.Preconditions;

/**
 * Entry point Dagger generates for the cart feature component: a builder that takes the member
 * component and builds the {@link CartFeatureComponent}.
 */
public final class DaggerCartFeatureComponent {

    private DaggerCartFeatureComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private MemberComponent memberComponent;

        private Builder() {
        }

        public Builder memberComponent(MemberComponent memberComponent) {
            this.memberComponent = Preconditions.checkNotNull(memberComponent);
            return this;
        }

        public CartComponent build() {
            Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
            return new CartFeatureComponent(memberComponent);
        }
    }
}
