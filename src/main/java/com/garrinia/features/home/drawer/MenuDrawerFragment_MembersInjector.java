/*
 * Sets MenuDrawerFragment's app, locale manager, premium member interactor and schedulers fields
 * by direct assignment, one static method per field. Callers pass dependencies that are already
 * built, and the fields must stay accessible from this package for these assignments to compile.
 */
package com.garrinia.features.home.drawer;

import com.dornero.vpcore.app.App;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.premium.member.interactor.PremiumMemberInformationInteractor;
import com.garrinia.locale.LocaleManager;

import dagger.MembersInjector;

public final class MenuDrawerFragment_MembersInjector implements MembersInjector<MenuDrawerFragment> {

    @Override
    public void injectMembers(MenuDrawerFragment instance) {
    }

    public static void injectVpcoreApp(MenuDrawerFragment instance, App vpcoreApp) {
        instance.app = vpcoreApp;
    }

    public static void injectLocaleManager(MenuDrawerFragment instance, LocaleManager localeManager) {
        instance.localeManager = localeManager;
    }

    /**
     * The interactor is stored in premiumMemberInformationInteractor, not in a field named after
     * the parameter.
     */
    public static void injectPremiumMemberInteractor(MenuDrawerFragment instance, PremiumMemberInformationInteractor premiumMemberInteractor) {
        instance.premiumMemberInformationInteractor = premiumMemberInteractor;
    }

    public static void injectSchedulers(MenuDrawerFragment instance, SchedulersProvider schedulers) {
        instance.schedulers = schedulers;
    }

}
