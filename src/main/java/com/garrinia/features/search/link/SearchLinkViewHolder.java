/*
 * Holds autocomplete result rows: it shows the item's formatted text and turns a click into
 * onLinkClicked with the item's text and link. Both overrides cast the item to
 * SearchLinkDetailItem, so only items of that class may be bound here.
 */
package com.garrinia.features.search.link;

import android.content.Context;
import android.view.View;

public class SearchLinkViewHolder extends LinkViewHolder {

    public SearchLinkViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public View.OnClickListener createClickListener(final SearchLinkAdapter.SearchLinkItem item, final SearchLinkAdapter.OnLinkClickListener listener) {
        SearchLinkAdapter.SearchLinkDetailItem detailItem = (SearchLinkAdapter.SearchLinkDetailItem) item;
        return v -> onItemClicked(listener, detailItem, v);
    }

    /**
     * Ignores the click when no listener is set.
     */
    public static void onItemClicked(SearchLinkAdapter.OnLinkClickListener listener, SearchLinkAdapter.SearchLinkDetailItem item, View v) {
        if (listener != null) {
            listener.onLinkClicked(item.text, item.link);
        }
    }

    @Override
    public CharSequence getTitle(SearchLinkAdapter.SearchLinkItem item, Context context) {
        return ((SearchLinkAdapter.SearchLinkDetailItem) item).getFormattedText(context);
    }
}
