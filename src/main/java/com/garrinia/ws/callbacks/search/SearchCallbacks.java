package com.garrinia.ws.callbacks.search;

import android.content.Context;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.operation.SearchResult;

/**
 * ServiceCallback of the catalog search: hands the search part of the result on.
 */
public abstract class SearchCallbacks extends ServiceCallback<SearchResult> {

    public SearchCallbacks(Context context) {
        super(context);
    }

    @Override
    public void onRequestSuccess(SearchResult result) {
        onSearchResultRetrieved(result.datas);
    }

    public abstract void onSearchResultRetrieved(SearchResult.Search result);
}
