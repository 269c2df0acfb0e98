/*
 * Supplies a RecyclerView with order-history rows drawn from one flat list of OrderItem entries.
 * An entry with neither an archive nor a recent order is a header or a delivery-pass row, told
 * apart by its type; other entries are recent or archived orders, split again by their marketplace
 * flag. getItemViewType works out a view type for each position, onCreateViewHolder picks a layout
 * and holder for that type, and onBindViewHolder casts the holder back and fills it. The item
 * list, one lazily created inflater and a date format shared with current-order holders make up
 * the adapter's state.
 */
package com.dornero.features.orders.historic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dornero.features.orders.DeliveryPassBanner;
import com.dornero.features.orders.DeliveryPassSavingView;
import com.dornero.features.orders.DeliveryPassSavingView2;
import com.dornero.features.orders.R;
import com.dornero.features.orders.detail.OrderDetailParams;
import com.dornero.features.orders.detail.pastorders.PastOrderType;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.locale.LocaleManager;
import com.garrinia.manager.UserSettings;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.tagformatter.TagFormatter;
import com.garrinia.ws.result.orders.OrdersHistoryResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OrdersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values serve as RecyclerView view types; ORDER_FEE, ORDER_SAVING and ORDER_RENEW_VPASS
     * are also stored in OrderItem.type to mark delivery-pass rows.
     */
    private static final int HEADER_RECENT = 1;
    private static final int HEADER_ARCHIVED = 3;

    private static final int ORDER_RECENT = 2;
    private static final int ORDER_ARCHIVED = 4;
    private static final int ORDER_ARCHIVED_MKT = 6;

    private static final int MKT_ORDER_RECENT = 5;

    private static final int ORDER_FEE = 7;
    private static final int ORDER_SAVING = 8;
    private static final int ORDER_RENEW_VPASS = 9;

    /**
     * Formats the call-to-action text of the two delivery-pass views.
     */
    public final TagFormatter tagFormatter;
    /**
     * Handed to the renew view as its action.
     */
    public final Function0<Unit> renewAction;
    public DateFormat dateFormat;
    public ArrayList<OrderItem> items = new ArrayList<>();
    public OrdersListListener listener;

    public LayoutInflater inflater;

    /**
     * A null or empty list leaves the default empty ArrayList in place; setItems assigns without
     * this check.
     */
    public OrdersListAdapter(final ArrayList<OrderItem> items, final TagFormatter tagFormatter, final Function0<Unit> renewAction) {
        if (!CollectionUtils.isEmptyList(items)) {
            this.items = items;
        }
        // With stable IDs, RecyclerView relies on getItemId to follow rows across updates.
        setHasStableIds(true);

        final Locale locale = LocaleManager.getManager().getCurrentLocale();
        // Day/month/year pattern in the app's current locale and the device's time zone; passed to
        // every CurrentOrderViewHolder.
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy", locale);
        this.dateFormat.setTimeZone(TimeZone.getDefault());
        this.tagFormatter = tagFormatter;
        this.renewAction = renewAction;
    }

    /**
     * Only swaps the list reference; nothing here notifies RecyclerView, so the caller has to.
     */
    public void setItems(final ArrayList<OrderItem> items) {
        this.items = items;
    }

    public void setListener(OrdersListListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(items);
    }

    @Override
    public long getItemId(final int position) {
        final OrderItem item = items.get(position);
        // An entry that carries both an archive and a recent order takes the archive's id.
        if (item.archive != null) {
            return item.archive.orderId;
        }
        if (item.recent != null) {
            return item.recent.orderId;
        }
        // Header and delivery-pass rows use their type as id, so a fee row gets 7.
        return item.type;
    }

    @Override
    public int getItemViewType(final int position) {
        final OrderItem item = items.get(position);
        if (item.isHeader()) {
            // Delivery-pass rows use their stored type directly as the view type.
            if(item.type == ORDER_FEE || item.type == ORDER_SAVING || item.type == ORDER_RENEW_VPASS) {
                return item.type;
            } else {
                // A plain header takes its kind from the entry after it: recent means
                // HEADER_RECENT, anything else HEADER_ARCHIVED. A header in the last position gets
                // -1.
                final int nextPosition = position + 1;
                return nextPosition < items.size()
                        ? (items.get(nextPosition).isRecent() ? HEADER_RECENT : HEADER_ARCHIVED)
                        : -1;
            }
        } else {
            // isRecent needs archive to be null, so any entry with an archive is read as archived
            // and its archive.isMkp decides the layout.
            return item.isRecent() ? (item.recent.isMkp? MKT_ORDER_RECENT : ORDER_RECENT) : (item.archive.isMkp? ORDER_ARCHIVED_MKT : ORDER_ARCHIVED);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The type is worked out again from the position rather than read from the holder.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case HEADER_RECENT:
                // For items [header, recent, recent, header, archived], the first header is bound
                // with 2 and the second, an archived header, with 0.
                final int numberOfCurrentOrders = countRecent();
                ((OrderHeaderViewHolder) viewHolder).bind(numberOfCurrentOrders);
                break;
            case HEADER_ARCHIVED:
                ((OrderHeaderViewHolder) viewHolder).bind(0);
                break;
            case ORDER_FEE:
                ((OrderFeeViewHolder) viewHolder).bindFee(UserSettings.getDeliveryPassMinimumAmount(),
                        listener::onVpassAction);
                break;
            case ORDER_SAVING:
            case ORDER_RENEW_VPASS:
                // Saving and renew rows must be VpassItem instances for this cast to succeed.
                VpassItem vpassItem = (VpassItem) items.get(position);
                ((DeliveryPassSavingViewHolder)viewHolder).bindSaving(vpassItem.amount, vpassItem.label);
                break;
            default:
                ((BaseOrderViewHolder) viewHolder).bind(items.get(position), listener);
                // Fires each time the last position is bound as an order row, including rebinds
                // after scrolling.
                if (position == items.size() - 1) {
                    if (null != listener) {
                        listener.onListEnd();
                    }
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_RECENT:
            case HEADER_ARCHIVED:
                View header = inflateView(R.layout.orders_header_item, parent);
                return createSectionHolder(viewType, header);
            // Only current-order holders receive the shared date format.
            case ORDER_RECENT:
                View view = inflateView(R.layout.order_current_item, parent);
                return new CurrentOrderViewHolder(view, dateFormat);
            case MKT_ORDER_RECENT:
            // MKT_ORDER_RECENT and any type not listed, including -1, fall through to the
            // marketplace holder.
            default:
                view = inflateView(R.layout.order_mkt_current_item, parent);
                return new MarketplaceOrderViewHolder(view);
            case ORDER_ARCHIVED:
            case ORDER_ARCHIVED_MKT:
                view = inflateView(R.layout.order_archived_item, parent);
                return createArchivedHolder(viewType, view);
            // Delivery-pass rows are views built in code, not inflated layouts.
            case ORDER_FEE: {
                return new OrderFeeViewHolder(new DeliveryPassBanner(parent.getContext()));
            }
            case ORDER_SAVING: {
                return new DeliveryPassSavingViewHolder(createVpassValoCart(parent.getContext()));
            }
            case ORDER_RENEW_VPASS: {
                return new DeliveryPassSavingViewHolder(createVpassRenewView(parent.getContext()));
            }
        }
    }

    public final RecyclerView.ViewHolder createArchivedHolder(final int viewType, final View view) {
        // Archived rows without the marketplace flag get ArchivedOrderViewHolder; marketplace ones
        // get ArchiveOrderViewHolder, both on the same layout.
        return viewType == ORDER_ARCHIVED ? new ArchivedOrderViewHolder(view) : new ArchiveOrderViewHolder(view);
    }

    /**
     * Walks the whole list each time a recent header is bound.
     */
    public final int countRecent() {
        int result = 0;
        for (final OrderItem item : items) {
            if (item.isRecent()) {
                result++;
            }
        }
        return result;
    }

    public final DeliveryPassSavingView createVpassValoCart(Context context) {
        DeliveryPassSavingView view = new DeliveryPassSavingView(context);

        // Four strings come from resources; only the call-to-action goes through the tag formatter
        // before all four are bound.
        String title = ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_vpass_valo_title, context);
        CharSequence cta = ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_vpass_valo_text, context);
        String desc1 = ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_vpass_valo_desc01, context);
        String desc2 = ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_vpass_valo_desc02, context);

        cta = tagFormatter.format(cta.toString(), null);

        view.bindTexts(title, cta, desc1, desc2);

        return view;
    }


    public final DeliveryPassSavingView2 createVpassRenewView(Context context) {
        DeliveryPassSavingView2 view = new DeliveryPassSavingView2(context);

        // Three strings, with the call-to-action formatted; renewAction is attached as the view's
        // action.
        CharSequence cta = ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_vpass_renew_title, context);
        String desc1 = ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_vpass_renew_desc01, context);
        String desc2 = ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_vpass_renew_desc02, context);

        cta = tagFormatter.format(cta.toString(), null);

        view.setContent(cta, desc1, desc2, renewAction);

        return view;
    }
    public final RecyclerView.ViewHolder createSectionHolder(int viewType, View view) {
        // Any type other than HEADER_ARCHIVED gets the active-orders header holder.
        return viewType == HEADER_ARCHIVED ? new OldOrdersHeaderHolder(view) : new ActiveOrdersHeaderHolder(view);
    }

    // Only the first three items are checked for a promo item.
    public boolean hasPromoItemInTop(){
        // Caps the scan at the list size, so a two-item list checks positions 0 and 1; any
        // VpassItem counts, whatever its type.
        int max = items.size() > 3 ? 3 : items.size();
        for(int i = 0; i < max; i++){
            if(items.get(i) instanceof VpassItem){
                return true;
            }
        }
        return false;
    }

    /**
     * Inflate a layout.<br>
     * Only one inflater is used for all layouts.
     *
     * @param resId  resource identifier of the layout we want to inflate
     * @param parent the {@link ViewGroup} that will host our inflated view
     * @return the inflated view
     */
    public final View inflateView(final int resId, final ViewGroup parent) {
        // The inflater comes from the context of the first parent passed in.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return inflater.inflate(resId, parent, false);
    }

    /**
     * Which of archive and recent is non-null decides whether an entry is a header, a recent order
     * or an archived order; type is read only for entries with neither.
     */
    public static class OrderItem {
        public OrdersHistoryResult.OrderArchive archive;
        public OrdersHistoryResult.OrderRecent recent;
        public int type;

        public OrderItem(final OrdersHistoryResult.OrderArchive archive, final OrdersHistoryResult.OrderRecent recent, final int type) {
            this.archive = archive;
            this.recent = recent;
            this.type = type;
        }

        public boolean isHeader() {
            return archive == null && recent == null;
        }

        public boolean isRecent() {
            return archive == null && recent != null;
        }
    }

    /**
     * Both orders are null here, so isHeader is true and type alone routes the row.
     */
    public static class VpassItem extends OrderItem {
        public String label;
        public float amount;
        public VpassItem(int type, float amount, String label) {
            super(null, null, type);
            this.amount = amount;
            this.label = label;
        }
    }

    /**
     * Callbacks raised by the adapter and its view holders
     */
    public interface OrdersListListener {
        void onCurrentOrderClick(final OrderDetailParams orderParams);

        void onPastOrderClick(final OrderDetailParams orderParams, PastOrderType pastOrderType);

        void onOrderClick(OrdersHistoryResult.OrderRecent result);

        void onOrderReference(Long orderId, String orderObtained);

        /**
         * Method called by the adapter when the end of the list is reached
         */
        void onListEnd();

        /**
         * Returning Unit lets listener::onVpassAction serve as the fee banner's Function0
         * callback.
         */
        Unit onVpassAction();
    }
}
