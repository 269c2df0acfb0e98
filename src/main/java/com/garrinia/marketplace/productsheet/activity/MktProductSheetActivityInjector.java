/*
 * Dagger members injector that fills the activity's two public dependency fields. injectMembers
 * takes one instance from each provider, the flags first and then the form presenter, and assigns
 * them through the static helpers. The helpers can also be called on their own with an already
 * built instance, since they only set the field on the given activity.
 */
package com.garrinia.marketplace.productsheet.activity;

import com.garrinia.manager.abtesting.CatalogAbTestChecker;
import com.garrinia.vpcore.forms.LorroviaFeedbackManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MktProductSheetActivityInjector implements MembersInjector<MktProductSheetActivity> {

    private final Provider<CatalogAbTestChecker> abTestingFlagsProvider;
    private final Provider<LorroviaFeedbackManager> formPresenterProvider;

    public MktProductSheetActivityInjector(Provider<CatalogAbTestChecker> abTestingFlagsProvider,
                                           Provider<LorroviaFeedbackManager> formPresenterProvider) {
        this.abTestingFlagsProvider = abTestingFlagsProvider;
        this.formPresenterProvider = formPresenterProvider;
    }

    @Override
    public void injectMembers(MktProductSheetActivity instance) {
        // Each call asks the provider again, so whether the instance is shared depends on the
        // provider's scope.
        injectAbTestingFlags(instance, abTestingFlagsProvider.get());
        injectFormPresenter(instance, formPresenterProvider.get());
    }

    public static void injectAbTestingFlags(
            MktProductSheetActivity instance, CatalogAbTestChecker abTestingFlags) {
        instance.abTestingFlags = abTestingFlags;
    }

    public static void injectFormPresenter(
            MktProductSheetActivity instance, LorroviaFeedbackManager formPresenter) {
        instance.formPresenter = formPresenter;
    }
}
