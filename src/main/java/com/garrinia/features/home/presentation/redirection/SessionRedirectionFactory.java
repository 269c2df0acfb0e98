/*
 * Dagger factory that builds a PopInRedirector from member session data, a pop-in-seen interactor,
 * a cart interactor and a PermissionChecker. Two of the four dependencies are passed on as Lazy
 * values rather than resolved objects, so building the redirector does not call their providers.
 */
package com.garrinia.features.home.presentation.redirection;

import com.garrinia.core.utils.PermissionChecker;
import com.garrinia.features.cart.domain.interactor.LastCartInteractor;
import com.garrinia.features.home.domain.member.RetrieveMemberSessionDataInteractor;
import com.garrinia.features.home.domain.member.SetPopInSeenInteractor;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRedirectionFactory implements Factory<PopInRedirector> {
    public final Provider<RetrieveMemberSessionDataInteractor> retrieveMemberSessionDataInteractor;
    public final Provider<SetPopInSeenInteractor> setPopInSeenInteractor;
    public final Provider<LastCartInteractor> cartInteractor;
    public final Provider<PermissionChecker> trackingHelper;

    public SessionRedirectionFactory(
            Provider<RetrieveMemberSessionDataInteractor> provider,
            Provider<SetPopInSeenInteractor> provider2,
            Provider<LastCartInteractor> provider3,
            Provider<PermissionChecker> provider4) {
        this.retrieveMemberSessionDataInteractor = provider;
        this.setPopInSeenInteractor = provider2;
        this.cartInteractor = provider3;
        this.trackingHelper = provider4;
    }

    public static SessionRedirectionFactory create(Provider<RetrieveMemberSessionDataInteractor> retrieveMemberSessionDataInteractor, Provider<SetPopInSeenInteractor> setPopInSeenInteractor, Provider<LastCartInteractor> cartInteractor, Provider<PermissionChecker> trackingHelper) {
        return new SessionRedirectionFactory(retrieveMemberSessionDataInteractor, setPopInSeenInteractor, cartInteractor, trackingHelper);
    }

    /**
     * Callers that build a redirector directly must wrap the pop-in-seen and cart interactors in
     * Lazy themselves.
     */
    public static PopInRedirector newInstance(RetrieveMemberSessionDataInteractor retrieveMemberSessionDataInteractor, Lazy<SetPopInSeenInteractor> setPopInSeenInteractor, Lazy<LastCartInteractor> cartInteractor, PermissionChecker permissionChecker) {
        return new PopInRedirector(retrieveMemberSessionDataInteractor, setPopInSeenInteractor, cartInteractor, permissionChecker);
    }

    @Override
    public PopInRedirector get() {
        // DoubleCheck.lazy wraps a provider so it is called only on the first Lazy.get, and that
        // result is reused afterwards; the session interactor and trackingHelper are resolved
        // right away. Each PopInRedirector gets its own Lazy wrappers, so this caching holds per
        // redirector, not across redirectors.
        return newInstance(retrieveMemberSessionDataInteractor.get(), DoubleCheck.lazy(setPopInSeenInteractor), DoubleCheck.lazy(cartInteractor), trackingHelper.get());
    }
}
