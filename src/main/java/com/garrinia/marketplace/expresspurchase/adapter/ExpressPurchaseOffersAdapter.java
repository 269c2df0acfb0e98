/*
 * Shows the offers of an express purchase as a single-choice list of radio rows, each with a name,
 * an optional price pair and an availability warning. The adapter gets its price formatter and
 * string resources injected in its constructor, then creates one view holder per row. Each holder
 * reads the shared selectedPosition field while binding. A click on an available row writes the
 * row's position into selectedPosition, reports the offer to the optional listener and rebinds
 * every row, so only one radio button stays checked. Price columns are shown only when the offers
 * do not all share one price.
 */
package com.garrinia.marketplace.expresspurchase.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.kawaui.atom.radio.KawaUiRadioButton2;
import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.model.ProductOffer;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Row layout, the injected helpers, the offer list and the selection all live on the adapter; the
 * inner holder class is non-static so it can read priceFormatter, selectedPosition and listener
 * directly.
 */
public class ExpressPurchaseOffersAdapter extends RecyclerView.Adapter<ExpressPurchaseOffersAdapter.OfferViewHolder> {

    public static final int ITEM_LAYOUT = R.layout.item_mkt_express_purchase_offer;

    @Inject public PriceFormatter priceFormatter;
    @Inject public ResourceStrings resourceProvider;

    public final List<ProductOffer> offers;
    public final OfferSelectedListener listener;
    public final boolean hasDifferentPrices;
    /**
     * Adapter position of the checked row, or null when nothing is checked; it is compared against
     * each holder's position during binding.
     */
    public Integer selectedPosition;

    public ExpressPurchaseOffersAdapter(@NonNull List<ProductOffer> offers, Integer initiallySelectedPosition, @Nullable OfferSelectedListener listener) {
        // Injection has to run first, because onCreateViewHolder passes resourceProvider to each
        // holder and formatPrice uses priceFormatter.
        MarketplaceComponentProvider.INSTANCE.requireComponent().injectExpressPurchaseOffers(this);
        this.offers = offers;
        this.selectedPosition = initiallySelectedPosition;
        this.listener = listener;
        // Computed once from the list given here, so the price columns are decided for the
        // adapter's whole lifetime.
        this.hasDifferentPrices = computeHasDifferentPrices(offers);
        // Stable ids let RecyclerView match rows to offers across the full rebind that
        // notifyDataSetChanged triggers after a click.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(offers);
    }

    @Override
    public long getItemId(int position) {
        // The row id is derived from the hash of the offer's id, not from its position.
        return StringUtils.safeHashCode(offers.get(position).id);
    }

