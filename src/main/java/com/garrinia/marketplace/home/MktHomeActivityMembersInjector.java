/*
 * Dagger members injector for the home activity. It holds providers for the A/B test checker, the
 * feedback manager and the presenter. injectMembers takes one value from each provider and assigns
 * it to the matching public field in that order, through static helpers that can also be called on
 * their own.
 */
package com.garrinia.marketplace.home;

import com.garrinia.manager.abtesting.CatalogAbTestChecker;
import com.garrinia.vpcore.forms.LorroviaFeedbackManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MktHomeActivityMembersInjector implements MembersInjector<MktHomeActivity> {

    private final Provider<CatalogAbTestChecker> abTestManagerProvider;
    private final Provider<LorroviaFeedbackManager> formsHelperProvider;
    private final Provider<MktHomePresenter> presenterProvider;

    public MktHomeActivityMembersInjector(Provider<CatalogAbTestChecker> abTestManagerProvider, Provider<LorroviaFeedbackManager> formsHelperProvider, Provider<MktHomePresenter> presenterProvider) {
        this.abTestManagerProvider = abTestManagerProvider;
        this.formsHelperProvider = formsHelperProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MktHomeActivity instance) {
        injectAbTestManager(instance, abTestManagerProvider.get());
        injectFormsHelper(instance, formsHelperProvider.get());
        // The presenter comes last, after the two helpers.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectAbTestManager(MktHomeActivity instance, CatalogAbTestChecker abTestManager) {
        instance.abTestManager = abTestManager;
    }

    public static void injectFormsHelper(MktHomeActivity instance, LorroviaFeedbackManager formsHelper) {
        instance.formsHelper = formsHelper;
    }

    /**
     * Takes Object and casts it, so a value that is not a MktHomePresenter fails with a
     * ClassCastException at injection time.
     */
    public static void injectPresenter(MktHomeActivity instance, Object presenter) {
        instance.presenter = (MktHomePresenter)presenter;
    }
}
