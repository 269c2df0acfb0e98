/*
 * Feeds a RecyclerView from one flat sequence built from two lists: autocomplete results, which
 * always come first, then a block of history entries followed by categories. getItemAt maps each
 * adapter position into one of the two lists, and the item's type constant picks both the layout
 * and the view holder class. History is read from SearchHistory at construction, on refresh and
 * after clearing. Categories are read from string resources once and then cached. Link rows
 * receive the optional OnLinkClickListener when bound; the operation and result holders turn a
 * click into onOperationClicked or onLinkClicked.
 */
package com.garrinia.features.search.link;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.datasource.PreferenceFlags;
import com.garrinia.features.search.AutocompleteSection;
import com.garrinia.features.search.R;
import com.garrinia.features.search.data.SearchHistory;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchLinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Category string resources are looked up with suffixes 1 to CATEGORY_SIZE - 1; the list
     * capacity adds one slot for the header.
     */
    private static final int CATEGORY_SIZE = 10;

    public final Context context;
    /**
     * Number of history entries last built into items; hasHistoryChanged compares against it so
     * unchanged history skips a rebuild.
     */
    public int historyCount;
    /**
     * History header and entries, when present, followed by the category block; adapter positions
     * after the results map here.
     */
    public List<SearchLinkItem> items;
    /**
     * Result section headers and suggestion rows, shown ahead of everything in items.
     */
    public List<SearchLinkDetailItem> results = new ArrayList<>();

    /**
     * Filled on the first getCategories call and reused afterwards, so every rebuild appends the
     * same item objects.
     */
    @Nullable
    public List<SearchLinkItem> categories;

    public interface OnLinkClickListener {

        void onSearchTermSelected(String query);

        void onLinkClicked(String query, String link);

        void onOperationClicked(String query);

        void onHistoryCleared();
    }

    @Nullable
    public OnLinkClickListener clickListener;

    @UiThread
    public SearchLinkAdapter(@NonNull Context context) {
        // Keeps the application context, which is used later to resolve header and category
        // strings.
        this.context = context.getApplicationContext();

        // combineWithHistory also sets historyCount when the history preference is on.
        items = combineWithHistory(getCategories());

        // Ids come from getStableId, which hashes content, so rows keep their identity across the
        // full-list change notifications below.
        setHasStableIds(true);
    }

    /**
     * Bound as the delete-all click handler. The stored history is cleared first so that the
     * rebuild below reads the emptied history.
     */
    private void clearSearchHistory(View v) {
        SearchHistory.clearHistory();
        items.clear();
        items.addAll(combineWithHistory(getCategories()));
        notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.onHistoryCleared();
        }
    }

    /**
     * True when the entry count differs from historyCount, or when the newest entry differs from
     * items[1], the first row after the history header. Example: history {"a","b"}, historyCount 2
     * and items[1].text "b" give true. With historyCount 0 the second test is short-circuited, so
     * searchHistory is not indexed.
     */
    public final boolean hasHistoryChanged(String[] searchHistory) {
        return (CollectionUtils.lengthOf(searchHistory) != historyCount
                // Check first item to check if history new
                || historyCount > 0 && !searchHistory[0].equals(items.get(1).text));
    }

    public void setOnLinkClickListener(@Nullable OnLinkClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The old result rows occupied positions 0 to previousResultCount - 1. They are reported as
     * removed there, and the new rows are inserted from the same start, shifting items along with
     * them.
     */
    public void setSearchResults(List<AutocompleteSection> sectionList) {
        // Captured before clearing, because the removal notification needs the old size.
        int previousResultCount = results.size();

        results.clear();
        results.addAll(toResultItems(sectionList));
        notifyItemRangeRemoved(0, previousResultCount);
        notifyItemRangeInserted(0, results.size());
    }

    /**
     * Rebuilds items as history header, entries, then the cached categories, but only when the
     * stored history differs from what is shown.
     */
    public void refreshSearchHistory() {
        String[] searchHistory = SearchHistory.getHistory();
        if (hasHistoryChanged(searchHistory)) {
            historyCount = searchHistory.length;

            items.clear(); // remove previous search history
            items.addAll(buildHistoryItems(searchHistory));
            items.addAll(getCategories());
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Results are counted first, then items, matching the order used by getItemAt.
        return items.size() + results.size();
    }

    @Override
    public long getItemId(int position) {
        return getItemAt(position).getStableId();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemAt(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        SearchLinkItem item = getItemAt(position);
        SearchLinkAdapter.OnLinkClickListener listener = clickListener;

        // Header types bind only their text. Every other type is bound as a LinkViewHolder with
        // the current listener, which may be null.
        if (type == SearchLinkItem.HEADER || type == SearchLinkItem.HEADER_RESULT_LIST) {
            ((HeaderViewHolder) holder).bind(item);
        } else if (type == SearchLinkItem.HEADER_HISTORY) {
            ((HistoryHeaderViewHolder) holder).bind(item);
        } else {
            ((LinkViewHolder) holder).bind(item, listener);
        }
    }

    /**
     * This type-to-holder mapping must match the casts in onBindViewHolder. ITEM_OPERATION and
     * ITEM_RESULT get LinkViewHolder subclasses, ITEM_CATEGORY falls through to LinkViewHolder
     * itself, and all three share one layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == SearchLinkItem.HEADER || viewType == SearchLinkItem.HEADER_RESULT_LIST) {
            View rowView = layoutInflater.inflate(R.layout.view_search_header, parent, false);
            return new HeaderViewHolder(rowView);
        } else if (viewType == SearchLinkItem.HEADER_HISTORY) {
            View rowView = layoutInflater.inflate(R.layout.view_search_history_header, parent, false);
            HistoryHeaderViewHolder viewHolder = new HistoryHeaderViewHolder(rowView);
            // The listener is attached once per holder, not on each bind.
            viewHolder.setDeleteAllListener(createClearHistoryListener());
            return viewHolder;
        } else {
            View rowView = layoutInflater.inflate(R.layout.view_link_search_operation, parent, false);
            if (viewType == SearchLinkItem.ITEM_OPERATION) {
                return new SearchOperationViewHolder(rowView);
            } else if (viewType == SearchLinkItem.ITEM_RESULT) {
                return new SearchLinkViewHolder(rowView);
            } else {
                return new LinkViewHolder(rowView);
            }
        }
    }

    /**
     * Emits one HEADER_RESULT_LIST row per section, followed by its suggestions, and only the last
     * suggestion of each section gets the selected flag. Example: sections with 2 and 1
     * suggestions produce header, row, row(last), header, row(last).
     */
    public final List<SearchLinkDetailItem> toResultItems(List<AutocompleteSection> sectionList) {
        List<SearchLinkDetailItem> result = new ArrayList<>();
        for (AutocompleteSection section : sectionList) {
            result.add(new SearchLinkDetailItem(section.getTitle(), SearchLinkItem.HEADER_RESULT_LIST, false));
            for (int i = 0; i < section.getSuggestions().size(); i++) {
                AutocompleteSection.Suggestion suggestion = section.getSuggestions().get(i);
                boolean isLast = isLastInGroup(i, section.getSuggestions().size());
                result.add(new SearchLinkDetailItem(suggestion.getText(), SearchLinkItem.ITEM_RESULT, suggestion.getDisplayText(), suggestion.getAppendText(), suggestion.getLinkUrl(), isLast));
            }
        }
        return result;
    }

    /**
     * A null array yields an empty list with no header, and an empty array yields only the history
     * header. Each entry becomes an ITEM_OPERATION row, and only the final one has selected set.
     */
    @NonNull
    public final List<SearchLinkItem> buildHistoryItems(@Nullable String[] searchHistory) {
        List<SearchLinkItem> result = new ArrayList<>(CollectionUtils.lengthOf(searchHistory) + 1);
        if (searchHistory != null) {
            result.add(new SearchLinkItem(ResourceStrings.getStringById(R.string.mobile_sales_home_searchengine_historic_previoussales, context), SearchLinkItem.HEADER_HISTORY, false));
            for (int i = 0; i < searchHistory.length; i++) {
                String title = searchHistory[i];
                boolean isLast = isLastInGroup(i, searchHistory.length);
                result.add(new SearchLinkItem(title, SearchLinkItem.ITEM_OPERATION, isLast));
            }
        }
        return result;
    }

    /**
     * Returns a method reference to clearSearchHistory, so every history header shares the same
     * handler.
     */
    public final View.OnClickListener createClearHistoryListener() {
        return this::clearSearchHistory;
    }

    /**
     * Adds the header first, then the resources named with suffixes 1 to 9, skipping any whose
     * value equals "empty". isLastInGroup(i, 10) is true only for i = 9.
     */
    @NonNull
    public final List<SearchLinkItem> getCategories() {
        if (categories == null) {
            categories = new ArrayList<>(CATEGORY_SIZE + 1);

            categories.add(new SearchLinkItem(ResourceStrings.getStringById(R.string.mobile_sales_search_engine_link_category_title, context), SearchLinkItem.HEADER, false));

            for (int i = 1; i < CATEGORY_SIZE; i++) {
                String category = ResourceStrings.getStringByName(context, "mobile_sales_search_engine_link_category" + i);
                if (!category.equals("empty")) {
                    boolean isLast = isLastInGroup(i, CATEGORY_SIZE);
                    categories.add(new SearchLinkItem(category, SearchLinkItem.ITEM_CATEGORY, isLast));
                }
            }
        }
        return categories;
    }

    /**
     * Positions below results.size() index results, and later ones are offset into items. Example:
     * with 3 results, position 5 reads items.get(2).
     */
    @NonNull
    public final SearchLinkItem getItemAt(int position) {
        return position < results.size() ? results.get(position) : items.get(position - results.size());
    }

    /**
     * History rows are added only when PreferenceFlags.isSearchHistory() is true. Otherwise
     * historyCount is left unchanged and the result holds just the categories.
     */
    @NonNull
    public final List<SearchLinkItem> combineWithHistory(@NonNull List<SearchLinkItem> categories) {
        List<SearchLinkItem> result = new ArrayList<>(categories.size());
        if (PreferenceFlags.isSearchHistory()) {
            String[] history = SearchHistory.getHistory();
            result.addAll(buildHistoryItems(history));
            historyCount = CollectionUtils.lengthOf(history);
        }
        result.addAll(categories);
        return result;
    }

    /**
     * True only for the final index, e.g. position 4 with an itemCount of 5.
     */
    public final boolean isLastInGroup(int position, int itemCount) {
        return position == itemCount - 1;
    }

    /**
     * One row of the list. type holds one of the constants below, and every builder in this
     * adapter sets selected from isLastInGroup, or false for headers.
     */
    public class SearchLinkItem {

        /**
         * Header constants run from 11 to 13 and row constants from 21 to 23; the same values
         * serve as RecyclerView view types.
         */
        static final int HEADER = 12;
        static final int HEADER_HISTORY = 11;
        static final int HEADER_RESULT_LIST = 13;
        static final int ITEM_CATEGORY = 22;

        static final int ITEM_OPERATION = 21;
        static final int ITEM_RESULT = 23;
        public String text;
        public boolean selected;

        public int type;

        public SearchLinkItem(String text, int type, boolean selected) {
            this.text = text;
            this.type = type;
            this.selected = selected;
        }

        /**
         * The id is the content hash, so two rows with equal text and type share an id.
         */
        public long getStableId() {
            return hashCode();
        }

        /**
         * Combines the two fields as textHash * 31 + type; a null text contributes 0.
         */
        @Override
        public int hashCode() {
            return (text != null ? text.hashCode() : 0) * 31
                    + type;
        }
    }

    /**
     * A result row that also carries the unformatted text, a suffix to append and a link URL.
     */
    public class SearchLinkDetailItem extends SearchLinkItem {

        /**
         * Used for section headers: rawText repeats text, while suffix and link are empty strings.
         */
        public SearchLinkDetailItem(String text, int type, boolean selected) {
            this(text, type, text, "", "", selected);
        }

        public SearchLinkDetailItem(String text, int type, String rawText, String suffix, String link, boolean selected) {
            super(text, type, selected);
            this.rawText = rawText;
            this.suffix = suffix;
            this.link = link;
        }

        public String rawText;
        public String suffix;
        public String link;
        // Built lazily and cached
        public SpannableStringBuilder formattedText;

        /**
         * The first call converts rawText's bold tags and appends suffix. Later calls return the
         * cached builder and ignore the context passed in.
         */
        public SpannableStringBuilder getFormattedText(Context context) {
            if (formattedText == null) {
                formattedText = new SpannableStringBuilder(TextSpanUtils.formatBoldTags(rawText, context));
                formattedText.append(suffix);
            }
            return formattedText;
        }

        /**
         * Mixes rawText into the parent hash, so result rows that differ only in rawText get
         * different ids.
         */
        @Override
        public int hashCode() {
            return (rawText != null ? rawText.hashCode() : 0) * 31
                    + super.hashCode();
        }
    }
}
