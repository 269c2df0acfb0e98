/*
 * Builds the dependencies of the privacy policy consent dialog from a MemberComponent. initialize,
 * run by the constructor, chains a Retrofit provider into a PrivacyPolicyServiceFactory; inject
 * then gives the fragment a PrivacyPolicySender holding a Lazy over that factory, a new
 * LauncherErrorHandler and the MemberComponent's router. The builder rejects a null or missing
 * MemberComponent before construction.
 */
package com.garrinia.features.gdpr.privacypolicy;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.launcher.LauncherErrorHandler;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyPolicyDialogComponentImpl implements PrivacyPolicyDialogComponent {
  public final PrivacyPolicyDialogComponentImpl self = this;

  public Provider<PrivacyPolicyService> privacyPolicyServiceProvider;

  public Provider<Retrofit> retrofitProvider;

  public final MemberComponent memberComponent;

  public PrivacyPolicyDialogComponentImpl(MemberComponent memberComponent) {
    this.memberComponent = memberComponent;

    initialize(memberComponent);
  }

  public static PrivacyPolicyDialogComponent.Builder builder() {
    return new PrivacyPolicyDialogComponentBuilder();
  }

  public static final class PrivacyPolicyRetrofitProvider implements Provider<Retrofit> {
    public final MemberComponent memberComponent;

    public PrivacyPolicyRetrofitProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Retrofit get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getRetrofitClient());
    }
  }

  // Must run before injectFragment, because createDialogPresenter wraps
  // privacyPolicyServiceProvider, which stays null until this assignment.
  @SuppressWarnings("unchecked")
  public final void initialize(final MemberComponent memberComponent) {
    // the service factory shares the same retrofit provider instance
    this.privacyPolicyServiceProvider = PrivacyPolicyServiceFactory.create(this.retrofitProvider = new PrivacyPolicyRetrofitProvider(memberComponent));
  }

  @Override
  public void inject(PrivacyPolicyConsentDialogFragment fragment) {
    injectFragment(fragment);
  }

  // If the MemberComponent returns a null router, the NullPointerException comes after the sender
  // and error handler are already set on the fragment.
  public final PrivacyPolicyConsentDialogFragment injectFragment(PrivacyPolicyConsentDialogFragment instance) {
    PrivacyPolicyConsentDialogFragmentMembersInjector.injectPresenter(instance, createDialogPresenter());
    PrivacyPolicyConsentDialogFragmentMembersInjector.injectLauncher(instance, new LauncherErrorHandler());
    PrivacyPolicyConsentDialogFragmentMembersInjector.injectRouter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    return instance;
  }

  // The Lazy calls the factory only on its first get, so the service and its Retrofit client are
  // built then and reused by that Lazy; each call here creates a separate Lazy.
  public final PrivacyPolicySender createDialogPresenter() {
    return new PrivacyPolicySender(dagger.internal.DoubleCheck.lazy(privacyPolicyServiceProvider));
  }

  public static final class PrivacyPolicyDialogComponentBuilder implements PrivacyPolicyDialogComponent.Builder {
    public MemberComponent memberComponent;

    @Override
    public PrivacyPolicyDialogComponentBuilder setMemberComponent(MemberComponent memberComponent) {
      this.memberComponent = dagger.internal.Preconditions.checkNotNull(memberComponent);
      return this;
    }

    @Override
    public PrivacyPolicyDialogComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      return new PrivacyPolicyDialogComponentImpl(memberComponent);
    }
  }
}
