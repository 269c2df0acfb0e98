/*
 * Displays the sales search results as a flat list whose rows are section headers, operations,
 * split banners, brand-alert rows and a no-result header. The constructor scans the results once
 * to record the first position of each header kind, and getItemViewType uses those positions,
 * together with resultType, nbResults and the operation's second-link fields, to choose a numeric
 * view type. onCreateViewHolder maps that number to a layout and holder, and onBindViewHolder
 * fills the holder for the same number. Clicks from brand alerts, "view all" and banners go to the
 * SearchCallback set through setCallback.
 */
package com.garrinia.features.search.sales;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.kotlinx.android.content.ContextKt;
import com.garrinia.features.search.R;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.OperationSearch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<OperationSearch> searchResults;
    public final String searchTerm;

    // Initial values are sentinels meaning the matching row has not been found
    public int currentSectionIndex = -2;
    /**
     * Each sentinel is a distinct negative value, so none can equal a real adapter position, which
     * is always 0 or more.
     */
    public int upcomingSectionIndex = -3;
    public int noResultIndex = -1;

    public SearchCallback callback;

    public SearchAdapter(List<OperationSearch> searchResults, String searchTerm) {
        this.searchResults = searchResults;
        this.searchTerm = searchTerm;

        // Only rows without an operation can be headers. The first row with resultType 2 becomes
        // the current header, the first with type 1 the upcoming header and the first with type 4
        // the no-result header; later duplicates are ignored by the sentinel checks.
        int count = CollectionUtils.sizeOf(searchResults);
        for (int index = 0; index < count; index++) {
            OperationSearch operationSearch = this.searchResults.get(index);

            if (operationSearch.operation == null) {
                if (operationSearch.resultType == 2 && currentSectionIndex == -2) {
                    currentSectionIndex = index;

                } else if (operationSearch.resultType == 1 && upcomingSectionIndex == -3) {
                    upcomingSectionIndex = index;

                } else if (operationSearch.resultType == 4 && noResultIndex == -1) {
                    noResultIndex = index;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null result list still shows one row, the no-result header.
        if (CollectionUtils.isEmptyList(searchResults)) {
            return 1;
        }
        return searchResults.size();
    }

    @Override
    public long getItemId(int pos) {
        // With results present the position is used as the id, so ids follow row positions rather
        // than content.
        if (searchResults == null) {
            return 0L;
        } else {
            return (long) pos;
        }
    }

    @Override
    public int getItemViewType(int position) {
        OperationSearch item = getOperationSearch(position);
        // Checks run in priority order. Header positions come first, then resultType 3 alert rows,
        // where nbResults -1 selects the intro, -2 the "view all" row and any other count a brand
        // alert. Then an operation with a second deep link or second external URL becomes a split
        // banner, and anything else is an ordinary operation row.
        if (position == noResultIndex || CollectionUtils.isEmptyList(searchResults)) {
            return 7; // no result header
        } else if (position == currentSectionIndex || position == upcomingSectionIndex) {
            return 0; // section header
        } else if (item != null && item.resultType == 3) {
            int nbResult = item.nbResults;
            if (nbResult == -1) {
                return 4; // alert intro
            } else if (nbResult == -2) {
                return 6; // view all alerts
            } else {
                return 5; // brand alert
            }
        } else if (item != null && (item.operation.deepLink_2 != null || item.operation.externalDestinationURL_2 != null)) {
            return 8; // split banner
        } else {
            return 2; // operation
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // The view type is recomputed here so each branch can cast the holder to the class that
        // onCreateViewHolder made for the same type.
        int mType = getItemViewType(pos);
        OperationSearch item = getOperationSearch(pos);
        if (mType == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // For example, a title "Current" with nbResults 12 shows "Current (12)".
            headerViewHolder.titleView.setText(item.title + " (" + item.nbResults + ")");
            int resId;
            switch (item.resultType) {
                case 1:
                    resId = R.drawable.ic_section_upcoming;
                    break;
                case 2:
                    resId = R.drawable.ic_section_current;
                    break;
                default:
                    resId = 0;
            }
            // Resource id 0 removes any left icon, so a recycled header from another section does
            // not keep its old icon.
            headerViewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);

        } else if (mType == 2) {
            OperationSearchViewHolder hold = (OperationSearchViewHolder) holder;
            hold.bind(item.operation, callback);
            // The banner view's id is set to the row position on every bind.
            hold.getBanner().setId(pos);

        } else if (mType == 8) {
            BannerViewHolder hold = (BannerViewHolder) holder;
            hold.bind(item);

        } else if (mType == 5) {
            BrandAlertViewHolder hold = (BrandAlertViewHolder) holder;
            hold.nameView.setText(item.title);
            hold.bindSubscribe(item.isSubscribe);

        } else if (mType == 7) {
            NoResultViewHolder hold = (NoResultViewHolder) holder;
            // The bottom part of the no-result header is hidden only when the whole list is empty.
            if (CollectionUtils.isEmptyList(searchResults)) {
                hold.bottomView.setVisibility(View.GONE);
            } else {
                hold.bottomView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        Context context = parent.getContext();
        // Types 4 (intro) and 6 (view all) get holders here but nothing is bound for them later;
        // their layouts are static.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_search_section_header, parent, false);
            holder = new HeaderViewHolder(itemView);

        } else if (viewType == 4) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.view_search_alert_intro, parent, false);
            holder = new IntroViewHolder(itemView);

        } else if (viewType == 5) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.view_search_alert_brand, parent, false);
            BrandAlertViewHolder brandViewHolder = new BrandAlertViewHolder(itemView);
            // The click handler is attached once per holder and reads the holder's position at
            // click time, so it stays correct after recycling.
            brandViewHolder.subscribeView.setOnClickListener(view -> onBrandAlertClicked(brandViewHolder, view));
            holder = brandViewHolder;

        } else if (viewType == 6) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.view_search_alert_all, parent, false);
            ViewAllViewHolder allViewHolder = new ViewAllViewHolder(itemView);
            allViewHolder.viewAllButton.setOnClickListener(view -> onViewAllAlertClicked(allViewHolder, view));
            holder = allViewHolder;

        } else if (viewType == 7) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.view_search_noresult_header, parent, false);
            NoResultViewHolder noResultViewHolder = new NoResultViewHolder(itemView);
            // The term is bound once at creation because searchTerm is final for the life of the
            // adapter.
            noResultViewHolder.bindTerm(searchTerm);
            holder = noResultViewHolder;

        } else if (viewType == 8) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.search_item_split_banner, parent, false);
            holder = new BannerViewHolder(itemView);

        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.view_operation_item, parent, false);
            holder = new OperationSearchViewHolder(itemView);
        }
        return holder;
    }

    /**
     * Returns null for any position outside the list, including position 0 when the list is empty
     * or null.
     */
    public OperationSearch getOperationSearch(int pos) {
        if (CollectionUtils.listHasIndex(searchResults, pos)) {
            return searchResults.get(pos);
        } else {
            return null;
        }
    }

    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    private void onBrandAlertClicked(BrandAlertViewHolder itemViewHolder, View view) {
        // NO_POSITION means the holder is no longer bound to a row, for example during removal, so
        // the tap is dropped.
        int position = itemViewHolder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION && callback != null) {
            callback.onBrandClicked(position);
        }
    }

    private void onViewAllAlertClicked(ViewAllViewHolder itemViewHolder, View view) {
        if (itemViewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && callback != null) {
            callback.onViewAllClicked();
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_header);
        }
    }

    public static class BrandAlertViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView subscribeView;

        public BrandAlertViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.search_alert_brand_name);
            subscribeView = itemView.findViewById(R.id.search_alert_subscribe);
        }

        /**
         * Subscribed rows show the subscribed label, a subscribed icon at the end and black text;
         * other rows show the subscribe label, an add-alert icon and the theme's colorPrimary.
         */
        public void bindSubscribe(boolean isSubscribe) {
            Context context = subscribeView.getContext();
            if (isSubscribe) {
                subscribeView.setText(ResourceStrings.getStringById(R.string.mobile_sales_search_engine_subscribed_brand_alert_button, context));
                subscribeView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.ic_communications_abonne),
                        null
                );
                subscribeView.setTextColor(ContextCompat.getColor(context, R.color.black));
            } else {
                subscribeView.setText(ResourceStrings.getStringById(R.string.mobile_sales_search_engine_subscribe_brand_alert_button, context));
                subscribeView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.ic_communications_ajout_alerte),
                        null
                );
                subscribeView.setTextColor(ContextKt.getColorFromAttr(context, R.attr.colorPrimary));
            }
        }

    }

    public static class IntroViewHolder extends RecyclerView.ViewHolder {

        public IntroViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ViewAllViewHolder extends RecyclerView.ViewHolder {

        public Button viewAllButton;

        public ViewAllViewHolder(View itemView) {
            super(itemView);
            viewAllButton = itemView.findViewById(R.id.search_alert_view_all);
        }
    }

    public static class NoResultViewHolder extends RecyclerView.ViewHolder {

        public TextView termView;
        public View bottomView;

        public NoResultViewHolder(View itemView) {
            super(itemView);
            termView = itemView.findViewById(R.id.search_noresult_term);
            bottomView = itemView.findViewById(R.id.search_noresult_header_bottom);
        }

        public void bindTerm(String term) {
            // The term is HTML-escaped before being wrapped in guillemet entities and parsed, so
            // characters such as < or & in the term are shown as typed.
            termView.setText(AndroidUtils.fromHtml("&laquo; " + TextUtils.htmlEncode(String.valueOf(term)) + " &raquo;"));
        }
    }

    /**
     * A non-static inner class so that its click handlers can reach the adapter's callback.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public final ImageView bannerImage;
        public OperationSearch search;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.item_split_banner_image);

            // Each half gets its own properties map, built once per holder, with link position 0
            // for the left half and 1 for the right half.
            Map<String, Object> properties = new HashMap<>();
            properties.put("Banner Size", "One Banner Two Links");
            properties.put("Link Position", 0);
            itemView.findViewById(R.id.item_split_banner_left).setOnClickListener(v -> onLeftBannerClick(properties, v));

            Map<String, Object> rightProperties = new HashMap<>();
            rightProperties.put("Banner Size", "One Banner Two Links");
            rightProperties.put("Link Position", 1);
            itemView.findViewById(R.id.item_split_banner_right).setOnClickListener(v -> onRightBannerClick(rightProperties, v));
        }

        private void onLeftBannerClick(Map<String, Object> properties, View view) {
            callback.onOperationClick(search.operation, properties);
        }

        private void onRightBannerClick(Map<String, Object> properties, View view) {
            // The second-link fields are copied onto the primary fields of the object from
            // cloneOperation, so the callback can handle the right half as an ordinary operation
            // click.
            Operation operationSecondaryBanner = Operation.cloneOperation(search.operation);
            operationSecondaryBanner.externalDestinationURL = operationSecondaryBanner.externalDestinationURL_2;
            operationSecondaryBanner.deepLink = operationSecondaryBanner.deepLink_2;
            operationSecondaryBanner.dynamicBanner = operationSecondaryBanner.dynamicBanner_2;
            callback.onOperationClick(operationSecondaryBanner, properties);
        }

        public void bind(OperationSearch search) {
            this.search = search;
            // The stored search is read later by both click handlers, which act on the row bound
            // most recently.
            MediaImagesKt.loadImageDefault(bannerImage, this.search.operation.getBannerImage());
        }
    }

    public interface SearchAlertAdapterCallBacks {

        void onBrandClicked(int position);

        void onViewAllClicked();
    }

    /**
     * Combines the operation-row listener with the alert callbacks, so a single callback serves
     * every row type.
     */
    public interface SearchCallback extends OperationSearchViewHolder.OperationViewHolderListener, SearchAlertAdapterCallBacks {
    }
}
