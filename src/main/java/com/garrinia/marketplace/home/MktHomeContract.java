/*
 * Defines the contract of the marketplace home feature. The interactor tracks events and loads a
 * home by theme id as a single asynchronous result. The presenter works with a View, and the View
 * is told what to show and which catalog to open.
 */
package com.garrinia.marketplace.home;

import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.marketplace.home.model.HomeListElement;
import com.garrinia.marketplace.model.mkpui.WsItem;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;

import io.reactivex.Single;

import java.util.List;

public interface MktHomeContract {

    interface Interactor {
        void trackEvent(MixpanelEvent2 event);

        /**
         * Emits one result or one error for the given home id.
         */
        Single<GetHomeByThemeWsResult> loadHomeByTheme(int homeId);
    }

    interface Presenter extends IPresenter<View> {
    }

    /**
     * Implemented by the activity; every call is either handed on to the binding view or starts a
     * catalog screen.
     */
    interface View {

        void setTitle(String title);

        void showCategories(int columnCount, WsItem header, List<HomeListElement> categories);

        void showHomeElements(List<HomeListElement> categories);

        void openCatalog(int columnCount);

        void openFilteredCatalog(int columnCount, String paramName, int paramId);

        /**
         * Unlike openCatalog, the implementation also closes the home screen.
         */
        void openCatalogAndFinish(int columnCount);

        void showHeaderImage(String headerImageUrl);

        void showToolbarIcon(String imageUrl);
    }
}
