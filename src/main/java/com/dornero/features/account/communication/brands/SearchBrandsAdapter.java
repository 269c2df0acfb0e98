/*
 * Displays brand search results as rows that show either an already-subscribed state or a
 * subscribe action, chosen by each result's value field (1 for subscribed, 0 for not). Tapping an
 * unsubscribed row records analytics, shows a wait dialog and asks MemberService to create an
 * alert for that one brand. SubscribeCallback then sets value to 1, recolours the name and
 * refreshes the list. The brandNames list is shared with the caller and gains each newly
 * subscribed name.
 */
package com.dornero.features.account.communication.brands;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dornero.features.account.R;
import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus;
import com.garrinia.analytics.base.eventbus.events.ScreenViewEvent;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelPeopleTracker;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.WsMsgResult;
import com.garrinia.ws.result.alerts.SearchBrandsResult;
import com.garrinia.ws.service.MemberService;
import com.garrinia.ws.volley.Requestable;

import java.util.ArrayList;
import java.util.Collections;

public class SearchBrandsAdapter extends ArrayAdapter<SearchBrandsResult.SearchBrands> {

    public ArrayList<SearchBrandsResult.SearchBrands> brands;
    public LayoutInflater inflater;

    public final BrandAlertsTracker brandHelper;
    public Context context;
    public ArrayList<String> brandNames;

    public SearchBrandsAdapter(Context context, ArrayList<SearchBrandsResult.SearchBrands> brands, ArrayList<String> brandNames) {
        // The same list object goes to ArrayAdapter and to brands, so getView indexes the list the
        // base adapter counts.
        super(context, 0, brands);

        this.context = context;
        this.brands = brands;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.brandNames = brandNames;
        brandHelper = new BrandAlertsTracker(context);
    }

    public static class ViewHolder {
        public TextView name;
        public TextView state;

        public int position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final View view;
        // Rows are recycled, and the ViewHolder stored as the view's tag is also read back by
        // SubscribeCallback.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_search_brands_result, parent, false);
            holder.name = (TextView) view.findViewById(R.id.item_search_brands_name_text);
            holder.state = (TextView) view.findViewById(R.id.item_search_brands_state);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        final SearchBrandsResult.SearchBrands brand = brands.get(position);

        holder.name.setId(position);
        holder.state.setId(position);
        holder.name.setText(brand.brandName);

        // The two branches swap colours. A subscribed brand has a primary-coloured name and plain
        // status text, an unsubscribed one the reverse, and each has its own icon and label.
        if (brand.value == 1) {
            holder.name.setTextColor(ThemeKt.getThemePrimaryColor(context));
            holder.state.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_communications_abonne, 0);
            holder.state.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_color));
            holder.state.setText(ResourceStrings.getStringById(R.string.mobile_menu_alerts_button_alerts_subscribe_already, context));
        } else {
            holder.name.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_color));
            holder.state.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_communications_ajout_alerte, 0);
            holder.state.setTextColor(ThemeKt.getThemePrimaryColor(context));
            holder.state.setText(ResourceStrings.getStringById(R.string.mobile_menu_alerts_button_alerts_subscribe, context));
        }
        // Subscribed rows are disabled, and subscribe checks value again, so a tap on a row
        // already at 1 sends no request.
        view.setEnabled(brand.value == 0);
        view.setOnClickListener(v -> subscribe(brand, v));

        holder.position = position;
        return view;
    }

    private void subscribe(SearchBrandsResult.SearchBrands brand, View view) {
        if (brand.value == 0) {
            // The same result is passed for both constructor arguments, so brand and selectedBrand
            // refer to one object.
            new BrandClickListener(brand, brand).onClick(view);
        }
    }

    public class BrandClickListener implements View.OnClickListener {

        public final SearchBrandsResult.SearchBrands brand;
        public final SearchBrandsResult.SearchBrands selectedBrand;

        public BrandClickListener(SearchBrandsResult.SearchBrands selectedBrand, SearchBrandsResult.SearchBrands brand) {
            this.brand = brand;
            this.selectedBrand = selectedBrand;
        }

        @Override
        public void onClick(final View view) {
            brandHelper.trackCreateBrandAlert(brand.brandName);
            AnalyticsEventBus.publish(new ScreenViewEvent());

            MixpanelPeopleTracker.create(context).trackBrandAlert(brand.brandName);

            final SubscribeCallback callback = new SubscribeCallback(context, view, new String[]{brand.brandName}, selectedBrand);
            WaitDialog.showDelayed(getContext());
            // The context is cast to Requestable, so the adapter must be built with a context that
            // implements it, or this throws ClassCastException.
            MemberService.createBrandsAlerts(new String[] {
                    brand.brandName
            }, (Requestable) context, callback);

        }
    }

    public class SubscribeCallback extends ServiceCallback<WsMsgResult> {

        public SearchBrandsResult.SearchBrands brand;
        public final String[] names;
        public final View view;

        public SubscribeCallback(final Context context, final View view, String[] names, SearchBrandsResult.SearchBrands brand) {
            super(context);
            this.names = names;
            this.view = view;
            this.brand = brand;
        }

        @Override
        public void onRequestSuccess(final WsMsgResult wsMsgResult) {
            // The view here is the clicked row, so its tag is the ViewHolder set in getView.
            // Setting value to 1 before notifyDataSetChanged makes the next bind draw the row as
            // subscribed and disabled. Adding the names to brandNames carries the subscription
            // back to the caller's list.
            view.setEnabled(false);
            final ViewHolder holder = (ViewHolder) view.getTag();
            brand.value = 1;
            holder.name.setTextColor(ThemeKt.getThemePrimaryColor(context));
            notifyDataSetChanged();
            Collections.addAll(brandNames, names);
        }
    }
}
