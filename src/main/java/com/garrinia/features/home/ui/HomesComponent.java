/*
 * Declares the home feature's dependency graph. Two methods fill the fields of OneDayListActivity
 * and HomesActivity. The remaining getters expose what the graph can hand out, including
 * interactors, the mapper, router, locale, login state, application and context. A Builder
 * collects the FragmentActivity and the parent MemberComponent and returns the finished component
 * from build.
 */
package com.garrinia.features.home.ui;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dornero.cart.events.CartExpiryTooltips;
import com.dornero.cart.interaction.domain.GetCartInteractor;
import com.dornero.vpcore.route.Router;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.home.domain.interactor.AnalyticsInteractor;
import com.garrinia.features.home.domain.interactor.NextPageLoadedInteractor;
import com.garrinia.features.home.domain.interactor.RetrieveHomeInteractor;
import com.garrinia.features.home.domain.interactor.RetrieveHomesInteractor;
import com.garrinia.features.home.domain.interactor.TrackCampaignInteractor;
import com.garrinia.features.home.presentation.mapper.HomeMapper;
import com.garrinia.features.home.ui.singlehome.oneday.OneDayListActivity;
import com.garrinia.locale.LocaleManager;

public interface HomesComponent {

    /**
     * Injection methods return nothing and write into the activity passed in, so that activity
     * must already exist when they are called.
     */
    void injectOneDayListActivity(OneDayListActivity activity);

    void injectHomesActivity(HomesActivity activity);

    SchedulersProvider getSchedulersProvider();

    /**
     * Exposes a plain int and a String (getSourceName) alongside objects, so primitive values come
     * from the same graph as the services.
     */
    int getVersionCode();

    CartDataSource getDataSource();

    AnalyticsInteractor getAnalyticsInteractor();

    HomeNavigator getHomesViewModel();

    RetrieveHomeInteractor getRetrieveHomeInteractor();

    RetrieveHomesInteractor getRetrieveHomesInteractor();

    GetCartInteractor getCartInteractor();

    HomeMapper getHomeMapper();

    NextPageLoadedInteractor getNextPageLoadedInteractor();

    TrackCampaignInteractor getTrackCampaignInteractor();

    LoginStatusManager getAuthenticationManager();

    LocaleManager getLocaleProvider();

    Router getRouter();

    String getSourceName();

    Application getApplication();

    Context getContext();

    CartExpiryTooltips getCartEvents();

    /**
     * Each setter returns the Builder itself, so activity and memberComponent can be chained and
     * followed by build.
     */
    interface Builder {

        Builder activity(FragmentActivity activity);

        Builder memberComponent(MemberComponent memberComponent);

        HomesComponent build();
    }
}
