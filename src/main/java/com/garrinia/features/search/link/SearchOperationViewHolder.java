/*
 * Holds history entry rows, whose click reports the entry's text through onOperationClicked. A
 * click is ignored when no listener is set.
 */
package com.garrinia.features.search.link;

import android.view.View;

public class SearchOperationViewHolder extends LinkViewHolder {

    public SearchOperationViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The lambda captures the item and listener passed in here.
     */
    @Override
    public View.OnClickListener createClickListener(SearchLinkAdapter.SearchLinkItem item, SearchLinkAdapter.OnLinkClickListener listener) {
        return v -> onOperationClicked(listener, item, v);
    }

    public static void onOperationClicked(SearchLinkAdapter.OnLinkClickListener listener, SearchLinkAdapter.SearchLinkItem item, View v) {
        if (listener != null) {
            listener.onOperationClicked(item.text);
        }
    }
}
