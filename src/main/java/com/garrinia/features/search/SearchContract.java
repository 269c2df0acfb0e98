/*
 * Defines the contract between the search screen's view and its presenter. Through View, the
 * presenter shows loading, errors, retry, history, suggestions, operations and results, and clears
 * or re-titles the screen. It also reads a Context and string resources back from View and hands
 * it tracking events and tracking data to send.
 */
package com.garrinia.features.search;

import android.content.Context;

import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.features.search.link.SearchLinkAdapter;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.vpcore.tracking.mixpanel.model.SearchTrackingData;
import com.garrinia.ws.model.OperationSearch;

import java.util.List;

public interface SearchContract {
    interface View {

        void showEmptyState();

        void showLoading();

        void hideLoading();

        void showError(String message);

        void showSearchResults(SearchState activeSearchState, List<OperationSearch> operations);

        void showTitle(String mTitle);

        void showRetry();

        Context getViewContext();

        void hideKeyboard();

        void clearResults();

        void updateVisibility(boolean productVisibility, boolean messageVisibility, boolean isWarningDisplayed);

        void trackEvent(MixpanelEvent2.EventBuilder eventBuilder);

        void setRefreshing(boolean isRefreshing);

        void trackModel(SearchTrackingData lastTrackedSearchId);

        void showMessage(String title, String message);

        void showHistory(List<String> searchHistory);

        void showSuggestions(List<AutocompleteSection> autocompleteSections);

        String getStringResource(int title);

        void showOperations(SearchState activeSearchState, List<OperationSearch> operations);

        void showQuery(String query);
    }

    /**
     * Declares no methods of its own: a presenter gets its view binding from IPresenter and must
     * also handle link clicks from SearchLinkAdapter.
     */
    interface Presenter extends IPresenter<View>, SearchLinkAdapter.OnLinkClickListener {

    }
}
