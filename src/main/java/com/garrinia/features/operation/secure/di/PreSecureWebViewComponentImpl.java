/*
 * Implements PreSecureWebViewComponent by building the dependencies of PreSecuredWebViewActivity
 * on demand from a MemberComponent. The constructor stores only a Retrofit provider. Each inject
 * call then creates a new SecuredUrlGetter over a new SecuredUrlService, plus a new
 * LauncherErrorHandler. It writes them through the members injector's static setters. Instances
 * come from factory(), whose create rejects a null MemberComponent.
 */
package com.garrinia.features.operation.secure.di;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.operation.secure.PreSecuredWebViewActivity;
import com.garrinia.features.operation.secure.PreSecuredWebViewActivityMembersInjector;
import com.garrinia.features.operation.secure.SecuredUrlGetter;
import com.garrinia.ws.service.SecuredUrlService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PreSecureWebViewComponentImpl implements PreSecureWebViewComponent {

    public Provider<Retrofit> provideRetrofitProvider;
    public final PreSecureWebViewComponentImpl self = this;

    public PreSecureWebViewComponentImpl(MemberComponent member) {
        initialize(member);
    }

    public static Factory factory() {
        return new PreSecureWebViewComponentFactory();
    }

    public final void initialize(MemberComponent member) {
        // Retrofit is not read from the member component until this provider's get() is called.
        this.provideRetrofitProvider =
            new MemberComponentRetrofitProvider(member);
    }

    @Override
    public void inject(PreSecuredWebViewActivity activity) {
        injectPreSecuredWebViewActivity(activity);
    }

    public final PreSecuredWebViewActivity injectPreSecuredWebViewActivity(PreSecuredWebViewActivity instance) {
        // Nothing is cached, so injecting the same activity twice gives it fresh instances each
        // time.
        PreSecuredWebViewActivityMembersInjector.setDispatcher(instance, createPresenter());
        PreSecuredWebViewActivityMembersInjector.setLauncher(instance, new LauncherErrorHandler());
        return instance;
    }

    public final SecuredUrlService createService() {
        // DoubleCheck.lazy creates a new Lazy for each service. That Lazy fetches Retrofit from
        // the provider at most once, on its first get().
        return SecuredUrlServiceFactory.provideSecuredUrlService(DoubleCheck.lazy(provideRetrofitProvider));
    }

    public final SecuredUrlGetter createPresenter() {
        return new SecuredUrlGetter(createService());
    }

    public static final class MemberComponentRetrofitProvider implements Provider<Retrofit> {
        public MemberComponentRetrofitProvider(MemberComponent member) {
            this.member = member;
        }

        public final MemberComponent member;

        @Override
        public Retrofit get() {
            // If the member component returns a null Retrofit, this throws NullPointerException.
            return Preconditions.checkNotNullFromComponent(member.getRetrofitClient());
        }
    }

    public static final class PreSecureWebViewComponentFactory implements Factory {
        public PreSecureWebViewComponentFactory() {}

        @Override
        public PreSecureWebViewComponent create(MemberComponent member) {
            // Rejects a null member here rather than later, when Retrofit is first requested.
            Preconditions.checkNotNull(member);
            return new PreSecureWebViewComponentImpl(member);
        }
    }
}
