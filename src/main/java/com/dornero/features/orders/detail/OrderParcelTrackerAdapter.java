/*
 * Feeds a RecyclerView with one row per parcel tracker of an order, plus one trailing row for
 * items missing from the shipment when the order lists any. The constructor takes the trackers,
 * partial items and status from the OrderDetail once, and the item count and view types derive
 * from those fields. TrackerHolder rows show a parcel's index, number, status text and two
 * buttons, while PartialItemHolder rows show the missing-item count and a reason. Each button
 * calls the registered ParcelTrackerListener, if there is one, and sends a Mixpanel "Track Order"
 * event built from the whole order.
 */
package com.dornero.features.orders.detail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.features.orders.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.result.orders.OrderDetailResult.OrderDetail;
import com.garrinia.ws.result.orders.OrderDetailResult.OrderItem;
import com.garrinia.ws.result.orders.OrderDetailResult.OrderTracker;

import java.util.ArrayList;

public class OrderParcelTrackerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned orderDetail.parcelTrackers. Its size sets the row count and the number after the
     * slash in each row's index label.
     */
    public ArrayList<OrderTracker> trackers;
    public final OrderDetail orderDetail;
    public ArrayList<OrderItem> partialItems;
    public int orderStatus;
    /**
     * Computed once in the constructor. getItemCount and getItemViewType both use it to decide
     * whether the extra partial-items row exists.
     */
    public boolean hasPartialItems;

    /**
     * The expedition and delivery step views implement this and forward each call to their own
     * OrdersViewsListener.
     */
    public interface ParcelTrackerListener {
        void onSeeOrder(ArrayList<OrderItem> partialItems, String trackingNumber);
        void onFollowTracking(String trackingUrl);
        void onPartialOrderClick(ArrayList<OrderItem> partialItems);
    }

    /**
     * May stay null. Each click handler checks it and still sends the Mixpanel event.
     */
    public ParcelTrackerListener listener;

    public OrderParcelTrackerAdapter(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        this.orderStatus = orderDetail.status;
        this.trackers = orderDetail.parcelTrackers;
        this.partialItems = orderDetail.partialParcelItems;
        this.hasPartialItems = !CollectionUtils.isEmptyList(partialItems);
    }

    // View type 1 is a parcel tracker row, 2 the partial-items row appended after the trackers.
    @Override
    public int getItemViewType(int position) {
        // The partial row's position equals the tracker count; with 3 trackers it sits at position
        // 3, the fourth and last row.
        if (hasPartialItems && position == CollectionUtils.sizeOf(trackers)) {
            return 2;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // For example, 3 trackers plus partial items give 4 rows.
        return CollectionUtils.sizeOf(trackers) + (hasPartialItems ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                // A null tracker skips binding, so the row keeps its inflated or recycled content.
                OrderTracker orderTracker = trackers.get(position);
                if (orderTracker != null) {
                    ((TrackerHolder) holder).bind(orderTracker, position);
                }
                break;
            case 2:
                ((PartialItemHolder) holder).bind();
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                View partialItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_parcel_tracker_partial_item, parent, false);
                return new PartialItemHolder(partialItemView);
            // Any view type other than 2 gets a tracker row.
            default:
                View trackerItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_parcel_tracker_item, parent, false);
                return new TrackerHolder(trackerItemView);
        }
    }

    public void setListener(ParcelTrackerListener listener) {
        this.listener = listener;
    }

    public class TrackerHolder extends RecyclerView.ViewHolder {

        public TextView indexText;
        public TextView serialText;
        public TextView expeditionDateText;
        public TextView detailsText;
        public TextView contentsText;
        /**
         * Captured from the freshly inflated row, so bind can restore the layout's look after the
         * row was greyed out or recoloured for another tracker.
         */
        private final ColorStateList defaultStatusColors;
        private final ColorStateList defaultDetailsColors;
        private final Drawable.ConstantState defaultDetailsBackground;

        public TrackerHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.parcel_tracker_index);
            serialText = (TextView) itemView.findViewById(R.id.parcel_tracker_serial);
            expeditionDateText = (TextView) itemView.findViewById(R.id.parcel_tracker_expedition_date);
            detailsText = (TextView) itemView.findViewById(R.id.parcel_tracker_details);
            contentsText = (TextView) itemView.findViewById(R.id.parcel_tracker_contents);
            defaultStatusColors = expeditionDateText.getTextColors();
            defaultDetailsColors = detailsText.getTextColors();
            Drawable background = detailsText.getBackground();
            // A ConstantState is kept rather than the Drawable, so each restore gets its own new
            // Drawable from newDrawable.
            defaultDetailsBackground = background != null ? background.getConstantState() : null;
        }

        /**
         * Rows are recycled, so the date colour and the "details" state are reset on each bind
         * before being set for this tracker.
         */
        public void bind(OrderTracker parcelTracker, int position) {
            final Context context = itemView.getContext();

            if (parcelTracker != null) {
                // Position is zero-based, so the first of three parcels reads 1/3.
                indexText.setText(position + 1 + "/" + trackers.size());
                // With a parcel number, the shipment text is used as a format that receives that
                // number; otherwise the same text is shown as it is.
                if (!TextUtils.isEmpty(parcelTracker.parcelTracker)) {
                    serialText.setText(String.format(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step4_shipment_text, context), parcelTracker.parcelTracker));
                } else {
                    serialText.setText(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step4_shipment_text, context));
                }

                String trackerStatusText;
                expeditionDateText.setTextColor(defaultStatusColors);

                // Final statuses 4 and 5 share one text. 9 and 11 share another but differ in
                // colour, error versus yellow, and 8 and 10 are yellow. Any status without a case
                // falls to the preparation-date text below.
                switch (parcelTracker.finalStatus) {

                    case 4:
                    case 5:
                        trackerStatusText = ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_packagestatus2_text, context);
                        break;

                    case 6:
                        trackerStatusText = ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_packagestatus8_text, context);
                        break;

                    case 7:
                        trackerStatusText = ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_packagestatus4_text, context);
                        break;

                    case 9:
                        trackerStatusText = ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_packagestatus7_text, context);
                        expeditionDateText.setTextColor(ContextCompat.getColor(context, R.color.form_error_text));
                        break;

                    case 11:
                        trackerStatusText = ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_packagestatus7_text, context);
                        expeditionDateText.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                        break;

                    case 10:
                        trackerStatusText = ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_packagestatus6_text, context);
                        expeditionDateText.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                        break;

                    case 8:
                        trackerStatusText = ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_packagestatus5_text, context);
                        expeditionDateText.setTextColor(ContextCompat.getColor(context, R.color.yellow));

                        break;

                    default:

                        String preparationDate = parcelTracker.preparationDate;
                        // The date is shown only if it exists, its reformatted value differs from
                        // the raw string, and it does not reformat to 01/01/0001. If any of these
                        // fails, the no-date text is shown instead.
                        if (preparationDate != null && !preparationDate.equals(DateUtils2.reformatDate(preparationDate, "dd/MM/yyyy")) && !DateUtils2.reformatDate(parcelTracker.preparationDate, "dd/MM/yyyy").equals("01/01/0001")) {
                            trackerStatusText = String.format(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_packagestatus1_text, context), DateUtils2.reformatDate(parcelTracker.preparationDate, "dd/MM/yyyy"));
                        } else {
                            trackerStatusText = ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_packagestatus1dateko_text, context);

                        }
                }
                expeditionDateText.setText(trackerStatusText);

                // Listeners are set on each bind, replacing those of the tracker this recycled row
                // showed before.
                detailsText.setOnClickListener(v -> {
                    onFollowClick(parcelTracker, context, v);

                });

                contentsText.setOnClickListener(v -> {
                    onSeeOrderClick(parcelTracker, context, v);
                });

                // Without a tracking website, the follow button is disabled and greyed. Otherwise
                // the saved background and text colours are put back, since the row may have been
                // greyed for an earlier tracker.
                if (TextUtils.isEmpty(parcelTracker.trackingWebSite)) {
                    detailsText.setClickable(false);
                    detailsText.setEnabled(false);
                    detailsText.setBackgroundColor(ContextCompat.getColor(context, R.color.lighter_gray));
                    detailsText.setTextColor(ContextCompat.getColor(context, R.color.gray));
                } else {
                    detailsText.setClickable(true);
                    detailsText.setEnabled(true);
                    detailsText.setBackground(defaultDetailsBackground != null ? defaultDetailsBackground.newDrawable(context.getResources()) : null);
                    detailsText.setTextColor(defaultDetailsColors);
                }
            }
        }

        /**
         * Passes the tracking website to the listener, then logs a Mixpanel event whose properties
         * come from the whole order, not just this parcel.
         */
        private void onFollowClick(OrderTracker parcelTracker, Context context, View v) {
            if (listener != null)
                listener.onFollowTracking(parcelTracker.trackingWebSite);

            MixpanelEvent2
                    .EventBuilder
                    .forEvent("Track Order")
                    .action("Following my order")
                    .exclusivity(MixpanelTrackingMapper.toOrderTrackingModel(orderDetail))
                    .track(context);
        }

        private void onSeeOrderClick(OrderTracker parcelTracker, Context context, View v) {
            // Sends this parcel's items and its parcel number.
            if (listener != null)
                listener.onSeeOrder(parcelTracker.parcelItems, parcelTracker.parcelTracker);

            MixpanelEvent2
                    .EventBuilder
                    .forEvent("Track Order")
                    .action("See order")
                    .exclusivity(MixpanelTrackingMapper.toOrderTrackingModel(orderDetail))
                    .track(context);
        }
    }

    public class PartialItemHolder extends RecyclerView.ViewHolder {

        public TextView productsText;
        public TextView contentsText;
        public TextView reasonText;

        public PartialItemHolder(View itemView) {
            super(itemView);
            productsText = itemView.findViewById(R.id.parcel_tracker_partial_products);
            contentsText = itemView.findViewById(R.id.parcel_tracker_partial_contents);
            reasonText = itemView.findViewById(R.id.parcel_tracker_partial_reason);
        }

        /**
         * Nothing is set when the list is empty, though the row only exists when hasPartialItems
         * was true at construction.
         */
        public void bind() {
            final Context context = itemView.getContext();
            if (!CollectionUtils.isEmptyList(partialItems)) {
                int partialsNumber = partialItems.size();
                String productsStringFormat;
                // Picks the plural text for more than one item: 2 items use the many-items text
                // with "2", and one item uses the singular text.
                if (partialsNumber > 1) {
                    productsStringFormat = String.format(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step4_missing_many_text, context),
                            String.valueOf(partialsNumber));
                } else {
                    productsStringFormat = String.format(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step4_missing_one_text, context),
                            String.valueOf(partialsNumber));
                }
                productsText.setText(productsStringFormat);

                // Statuses 3 and 4 get the expedition-step reason and 9 and 7 the delivery-step
                // reason. Any other status leaves reasonText as inflated or recycled.
                if (orderStatus == 3 ||
                        orderStatus == 4) {
                    reasonText.setText(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step4_missing_info_text, context));

                }
                if (orderStatus == 9 ||
                        orderStatus == 7) {
                    reasonText.setText(ResourceStrings.getStringById(R.string.mobile_menu_orders_tracker_step5_missing_info_text, context));

                }

                // The click hands over the full partial-items list and logs a "Partial dispatch"
                // event for the order.
                contentsText.setOnClickListener(v -> {
                    if (listener != null)
                        listener.onPartialOrderClick(partialItems);

                    MixpanelEvent2
                            .EventBuilder
                            .forEvent("Track Order")
                            .action("Partial dispatch")
                            .exclusivity(MixpanelTrackingMapper.toOrderTrackingModel(orderDetail))
                            .track(context);

                });
            }
        }
    }
}
