/*
 * Displays cross-sell product families for one product in a RecyclerView. Each bind loads the
 * image, formats price and retail price, decides visibility from the raw values and finally lets
 * PriceDisplayHelper adjust the retail view. A click resolves the family at the holder's current
 * position, reports it with the source product, the showPrices flag and the helper's
 * special-operation flag, then records a cross-sell click with the people tracker.
 */
package com.garrinia.features.crosssell;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.locale.LocaleManager;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelPeopleTracker;
import com.garrinia.ws.model.ProductFamily;

import java.util.ArrayList;
import java.util.List;

public class CrossSellAdapter extends RecyclerView.Adapter<CrossSellViewHolder> {
    public final ProductFamily product;
    public final List<ProductFamily> productFamilies;
    public final Context context;
    public final boolean showPrices;

    public PriceDisplayHelper priceHelper;

    public CrossSellListener listener;

    public CrossSellAdapter(ProductFamily product, List<ProductFamily> productFamilies, Context context, boolean showPrices) {
        this.product = product;
        // A null list becomes an empty mutable list, so the item count is zero instead of a
        // failure.
        this.productFamilies = (productFamilies == null) ? new ArrayList<ProductFamily>() : productFamilies;
        this.context = context;
        this.showPrices = showPrices;
        // The helper is built once, from operation preferences and the locale code read at
        // construction time.
        this.priceHelper = new PriceDisplayHelper(new OperationPreferences(context), LocaleManager.getManager().getCurrentCode());
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(productFamilies);
    }

    @Override
    public void onBindViewHolder(CrossSellViewHolder holder, int position) {
        ProductFamily family = productFamilies.get(position);
        MediaImagesKt.loadImageDefault(holder.imageView, family.mainPictureUrl);

        // Applied on every bind; OR-ing the flag is idempotent, so repeated binds of a recycled
        // holder leave it unchanged.
        holder.retailPriceView.setPaintFlags(holder.retailPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.priceView.setText(PriceFormatUtils.formatPriceFormat2(family.price, context));
        holder.retailPriceView.setText(PriceFormatUtils.formatPriceFormat2(family.retailPrice, context));

        if (family.price >= family.retailPrice || family.retailPrice == 0.0f) {
            holder.retailPriceView.setVisibility(View.INVISIBLE);
        }

        if (family.price == 0.0f) {
            // For a zero price the view is shown only when the helper reports prices hidden; a
            // non-zero price always shows it, which also restores visibility on a recycled holder.
            holder.priceView.setVisibility(priceHelper.isPriceHidden() ? View.VISIBLE : View.GONE);
        } else {
            holder.priceView.setVisibility(View.VISIBLE);
        }

        // Runs after the visibility checks above, so the helper has the last word on the retail
        // view.
        priceHelper.updateRetailPrice(family.price, family.retailPrice, holder.retailPriceView);
    }

    @Override
    public CrossSellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.view_cross_sell_multiple_product, parent, false);
        final CrossSellViewHolder holder = new CrossSellViewHolder(convertView);
        convertView.setOnClickListener(view -> onItemClick(holder, view));
        return holder;
    }

    private void onItemClick(CrossSellViewHolder holder, View itemView) {
        if (listener != null) {
            final int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            final ProductFamily family = productFamilies.get(position);

            listener.onCrossSellClicked(product, family, position, showPrices, priceHelper.isSpecialOperation());
        }
        // Tracking runs whenever no listener is set or the click had a valid position; with a
        // listener set, a click dropped for NO_POSITION returns before reaching it.
        final MixpanelPeopleTracker mpTrackerPeople = MixpanelPeopleTracker.create(context);
        mpTrackerPeople.trackCrossSellClick();
    }

    public void setListener(CrossSellListener listener) {
        this.listener = listener;
    }


    public interface CrossSellListener {
        void onCrossSellClicked(ProductFamily product, ProductFamily crossSellProduct, int position, boolean showPrices, boolean specialOperation);
    }
}