    /**
     * Returns true as soon as one price differs from the first offer's price, using exact float
     * comparison. Prices 10, 10, 12 give true; a single offer, or 10, 10, gives false; an empty
     * list gives false.
     */
    public final boolean computeHasDifferentPrices(@NonNull List<ProductOffer> offers) {
        if (CollectionUtils.isEmptyList(offers)) {
            return false;
        }

        final float firstPrice = offers.get(0).price;
        for (ProductOffer offer: offers) {
            if (offer.price != firstPrice) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
        final ProductOffer offer = offers.get(position);
        holder.bind(offer);
    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemViewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(ITEM_LAYOUT, parent, false);
        return new OfferViewHolder(view, resourceProvider, hasDifferentPrices);
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final KawaUiRadioButton2 radioButton;
        public final TextView nameView;
        public final TextView priceView;
        public final TextView retailPriceView;
        public final ResourceStrings resourceProvider;
        @NonNull public final String backSoonText;
        @NonNull public final String unavailableText;
        public final boolean showPrices;
        @ColorInt public final int selectorTextColor;
        @ColorInt public final int checkedTextColor;
        @ColorInt public final int mediumGrayColor;
        public ProductOffer offer;

        /**
         * Resolves the views, the colours and both warning strings once per holder, so binding a
         * row only sets text, colours and state.
         */
        public OfferViewHolder(View itemView, @NonNull ResourceStrings resourceProvider, boolean showPrices) {
            super(itemView);
            this.resourceProvider = resourceProvider;
            this.showPrices = showPrices;
            radioButton = itemView.findViewById(R.id.offer_radio_button);
            nameView = itemView.findViewById(R.id.offer_name);
            priceView = itemView.findViewById(R.id.offer_price);
            retailPriceView = itemView.findViewById(R.id.offer_retail_price);
            // Hidden here once, and bindPrices returns early for such holders, so these views stay
            // gone.
            if (!showPrices) {
                priceView.setVisibility(View.GONE);
                retailPriceView.setVisibility(View.GONE);
            }

            // The whole row takes clicks; bindUnavailable turns clickability off for rows that
            // cannot be chosen.
            itemView.setOnClickListener(this);

            checkedTextColor = ThemeKt.getThemePrimaryColor(itemView.getContext());
            mediumGrayColor = getColor(R.color.medium_gray);
            selectorTextColor = getColor(R.color.vp_text_selector);
            backSoonText = resourceProvider.getStringByKeyId(R.string.mobile_marketplace_catalog_text_back_soon_mobile);
            unavailableText = resourceProvider.getStringByKeyId(R.string.mobile_marketplace_catalog_text_select_unavailable);
        }

        /**
         * Selection styling runs before the availability branch, because bindUnavailable then
         * overrides the name colour with grey even on the selected row. A status of 0 is treated
         * as available; any other value goes to bindUnavailable.
         */
        public void bind(@NonNull ProductOffer offer) {
            this.offer = offer;
            updateSelection();
            if (offer.status == 0) {
                bindAvailable(offer);
            } else {
                bindUnavailable(offer);
            }
            bindPrices(offer);
        }

        public final String formatPrice(float price) {
            return priceFormatter.formatNumber(price, true, priceFormatter.getNumberFormat(true));
        }

        @ColorInt
        public final int getColor(@ColorRes int colorResId) {
            return ContextCompat.getColor(itemView.getContext(), colorResId);
        }

        public final void bindAvailable(ProductOffer offer) {
            nameView.setText(String.valueOf(offer.name));
            itemView.setClickable(true);
            radioButton.setEnabled(true);
        }

        public final void bindPrices(ProductOffer offer) {
            if (!showPrices) {
                return;
            }

            final float price = offer.price;
            final float retailPrice = offer.retailPrice;
            // A price of zero or less leaves the text empty. Price 8 with retail 10 shows both;
            // price 8 with retail 8 shows only 8, because retail must be positive and strictly
            // higher.
            priceView.setText(price > 0 ? formatPrice(price) : "");
            retailPriceView.setText(retailPrice > 0 && retailPrice > price ? formatPrice(retailPrice) : "");
        }

        public final void updateSelection() {
            // The position comes from the holder itself, so a recycled holder is styled for the
            // row it is now showing.
            final int position = getAdapterPosition();
            //noinspection ConstantConditions
            if (selectedPosition != null && selectedPosition == position) {
                radioButton.setChecked(true);
                nameView.setTextColor(checkedTextColor);
                priceView.setTextColor(checkedTextColor);
            } else {
                radioButton.setChecked(false);
                nameView.setTextColor(selectorTextColor);
                priceView.setTextColor(mediumGrayColor);
            }
        }

        /**
         * Status 1 gets the back-soon text in yellow, and every other non-zero status gets the
         * unavailable text in grey. The warning is appended after " - ", and only that suffix is
         * coloured and italic. For a 4-character name and a 9-character warning, text length is 4
         * + 3 + 9 = 16, so the span covers 7 to 16.
         */
        public final void bindUnavailable(ProductOffer offer) {
            final String warningText;
            @ColorRes final int warningColor;
            if (offer.status == 1) {
                warningText = backSoonText;
                warningColor = R.color.yellow;
            } else {
                warningText = unavailableText;
                warningColor = R.color.medium_gray;
            }

            final String text = offer.name + " - " + warningText;
            final int italicTextStart = text.length() - warningText.length();

            nameView.setText(text);
            nameView.setTextColor(mediumGrayColor);
            TextSpanUtils.setColoredItalicRange(nameView, italicTextStart, text.length(), warningColor);
            itemView.setClickable(false);
            radioButton.setEnabled(false);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION is skipped because the holder may be between a data change and the next
            // layout.
            final int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                selectedPosition = position;
                if (listener != null && offer != null) {
                    listener.onOfferSelected(offer);
                }
                // Rebinds all rows so that the previously checked row is unchecked and styled
                // again.
                notifyDataSetChanged();
            }
        }
    }

    public interface OfferSelectedListener {

        void onOfferSelected(ProductOffer offer);
    }
}
